package tdg.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.net.Socket;
import java.util.StringTokenizer;

import tdg.event.TDGErrorManager;

public class FTPConnection extends TextProtocolConnection
{
  // Instance Variables
  protected String dirPath;
  protected String userName;
  protected String password;
  protected String ServerResponse;
  protected static final int FTPDATAPORT=20;
  protected static final int FTPPORT=21;

  // Constructors
  public FTPConnection() {
      dirPath = null;
      userName = ""; 
      password = "";
      initialize();
  }

  public synchronized void setUserName(String userName)
  {
    state = DISCONNECTED;
    this.userName = userName;
  }
  
  public String getUserName() {
    return userName;
  }

  public synchronized void setPassword(String password)
  {
    state = DISCONNECTED;
    this.password = password;
  }
  
  public String getPassword() {
    return password;
  }
  
  public FTPConnection(String host) {
    initialize();
    setServerHost(host);
  }
  
  public FTPConnection(String host, String dirPath) {
    initialize();
    setServerHost(host);
    this.dirPath = dirPath;
  }

  private void initialize() {
    dirPath = null;
    userName = ""; 
    password = "";
    serverPort = FTPPORT;
  }

  public String getDirPath() {
    return dirPath;
  }
  
  public void setDirPath(String dirPath) {
    this.dirPath = dirPath;
  }

  protected Socket connectToSocketByResponse(String response) throws IOException, FTPProtocolException {
    String ipAddress = "";
    int port = 0;

    int leftPar = response.indexOf("(");
    int rightPar = response.lastIndexOf(")");
    // Rejects a reply with no "(" or with ")" at or before it, so the substring below always has a
    // valid range.
    if (rightPar <= leftPar || leftPar <= -1) {
      throw new FTPProtocolException();
    }
    // Keeps only the text between the first "(" and the last ")"; for "227 Entering Passive Mode
    // (10,0,0,5,4,31)" this leaves "10,0,0,5,4,31".
    response = response.substring(leftPar + 1, rightPar);

    // reply holds h1,h2,h3,h4,p1,p2: four address parts, then the port as two bytes
    StringTokenizer st = new StringTokenizer(response,",");
    for (int i = 1; i <= 4; ipAddress += ((st.nextToken() + (i++ == 4 ? "" : "."))))
    {
      if (!st.hasMoreTokens()) {
        throw new FTPProtocolException();
      }
    }

    if (st.hasMoreTokens()) {
      port = Integer.parseInt(st.nextToken());
      // The first port token is the high byte: with "4,31" the port is 4 << 8 = 1024, plus 31 =
      // 1055. A non-numeric token throws NumberFormatException, not FTPProtocolException.
      port =  port << 8;
    } else {
      throw new FTPProtocolException();
    }
    
    if (st.hasMoreTokens()) {
      port += Integer.parseInt(st.nextToken());
    } else {
      throw new FTPProtocolException();
    }
    return new Socket(ipAddress, port);
  }

  public synchronized String readMultiLineResponse(String command) {
    try {
      PSSocketOutput.write(command + "\r\n");
      PSSocketOutput.flush();
    } catch (java.io.IOException ioe) {
      System.out.println("IOException on PSSocketOutput");
      return "";
    }
    return readMultiLineResponse();
  }

