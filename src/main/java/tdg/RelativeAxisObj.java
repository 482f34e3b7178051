package tdg;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

/**
 * An axis laid out in relative coordinates: 0 is the start of the axis and 1 its end. A numeric
 * axis maps values onto 0..1 through its scale (min, max, step, log, descending); an ordinal axis
 * divides 0..1 into one slot per viewable group (O1) or series (O2). Subclasses map relative
 * coordinates into VC (getValueCoord, getCenterCoord, ...) and place labels, title and grid lines
 * through the protected hooks that calc() and calcLabels() call.
 */
public class RelativeAxisObj extends AxisObj
{
	// Justification values of TextStyleObj: 0 left/top, 1 centre, 2 right/bottom.
	protected static final int JUST_NEAR = 0;
	protected static final int JUST_CENTER = 1;
	protected static final int JUST_FAR = 2;

	// Most major intervals a scale may have before the step is chosen automatically.
	private static final int MAX_INTERVALS = 200;

	public Perspective m_Perspective;
	public Access m_Access;
	public AxisTemplate m_template;
	public MinMaxObj m_objMinMax;
	public boolean m_bNumericAxis;
	public boolean m_bDelayCalcLabels;
	public O1NestedLabels m_cbO1Labels;
	public int m_nNestingLevel;

	protected boolean m_bVertical;
	protected int m_nMinScale;		// start of the axis window, percent of the frame
	protected int m_nMaxScale;		// extent of the axis window, percent of the frame

	// scale parameters, copied from the Perspective by copyScaleParams()
	public boolean m_bAutoMin;
	public boolean m_bAutoMax;
	public boolean m_bAutoStep;
	public boolean m_bLogScale;
	public double m_fLogScaleBase;
	public double m_fScaleMin;
	public double m_fScaleMax;
	public double m_fScaleStep;
	protected boolean m_bDescending;
	protected boolean m_bMustIncludeZero;

	// the scale in effect (log scale: exponents of the log base)
	protected double m_fMin;
	protected double m_fMax;
	protected double m_fStep;
	protected Vector m_numericLabels;	// Doubles, the values of the labels

	public RelativeAxisObj()
	{
	}

	/**
	 * Ordinal axis: one slot per viewable group (O1) or series (any other template).
	 */
	public RelativeAxisObj(Perspective perspective, Access access, AxisTemplate template, int axisObjId, boolean isVertical, int minScale, int maxScale)
	{
		init(perspective, access, template, null, isVertical, minScale, maxScale);
		m_bNumericAxis = false;
	}

	/**
	 * Numeric axis scaled from the data limits in minMax.
	 */
	public RelativeAxisObj(Perspective perspective, Access access, AxisTemplate template, MinMaxObj minMax, boolean isVertical, int minScale, int maxScale)
	{
		init(perspective, access, template, minMax, isVertical, minScale, maxScale);
		m_bNumericAxis = true;
	}

	private void init(Perspective perspective, Access access, AxisTemplate template, MinMaxObj minMax, boolean isVertical, int minScale, int maxScale)
	{
		m_Perspective = perspective;
		m_Access = access;
		m_template = template;
		m_objMinMax = minMax;
		m_bVertical = isVertical;
		m_nMinScale = minScale;
		m_nMaxScale = maxScale;
		m_bDelayCalcLabels = false;
		m_nNestingLevel = 0;
		// A 0..1 scale with a non-zero span, so the value-to-coordinate methods divide safely on
		// an ordinal axis, which never runs calcScale().
		m_fMin = 0.0;
		m_fMax = 1.0;
		m_fStep = 0.1;
		// Nested labels are built only for O1, and only when the Perspective asks for them at
		// construction.
		if (template.getAxisObjID() == AxisTemplate.ID_O1 && perspective.getNestedLabels())
			m_cbO1Labels = new O1NestedLabels(perspective, access);
	}

	//=================================================================================
	// axis properties of the Perspective (X1*, Y1*, Y2*, O1*, O2* bean properties)
	//=================================================================================

	private String getPropertyPrefix()
	{
		switch (m_template.getAxisObjID())
		{
			case AxisTemplate.ID_Y1: return "Y1";
			case AxisTemplate.ID_Y2: return "Y2";
			case AxisTemplate.ID_O1: return "O1";
			case AxisTemplate.ID_O2: return "O2";
			case AxisTemplate.ID_X1: return "X1";
		}
		// Every other axis id reads the "Z1" properties.
		return "Z1";
	}

