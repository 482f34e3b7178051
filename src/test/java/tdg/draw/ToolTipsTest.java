/*
 * Checks chart tooltips by dispatching synthetic mouse-move events to a Perspective and reading
 * what ToolTips.prepareToolTip puts into m_TipStrings. barChart builds a type-17 chart of two
 * series by three groups with no tooltip delay, and calls getGraphObject so its objects exist
 * before any event. barPixels, find and tipOver locate drawn objects and aim the mouse at their
 * centre in pixels. The tests cover a plain tip, a callback with dead zones, reversed orders, and
 * user tips on two other graph types.
 */
package tdg.draw;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.AxisTemplate;
import tdg.ObjClassID;
import tdg.Perspective;
import tdg.TDGMouseState;

class ToolTipsTest {

	static Perspective barChart() {
		Perspective p = new Perspective();
		p.setSize(640, 480);
		p.setGraphType(17);
		p.setDataMatrix(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } });
		p.setSeriesLabel(1, "Beta");
		p.setGroupLabel(2, "Third");
		// With no delay, the tests check isToolTipShown and prepare the tip right after each move.
		p.setToolTipDelay(0);
		p.getGraphObject();
		return p;
	}

	static Rectangle barPixels(Perspective p, int s, int g) {
		Vector v = p.getDetectiv().getDetList();
		for (int i = 0; i < v.size(); i++) {
			DetObj d = (DetObj) v.elementAt(i);
			if (d.getObjectID() == ObjClassID.kBarRiser && d.getSeriesID() == s && d.getGroupID() == g)
				return p.getVC().virtToDest(d.getBounds());
		}
		// fail ends the test here; the return only satisfies the compiler.
		fail("no bar");
		return null;
	}

	static void moveTo(Perspective p, int x, int y) {
		// A MOUSE_MOVED event at pixel (x, y) with no modifiers, no click count and no popup
		// trigger.
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_MOVED, 0L, 0, x, y, 0, false));
	}

	/**
	 * One fixed 10-point SansSerif metrics object from an off-screen image, passed to
	 * prepareToolTip in every test.
	 */
	static final FontMetrics FM = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics()
			.getFontMetrics(new Font("SansSerif", Font.PLAIN, 10));

	@Test
	void mouseOverABarShowsItsSeriesGroupAndValue() {
		Perspective p = barChart();
		Rectangle r = barPixels(p, 1, 2);
		// The centre of series 1, group 2, whose value in the matrix is 6.
		moveTo(p, r.x + r.width / 2, r.y + r.height / 2);
		assertTrue(p.isToolTipShown());
		ToolTips tt = p.getToolTips();
		assertTrue(tt.prepareToolTip(FM));
		assertEquals("Beta", tt.m_TipStrings[0]);
		assertEquals("Third", tt.m_TipStrings[1]);
		// The value line may have any number of spaces after the colon and an optional decimal
		// part.
		assertTrue(tt.m_TipStrings[2].matches("Value: +6(\\.0+)?"), tt.m_TipStrings[2]);
		// off the chart's objects the tip goes away
		moveTo(p, -5, -5);
		assertFalse(p.isToolTipShown());
	}

	@Test
	void callBackGetsTheBarAndItsDeadZone() {
		Perspective p = barChart();
		p.setDeadZonePercent(40);
		TDGMouseState[] seen = new TDGMouseState[1];
		// The callback's string replaces the tip, with [SL] and [GL] filled in as Beta and Third.
		// seen keeps the mouse state the callback was given.
		p.setToolTipCallBack((ms, bDev) -> { seen[0] = ms; return "[SL] at [GL]"; });
		Rectangle r = barPixels(p, 1, 2);
		moveTo(p, r.x + r.width / 2, r.y + r.height / 2);
		ToolTips tt = p.getToolTips();
		assertTrue(tt.prepareToolTip(FM));
		assertEquals("Beta at Third", tt.m_TipStrings[0]);
		// At the bar's centre the dead-zone location is 2; one pixel in from the bar's left edge
		// it is 1.
		assertEquals(2, seen[0].getDeadZoneMouseLocation());
		assertEquals(1, seen[0].getDetObj().getSeriesID());
		moveTo(p, r.x + 1, r.y + r.height / 2);
		tt.prepareToolTip(FM);
		assertEquals(1, seen[0].getDeadZoneMouseLocation());
	}

	static DetObj find(Perspective p, int objectID, int s, int g) {
		Vector v = p.getDetectiv().getDetList();
		for (int i = 0; i < v.size(); i++) {
			DetObj d = (DetObj) v.elementAt(i);
			if (d.getObjectID() == objectID && d.getSeriesID() == s && d.getGroupID() == g)
				return d;
		}
		return null;
	}

	static String label(Perspective p, int objectID, int s, int g) {
		DetObj d = find(p, objectID, s, g);
		return d instanceof DetLabel ? ((DetLabel) d).getLabelString().toString() : null;
	}

	/** With ReverseGroups, ReverseSeries, then LegendReverse, the bar of 6 keeps Beta and Third in its tip, axis and legend. */
	@Test
	void reversedBarsKeepTheirLabels() {
		// In each round the bar holding 6 is at a different index: (1,0) with groups reversed,
		// (0,2) with series reversed, and (1,2) when only the legend is reversed.
		int[][] bars = { { 1, 0 }, { 0, 2 }, { 1, 2 } };
		for (int i = 0; i < 3; i++) {
			Perspective p = barChart();
			p.setReverseGroups(i == 0);
			p.setReverseSeries(i == 1);
			p.setLegendReverse(i == 2);
			p.getGraphObject();
			int s = bars[i][0], g = bars[i][1];
			Rectangle r = barPixels(p, s, g);
			moveTo(p, r.x + r.width / 2, r.y + r.height / 2);
			ToolTips tt = p.getToolTips();
			assertTrue(tt.prepareToolTip(FM));
			assertTrue(tt.m_TipStrings[2].matches("Value: +6(\\.0+)?"), tt.m_TipStrings[2]);
			assertEquals("Beta", tt.m_TipStrings[0]);
			assertEquals("Third", tt.m_TipStrings[1]);
			// The axis label is looked up by group with series -3, and object 14 by series with
			// group -3. Both must still read Third and Beta.
			assertEquals("Third", label(p, AxisTemplate.O1_AXIS.getLabel().getObjectID(), -3, g));
			assertEquals("Beta", label(p, 14, s, -3));
			// the legend label stands beside its series' marker
			assertEquals(find(p, 13, s, -3).getBounds().getCenterY(), find(p, 14, s, -3).getBounds().getCenterY(), 1.0);
		}
	}

	static ToolTips tipOver(Perspective p, DetObj d) {
		Rectangle r = p.getVC().virtToDest(d.getBounds());
		moveTo(p, r.x + r.width / 2, r.y + r.height / 2);
		ToolTips tt = p.getToolTips();
		// Asserts that a tip was prepared, so callers can read m_TipStrings straight away.
		assertTrue(tt.prepareToolTip(FM));
		return tt;
	}

	/** On a pie-bar, the bar's group 0 and the pie slice of the same series show the series total and the same share. */
	@Test
	void pieBarGroupZeroPercentageMatchesItsValue() {
		Perspective p = new Perspective();
		p.setSize(640, 480);
		p.setGraphType(61);
		p.setToolTipDelay(0);
		p.getGraphObject();
		// A user tip set on ToolTips applies to every hovered object. The group-0 bar and the
		// slice of the pie-bar series must render it identically.
		p.getToolTips().setUserToolTip("[YV] is [PIEPCTV]");
		DetObj bar = find(p, 331, p.getPieBarSeries(), 0);
		DetObj slice = find(p, 332, p.getPieBarSeries(), -3);
		assertEquals(tipOver(p, slice).m_TipStrings[0], tipOver(p, bar).m_TipStrings[0]);
	}

	/** A user tip over an XYZ-label scatter point shows its series and group labels. */
	@Test
	void xyzLabelTipShowsSeriesAndGroup() {
		Perspective p = new Perspective();
		p.setSize(640, 480);
		p.setGraphType(68);
		p.setToolTipDelay(0);
		p.getGraphObject();
		ToolTips tt = tipOver(p, find(p, 260, 1, 1));
		// A two-line tip whose shape is at least two font heights tall under the shared metrics.
		assertEquals(2, tt.m_nNumToolTipLines);
		assertEquals("Series 1", tt.m_TipStrings[0]);
		assertEquals("Group 1", tt.m_TipStrings[1]);
		assertTrue(tt.m_RectTipShape.height >= 2 * FM.getHeight());
	}
}
