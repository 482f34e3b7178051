/*
 * Checks that an error sent through TDGErrorManager reaches standard output, as "code: message",
 * only once the Perspective's console-message flag is on, by capturing System.out in a buffer.
 */
package tdg.event;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import tdg.Perspective;

class TDGErrorManagerTest {

	@Test
	void errorsReachTheConsoleOnlyWhenAsked() {
		Perspective p = new Perspective();
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			TDGErrorManager.notifyErrorListener(p, 3970, "quiet", null);
			p.setDisplaySystemConsoleMessages(true);
			TDGErrorManager.notifyErrorListener(p, 3971, "loud", null);
		} finally {
			// Restored in finally so a failing call cannot leave later tests writing into the
			// buffer or with the flag still on.
			System.setOut(out);
			p.setDisplaySystemConsoleMessages(false);
		}
		assertFalse(buf.toString().contains("quiet"));
		assertTrue(buf.toString().contains("3971: loud"));
	}
}
