package tdg.model3d;

import java.awt.Point;
import java.awt.Polygon;
import java.util.Vector;

import tdg.JChart_3D;
import tdg.ObjClassID;
import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLine;
import tdg.draw.DetPolygon;
import tdg.draw.Detectiv;
import tdg.draw.IdentObj;

/**
 * One flat, convex face of the 3D cube: its corners in cube coordinates, the same corners seen
 * from the viewer (JChart_3D.transformPoint3d) and projected into VC, its shading and its
 * distance from the viewer, by which JChart_3D paints the faces far to near.
 */
public class Model3DFlatFace {
	protected JChart_3D m_chart;
	protected IdentObj m_id;
	protected BlackBoxIF m_bb;
	protected Point3d[] m_points;		// corners in cube coordinates
	protected Point3d[] m_eyePoints;	// corners in viewer coordinates
	protected Polygon m_polygon;		// corners in VC
	protected boolean m_bVisible;
	protected double m_fDistance;
	protected double m_fShade;
	protected boolean[] m_bGrids;		// riser grids across the face at the X, Y, Z grid positions
	protected Vector m_gridLines;		// int[] {axis, x1, y1, x2, y2}

	/**
	 * Leaves every field unset until init is called.
	 */
	protected Model3DFlatFace() {
	}

	/**
	 * @param inside a point inside the solid the face bounds, which tells the outside of the face;
	 *               null for a face seen from both sides (a surface).
	 * @param sortPoint the point whose distance from the viewer orders the face; null for the
	 *               centre of the face.
	 */
	public Model3DFlatFace(JChart_3D chart, IdentObj id, BlackBoxIF bb, Point3d[] points,
			Point3d inside, Point3d sortPoint, boolean[] bGrids, boolean bAutoshading) {
		init(chart, id, bb, points, inside, sortPoint, bGrids, bAutoshading);
	}

	protected void init(JChart_3D chart, IdentObj id, BlackBoxIF bb, Point3d[] points,
			Point3d inside, Point3d sortPoint, boolean[] bGrids, boolean bAutoshading) {
		m_chart = chart;
		m_id = id;
		m_bb = bb;
		m_bGrids = bGrids;
		int n = points.length;
		m_points = new Point3d[n];
		m_eyePoints = new Point3d[n];
		m_polygon = new Polygon();
		Point3d centre = new Point3d();
		for (int i = 0; i < n; i++) {
			m_points[i] = new Point3d(points[i]);
			// Only the copy is transformed; m_points keeps cube coordinates, which calcGrids
			// needs.
			m_eyePoints[i] = new Point3d(points[i]);
			chart.transformPoint3d(m_eyePoints[i]);
			Point p = chart.projectPoint3d(m_eyePoints[i]);
			m_polygon.addPoint(p.x, p.y);
			// The centre is the mean of the corners in viewer coordinates, built by adding each
			// corner divided by n.
			centre.x += m_eyePoints[i].x / n;
			centre.y += m_eyePoints[i].y / n;
			centre.z += m_eyePoints[i].z / n;
		}

		// Newell's normal, turned to point out of the solid
		Point3d nrm = new Point3d();
		for (int i = 0; i < n; i++) {
			Point3d a = m_eyePoints[i];
			Point3d b = m_eyePoints[(i + 1) % n];
			nrm.x += (a.y - b.y) * (a.z + b.z);
			nrm.y += (a.z - b.z) * (a.x + b.x);
			nrm.z += (a.x - b.x) * (a.y + b.y);
		}
		double len = Math.sqrt(nrm.x * nrm.x + nrm.y * nrm.y + nrm.z * nrm.z);
		// len is 0 for a face without area (all corners on one line); its normal then stays zero
		// and the face is not visible.
		if (len > 0) {
			nrm.x /= len;
			nrm.y /= len;
			nrm.z /= len;
		}
		Point3d toViewer = chart.getDirectionToViewer(centre);
		if (inside != null) {
			Point3d in = new Point3d(inside);
			chart.transformPoint3d(in);
			// A normal pointing from the centre towards the inside point is turned round.
			if (dot(nrm, centre.x - in.x, centre.y - in.y, centre.z - in.z) < 0)
				negate(nrm);
			// A closed solid's face is visible only when its outward normal points towards the
			// viewer.
			m_bVisible = len > 0 && dot(nrm, toViewer.x, toViewer.y, toViewer.z) > 0;
		} else {
			// seen from both sides: the normal faces the viewer
			if (dot(nrm, toViewer.x, toViewer.y, toViewer.z) < 0)
				negate(nrm);
			// A surface face is hidden only when it has no area.
			m_bVisible = len > 0;
		}
		// Without autoshading the shade is 1.0, which DetPolygon paints as is.
		m_fShade = bAutoshading ? chart.getShading(nrm) : 1.0;

		Point3d sort = centre;
		if (sortPoint != null) {
			sort = new Point3d(sortPoint);
			chart.transformPoint3d(sort);
		}
		// The centre orders the face unless a sort point was given.
		m_fDistance = chart.getViewerDistance(sort);
	}

