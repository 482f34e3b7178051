package tdg.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

import tdg.event.TDGErrorManager;

public class FTPSession {

	// Instance Variables
	Socket m_ftpSocket;
	PrintStream m_outStream;
	BufferedReader m_inStream;
  String ServerMessage = null;

	public FTPSession(String host) {
		super();
      m_ftpSocket = null;
      m_outStream = null;
      m_inStream = null;
		try {
			// Control connection to the standard FTP port 21. If it fails, the fields stay null
			// and every later call does nothing or returns false or 0.
			m_ftpSocket = new Socket (host, FTPConnection.FTPPORT);
			m_outStream = new PrintStream(m_ftpSocket.getOutputStream());
			m_inStream = new BufferedReader(new InputStreamReader(m_ftpSocket.getInputStream()));
		} catch (UnknownHostException e){
			System.out.println ("Can't resolve host: " + host);
			return;
		} catch (IOException e){
			System.out.println ("IO error connecting to: " + host);
			return;
		}
		// Make certain that we connected to socket
		if (m_ftpSocket != null && m_outStream != null && m_inStream != null) {

			// Read greeting from server
			getServerResponse (m_inStream);
		}
	}

	/**
	  Reads a (possibly multi-line) server reply that looks like :
	  <pre>
	   +-------------------------+
	    | 220 ftp.example         |
	   -------------------------+
	  </pre>
	  and returns the first digit of its code:
	  2 - server ok
	  3 - server awaiting further command
	  4 - transient negative completion reply
	  5 - permanent negative completion reply
	*/

  public synchronized int getServerResponse (BufferedReader reader) {

      // Keeps "000" if reading fails or the server has closed the connection (a null first line),
      // so the result is 0.
      String code = "000";

			try {
        String response;
        String line = reader.readLine();
        if (line == null) throw new IOException("Connection closed by the server.");
        response = line;
        // The code plus a space is the same terminator format as in FTPConnection, e.g. "226 ".
        code = line.substring (0, 3) + " ";
			  if (line.charAt(3) == '-') {
          code = line.substring (0, 3) + " ";
          for(;;){
		    	  line = reader.readLine();
            if (line != null) {
			    	  response+=System.getProperty("line.separator") + line;
              if (line.length() > 3) {
               if (line.substring(0,4).equals(code)) break;
              }
            }
            else break;
          }
        }
        ServerMessage = response;
      }
			catch (IOException e)
			{
			TDGErrorManager.notifyErrorListener(this, 3970, "Error reading multi-line response", null);
			ServerMessage = "000";
			}
			TDGErrorManager.notifyErrorListener(this, 3970, ServerMessage, null);
			// Returns only the reply class digit, e.g. 1 for "150", 2 for "226".
			return Integer.parseInt(code.substring(0,1));
		}

	/**
	 * Tells the server which local port to connect to for data
	 * Returns true if the server accepted it, false otherwise
	 */

	public boolean listenPort (ServerSocket p_socket, BufferedReader p_sr, PrintStream p_ps){

		InetAddress localHost;
		int localport = p_socket.getLocalPort();
		TDGErrorManager.notifyErrorListener(this, 3970, "Will listen on port, " + localport, null);

		//Determine ip address to send to sever

		try	{
			 localHost = InetAddress.getLocalHost();
			}
		catch (UnknownHostException e)
		{
		System.out.println ("can't get local host");
		return false;
		}

		byte[] localAddr = localHost.getAddress();
		short[] ipaddr = new short[4];

		// convert addresses from signed to unsigned

		for (int i = 0; i <= 3; i++)
		{
			// Java bytes are signed, so an octet of 200 is read as -56 and +256 brings it back to
			// 200. Only the first four bytes are used, which covers IPv4 addresses only.
			ipaddr[i] = localAddr[i];
			if (ipaddr[i] < 0) ipaddr[i] += 256;
		}

		//Example of Port Command : port 127,0,0,1,4,31

		p_ps.println ("port " + ipaddr[0] + "," + ipaddr[1] + "," + ipaddr[2]
		+ "," + ipaddr[3] + "," +
		((localport & 0xff00) >> 8) + "," + (localport & 0xff));            
		int replyCode = getServerResponse(p_sr);
		return (replyCode == 2) ? true : false;
	}

