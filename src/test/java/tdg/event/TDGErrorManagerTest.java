package tdg.event;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.Perspective;

class TDGErrorManagerTest {

	@Test
	void errorsReachListenersAndTheConsoleWhenAsked() {
		Vector got = new Vector();
		TDGErrorManager.ErrorListener l = (src, code, msg, obj) -> got.addElement(code + " " + msg);
		TDGErrorManager.addErrorListener(l);
		Perspective p = new Perspective();
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			TDGErrorManager.notifyErrorListener(p, 3970, "quiet", null);
			p.setDisplaySystemConsoleMessages(true);
			TDGErrorManager.notifyErrorListener(p, 3971, "loud", null);
		} finally {
			System.setOut(out);
			TDGErrorManager.removeErrorListener(l);
			p.setDisplaySystemConsoleMessages(false);
		}
		TDGErrorManager.notifyErrorListener(p, 1, "after removal", null);
		assertEquals("[3970 quiet, 3971 loud]", got.toString());
		assertFalse(buf.toString().contains("quiet"));
		assertTrue(buf.toString().contains("3971: loud"));
	}
}
