package tdg;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

import com.velsalor.math.CurveFitIF;
import com.velsalor.math.CurveFitSolver;
import com.velsalor.math.FitExponential;
import com.velsalor.math.FitGeometric;
import com.velsalor.math.FitHyperbolic;
import com.velsalor.math.FitLinear;
import com.velsalor.math.FitLogQuadratic;
import com.velsalor.math.FitLogarithmic;
import com.velsalor.math.FitModExponential;
import com.velsalor.math.FitModHyperbolic;

import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetPolygon;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

/**
 * The base of the 2D charts with axes (bar, line, area, scatter, polar, radar, histogram, stock):
 * builds the axes from the graph type's axis descriptor, scales them from the data, keeps the
 * coordinates and validity of every point and draws markers, lines, data text, filled missing
 * data and curve fits for its subclasses.
 *
 * Point coordinates are kept in VC along the ordinal (or X) axis in m_numXCoords and along the
 * value axis in m_numYCoords; getCoords swaps them for horizontal charts.
 */
public abstract class JChart_2D_Standard extends JChart_2D
{
	// scaling methods (m_scaling)
	public static final int SCALE_ABSOLUTE = JGraphType.SCALE_ABSOLUTE;
	public static final int SCALE_STACKED = JGraphType.SCALE_STACKED;
	public static final int SCALE_PERCENT = JGraphType.SCALE_PERCENT;

	// the curve fit models, by the fit type attribute of the curve fit line object
	static final int FIT_LINEAR = 0;
	static final int FIT_LOGARITHMIC = 1;
	static final int FIT_EXPONENTIAL = 2;
	static final int FIT_GEOMETRIC = 3;
	static final int FIT_HYPERBOLIC = 4;
	static final int FIT_LOGQUADRATIC = 5;
	static final int FIT_MODEXPONENTIAL = 6;
	static final int FIT_MODHYPERBOLIC = 7;

	public boolean m_bDataTextDisplay;
	public boolean m_bHorz;
	public String[][] m_DataLabel;
	public int[][] m_numXCoords;
	public int m_scaling;
	public RelativeAxisObj m_X1Axis;
	public RelativeAxisObj m_Y2Axis;

	// value axis coordinate of the base of each riser (data text placement)
	int[][] m_baseCoords;

	public JChart_2D_Standard()
	{
	}

	// ================
	// Overrides
	// ================
	public void calc()
	{
		super.calc();

		// Missing data is filled before the axes are made, so filled-in values take part in the
		// scaling.
		fillMissingData();

		createAxes();

		// The points need the axes, so they are calculated after createAxes.
		calcDataAbsolute();

		if (wantCurveFits())
			drawCurveFits();
	}

	/**
	 * Curve fits are drawn over the points of the bar, line, area and scatter charts.
	 */
	protected boolean wantCurveFits()
	{
		return m_gt.isBLAType() || m_gt.isScatter();
	}

	protected void copyParams()
	{
		super.copyParams();

		m_bHorz = m_gt.isOrientHorz();
		m_scaling = m_gt.getScalingMethod();
		m_bDataTextDisplay = m_Perspective.getDataTextDisplay();
	}

	/**
	 * Fills the coordinate, validity and label arrays (and draws, for the charts that draw while
	 * they go). Subclasses with data points override it.
	 */
	protected void calcDataAbsolute()
	{
	}

	/**
	 * Returns the data text template with the given arguments put in. The base chart has no
	 * macros of its own.
	 */
	protected String processDataTextTemplate(String[] sArgs, String sTemplate)
	{
		return sTemplate;
	}

	// ================
	// Axes
	// ================

	/**
	 * Creates the axes that the graph type's axis descriptor names, each over its part of the
	 * frame (bipolar charts split the value direction at DualAxisSplitPosition), then lets them
	 * lay themselves out.
	 */
	protected void createAxes()
	{
		AxisDescriptor ad = m_gt.getAxisDescriptor();
		boolean bBipolar = m_gt.isBipolar();

		// With a split of 40, Y1 covers 40 to 100 percent of the value direction and Y2 covers 0
		// to 40. Without bipolar, Y1 covers 0 to 100.
		int splitY1 = bBipolar ? m_Perspective.getDualAxisSplitPosition() : 0;
		int extentY1 = 100 - splitY1;

		// Without an axis descriptor the chart falls back to an O1 and a Y1 axis.
		if (ad == null || ad.hasO1())
			createOrdinalAxis(AxisTemplate.ID_O1, true, true);

		if (ad != null && ad.hasX1())
		{
			createX1Axis(m_bHorz, !m_Perspective.getX1AxisDescending());
			// laid out before the value axes, which may read its intervals (histogram)
			m_X1Axis.calc();
		}

		if (ad == null || ad.hasY1())
			createY1Axis(!m_bHorz, !m_Perspective.getY1AxisDescending(), splitY1, extentY1);

		// A dual-Y chart gets Y2 even when the descriptor does not name it.
		if ((ad != null && ad.hasY2()) || m_gt.isDualY())
		{
			// bipolar: Y2 gets the part below the split; dual: Y2 shares Y1's part
			if (bBipolar)
				createY2Axis(!m_bHorz, !m_Perspective.getY2AxisDescending(), 0, splitY1);
			else
				createY2Axis(!m_bHorz, !m_Perspective.getY2AxisDescending(), splitY1, extentY1);
		}

		if (m_O1Axis != null)
			m_O1Axis.calc();
		if (m_Y1Axis != null)
			m_Y1Axis.calc();
		if (m_Y2Axis != null)
			m_Y2Axis.calc();

		// the line between the two parts of a bipolar chart
		if (bBipolar && m_Frame != null && m_Perspective.getFrameDisplay()
				&& m_Perspective.getDualAxisLineDisplay())
		{
			// The split is passed as a fraction of the frame: 40 becomes 0.4.
			m_Frame.drawSeparator(m_bHorz, splitY1 / 100.0);
		}
	}

