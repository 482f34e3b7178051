package tdg;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetOval;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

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
		super.calc();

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

			RelativeAxisObj yAxis = (getAxisAssignment(s) == 1) ? m_Y2Axis : m_Y1Axis;

			ge.reset();
			while (ge.hasMoreElements())
			{
				int g = ge.nextGroup();
				Assert.assert_(g >= 0 && g < m_nTotalGroups);

				double x, y;
				double z = 0.0;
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
					m_fMaxAbsZ = Math.max(m_fMaxAbsZ, Math.abs(z));
				}

				m_DataLabel[s][g] = makeDataText(s, g, x, y, z);
			}
		}
	}

	/*****************************************************************
	*   makeDataText - the text shown beside a point
	*****************************************************************/
	protected String makeDataText(int s, int g, double x, double y, double z)
	{
		String sLabel = null;
		if (getLabelItem() != null)
		{
			try
			{
				sLabel = getLabelValue(s, g);
			}
			catch (AssertionException e)
			{
				sLabel = "";
			}
		}

		// without data text, the label types show the bare label
		if (!m_bDataTextDisplay)
			return sLabel;

		String sTemplate = m_gt.isBubble() ? m_Perspective.getDataTextTemplateBubble()
				: m_Perspective.getDataTextTemplateScatter();
		if (sTemplate == null || sTemplate.length() < 1)
		{
			if (sLabel != null)
				sTemplate = "[LABEL]";
			else if (m_gt.isBubble())
				sTemplate = "[Z]";
			else
				sTemplate = "[X], [Y]";
		}

		String rgString[] = new String[4];
		rgString[0] = formatValue(s, g, x);
		rgString[1] = formatValue(s, g, y);
		rgString[2] = m_gt.isBubble() ? formatValue(s, g, z) : "";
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

	private String formatValue(int s, int g, double dValue)
	{
		// use the NumberFormatCallBack if an app has provided one
		if (m_Perspective.isNumberFormatCallBack())
		{
			m_Perspective.getNumberFormatCallBack().setState(3, s, g, null, -3);
			return m_Perspective.getNumberFormatCallBack().toString(dValue);
		}
		return TDGNumberFormat.toString(m_Perspective, m_Perspective.getDataTextFormat(),
				dValue, m_Perspective.getDataTextFormatPattern());
	}

	/*****************************************************************
	*   drawBubbles - one circle per valid point, its area
	*   proportional to the absolute Z value
	*****************************************************************/
	protected void drawBubbles()
	{
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);

		// sized on the screen so that bubbles stay round
		Rectangle rFrame = m_Perspective.m_VC.virtToDest(m_Perspective.getFrameRect(false));
		double dMaxRadius = Math.min(rFrame.width, rFrame.height) * BUBBLE_MAX_DIAMETER / 2.0;

		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);

			ge.reset();
			while (ge.hasMoreElements())
			{
				int g = ge.nextGroup();
				Assert.assert_(g >= 0 && g < m_nTotalGroups);

				if (!m_dataOK[s][g])
					continue;

				double dRadius = 0.0;
				if (m_fMaxAbsZ > 0.0)
					dRadius = dMaxRadius * Math.sqrt(Math.abs(m_fZValue[s][g]) / m_fMaxAbsZ);
				int nRadius = Math.max(1, (int)dRadius);
				int rx = m_Perspective.m_VC.destToVirtWidth(nRadius);
				int ry = m_Perspective.m_VC.destToVirtHeight(nRadius);

				Point p = getCoords(s, g);
				Rectangle r = new Rectangle(p.x - rx, p.y - ry, 2 * rx, 2 * ry);

				new DetOval(m_Detectiv, new IdentObj(259, s, g), r, assignSeriesColor(s, g), m_rClip);
			}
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
		if (nX <= 0 && nY <= 0)
			return;

		Rectangle r = m_Perspective.getFrameRect(false);
		IdentObj iLine = new IdentObj(329);
		BlackBoxObj bLine = new BlackBoxObj(m_Perspective, iLine);
		int nWidth = m_Perspective.getLineWidth(iLine);

		// the instance number tells the lines apart: 1..nX vertical, then the horizontal ones
		for (int i = 1; i <= nX; i++)
		{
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
	*   drawDataText - the texts made in calcDataAbsolute, centred
	*   above their points, all autofit to one size
	*****************************************************************/
	protected void drawDataText()
	{
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		Graphics g = m_Perspective.getGraphicsContext();

		IdentObj iDataText = m_Perspective.getDataText();
		Vector strings = new Vector();
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			ge.reset();
			while (ge.hasMoreElements())
			{
				int grp = ge.nextGroup();
				if (m_dataOK[s][grp] && m_DataLabel[s][grp] != null)
					strings.addElement(m_DataLabel[s][grp]);
			}
		}
		if (strings.isEmpty())
			return;

		Dimension d = new Dimension(3000, 3000);	// starting label size for autofit
		boolean bIsAbsolute = m_Perspective.getFontSizeAbsolute(iDataText);
		TextStyleObj ts = new TextStyleObj(
				m_Perspective.m_fontCache,
				m_Perspective.getFontName(iDataText),
				m_Perspective.getFontStyle(iDataText),
				bIsAbsolute,
				m_Perspective.getFontSize(iDataText),
				m_Perspective.getFontSizeVC(iDataText),
				m_Perspective.getTextRotation(iDataText),
				m_Perspective.getTextJustHoriz(iDataText),
				m_Perspective.getTextJustVert(iDataText),
				false,	// add background
				false,	// 3D text
				m_Perspective.getTextWrap(iDataText)
				);
		int nFontSizeVC = bIsAbsolute ?
			m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(iDataText)) :
			m_Perspective.getFontSizeVC(iDataText);
		ts.formatAndAutofit(g, m_Perspective,
				m_Perspective.getAutofit(new IdentObj(260)),
				m_Perspective.getTextAutofitMin(),
				m_Perspective.getTextAutofitMax(),
				nFontSizeVC, strings, d, m_Perspective.m_VC);

		BlackBoxObj bDataText = new BlackBoxObj(m_Perspective, iDataText);

		se.reset();
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			ge.reset();
			while (ge.hasMoreElements())
			{
				int grp = ge.nextGroup();
				if (!m_dataOK[s][grp] || m_DataLabel[s][grp] == null)
					continue;

				// the label's box sits just above its point
				Point p = getCoords(s, grp);
				Rectangle r = new Rectangle(p.x - d.width / 2, p.y + d.height / 2, d.width, d.height);
				new DetLabel(m_Detectiv, new IdentObj(iDataText.getObjectID(), s, grp),
						m_DataLabel[s][grp], r, ts, bDataText, false);
			}
		}
	}

	protected Point getCoords(int iSeries, int iGroup)
	{
		return new Point(m_numXCoords[iSeries][iGroup], m_numYCoords[iSeries][iGroup]);
	}

	public boolean wantLegend()
	{
		return true;
	}

	/*****************************************************************
	*   Value getters (ToolTips, ChartFrameZoom). The data items are
	*   taken in the order of the data format: X, Y, then Z; a
	*   missing or bad value throws AssertionException.
	*****************************************************************/
	public double getXValue(int nSeries, int nGroup) throws AssertionException
	{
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
			if (!di.isLabel() && n-- == 0)
				return di;
		}
		throw new AssertionException("no value item " + nItem + " in this data format");
	}

	private DataItem getLabelItem()
	{
		DataFormat df = m_Access.getDataFormat();
		for (int i = 0; i < df.getNumDataItems(); i++)
		{
			DataItem di = df.getDataItem(i);
			if (di.isLabel())
				return di;
		}
		return null;
	}
}
