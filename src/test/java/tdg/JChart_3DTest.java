/*
 * Tests of 3D chart types 0 to 14. Each test builds a Perspective and casts its graph object to
 * JChart_3D. It then inspects the face list m_objectList, the Detectiv drawing list, and cube
 * points mapped through transformPoint3d and then projectPoint3d. Checks cover far-to-near face
 * order and how the Detectiv matches it, the viewing direction, perspective against isometric
 * projection and zoom, a distinct shape for each type, surface risers, and group label placement
 * under an O1 title.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Polygon;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.draw.DetLabel;
import tdg.draw.DetObj;
import tdg.draw.DetPolygon;
import tdg.model3d.Model3DFlatFace;
import tdg.model3d.Model3DSurface;
import tdg.model3d.Point3d;

/**
 * The 3D charts (types 0-14) as a Perspective draws them for a small data set.
 */
class JChart_3DTest
{
	private static Perspective chart(int type, double[][] data)
	{
		Perspective p = new Perspective();
		p.setGraphType(type);
		p.setDataMatrix(data);
		return p;
	}

	/**
	 * The result of transformPoint3d is not used, so its work reaches projectPoint3d only through
	 * p.
	 */
	private static Point project(JChart_3D c, double x, double y, double z)
	{
		Point3d p = new Point3d(x, y, z);
		c.transformPoint3d(p);
		return c.projectPoint3d(p);
	}

	@Test
	void barsAreRegisteredFarToNearWithTheirLabels()
	{
		Perspective p = chart(0, new double[][] { { 10, 20, 30 }, { 40, 50, 60 } });
		JChart_3D c = (JChart_3D)p.getGraphObject();

		// 6 bars, each showing its top, front and right face to the default viewer
		Vector faces = c.m_objectList;
		// 6 bars × 3 visible faces = 18. Distances never increase along the list, so the farthest
		// faces are painted first.
		assertEquals(18, faces.size());
		for (int i = 1; i < faces.size(); i++)
			assertTrue(((Model3DFlatFace)faces.elementAt(i - 1)).getDistance() >= ((Model3DFlatFace)faces.elementAt(i)).getDistance());

		// the Detectiv holds the same faces in the same order, and one label per series and group
		Vector det = p.getDetectiv().getDetList();
		// The k-th cube riser face in the Detectiv must have the same bounds as the k-th face
		// polygon. Series labels sit on O2 (2 of them) and group labels on O1 (3 of them).
		int face = 0, seriesLabels = 0, groupLabels = 0;
		for (int i = 0; i < det.size(); i++)
		{
			DetObj d = (DetObj)det.elementAt(i);
			if (d instanceof DetPolygon && d.getObjectID() == ObjClassID.kCubeRiserFace)
				assertEquals(((Model3DFlatFace)faces.elementAt(face++)).getPolygon().getBounds(), d.getBounds());
			if (d instanceof DetLabel && d.getObjectID() == AxisTemplate.O2_AXIS.getLabel().getObjectID())
				seriesLabels++;
			if (d instanceof DetLabel && d.getObjectID() == AxisTemplate.O1_AXIS.getLabel().getObjectID())
				groupLabels++;
		}
		assertEquals(18, face);
		assertEquals(2, seriesLabels);
		assertEquals(3, groupLabels);
	}

	@Test
	void theCubeIsSeenFromTheFrontAboveAndFitsTheFrame()
	{
		Perspective p = chart(0, new double[][] { { 10, 20, 30 }, { 40, 50, 60 } });
		JChart_3D c = (JChart_3D)p.getGraphObject();
		// Floor corners of the cube: (0,0,0) is the back, (size.x,0,size.z) the front, and the
		// other two are the left and right corners.
		Point3d size = c.getCubeSize();
		Point back = project(c, 0, 0, 0);
		Point front = project(c, size.x, 0, size.z);
		Point left = project(c, 0, 0, size.z);
		Point right = project(c, size.x, 0, 0);
		// VC has y up: the near floor corner is lower, the left wall on the left
		assertTrue(front.y < back.y);
		assertTrue(left.x < right.x);
		assertTrue(p.getFrameRect(false).contains(project(c, size.x, size.y, size.z)));
		// perspective: the near top edge looks longer than the far one
		Point nearA = project(c, 0, size.y, size.z), nearB = project(c, size.x, size.y, size.z);
		// far is the floor edge at z = 0, and near is the top edge at z = size.z.
		int far = right.x - back.x, near = nearB.x - nearA.x;
		assertTrue(near > far);

		// isometric: parallel edges keep their length; zoom 2 doubles the picture
		p.setCubeIsometricProjection(true);
		// The graph object is fetched again after each setter, so c is the chart built with the
		// new projection.
		c = (JChart_3D)p.getGraphObject();
		Point a = project(c, 0, 0, 0), b = project(c, size.x, 0, 0);
		Point a2 = project(c, 0, size.y, size.z), b2 = project(c, size.x, size.y, size.z);
		// A floor edge at the back and a top edge at the front have the same screen vector, within
		// 1 pixel.
		assertEquals(b.x - a.x, b2.x - a2.x, 1);
		assertEquals(b.y - a.y, b2.y - a2.y, 1);
		p.setCubeZoomFactor(2.0);
		c = (JChart_3D)p.getGraphObject();
		Point a3 = project(c, 0, 0, 0), b3 = project(c, size.x, 0, 0);
		// With a zoom of 2 the same floor edge spans twice the width, within 2 pixels.
		assertEquals(2.0 * (b.x - a.x), b3.x - a3.x, 2);
	}

