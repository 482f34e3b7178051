package tdg.net;

/**
 * Thrown by FTPConnection when the server answers a command with a reply it does not expect,
 * or when the control or data connection fails. The message, when given, is the server's reply.
 */
public class FTPProtocolException extends Exception
{
	/**
	 * For a failure that has no server reply to give.
	 */
	public FTPProtocolException()
	{
		super();
	}

	public FTPProtocolException(String message)
	{
		super(message);
	}
}
