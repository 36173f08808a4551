/*
 * Connector.open returns an anonymous class that implements this interface, and all three of its
 * methods act on the same socket.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A two-way stream connection, as MIDP's. */
public interface StreamConnection {
	DataInputStream openDataInputStream() throws IOException;

	DataOutputStream openDataOutputStream() throws IOException;

	void close() throws IOException;
}
