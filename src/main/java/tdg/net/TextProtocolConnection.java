package tdg.net;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.Socket;
import java.util.EventObject;
import java.util.Vector;

/** A generic class that encapsulates the client side of a 
 * simple client-server communication using a text-based protocol
 * with single line command/response format */
public class TextProtocolConnection implements Serializable {

	/** constant representing the client state of being disconnected from the server.
	 */
	public static final int DISCONNECTED=1;
	/** constant representing the client state of being connected to
	 * the server (but not logged in).
	 */
	public static final int CONNECTED=255;

	/** The server host currently connected to.
	 * If this is equal to "", then no server host has been set
	 */
	protected String serverHost="";
	/** The most recent message received from the server.
	 */
	protected String serverMessage="";
	/** The server port currently connected to.
	 */
	protected int serverPort;
	/** The server socket currently connected to.
	 */
	protected volatile Socket TextProtocolSocket;
	/** The access point to the game server if we have one.
	 */
	protected volatile BufferedReader BRSocketInput;
	/** The access point to the game server if we have one.
	 * This is the output socket
	 */
	protected volatile BufferedWriter PSSocketOutput;
	/** support for gameserverListeners
	 */
	protected Vector TextProtocolListeners;
	/** a PropertyChangeSupport object
	 */
	protected PropertyChangeSupport changes;
	/** The current state of the client object (see constants).
	 */
	protected int state;

	/** Create a new text protocol connection (initially disconnected).
	 */
	public TextProtocolConnection() {
		super();
		TextProtocolListeners = new Vector();
		changes = new PropertyChangeSupport(this);
		// Connection state starts DISCONNECTED so the first connect() opens the socket.
		state=DISCONNECTED;
	}
	
	/** Get the sever host that this client is connected to.
	 * Returns ""(i.e. the empty string) if no host has been set.
	 * @return the host name.
	 */
	public String getServerHost() {
		return serverHost;
	}
	/** Set the sever host that this gameclient will connect to.
	 * The value of the host is preserved from one connection to the
	 * next.  Thus a client can be 're-connected' to the current host.
	 * @param host the host name.
	 */
	public synchronized void setServerHost(String host) {
		// Changing the host drops the state back to DISCONNECTED so the next connect() closes the
		// old socket and opens one to the new host. A null host throws here.
		if (!host.equals(serverHost)) {
			state=DISCONNECTED;
			serverHost=host;
		}
	}

	/** Get the most recent message received from the server.
	 */
	public String getServerMessage() {
		return serverMessage;
	}
	/** Set the most recent message received from the server.
	 * We also indicate that this property has changed
	 */
	protected void setServerMessage(String s) {
		String old;
		// The old value is copied so the change event always carries a non-null old value; if the
		// new value equals the old one, no event is fired.
		if (serverMessage!=null)
			old=new String(serverMessage);
		else
			old="";
		serverMessage = s;
		changes.firePropertyChange("ServerMessage", old, s);
	}
	
	
	/** Support for adding a listener to the client.
	 * @param listener a text protocol listener
	 */
	public synchronized void addTextProtocolListener(TextProtocolListener listener) {
		TextProtocolListeners.addElement(listener);
	}
	/** Support for removing a listener from the client
	 */
	public synchronized void removeTextProtocolListener(TextProtocolListener listener) {
		TextProtocolListeners.removeElement(listener);
	}
	/** Support for adding a propert listener to the client.
	 * When a property of the client changes, a PropertyChangeEvent
	 * will be fired at the given listener.
	 * This facilitates 'bean'-like updating of the user interface
	 * object that is the client's user.
	 * @param listener a property change listener
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
		changes.addPropertyChangeListener(listener);
	}
	/** Support for removing a property change listener from the client
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
		changes.removePropertyChangeListener(listener);
	}

	/** Make a connection to the host specified.
	 * Nothing is done unless the client is currently disconnected.
	 * Note that when we connect we also make sure that an incoming server message
	 * is recieved.
	 */
	protected synchronized void connect() throws IOException {
		// Calling connect() while CONNECTED is a no-op, so an existing socket is never replaced
		// here.
		if (state==DISCONNECTED) {
			// Listeners hear "connecting" before the socket is opened, and this runs while holding
			// the lock.
			dispatchserverconnecting();		
			// a socket left from an earlier connection (or a failed greeting) is closed first
			if (TextProtocolSocket != null) TextProtocolSocket.close();
			TextProtocolSocket=
				new Socket(getServerHost(),
					  serverPort);
			BRSocketInput = new BufferedReader(
				new InputStreamReader(
				TextProtocolSocket.getInputStream(),"ASCII"));
			PSSocketOutput = new BufferedWriter(
				new OutputStreamWriter(
				TextProtocolSocket.getOutputStream(),"ASCII"));
			// The server speaks first: the connection is not reported as made until its greeting
			// line arrives, so this blocks until then. A null greeting (stream closed at once) is
			// stored as the message.
			setServerMessage(BRSocketInput.readLine());
			dispatchconnected();

			// State changes only after every step above succeeds; if the socket or the greeting
			// read throws, the client stays DISCONNECTED and a later connect() closes that socket
			// and tries again from the start.
			state=CONNECTED;
		}
	}

