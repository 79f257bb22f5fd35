/*
 * Tests for BroadcastCommand check three things: fields survive toByteArray and
 * getBroadcastCommand, getBroadcastCommand answers null for another class's serialized object or
 * for bytes that form no serialization stream, and toString gives exact text.
 */
package datarep.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

import org.junit.Test;

public class BroadcastCommandTest{

    @Test
    public void keepsItsFieldsThroughBytes(){
        BroadcastCommand command = new BroadcastCommand();
        command.className = "datarep.Target";
        command.arguments = new String[]{"one", "two", "three"};
        command.classServerName = "localhost";
        command.classServerPort = "2001";

        // assertArrayEquals checks length and position, so a reordered or truncated argument array
        // fails.
        BroadcastCommand rebuilt = BroadcastCommand.getBroadcastCommand(command.toByteArray());

        assertEquals("datarep.Target", rebuilt.className);
        assertArrayEquals(new String[]{"one", "two", "three"}, rebuilt.arguments);
        assertEquals("localhost", rebuilt.classServerName);
        assertEquals("2001", rebuilt.classServerPort);
    }

    @Test
    public void refusesOtherClassesAndNonSerializedData() throws Exception{
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        // A Date gives a well-formed serialization stream of another class, unlike the plain text
        // bytes tested next.
        oos.writeObject(new Date());
        oos.close();

        assertNull(BroadcastCommand.getBroadcastCommand(bos.toByteArray()));
        assertNull(BroadcastCommand.getBroadcastCommand("not a command".getBytes()));
    }

    @Test
    public void describesCommandWithoutArguments(){
        BroadcastCommand command = new BroadcastCommand();
        command.className = "datarep.Target";
        command.classServerName = "localhost";
        command.classServerPort = "2001";

        // arguments stays unset here, and the expected text has an empty field between the class
        // name and the server name.
        assertEquals("datarep.remote.BroadcastCommand:datarep.Target::localhost:2001", command.toString());
    }
}
