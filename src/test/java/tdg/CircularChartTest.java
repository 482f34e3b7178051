/*
 * Draws polar charts (types 71 and 72) and radar charts (types 73 and 74) through the
 * JChart_2D_ScatTest helpers and checks the objects drawn. It checks the round frame, markers at
 * their distance and degree, Y2 labels right of centre, radar polygons and line risers, and the
 * labels taken from a format with labels.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.draw.DetObj;
import tdg.draw.DetOval;
import tdg.draw.DetPolygon;

class CircularChartTest {

	static Vector objs(Perspective p, int nObj) {
		return JChart_2D_ScatTest.objs(p, nObj);
	}

	static Rectangle frameCircle(Perspective p) {
		// The frame must be a single oval; its virtual bounds give the centre and radii that the
		// other checks measure against.
		Vector v = objs(p, ObjClassID.kFrame);
		assertEquals(1, v.size());
		assertTrue(v.elementAt(0) instanceof DetOval);
		return ((DetObj) v.elementAt(0)).getBounds();
	}

	@Test
	void polarMarkersSitInTheRoundFrame() {
		// both items of a point alike, so their order does not matter: the largest lies on the circle
		Perspective p = JChart_2D_ScatTest.chart(71, new double[][] { { 10, 10, 20, 20 }, { 40, 40, 30, 30 } });
		// Fixing Y1 to 0..40 puts distance 40 on the circle and distance 10 a quarter of the way
		// out.
		p.setY1ScaleMinAuto(false);
		p.setY1ScaleMaxAuto(false);
		p.setY1ScaleMin(0);
		p.setY1ScaleMax(40);
		Rectangle circle = frameCircle(p);
		assertEquals(4, objs(p, ObjClassID.kLineMarker).size());
		Point c = new Point((int) circle.getCenterX(), (int) circle.getCenterY());
		Point far = JChart_2D_ScatTest.center(p, 1, 0);
		Point near = JChart_2D_ScatTest.center(p, 0, 0);
		// Offsets are scaled by the half width and half height separately, so the check holds even
		// where the circle is oval in virtual units; 1.0 is on the circle and 0.25 a quarter of
		// the way out.
		assertEquals(1.0, Math.hypot((far.x - c.x) * 2.0 / circle.width, (far.y - c.y) * 2.0 / circle.height), 0.02);
		assertEquals(0.25, Math.hypot((near.x - c.x) * 2.0 / circle.width, (near.y - c.y) * 2.0 / circle.height), 0.02);
		// round on the screen
		Rectangle d = p.getVC().virtToDest(circle);
		assertEquals(d.width, d.height, 2);
	}

	@Test
	void polarPointsSitAtTheirDistanceAndDegree() {
		// distance, degree; the distance scale 0..100 runs from the centre to the circle
		double[] dist = { 50, 100, 100, 100, 100 }, deg = { 90, 180, 0, 270, 45 };
		for (int type = 71; type <= 72; type++) {
			// Each point is a pair of distance and degree; the automatic distance scale of 0..100
			// puts 100 on the circle.
			Perspective p = JChart_2D_ScatTest.chart(type, new double[][] { { 50, 90, 100, 180, 100, 0, 100, 270, 100, 45 } });
			Rectangle c = p.getVC().virtToDest(frameCircle(p));
			for (int g = 0; g < 5; g++) {
				Point pt = p.getVC().virtToDest(JChart_2D_ScatTest.center(p, 0, g));
				// For example, at 90 degrees and distance 50, r is a quarter of the pixel width,
				// so the x offset is r and the y offset 0; device y grows downward, hence -r cos
				// a.
				double a = Math.toRadians(deg[g]), r = c.width / 2.0 * dist[g] / 100;
				// degrees clockwise from the top, in pixels
				assertEquals(r * Math.sin(a), pt.x - c.getCenterX(), 2.5);
				assertEquals(-r * Math.cos(a), pt.y - c.getCenterY(), 2.5);
			}
		}
	}

	@Test
	void dualPolarPutsY2LabelsRightOfTheTopSpoke() {
		Perspective p = JChart_2D_ScatTest.chart(72, new double[][] { { 10, 10, 20, 20 }, { 40, 40, 30, 30 } });
		// Series 1 is moved to the Y2 axis, so both axes get labels.
		p.setAxisAssignment(1, 1);
		double cx = frameCircle(p).getCenterX();
		Vector y1 = objs(p, AxisTemplate.Y1_AXIS.getLabel().getObjectID());
		Vector y2 = objs(p, AxisTemplate.Y2_AXIS.getLabel().getObjectID());
		assertFalse(y1.isEmpty() || y2.isEmpty());
		for (Object o : y1)
			assertTrue(((DetObj) o).getBounds().getMaxX() <= cx);
		for (Object o : y2)
			assertTrue(((DetObj) o).getBounds().getMinX() >= cx);
	}

	@Test
	void radarAreaIsOnePolygonPerSeries() {
		Perspective p = JChart_2D_ScatTest.chart(74, new double[][] { { 5, 6, 7, 8 }, { 2, 3, 4, 5 } });
		frameCircle(p);
		// One area polygon per series, so two series give two.
		Vector v = objs(p, ObjClassID.kAreaRiser);
		assertEquals(2, v.size());
		// The polygon is taken in device coordinates through the chart's VC.
		Polygon poly = ((DetPolygon) v.elementAt(0)).getShape(p.getVC());
		assertEquals(5, poly.npoints);	// closed back to the first group
	}

	@Test
	void radarLineClosesTheLoop() {
		Perspective p = JChart_2D_ScatTest.chart(73, new double[][] { { 5, 6, 7, 8 } });
		// With markers connected, one series of four groups gives four markers and four line
		// risers, so the last riser joins the fourth group back to the first.
		p.setConnectLineMarkers(true);
		assertEquals(4, objs(p, ObjClassID.kLineMarker).size());
		assertEquals(4, objs(p, ObjClassID.kLineRiser).size());
	}

	@Test
	void polarPointsKeepTheLabelsOfAFormatWithLabels() {
		// distance, degree, label of two points
		Perspective p = JChart_2D_ScatTest.chart(71, new double[][] { { 50, 90, 7, 100, 180, 8 } });
		p.calcIfNeeded();
		JChart_2D_Circular c = (JChart_2D_Circular) p.getGraphObject();
		// Recalculates with a DF_XY_LBL Access in place of the chart's own, so m_DataLabel is
		// filled from the label item; the third value of each point, 7 and 8, is that label.
		c.m_Access = p.createAccess(DataFormat.DF_XY_LBL);
		c.calcDataAbsolute();
		assertEquals(c.m_Access.getDataAsString(0, 1, DataItem.DI_XY_LBL_LBL), c.m_DataLabel[0][1]);
		// The non-null check keeps the equality above from passing with both sides null.
		assertNotNull(c.m_DataLabel[0][1]);
	}
}