	private static double dot(Point3d a, double x, double y, double z) {
		return a.x * x + a.y * y + a.z * z;
	}

	private static void negate(Point3d p) {
		p.x = -p.x;
		p.y = -p.y;
		p.z = -p.z;
	}

	/**
	 * Distance from the viewer; larger is farther.
	 */
	public double getDistance() {
		return m_fDistance;
	}

	/**
	 * False for a face turned away from the viewer.
	 */
	public boolean isVisible() {
		return m_bVisible;
	}

	public Polygon getPolygon() {
		return m_polygon;
	}

	/**
	 * Calculates the riser grid lines: where the face crosses the grid positions of the X, Y and Z
	 * axes that m_bGrids switches on, projected into VC.
	 */
	public void calcGrids() {
		m_gridLines = new Vector();
		if (m_bGrids == null)
			return;
		for (int axis = 0; axis < 3; axis++) {
			if (!m_bGrids[axis])
				continue;
			Vector positions = m_chart.getGridPositions(axis);
			// An axis without grid positions adds no lines.
			for (int i = 0; positions != null && i < positions.size(); i++) {
				double pos = ((Double) positions.elementAt(i)).doubleValue();
				// The cut is found in cube coordinates, where the grid positions lie, and is
				// transformed and projected after.
				Point3d[] seg = crossing(axis, pos);
				if (seg == null)
					continue;
				m_chart.transformPoint3d(seg[0]);
				m_chart.transformPoint3d(seg[1]);
				Point p1 = m_chart.projectPoint3d(seg[0]);
				Point p2 = m_chart.projectPoint3d(seg[1]);
				m_gridLines.addElement(new int[] { axis, p1.x, p1.y, p2.x, p2.y });
			}
		}
	}

	/**
	 * The segment in which the plane (coordinate axis = pos) cuts the face, or null.
	 */
	private Point3d[] crossing(int axis, double pos) {
		Vector hits = new Vector(2);
		int n = m_points.length;
		// A plane cuts a convex face in at most two points, so the search stops at two.
		for (int i = 0; i < n && hits.size() < 2; i++) {
			Point3d a = m_points[i];
			Point3d b = m_points[(i + 1) % n];
			double va = coord(a, axis) - pos;
			double vb = coord(b, axis) - pos;
			// each edge counts its start point but not its end point, so a corner is found once
			if ((va < 0 && vb > 0) || (va > 0 && vb < 0) || (va == 0 && vb != 0)) {
				// t is the fraction of the edge before the plane. Example: va -1 and vb 3 give t
				// 0.25; va 0 gives the start corner.
				double t = va / (va - vb);
				hits.addElement(new Point3d(a.x + t * (b.x - a.x), a.y + t * (b.y - a.y), a.z + t * (b.z - a.z)));
			}
		}
		// A plane that misses the face, or touches it at one corner, gives no line.
		if (hits.size() < 2)
			return null;
		return new Point3d[] { (Point3d) hits.elementAt(0), (Point3d) hits.elementAt(1) };
	}

	private static double coord(Point3d p, int axis) {
		return axis == 0 ? p.x : (axis == 1 ? p.y : p.z);
	}

	/**
	 * Registers the face (and its riser grid lines) with the Detectiv.
	 */
	public void draw(Detectiv det) {
		// Building the DetPolygon adds it to det, so no reference is kept.
		new DetPolygon(det, m_id, m_polygon, m_bb, m_fShade);
		// Grid lines are added after the face, so they draw over it; there are none before
		// calcGrids.
		for (int i = 0; m_gridLines != null && i < m_gridLines.size(); i++) {
			int[] l = (int[]) m_gridLines.elementAt(i);
			// The axis 0, 1 or 2 is added to the X grid id to give the ident of that axis's grid
			// lines.
			IdentObj gridId = new IdentObj(ObjClassID.kCubeRiserGridX + l[0]);
			new DetLine(det, gridId, l[1], l[2], l[3], l[4], new BlackBoxObj(m_chart.m_Perspective, gridId), null,
					m_chart.m_Perspective.getLineWidth(gridId));
		}
	}
}
