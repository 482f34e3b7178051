/*
 * Drives the desktop chart window through its menus the way a user would. Each menu item is fired
 * with an ActionEvent, and each file dialog is swapped for one that returns a preset file without
 * showing. Both tests need a real display and are skipped when headless. The first checks the
 * startup chart and switching between chart types. The second loads a truncated serialized file
 * and saves to two unwritable targets, then checks that the chart stays in place and that each
 * failure is written to System.err.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.FileDialog;
import java.awt.GraphicsEnvironment;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TDGEngineAppTest {

	/**
	 * Fires the item's action listeners as a click would, with the label as the action command;
	 * dispatchEvent processes the event on the calling thread, so its effect can be asserted on
	 * the next line.
	 */
	static void choose(MenuItem item) {
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getLabel()));
	}

	@Test
	void startsWithTheDefaultChartAndTheChartTypesMenuSwitchesIt() {
		// Without a display the test is skipped rather than failed, because the window has to be
		// shown.
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
		TDGEngineApp app = new TDGEngineApp();
		try {
			app.show();
			assertEquals("Perspective for Java", app.getTitle());
			assertEquals(0, app.m_chart.getGraphType());
			// Forces the chart to be calculated before the Detectiv list is read; more than ten
			// entries shows that the default chart registered its objects.
			app.m_chart.calcIfNeeded();
			assertTrue(app.m_chart.getDetectiv().getDetList().size() > 10);
			// The three items set graph types 17, 57 and then 0 again, so each switch is seen as a
			// change from the type before it.
			choose(app.mi2DBar);
			assertEquals(17, app.m_chart.getGraphType());
			choose(app.miMultiPie);
			assertEquals(57, app.m_chart.getGraphType());
			choose(app.mi3DBar);
			assertEquals(0, app.m_chart.getGraphType());
		} finally {
			app.dispose();
		}
	}

	/** A file dialog that answers with a set file at once. */
	static FileDialog answer(TDGEngineApp app, File file) {
		// With show overridden to do nothing, the dialog returns at once holding the preset
		// directory and file, as if the user had picked them.
		FileDialog dialog = new FileDialog(app) {
			public void show() {
			}
		};
		// The directory is set ending in a separator, so appending the file name to it gives the
		// full path.
		dialog.setDirectory(file.getParent() + File.separator);
		dialog.setFile(file.getName());
		return dialog;
	}

	@Test
	void aFileThatCannotBeReadOrWrittenKeepsTheChartAndIsReported(@TempDir File dir) throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
		TDGEngineApp app = new TDGEngineApp();
		PrintStream err = System.err;
		ByteArrayOutputStream messages = new ByteArrayOutputStream();
		try {
			app.show();
			// A real save first produces bytes in the app's serialized format, which are then cut.
			File saved = new File(dir, "chart.ser");
			app.saveFileDialog = answer(app, saved);
			choose(app.miSerializeSave);
			byte[] bytes = Files.readAllBytes(saved.toPath());
			File cut = new File(dir, "cut.ser");
			try (FileOutputStream out = new FileOutputStream(cut)) {
				// Keeps only the first half of the bytes, so reading stops partway through an
				// object; a 1000-byte file becomes 500 bytes.
				out.write(bytes, 0, bytes.length / 2);
			}
			app.openFileDialog = answer(app, cut);
			choose(app.miSerializeLoad);
			// After the failed load, the previous chart must still exist and still be the window's
			// first component.
			assertTrue(app.m_chart != null && app.getComponent(0) == app.m_chart);
			// Changing the type still takes effect, so the kept chart still answers the menu.
			choose(app.mi2DBar);
			assertEquals(17, app.m_chart.getGraphType());

			// Captures System.err from here on; the finally block restores it so a failed
			// assertion cannot leave later tests writing into this buffer.
			System.setErr(new PrintStream(messages, true));
			// /dev/full opens for writing but fails each write with a no-space error, so the text
			// save fails while writing rather than when opening.
			app.saveFileDialog = answer(app, new File("/dev/full"));
			choose(app.miSaveAs);
			assertTrue(messages.toString().contains("IO error"), "text file save");
			// Cleared so the second check cannot pass on the message from the first failure.
			messages.reset();
			// A file under a directory that does not exist fails when it is opened, the other kind
			// of failure, this time for the serialized save.
			app.saveFileDialog = answer(app, new File(dir, "missing/chart.ser"));
			choose(app.miSerializeSave);
			assertTrue(messages.toString().contains("IO error"), "serialize");
		} finally {
			System.setErr(err);
			app.dispose();
		}
	}
}