	/**
	 * Reads the bean property named prefix + name (e.g. "Y1" + "ScaleMin"); null if this axis
	 * has no such property.
	 */
	private Object getAxisProperty(String name)
	{
		try
		{
			// The getter is looked up by name, e.g. "get" + "Y1" + "ScaleMin". Invoke boxes
			// primitive returns, so the instanceof tests in the typed getters below see Boolean or
			// Number. Any exception, such as a missing getter, yields null, so callers fall back
			// to their defaults.
			return m_Perspective.getClass().getMethod("get" + getPropertyPrefix() + name).invoke(m_Perspective);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	protected boolean getAxisBoolean(String name, boolean bDefault)
	{
		Object o = getAxisProperty(name);
		return (o instanceof Boolean) ? ((Boolean)o).booleanValue() : bDefault;
	}

	protected int getAxisInt(String name, int nDefault)
	{
		Object o = getAxisProperty(name);
		return (o instanceof Number) ? ((Number)o).intValue() : nDefault;
	}

	protected double getAxisDouble(String name, double fDefault)
	{
		Object o = getAxisProperty(name);
		return (o instanceof Number) ? ((Number)o).doubleValue() : fDefault;
	}

	protected String getAxisString(String name)
	{
		Object o = getAxisProperty(name);
		return (o instanceof String) ? (String)o : null;
	}

	/**
	 * Copies the scale parameters of this axis from the Perspective.
	 */
	public void copyScaleParams()
	{
		m_fLogScaleBase = m_Perspective.getLogScaleBase(m_template.getAxis());
		// Math.log of a base at or below 1 is zero or negative, which would break the divisions by
		// log(base), so such bases become 10.
		if (m_fLogScaleBase <= 1.0)
			m_fLogScaleBase = 10.0;
		else if (m_fLogScaleBase > 100.0)
			m_fLogScaleBase = 100.0;
		m_bLogScale = getAxisBoolean("LogScale", false);
		m_bAutoMin = getAxisBoolean("ScaleMinAuto", true);
		m_bAutoMax = getAxisBoolean("ScaleMaxAuto", true);
		m_bAutoStep = getAxisBoolean("MajorGridStepAuto", true);
		m_fScaleMin = getAxisDouble("ScaleMin", 0.0);
		m_fScaleMax = getAxisDouble("ScaleMax", 100.0);
		m_fScaleStep = getAxisDouble("MajorGridStep", 10.0);
	}

	//=================================================================================
	// scale
	//=================================================================================

	/**
	 * Chooses min, max and step of a numeric axis from the data limits and the scale
	 * parameters, and the label values.
	 */
	protected void calcScale()
	{
		m_bDescending = getAxisBoolean("AxisDescending", false);
		m_bMustIncludeZero = getAxisBoolean("MustIncludeZero", false);
		// Re-read on every calcScale(), so property changes take effect on the next calc().
		copyScaleParams();

		double dataMin = 0.0;
		double dataMax = 100.0;
		// Without valid data limits the scale is built as if the data ran 0..100.
		if (m_objMinMax != null && m_objMinMax.isValid())
		{
			dataMin = m_objMinMax.getAdjMin();
			dataMax = m_objMinMax.getAdjMax();
		}

		if (m_bLogScale)
			calcLogScale(dataMin, dataMax);
		else
			calcLinearScale(dataMin, dataMax);
		calcNumericLabelValues();
	}

	private void calcLinearScale(double dataMin, double dataMax)
	{
		if (m_bMustIncludeZero)
		{
			dataMin = Math.min(0.0, dataMin);
			dataMax = Math.max(0.0, dataMax);
		}
		double min = m_bAutoMin ? dataMin : m_fScaleMin;
		double max = m_bAutoMax ? dataMax : m_fScaleMax;
		// Example with automatic min, manual max 5 and data 10..20: min = 5 - 5 - 1 = -1. With
		// manual min 30, automatic max and the same data: max = 30 + 10 + 1 = 41.
		if (min > max)
		{
			// a manual end on the wrong side of the data: the other end follows the data
			if (m_bAutoMin) min = max - Math.abs(max - dataMin) - 1.0;
			else if (m_bAutoMax) max = min + Math.abs(dataMax - min) + 1.0;
			else { double t = min; min = max; max = t; }
		}
		// Example: data 7..7 gives 0..7, -3..-3 gives -3..0, and 0..0 gives 0..1.
		if (min == max)
		{
			// a single value: span from zero to it, or 0..1 for zero
			if (min > 0.0 && m_bAutoMin) min = 0.0;
			else if (min < 0.0 && m_bAutoMax) max = 0.0;
			else if (m_bAutoMax) max = min + 1.0;
			else min = max - 1.0;
		}

		double step = m_fScaleStep;
		// Example: span 0..37 gives a raw step of 7.4, which becomes 10, and the automatic max
		// widens to 40.
		if (m_bAutoStep || step <= 0.0 || (max - min) / step > MAX_INTERVALS)
			step = niceStep((max - min) / 5.0);

		// automatic ends are widened to whole steps
		if (m_bAutoMin)
			min = Math.floor(min / step + 1e-9) * step;
		if (m_bAutoMax)
			max = Math.ceil(max / step - 1e-9) * step;
		// Keeps the span positive, since every coordinate divides by it.
		if (max <= min)
			max = min + step;

		m_fMin = cleanValue(min);
		m_fMax = cleanValue(max);
		m_fStep = step;
	}

	/**
	 * The log scale works in exponents of the log base: min and max are whole powers when
	 * automatic, the step is whole powers.
	 */
	private void calcLogScale(double dataMin, double dataMax)
	{
		// Non-positive data has no logarithm. The max falls back to the base (exponent 1) and the
		// min to 1 (exponent 0), or to the max when that is below 1. Example: base 10 with data
		// 0..500 gives exponents 0..3, that is 1..1000.
		double lb = Math.log(m_fLogScaleBase);
		if (dataMax <= 0.0)
			dataMax = m_fLogScaleBase;
		if (dataMin <= 0.0)
			dataMin = Math.min(1.0, dataMax);
		// A manual end at or below zero is treated as automatic. Manual ends keep fractional
		// exponents and are not rounded to whole powers.
		double min = m_bAutoMin || m_fScaleMin <= 0.0 ? Math.floor(Math.log(dataMin) / lb + 1e-9) : Math.log(m_fScaleMin) / lb;
		double max = m_bAutoMax || m_fScaleMax <= 0.0 ? Math.ceil(Math.log(dataMax) / lb - 1e-9) : Math.log(m_fScaleMax) / lb;
		if (max < min)
		{
			double t = min; min = max; max = t;
		}
		if (max == min)
			max = min + 1.0;
		// The step is a whole number of powers and at least 1. A manual 2.7 becomes 2.
		double step = (m_bAutoStep || m_fScaleStep < 1.0) ? 1.0 : Math.floor(m_fScaleStep);
		// Example: exponents 0..450 with step 1 exceed 200 intervals, so the step becomes 3.
		if ((max - min) / step > MAX_INTERVALS)
			step = Math.ceil((max - min) / MAX_INTERVALS);
		m_fMin = min;
		m_fMax = max;
		m_fStep = step;
	}

	/**
	 * A "nice" step near the given raw step: 1, 2, 2.5 or 5 times a power of ten.
	 */
	static double niceStep(double raw)
	{
		// Non-positive, NaN or infinite input gives 1.
		if (raw <= 0.0 || Double.isNaN(raw) || Double.isInfinite(raw))
			return 1.0;
		double mag = Math.pow(10.0, Math.floor(Math.log10(raw)));
		// norm lies in 1..10. Example: raw 0.034 gives mag 0.01 and norm 3.4, so the step is 0.05.
		double norm = raw / mag;
		double nice;
		if (norm <= 1.0) nice = 1.0;
		else if (norm <= 2.0) nice = 2.0;
		else if (norm <= 2.5) nice = 2.5;
		else if (norm <= 5.0) nice = 5.0;
		else nice = 10.0;
		return nice * mag;
	}

	// Drops the floating point noise of repeated additions (0.30000000000000004 -> 0.3) and the
	// sign of -0.0.
	private static double cleanValue(double v)
	{
		if (v == 0.0)
			return 0.0;
		if (Double.isNaN(v) || Double.isInfinite(v))
			return v;
		// Twelve significant digits drop the noise in the last bits but keep distinct scale values
		// distinct.
		return Double.parseDouble(String.format("%.12g", v));
	}

	private void calcNumericLabelValues()
	{
		m_numericLabels = new Vector();
		// Gives n + 1 labels from min up. The 1e-9 keeps the last label when the span is a hair
		// short of whole steps. Example: 0..40 with step 10 gives 0, 10, 20, 30, 40. A manual max
		// off the step grid gets no label at the max itself.
		int n = (int)Math.floor((m_fMax - m_fMin) / m_fStep + 1e-9);
		for (int i = 0; i <= n; i++)
		{
			double v = m_fMin + i * m_fStep;
			// Keeps a label that should be 0 from showing up as a tiny residue such as 5.55e-17.
			if (Math.abs(v) < m_fStep * 1e-9)
				v = 0.0;
			// On a log scale the labels are powers of the base. Example: exponents 0..3 with base
			// 10 give 1, 10, 100, 1000.
			m_numericLabels.addElement(new Double(m_bLogScale ? cleanValue(Math.pow(m_fLogScaleBase, v)) : cleanValue(v)));
		}
	}

	/**
	 * Minimum value of the scale.
	 */
	public double getMinValue()
	{
		// On a log scale m_fMin and m_fMax hold exponents, so this converts back to a value.
		return m_bLogScale ? Math.pow(m_fLogScaleBase, m_fMin) : m_fMin;
	}

	/**
	 * Maximum value of the scale.
	 */
	public double getMaxValue()
	{
		return m_bLogScale ? Math.pow(m_fLogScaleBase, m_fMax) : m_fMax;
	}

	public boolean isDescending()
	{
		return m_bDescending;
	}

	//=================================================================================
	// relative coordinates
	//=================================================================================

	/**
	 * Relative position (0 at the start, 1 at the end of the axis) of a value. Values off the
	 * scale fall outside 0..1, except below the minimum where pinCoordToMinScale() asks for it.
	 */
	public double getValueRelCoord(double value)
	{
		double v = value;
		if (m_bLogScale)
			v = (value > 0.0) ? Math.log(value) / Math.log(m_fLogScaleBase) : m_fMin;
		// Example: on a 0..40 scale the value 10 gives 0.25, or 0.75 when descending.
		double rel = (v - m_fMin) / (m_fMax - m_fMin);
		// Pinning happens before the descending flip, so a pinned value is always at the scale
		// minimum's end.
		if (rel < 0.0 && pinCoordToMinScale())
			rel = 0.0;
		return m_bDescending ? 1.0 - rel : rel;
	}

	public double getValueFromRelCoord(double rel)
	{
		if (m_bDescending)
			rel = 1.0 - rel;
		// This inverse applies no pinning.
		double v = m_fMin + rel * (m_fMax - m_fMin);
		return m_bLogScale ? Math.pow(m_fLogScaleBase, v) : v;
	}

	/**
	 * Relative position of the base of risers: zero when it is on the scale, else the scale end
	 * nearest to zero.
	 */
	public double getBaseRelCoord()
	{
		double base = 0.0;
		// A log scale has no zero, so risers start from its minimum. Example: a -50..-10 scale
		// puts the base at -10.
		if (m_bLogScale || m_fMin > 0.0)
			base = getMinValue();
		else if (m_fMax < 0.0)
			base = m_fMax;
		return getValueRelCoord(base);
	}

	protected int getNumOrdinals()
	{
		if (m_template.getAxisObjID() == AxisTemplate.ID_O1)
			return new GroupsEnumerator(m_Perspective, m_Access).getNumGroups();
		return new SeriesEnumerator(m_Perspective, m_Access).getNumSeries();
	}

	/**
	 * Relative centre of the slot of a group (or series), given as its position among the
	 * viewable ones.
	 */
	public double getCenterRelCoord(int group)
	{
		// At least 1, so an axis with no viewable ordinals still divides safely. Example: with 4
		// groups, group 1 is centred at 0.375.
		int n = Math.max(1, getNumOrdinals());
		return (group + 0.5) / n;
	}

	/**
	 * Relative low edge of the riser of a group: the slot narrowed to RiserWidth percent.
	 */
	public double getLowRelCoord(int hlType, int group)
	{
		int n = Math.max(1, getNumOrdinals());
		// Example: with 4 groups and RiserWidth 50, the half width is 0.5 / 8 = 0.0625, so group 1
		// spans 0.3125..0.4375.
		return getCenterRelCoord(group) - getRiserFraction() / (2.0 * n);
	}

	public double getHighRelCoord(int hlType, int group)
	{
		int n = Math.max(1, getNumOrdinals());
		return getCenterRelCoord(group) + getRiserFraction() / (2.0 * n);
	}

	private double getRiserFraction()
	{
		int w = m_Perspective.getRiserWidth();
		// A RiserWidth outside 1..100 fills the whole slot.
		return (w <= 0 || w > 100) ? 1.0 : w / 100.0;
	}

	/**
	 * First group whose centre is at or beyond the relative coordinate; past the ends of the axis
	 * the count goes on beyond the viewable groups.
	 */
	public int getGroupAboveRelCoord(double rel)
	{
		int n = Math.max(1, getNumOrdinals());
		// Example: with 4 groups, rel 0.3 gives ceil(0.7) = 1 here and floor(0.7) = 0 below. At a
		// centre such as 0.375 both give 1, thanks to the epsilons. A negative rel gives negative
		// groups.
		return (int)Math.ceil(rel * n - 0.5 - 1e-9);
	}

	/**
	 * Last group whose centre is at or before the relative coordinate.
	 */
	public int getGroupBelowRelCoord(double rel)
	{
		int n = Math.max(1, getNumOrdinals());
		return (int)Math.floor(rel * n - 0.5 + 1e-9);
	}

	//=================================================================================
	// VC coordinates (the subclasses give the origin and length of the axis)
	//=================================================================================

	protected double getAxisOrigin()
	{
		// Subclasses override this and getAxisLength(). The length may be negative, which
		// getMinCoord() and getMaxCoord() allow for.
		return 0.0;
	}

	protected double getAxisLength()
	{
		return 1.0;
	}

	public double getValueCoord(double value)
	{
		return getAxisOrigin() + getValueRelCoord(value) * getAxisLength();
	}

	public double getValueFromCoord(int vcPix)
	{
		return getValueFromRelCoord((vcPix - getAxisOrigin()) / getAxisLength());
	}

	public double getBaseCoord()
	{
		return getAxisOrigin() + getBaseRelCoord() * getAxisLength();
	}

	public double getCenterCoord(int group)
	{
		return getAxisOrigin() + getCenterRelCoord(group) * getAxisLength();
	}

	public double getLowCoord(int hlType, int group)
	{
		return getAxisOrigin() + getLowRelCoord(hlType, group) * getAxisLength();
	}

	public double getHighCoord(int hlType, int group)
	{
		return getAxisOrigin() + getHighRelCoord(hlType, group) * getAxisLength();
	}

	public int getGroupAboveCoord(int vcPix)
	{
		return getGroupAboveRelCoord((vcPix - getAxisOrigin()) / getAxisLength());
	}

	public int getGroupBelowCoord(int vcPix)
	{
		return getGroupBelowRelCoord((vcPix - getAxisOrigin()) / getAxisLength());
	}

	/**
	 * Lower VC coordinate of the two axis ends.
	 */
	public int getMinCoord()
	{
		return (int)Math.round(Math.min(getAxisOrigin(), getAxisOrigin() + getAxisLength()));
	}

	public int getMaxCoord()
	{
		return (int)Math.round(Math.max(getAxisOrigin(), getAxisOrigin() + getAxisLength()));
	}

	//=================================================================================
	// histogram intervals: one per major step of the scale
	//=================================================================================

	public int getNumIntervals()
	{
		// At least 1, rounded so that 3.9999999 steps counts as 4. Example: 0..40 with step 10
		// gives 4 intervals. On a log scale the intervals and their bounds are exponents.
		return Math.max(1, (int)Math.round((m_fMax - m_fMin) / m_fStep));
	}

	public double getIntervalStart(int interval)
	{
		return cleanValue(m_fMin + interval * m_fStep);
	}

	public double getIntervalStop(int interval)
	{
		return cleanValue(m_fMin + (interval + 1) * m_fStep);
	}

	//=================================================================================
	// labels
	//=================================================================================

	/**
	 * Values of the numeric labels (Doubles), from the scale minimum up.
	 */
	public Vector getNumericLabelsAsDouble()
	{
		// Callers get a copy and cannot alter the stored labels. Before calcScale() the result is
		// empty.
		return m_numericLabels == null ? new Vector() : (Vector)m_numericLabels.clone();
	}

	/**
	 * The numeric labels formatted by the LabelFormat and LabelFormatPattern of the axis.
	 */
	public Vector getNumericLabels()
	{
		Vector values = getNumericLabelsAsDouble();
		Vector v = new Vector(values.size());
		int format = getAxisInt("LabelFormat", 0);
		String pattern = getAxisString("LabelFormatPattern");
		for (int i = 0; i < values.size(); i++)
			v.addElement(TDGNumberFormat.toString(m_Perspective, format, ((Double)values.elementAt(i)).doubleValue(), pattern));
		return v;
	}

	public int getNumLabels()
	{
		if (m_bNumericAxis)
			return m_numericLabels == null ? 0 : m_numericLabels.size();
		// Nested O1 labels are counted at the current nesting level.
		if (isO1WithNestedLabels())
			return m_cbO1Labels.getAllLabels(m_nNestingLevel).size();
		return getNumOrdinals();
	}

	public boolean isO1WithNestedLabels()
	{
		return m_template.getAxisObjID() == AxisTemplate.ID_O1 && m_cbO1Labels != null && m_Perspective.getNestedLabels();
	}

	/**
	 * Label strings: the numeric labels, or the labels of the viewable groups (O1) or series.
	 */
	protected Vector getLabels()
	{
		if (m_bNumericAxis)
			return getNumericLabels();
		if (isO1WithNestedLabels())
			return m_cbO1Labels.getAllLabels(m_nNestingLevel);
		Vector v = new Vector();
		if (m_template.getAxisObjID() == AxisTemplate.ID_O1)
		{
			GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
			while (ge.hasMoreElements())
				v.addElement(m_Access.getGroupLabel(ge.nextGroup()));
		}
		else
		{
			SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
			while (se.hasMoreElements())
				v.addElement(m_Access.getSeriesLabel(se.nextSeries()));
		}
		return v;
	}

	/**
	 * Identity of each label (object id -3: the label part of the template supplies it), or null
	 * for a numeric axis, whose labels all take the template's label identity.
	 */
	protected Vector getLabelIdents()
	{
		// Nested O1 labels also get no per-label identity.
		if (m_bNumericAxis || isO1WithNestedLabels())
			return null;
		Vector v = new Vector();
		if (m_template.getAxisObjID() == AxisTemplate.ID_O1)
		{
			GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
			while (ge.hasMoreElements())
				v.addElement(new IdentObj(IdentObj.NONE, IdentObj.NONE, ge.nextGroup()));
		}
		else
		{
			SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
			while (se.hasMoreElements())
				v.addElement(new IdentObj(IdentObj.NONE, se.nextSeries()));
		}
		return v;
	}

	/**
	 * Relative positions of the labels (Doubles).
	 */
	protected Vector getLabelCenters(int numLabels)
	{
		Vector v = new Vector(numLabels);
		for (int i = 0; i < numLabels; i++)
		{
			double rel;
			if (m_bNumericAxis)
				rel = getValueRelCoord(((Double)m_numericLabels.elementAt(i)).doubleValue());
			else
				rel = (i + 0.5) / numLabels;
			v.addElement(new Double(rel));
		}
		return v;
	}

	/**
	 * True for the labels that are drawn: ExcludeMin/MaxLabel drop the first/last, and the O1
	 * label skip (LabelSkipCount from LabelSkipBegin) thins the group labels.
	 */
	protected boolean isLabelShown(int i, int numLabels)
	{
		if (i == 0 && getAxisBoolean("ExcludeMinLabel", false))
			return false;
		// numLabels > 1 keeps a lone label from being dropped by the max rule as well.
		if (i == numLabels - 1 && numLabels > 1 && getAxisBoolean("ExcludeMaxLabel", false))
			return false;
		if (!m_bNumericAxis && m_template.getAxisObjID() == AxisTemplate.ID_O1 && !getAxisBoolean("LabelAutoSkip", true))
		{
			int skip = Math.max(1, getAxisInt("LabelSkipCount", 1));
			int begin = getAxisInt("LabelSkipBegin", 0);
			// Example: skip 3 and begin 1 show labels 1, 4, 7 and so on.
			if (i < begin || (i - begin) % skip != 0)
				return false;
		}
		return true;
	}

	protected boolean isLabelDisplayed()
	{
		return getAxisBoolean("LabelDisplay", true);
	}

	/**
	 * Registers the labels and the title of the axis with the Detectiv, on each side where
	 * isAxisLabelVisible(side).
	 */
	public void calcLabels()
	{
		Vector labels = getLabels();
		Vector idents = getLabelIdents();
		int numLabels = (labels == null) ? 0 : labels.size();
		Vector centers = getLabelCenters(numLabels);
		IdentObj labelId = m_template.getLabel();
		IdentObj titleId = m_template.getTitle();
		String sTitle = getTitleString();
		boolean bTitled = sTitle != null && sTitle.length() > 0 && getAxisBoolean("TitleDisplay", true);
		// The font size is at least 1, so label measuring never uses a zero size.
		int fontVC = Math.max(1, m_Perspective.getFontSizeVC(labelId));
		int labelWidth = getMaxLabelWidth(labels, fontVC);
		// The title is registered once, on the first visible side, even when the labels go to both
		// sides.
		boolean bTitleDone = false;

		for (int side = 0; side < 2; side++)
		{
			if (!isAxisLabelVisible(side))
				continue;
			Vector rLabels = new Vector(numLabels);
			Vector alignments = new Vector(numLabels);
			Rectangle rTitle = new Rectangle();
			getLabelAndTitlePos(side, numLabels, rLabels, centers, alignments, rTitle, bTitled, labelWidth, fontVC, labelWidth);
			adjustLabelPos(side, numLabels, rLabels, 0);

			if (isLabelDisplayed())
			{
				BlackBoxObj bb = new BlackBoxObj(m_Perspective, labelId);
				// The hooks may fill fewer rectangles than there are labels. The default hook
				// fills none, so nothing is registered.
				for (int i = 0; i < numLabels && i < rLabels.size(); i++)
				{
					Object s = labels.elementAt(i);
					// Skipped labels keep their index, so rectangles, alignments and identities
					// stay matched to the labels.
					if (s == null || !isLabelShown(i, numLabels))
						continue;
					IdentObj id = labelId;
					if (idents != null && i < idents.size())
						id = makeLabelIdent(labelId, (IdentObj)idents.elementAt(i));
					int align = ((Integer)alignments.elementAt(i)).intValue();
					TextStyleObj ts = makeTextStyle(id, getLabelRotation(), getJustHoriz(align), getJustVert(align));
					new DetLabel(m_Perspective.getDetectiv(), id, s.toString(), (Rectangle)rLabels.elementAt(i), ts, bb, false);
				}
			}

			if (bTitled && !bTitleDone)
			{
				bTitleDone = true;
				adjustTitlePosPass1(0, rLabels, rTitle);
				int rotation = getTitleRotation(m_template, isVertical() ? 90 : 0);
				int fontTitle = Math.max(1, m_Perspective.getFontSizeVC(titleId));
				// Rough title size: 3/5 of the font size per character wide and 4/3 of it high.
				// Example: 10 characters at font 30 give 180 x 40.
				Dimension pref = new Dimension(sTitle.length() * fontTitle * 3 / 5, fontTitle * 4 / 3);
				if (rotation == 90 || rotation == 270)
					pref = new Dimension(pref.height, pref.width);
				adjustTitlePosPass2(titleId, 0, rTitle, pref);
				// The title is dropped when the hooks leave it no room.
				if (!rTitle.isEmpty())
				{
					TextStyleObj ts = makeTextStyle(titleId, rotation, getTitleJustHoriz(titleId, side), getTitleJustVert(titleId, side));
					new DetLabel(m_Perspective.getDetectiv(), titleId, sTitle, rTitle, ts, new BlackBoxObj(m_Perspective, titleId), false);
				}
			}
		}
	}

	private IdentObj makeLabelIdent(IdentObj labelId, IdentObj id)
	{
		// Only identities with object id -3 take the label's object id, keeping their series and
		// group.
		if (id.getObjectID() != -3)
			return id;
		return new IdentObj(labelId.getObjectID(), id.getSeriesID(), id.getGroupID());
	}

	protected TextStyleObj makeTextStyle(IdentObj id, int rotation, int justHoriz, int justVert)
	{
		boolean bAbsolute = m_Perspective.getFontSizeAbsolute(id);
		return new TextStyleObj(m_Perspective.m_fontCache, m_Perspective.getFontName(id), m_Perspective.getFontStyle(id),
				bAbsolute, m_Perspective.getFontSize(id), m_Perspective.getFontSizeVC(id),
				rotation, justHoriz, justVert, false, false, m_Perspective.getTextWrap(id));
	}

	protected int getLabelRotation()
	{
		int r = getAxisInt("LabelRotate", 0);
		// A LabelRotate of 0 falls back to the text rotation of the template's label.
		return r != 0 ? r : m_Perspective.getTextRotation(m_template.getLabel());
	}

	// Width in VC of the widest label, measured in the label font.
	protected int getMaxLabelWidth(Vector labels, int fontVC)
	{
		IdentObj id = m_template.getLabel();
		// Measured in device pixels with a font of at least 1 pixel, then converted back to a VC
		// width. The width is at least 1.
		int nPixels = Math.max(1, m_Perspective.m_VC.virtToDestHeight(fontVC));
		FontMetrics fm = m_Perspective.getGraphicsContext().getFontMetrics(
				new Font(m_Perspective.getFontName(id), m_Perspective.getFontStyle(id), nPixels));
		int nWidth = 1;
		for (int i = 0; labels != null && i < labels.size(); i++)
			if (labels.elementAt(i) != null)
				nWidth = Math.max(nWidth, fm.stringWidth(labels.elementAt(i).toString()));
		return m_Perspective.m_VC.destToVirtWidth(nWidth);
	}

	/**
	 * Alignments are compass points around the anchor of the label: 1 east, 2 south-east, 3
	 * south, 4 south-west, 5 west, 6 north-west, 7 north, 8 north-east of it.
	 */
	protected int getJustHoriz(int alignment)
	{
		switch (alignment)
		{
			// A label east of its anchor starts at the anchor, so it is left-justified. Unlisted
			// alignments centre.
			case 1: case 2: case 8: return JUST_NEAR;
			case 4: case 5: case 6: return JUST_FAR;
		}
		return JUST_CENTER;
	}

	protected int getJustVert(int alignment)
	{
		switch (alignment)
		{
			case 2: case 3: case 4: return JUST_NEAR;
			case 6: case 7: case 8: return JUST_FAR;
		}
		return JUST_CENTER;
	}

	protected String getTitleString()
	{
		return getAxisString("TitleString");
	}

	//=================================================================================
	// calc and its hooks
	//=================================================================================

	/**
	 * Calculates the scale, then registers the axis body, grid lines, zero line and (unless they
	 * are delayed) the labels.
	 */
	public void calc()
	{
		// The scale is computed even when nothing is displayed, so coordinate queries stay valid.
		if (m_bNumericAxis)
			calcScale();
		if (!doDisplayOnCalc())
			return;
		calcAxisBody();
		calcGrids();
		if (m_bNumericAxis)
			calcZeroLine();
		// With delayed labels the caller must run calcLabels() itself.
		if (!m_bDelayCalcLabels)
			calcLabels();
	}

	protected void calcGrids()
	{
		if (getMajorGridDisplay(m_template))
		{
			BlackBoxObj bb = new BlackBoxObj(m_Perspective, m_template.getMajor());
			Vector v = getMajorGridValues();
			for (int i = 0; i < v.size(); i++)
				calcMajorGridLine(m_template.getMajor(), ((Double)v.elementAt(i)).doubleValue(), bb);
		}
		if (getMinorGridDisplay(m_template))
		{
			BlackBoxObj bb = new BlackBoxObj(m_Perspective, m_template.getMinor());
			Vector v = getMinorGridValues();
			for (int i = 0; i < v.size(); i++)
				calcMinorGridLine(m_template.getMinor(), ((Double)v.elementAt(i)).doubleValue(), bb);
		}
	}

	/**
	 * Relative positions of the major grid lines: at the numeric labels; between the slots of an
	 * ordinal axis.
	 */
	protected Vector getMajorGridValues()
	{
		Vector v = new Vector();
		if (m_bNumericAxis)
		{
			// Needs calcScale() to have run first, as calc() ensures.
			for (int i = 0; i < m_numericLabels.size(); i++)
				v.addElement(new Double(getValueRelCoord(((Double)m_numericLabels.elementAt(i)).doubleValue())));
		}
		else
		{
			int n = getNumOrdinals();
			// Lines go between slots only. Example: 4 groups give 0.25, 0.5, 0.75.
			for (int i = 1; i < n; i++)
				v.addElement(new Double((double)i / n));
		}
		return v;
	}

	/**
	 * Relative positions of the minor grid lines: MinorGridStep (automatic: half the major
	 * step) between the major lines; 2..base-1 times each power on a log scale; MinorGridCount
	 * lines inside each slot of an ordinal axis.
	 */
	protected Vector getMinorGridValues()
	{
		Vector v = new Vector();
		if (!m_bNumericAxis)
		{
			int n = getNumOrdinals();
			int count = Math.max(1, getAxisInt("MinorGridCount", 1));
			for (int i = 0; i < n; i++)
				for (int j = 1; j <= count; j++)
					v.addElement(new Double((i + j / (count + 1.0)) / n));
		}
		else if (m_bLogScale)
		{
			// Lines at m times each power, for m from 2 to base - 1 and below 100. Example: base
			// 10 over exponents 0..2 gives 2..9 and 20..90.
			for (double e = m_fMin; e < m_fMax; e += 1.0)
				for (int m = 2; m < m_fLogScaleBase && m < 100; m++)
					v.addElement(new Double(getValueRelCoord(m * Math.pow(m_fLogScaleBase, Math.floor(e)))));
		}
		else
		{
			double step = getAxisBoolean("MinorGridStepAuto", true) ? m_fStep / 2.0 : getAxisDouble("MinorGridStep", m_fStep / 2.0);
			// More than 2000 minor intervals fall back to half the major step.
			if (step <= 0.0 || (m_fMax - m_fMin) / step > MAX_INTERVALS * 10)
				step = m_fStep / 2.0;
			int n = (int)Math.floor((m_fMax - m_fMin) / step + 1e-9);
			for (int i = 1; i < n; i++)
			{
				double val = m_fMin + i * step;
				double k = (val - m_fMin) / m_fStep;
				// Positions that fall on a major line are skipped. Example: 0..40 with major 10
				// and minor 2.5 skips 10, 20 and 30.
				if (Math.abs(k - Math.rint(k)) > 1e-9)
					v.addElement(new Double(getValueRelCoord(val)));
			}
		}
		return v;
	}

	public boolean getMajorGridDisplay(AxisTemplate template)
	{
		return getAxisBoolean("MajorGridDisplay", false);
	}

	protected boolean getMinorGridDisplay(AxisTemplate template)
	{
		return getAxisBoolean("MinorGridDisplay", false);
	}

	protected void calcMajorGridLine(IdentObj id, double axisRelPos, BlackBoxIF bb)
	{
	}

	protected void calcMinorGridLine(IdentObj id, double axisRelPos, BlackBoxIF bb)
	{
	}

	/**
	 * The zero line at value 0; drawn by the 2D axes (Axis2DObj).
	 */
	protected void calcZeroLine()
	{
	}

	public void calcAxisBody()
	{
	}

	protected boolean doDisplayOnCalc()
	{
		return true;
	}

	protected boolean isVertical()
	{
		return m_bVertical;
	}

	protected boolean pinCoordToMinScale()
	{
		return false;
	}

	/**
	 * Side of the frame the axis labels go to: 0 left/bottom, 1 right/top, 2 both.
	 */
	protected int getAxisSide()
	{
		return m_Perspective.getAxisSide(m_template.getAxis());
	}

	protected boolean isAxisLabelVisible(int side)
	{
		int axisSide = getAxisSide();
		// Side 2 shows the labels on both sides.
		return axisSide == side || axisSide == 2;
	}

	/**
	 * Fills rLabelStart with a VC rectangle per label and alignments with its compass point (see
	 * getJustHoriz), and sets rTitle.
	 */
	protected void getLabelAndTitlePos(int side, int numLabels, Vector rLabelStart, Vector centers, Vector alignments, Rectangle rTitle, boolean bTitled, int width, int height, int labelWidth)
	{
	}

	protected void adjustLabelPos(int side, int numLabels, Vector rLabels, int delta)
	{
	}

	protected void adjustTitlePosPass1(int pass, Vector v, Rectangle rectangle)
	{
	}

	protected void adjustTitlePosPass2(IdentObj identObj, int pass, Rectangle rc, Dimension preferredDim)
	{
	}

	protected int getTitleRotation(AxisTemplate template, int degrees)
	{
		return degrees;
	}

	protected int getTitleJustHoriz(IdentObj identObj, int side)
	{
		return JUST_CENTER;
	}

	protected int getTitleJustVert(IdentObj identObj, int side)
	{
		return JUST_CENTER;
	}

	public void releaseReferences()
	{
		// For teardown. Afterwards, methods that call the Perspective directly throw
		// NullPointerException.
		m_Perspective = null;
		m_Access = null;
		m_objMinMax = null;
		m_cbO1Labels = null;
		m_numericLabels = null;
	}
}
