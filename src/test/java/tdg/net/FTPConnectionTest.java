package tdg.net;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.apache.ftpserver.FtpServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FTPConnectionTest {
	@TempDir
	Path home;

	@Test
	void getFileAndPutFileEndAtTheEndOfTheData() throws Exception {
		byte[] bytes = "fourteen bytes".getBytes("US-ASCII");
		Files.write(home.resolve("in.txt"), bytes);
		Path local = Files.write(home.resolve("local.bin"), new byte[] {1, 2, 3, 0, -1, 42});
		FtpServer server = LoopbackFtpServer.start(home.toFile());
		try {
			FTPConnection ftp = new FTPConnection("127.0.0.1");
			ftp.setUserName(LoopbackFtpServer.USER);
			ftp.setPassword(LoopbackFtpServer.PASSWORD);
			ByteArrayOutputStream got = new ByteArrayOutputStream();
			assertTimeoutPreemptively(Duration.ofSeconds(30), () -> ftp.getFile("in.txt", got, true));
			assertArrayEquals(bytes, got.toByteArray());
			assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
				try (FileInputStream in = new FileInputStream(local.toFile())) {
					ftp.putFile("up.bin", in, true);
				}
			});
			InputStream back = ftp.getFTPInputStream("up.bin", true);
			assertArrayEquals(Files.readAllBytes(local), back.readAllBytes());
		} finally {
			server.stop();
		}
	}
}
