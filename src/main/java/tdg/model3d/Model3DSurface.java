package tdg.model3d;

import java.util.Vector;

import tdg.GroupsEnumerator;
import tdg.JChart_3D_Surf;
import tdg.SeriesEnumerator;
import tdg.draw.Detectiv;
import tdg.draw.IdentObj;

/**
 * One triangle of a 3D surface (types 12-14) with, where the triangle lies on the border of the
 * surface, the riser that hangs from its border edge down to the base.
 *
 * The six points are 0..2 on the base under 3..5 on the surface. The first triangle of a cell
 * (bFrontPlane) runs (s,g), (sNext,g), (sNext,gNext): its edge 3-4 lies on group g and its edge
 * 4-5 on series sNext. The second runs (s,g), (s,gNext), (sNext,gNext): its edge 3-4 lies on
 * series s and its edge 4-5 on group gNext.
 */
public class Model3DSurface extends Model3DFlatFace {
	/**
	 * The risers, built only for the border edges this triangle has.
	 */
	protected Vector m_risers;		// Model3DFlatFace risers under the border edges

	public Model3DSurface(JChart_3D_Surf chart, IdentObj id, Object unused, Point3d[] riserPoints,
			boolean bDrawRisersAtFrontRearOfSurface, boolean bDrawRisersAtSidesOfSurface,
			SeriesEnumerator seriesEnum, GroupsEnumerator groupEnum, boolean[][] bGrid3DRiserDisplay,
			boolean bFrontPlane, boolean bAutoshading) {
		// both enumerators stand just after the cell's series s and group g
		int sNext = seriesEnum.peekAtNextSeries();
		int gNext = groupEnum.peekAtNextGroup();
		// s and g are worked back from the peeked next ones, so neither enumerator is moved here.
		int s = seriesEnum.peekAtSeriesBefore(sNext);
		int g = groupEnum.peekAtGroupBefore(gNext);

		Point3d[] top = { riserPoints[3], riserPoints[4], riserPoints[5] };
		// The triangle's mean surface height goes with s and g to getFaceBlackBox. For example,
		// tops at y 10, 20 and 30 give 20.
		double height = (top[0].y + top[1].y + top[2].y) / 3.0;
		init(chart, id, chart.getFaceBlackBox(id, s, g, height), top, null, null,
				bGrid3DRiserDisplay[1], bAutoshading);
		boolean bFirstSeries = s == seriesEnum.getFirstSeries();
		boolean bLastSeries = sNext == seriesEnum.getLastSeries();
		boolean bFirstGroup = g == groupEnum.getFirstGroup();
		boolean bLastGroup = gNext == groupEnum.getLastGroup();

		// There are at most two risers, because each triangle has only two edges that can lie on
		// the border: 3-4 and 4-5.
		m_risers = new Vector(2);
		if (bFrontPlane) {
			// Edge 3-4 lies on group g. On the first group, its outside is -z.
			if (bDrawRisersAtFrontRearOfSurface && bFirstGroup)
				addRiser(chart, id, riserPoints, 0, 1, 0, 0, -1, bGrid3DRiserDisplay[0], bAutoshading);
			// Edge 4-5 lies on series sNext. On the last series, its outside is +x.
			if (bDrawRisersAtSidesOfSurface && bLastSeries)
				addRiser(chart, id, riserPoints, 1, 2, 1, 0, 0, bGrid3DRiserDisplay[0], bAutoshading);
		} else {
			// Edge 3-4 lies on series s. On the first series, its outside is -x.
			if (bDrawRisersAtSidesOfSurface && bFirstSeries)
				addRiser(chart, id, riserPoints, 0, 1, -1, 0, 0, bGrid3DRiserDisplay[0], bAutoshading);
			// Edge 4-5 lies on group gNext. On the last group, its outside is +z.
			if (bDrawRisersAtFrontRearOfSurface && bLastGroup)
				addRiser(chart, id, riserPoints, 1, 2, 0, 0, 1, bGrid3DRiserDisplay[0], bAutoshading);
		}
	}

	/**
	 * Adds the riser under the edge a-b (bottom points a, b; top points a+3, b+3), whose outside
	 * is the direction (dx, dy, dz).
	 */
	private void addRiser(JChart_3D_Surf chart, IdentObj id, Point3d[] p, int a, int b,
			double dx, double dy, double dz, boolean[] bGrids, boolean bAutoshading) {
		// The order bottom a, bottom b, top b, top a takes the four points round the face.
		Point3d[] quad = { p[a], p[b], p[b + 3], p[a + 3] };
		// This is a point one unit inside the midpoint of the base edge; dy is not used. For
		// example, a base from (0,0,0) to (2,0,0) with dz = -1 gives (1, 0, 1).
		Point3d inside = new Point3d((p[a].x + p[b].x) / 2 - dx, (p[a].y + p[b].y) / 2, (p[a].z + p[b].z) / 2 - dz);
		Model3DFlatFace riser = new Model3DFlatFace(chart, id, m_bb, quad, inside, null, bGrids, bAutoshading);
		// Only visible risers are kept, so getNumRisers, calcGrids and draw never see the others.
		if (riser.isVisible())
			m_risers.addElement(riser);
	}

	public void calcGrids() {
		super.calcGrids();
		for (int i = 0; i < m_risers.size(); i++)
			((Model3DFlatFace) m_risers.elementAt(i)).calcGrids();
	}

	/**
	 * Number of risers that hang from this triangle and face the viewer.
	 */
	public int getNumRisers() {
		return m_risers.size();
	}

	public void draw(Detectiv det) {
		// The triangle is drawn before the risers that hang from it.
		super.draw(det);
		for (int i = 0; i < m_risers.size(); i++)
			((Model3DFlatFace) m_risers.elementAt(i)).draw(det);
	}
}
