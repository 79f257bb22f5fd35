/*
 * Stores byte arrays in a shared list and builds URLs whose fragment is the index that getData
 * parses back.
 */
package datarep.remote.remoteresource;

import java.net.URL;
import java.util.Vector;

public class ResourcePool{
	
	private static Vector resources = new Vector(30);
	
	
	public static URL getURL(byte[] data){
		
		resources.addElement(data);
		
		try{
			// The first array added gets fragment 0.
			return new URL(null, "remoteresource:///resourcepool#" + (resources.size()-1), new Handler());
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	public static byte[] getData(URL url){
		return (byte[])resources.elementAt(Integer.parseInt(url.getRef()));
	}

}
