package tdg.net;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.ftpserver.FtpServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FTPSessionTest {
	@TempDir
	Path home;

	@Test
	void uploadThenDownloadGivesTheSameBytes() throws Exception {
		byte[] bytes = new byte[5000];
		// 31 is odd, so i * 31 + 7 runs through all 256 byte values every 256 indexes, e.g. i=0
		// gives 7 and i=1 gives 38.
		for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + 7);
		FtpServer server = LoopbackFtpServer.start(home.toFile());
		try {
			FTPSession session = new FTPSession("127.0.0.1");
			session.logOn(LoopbackFtpServer.USER, LoopbackFtpServer.PASSWORD);
			assertTrue(session.uploadFile("up.bin", new ByteArrayInputStream(bytes)));
			// This reads the file on disk, so the upload is checked apart from the download.
			assertArrayEquals(bytes, Files.readAllBytes(new File(home.toFile(), "up.bin").toPath()));
			ByteArrayOutputStream back = new ByteArrayOutputStream();
			assertTrue(session.downloadFile("up.bin", back));
			assertArrayEquals(bytes, back.toByteArray());
			// the completion reply was read, so the next command gets its own reply
			assertEquals(2, session.sendCommand("NOOP"));
			// the server closes the control connection after QUIT: reading on gives 0, not a crash
			assertEquals(2, session.sendCommand("QUIT"));
			// m_inStream is read after the server has closed the control connection.
			assertEquals(0, session.getServerResponse(session.m_inStream));
			session.logOff();
		} finally {
			server.stop();
		}
	}
}
