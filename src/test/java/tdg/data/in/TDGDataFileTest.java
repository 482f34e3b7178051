/*
 * Checks reading chart data from text files in three ways: a tab-separated file named by a
 * relative path, the same comma-separated file read locally and over FTP from a loopback server,
 * and a missing file reported through TDGErrorManager. TEXT has a header row of group labels under
 * a blank corner cell, then three series rows. Those rows include an empty cell, a non-number and
 * a value in exponent form.
 */
package tdg.data.in;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tdg.AssertionException;
import tdg.DataStorage;
import tdg.Perspective;
import tdg.event.TDGErrorManager;
import tdg.net.LoopbackFtpServer;

class TDGDataFileTest {
	static final String TEXT = ",Q1,Q2,Q3,Q4\r\nEast,10,20.5,,40\r\nWest,11,n/a,31,41\r\nNorth,12,22,32,-4e1\r\n";

	@TempDir
	Path dir;

	@Test
	void dataFileMenuShowsTheFilesSeriesGroupsAndLabels() throws Exception {
		// a plain path, as the menu gives it, taken from the current directory; tab-separated
		File file = File.createTempFile("tdgdata", ".txt", new File("target"));
		file.deleteOnExit();
		Files.writeString(file.toPath(), TEXT.replace(',', '\t'));
		Perspective p = new Perspective();
		p.setDataFileURL("target/" + file.getName());
		assertEquals("West", p.getSeriesLabel(1));
		assertEquals("Q4", p.getGroupLabel(3));
		DataStorage data = p.getDataStorage();
		assertEquals(3, data.getDataExtents().getNumRows());
		assertEquals(4, data.getDataExtents().getNumCols());
		assertEquals(20.5, data.getData(0, 1));
		// Row 0, column 2 is East's empty Q3 cell. getData throws AssertionException for it
		// instead of returning a value.
		assertThrows(AssertionException.class, () -> data.getData(0, 2));	// empty cell: missing
		assertEquals("n/a", data.getData(1, 1));	// not a number: a label
		// -4e1 is read in exponent form as -40.
		assertEquals(-40.0, data.getData(2, 3));
	}

	@Test
	void ftpUrlLoadsTheSameDataAsTheLocalFile() throws Exception {
		Files.createDirectories(dir.resolve("data"));
		Files.writeString(dir.resolve("data/sales.csv"), TEXT);
		// The local read is the reference that the FTP read is compared against, label by label
		// and cell by cell.
		TDGDataGrid local = TDGDataFile.read(new Perspective(), dir.resolve("data/sales.csv").toString());
		assertEquals(3, local.getRows());
		assertEquals(4, local.getColumns());
		FtpServer server = LoopbackFtpServer.start(dir.toFile());
		try {
			// The credentials go in the URL's user-info part. The server is rooted at the temp
			// directory, so data/sales.csv names the file written above.
			TDGDataGrid remote = TDGDataFile.read(new Perspective(), "ftp://" + LoopbackFtpServer.USER + ":"
					+ LoopbackFtpServer.PASSWORD + "@127.0.0.1/data/sales.csv");
			assertNotNull(remote);
			assertEquals(3, remote.getRows());
			assertEquals(4, remote.getColumns());
			for (int j = 0; j < 4; j++) assertEquals(local.columnLabel(j), remote.columnLabel(j));
			for (int i = 0; i < 3; i++) {
				assertEquals(local.rowLabel(i), remote.rowLabel(i));
				for (int j = 0; j < 4; j++) assertEquals(local.getValue(i, j), remote.getValue(i, j));
			}
			// a refused login gives no grid
			assertNull(TDGDataFile.read(new Perspective(), "ftp://" + LoopbackFtpServer.USER
					+ ":wrong@127.0.0.1/data/sales.csv"));
		} finally {
			// Stopped in finally so that a failing assertion does not leave the server running.
			server.stop();
		}
	}

	@Test
	void missingFileIsReportedAndTheChartKeepsItsData() {
		List<String> reports = new ArrayList<>();
		TDGErrorManager.ErrorListener listener = (source, code, message, obj) -> reports.add(message);
		Perspective p = new Perspective();
		// The label and value are taken before the failed load so the test can show the chart
		// still holds them afterwards.
		String label = p.getSeriesLabel(0);
		Object value = p.getDataStorage().getData(0, 0);
		// The listener is registered only around this one call and removed in finally. So reports
		// counts only what this setDataFileURL call raised, and the static manager keeps no
		// listener once the test ends.
		TDGErrorManager.addErrorListener(listener);
		try {
			p.setDataFileURL(dir.resolve("none.csv").toString());
		} finally {
			TDGErrorManager.removeErrorListener(listener);
		}
		assertEquals(1, reports.size());
		assertTrue(reports.get(0).contains("none.csv"), reports.get(0));
		assertEquals(label, p.getSeriesLabel(0));
		assertEquals(value, p.getDataStorage().getData(0, 0));
	}
}
