package tdg;

import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.DetRect;
import tdg.draw.IdentObj;

/*****************************************************************
*   The JChart_2D_Spec chart is the spectral map: a matrix of
*   cells, the groups along the O1 axis and the series along the
*   O2 axis, each cell coloured by its value. The value scale is
*   not drawn on the frame: the spectral legend shows it. It is a
*   group chart like the bar charts, whose frame zoom (O1 and O2)
*   it shares.
*****************************************************************/
public class JChart_2D_Spec extends JChart_2D_BLA
{
	/*****************************************************************
	*   createAxes - O1 (groups, horizontal), O2 (series, vertical)
	*   and the value scale of the colours
	*****************************************************************/
	protected void createAxes()
	{
		// Groups run horizontally and series vertically; these two ordinal axes set where each
		// cell goes.
		m_O1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.O1_AXIS, 1, false, true);
		m_O2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.O2_AXIS, 1, true, false);

		// A RelativeAxisObj only scales: it has no line, labels or grid on the frame.
		MinMaxObj minMax = findLimits(AxisTemplate.ID_Y1, m_scaling, false, null);
		m_Y1Axis = new RelativeAxisObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS,
				minMax, true, 0, 100);

		m_O1Axis.calc();
		m_O2Axis.calc();
		m_Y1Axis.calc();
	}

	/*****************************************************************
	*   calcDataAbsolute - one cell per valid value, centred on its
	*   group on O1 and its series on O2
	*****************************************************************/
	protected void calcDataAbsolute()
	{
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		Rectangle rFrame = m_Perspective.getFrameRect(false);

		// Indexed by series and group number, not by position in the enumerators. A cell left
		// false gets no rectangle.
		m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];

		// The cell size follows the spacing of the axis centres, so neighbouring cells touch.
		double dCellWidth = getCellSize(m_O1Axis, ge.getNumGroups(), rFrame.width);
		double dCellHeight = getCellSize(m_O2Axis, se.getNumSeries(), rFrame.height);

		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);
			double y = m_O2Axis.getCenterCoord(se.getRelativeSeries(s));

			// The inner loop uses up the group enumerator, so it is rewound for every series.
			ge.reset();
			while (ge.hasMoreElements())
			{
				int g = ge.nextGroup();
				Assert.assert_(g >= 0 && g < m_nTotalGroups);
				double x = m_O1Axis.getCenterCoord(ge.getRelativeGroup(g));

				DatumObj theDatum = getDataValue(s, g);
				// An off-scale value gets no cell unless the value axis is asked to show off-scale
				// values.
				m_dataOK[s][g] = theDatum.m_bOK && !isIgnoredOffScale(m_Y1Axis, theDatum.m_fValue);
				if (!m_dataOK[s][g])
					continue;

				// the legend's colours span the scale from 0 to 1; its bands are coloured by their labels
				double dRel = m_Y1Axis.getValueRelCoord(m_Perspective.getExactColorByHeight()
						? theDatum.m_fValue : getBandValue(theDatum.m_fValue));
				// An off-scale value that is shown falls outside 0 to 1. Clamping gives it the
				// colour at that end of the scale.
				dRel = Math.max(0.0, Math.min(1.0, dRel));

				IdentObj id = new IdentObj(ObjClassID.kSpectralMarker, s, g);
				// The corner is truncated and the size rounded up, so neighbouring cells overlap
				// rather than leave gaps: a width of 33.4 is drawn 34 wide.
				Rectangle r = new Rectangle((int)(x - dCellWidth / 2), (int)(y - dCellHeight / 2),
						(int)Math.ceil(dCellWidth), (int)Math.ceil(dCellHeight));
				new DetRect(m_Detectiv, id, r, getBlackBox(id, dRel), m_rClip);
			}
		}
	}

	// The scale label nearest to the value (the upper one at a band edge): the one whose legend
	// band holds it, as "5.0 - 15.0" holds 5.0.
	private double getBandValue(double dValue)
	{
		Vector nums = m_Y1Axis.getNumericLabelsAsDouble();
		double dBand = dValue;
		for (int i = 0; i < nums.size(); i++)
		{
			double d = ((Double)nums.elementAt(i)).doubleValue();
			// With labels 0, 10 and 20, the value 5 ties between 0 and 10, and the later label,
			// 10, wins. With no labels the value itself is used.
			if (i == 0 || Math.abs(d - dValue) <= Math.abs(dBand - dValue))
				dBand = d;
		}
		return dBand;
	}

	// The distance between the centres of neighbouring cells along an ordinal axis; a single
	// cell fills the frame's extent.
	private double getCellSize(RelativeAxisObj axis, int nCells, int nExtent)
	{
		if (nCells < 2)
			return nExtent;
		// Centres at 100 and 700 with 4 cells give 200 per cell. The absolute value also covers
		// axes that run backwards.
		return Math.abs(axis.getCenterCoord(nCells - 1) - axis.getCenterCoord(0)) / (nCells - 1);
	}

	/*****************************************************************
	*   The spectral legend: value bands coloured as the cells
	*****************************************************************/
	public void createLegend()
	{
		m_Legend = new LegendObj(m_Perspective, m_Access, this, true);
	}

	public void calcLegend()
	{
		// A chart whose legend was never created has nothing to lay out.
		if (m_Legend == null)
			return;
		m_Legend.setY1Axis(m_Y1Axis);
		m_Legend.calc();
	}
}
