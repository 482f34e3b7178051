package tdg;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

/**
 * The 2D bar, line and area charts (graph types 17-54): vertical or horizontal; clustered or
 * absolute, stacked, dual-axes, bipolar and percent. Each series is drawn as the riser kind that
 * Perspective.getSeriesTypes() gives it (1 bar, 2 line, 3 area; 0 or none: the graph type's
 * own kind), so one chart can mix them. Areas are drawn first, bars over them, lines and their
 * markers on top.
 */
public class JChart_2D_BLA extends JChart_2D_Standard
{
	boolean m_bStacked;
	boolean m_bPercent;
	int[] m_riserKinds;		// per series

	// ordinal extent of each bar riser
	int[][] m_barLow;
	int[][] m_barHigh;

	public JChart_2D_BLA()
	{
	}

	protected void copyParams()
	{
		super.copyParams();

		// m_scaling holds one value, so percent and stacked never both hold.
		m_bPercent = m_scaling == SCALE_PERCENT;
		m_bStacked = m_scaling == SCALE_STACKED;

		int[] types = m_Perspective.getSeriesTypes();
		m_riserKinds = new int[m_nTotalSeries];
		for (int s = 0; s < m_nTotalSeries; s++)
		{
			int t = (types != null && s < types.length) ? types[s] : 0;
			// Types outside 1..3, including 0, and series past the end of the array take the graph
			// type's own kind.
			m_riserKinds[s] = (t >= JGraphType.RISER_BAR && t <= JGraphType.RISER_AREA) ? t : m_gt.getRiserType();
		}
	}

	protected int getGraphTypeNumber()
	{
		return m_gt.getGraphType();
	}

	protected boolean isComboChart()
	{
		// Starting at 1, a chart with zero or one series is never a combo.
		for (int s = 1; s < m_riserKinds.length; s++)
		{
			if (m_riserKinds[s] != m_riserKinds[0])
				return true;
		}
		return false;
	}

	protected boolean isValueZeroIncluded(int limitType)
	{
		return super.isValueZeroIncluded(limitType) || m_Perspective.getScaleFromZero();
	}

	protected boolean isSeriesMarked(int nSeries)
	{
		return m_riserKinds[nSeries] == JGraphType.RISER_LINE;
	}

	protected boolean isSeriesLined(int nSeries)
	{
		return m_riserKinds[nSeries] == JGraphType.RISER_LINE;
	}

	// ================
	// calculation
	// ================

	/**
	 * Places every point (values stacked or turned into percents as the type says), then draws
	 * the areas, bars, lines, markers and data text.
	 */
	protected void calcDataAbsolute()
	{
		m_numXCoords = new int[m_nTotalSeries][m_nTotalGroups];
		m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
		m_baseCoords = new int[m_nTotalSeries][m_nTotalGroups];
		m_barLow = new int[m_nTotalSeries][m_nTotalGroups];
		m_barHigh = new int[m_nTotalSeries][m_nTotalGroups];
		m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
		m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];

		// The draw steps below read the arrays filled here, so it must run first; each later step
		// is drawn over the earlier ones.
		calcPoints();

