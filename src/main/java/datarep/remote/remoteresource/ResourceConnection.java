/*
 * Serves a pooled byte array as a URL connection: connect looks the bytes up by the URL's
 * fragment, and the stream and length calls connect lazily first.
 */
package datarep.remote.remoteresource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ResourceConnection extends URLConnection{
    
	byte[] data;

    public ResourceConnection(URL u){
        super(u);
    }
        
    public void connect() throws IOException {
		if(connected){
			return;
		}
		
		data = ResourcePool.getData(url);
		
		// A null entry leaves connected false, so a later call tries the lookup again.
		if(data == null){
			throw new IOException();
		}
		
		connected = true;	   
    }

    public InputStream getInputStream() throws IOException{
		if(!connected){
			connect();
		}
		
		try {
            return new ByteArrayInputStream(data);
        }
		catch(Exception e) {
            throw new IOException();
		}	   
    }
	
	public int getContentLength() {
		try {
            if (!connected){
                connect();
            }
        }
        catch(Exception e) {}
		// -1 signals an unknown length when the resource could not be loaded
		return data == null ? -1 : data.length;
    }
	
	/**
	 * Zero is the URLConnection value for an unknown modification time.
	 */
	public long getLastModified() {
		return 0;
	}
}