  public synchronized String readMultiLineResponse() {
    try {
      String line,lineprefix;
      String response;
      // A message already stored by setServerMessage is used as the first reply line in place of
      // reading from the socket. Callers clear it with setServerMessage(null) before each command
      // so the reply to the previous command is not taken again. Otherwise readLine waits for the
      // reply to arrive.
      if (getServerMessage() != null && getServerMessage().length() > 0) {
        line = getServerMessage();
        response = line;
      } else {
        line = BRSocketInput.readLine();
        response = line;
      }
      // end of stream: the server closed the connection, handled as a network error
      if (line == null) throw new IOException("Connection closed by the server.");
      // A fourth character of '-' marks a multi-line reply, which runs until a line that starts
      // with the same three-digit code followed by a space. A first line shorter than four
      // characters throws StringIndexOutOfBoundsException.
      if (line.charAt(3) == '-') {
        lineprefix = line.substring(0,3) + " ";
        for(;;){
          line = BRSocketInput.readLine();
          if (line != null) {
            response+=System.getProperty("line.separator") + line;
            if (line.length() > 3) {
              if (line.substring(0,4).equals(lineprefix)) break;
            }
          }
          else break;
        }
      }
      // Stores the full reply, so the next call returns it again unless the caller clears it
      // first.
      setServerMessage(response);
      return response;
    } catch (java.io.IOException ioe) {
      dispatchServerNetworkError();
      return "";
    }
  }

  public synchronized void getFile(String filename, OutputStream outStream, boolean binary) throws FTPProtocolException, ProtocolAuthorizationException {
    if (hasLineBreak(filename) || hasLineBreak(getDirPath())) throw new FTPProtocolException();
    Socket dataSocket = null;
    String dp = "";
    int bytesRead = 0;
    BufferedInputStream ftpInput;
    byte[] data;
    // DISCONNECTED means no session is logged in; it is set here and by setUserName and setPassword so
    // that new credentials force a reconnect. The greeting has to be read before USER, or
    // authorize would take the greeting as the USER reply.
    if (state == DISCONNECTED) {
      try {
        connect();
        readMultiLineResponse();
        authorize(getUserName(), getPassword());
      } catch (StreamCorruptedException sce) {
        throw new FTPProtocolException();
      } catch (IOException ioe) {
        dispatchServerNetworkError();
        throw new FTPProtocolException();
      }
    }
    if (state != DISCONNECTED) {
      String response;
      try {
        setServerMessage(null);
        response = readMultiLineResponse("PASV");  // ask the server for a data port
        // PASV is sent before CWD and TYPE, and the data socket is opened right away. Any reply
        // other than 227 throws FTPProtocolException, as the other refusals do.
        if (ResponseCode(response).equals("227")) {
          dataSocket = connectToSocketByResponse(response);
          dp = getDirPath();
          if ((dp != null) && !dp.equals("")) {
            setServerMessage(null);
            response = readMultiLineResponse("CWD " + dp);  // successful dir change?
            if (!ResponseCode(response).equals("250")) throw new FTPProtocolException();
          }
          setServerMessage(null);
          response = readMultiLineResponse("TYPE " + ((binary) ? "I" : "A"));  // binary?
          if (!ResponseCode(response).equals("200")) throw new FTPProtocolException();
          setServerMessage(null);
          response = readMultiLineResponse("RETR " + filename);
          // RETR must answer 150, or 125 when the data connection is already open. Any other code
          // counts as a failure.
          if (!ResponseCode(response).equals("150") && !ResponseCode(response).equals("125")) throw new FTPProtocolException();
          ftpInput = new BufferedInputStream(dataSocket.getInputStream());
          do {
            // data transfer
            data = new byte[Math.max(1, ftpInput.available())];
            bytesRead = ftpInput.read(data);
            if (bytesRead != -1) {
              outStream.write(data, 0, bytesRead);
            }
          } while (bytesRead != -1);

          // brief pause before closing the data connection
          try {
            Thread.sleep(1000);
          } catch (InterruptedException ie) {
          }
          outStream.close();
          dataSocket.close();
          setServerMessage(null);
          // Reads the final transfer reply after the data socket is closed, so it is not left
          // waiting for the next command.
          response = readMultiLineResponse();
        } else throw new FTPProtocolException();
      } catch (IOException ioe) {
        dispatchServerNetworkError();
        throw new FTPProtocolException();
      }
    }
  }

