package tdg;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLine;
import tdg.draw.DetOval;
import tdg.draw.IdentObj;

/*****************************************************************
*   The JChart_2D_Scat chart is a subclass of JChart_2D_Standard
*   for the XY scatter and bubble charts: each point is placed by
*   its X value on the numeric X1 axis and its Y value on the Y1
*   axis (Y2 for the series assigned to it on the dual types).
*   Bubbles take their size from the Z value; the label types
*   carry a text label for each point.
*****************************************************************/
public class JChart_2D_Scat extends JChart_2D_Standard
{
	// The largest bubble's diameter, as a fraction of the shorter side of the frame.
	static final double BUBBLE_MAX_DIAMETER = 0.2;

	protected double[][] m_fZValue;		// bubble Z values, [series][group]
	protected double m_fMaxAbsZ;		// largest absolute Z among the valid bubbles

	/*****************************************************************
	*   calc - the frame, axes and point coordinates come from the
	*   base; then the quadrant lines, connecting lines, markers or
	*   bubbles and the data text are drawn in that order.
	*****************************************************************/
	public void calc()
	{
		// Frame, axes and point coordinates must exist before anything below draws from them.
		super.calc();

		// Drawn first so that lines, markers and bubbles lie over the quadrant lines.
		drawQuadrantLines();

		if (m_Perspective.getConnectScatterMarkers())
		{
			drawLines(false);
		}

		if (m_gt.isBubble())
		{
			drawBubbles();
		}
		else
		{
			drawMarkers();
		}

		// the label types show their labels even when data text is off
		if (m_bDataTextDisplay || getLabelItem() != null)
		{
			drawDataText();
		}
	}