		drawAreas();
		drawBars();
		if (m_Perspective.getConnectLineMarkers())
			drawLines(false);
		if (m_Perspective.getDepthRadius() > 0)
			drawAllMarkersWithDepth();
		else
			drawMarkers();
		if (m_bDataTextDisplay)
			drawDataText();
	}

	/**
	 * The distance between the centres of neighbouring groups on the ordinal axis (signed, in
	 * the direction of increasing group).
	 */
	protected double getGroupPitch()
	{
		if (m_nGroups > 1)
		{
			// Signed, so it follows the axis direction whichever way the groups run.
			double d = m_O1Axis.getCenterCoord(1) - m_O1Axis.getCenterCoord(0);
			if (d != 0.0)
				return d;
		}
		Rectangle r = m_Perspective.getFrameRect(true);
		if (r == null)
			return 1000.0;
		// At least 1, so zero groups don't divide by zero. A frame 1000 wide with 4 groups gives
		// 250; horizontal charts take the height, negated.
		int n = Math.max(1, m_nGroups);
		return m_bHorz ? -(double) r.height / n : (double) r.width / n;
	}

	/**
	 * The value the risers of a series grow from: zero (ScaleFromZero, within the scale) or the
	 * bottom of the scale.
	 */
	protected double getBaseValue(RelativeAxisObj rao)
	{
		double lo = Math.min(rao.getMinValue(), rao.getMaxValue());
		double hi = Math.max(rao.getMinValue(), rao.getMaxValue());
		// A log scale has no zero, so its risers grow from the bottom.
		if (rao.m_template != null && m_Perspective.getLogScale(rao.m_template.getAxis()))
			return lo;
		if (!m_Perspective.getScaleFromZero())
			return lo;
		// Zero is clamped into the scale: 10..50 gives 10, -20..30 gives 0, -50..-10 gives -10.
		return Math.max(lo, Math.min(hi, 0.0));
	}

	protected void calcPoints()
	{
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);

		// the bar slots of a group: one per bar series when clustered, one per value axis when
		// stacked
		int[] barSlot = new int[m_nTotalSeries];
		int nSlots = 0;
		// getSeriesAxis must return 0 or 1, the size of these arrays and of totals.
		boolean[] axisSlotUsed = new boolean[2];
		int[] axisSlot = new int[2];
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			if (m_riserKinds[s] != JGraphType.RISER_BAR)
				continue;
			// Stacked or percent bars on one axis share one slot, so they sit on top of each
			// other; clustered bars each get their own.
			if (m_bStacked || m_bPercent)
			{
				int a = getSeriesAxis(s);
				if (!axisSlotUsed[a])
				{
					axisSlotUsed[a] = true;
					axisSlot[a] = nSlots++;
				}
				barSlot[s] = axisSlot[a];
			}
			else
			{
				barSlot[s] = nSlots++;
			}
		}
		// Without bar series one slot is kept so that dSlot has no zero divisor.
		if (nSlots == 0)
			nSlots = 1;

		double dPitch = getGroupPitch();
		// Pitch 100, group spacing 20 and two slots give a cluster of 80 and slots of 40; riser
		// width 50 makes each bar 20.
		double dCluster = dPitch * (100 - m_Perspective.getRiserBarGroupSpacing()) / 100.0;
		double dSlot = dCluster / nSlots;
		double dBar = dSlot * m_Perspective.getRiserWidth() / 100.0;

		ge.reset();
		while (ge.hasMoreElements())
		{
			int g = ge.nextGroup();
			int rg = ge.getRelativeGroup(g);
			double dCenter = m_O1Axis.getCenterCoord(rg);
			// A new SumObj per group restarts the stacks; sums are kept apart by sign, axis and
			// riser kind.
			SumObj sums = new SumObj();
			double[] totals = { getGroupAbsTotal(g, 0), getGroupAbsTotal(g, 1) };

			se.reset();
			while (se.hasMoreElements())
			{
				int s = se.nextSeries();
				int nAxis = getSeriesAxis(s);
				RelativeAxisObj rao = whichAxisForSeries(s, DataItem.DI_GENERAL);
				DatumObj d = getDataValue(s, g);
				boolean bOK = d != null && d.m_bOK;
				double v = bOK ? d.m_fValue : 0.0;
				if (bOK && isBadValueInLogscale(rao, v))
					bOK = false;

				double dBase;
				double dTop;
				// A zero total gives 0 rather than dividing by zero; 30 of a total of 120 gives
				// 25.
				if (m_bPercent)
					v = (totals[nAxis] == 0.0) ? 0.0 : 100.0 * v / totals[nAxis];
				// Bad values are not added, so they leave no gap in the stack. Values 5, -3 and 4
				// give 0..5, 0..-3 and 5..9.
				if ((m_bStacked || m_bPercent) && bOK)
				{
					boolean bPos = v >= 0.0;
					dBase = sums.getSum(bPos, nAxis == 1, m_riserKinds[s]);
					dTop = dBase + v;
					sums.setSum(bPos, nAxis == 1, m_riserKinds[s], dTop);
				}
				else
				{
					dBase = getBaseValue(rao);
					dTop = v;
				}
				// Off-scale is judged on the stacked top, not on the raw value.
				if (bOK && isIgnoredOffScale(rao, dTop))
					bOK = false;

				// Set before the skip, so every visited point has a flag; unvisited ones stay
				// false.
				m_dataOK[s][g] = bOK;
				if (!bOK)
					continue;

				int nOrd = (int) dCenter;
				if (m_riserKinds[s] == JGraphType.RISER_BAR)
				{
					// Centre 500, cluster 80, slot 40, slot index 1: the midpoint is 500 - 40 + 60
					// = 520, and a 20-wide bar spans 510..530.
					double dMid = dCenter - dCluster / 2.0 + dSlot * (barSlot[s] + 0.5);
					int a = (int) Math.round(dMid - dBar / 2.0);
					int b = (int) Math.round(dMid + dBar / 2.0);
					// Ordered with min and max, since the pitch is negative on horizontal charts.
					m_barLow[s][g] = Math.min(a, b);
					m_barHigh[s][g] = Math.max(a, b);
					nOrd = (int) Math.round(dMid);
				}
				m_numXCoords[s][g] = nOrd;
				m_numYCoords[s][g] = (int) Math.round(rao.getValueCoord(dTop));
				m_baseCoords[s][g] = (int) Math.round(rao.getValueCoord(dBase));
				// The text shows the raw value, not the percent or the stacked top.
				m_DataLabel[s][g] = formatDataText(s, g, d.m_fValue);
			}
		}
	}

	/**
	 * A rectangle in VC from two ordinal and two value coordinates.
	 */
	protected Rectangle makeRect(int o0, int o1, int v0, int v1)
	{
		int oMin = Math.min(o0, o1);
		int vMin = Math.min(v0, v1);
		int oLen = Math.abs(o1 - o0);
		int vLen = Math.abs(v1 - v0);
		if (m_bHorz)
			return new Rectangle(vMin, oMin, vLen, oLen);
		return new Rectangle(oMin, vMin, oLen, vLen);
	}

	protected Point makePoint(int o, int v)
	{
		return m_bHorz ? new Point(v, o) : new Point(o, v);
	}

	/**
	 * With depth (DepthRadius), the shift of the front (or back) side of a series' depth plane
	 * from the back wall; (0, 0) without depth.
	 */
	protected Point getPlaneOffset(int nSeries, boolean bFront)
	{
		if (m_Perspective.getDepthRadius() <= 0 || m_Frame == null || m_seriesPlanes == null
				|| m_nDepthPlanes <= 0 || nSeries >= m_seriesPlanes.length)
			return new Point(0, 0);
		int nPlane = m_seriesPlanes[nSeries];
		double d = bFront ? calcFrontOffset(nPlane, m_nDepthPlanes) : calcBackOffset(nPlane, m_nDepthPlanes);
		Point p = m_Frame.getDepthOffset(d);
		return new Point(-p.x, -p.y);
	}

	/**
	 * Lines, markers and data text sit on the front side of their depth plane.
	 */
	protected Point getCoords(int iSeries, int iGroup)
	{
		Point p = super.getCoords(iSeries, iGroup);
		Point off = getPlaneOffset(iSeries, true);
		p.translate(off.x, off.y);
		return p;
	}

	protected void drawBars()
	{
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			if (m_riserKinds[s] != JGraphType.RISER_BAR)
				continue;
			ge.reset();
			while (ge.hasMoreElements())
			{
				int g = ge.nextGroup();
				if (!m_dataOK[s][g])
					continue;
				IdentObj id = new IdentObj(ObjClassID.kBarRiser, s, g);
				BlackBoxObj bb = new BlackBoxObj(m_Perspective, id);
				Rectangle r = makeRect(m_barLow[s][g], m_barHigh[s][g], m_baseCoords[s][g], m_numYCoords[s][g]);
				Point pf = getPlaneOffset(s, true);
				Point pb = getPlaneOffset(s, false);
				// Equal offsets mean no depth, so only the flat face is drawn; with depth the side
				// faces go first and the front face covers them.
				if (!pf.equals(pb))
					drawBarDepthFaces(new IdentObj(ObjClassID.kBarRiserSide, s, g), r, pf, pb, bb);
				r.translate(pf.x, pf.y);
				new DetRect(m_Detectiv, id, r, bb, m_rClip);
			}
		}
	}

	/**
	 * The top and the side of a bar that show between its back (pb) and front (pf) faces.
	 */
	protected void drawBarDepthFaces(IdentObj id, Rectangle r, Point pf, Point pb, BlackBoxObj bb)
	{
		// the front lies toward -x/-y of the back for the usual angles: the top (max y) and the
		// right side (max x) show; mirrored when the front lies toward +x/+y
		int yFace = (pf.y <= pb.y) ? r.y + r.height : r.y;
		int xFace = (pf.x <= pb.x) ? r.x + r.width : r.x;
		// A face is drawn only along an axis that has a depth shift.
		if (pf.y != pb.y)
		{
			Polygon top = new Polygon();
			top.addPoint(r.x + pf.x, yFace + pf.y);
			top.addPoint(r.x + r.width + pf.x, yFace + pf.y);
			top.addPoint(r.x + r.width + pb.x, yFace + pb.y);
			top.addPoint(r.x + pb.x, yFace + pb.y);
			new DetPolygon(m_Detectiv, id, top, bb, m_rClip);
		}
		if (pf.x != pb.x)
		{
			Polygon side = new Polygon();
			side.addPoint(xFace + pf.x, r.y + pf.y);
			side.addPoint(xFace + pf.x, r.y + r.height + pf.y);
			side.addPoint(xFace + pb.x, r.y + r.height + pb.y);
			side.addPoint(xFace + pb.x, r.y + pb.y);
			new DetPolygon(m_Detectiv, id, side, bb, m_rClip);
		}
	}

	/**
	 * One polygon per run of valid points of an area series: along the tops, back along the
	 * bases.
	 */
	protected void drawAreas()
	{
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			if (m_riserKinds[s] != JGraphType.RISER_AREA)
				continue;
			IdentObj id = new IdentObj(ObjClassID.kAreaRiser, s);
			BlackBoxObj bb = new BlackBoxObj(m_Perspective, id);
			int[] run = new int[m_nTotalGroups];
			int nRun = 0;
			ge.reset();
			// Runs one pass past the last group (g = -1) so that the final run is flushed.
			while (true)
			{
				boolean bMore = ge.hasMoreElements();
				int g = bMore ? ge.nextGroup() : -1;
				if (bMore && m_dataOK[s][g])
				{
					run[nRun++] = g;
					continue;
				}
				// A run of one point encloses no area and is dropped; a bad group ends the run.
				if (nRun >= 2)
				{
					Point off = getPlaneOffset(s, true);
					Polygon p = new Polygon();
					for (int i = 0; i < nRun; i++)
					{
						Point pt = makePoint(m_numXCoords[s][run[i]], m_numYCoords[s][run[i]]);
						p.addPoint(pt.x + off.x, pt.y + off.y);
					}
					for (int i = nRun - 1; i >= 0; i--)
					{
						Point pt = makePoint(m_numXCoords[s][run[i]], m_baseCoords[s][run[i]]);
						p.addPoint(pt.x + off.x, pt.y + off.y);
					}
					new DetPolygon(m_Detectiv, id, p, bb, m_rClip);
				}
				nRun = 0;
				if (!bMore)
					break;
			}
		}
	}
}
