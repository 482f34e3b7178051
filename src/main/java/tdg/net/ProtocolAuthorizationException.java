package tdg.net;

/**
 * Thrown by FTPConnection when the server refuses the user name or the password. The message is
 * the server's reply to USER or PASS.
 */
public class ProtocolAuthorizationException extends Exception
{
	/**
	 * The only constructor takes a message, so a refusal always carries the server's reply.
	 */
	public ProtocolAuthorizationException(String message)
	{
		super(message);
	}
}
