/*
 * Tests for the scatter family. In these charts each data row is one series of consecutive X,Y
 * values: X,Y,Z for bubbles (type 67) and X,Y,label for type 65. Each test builds a Perspective
 * and reads the Detectiv drawing list by object class. It checks markers, data text, connecting
 * lines, quadrant lines and placement on the second axis. Values are also read back through
 * JChart_2D_Scat accessors.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetObj;

class JChart_2D_ScatTest {

	static Perspective chart(int nType, double[][] data) {
		Perspective p = new Perspective();
		p.setGraphType(nType);
		p.setDataMatrix(data);
		return p;
	}

	/**
	 * calcIfNeeded runs before the list is read, so the list follows changes made by setData or
	 * setters after the chart was built.
	 */
	static Vector objs(Perspective p, int nObj) {
		p.calcIfNeeded();
		Vector v = new Vector();
		for (Object o : p.getDetectiv().getDetList())
			if (((DetObj) o).getObjectID() == nObj)
				v.addElement(o);
		return v;
	}

	/**
	 * The group ID is the point's index within its series. Returns null when that point has no
	 * marker.
	 */
	static Point center(Perspective p, int s, int g) {
		for (Object o : objs(p, ObjClassID.kLineMarker)) {
			DetObj d = (DetObj) o;
			if (d.getSeriesID() == s && d.getGroupID() == g) {
				Rectangle r = d.getBounds();
				return new Point((int) r.getCenterX(), (int) r.getCenterY());
			}
		}
		return null;
	}

	@Test
	void scatterPutsAMarkerAtEachXY() {
		// series 0: (1,10) (3,30); series 1: (2,5) (4,40)
		Perspective p = chart(63, new double[][] { { 1, 10, 3, 30 }, { 2, 5, 4, 40 } });
		assertEquals(4, objs(p, ObjClassID.kLineMarker).size());
		assertTrue(p.getGraphObject() instanceof JChart_2D_Scat);
		// ordered along X and along Y (y up)
		assertTrue(center(p, 0, 0).x < center(p, 1, 0).x);
		assertTrue(center(p, 1, 0).x < center(p, 0, 1).x);
		assertTrue(center(p, 0, 1).x < center(p, 1, 1).x);
		assertTrue(center(p, 1, 0).y < center(p, 0, 0).y);
		assertTrue(center(p, 0, 1).y < center(p, 1, 1).y);
		JChart_2D_Scat c = (JChart_2D_Scat) p.getGraphObject();
		// Series 1, point 1 is the pair (4, 40).
		assertEquals(4.0, c.getXValue(1, 1));
		assertEquals(40.0, c.getYValue(1, 1));
	}

	@Test
	void missingValueLeavesThePointOut() {
		Perspective p = chart(63, new double[][] { { 1, 10, 3, 30 } });
		// Blanking column 3, the Y of point 1, drops that point. Reading its Y then throws, and so
		// does asking a Z value from a two-value scatter.
		p.setData(0, 3, "");
		assertEquals(1, objs(p, ObjClassID.kLineMarker).size());
		JChart_2D_Scat c = (JChart_2D_Scat) p.getGraphObject();
		assertThrows(AssertionException.class, () -> c.getYValue(0, 1));
		assertThrows(AssertionException.class, () -> c.getXYZ_ZValue(0, 0));
	}

	@Test
	void bubbleAreaFollowsZ() {
		// Z 4 and 16: the second bubble is twice as wide; the larger is drawn first
		Perspective p = chart(67, new double[][] { { 1, 10, 4, 3, 30, 16 } });
		Vector v = objs(p, ObjClassID.kLineMarker);
		assertEquals(2, v.size());
		// Element 0 is group 1, the Z = 16 bubble. Its width is sqrt(16 / 4) = 2 times the
		// other's, so area, not width, follows Z.
		Rectangle small = ((DetObj) v.elementAt(1)).getBounds();
		Rectangle big = ((DetObj) v.elementAt(0)).getBounds();
		assertEquals(1, ((DetObj) v.elementAt(0)).getGroupID());
		assertEquals(2.0, (double) big.width / small.width, 0.1);
	}

	@Test
	void labelTypesShowTheLabels() {
		// Type 65 reads triplets, and setData puts text into the third column of each point.
		Perspective p = chart(65, new double[][] { { 1, 10, 0, 3, 30, 0 } });
		p.setData(0, 2, "first");
		p.setData(0, 5, "second");
		Vector v = objs(p, ObjClassID.kDataText);
		assertEquals(2, v.size());
		assertEquals("second", ((DetLabel) v.elementAt(1)).getLabelString().toString());
		assertEquals("second", ((JChart_2D_Scat) p.getGraphObject()).getLabelValue(0, 1));
	}

	@Test
	void dataTextTemplateTakesTheValues() {
		Perspective p = chart(67, new double[][] { { 1, 10, 4 } });
		p.setDataTextDisplay(true);
		// One bubble point, with the template filled from its X, Y and Z into three
		// slash-separated fields.
		p.setDataTextTemplateBubble("[X]/[Y]/[Z]");
		Vector v = objs(p, ObjClassID.kDataText);
		assertEquals(1, v.size());
		assertEquals(3, ((DetLabel) v.elementAt(0)).getLabelString().toString().split("/").length);
	}

	@Test
	void connectedMarkersAndQuadrantLines() {
		// Three connected points give two segments. One X quadrant line and two Y lines give
		// three, and the first one is vertical, at the middle of the frame.
		Perspective p = chart(63, new double[][] { { 1, 10, 3, 30, 5, 20 } });
		p.setConnectScatterMarkers(true);
		p.setQuadrantLineCountX(1);
		p.setQuadrantLineCountY(2);
		assertEquals(2, objs(p, ObjClassID.kLineRiser).size());
		Vector q = objs(p, ObjClassID.kScatterQuadrantLine);
		assertEquals(3, q.size());
		DetLine vert = (DetLine) q.elementAt(0);
		assertEquals(vert.getBeginPoint().x, vert.getEndPoint().x);
		Rectangle f = p.getFrameRect(false);
		assertEquals(f.x + f.width / 2, vert.getBeginPoint().x, 1);
	}

	@Test
	void dualTypesPutAxisTwoSeriesOnY2() {
		// the same Y on different scales: series 1 goes by Y2
		Perspective p = chart(64, new double[][] { { 1, 10, 2, 20 }, { 1, 10, 2, 1000 } });
		p.setAxisAssignment(1, 1);
		assertEquals(4, objs(p, ObjClassID.kLineMarker).size());
		assertNotEquals(center(p, 0, 0).y, center(p, 1, 0).y);
		assertNotNull(((JChart_2D_Scat) p.getGraphObject()).m_Y2Axis);
	}
}