	/**
	 * The group axis: horizontal (left to right) for vertical charts, vertical for horizontal ones.
	 */
	protected void createOrdinalAxis(int iAxisType, boolean bGrid, boolean bShowText)
	{
		m_O1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.O1_AXIS, 1, m_bHorz, !m_bHorz);
	}

	/**
	 * bVert: the axis runs vertically; bAscending: values grow away from the origin.
	 */
	protected void createX1Axis(boolean bVert, boolean bAscending)
	{
		MinMaxObj mmo = findLimits(AxisTemplate.ID_X1, m_scaling, m_Perspective.getX1MustIncludeZero(), null);
		m_X1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.X1_AXIS, mmo, bVert, bAscending, 0, 100);
	}

	/**
	 * iStart, iExtent: the part of the frame (percent) that the axis covers.
	 */
	protected void createY1Axis(boolean bVert, boolean bAscending, int iStart, int iExtent)
	{
		MinMaxObj mmo = findLimits(AxisTemplate.ID_Y1, m_scaling, isValueZeroIncluded(AxisTemplate.ID_Y1), null);
		m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS, mmo, bVert, bAscending, iStart, iExtent);
	}

	protected void createY2Axis(boolean bVert, boolean bAscending, int iStart, int iExtent)
	{
		MinMaxObj mmo = findLimits(AxisTemplate.ID_Y2, m_scaling, isValueZeroIncluded(AxisTemplate.ID_Y2), null);
		m_Y2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y2_AXIS, mmo, bVert, bAscending, iStart, iExtent);
	}

	/**
	 * Whether the value axis scale must reach zero.
	 */
	protected boolean isValueZeroIncluded(int limitType)
	{
		if (limitType == AxisTemplate.ID_Y2)
			return m_Perspective.getY2MustIncludeZero();
		return m_Perspective.getY1MustIncludeZero();
	}

	/**
	 * The value axis (0: Y1, 1: Y2) of a series.
	 */
	protected int getSeriesAxis(int nSeries)
	{
		if (!m_gt.isDualY())
			return 0;
		return (m_Perspective.getAxisAssignment(nSeries) == 1) ? 1 : 0;
	}

	/**
	 * The axis (AxisTemplate.ID_*) an item is scaled on. Polar data is distance, degree: the
	 * first item goes on the value axis, the second round the circle on X1.
	 */
	protected int getItemAxis(DataItem dataItem)
	{
		if (m_gt.isPolar())
			return dataItem.getAssocAxis() == AxisTemplate.ID_X1 ? AxisTemplate.ID_Y1 : AxisTemplate.ID_X1;
		return dataItem.getAssocAxis();
	}

	public RelativeAxisObj whichAxisForSeries(int nSeries, DataItem dataItem)
	{
		if (dataItem != null && getItemAxis(dataItem) == AxisTemplate.ID_X1 && m_X1Axis != null)
			return m_X1Axis;
		// Y2 series fall back to Y1 when no Y2 axis exists.
		if (getSeriesAxis(nSeries) == 1 && m_Y2Axis != null)
			return m_Y2Axis;
		return m_Y1Axis;
	}

	public boolean isAxisAscending(int nSeries)
	{
		RelativeAxisObj rao = whichAxisForSeries(nSeries, null);
		// A chart without the axis counts as ascending.
		return rao == null || !rao.isDescending();
	}

	// ================
	// Scaling
	// ================

	/**
	 * The range of the data that belongs on the given axis (0 Y1, 1 Y2, 4 X1): raw values for
	 * absolute scaling, the positive and negative stack totals per group for stacked scaling.
	 * Percent scaling and user-set scales come from findPreScaledLimits.
	 */
	public MinMaxObj findLimits(int limitType, int scaling, boolean bForceIncludeZero, Object unused)
	{
		// a zoomed X-Y chart scales to the ranges of the zoom
		MinMaxObj minMax = m_Access.getZoomLimits(limitType);
		// Zoom limits win over preset limits, and both win over the data scan below.
		if (minMax == null)
			minMax = findPreScaledLimits(limitType, scaling, bForceIncludeZero);
		if (minMax != null)
			return minMax;

		// a polar distance scale starts at the centre
		minMax = new MinMaxObj(bForceIncludeZero || m_gt.isPolar());
		DataFormat dataFormat = m_Access.getDataFormat();
		int nItems = dataFormat.getNumDataItems();

		// X1 never stacks; its values are scanned one by one in the else branch.
		if (scaling == SCALE_STACKED && limitType != AxisTemplate.ID_X1)
		{
			for (int g = 0; g < m_nTotalGroups; g++)
			{
				double dPos = 0.0;
				double dNeg = 0.0;
				boolean bAny = false;
				for (int s = 0; s < m_nTotalSeries; s++)
				{
					// Series axes are 0 and 1 and are compared with the axis ID, so this matches
					// only as long as ID_Y1 is 0 and ID_Y2 is 1.
					if (!isSeriesScaled(s) || getSeriesAxis(s) != limitType)
						continue;
					DatumObj d = getDataValue(s, g);
					if (d == null || !d.m_bOK)
						continue;
					bAny = true;
					// Values 3, -2 and 5 in a group give 8 and -2. Both totals are tested, so a
					// group with valid data always brings zero into the range, even when all its
					// values have one sign.
					if (d.m_fValue >= 0.0)
						dPos += d.m_fValue;
					else
						dNeg += d.m_fValue;
				}
				// A group with no valid value is skipped, so it cannot pull zero in.
				if (bAny)
				{
					minMax.testRawValue(dPos);
					minMax.testRawValue(dNeg);
				}
			}
		}
		else
		{
			for (int s = 0; s < m_nTotalSeries; s++)
			{
				if (!isSeriesScaled(s))
					continue;
				// X1 takes every scaled series, whichever value axis the series uses.
				if ((limitType == AxisTemplate.ID_Y1 || limitType == AxisTemplate.ID_Y2)
						&& getSeriesAxis(s) != limitType)
					continue;
				for (int g = 0; g < m_nTotalGroups; g++)
				{
					for (int i = 0; i < nItems; i++)
					{
						DataItem dataItem = dataFormat.getDataItem(i);
						if (dataItem.isLabel() || dataItem.ignoreInScaling())
							continue;
						// a histogram scales its values along X1
						int nAxis = (m_gt.isHistogram() && limitType == AxisTemplate.ID_X1) ? AxisTemplate.ID_X1 : getItemAxis(dataItem);
						if (!AxisTemplate.isSameType(nAxis, limitType))
							continue;
						DatumObj d;
						try
						{
							// Items the data does not hold throw here; they are left out of the
							// range.
							d = getDataValue(s, g, dataItem);
						}
						catch (AssertionException e)
						{
							continue;
						}
						if (d == null || !d.m_bOK)
							continue;
						// A logarithmic axis cannot show zero or negative values, so they do not
						// widen its range.
						if (isLogScaleAxis(limitType) && d.m_fValue <= 0.0)
							continue;
						minMax.testRawValue(d.m_fValue);
					}
				}
			}
		}

		if (!minMax.isValid())
		{
			// no data for this axis: a unit range keeps the axis drawable
			minMax = new MinMaxObj(bForceIncludeZero, 0.0, 1.0);
			minMax.setDataDerived(false);
		}
		return minMax;
	}

	/**
	 * Limits known without looking at the data: 0..100 for percent charts, and the user's scale
	 * when both its ends are set by hand. Null when the data must be scanned.
	 */
	public MinMaxObj findPreScaledLimits(int limitType, int scaling, boolean bForceIncludeZero)
	{
		MinMaxObj minMax = null;

		if (scaling == SCALE_PERCENT && limitType != AxisTemplate.ID_X1)
		{
			boolean bNeg = false;
			// The scan stops at the first negative valid value on this axis.
			for (int s = 0; s < m_nTotalSeries && !bNeg; s++)
			{
				if (getSeriesAxis(s) != limitType)
					continue;
				for (int g = 0; g < m_nTotalGroups; g++)
				{
					DatumObj d = getDataValue(s, g);
					if (d != null && d.m_bOK && d.m_fValue < 0.0)
					{
						bNeg = true;
						break;
					}
				}
			}
			// One negative value makes the percent scale run from -100 to 100 instead of 0 to 100.
			minMax = new MinMaxObj(bForceIncludeZero, bNeg ? -100.0 : 0.0, 100.0);
		}
		else
		{
			boolean bMinAuto;
			boolean bMaxAuto;
			double dMin;
			double dMax;
			switch (limitType)
			{
				case AxisTemplate.ID_X1:
					bMinAuto = m_Perspective.getX1ScaleMinAuto();
					bMaxAuto = m_Perspective.getX1ScaleMaxAuto();
					dMin = m_Perspective.getX1ScaleMin();
					dMax = m_Perspective.getX1ScaleMax();
					break;
				case AxisTemplate.ID_Y2:
					bMinAuto = m_Perspective.getY2ScaleMinAuto();
					bMaxAuto = m_Perspective.getY2ScaleMaxAuto();
					dMin = m_Perspective.getY2ScaleMin();
					dMax = m_Perspective.getY2ScaleMax();
					break;
				default:
					bMinAuto = m_Perspective.getY1ScaleMinAuto();
					bMaxAuto = m_Perspective.getY1ScaleMaxAuto();
					dMin = m_Perspective.getY1ScaleMin();
					dMax = m_Perspective.getY1ScaleMax();
					break;
			}
			// A scale with only one end set by hand, or with its ends equal or reversed, returns
			// null here and is scanned from the data.
			if (!bMinAuto && !bMaxAuto && dMin < dMax)
				minMax = new MinMaxObj(bForceIncludeZero, dMin, dMax);
		}

		if (minMax != null)
			minMax.setDataDerived(false);
		return minMax;
	}

	/**
	 * Whether a series takes part in the scaling (series hidden by the user do not).
	 */
	protected boolean isSeriesScaled(int nSeries)
	{
		return !m_Perspective.getIgnoreSeries(nSeries);
	}

	private boolean isLogScaleAxis(int limitType)
	{
		AxisTemplate at;
		switch (limitType)
		{
			case AxisTemplate.ID_X1: at = AxisTemplate.X1_AXIS; break;
			case AxisTemplate.ID_Y2: at = AxisTemplate.Y2_AXIS; break;
			case AxisTemplate.ID_Y1: at = AxisTemplate.Y1_AXIS; break;
			default: return false;
		}
		return m_Perspective.getLogScale(at.getAxis());
	}

	/**
	 * A value that a logarithmic axis cannot show (zero or negative).
	 */
	public boolean isBadValueInLogscale(RelativeAxisObj rao, double fValue)
	{
		if (rao == null || rao.m_template == null)
			return false;
		return fValue <= 0.0 && m_Perspective.getLogScale(rao.m_template.getAxis());
	}

	/**
	 * A value outside the axis scale, when the axis is not asked to show off-scale values.
	 */
	public boolean isIgnoredOffScale(RelativeAxisObj rao, double fValue)
	{
		if (rao == null || rao.m_template == null)
			return false;
		boolean bDisplay;
		switch (rao.m_template.getAxisObjID())
		{
			case AxisTemplate.ID_X1: bDisplay = m_Perspective.getX1OffScaleDisplay(); break;
			case AxisTemplate.ID_Y2: bDisplay = m_Perspective.getY2OffScaleDisplay(); break;
			case AxisTemplate.ID_Y1: bDisplay = m_Perspective.getY1OffScaleDisplay(); break;
			default: return false;
		}
		if (bDisplay)
			return false;
		// The ends are put in order, so a descending axis is tested the same way.
		double dMin = Math.min(rao.getMinValue(), rao.getMaxValue());
		double dMax = Math.max(rao.getMinValue(), rao.getMaxValue());
		// A zero-width range never marks a value as off scale.
		if (dMin >= dMax)
			return false;
		// The tolerance is a billionth of the range. On a 0 to 100 axis, 100.00000005 still counts
		// as on scale.
		double dTol = (dMax - dMin) * 1.0e-9;
		return fValue < dMin - dTol || fValue > dMax + dTol;
	}

	// ================
	// Points
	// ================

	protected Point getCoords(int iSeries, int iGroup)
	{
		// Horizontal charts run the ordinal direction vertically, so the two stored coordinates
		// swap places.
		if (m_bHorz)
			return new Point(m_numYCoords[iSeries][iGroup], m_numXCoords[iSeries][iGroup]);
		return new Point(m_numXCoords[iSeries][iGroup], m_numYCoords[iSeries][iGroup]);
	}

	/**
	 * Sum of the values of this series and the series stacked below it in the group (same value
	 * axis and sign, in drawing order).
	 */
	public double getStackedCumulativeValue(int nSeries, int nGroup)
	{
		DatumObj own = getDataValue(nSeries, nGroup);
		if (own == null || !own.m_bOK)
			return 0.0;
		// Zero counts as positive. It stacks with the positive values.
		boolean bPos = own.m_fValue >= 0.0;
		int nAxis = getSeriesAxis(nSeries);
		double dSum = 0.0;
		// Series are summed in enumerator order up to and including nSeries. If nSeries never
		// comes up, every enumerated series on the axis is summed.
		SeriesEnumerator se = getResetSeriesEnumerator();
		while (se.hasMoreElements())
		{
			// Values 4, -1 and 3 on one axis give 7 for the third series and -1 for the second.
			int s = se.nextSeries();
			if (getSeriesAxis(s) == nAxis)
			{
				DatumObj d = getDataValue(s, nGroup);
				if (d != null && d.m_bOK && (d.m_fValue >= 0.0) == bPos)
					dSum += d.m_fValue;
			}
			if (s == nSeries)
				break;
		}
		return dSum;
	}

	/**
	 * The stacked cumulative value as a fraction of the group's total (absolute values of the
	 * series on the same value axis).
	 */
	public double getPercentCumulativeValue(int nSeries, int nGroup)
	{
		double dTotal = getGroupAbsTotal(nGroup, getSeriesAxis(nSeries));
		// A group with no value on the axis gives 0 rather than a division by zero. Otherwise,
		// values 4, -1 and 3 give 7 / 8 = 0.875 for the third series.
		if (dTotal == 0.0)
			return 0.0;
		return getStackedCumulativeValue(nSeries, nGroup) / dTotal;
	}

	/**
	 * Sum of the absolute values of the group's series on the given value axis.
	 */
	protected double getGroupAbsTotal(int nGroup, int nAxis)
	{
		double dTotal = 0.0;
		SeriesEnumerator se = getResetSeriesEnumerator();
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			if (getSeriesAxis(s) != nAxis)
				continue;
			DatumObj d = getDataValue(s, nGroup);
			if (d != null && d.m_bOK)
				dTotal += Math.abs(d.m_fValue);
		}
		return dTotal;
	}

	/**
	 * Replaces every sMacro in sText with sValue (an empty string for null).
	 */
	public String ReplaceMacro(String sText, String sMacro, String sValue)
	{
		// An empty macro is found at every position and would never move the scan on, so the text
		// is returned as it is.
		if (sText == null || sMacro == null || sMacro.length() == 0)
			return sText;
		if (sValue == null)
			sValue = "";
		StringBuffer sb = new StringBuffer();
		int nStart = 0;
		int nAt;
		while ((nAt = sText.indexOf(sMacro, nStart)) >= 0)
		{
			sb.append(sText.substring(nStart, nAt));
			sb.append(sValue);
			// The scan resumes after the replaced macro, so a replacement that contains the macro
			// is not rescanned. "$V of $V" with "3" gives "3 of 3".
			nStart = nAt + sMacro.length();
		}
		sb.append(sText.substring(nStart));
		return sb.toString();
	}

	/**
	 * The data text of a value, through the application's number format when it has one.
	 */
	protected String formatDataText(int nSeries, int nGroup, double fValue)
	{
		if (m_Perspective.isNumberFormatCallBack())
		{
			m_Perspective.getNumberFormatCallBack().setState(3, nSeries, nGroup, null, -3);
			return m_Perspective.getNumberFormatCallBack().toString(fValue);
		}
		return TDGNumberFormat.toString(m_Perspective, m_Perspective.getDataTextFormat(), fValue,
				m_Perspective.getDataTextFormatPattern());
	}

	// ================
	// Markers and lines
	// ================

	/**
	 * The marker shape of a series: its own shape when UseSeriesShapes is on (looped by
	 * SeriesLooping), a square otherwise.
	 */
	protected MarkerTemplate getSeriesMarkerTemplate(int nSeries)
	{
		MarkerTemplate square = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE);
		if (!m_Perspective.getUseSeriesShapes())
			return square;
		int nLooping = m_Perspective.getSeriesLooping();
		// With a looping of 4, series 5 takes the shape set for series 1.
		IdentObj id = new IdentObj(IdentObj.NONE, nLooping > 0 ? nSeries % nLooping : nSeries);
		if (m_Perspective.getMarkerShape(id) == 0)
			return square;
		MarkerTemplate mt = m_Perspective.getMarkerTemplate(id);
		return (mt != null) ? mt : square;
	}

	/**
	 * Marker width and height in percent of the template: MarkerSizeDefault, made square on the
	 * screen when SquareMarkers is on.
	 */
	protected Dimension getMarkerSize()
	{
		int nSize = m_Perspective.getMarkerSizeDefault();
		// The size is kept between 1 and 100 percent of the template.
		if (nSize < 1)
			nSize = 1;
		if (nSize > 100)
			nSize = 100;
		int nWidth = nSize;
		int nHeight = nSize;
		if (m_Perspective.getSquareMarkers() && m_Perspective.m_VC != null)
		{
			double dUnitWidth = m_Perspective.m_VC.virtToDestWidth(MarkerTemplate.UNIT);
			double dUnitHeight = m_Perspective.m_VC.virtToDestHeight(MarkerTemplate.UNIT);
			if (dUnitWidth > 0 && dUnitHeight > 0)
			{
				// When a unit is 2 pixels wide and 1 high, a width of 50 becomes 25, so the marker
				// comes out square.
				if (dUnitWidth > dUnitHeight)
					nWidth = (int) (nWidth * dUnitHeight / dUnitWidth);
				else
					nHeight = (int) (nHeight * dUnitWidth / dUnitHeight);
			}
			if (nWidth < 1) nWidth = 1;
			if (nHeight < 1) nHeight = 1;
		}
		return new Dimension(nWidth, nHeight);
	}

	/**
	 * A marker on every valid point of every series (MarkerDisplay).
	 */
	public void drawMarkers()
	{
		if (!m_Perspective.getMarkerDisplay() || m_dataOK == null)
			return;
		Dimension dSize = getMarkerSize();
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			if (!isSeriesMarked(s))
				continue;
			MarkerTemplate mt = getSeriesMarkerTemplate(s);
			ge.reset();
			while (ge.hasMoreElements())
			{
				int g = ge.nextGroup();
				if (!m_dataOK[s][g])
					continue;
				new MarkerObj(m_Detectiv, new IdentObj(ObjClassID.kLineMarker, s, g), mt, getCoords(s, g),
						dSize.width, dSize.height, assignSeriesColor(s, g), m_rClip, true);
			}
		}
	}

	/**
	 * Whether a series gets markers (all series here; the bar and area engine marks lines only).
	 */
	protected boolean isSeriesMarked(int nSeries)
	{
		return true;
	}

	/**
	 * Markers drawn as solids: side faces toward DepthAngle, DepthRadius deep, then the face.
	 */
	public void drawAllMarkersWithDepth()
	{
		if (!m_Perspective.getMarkerDisplay() || m_dataOK == null)
			return;
		Dimension dSize = getMarkerSize();
		double dAngle = Math.toRadians(m_Perspective.getDepthAngle());
		int nRadius = m_Perspective.getDepthRadius();
		// The depth offset is in template units: a radius of 50 at angle 0 gives dx = UNIT and dy
		// = 0.
		int dx = (int) (Math.cos(dAngle) * nRadius * MarkerTemplate.UNIT / 50.0);
		int dy = (int) (Math.sin(dAngle) * nRadius * MarkerTemplate.UNIT / 50.0);
		DepthMarker dm = new DepthMarker();

		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			if (!isSeriesMarked(s))
				continue;
			Vector faces = dm.createDepthMarker(getSeriesMarkerTemplate(s), dx, dy, m_Perspective.getDepthAngle());
			if (faces == null)
				continue;
			ge.reset();
			while (ge.hasMoreElements())
			{
				int g = ge.nextGroup();
				if (!m_dataOK[s][g])
					continue;
				Point pt = getCoords(s, g);
				BlackBoxIF bb = assignSeriesColor(s, g);
				IdentObj id = new IdentObj(ObjClassID.kLineMarker, s, g);
				for (int i = 0; i < faces.size(); i++)
				{
					Polygon face = (Polygon) faces.elementAt(i);
					Polygon p = new Polygon();
					for (int k = 0; k < face.npoints; k++)
					{
						// Face points are in percent of the template. Multiplying before dividing
						// keeps the integer scaling from rounding to zero.
						p.addPoint(face.xpoints[k] * dSize.width / 100 + pt.x,
								face.ypoints[k] * dSize.height / 100 + pt.y);
					}
					new DetPolygon(m_Detectiv, id, p, bb, m_rClip);
				}
			}
		}
	}

	/**
	 * The series lines through the valid points, broken at invalid ones; bClose joins the last
	 * point back to the first (radar). Line width: DataLineThickness.
	 */
	public void drawLines(boolean bClose)
	{
		if (m_dataOK == null)
			return;
		int nWidth = Math.max(1, m_Perspective.getDataLineThickness());
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			if (!isSeriesLined(s))
				continue;
			BlackBoxObj bb = getLineBlackBox(s);
			int nFirst = -1;
			int nPrev = -1;
			boolean bBroken = false;
			ge.reset();
			while (ge.hasMoreElements())
			{
				int g = ge.nextGroup();
				if (!m_dataOK[s][g])
				{
					// An invalid point breaks the line: the next valid point starts a new run
					// instead of joining the previous one.
					bBroken = true;
					nPrev = -1;
					continue;
				}
				if (nFirst < 0)
					nFirst = g;
				if (nPrev >= 0)
					drawLineSegment(s, nPrev, g, bb, nWidth);
				nPrev = g;
			}
			// The closing piece is drawn only when no point of the series was invalid and there
			// are at least two points.
			if (bClose && !bBroken && nFirst >= 0 && nPrev >= 0 && nPrev != nFirst)
				drawLineSegment(s, nPrev, nFirst, bb, nWidth);
		}
	}

	/**
	 * Whether a series is drawn as a line by drawLines (all series here).
	 */
	protected boolean isSeriesLined(int nSeries)
	{
		return true;
	}

	protected BlackBoxObj getLineBlackBox(int nSeries)
	{
		return new BlackBoxObj(m_Perspective, new IdentObj(ObjClassID.kLineRiser, nSeries));
	}

	/**
	 * One piece of a series line, from group g0 to group g1; with interpolated missing data a
	 * piece that touches a filled point follows the spline (NumMissingDataSegments pieces).
	 */
	protected void drawLineSegment(int s, int g0, int g1, BlackBoxObj bb, int nWidth)
	{
		Point p0 = getCoords(s, g0);
		Point p1 = getCoords(s, g1);
		// Each piece is identified by the group it ends at.
		IdentObj id = new IdentObj(ObjClassID.kLineRiser, s, g1);
		int nSegs = m_Perspective.getNumMissingDataSegments();
		// The spline is used only with interpolation, more than one piece per segment, and a
		// filled-in point at either end. In every other case a straight line is drawn.
		if (m_Perspective.getFillMissingData() == MissingData.MISSINGDATA_INTERPOLATE && nSegs > 1
				&& (isFilledIn(s, g0) || isFilledIn(s, g1)))
		{
			Polygon curve = getSplineSegment(s, g0, g1, nSegs);
			if (curve != null)
			{
				for (int i = 1; i < curve.npoints; i++)
				{
					new DetLine(m_Detectiv, id, curve.xpoints[i - 1], curve.ypoints[i - 1],
							curve.xpoints[i], curve.ypoints[i], bb, m_rClip, nWidth);
				}
				// Without the return, the straight line below would be drawn over the curve.
				return;
			}
		}
		new DetLine(m_Detectiv, id, p0.x, p0.y, p1.x, p1.y, bb, m_rClip, nWidth);
	}

	/**
	 * The natural cubic spline through the series' valid points, evaluated between two of them
	 * in nSegs pieces; null when the points do not allow it.
	 */
	private Polygon getSplineSegment(int s, int g0, int g1, int nSegs)
	{
		Vector vPts = new Vector();
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		int nAt = -1;
		while (ge.hasMoreElements())
		{
			int g = ge.nextGroup();
			if (!m_dataOK[s][g])
				continue;
			// nAt is the position of g0 among the valid points, not its group number.
			if (g == g0)
				nAt = vPts.size();
			vPts.addElement(getCoords(s, g));
		}
		int n = vPts.size() - 1;
		// The spline needs at least three valid points and a valid point after g0. The closing
		// piece of a radar starts at the last point, so it gets null and is drawn straight.
		if (n < 2 || nAt < 0 || nAt >= n)
			return null;
		int[] xs = new int[n + 1];
		int[] ys = new int[n + 1];
		for (int i = 0; i <= n; i++)
		{
			Point p = (Point) vPts.elementAt(i);
			xs[i] = p.x;
			ys[i] = p.y;
		}
		NatCubic nc = new NatCubic();
		Cubic[] cx = nc.calcNaturalCubic(n, xs);
		Cubic[] cy = nc.calcNaturalCubic(n, ys);
		Polygon poly = new Polygon();
		// u runs from 0 to 1 across the piece from g0 to the next valid point: with 4 pieces it
		// takes 0, 0.25, 0.5, 0.75 and 1.
		for (int j = 0; j <= nSegs; j++)
		{
			float u = j / (float) nSegs;
			poly.addPoint(Math.round(cx[nAt].eval(u)), Math.round(cy[nAt].eval(u)));
		}
		return poly;
	}

	// ================
	// Data text
	// ================

	/**
	 * The graph type number, for the data text position rules.
	 */
	protected int getGraphTypeNumber()
	{
		return -1;
	}

	/**
	 * Whether the chart mixes riser kinds.
	 */
	protected boolean isComboChart()
	{
		return false;
	}

	/**
	 * Draws m_DataLabel of the valid points, all autofit to one size, placed by DataTextPosition.
	 */
	protected void drawDataText()
	{
		if (m_DataLabel == null || m_dataOK == null)
			return;
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		Graphics g = m_Perspective.getGraphicsContext();
		IdentObj iDataText = m_Perspective.getDataText();
		if (iDataText == null)
			iDataText = new IdentObj(ObjClassID.kDataText);

		// The first pass collects every label, so all of them are autofit to one common size
		// before any is placed.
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
		if (strings.size() == 0)
			return;

		boolean bIsAbsolute = m_Perspective.getFontSizeAbsolute(iDataText);
		TextStyleObj ts = m_Perspective.createTextStyle(iDataText);
		int nFontSizeVC = bIsAbsolute
				? m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(iDataText))
				: m_Perspective.getFontSizeVC(iDataText);
		Dimension d = new Dimension(3000, 3000);
		ts.formatAndAutofit(g, m_Perspective, m_Perspective.getAutofit(new IdentObj(ObjClassID.kDataText)),
				m_Perspective.getTextAutofitMin(), m_Perspective.getTextAutofitMax(), nFontSizeVC,
				strings, d, m_Perspective.m_VC);

		BlackBoxObj bDataText = new BlackBoxObj(m_Perspective, iDataText);
		int nPosition = m_Perspective.getDataTextPosition();
		boolean bCombo = isComboChart();

		// The enumerators were used up by the first pass and are rewound for placement.
		se.reset();
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			boolean bAscending = isAxisAscending(s);
			ge.reset();
			while (ge.hasMoreElements())
			{
				int grp = ge.nextGroup();
				if (!m_dataOK[s][grp] || m_DataLabel[s][grp] == null)
					continue;
				Point pt = getCoords(s, grp);
				DatumObj datum = getDataValue(s, grp);
				double fValue = (datum != null) ? datum.m_fValue : 0.0;
				// Without riser bases, the point's own value coordinate serves as the base.
				int nBase = (m_baseCoords != null) ? m_baseCoords[s][grp] : (m_bHorz ? pt.x : pt.y);
				boolean bStacked = m_scaling == SCALE_STACKED || m_scaling == SCALE_PERCENT;
				DataTextPosition dtp = new DataTextPosition(nPosition, getGraphTypeNumber(), null, nBase,
						pt, d, fValue,
						bStacked ? getStackedCumulativeValue(s, grp) : fValue,
						bStacked ? getPercentCumulativeValue(s, grp) : 0.0,
						m_bHorz, bAscending,
						m_Perspective.getDataTextAngle(s, grp), m_Perspective.getDataTextRadius(s, grp),
						bCombo, nBase, bStacked);
				Rectangle r = dtp.calcPosition();
				new DetLabel(m_Detectiv, new IdentObj(iDataText.getObjectID(), s, grp), m_DataLabel[s][grp],
						r, ts, bDataText, false);
			}
		}
	}

	// ================
	// Missing data
	// ================

	/**
	 * FillMissingData: 0 leaves gaps, 1 sets missing values to zero, 2 interpolates them
	 * (MissingData, NatCubic). Cells filled by an earlier pass are made missing again first, so a
	 * change of the mode (or of the data) is followed.
	 */
	protected void fillMissingData()
	{
		// Filling applies only to data with a single data item.
		if (m_Access == null || m_Access.getDataFormat() == null
				|| m_Access.getDataFormat().getNumDataItems() != 1)
			return;
		DataStorage ds = m_Access.m_DataStorage;
		if (ds == null)
			return;

		for (int s = 0; s < m_nTotalSeries; s++)
		{
			for (int g = 0; g < m_nTotalGroups; g++)
			{
				// Cells filled by an earlier pass go back to missing, so switching to skip
				// restores the gaps. Running the pass twice gives the same values.
				if (isFilledIn(s, g))
					m_Access.setDataAsDouble(s, g, DataItem.DI_GENERAL, Double.NaN);
			}
		}

		if (m_Perspective.getFillMissingData() != MissingData.MISSINGDATA_SKIP)
		{
			MissingData md = new MissingData(this, m_Perspective, m_Access, ds);
			md.calcMissingData(new SeriesEnumerator(m_Perspective, m_Access), true);
		}
	}

	/**
	 * Whether the value of the point was put there by the missing data filling.
	 */
	protected boolean isFilledIn(int s, int g)
	{
		try
		{
			int r = m_Access.getRow(s, g, false) + DataItem.DI_GENERAL.getRowOffset(m_Access.m_bItemsAlongRows);
			int c = m_Access.getCol(s, g, false) + DataItem.DI_GENERAL.getColOffset(m_Access.m_bItemsAlongRows);
			return m_Access.m_DataStorage.isMissingDataFilledIn(r, c);
		}
		catch (RuntimeException e)
		{
			// A point that cannot be located in the storage counts as not filled in.
			return false;
		}
	}

	// ================
	// Curve fits
	// ================

	/**
	 * The curve fit model for a fit type attribute.
	 */
	static CurveFitIF createCurveFit(int nFitType)
	{
		switch (nFitType)
		{
			case FIT_LOGARITHMIC: return new FitLogarithmic();
			case FIT_EXPONENTIAL: return new FitExponential();
			case FIT_GEOMETRIC: return new FitGeometric();
			case FIT_HYPERBOLIC: return new FitHyperbolic();
			case FIT_LOGQUADRATIC: return new FitLogQuadratic();
			case FIT_MODEXPONENTIAL: return new FitModExponential();
			case FIT_MODHYPERBOLIC: return new FitModHyperbolic();
			// An unknown fit type falls back to linear.
			default: return new FitLinear();
		}
	}

	/**
	 * The x of a point for the curve fit: the X value on charts with an X axis, the group's
	 * position (1, 2, ...) otherwise.
	 */
	protected double getFitX(int nSeries, int nGroup, int nRelGroup)
	{
		if (m_X1Axis != null)
			return getDataValuesXY(nSeries, nGroup).x;
		// Group positions start at 1, so the first group is x = 1.
		return nRelGroup + 1;
	}

	protected double getFitY(int nSeries, int nGroup)
	{
		if (m_X1Axis != null)
			return getDataValuesXY(nSeries, nGroup).y;
		return getDataValue(nSeries, nGroup).m_fValue;
	}

	/**
	 * The VC point of a curve fit (x, y).
	 */
	protected Point getFitCoords(int nSeries, double x, double y)
	{
		int nOrd;
		if (m_X1Axis != null)
		{
			nOrd = (int) m_X1Axis.getValueCoord(x);
		}
		else
		{
			double c0 = m_O1Axis.getCenterCoord(0);
			double c1 = (m_nGroups > 1) ? m_O1Axis.getCenterCoord(1) : c0;
			// x is mapped linearly from the first two group centres. With centres 100 and 300, x =
			// 2.5 lands at 400. With a single group every x lands on the first centre.
			nOrd = (int) (c0 + (x - 1.0) * (c1 - c0));
		}
		RelativeAxisObj rao = whichAxisForSeries(nSeries, DataItem.DI_GENERAL);
		int nVal = (int) rao.getValueCoord(y);
		return m_bHorz ? new Point(nVal, nOrd) : new Point(nOrd, nVal);
	}

	/**
	 * The fit line of every series whose curve fit line object (41) is displayed, in
	 * CurveFitNumSegments pieces, with its equation (object 42) when CurveFitEquationDisplay.
	 */
	protected void drawCurveFits()
	{
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		int nEquations = 0;
		while (se.hasMoreElements())
		{
			int s = se.nextSeries();
			IdentObj idFit = new IdentObj(ObjClassID.kCurveFitLineRiser, s);
			if (!m_Perspective.getDisplay(idFit))
				continue;
			CurveFitIF fit = createCurveFit(m_Perspective.getCurveFitType(idFit));

			double[] xs = new double[m_nTotalGroups];
			double[] ys = new double[m_nTotalGroups];
			int n = 0;
			ge.reset();
			while (ge.hasMoreElements())
			{
				int g = ge.nextGroup();
				// Without a validity array every group is used.
				if (m_dataOK != null && !m_dataOK[s][g])
					continue;
				try
				{
					xs[n] = getFitX(s, g, ge.getRelativeGroup(g));
					ys[n] = getFitY(s, g);
				}
				catch (RuntimeException e)
				{
					// A point whose values cannot be read is left out, and its slot is reused by
					// the next point.
					continue;
				}
				n++;
			}
			// A fit needs at least two points, and a solver failure skips the series.
			if (n < 2)
				continue;
			double[] params = CurveFitSolver.fit(fit, xs, ys, n);
			if (params == null)
				continue;

			double xMin = xs[0];
			double xMax = xs[0];
			for (int i = 1; i < n; i++)
			{
				xMin = Math.min(xMin, xs[i]);
				xMax = Math.max(xMax, xs[i]);
			}
			int nSegs = Math.max(1, m_Perspective.getCurveFitNumSegments());
			BlackBoxObj bb = new BlackBoxObj(m_Perspective, idFit);
			int nWidth = Math.max(1, m_Perspective.getLineWidth(idFit));
			Point pPrev = null;
			Point pLast = null;
			for (int i = 0; i <= nSegs; i++)
			{
				double x = xMin + (xMax - xMin) * i / nSegs;
				double y = fit.compute(x, params);
				// A point the model cannot compute breaks the line rather than joining across it.
				if (Double.isNaN(y) || Double.isInfinite(y))
				{
					pPrev = null;
					continue;
				}
				Point p = getFitCoords(s, x, y);
				if (pPrev != null)
					new DetLine(m_Detectiv, new IdentObj(ObjClassID.kCurveFitLineRiser, s, IdentObj.NONE, IdentObj.NONE, i),
							pPrev.x, pPrev.y, p.x, p.y, bb, m_rClip, nWidth);
				pPrev = p;
				pLast = p;
			}

			// Only series with at least one drawn fit point take an equation line, so the equation
			// lines follow one another without gaps.
			if (m_Perspective.getCurveFitEquationDisplay() && pLast != null)
				drawCurveFitEquation(s, fit, params, nEquations++);
		}
	}

	/**
	 * The equation text of a series' fit: the n-th equation takes the n-th line from the top of
	 * the frame.
	 */
	protected void drawCurveFitEquation(int nSeries, CurveFitIF fit, double[] params, int nLine)
	{
		String[] sParams = new String[params.length];
		// Entry 0 is blank; the coefficients start at SVD_ARRAY_OFFSET.
		sParams[0] = "";
		for (int i = CurveFitIF.SVD_ARRAY_OFFSET; i < params.length; i++)
			sParams[i] = formatFitCoeff(params[i]);
		String sEquation = fit.createEquation(sParams, m_Perspective.getCurveFitHighOrderFirst());

		IdentObj idEq = new IdentObj(ObjClassID.kCurveFitEquationText, nSeries);
		boolean bIsAbsolute = m_Perspective.getFontSizeAbsolute(idEq);
		TextStyleObj ts = new TextStyleObj(
				m_Perspective.m_fontCache,
				m_Perspective.getFontName(idEq),
				m_Perspective.getFontStyle(idEq),
				bIsAbsolute,
				m_Perspective.getFontSize(idEq),
				m_Perspective.getFontSizeVC(idEq),
				m_Perspective.getTextRotation(idEq),
				m_Perspective.getTextJustHoriz(idEq),
				m_Perspective.getTextJustVert(idEq),
				false,
				false,
				false);
		int nFontSizeVC = bIsAbsolute
				? m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(idEq))
				: m_Perspective.getFontSizeVC(idEq);
		Rectangle rFrame = m_Perspective.getFrameRect(false);
		Vector v = new Vector(1);
		v.addElement(sEquation);
		// Each equation row is one and a half font heights: 200 VC gives 300.
		Dimension d = new Dimension(rFrame.width, Math.max(nFontSizeVC, 1) * 3 / 2);
		ts.formatAndAutofit(m_Perspective.getGraphicsContext(), m_Perspective, false,
				m_Perspective.getTextAutofitMin(), m_Perspective.getTextAutofitMax(), nFontSizeVC, v, d,
				m_Perspective.m_VC);
		Rectangle r = new Rectangle(rFrame.x, rFrame.y + rFrame.height - (nLine + 1) * d.height, rFrame.width, d.height);
		new DetLabel(m_Detectiv, idEq, sEquation, r, ts, new BlackBoxObj(m_Perspective, idEq), false);
	}

	/**
	 * A coefficient for the equation text: four significant digits, no trailing zeros.
	 */
	static String formatFitCoeff(double d)
	{
		// Values this close to zero print as 0 instead of a long run of digits.
		if (Math.abs(d) < 1.0e-10)
			return "0";
		// toPlainString avoids exponent notation: 123456 gives "123500" and 0.000123456 gives
		// "0.0001235".
		return new java.math.BigDecimal(d).round(new java.math.MathContext(4)).stripTrailingZeros().toPlainString();
	}
}
