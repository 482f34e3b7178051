/*
 * Checks the text chart file. A Perspective saves to a byte stream and a new one loads it back,
 * while hand-written name=value text loads with comment lines skipped and unknown lines passed to
 * the TDGErrorManager listeners. A load either starts from defaults or, with bMerge, changes only
 * the settings it names.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.draw.ColorObj;
import tdg.draw.ObjectString;
import tdg.draw.FillGradientObj;
import tdg.draw.IdentObj;
import tdg.event.TDGErrorManager;

class ChartTextFileTest {

	static void load(Perspective p, String text, boolean bMerge) throws Exception {
		// Encodes the text as UTF-8, the same charset toString uses on the saved output.
		p.load(new ByteArrayInputStream(text.getBytes("UTF-8")), bMerge);
	}

	@Test
	void savedChartLoadsBackIntoANewChart() throws Exception {
		Perspective p = new Perspective();
		p.setGraphType(57);
		p.setTitleString("Pies");
		p.setData(0, 0, 12.5);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		p.save(out);
		Perspective q = new Perspective();
		load(q, out.toString("UTF-8"), false);
		assertEquals(57, q.getGraphType());
		assertEquals("Pies", q.getTitleString());
		assertEquals(12.5, q.getDataAsDouble(0, 0));
		// Group label 2 was never set, yet it must still match after the round trip.
		assertEquals(p.getGroupLabel(2), q.getGroupLabel(2));
	}

	@Test
	void handWrittenFileLoadsAndUnknownLinesAreReported() throws Exception {
		Vector errors = new Vector();
		// The listener is registered statically on TDGErrorManager, so the finally block removes
		// it; otherwise it would keep collecting errors from later tests.
		TDGErrorManager.ErrorListener l = (source, code, msg, obj) -> errors.addElement(obj);
		TDGErrorManager.addErrorListener(l);
		try {
			Perspective p = new Perspective();
			// Only NoSuchSetting is reported, with the whole line as the error object; FontSize
			// takes an object ID and two more arguments in parentheses.
			load(p, "# a chart\nGraphType=17\nNoSuchSetting=3\nTitleString=Bars\nFontSize(5,-3,-3)=28\n", false);
			assertEquals(17, p.getGraphType());
			assertEquals("Bars", p.getTitleString());
			// The font size is read back under IdentObj(5), the first argument of the FontSize
			// line.
			assertEquals(28, p.getFontSize(new IdentObj(5)));
			assertEquals(1, errors.size());
			assertEquals("NoSuchSetting=3", errors.elementAt(0));
		} finally {
			TDGErrorManager.removeErrorListener(l);
		}
	}

	@Test
	void mergeChangesOnlyWhatTheFileNames() throws Exception {
		Perspective p = new Perspective();
		p.setGraphType(0);
		p.setLegendDisplay(false);
		// A merge load sets only the title; the graph type and legend keep the values set before
		// it.
		load(p, "TitleString=Merged\n", true);
		assertEquals("Merged", p.getTitleString());
		assertEquals(0, p.getGraphType());
		assertTrue(!p.getLegendDisplay());
		// A load without merge resets every setting it does not name: the title returns to "Chart
		// Title" and the legend is on again.
		load(p, "SubtitleString=Only this\n", false);
		assertEquals("Chart Title", p.getTitleString());
		assertTrue(p.getLegendDisplay());
	}

	/** The Z1 objects are named as the other axes' are. */
	@Test
	void z1ObjectsHaveTheirNames() {
		// The five Z1 axis part IDs follow kZ1Axis_LINE in order, so kZ1Axis_LINE + i maps to
		// names[i].
		assertEquals("getZ1Title", ObjClassID.getObjMethodName(ObjClassID.kZ1Title));
		String[] names = { "Z1AxisLine", "Z1Label", "Z1MajorGrid", "Z1MinorGrid", "Z1ZeroLine" };
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], ObjectString.objectName(ObjClassID.kZ1Axis_LINE + i));
		assertEquals("Z1 Major Grid", ObjectString.objectDescription(ObjClassID.kZ1MajorGrid));
	}

	@Test
	void labelsBeforeDataEscapesAndGradientsSurviveSaveAndLoad() throws Exception {
		Perspective p = new Perspective();
		// The series and group labels come before the data lines. In the file the title reads
		// C:\\new a\\\\nb; each doubled backslash loads as one, so the result C:\new a\\nb has no
		// newline even where a backslash precedes n.
		load(p, "SeriesLabel(0)=North\nGroupLabel(1)=Q2\nData(0,0)=1\nData(0,1)=2\nTitleString=C:\\\\new a\\\\\\\\nb\n", false);
		// A two-pin gradient on the chart background must come back from save and load equal to
		// the original.
		FillGradientObj g = new FillGradientObj(FillGradientObj.RIGHT);
		g.insertPin(0.0, new ColorObj(Color.red), new ColorObj(Color.red));
		g.insertPin(0.5, new ColorObj(Color.white), new ColorObj(Color.blue));
		IdentObj bg = new IdentObj(ObjClassID.kChartBackground);
		p.setAttribute(Attr.FILL_GRADIENT, bg, g);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		p.save(out);
		Perspective q = new Perspective();
		load(q, out.toString("UTF-8"), false);
		assertEquals("North", q.getSeriesLabel(0));
		assertEquals("Q2", q.getGroupLabel(1));
		assertEquals(2.0, q.getDataAsDouble(0, 1));
		assertEquals("C:\\new a\\\\nb", q.getTitleString());
		assertEquals(g, q.getFillGradient(bg));
	}
}
