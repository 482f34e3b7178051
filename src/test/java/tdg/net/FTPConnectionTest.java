/*
 * Runs FTPConnection against a LoopbackFtpServer that serves a temporary directory on 127.0.0.1.
 * The tests check that downloads and uploads return exactly the bytes sent and that each reply is
 * matched to its own command without fixed waits. They also check that a 125 reply lets a transfer
 * go on, while a refused STOR or PASV raises FTPProtocolException. Each test starts its own server
 * and stops it in finally, because every start binds the same port.
 */
package tdg.net;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;

import org.apache.ftpserver.FtpServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FTPConnectionTest {
	@TempDir
	Path home;

	/**
	 * Only the host and credentials are set here, since the log-on exchange happens inside the
	 * first transfer call.
	 */
	static FTPConnection logOn() {
		FTPConnection ftp = new FTPConnection("127.0.0.1");
		ftp.setUserName(LoopbackFtpServer.USER);
		ftp.setPassword(LoopbackFtpServer.PASSWORD);
		return ftp;
	}

	@Test
	void getFileAndPutFileEndAtTheEndOfTheData() throws Exception {
		byte[] bytes = "fourteen bytes".getBytes("US-ASCII");
		Files.write(home.resolve("in.txt"), bytes);
		// The zero and -1 bytes make the round trip fail if any step treats the data as text or
		// mistakes a byte value for end of stream.
		Path local = Files.write(home.resolve("local.bin"), new byte[] {1, 2, 3, 0, -1, 42});
		FtpServer server = LoopbackFtpServer.start(home.toFile());
		try {
			FTPConnection ftp = logOn();
			ByteArrayOutputStream got = new ByteArrayOutputStream();
			// The timeout turns a transfer that keeps waiting after the server has finished
			// sending into a failure instead of a hung build.
			assertTimeoutPreemptively(Duration.ofSeconds(5), () -> ftp.getFile("in.txt", got, true));
			assertArrayEquals(bytes, got.toByteArray());
			assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
				try (FileInputStream in = new FileInputStream(local.toFile())) {
					ftp.putFile("up.bin", in, true);
				}
			});
			// The upload is read back over a raw data stream and compared with the local file, not
			// with the bytes returned by getFile.
			InputStream back = ftp.getFTPInputStream("up.bin", true);
			assertArrayEquals(Files.readAllBytes(local), back.readAllBytes());
		} finally {
			server.stop();
		}
	}

	@Test
	void repliesAreTakenAsTheyArriveAndEachForItsOwnCommand() throws Exception {
		byte[] bytes = "fourteen bytes".getBytes("US-ASCII");
		Files.write(home.resolve("in.txt"), bytes);
		FtpServer server = LoopbackFtpServer.start(home.toFile());
		try {
			FTPConnection ftp = logOn();
			// greeting, USER, PASS, PASV, TYPE and RETR: no fixed wait for each reply
			InputStream in = assertTimeoutPreemptively(Duration.ofSeconds(3), () -> ftp.getFTPInputStream("in.txt", true));
			assertArrayEquals(bytes, in.readAllBytes());
			// After the stream is drained, inputDone reads the completion reply that ends the
			// transfer, which the next line expects to be a 226.
			ftp.inputDone();
			assertTrue(ftp.getServerMessage().startsWith("226"), ftp.getServerMessage());
			ByteArrayOutputStream got = new ByteArrayOutputStream();
			// A second fetch after closing must get its own replies, not ones left over from the
			// first transfer.
			assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
				in.close();
				ftp.getFile("in.txt", got, true);
			});
			assertArrayEquals(bytes, got.toByteArray());
		} finally {
			server.stop();
		}
	}

	@Test
	void transfersGoOnAfter125AndStopAtAnyRefusal() throws Exception {
		byte[] bytes = "fourteen bytes".getBytes("US-ASCII");
		Files.write(home.resolve("in.txt"), bytes);
		// RETR is answered with 125 and still transferred, while STOR is refused outright with
		// 553.
		FtpServer server = LoopbackFtpServer.start(home.toFile(), Map.of("RETR", 125, "STOR", 553));
		try {
			FTPConnection ftp = logOn();
			ByteArrayOutputStream got = new ByteArrayOutputStream();
			ftp.getFile("in.txt", got, true);
			assertArrayEquals(bytes, got.toByteArray());
			// The 553 must end the upload with an exception, not a wait for a data connection that
			// never opens.
			assertTimeoutPreemptively(Duration.ofSeconds(5),
					() -> assertThrows(FTPProtocolException.class, () -> ftp.putFile("up.bin", bytes, true)));
		} finally {
			server.stop();
		}
		// With PASV refused, no data connection can be set up, so getFile has to throw.
		server = LoopbackFtpServer.start(home.toFile(), Map.of("PASV", 502));
		try {
			FTPConnection ftp = logOn();
			assertThrows(FTPProtocolException.class, () -> ftp.getFile("in.txt", new ByteArrayOutputStream(), true));
		} finally {
			server.stop();
		}
	}
}