	/**
	 * Builds one string for each face in list order: the vertex count, plus 'r' and the riser
	 * count for surfaces. It then adds the bounding box of all polygons, so two types match only
	 * if their face structure and extent both coincide.
	 */
	private static String signature(JChart_3D c)
	{
		int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < c.m_objectList.size(); i++)
		{
			Object face = c.m_objectList.elementAt(i);
			Polygon poly = ((Model3DFlatFace)face).getPolygon();
			sb.append(poly.npoints);
			if (face instanceof Model3DSurface)
				sb.append('r').append(((Model3DSurface)face).getNumRisers());
			for (int k = 0; k < poly.npoints; k++)
			{
				minX = Math.min(minX, poly.xpoints[k]);
				maxX = Math.max(maxX, poly.xpoints[k]);
				minY = Math.min(minY, poly.ypoints[k]);
				maxY = Math.max(maxY, poly.ypoints[k]);
			}
		}
		return sb + " " + minX + "," + minY + "," + maxX + "," + maxY;
	}

	@Test
	void eachTypeDrawsItsOwnShape()
	{
		double[][] data = { { 10, 20, 30 }, { 40, 50, 60 }, { 25, 15, 35 } };
		Set shapes = new HashSet();
		for (int type = 0; type <= 14; type++)
		{
			JChart_3D c = (JChart_3D)chart(type, data).getGraphObject();
			assertTrue(c.m_objectList.size() > 0, "type " + type);
			shapes.add(signature(c));
		}
		// Each of the 15 types gives a different signature.
		assertEquals(15, shapes.size());
	}

	/**
	 * Casts every face to Model3DSurface, so it is meant for the surface types 12 to 14. It sums
	 * their risers over a 3 × 4 data set.
	 */
	private static int surfaceRisers(int type)
	{
		double[][] data = { { 10, 20, 30, 20 }, { 40, 50, 60, 45 }, { 25, 15, 35, 30 } };
		JChart_3D c = (JChart_3D)chart(type, data).getGraphObject();
		int n = 0;
		for (int i = 0; i < c.m_objectList.size(); i++)
			n += ((Model3DSurface)c.m_objectList.elementAt(i)).getNumRisers();
		return n;
	}

	@Test
	void surfaceRisersHangFromTheBordersFacingTheViewer()
	{
		// 3 series x 4 groups: 2 cells along the front edge, 3 along the right side
		assertEquals(3, surfaceRisers(12));
		// Type 13 hangs risers from both borders: 2 + 3 = 5.
		assertEquals(5, surfaceRisers(13));
		assertEquals(2, surfaceRisers(14));
	}

	/**
	 * Returns the bounds of the O1 group labels in drawing order, after calcIfNeeded has laid the
	 * chart out.
	 */
	private static Vector groupLabelBounds(Perspective p)
	{
		p.calcIfNeeded();
		Vector v = new Vector(), det = p.getDetectiv().getDetList();
		for (int i = 0; i < det.size(); i++)
			if (det.elementAt(i) instanceof DetLabel && ((DetObj)det.elementAt(i)).getObjectID() == AxisTemplate.O1_AXIS.getLabel().getObjectID())
				v.addElement(((DetObj)det.elementAt(i)).getBounds());
		return v;
	}

	@Test
	void aTitleLeavesTheGroupLabelsWhereTheyWere()
	{
		// Vector.equals compares the Rectangles element by element in order, so the labels must
		// keep their count, order and every coordinate.
		double[][] data = { { 10, 20, 30 }, { 40, 50, 60 } };
		Vector plain = groupLabelBounds(chart(0, data));
		Perspective p = chart(0, data);
		p.setO1TitleString("Groups");
		assertEquals(3, plain.size());
		assertEquals(plain, groupLabelBounds(p));
	}
}