	/**
     Causes FTP session to be closed
    */

	// command: (close)
	public void logOff(){

		if (m_ftpSocket  != null && m_outStream != null && m_inStream != null)
		{
			m_outStream.println ("QUIT");
			m_outStream.flush();
			getServerResponse (m_inStream);

			// Close io streams and socket
			try	{
				m_outStream.close();
				m_inStream.close();
				m_ftpSocket.close();
			} catch (IOException e) {
				System.out.println ("Failed to close FTP connections...");
			}
		}
	}

	/**
	Sends the user name and password to the server.
	*/

	// command: open
	public void logOn(String username, String password){
		if (hasLineBreak(username) || hasLineBreak(password)) return;
		if (m_ftpSocket  != null && m_outStream != null && m_inStream != null)
		{
			m_outStream.println ("USER " + username);
			m_outStream.flush();
			getServerResponse (m_inStream);

			m_outStream.println ("PASS " + password);
			m_outStream.flush();
			getServerResponse (m_inStream);
		}
	}

	// command: <forcable command>
	public int sendCommand(String p_command)
	{
		if (m_ftpSocket  != null && m_outStream != null && m_inStream != null)
		{
			m_outStream.println (p_command);
			m_outStream.flush();
			return getServerResponse (m_inStream);
		}
		return 0;
	}

	private static boolean hasLineBreak(String value)
	{
		return value != null && (value.indexOf('\r') >= 0 || value.indexOf('\n') >= 0);
	}

	/**
	 * Uploads a local file to FTP server using active mode
   */

