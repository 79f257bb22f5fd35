/*
 * Tests for ResourcePool check that each byte array pooled with getURL gets its own URL, whose
 * stream returns those bytes and whose connection reports their length. They also check that a URL
 * pooled for null reports length -1 and fails to open.
 */
package datarep.remote.remoteresource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;

public class ResourcePoolTest{

    /**
     * Reads one byte at a time until read returns -1, so the whole stream is compared, not just
     * what a single bulk read returns.
     */
    private static byte[] read(URL url) throws IOException{
        InputStream in = url.openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for(int b; (b = in.read()) != -1;){
            out.write(b);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void eachURLReadsBackItsOwnBytes() throws Exception{
        byte[] first = "first".getBytes();
        byte[] second = "second one".getBytes();
        URL firstURL = ResourcePool.getURL(first);
        URL secondURL = ResourcePool.getURL(second);

        assertNotEquals(firstURL.toString(), secondURL.toString());
        assertArrayEquals(first, read(firstURL));
        assertArrayEquals(second, read(secondURL));
        assertEquals(first.length, firstURL.openConnection().getContentLength());
        assertEquals(second.length, secondURL.openConnection().getContentLength());
    }

    @Test
    public void pooledNullFailsToOpen() throws Exception{
        URL url = ResourcePool.getURL(null);

        // -1 is the URLConnection value for an unknown content length.
        assertEquals(-1, url.openConnection().getContentLength());
        try{
            url.openStream();
            fail("a pooled null opened");
        }catch(IOException expected){
        }
    }
}