   /**
    * Reads the final reply after a stream from getFTPInputStream is finished, so the next
    * command's reply is not mixed up with it. The stored RETR reply (1xx) is cleared first so it
    * is not taken for the final reply; a final reply already read stays, so a second call
    * (closing the stream calls this too) returns it again instead of waiting for another.
    */
   public void inputDone() {
      if (getServerMessage() != null && getServerMessage().startsWith("1")) setServerMessage(null);
      readMultiLineResponse();
   }

  public synchronized InputStream getFTPInputStream(String filename, boolean binary) throws FTPProtocolException, ProtocolAuthorizationException {
    if (hasLineBreak(filename) || hasLineBreak(getDirPath())) throw new FTPProtocolException();
    Socket dataSocket = null;
    String dp = "";
    FTPFileInputStream ftpInput = null;
    if (state == DISCONNECTED) {
      try {
        connect();
        readMultiLineResponse();
        authorize(getUserName(), getPassword());
      } catch (StreamCorruptedException sce) {
        throw new FTPProtocolException();
      } catch (IOException ioe) {
        dispatchServerNetworkError();
        throw new FTPProtocolException();
      }
    }
    if (state != DISCONNECTED) {
      String response;
      try {
        setServerMessage(null);
        response = readMultiLineResponse("PASV");  // ask the server for a data port
        if (ResponseCode(response).equals("227")) {
          dataSocket = connectToSocketByResponse(response);
          dp = getDirPath();
          if ((dp != null) && !dp.equals("")) {
            setServerMessage(null);
            response = readMultiLineResponse("CWD " + dp);  // successful dir change?
            if (!ResponseCode(response).equals("250")) throw new FTPProtocolException();
          }
          setServerMessage(null);
          response = readMultiLineResponse("TYPE " + ((binary) ? "I" : "A"));  // binary?
          if (!ResponseCode(response).equals("200")) throw new FTPProtocolException();
          setServerMessage(null);
          response = readMultiLineResponse("RETR " + filename);
          if (!ResponseCode(response).equals("150") && !ResponseCode(response).equals("125")) throw new FTPProtocolException();
          // The stream is returned while the transfer is still open. The final reply is read later
          // through inputDone.
          ftpInput = new FTPFileInputStream(dataSocket.getInputStream(), this);
        }
      } catch (IOException ioe) {
        dispatchServerNetworkError();
        throw new FTPProtocolException();
      }
    }
    // Returns null when PASV did not answer 227 or when the login did not change state.
    return ftpInput;
  }