	// command: uploadfile [filename]
	public boolean uploadFile(String file)
	{
		if (hasLineBreak(file)) return false;
		Socket dataSocket = null;
		ServerSocket listenSocket = null;

		if (m_ftpSocket  != null && m_outStream != null && m_inStream != null)
		{
			//Setup a server socket for dataport
			try
			{
				listenSocket = new ServerSocket(0);
			} catch (IOException e)
			{
				System.out.println("Could not get port for listening...");
				return false;
			}

			// The accept or reject result of PORT is ignored, and so is the reply to TYPE.
			listenPort (listenSocket, m_inStream, m_outStream);
			// Sets type i - binary or type a for text files
			m_outStream.println ("type i");
			m_outStream.flush();
			getServerResponse (m_inStream);

			m_outStream.println ("STOR " + file);
			m_outStream.flush();
			int server_response = getServerResponse (m_inStream);
		  TDGErrorManager.notifyErrorListener(this, 3970, "STOR " + file, null);

			// Class 1 (preliminary, e.g. 150) means the server is about to open the data
			// connection; the upload goes ahead only in that case.
			if (server_response  == 1)
			{
				try
				{
					// If accept fails, dataSocket stays null and the next getOutputStream throws
					// NullPointerException, which the IOException handler does not catch.
					dataSocket = listenSocket.accept();
				}
				catch (IOException e)
				{
					System.out.println ("Accept failed!");
				}

				//Attach to upload source file..

				try
				{

          OutputStream outToFtp =
					dataSocket.getOutputStream();

          byte buf[] = new byte[1024];
          int len;

          RandomAccessFile f = new RandomAccessFile(file, "r");

          while ((len = f.read(buf)) > 0)
				  	outToFtp.write(buf, 0, len);

            TDGErrorManager.notifyErrorListener(this, 3970, "File Transfered!", null);

          f.close();
          outToFtp.close();
          dataSocket.close();
          listenSocket.close();
		 	  // Closing the data socket marks end of file for the server, so the completion reply
		 	  // can only be read after the close.
		 	  server_response = getServerResponse (m_inStream);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				return ((server_response  == 2 ) ? true : false);
			}
			else
			{
				TDGErrorManager.notifyErrorListener(this, 3970, "Server not ready for upload!", null);
				try
				{
					listenSocket.close();
				}
				catch (IOException e)
				{
					System.out.println ("Error closing server socket.");
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * Uploads the contents of a stream to FTP server using active mode
   */

	public boolean uploadFile(String p_filename, InputStream p_bytestream)
	{
		if (hasLineBreak(p_filename)) return false;
		Socket dataSocket = null;
		ServerSocket listenSocket = null;

		if (m_ftpSocket  != null && m_outStream != null && m_inStream != null)
		{
			//Setup a server socket for dataport
			try
			{
				listenSocket = new ServerSocket(0);
			} catch (IOException e)
			{
				System.out.println("Could not get port for listening...");
				return false;
			}

			listenPort (listenSocket, m_inStream, m_outStream);
			// Sets type i - binary or type a for text files
			m_outStream.println ("type i");
			m_outStream.flush();
			getServerResponse (m_inStream);

			m_outStream.println ("STOR " + p_filename);
			m_outStream.flush();
			int server_response = getServerResponse (m_inStream);
		TDGErrorManager.notifyErrorListener(this, 3970, "STOR " + p_filename, null);

			if (server_response  == 1)
			{
				try
				{
					dataSocket = listenSocket.accept();
				}
				catch (IOException e)
				{
					System.out.println ("Accept failed!");
				}

				//Attach to upload source stream..

				try
				{

          OutputStream outToFtp =
					dataSocket.getOutputStream();

          byte buf[] = new byte[1024];
          int len;

          // reset requires a stream that supports mark/reset; otherwise it throws IOException and
          // nothing is sent.
          p_bytestream.reset();

		  TDGErrorManager.notifyErrorListener
            (this, 3970, "Bytes in stream: " + p_bytestream.available(), null);

          while ((len=p_bytestream.read(buf)) > 0)
          {
				  	outToFtp.write(buf, 0, len);
          }

		  TDGErrorManager.notifyErrorListener(this, 3970, "Done!", null);

          outToFtp.close();
          dataSocket.close();
          listenSocket.close();

		 	  server_response = getServerResponse (m_inStream);

				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				return ((server_response  == 2 ) ? true : false);
			}
			else
			{
			  TDGErrorManager.notifyErrorListener(this, 3970, "Server not ready for upload!", null);
				try
				{
					listenSocket.close();
				}
				catch (IOException e)
				{
					System.out.println ("Error closing server socket.");
				}
				return false;
			}
		}
		return false;
	}

	public boolean downloadFile(String p_filename, OutputStream p_bytestream)
	{
		if (hasLineBreak(p_filename)) return false;
		Socket dataSocket = null;
		ServerSocket listenSocket = null;

		if (m_ftpSocket  != null && m_outStream != null && m_inStream != null)
		{
			//Setup a server socket for dataport
			try
			{
				listenSocket = new ServerSocket(0);
			} catch (IOException e)
			{
				System.out.println("Could not get port for listening...");
				return false;
			}

			listenPort (listenSocket, m_inStream, m_outStream);
			// Sets type i - binary or type a for text files
			m_outStream.println ("type i");
			m_outStream.flush();
			getServerResponse (m_inStream);

			m_outStream.println ("RETR " + p_filename);
			m_outStream.flush();
			int server_response = getServerResponse (m_inStream);
		TDGErrorManager.notifyErrorListener(this, 3970, "RETR " + p_filename, null);

			if (server_response  == 1)
			{
				try
				{
					dataSocket = listenSocket.accept();
				}
				catch (IOException e)
				{
					System.out.println ("Accept failed!");
				}

				try
				{

          InputStream inFrFtp =
					dataSocket.getInputStream();

          byte buf[] = new byte[1024];
          int len;

          TDGErrorManager.notifyErrorListener(this, 3970,
            "Bytes in stream: " + inFrFtp.available(), null);

          while ((len=inFrFtp.read(buf)) > 0)
          {
				  	p_bytestream.write(buf, 0, len);
          }

		  TDGErrorManager.notifyErrorListener(this, 3970, "Done!", null);

          inFrFtp.close();
          dataSocket.close();
          listenSocket.close();

          server_response = getServerResponse (m_inStream);
				}
				catch (IOException e)
				{
          System.out.println("download from FTP failed, error: " + e);
				}
				return ((server_response  == 2 ) ? true : false);
			}
			else
			{
			  TDGErrorManager.notifyErrorListener(this, 3970, "Server not ready for upload!", null);
				try
				{
					listenSocket.close();
				}
				catch (IOException e)
				{
					System.out.println ("Error closing server socket.");
				}
				return false;
			}
		}
		return false;
	}
}
