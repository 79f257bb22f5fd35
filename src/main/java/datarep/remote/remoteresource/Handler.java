/*
 * Supplies the stream handler for remoteresource URLs, so each opening yields a ResourceConnection
 * over pooled bytes.
 */
package datarep.remote.remoteresource;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler{
    public Handler(){}
    
    public URLConnection openConnection(URL u){
        return new ResourceConnection(u);
    }
}