	/*****************************************************************
	*   calcDataAbsolute - place every point on X1 and Y1/Y2
	*****************************************************************/
	protected void calcDataAbsolute()
	{
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		boolean bBubble = m_gt.isBubble();

		// NOTE: all arrays are [series][group]
		m_numXCoords = new int[m_nTotalSeries][m_nTotalGroups];
		m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
		m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
		m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];
		m_fZValue = new double[m_nTotalSeries][m_nTotalGroups];
		m_fMaxAbsZ = 0.0;

		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);

			RelativeAxisObj yAxis = whichAxisForSeries(s, null);

			ge.reset();
			while (ge.hasMoreElements())
			{
				int g = ge.nextGroup();
				Assert.assert_(g >= 0 && g < m_nTotalGroups);

				double x, y;
				double z = 0.0;
				// A missing X, Y or, for bubbles, Z drops the whole point.
				try
				{
					x = getXValue(s, g);
					y = getYValue(s, g);
					if (bBubble)
						z = getXYZ_ZValue(s, g);
				}
				catch (AssertionException e)
				{
					// a missing value leaves the point out
					m_dataOK[s][g] = false;
					continue;
				}

				// Both axes are checked; either value bad in a log scale or ignored off scale
				// drops the point.
				m_dataOK[s][g] = !isBadValueInLogscale(m_X1Axis, x)
						&& !isBadValueInLogscale(yAxis, y)
						&& !isIgnoredOffScale(m_X1Axis, x)
						&& !isIgnoredOffScale(yAxis, y);
				if (!m_dataOK[s][g])
					continue;

				m_numXCoords[s][g] = (int)m_X1Axis.getValueCoord(x);
				m_numYCoords[s][g] = (int)yAxis.getValueCoord(y);

				if (bBubble)
				{
					m_fZValue[s][g] = z;
					// Taken over the valid points only, so the biggest drawn bubble gets the full
					// size.
					m_fMaxAbsZ = Math.max(m_fMaxAbsZ, Math.abs(z));
				}

				// Only valid points get text; the others keep null.
				m_DataLabel[s][g] = makeDataText(s, g, x, y, z);
			}
		}
	}

	/*****************************************************************
	*   makeDataText - the text shown beside a point
	*****************************************************************/
	protected String makeDataText(int s, int g, double x, double y, double z)
	{
		// null means the format has no label item; "" below means it has one but the cell cannot
		// be read.
		String sLabel = null;
		if (getLabelItem() != null)
		{
			try
			{
				sLabel = getLabelValue(s, g);
			}
			catch (AssertionException e)
			{
				// Empty, not null, so the label still counts as present when the template is
				// chosen.
				sLabel = "";
			}
		}

		// without data text, the label types show the bare label
		if (!m_bDataTextDisplay)
			return sLabel;

		String sTemplate = m_gt.isBubble() ? m_Perspective.getDataTextTemplateBubble()
				: m_Perspective.getDataTextTemplateScatter();
		// A null or empty template falls back to the label, then to Z for bubbles, then to X and
		// Y.
		if (sTemplate == null || sTemplate.length() < 1)
		{
			if (sLabel != null)
				sTemplate = "[LABEL]";
			else if (m_gt.isBubble())
				sTemplate = "[Z]";
			else
				sTemplate = "[X], [Y]";
		}

		// The slot order must match processDataTextTemplate: X, Y, Z, label.
		String rgString[] = new String[4];
		rgString[0] = formatDataText(s, g, x);
		rgString[1] = formatDataText(s, g, y);
		rgString[2] = m_gt.isBubble() ? formatDataText(s, g, z) : "";
		rgString[3] = (sLabel == null) ? "" : sLabel;

		return processDataTextTemplate(rgString, sTemplate);
	}

	protected String processDataTextTemplate(String rgString[], String sTemplate)
	{
		String ret = ReplaceMacro(sTemplate, "[X]", rgString[0]);
		ret = ReplaceMacro(ret, "[Y]", rgString[1]);
		ret = ReplaceMacro(ret, "[Z]", rgString[2]);
		ret = ReplaceMacro(ret, "[LABEL]", rgString[3]);
		return ret;
	}

	/*****************************************************************
	*   drawBubbles - one circle per valid point, its area
	*   proportional to the absolute Z value; the larger bubbles
	*   are drawn first so that they do not hide the smaller ones
	*****************************************************************/
	protected void drawBubbles()
	{
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);

		// sized on the screen so that bubbles stay round
		Rectangle rFrame = m_Perspective.m_VC.virtToDest(m_Perspective.getFrameRect(false));
		// A frame 400 by 300 pixels gives bubbles up to 60 pixels across, a radius of 30.
		double dMaxRadius = Math.min(rFrame.width, rFrame.height) * BUBBLE_MAX_DIAMETER / 2.0;

		Vector points = new Vector();		// {series, group} of the valid points
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);

			ge.reset();
			while (ge.hasMoreElements())
			{
				int g = ge.nextGroup();
				Assert.assert_(g >= 0 && g < m_nTotalGroups);

				if (m_dataOK[s][g])
					points.addElement(new int[] { s, g });
			}
		}
		Collections.sort(points, new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				int[] p1 = (int[])o1;
				int[] p2 = (int[])o2;
				// p2 before p1 sorts by falling absolute Z; the sort is stable, so equal sizes
				// keep series and group order.
				return Double.compare(Math.abs(m_fZValue[p2[0]][p2[1]]), Math.abs(m_fZValue[p1[0]][p1[1]]));
			}
		});

		for (int i = 0; i < points.size(); i++)
		{
			int s = ((int[])points.elementAt(i))[0];
			int g = ((int[])points.elementAt(i))[1];

			double dRadius = 0.0;
			// The radius goes with the square root so that the area follows |Z|: a quarter of the
			// largest Z gives half the radius. All-zero Z leaves every radius 0.
			if (m_fMaxAbsZ > 0.0)
				dRadius = dMaxRadius * Math.sqrt(Math.abs(m_fZValue[s][g]) / m_fMaxAbsZ);
			// At least one pixel, so a zero Z still shows.
			int nRadius = Math.max(1, (int)dRadius);
			// Width and height are converted apart so that the circle is round in pixels even when
			// VC is not.
			int rx = m_Perspective.m_VC.destToVirtWidth(nRadius);
			int ry = m_Perspective.m_VC.destToVirtHeight(nRadius);

			Point p = getCoords(s, g);
			Rectangle r = new Rectangle(p.x - rx, p.y - ry, 2 * rx, 2 * ry);

			new DetOval(m_Detectiv, new IdentObj(ObjClassID.kLineMarker, s, g), r, assignSeriesColor(s, g), m_rClip);
		}
	}

	/*****************************************************************
	*   drawQuadrantLines - QuadrantLineCountX vertical and
	*   QuadrantLineCountY horizontal lines split the frame evenly
	*****************************************************************/
	protected void drawQuadrantLines()
	{
		int nX = m_Perspective.getQuadrantLineCountX();
		int nY = m_Perspective.getQuadrantLineCountY();
		// A count of zero or less draws no line on that axis.
		if (nX <= 0 && nY <= 0)
			return;

		Rectangle r = m_Perspective.getFrameRect(false);
		IdentObj iLine = new IdentObj(ObjClassID.kScatterQuadrantLine);
		BlackBoxObj bLine = new BlackBoxObj(m_Perspective, iLine);
		int nWidth = m_Perspective.getLineWidth(iLine);

		// the instance number tells the lines apart: 1..nX vertical, then the horizontal ones
		for (int i = 1; i <= nX; i++)
		{
			// Width 300 with two lines puts them at 100 and 200; the long product keeps a large
			// frame from overflowing int.
			int x = r.x + (int)((long)r.width * i / (nX + 1));
			IdentObj id = new IdentObj(iLine);
			id.setMiscID(i);
			new DetLine(m_Detectiv, id, x, r.y, x, r.y + r.height, bLine, m_rClip, nWidth);
		}
		for (int i = 1; i <= nY; i++)
		{
			int y = r.y + (int)((long)r.height * i / (nY + 1));
			IdentObj id = new IdentObj(iLine);
			id.setMiscID(nX + i);
			new DetLine(m_Detectiv, id, r.x, y, r.x + r.width, y, bLine, m_rClip, nWidth);
		}
	}

	/*****************************************************************
	*   Value getters (ToolTips, ChartFrameZoom). The data items are
	*   taken in the order of the data format: X, Y, then Z; a
	*   missing or bad value throws AssertionException.
	*****************************************************************/
	public double getXValue(int nSeries, int nGroup) throws AssertionException
	{
		// Items are counted among the numeric ones only, so a label item does not shift X, Y or Z.
		return getItemValue(nSeries, nGroup, 0);
	}

	public double getYValue(int nSeries, int nGroup) throws AssertionException
	{
		return getItemValue(nSeries, nGroup, 1);
	}

	public double getLabelXValue(int nSeries, int nGroup) throws AssertionException
	{
		return getItemValue(nSeries, nGroup, 0);
	}

	public double getLabelYValue(int nSeries, int nGroup) throws AssertionException
	{
		return getItemValue(nSeries, nGroup, 1);
	}

	public double getXYZ_XValue(int nSeries, int nGroup) throws AssertionException
	{
		return getItemValue(nSeries, nGroup, 0);
	}

	public double getXYZ_YValue(int nSeries, int nGroup) throws AssertionException
	{
		return getItemValue(nSeries, nGroup, 1);
	}

	public double getXYZ_ZValue(int nSeries, int nGroup) throws AssertionException
	{
		return getItemValue(nSeries, nGroup, 2);
	}

	public String getLabelValue(int nSeries, int nGroup) throws AssertionException
	{
		DataItem di = getLabelItem();
		if (di == null)
			throw new AssertionException("no label item in this data format");
		return m_Access.getDataAsString(nSeries, nGroup, di);
	}

	private double getItemValue(int nSeries, int nGroup, int nItem) throws AssertionException
	{
		DatumObj datumObj = getDataValue(nSeries, nGroup, getValueItem(nItem));
		if (datumObj.m_bOK)
		{
			return datumObj.m_fValue;
		}
		throw new AssertionException();
	}

	// the nItem-th numeric item of the current data format
	private DataItem getValueItem(int nItem) throws AssertionException
	{
		DataFormat df = m_Access.getDataFormat();
		int n = nItem;
		for (int i = 0; i < df.getNumDataItems(); i++)
		{
			DataItem di = df.getDataItem(i);
			// n counts down only on value items: for X, Y, label, Z, nItem 2 returns Z.
			if (!di.isLabel() && n-- == 0)
				return di;
		}
		// Asking for Z in a format without one throws, which calcDataAbsolute treats as a missing
		// point.
		throw new AssertionException("no value item " + nItem + " in this data format");
	}

	private DataItem getLabelItem()
	{
		DataFormat df = m_Access.getDataFormat();
		// Only the first label item is used.
		for (int i = 0; i < df.getNumDataItems(); i++)
		{
			DataItem di = df.getDataItem(i);
			if (di.isLabel())
				return di;
		}
		return null;
	}
}
