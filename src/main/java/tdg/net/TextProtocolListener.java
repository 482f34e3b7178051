package tdg.net;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Hears what a TextProtocolConnection does: each event's source is the connection.
 */
public interface TextProtocolListener extends EventListener
{
	/** The socket is about to be opened. */
	void connecting(EventObject e);

	/** The socket is open and the server's greeting has been read. */
	void connected(EventObject e);

	/** The server accepted the user name and password. */
	void loggedIn(EventObject e);

	/** The server closed the connection. */
	void serverDisconnected(EventObject e);

	/** Writing to or reading from the server failed. */
	void serverNetworkError(EventObject e);

	/** The server answered with a reply the protocol does not allow at that point. */
	void serverProtocolError(EventObject e);
}
