package tdg.data.in;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Vector;

import tdg.Perspective;
import tdg.event.TDGErrorManager;
import tdg.net.FTPConnection;
import tdg.net.TDGRelativeURL;

/**
 * The data grid of an external data file: tab- or comma-separated text (the first line decides
 * which). The first line holds the group labels after an empty first cell; each further line
 * holds a series label and that series' values, one a group. An empty cell is missing data
 * (null), a cell that is not a number is a label (String), and a number is a Double.
 * Rows are series, columns are groups, as in TDGDataSampler.
 */
public class TDGDataFile implements TDGDataGrid, Serializable
{
	/** error number given to TDGErrorManager when a data file cannot be read */
	public static final int ERR_DATAFILE = 3970;

	boolean isDirtyFlag = false;
	String[] rowLabels;
	String[] colLabels;
	Object[][] m_data;
	int numRows;
	int numCols;

	/**
	 * Reads the grid from the stream (which is left open).
	 * @exception IOException when reading fails or the text holds no series
	 */
	public TDGDataFile(InputStream in) throws IOException
	{
		// Uses the platform's default charset, and the stream is not closed here.
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		Vector lines = new Vector();
		String line;
		while ((line = reader.readLine()) != null) {
			// Blank lines are dropped anywhere, so they never become series or push the header
			// down.
			if (line.trim().length() > 0) lines.addElement(line);
		}
		// The header plus at least one series are needed.
		if (lines.size() < 2) throw new IOException("no series in the data file");

		// One tab anywhere in the header makes every line tab-separated, and commas then stay
		// inside cells.
		String sep = ((String) lines.elementAt(0)).indexOf('\t') >= 0 ? "\t" : ",";
		// The -1 limit keeps trailing empty cells, so cell positions stay aligned with the groups.
		String[] groups = ((String) lines.elementAt(0)).split(sep, -1);
		numRows = lines.size() - 1;
		String[][] cells = new String[numRows][];
		// trailing empty cells (a separator at the end of a line) make no group
		numCols = lastFilled(groups);
		for (int i = 0; i < numRows; i++) {
			cells[i] = ((String) lines.elementAt(i + 1)).split(sep, -1);
			// Rows longer than the header add groups labelled "". Example: header ",A,B," counts
			// 2, and a row "s,1,2,3" raises it to 3.
			numCols = Math.max(numCols, lastFilled(cells[i]));
		}

		colLabels = new String[numCols];
		for (int j = 0; j < numCols; j++)
			colLabels[j] = (j + 1 < groups.length) ? groups[j + 1].trim() : "";
		rowLabels = new String[numRows];
		m_data = new Object[numRows][numCols];
		for (int i = 0; i < numRows; i++) {
			// split always returns at least one element, so the label cell exists.
			rowLabels[i] = cells[i][0].trim();
			for (int j = 0; j < numCols; j++)
				m_data[i][j] = (j + 1 < cells[i].length) ? cellValue(cells[i][j + 1]) : null;
		}
	}

	// number of cells after the first one, up to the last one that is not empty
	private static int lastFilled(String[] cells)
	{
		// Index 0 is the label and is never counted, so a line holding only a label gives 0.
		int n = cells.length - 1;
		while (n > 0 && cells[n].trim().length() == 0) n--;
		return n;
	}

	private static Object cellValue(String cell)
	{
		cell = cell.trim();
		if (cell.length() == 0) return null;
		try {
			// Double.valueOf also takes forms such as "1e3" and "NaN"; "1,000" in a tab file stays
			// a String label.
			return Double.valueOf(cell);
		} catch (NumberFormatException e) {
			return cell;
		}
	}

	/**
	 * Reads the data file that the path or URL names, resolved against the perspective with
	 * TDGRelativeURL (a plain path is taken from the current directory when the perspective has
	 * no document base). ftp: URLs are read through FTPConnection, with the host, user, password
	 * and directory of the URL (anonymous when it names no user); others through
	 * URL.openStream(). A file that cannot be read is reported through TDGErrorManager, and
	 * null is returned.
	 */
	public static TDGDataFile read(Perspective perspective, String path)
	{
		URL url = null;
		InputStream in = null;
		FTPConnection ftp = null;
		try {
			url = TDGRelativeURL.getURL(perspective, path);
			if (url.getProtocol().equalsIgnoreCase("ftp")) {
				ftp = new FTPConnection(url.getHost());
				String user = "anonymous";
				String password = "";
				String userInfo = url.getUserInfo();
				if (userInfo != null) {
					int colon = userInfo.indexOf(':');
					// User info is percent-encoded and is split at the first colon, so the
					// password may itself hold colons.
					user = URLDecoder.decode(colon < 0 ? userInfo : userInfo.substring(0, colon), "UTF-8");
					if (colon >= 0) password = URLDecoder.decode(userInfo.substring(colon + 1), "UTF-8");
				}
				ftp.setUserName(user);
				ftp.setPassword(password);
				String filePath = url.getPath();
				int slash = filePath.lastIndexOf('/');
				// "/dir/sub/data.txt" gives dir "dir/sub" and file "data.txt"; "/data.txt" changes
				// no directory.
				String dir = slash > 0 ? filePath.substring(1, slash) : "";
				if (dir.length() > 0) ftp.setDirPath(URLDecoder.decode(dir, "UTF-8"));
				in = ftp.getFTPInputStream(URLDecoder.decode(filePath.substring(slash + 1), "UTF-8"), true);
				// A null stream means the transfer failed, and the server's reply becomes the
				// reason.
				if (in == null) throw new IOException(ftp.getServerMessage());
			} else {
				in = url.openStream();
			}
			return new TDGDataFile(in);
		} catch (Exception e) {
			String why = e.getMessage();
			// Exceptions without a message fall back to the FTP reply, then to the exception
			// itself.
			if (why == null && ftp != null) why = ftp.getServerMessage();
			TDGErrorManager.notifyErrorListener(perspective, ERR_DATAFILE,
					"Cannot read the data file " + (url != null ? url.toString() : path)
					+ ": " + (why != null ? why : e.toString()), null);
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	// A data file carries no titles: null leaves the chart's own.
	public String getTitle() {
		return null;
	}
	public String getSubtitle() {
		return null;
	}
	public String getFootnote() {
		return null;
	}
	public String getO1AxisTitle() {
		return null;
	}
	public String getO2AxisTitle() {
		return null;
	}
	public String getX1AxisTitle() {
		return null;
	}
	public String getY1AxisTitle() {
		return null;
	}
	public String getY2AxisTitle() {
		return null;
	}

	/** the label of group i */
	public String columnLabel(int i) {
		return colLabels[i];
	}
	/** the label of series i */
	public String rowLabel(int i) {
		return rowLabels[i];
	}
	/** the number of groups */
	public int getColumns() {
		return numCols;
	}
	/** the number of series */
	public int getRows() {
		return numRows;
	}
	/** a Double, a String label, or null for missing data */
	public Object getValue(int i, int j) {
		return m_data[i][j];
	}
	public void setValue(int i, int j, Object o) {
		// No type check is made, and the grid size stays as read.
		m_data[i][j] = o;
	}

	/** Read-and-clear, as in TDGDataSampler. */
	public boolean isDirty() {
		boolean bDirty = isDirtyFlag;
		isDirtyFlag = false;
		return bDirty;
	}
	public void setDirty(boolean bDirty) {
		isDirtyFlag = bDirty;
	}

	/** A data file holds no references to give up. */
	public void releaseReferences() {
	}
}
