package datarep.remote;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

/**
 * A command/payload which can be sent as a byte array.
 **/

public class BroadcastCommand implements Serializable{
    /**
     * Byte arrays written with one value of this field can only be read back by a class with the
     * same value, so changing it makes earlier output unreadable.
     */
    static final long serialVersionUID = 2779714402432828026L;

    /**
     * The name of the class which was originally called.
     **/
    String className;
    /**
     * The arguments to the method which was originally called.
     **/
    String[] arguments;

    /**
     * The hostname of the ClassServer, where the original class
     * resides
     **/
    String classServerName;

    /**
     * The port number of the ClassServer, where the original class
     * resides
     **/
    String classServerPort;

    /**
     * Returns this <code>BroadcastCommand</code> as a byte array.
     * @return The <code>BroadcastCommand</code> as a byte array.
     **/

    public byte[] toByteArray(){
        try{
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(this);
            // Flush before copying the buffer so that data still held by the object stream ends up
            // in the array.
            oos.flush();
            byte[] byteArray = bos.toByteArray();
            oos.close();
            bos.close();
            return byteArray; 
        }catch(Exception e){
            // Any failure is reported as null, so callers must check the result.
            return null;
        }
    }

    /**
     * Reconstructs a <code>BroadcastCommand</code> object from a byte array.
     * @param b The byte array to reconstruct the <code>BroadcastCommand</code> from.
     * @return The <code>BroadcastCommand</code>.
     **/

    public static BroadcastCommand getBroadcastCommand(byte[] b){
        try{
            InputStream is = new ByteArrayInputStream(b);
            ObjectInputStream ois = new ObjectInputStream(is){
                protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException{
                    String name = desc.getName();
                    // Only this class, String and String[] may appear in the stream. Any other
                    // class, including the type of a field added later, stops the read.
                    if(!name.equals(BroadcastCommand.class.getName())
                       && !name.equals(String.class.getName())
                       && !name.equals(String[].class.getName())){
                        throw new InvalidClassException(name, "Unexpected class in BroadcastCommand data");
                    }
                    return super.resolveClass(desc);
                }

                protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException{
                    // Dynamic proxies are always refused.
                    throw new InvalidClassException("Proxy classes are not expected in BroadcastCommand data");
                }
            };
            // Malformed bytes, a refused class or a top-level object of another type all end in
            // the catch below and yield null.
            BroadcastCommand command = (BroadcastCommand)ois.readObject();
            ois.close();
            is.close();
            return command;
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Returns a String representation of this <code>BroadcastCommand</code>.
     * @return The String representation of the <code>BroadcastCommand</code>.
     **/

    public String toString(){
        // A null arguments array gives an empty segment, and each argument is preceded by a space.
        String s = "";
        if(arguments != null){
            for(int i = 0;i<arguments.length;i++){
                s = s + " " + arguments[i];
            }
        }
        return getClass().getName() + ":" + className + ":" + s + ":" + classServerName + ":" + classServerPort;
    }
}
