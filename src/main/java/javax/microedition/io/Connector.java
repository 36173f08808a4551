/*
 * Turns a connection name into a host and port, opens a plain TCP socket at once, and wraps it in
 * a StreamConnection whose streams and close all act on that one socket.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/** Opens "socket://host:port" (or "host:port") as a TCP StreamConnection; a name without a port fails. */
public class Connector {

	public static StreamConnection open(String name) throws IOException {
		String address = name.startsWith("socket://") ? name.substring("socket://".length()) : name;
		int colon = address.lastIndexOf(':');
		if (colon < 0) {
			throw new IOException("No port in " + name);
		}
		final Socket socket = new Socket(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
		return new StreamConnection() {
			public DataInputStream openDataInputStream() throws IOException {
				return new DataInputStream(socket.getInputStream());
			}

			public DataOutputStream openDataOutputStream() throws IOException {
				return new DataOutputStream(socket.getOutputStream());
			}

			public void close() throws IOException {
				socket.close();
			}
		};
	}
}