  public synchronized void putFile(String filename, InputStream InStream, boolean binary) throws FTPProtocolException, ProtocolAuthorizationException {
    if (hasLineBreak(filename) || hasLineBreak(getDirPath())) {
      throw new FTPProtocolException("File and directory names may not contain line breaks.");
    }
    Socket dataSocket = null;
    String response = null;
    String dp = getDirPath();
    int bytesRead = 0;
    int byteCount = 0;
    BufferedOutputStream ftpOutput;
    byte[] data;
    try {
      if (state == DISCONNECTED) {
        connect();
        response = readMultiLineResponse();
        authorize(getUserName(), getPassword());
      }
    } catch (StreamCorruptedException sce) {
      throw new FTPProtocolException(getServerMessage());
    } catch (IOException ioe) {
      dispatchServerNetworkError();
      throw new FTPProtocolException(getServerMessage());
    }
    // Unlike the downloads, putFile sends CWD and TYPE before PASV. STOR must answer 150, or 125
    // when the data connection is already open; any other reply is a refusal.
    if (state != DISCONNECTED) {
      try {
        if (dp != null && !dp.equals("")) {   // if default dir then no dir change.
          setServerMessage(null);
          response = readMultiLineResponse("CWD " + dp);
          if (!ResponseCode(response).equals("250")) {     // sucessful dir change?
            TDGErrorManager.notifyErrorListener(this, 3970, response, null);
            throw new FTPProtocolException(response);
          }
        }
        setServerMessage(null);
        response = readMultiLineResponse("TYPE " + ((binary) ? "I" : "A"));  // binary?
        if (!ResponseCode(response).equals("200")) {
          TDGErrorManager.notifyErrorListener(this, 3970, response, null);
          throw new FTPProtocolException(response);
        }
        setServerMessage(null);
        response = readMultiLineResponse("PASV");  // ask the server for a data port
        if (ResponseCode(response).equals("227")) {
          dataSocket = connectToSocketByResponse(response);
        } else {
          TDGErrorManager.notifyErrorListener(this, 3970, "Server doesn't understand passive mode FTP.", null);
          throw new FTPProtocolException(response);
        }
        setServerMessage(null);
        response = readMultiLineResponse("STOR " + filename);
        if (!ResponseCode(response).equals("150") && !ResponseCode(response).equals("125")) {
          TDGErrorManager.notifyErrorListener(this, 3970, ResponseCode(response).equals("550") ? "Access Denied for this directory." : response, null);
          throw new FTPProtocolException(response);
        }
        ftpOutput = new BufferedOutputStream(dataSocket.getOutputStream());
        try {
          do {
            // data transfer
            data = new byte[Math.max(1, InStream.available())];
            bytesRead = InStream.read(data);
            if (bytesRead != -1) {
              ftpOutput.write(data, 0, bytesRead);
              byteCount += bytesRead;
            }
          } while (bytesRead != -1);
        } catch (IOException e) {
          dispatchServerNetworkError();
          throw new FTPProtocolException(e.toString());
        } catch (Exception e) {
          dispatchServerNetworkError();
          throw new FTPProtocolException(e.toString());
        }
        // Flushes before closing the socket, because bytes still in the BufferedOutputStream would
        // otherwise never reach the server.
        ftpOutput.flush();
        dataSocket.close();
       	ftpOutput.close();
       	setServerMessage(null);
       	response = readMultiLineResponse();
        TDGErrorManager.notifyErrorListener(this, 3970, "Transfer Complete! Bytes written: " + byteCount, null);
      } catch (IOException ioe) {
        dispatchServerNetworkError();
        if (response == null) {
          throw new FTPProtocolException("FTP Protocol Exception while sending file " + filename);
        } else {
          throw new FTPProtocolException(response);
        }
      }
    }
}

  public synchronized void putFile(String filename, byte[] data, boolean binary) throws FTPProtocolException, ProtocolAuthorizationException {
    putFile(filename, new ByteArrayInputStream(data), binary);
  }

  //protected methods
  protected String ResponseCode(String response) {
    // Returns "" for replies shorter than three characters, so a reply that timed out never
    // matches an expected code.
    if (response.length() > 2)
    return response.substring(0,3);
    else
    return "";
  }

  /**
   * Any CR or LF in a value would end the command line early and add another command to the
   * control connection.
   */
  private static boolean hasLineBreak(String value) {
    return value != null && (value.indexOf('\r') >= 0 || value.indexOf('\n') >= 0);
  }

  protected synchronized void connect() throws IOException {
    super.connect();
  }

  protected synchronized void authorize(String userName, String password) throws ProtocolAuthorizationException {
    if (hasLineBreak(userName) || hasLineBreak(password)) {
      throw new ProtocolAuthorizationException("User name and password may not contain line breaks.");
    }
    setServerMessage(null);
    String authResponse = readMultiLineResponse("USER " + userName);
    // USER must answer 331 and PASS must answer 230. Every other reply, including a direct 230 to
    // USER, is reported as an authorization failure.
    if (ResponseCode(authResponse).equals("331")) {
        setServerMessage(null);
      authResponse = readMultiLineResponse("PASS " + password);
      if (ResponseCode(authResponse).equals("230")) {
        dispatchloggedIn();
      } else {
        dispatchServerProtocolError();
        throw new ProtocolAuthorizationException(authResponse);
      }
    } else {
      dispatchServerProtocolError();
      throw new ProtocolAuthorizationException(authResponse);
    }          // handle anything other than a 331 here.
  }
}
