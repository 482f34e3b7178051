/*
 * Tests for the 2D bar and line chart. Each test builds a Perspective from a graph type and a
 * small data matrix, then reads the DetObj list kept by its Detectiv, filtered by object class,
 * and checks series, groups and bounds. Bars are checked in clustered, stacked and percent
 * layouts, and lines in the three missing-data fill modes. A scatter chart is checked for its
 * linear fit line and its equation text; it reads the list directly, since the objs helper asserts
 * a JChart_2D_BLA.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetObj;
import tdg.draw.IdentObj;

class JChart_2D_BLATest {

	/**
	 * Rows of data are series and columns are groups. Labels G0, G1, … are set for each column of
	 * row 0, so every row is taken to be as long as the first.
	 */
	static Perspective chart(int nType, double[][] data) {
		Perspective p = new Perspective();
		p.setGraphType(nType);
		p.setDataMatrix(data);
		for (int g = 0; g < data[0].length; g++)
			p.setGroupLabel(g, "G" + g);
		return p;
	}

	/**
	 * Asserts that the graph object is a JChart_2D_BLA, then keeps every DetObj in the drawing
	 * list whose object class ID equals nObj, in list order.
	 */
	static Vector objs(Perspective p, int nObj) {
		JChart_Base c = p.getGraphObject();
		assertTrue(c instanceof JChart_2D_BLA);
		Vector v = new Vector();
		Vector all = p.getDetectiv().getDetList();
		for (int i = 0; i < all.size(); i++)
			if (((DetObj) all.elementAt(i)).getObjectID() == nObj)
				v.addElement(all.elementAt(i));
		return v;
	}

	/**
	 * Returns the bounds of the first bar riser with series s and group g. fail throws, so the
	 * final return is never reached.
	 */
	static Rectangle bar(Perspective p, int s, int g) {
		Vector v = objs(p, ObjClassID.kBarRiser);
		for (int i = 0; i < v.size(); i++) {
			DetObj d = (DetObj) v.elementAt(i);
			if (d.getSeriesID() == s && d.getGroupID() == g)
				return d.getBounds();
		}
		fail("no bar " + s + "," + g);
		return null;
	}

	/**
	 * Two series of three groups. Series 1 is four times series 0 in group 0 (4 against 1) and 2.5
	 * times in group 1 (5 against 2).
	 */
	static final double[][] DATA = { { 1, 2, 3 }, { 4, 5, 6 } };

	@Test
	void clusteredBarsStandSideBySideWithGroupLabelsAndAValueScale() {
		// Type 17 draws one riser per cell, 2 × 3 = 6.
		Perspective p = chart(17, DATA);
		assertEquals(6, objs(p, ObjClassID.kBarRiser).size());
		Rectangle a = bar(p, 0, 0), b = bar(p, 1, 0), c = bar(p, 0, 1);
		assertTrue(a.x + a.width <= b.x, "series side by side");
		assertTrue(b.x + b.width <= c.x, "groups in order");
		assertEquals(a.y, b.y, "common base");
		// Bars grow from one base in proportion to their values: 4 / 1 = 4, within 0.05.
		assertEquals(4.0, (double) b.height / a.height, 0.05);
		// The group labels go on the O1 axis, and value labels on the Y1 axis prove that a scale
		// is drawn.
		Vector o1 = objs(p, ObjClassID.kO1Label);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < o1.size(); i++)
			sb.append(((DetLabel) o1.elementAt(i)).getLabelString()).append(' ');
		assertTrue(sb.toString().contains("G0") && sb.toString().contains("G2"), sb.toString());
		assertFalse(objs(p, ObjClassID.kY1Label).isEmpty());
	}

	@Test
	void stackedBarsSitOnEachOther() {
		// In type 18, series 1 in group 1 starts where series 0 ends (within 2 units), and the
		// heights keep the ratio 5 / 2 = 2.5.
		Perspective p = chart(18, DATA);
		Rectangle a = bar(p, 0, 1), b = bar(p, 1, 1);
		assertEquals(a.x, b.x);
		assertEquals(a.y + a.height, b.y, 2);
		assertEquals(2.5, (double) b.height / a.height, 0.05);
	}

	@Test
	void percentBarsFillTheSameHeight() {
		// In type 23 every group's stack has the same total height. Series 0 in group 0 takes 1 /
		// (1 + 4) = 0.2 of it.
		Perspective p = chart(23, DATA);
		int h0 = bar(p, 0, 0).height + bar(p, 1, 0).height;
		int h2 = bar(p, 0, 2).height + bar(p, 1, 2).height;
		assertEquals(h0, h2, 2);
		assertEquals(0.2, (double) bar(p, 0, 0).height / h0, 0.01);
	}

	/**
	 * One line series of three points with the middle one missing; nFill picks the missing-data
	 * mode for type 41.
	 */
	static Perspective lineWithGap(int nFill) {
		Perspective p = chart(41, new double[][] { { 2, Double.NaN, 6 } });
		p.setFillMissingData(nFill);
		return p;
	}

	/**
	 * Gives the centre y of the marker for group g, or Integer.MIN_VALUE when no marker is drawn
	 * there.
	 */
	static int markerY(Perspective p, int g) {
		Vector v = objs(p, ObjClassID.kLineMarker);
		for (int i = 0; i < v.size(); i++) {
			DetObj d = (DetObj) v.elementAt(i);
			if (d.getGroupID() == g) {
				Rectangle r = d.getBounds();
				return r.y + r.height / 2;
			}
		}
		return Integer.MIN_VALUE;
	}

	@Test
	void missingPointIsAGapZeroOrInterpolated() {
		// In mode 0 both segments touch the gap, so no segment is drawn and group 1 has no marker.
		Perspective p = lineWithGap(0);
		assertEquals(0, objs(p, ObjClassID.kLineRiser).size());
		assertEquals(Integer.MIN_VALUE, markerY(p, 1));

		// Mode 1 draws the gap as zero. On a linear axis, 2 − 0 spans half of 6 − 2; the tolerance
		// of 30 absorbs rounding.
		p = lineWithGap(1);
		assertEquals(2, objs(p, ObjClassID.kLineRiser).size());
		int y0 = markerY(p, 0), y1 = markerY(p, 1), y2 = markerY(p, 2);
		assertTrue(y1 < y0 && y0 < y2);
		assertEquals(y0 - y1, (y2 - y0) / 2, 30, "zero lies as far below 2 as 6 lies above 2, halved");

		// Mode 2 puts the point between 2 and 6, and each missing-data segment becomes two line
		// risers.
		p = lineWithGap(2);
		y0 = markerY(p, 0); y1 = markerY(p, 1); y2 = markerY(p, 2);
		assertTrue(y0 < y1 && y1 < y2, "interpolated between its neighbours");
		assertEquals(2 * p.getNumMissingDataSegments(), objs(p, ObjClassID.kLineRiser).size(), "spline pieces");

		// Mode 0 applies again on the next layout, so the interpolated point from the earlier mode
		// is not kept.
		p.setFillMissingData(0);
		assertEquals(Integer.MIN_VALUE, markerY(p, 1), "the gap comes back");
	}

	@Test
	void scatterOnTwoXPlusOneGetsItsLinearFitLineAndEquation() {
		// Type 63 reads each row as X,Y pairs: (0,1), (1,3), (2,5) and (3,7), which all lie on y =
		// 2x + 1. The fit line of series 0 is turned on, drawn in six pieces, and its equation is
		// shown.
		Perspective p = new Perspective();
		p.setGraphType(63);
		p.setDataMatrix(new double[][] { { 0, 1, 1, 3, 2, 5, 3, 7 } });
		p.setAttribute(Attr.DISPLAY, new IdentObj(ObjClassID.kCurveFitLineRiser, 0), Boolean.TRUE);
		p.setCurveFitEquationDisplay(true);
		p.setCurveFitNumSegments(6);
		JChart_2D_Standard c = (JChart_2D_Standard) p.getGraphObject();
		Vector lines = new Vector(), eq = new Vector();
		Vector all = p.getDetectiv().getDetList();
		for (int i = 0; i < all.size(); i++) {
			DetObj d = (DetObj) all.elementAt(i);
			if (d.getObjectID() == ObjClassID.kCurveFitLineRiser) lines.addElement(d);
			if (d.getObjectID() == ObjClassID.kCurveFitEquationText) eq.addElement(d);
		}
		// The six pieces run from the fitted point at x = 0 (y = 1) to the one at x = 3 (y = 7),
		// compared through the axes' value-to-coordinate mapping within 2 units.
		assertEquals(6, lines.size());
		java.awt.Point b = ((DetLine) lines.firstElement()).getBeginPoint();
		java.awt.Point e = ((DetLine) lines.lastElement()).getEndPoint();
		assertEquals(c.m_X1Axis.getValueCoord(0), b.x, 2);
		assertEquals(c.m_Y1Axis.getValueCoord(1), b.y, 2);
		assertEquals(c.m_X1Axis.getValueCoord(3), e.x, 2);
		assertEquals(c.m_Y1Axis.getValueCoord(7), e.y, 2);
		assertEquals(1, eq.size());
		assertEquals("y = 2 * x + 1", ((DetLabel) eq.firstElement()).getLabelString().toString());
	}
}
