package datarep.remote;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import datarep.remote.remoteresource.ResourcePool;

/**
 * Packs a <code>BroadcastCommand</code> into bytes and back, then pools the
 * bytes under a <code>remoteresource:</code> URL and reads them back through it.
 * Usage: Example className classServerName classServerPort [arguments...]
 **/

public class Example{
    public static void main(String[] args) throws Exception{
        BroadcastCommand command = new BroadcastCommand();
        command.className = args[0];
        command.classServerName = args[1];
        command.classServerPort = args[2];
        // Arguments after the first three become the command's arguments. Exactly three gives an
        // empty array, and fewer than three fails on the indexing above.
        command.arguments = Arrays.copyOfRange(args, 3, args.length);

        byte[] bytes = command.toByteArray();
        System.out.println(BroadcastCommand.getBroadcastCommand(bytes));

        URL url = ResourcePool.getURL(bytes);
        System.out.println(url);
        InputStream in = url.openStream();
        // The bytes read back through the URL should rebuild the same command printed before
        // pooling.
        byte[] read = in.readAllBytes();
        in.close();
        System.out.println(BroadcastCommand.getBroadcastCommand(read));
    }
}
