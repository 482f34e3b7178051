/*
 * Drives a bar chart through synthetic AWT mouse events sent with dispatchEvent, then checks the
 * resulting state. It covers band zoom and right-click zoom out on bars and on scatter value axes,
 * click selection, dragging the group scroller thumb, image map output, dead zones within a bar
 * and tool-tip callbacks. Virtual Detectiv bounds are turned into pixels through m_VC.virtToDest.
 * Bars are read with PerspectiveTest.drawn, whose order gives the group strings asserted, such as
 * 012345.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.draw.DetObj;
import tdg.draw.IdentObj;

class MouseWorkTest {

	/**
	 * Fixes the size at 640 × 480 and draws clustered bars (type 17). getGraphObject lays the
	 * chart out before any event is sent.
	 */
	static Perspective bars(double[][] data) {
		Perspective p = new Perspective();
		p.setSize(640, 480);
		p.setGraphType(17);
		p.setDataMatrix(data);
		p.getGraphObject();
		return p;
	}

	static final double[][] SIX = { { 1, 2, 3, 4, 5, 6 } };

	/**
	 * Converts virtual bounds into the destination pixels that mouse events use.
	 */
	static Rectangle pixels(Perspective p, DetObj d) {
		return p.m_VC.virtToDest(d.getBounds());
	}

	/**
	 * Sends one event with a click count of 1, no popup trigger and no modifiers.
	 */
	static void mouse(Perspective p, int id, int x, int y, int button) {
		p.dispatchEvent(new MouseEvent(p, id, 0L, 0, x, y, 1, false, button));
	}

	/**
	 * Press, a single drag and a release: the band spans from (x1,y1) to (x2,y2).
	 */
	static void drag(Perspective p, int x1, int y1, int x2, int y2) {
		mouse(p, MouseEvent.MOUSE_PRESSED, x1, y1, MouseEvent.BUTTON1);
		mouse(p, MouseEvent.MOUSE_DRAGGED, x2, y2, MouseEvent.BUTTON1);
		mouse(p, MouseEvent.MOUSE_RELEASED, x2, y2, MouseEvent.BUTTON1);
	}

	// the i-th bar drawn, in pixels
	static Rectangle bar(Perspective p, int i) {
		return pixels(p, (DetObj) PerspectiveTest.drawn(p, ObjClassID.kBarRiser).elementAt(i));
	}

	// the groups of the bars drawn, in order
	static String groups(Perspective p) {
		Vector v = PerspectiveTest.drawn(p, ObjClassID.kBarRiser);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < v.size(); i++)
			sb.append(((DetObj) v.elementAt(i)).getGroupID());
		return sb.toString();
	}

	@Test
	void dragOverPartOfTheFrameZoomsInAndZoomOutRestores() {
		Perspective p = bars(SIX);
		assertEquals("012345", groups(p));
		Rectangle f = p.getFrameRectDest();
		// The band runs from the frame's left edge to just short of its middle, 10 pixels inside
		// top and bottom. It covers the first three of six groups.
		mouse(p, MouseEvent.MOUSE_PRESSED, f.x + 2, f.y + 10, MouseEvent.BUTTON1);
		mouse(p, MouseEvent.MOUSE_DRAGGED, f.x + f.width / 2 - 2, f.y + f.height - 10, MouseEvent.BUTTON1);
		mouse(p, MouseEvent.MOUSE_RELEASED, f.x + f.width / 2 - 2, f.y + f.height - 10, MouseEvent.BUTTON1);
		assertEquals("012", groups(p));
		assertTrue(p.isZoomingArmed());
		assertEquals(3, p.getZoomList().getZoomState().m_nViewableGroups);
		// at 100% the zoom out area is the frame: back to the previous view
		p.setZoomPercentage(100);
		// A right click (BUTTON3) zooms out. Afterwards getViewableGroups is 0 and zooming is no
		// longer armed.
		mouse(p, MouseEvent.MOUSE_CLICKED, f.x + f.width / 2, f.y + f.height / 2, MouseEvent.BUTTON3);
		assertEquals("012345", groups(p));
		assertFalse(p.isZoomingArmed());
		assertEquals(0, p.getViewableGroups());
	}

	@Test
	void clickSelectsTheBarWhenSelectionIsEnabled() {
		Perspective p = bars(SIX);
		// With a single series, the fifth bar drawn is group 4.
		DetObj bar = (DetObj) PerspectiveTest.drawn(p, ObjClassID.kBarRiser).elementAt(4);
		Rectangle r = pixels(p, bar);
		mouse(p, MouseEvent.MOUSE_CLICKED, r.x + r.width / 2, r.y + r.height / 2, MouseEvent.BUTTON1);
		SelectionObj sel = p.getSelectionObj();
		assertNotNull(sel);
		assertEquals(ObjClassID.kBarRiser, sel.getElementObjectID());
		assertEquals(4, sel.getElementGroupID());
		// When selection is disabled, a click leaves the very same selection object in place.
		p.setSelectionEnable(false);
		mouse(p, MouseEvent.MOUSE_CLICKED, 1, 1, MouseEvent.BUTTON1);
		assertSame(sel, p.getSelectionObj());
	}

	@Test
	void draggingTheGroupScrollerThumbScrollsTheGroups() {
		Perspective p = bars(SIX);
		// No thumb is drawn while all groups fit. With 2 of 6 groups viewable, the thumb is 2 / 6
		// of the track.
		assertTrue(PerspectiveTest.drawn(p, ObjClassID.kGroupScrollerThumb).isEmpty());
		p.setViewableGroups(2);
		assertEquals("01", groups(p));
		assertTrue(p.isGroupScrollerPresent());
		Rectangle track = pixels(p, (DetObj) PerspectiveTest.drawn(p, ObjClassID.kGroupScroller).elementAt(0));
		Rectangle thumb = pixels(p, (DetObj) PerspectiveTest.drawn(p, ObjClassID.kGroupScrollerThumb).elementAt(0));
		assertEquals(track.width / 3, thumb.width, 2);
		int x = thumb.x + thumb.width / 2, y = thumb.y + thumb.height / 2;
		mouse(p, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON1);
		// half the free track: offset 2 of 0..4
		mouse(p, MouseEvent.MOUSE_DRAGGED, x + (track.width - thumb.width) / 2, y, MouseEvent.BUTTON1);
		mouse(p, MouseEvent.MOUSE_RELEASED, x + (track.width - thumb.width) / 2, y, MouseEvent.BUTTON1);
		assertEquals(2, p.getScrollOffsetGroup());
		assertEquals("23", groups(p));
		thumb = pixels(p, (DetObj) PerspectiveTest.drawn(p, ObjClassID.kGroupScrollerThumb).elementAt(0));
		// At offset 2 of 4, the thumb's left edge sits half the free track from the track's start.
		assertEquals(track.x + (track.width - thumb.width) / 2, thumb.x, 2);
		// horizontal bars run from the bottom up, and so does their scroller
		p.setGraphType(24);
		p.setScrollOffsetGroup(0);
		track = pixels(p, (DetObj) PerspectiveTest.drawn(p, ObjClassID.kGroupScroller).elementAt(0));
		thumb = pixels(p, (DetObj) PerspectiveTest.drawn(p, ObjClassID.kGroupScrollerThumb).elementAt(0));
		// For horizontal bars at offset 0 the thumb rests at the bottom of the track. Dragging it
		// up by half the free track gives offset 2 again.
		assertEquals(track.y + track.height, thumb.y + thumb.height, 2);
		x = thumb.x + thumb.width / 2;
		y = thumb.y + thumb.height / 2;
		mouse(p, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON1);
		mouse(p, MouseEvent.MOUSE_DRAGGED, x, y - (track.height - thumb.height) / 2, MouseEvent.BUTTON1);
		mouse(p, MouseEvent.MOUSE_RELEASED, x, y - (track.height - thumb.height) / 2, MouseEvent.BUTTON1);
		assertEquals(2, p.getScrollOffsetGroup());
	}

	@Test
	void imageMapHasAnAreaForEachObjectGivenAUrl() {
		Perspective p = bars(new double[][] { { 1, 2, 3 }, { 4, 5, 6 } });
		// The second URL has group −3. Four areas are expected: the one bar (0,1) plus the three
		// bars of series 1.
		p.setURL(new IdentObj(ObjClassID.kBarRiser, 0, 1), "a.html?x=1&y=2");
		p.setURL(new IdentObj(ObjClassID.kBarRiser, 1, -3), "b.html");
		p.getGraphObject();
		TDGImageMap tim = p.getImageMap().copyToTDGImageMap();
		assertEquals(4, tim.vectPolyCoordsHRef.size());
		// last drawn first: the bars of series 1, then bar (0,1)
		TDGPolyCoordsHRef a = (TDGPolyCoordsHRef) tim.vectPolyCoordsHRef.elementAt(3);
		assertEquals("a.html?x=1&y=2", a.strHRef);
		Rectangle r = null;
		for (int i = 0; i < 6; i++) {
			DetObj d = (DetObj) PerspectiveTest.drawn(p, ObjClassID.kBarRiser).elementAt(i);
			if (d.getSeriesID() == 0 && d.getGroupID() == 1)
				r = pixels(p, d);
		}
		// Area coordinates start at the bar's left x and its pixel bottom edge.
		assertTrue(a.strPolyCoords.startsWith(r.x + "," + (r.y + r.height) + ","), a.strPolyCoords);
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		// The HTML has one polygon AREA per URL, '&' escaped as '&amp;' inside HREF, and a closing
		// default NOHREF area.
		p.getImageMap().sendToStream(pw, "chart", "/", false);
		pw.flush();
		String s = sw.toString();
		assertEquals(4, s.split("<AREA SHAPE=POLYGON").length - 1);
		assertTrue(s.contains("HREF=\"a.html?x=1&amp;y=2\""));
		assertTrue(s.contains("<AREA SHAPE=default NOHREF>"));
	}

	@Test
	void deadZoneOfAHorizontalBarIsNoneAboveIt() {
		Perspective p = bars(SIX);
		p.setGraphType(24);
		DetObj bar = (DetObj) PerspectiveTest.drawn(p, ObjClassID.kBarRiser).elementAt(2);
		Rectangle r = pixels(p, bar);
		// For the third horizontal bar with a 20 percent dead zone, points above it, near its top,
		// in its middle and near its bottom give locations 0, 1, 2 and 3.
		TDGDeadZone dz = new TDGDeadZone(p.getDetectiv(), p.m_VC);
		int[] ys = { r.y - 2, r.y + 1, r.y + r.height / 2, r.y + r.height - 1 };
		int[] expected = { 0, 1, 2, 3 };
		for (int i = 0; i < ys.length; i++) {
			MouseEvent me = new MouseEvent(p, MouseEvent.MOUSE_MOVED, 0L, 0, r.x + 1, ys[i], 0, false);
			assertEquals(expected[i], dz.findDeadZoneMouseState(p.getJGraphType(), me, bar, 20)
					.getDeadZoneMouseLocation(), "y " + ys[i]);
		}
	}

	@Test
	void selectionIsFoundAgainAfterANewCalc() {
		Perspective p = bars(SIX);
		Rectangle r = bar(p, 2);
		// Clicks inside the third bar. After its value changes to 6 and the chart is rebuilt, the
		// selection's bounds are those of the new bar.
		mouse(p, MouseEvent.MOUSE_CLICKED, r.x + 2, r.y + r.height - 2, MouseEvent.BUTTON1);
		p.setData(0, 2, 6);
		p.getGraphObject();
		assertEquals(bar(p, 2), p.m_VC.virtToDest(p.getSelectionObj().getElementBounds()));
		// After a switch to type 57 the selection is cleared.
		p.setGraphType(57);
		p.getGraphObject();
		assertNull(p.getSelectionObj());
	}

	@Test
	void bandOverHorizontalBarsZoomsToTheGroupsUnderIt() {
		Perspective p = bars(SIX);
		p.setGraphType(24);
		// Horizontal bars run bottom up, so group 3 sits above group 1 in pixels. The band reaches
		// from just above group 3's middle to just below group 1's middle, covering groups 1 to 3.
		Rectangle g1 = bar(p, 1), g3 = bar(p, 3);
		drag(p, g1.x + 2, g3.y + g3.height / 2 - 5, g1.x + 40, g1.y + g1.height / 2 + 5);
		assertEquals("123", groups(p));
	}

	// the X1 and Y1 scales of a scatter chart
	static String scales(Perspective p) {
		JChart_2D_Standard c = (JChart_2D_Standard) p.getGraphObject();
		return c.m_X1Axis.getMinValue() + ".." + c.m_X1Axis.getMaxValue() + " " + c.m_Y1Axis.getMinValue() + ".."
				+ c.m_Y1Axis.getMaxValue();
	}

	@Test
	void dragOnScatterZoomsTheValueAxesAndZoomOutStepsBack() {
		// A scatter chart (type 63) with no data matrix set; full records its starting scales.
		Perspective p = new Perspective();
		p.setSize(640, 480);
		p.setGraphType(63);
		String full = scales(p);
		for (int i = 0; i < 2; i++) {
			// a band over lo..hi on both axes
			double lo = 21.5 + 5 * i, hi = 38.5 - 5 * i;
			JChart_2D_Standard c = (JChart_2D_Standard) p.getGraphObject();
			drag(p, p.m_VC.virtToDestX((int) c.m_X1Axis.getValueCoord(lo)), p.m_VC.virtToDestY((int) c.m_Y1Axis.getValueCoord(hi)),
					p.m_VC.virtToDestX((int) c.m_X1Axis.getValueCoord(hi)), p.m_VC.virtToDestY((int) c.m_Y1Axis.getValueCoord(lo)));
		}
		assertEquals("26.0..34.0 26.0..34.0", scales(p));
		Rectangle f = p.getFrameRectDest();
		// Each right click steps back one zoom: first to the 20..40 view of the first band, then
		// to the full scales.
		mouse(p, MouseEvent.MOUSE_CLICKED, f.x + f.width / 2, f.y + f.height / 2, MouseEvent.BUTTON3);
		assertEquals("20.0..40.0 20.0..40.0", scales(p));
		mouse(p, MouseEvent.MOUSE_CLICKED, f.x + f.width / 2, f.y + f.height / 2, MouseEvent.BUTTON3);
		assertEquals(full, scales(p));
		assertFalse(p.isZoomingArmed());
	}

	@Test
	void zoomOutWidensTheViewByTheZoomPercentage() {
		// Twelve groups valued 1 to 12.
		double[][] data = new double[1][12];
		for (int i = 0; i < 12; i++)
			data[0][i] = i + 1;
		Perspective p = bars(data);
		Rectangle f = p.getFrameRectDest();
		int y1 = f.y + 10, y2 = f.y + f.height - 10;
		// The first drag keeps groups 2 to 7. The second covers the bars drawn at positions 2 and
		// 3 of that view, which are groups 4 and 5.
		drag(p, bar(p, 2).x - 5, y1, bar(p, 7).x + bar(p, 7).width + 5, y2);
		drag(p, bar(p, 2).x - 5, y1, bar(p, 3).x + bar(p, 3).width + 5, y2);
		assertEquals("45", groups(p));
		// At 50 percent the zoom out widens two groups to four, one more on each side: 3456.
		p.setZoomPercentage(50);
		mouse(p, MouseEvent.MOUSE_CLICKED, f.x + f.width / 2, f.y + f.height / 2, MouseEvent.BUTTON3);
		assertEquals("3456", groups(p));
	}

	@Test
	void slidingWithinABarAsksTheCallBackForEachDeadZone() {
		// No tool-tip delay, and a 40 percent dead zone. The callback records the dead-zone
		// location it is given.
		Perspective p = bars(SIX);
		p.setToolTipDelay(0);
		p.setDeadZonePercent(40);
		Rectangle r = bar(p, 3);
		final int[] zone = new int[1];
		p.setToolTipCallBack(new ToolTipCallBack() {
			public String getDynamicToolTip(TDGMouseState ms, boolean bDeveloperMode) {
				zone[0] = ms.getDeadZoneMouseLocation();
				return "tip";
			}
		});
		java.awt.Graphics g = new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();
		// Moves to the left edge, the centre and the right edge of the fourth bar at mid height,
		// and paints after each move. The locations found are 1, 2 and 3.
		int[] xs = { r.x + 1, r.x + r.width / 2, r.x + r.width - 1 };
		for (int i = 0; i < 3; i++) {
			mouse(p, MouseEvent.MOUSE_MOVED, xs[i], r.y + r.height / 2, 0);
			p.paint(g);
			assertEquals(i + 1, zone[0]);
		}
	}
}
