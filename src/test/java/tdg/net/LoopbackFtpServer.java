package tdg.net;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.DefaultFtpReply;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/** An FTP server on 127.0.0.1:21 for the tests: user "tdg", password "secret", home directory given. */
public class LoopbackFtpServer {
	public static final String USER = "tdg";
	public static final String PASSWORD = "secret";

	public static FtpServer start(File home) throws Exception {
		return start(home, Map.of());
	}

	/**
	 * As start(home), but each command named in replies is answered with the code given for it and
	 * not carried out; a 125 to RETR is followed by the file's transfer and 226, as a 150 would be.
	 */
	public static FtpServer start(File home, Map<String, Integer> replies) throws Exception {
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(21);
		serverFactory.addListener("default", listener.createListener());
		PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
		// Clear-text encryption lets the stored PASSWORD constant match the password the client
		// sends as is.
		users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
		UserManager userManager = users.createUserManager();
		BaseUser user = new BaseUser();
		user.setName(USER);
		user.setPassword(PASSWORD);
		user.setHomeDirectory(home.getAbsolutePath());
		// Without WritePermission the server would refuse STOR, and the upload tests would fail.
		user.setAuthorities(List.of(new WritePermission()));
		userManager.save(user);
		serverFactory.setUserManager(userManager);
		serverFactory.setFtplets(new HashMap<>(Map.of("replies", new DefaultFtplet() {
			public FtpletResult beforeCommand(FtpSession session, FtpRequest request) throws FtpException, IOException {
				// Keys in replies must be upper case because the command is upper-cased before the
				// lookup. A command with no entry gets DEFAULT and is carried out by the server as
				// usual.
				Integer code = replies.get(request.getCommand().toUpperCase());
				if (code == null) return FtpletResult.DEFAULT;
				session.write(new DefaultFtpReply(code, "Reply " + code + " set by the test."));
				// A 125 alone would leave the client waiting, so for RETR the ftplet streams the
				// file from offset 0 itself, closes the data connection and sends 226, as the
				// server does after a 150.
				if (code == 125 && request.getCommand().equalsIgnoreCase("RETR")) {
					try (InputStream in = session.getFileSystemView().getFile(request.getArgument()).createInputStream(0)) {
						session.getDataConnection().openConnection().transferToClient(session, in);
					} catch (Exception e) {
						// Wrapped because beforeCommand may throw only FtpException or
						// IOException.
						throw new IOException(e);
					}
					session.getDataConnection().closeDataConnection();
					session.write(new DefaultFtpReply(226, "Transfer complete."));
				}
				// SKIP keeps the server from also running the command, so the client sees only the
				// reply set here and, for RETR with 125, the transfer.
				return FtpletResult.SKIP;
			}
		})));
		FtpServer server = serverFactory.createServer();
		server.start();
		return server;
	}
}