	/** Send a command line to the server, then read a single line
	 * response from the socket and return it.
	 * Notice that if there is an error, the method will still return "",
	 */
	protected String readSingleLineResponse(String command) {
		String response;
		try {
			// Commands are terminated with a bare "\n" and written as ASCII; the flush is what
			// actually sends the line, since the writer buffers.
			PSSocketOutput.write(command+"\n");
			System.out.println("To server: "+command);
			PSSocketOutput.flush();
		} catch (IOException e) {
			dispatchServerNetworkError();
			// Returning "" on a failed write skips the read, so no stale response is consumed for
			// this command.
			return "";
		}
		try {
			// readLine returns null when the server closes the stream, so callers may get null as
			// well as "" on error.
			response=BRSocketInput.readLine();
			setServerMessage(response);
		} catch (IOException e) {
			dispatchServerNetworkError();
			return "";
		}
		return response;
	}

	
	
	protected void dispatchconnected() {
		EventObject e=new EventObject(this);
		Vector listeners;
		// copy the listeners under the lock, then notify them outside it
		synchronized (this) {
			if (TextProtocolListeners==null) return;
			// Listeners are called on a snapshot, so a listener may add or remove listeners during
			// dispatch without disturbing this loop.
			listeners=(Vector) TextProtocolListeners.clone();
		}
		for (int i=0;i<listeners.size();i++)
			((TextProtocolListener)listeners.elementAt(i)).connected(e);
	}
	protected void dispatchloggedIn() {
		EventObject e=new EventObject(this);
		Vector listeners;
		// copy the listeners under the lock, then notify them outside it
		synchronized (this) {
			if (TextProtocolListeners==null) return;
			listeners=(Vector) TextProtocolListeners.clone();
		}
		for (int i=0;i<listeners.size();i++)
			((TextProtocolListener)listeners.elementAt(i)).loggedIn(e);
	}
	protected void dispatchserverconnecting() {
		EventObject e=new EventObject(this);
		Vector listeners;
		// copy the listeners under the lock, then notify them outside it
		synchronized (this) {
			if (TextProtocolListeners==null) return;
			listeners=(Vector) TextProtocolListeners.clone();
		}
		for (int i=0;i<listeners.size();i++)
			((TextProtocolListener)listeners.elementAt(i)).connecting(e);
	}
	protected void dispatchserverDisconnected() {
		EventObject e=new EventObject(this);
		Vector listeners;
		// copy the listeners under the lock, then notify them outside it
		synchronized (this) {
			if (TextProtocolListeners==null) return;
			listeners=(Vector) TextProtocolListeners.clone();
		}
		for (int i=0;i<listeners.size();i++)
			((TextProtocolListener)listeners.elementAt(i)).serverDisconnected(e);
	}
   	protected void dispatchServerNetworkError(){
   		EventObject e=new EventObject(this);
   		Vector listeners;
   		synchronized (this) {
   			// Unlike the other dispatchers there is no null check here; the constructor always
   			// creates the listener list.
   			listeners=(Vector) TextProtocolListeners.clone();
   		}
   		for (int i=0;i<listeners.size();i++)
   			((TextProtocolListener)listeners.elementAt(i)).serverNetworkError(e);
   	}
   	protected void dispatchServerProtocolError() {
   		EventObject e=new EventObject(this);
   		Vector listeners;
   		synchronized (this) {
   			listeners=(Vector) TextProtocolListeners.clone();
   		}
   		for (int i=0;i<listeners.size();i++)
   			((TextProtocolListener)listeners.elementAt(i)).serverProtocolError(e);
   	}

}
