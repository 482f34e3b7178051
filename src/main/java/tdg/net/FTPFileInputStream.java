package tdg.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The data-connection stream of a file being retrieved by FTPConnection.getFTPInputStream.
 * Closing it closes the data connection and then lets the connection read the transfer's
 * completion reply (inputDone), so the next command on the connection gets its own reply.
 */
public class FTPFileInputStream extends FilterInputStream
{
	protected FTPConnection m_connection;
	protected boolean m_bClosed = false;

	public FTPFileInputStream(InputStream dataStream, FTPConnection connection)
	{
		super(dataStream);
		m_connection = connection;
	}

	public void close() throws IOException
	{
		// Repeated closes end here, so inputDone runs only once per stream.
		if (m_bClosed) return;
		m_bClosed = true;
		// The finally makes inputDone run even when closing the data connection throws.
		try {
			super.close();
		} finally {
			// inputDone itself keeps the stored RETR reply from being taken for the completion reply
			m_connection.inputDone();
		}
	}
}
