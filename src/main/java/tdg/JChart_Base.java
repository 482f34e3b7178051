package tdg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetObj;
import tdg.draw.Detectiv;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

/**
 * Base of the chart engines. init() reads the Perspective's data through an Access object in the
 * graph type's data format; calc() copies the parameters and registers the background and the
 * titles in the Perspective's Detectiv, and the subclasses then add their chart. The legend is
 * created in calc() and laid out by calcLegend() once the chart (and its axes) are done.
 */
public abstract class JChart_Base implements Serializable
{
	public Perspective m_Perspective;
	public Access m_Access;
	public Detectiv m_Detectiv;
	public JGraphType m_gt;

	public int m_nTotalSeries;		// all series in the data
	public int m_nTotalGroups;		// all groups in the data
	public int m_nSeries;			// viewable series
	public int m_nGroups;			// viewable groups
	public int m_nSeriesLooping;
	public boolean m_bAbsolute;
	public boolean m_bSmallDataSet;

	public boolean[][] m_dataOK;
	public int[][] m_numYCoords;

	public RelativeAxisObj m_O1Axis;
	public RelativeAxisObj m_O2Axis;
	public RelativeAxisObj m_Y1Axis;

	public LegendObj m_Legend;

	// [series][group]: the slice is drawn in the "Other" slice of the pies
	protected boolean[][] m_bPartOfOther;

	public void init(Perspective p)
	{
		m_Perspective = p;
		m_gt = p.getJGraphType();
		m_Detectiv = p.getDetectiv();
		// The Access reads in the graph type's data format, so every count below depends on the
		// type set at this moment.
		m_Access = p.createAccess(m_gt.getDataFormat());
		m_nTotalSeries = m_Access.getNumTotalSeries();
		m_nTotalGroups = m_Access.getNumTotalGroups();
		m_nSeries = m_Access.getNumSeries();
		m_nGroups = m_Access.getNumGroups();
		// Both are cleared at each init, so no marks or legend from the previous calc carry over.
		m_bPartOfOther = null;
		m_Legend = null;
	}

	public void calc()
	{
		copyParams();
		new BackgroundObj(m_Perspective).calc();
		calcTitle(ObjClassID.kTitle, m_Perspective.getTitleString(), m_Perspective.getTitleAutofit());
		calcTitle(ObjClassID.kSubtitle, m_Perspective.getSubtitleString(), m_Perspective.getSubtitleAutofit());
		calcTitle(ObjClassID.kFootnote, m_Perspective.getFootnoteString(), m_Perspective.getFootnoteAutofit());
		// The LegendDisplay property and the engine must both want a legend. calcLegend() does
		// nothing when none was made.
		if (m_Perspective.getLegendDisplay() && wantLegend())
			createLegend();
	}

	protected void copyParams()
	{
		// The value is at least 1, so the % in assignSeriesColor never divides by zero.
		m_nSeriesLooping = Math.max(1, m_Perspective.getSeriesLooping());
		m_bAbsolute = m_gt.getScalingMethod() == JGraphType.SCALE_ABSOLUTE;
		m_bSmallDataSet = false;
	}

	/** Registers one of the chart's titles as a label in its layout rectangle. */
	protected void calcTitle(int nObjID, String sText, boolean bAutofit)
	{
		IdentObj id = new IdentObj(nObjID);
		Rectangle r = m_Perspective.getRect(id);
		// A title that is switched off has no rectangle, and an empty text registers nothing
		// either.
		if (r == null || sText == null || sText.length() == 0)
			return;
		TextStyleObj ts = m_Perspective.createTextStyle(id);
		Vector v = new Vector();
		v.addElement(sText);
		ts.formatAndAutofit(m_Perspective.getGraphicsContext(), m_Perspective, bAutofit,
				m_Perspective.getTextAutofitMin(), m_Perspective.getTextAutofitMax(),
				m_Perspective.getFontSizeVC(id), v, new Dimension(r.width, r.height), m_Perspective.m_VC);
		new DetLabel(m_Detectiv, id, sText, r, ts, new BlackBoxObj(m_Perspective, id), false);
	}

	public boolean wantLegend()
	{
		return true;
	}

	public void createLegend()
	{
		m_Legend = new LegendObj(m_Perspective, m_Access, this, false);
	}

	public void calcLegend()
	{
		if (m_Legend != null)
			m_Legend.calc();
	}

	/** Called after calcLegend: the engines with group scrollers register them here. */
	public void calcDataScrollers()
	{
	}

	// ================
	// data
	// ================
	public DatumObj getDataValue(int series, int group)
	{
		return getDataValue(series, group, m_Access.getDataFormat().getDataItem(0));
	}

	public DatumObj getDataValue(int series, int group, DataItem item)
	{
		// A cell that is not numeric, or whose read asserts, comes back as DatumObj(0.0, false),
		// so callers can tell missing data from a zero.
		try {
			if (m_Access.isCellNumeric(series, group, item))
				return new DatumObj(m_Access.getDataAsDouble(series, group, item), true);
		} catch (AssertionException e) {
			// an empty cell: missing data
		}
		return new DatumObj(0.0, false);
	}

	public void setDataAsDouble(int series, int group, DataItem item, double value)
	{
		m_Access.setDataAsDouble(series, group, item, value);
	}

	/** The first two items of a node (X and Y of the scatter formats). */
	public Point2d getDataValuesXY(int series, int group)
	{
		DataFormat df = m_Access.getDataFormat();
		Point2d pt = new Point2d();
		pt.x = getDataValue(series, group, df.getDataItem(0)).m_fValue;
		// With a one-item format, y is left as the new Point2d has it.
		if (df.getNumDataItems() > 1)
			pt.y = getDataValue(series, group, df.getDataItem(1)).m_fValue;
		return pt;
	}

	public SeriesEnumerator getResetSeriesEnumerator()
	{
		return new SeriesEnumerator(m_Perspective, m_Access);
	}

	public SeriesEnumerator getResetSeriesEnumerator(boolean bForwards)
	{
		return new SeriesEnumerator(m_Perspective, m_Access, bForwards);
	}

	public GroupsEnumerator getResetGroupsEnumerator()
	{
		return new GroupsEnumerator(m_Perspective, m_Access);
	}

	public GroupsEnumerator getResetGroupsEnumerator(boolean bForwards)
	{
		return new GroupsEnumerator(m_Perspective, m_Access, bForwards);
	}

	// ================
	// colours
	// ================
	/** The look of a series' risers; by group instead when ColorMode is 1. */
	public BlackBoxIF assignSeriesColor(int series, int group)
	{
		// colour by group in ColorMode 1, and for objects of no series (the pie-bar's risers);
		// series -1, the pies' "Other" slice, keeps its own colour
		if ((m_Perspective.getColorMode() == 1 || series == -3) && group >= 0)
			return new BlackBoxObj(m_Perspective, new IdentObj(IdentObj.NONE, group % m_nSeriesLooping));
		// Series beyond SeriesLooping reuse its looks: with 16, series 17 gets series 1's. A
		// negative series stays negative under Java's %, so -1 keeps its own ident.
		return new BlackBoxObj(m_Perspective, new IdentObj(IdentObj.NONE, series % m_nSeriesLooping));
	}

	/** The look of a series' object: a fill colour given for the object itself colours it alone. */
	public BlackBoxIF assignSeriesColor(IdentObj id)
	{
		BlackBoxIF bb = assignSeriesColor(id.getSeriesID(), id.getGroupID());
		// Object -3 skips the per-object lookup. The test below compares by reference with the
		// series-level result, so only a colour set for a more specific ident replaces bb's.
		Object o = id.getObjectID() == -3 ? null : m_Perspective.getAttribute(Attr.FILL_COLOR, id);
		// the series colour that the lookup falls back to is already in bb (by group in ColorMode 1)
		if (o != null && o != m_Perspective.getAttribute(Attr.FILL_COLOR, new IdentObj(IdentObj.NONE, id.getSeriesID())))
			((BlackBoxObj) bb).setFillColor((Color) o);
		return bb;
	}

	/** Spectral colour of a relative position 0..1: blue through green and yellow to red. */
	public BlackBoxIF getBlackBox(IdentObj id, double relPos)
	{
		BlackBoxObj bb = new BlackBoxObj(m_Perspective, id);
		bb.setFillColor(spectralColor(relPos));
		return bb;
	}

	public static Color spectralColor(double relPos)
	{
		double f = Math.max(0.0, Math.min(1.0, relPos));
		// The hue is 0.66 (blue) at 0, 0.33 (green) at 0.5 and 0 (red) at 1. Positions outside
		// 0..1 are clamped to the ends.
		return Color.getHSBColor((float) (0.66 * (1.0 - f)), 1.0f, 1.0f);
	}

	// ================
	// the "Other" slice of the pies
	// ================
	/**
	 * Makes the "Other" table once per calc (each pie of a multi-pie calls this, and the legend
	 * reads the marks of all pies); true when the chart gathers small slices into "Other".
	 */
	public boolean createSeriesPartOfOther(int nSeries, int nGroups)
	{
		// The table is kept while its size matches, so marks set by earlier pies of the same calc
		// survive. init() sets it to null, so each calc starts without marks.
		if (m_bPartOfOther == null || m_bPartOfOther.length != nSeries
				|| (nSeries > 0 && m_bPartOfOther[0].length != nGroups))
			m_bPartOfOther = new boolean[nSeries][nGroups];
		return m_Perspective.getOtherPercentage() > 0;
	}

	public void setSeriesPartOfOther(int series, int group, boolean b)
	{
		// A mark set before createSeriesPartOfOther made the table is dropped.
		if (m_bPartOfOther != null)
			m_bPartOfOther[series][group] = b;
	}

	/**
	 * True when the series went into "Other" and has no slice of its own in any pie drawn (the
	 * legend then leaves it out); a series gathered into "Other" in one pie of a multi-pie but
	 * drawn in another keeps its legend entry.
	 */
	public boolean isSeriesPartOfOther(int series)
	{
		if (!isInOther(series))
			return false;
		// This runs over every object registered so far, so it answers correctly only once all
		// pies have added their slices. A slice or pie-bar slice of the series anywhere keeps its
		// legend entry.
		Vector v = m_Detectiv.getDetList();
		for (int i = 0; i < v.size(); i++)
		{
			DetObj d = (DetObj) v.elementAt(i);
			if ((d.getObjectID() == ObjClassID.kSlice || d.getObjectID() == ObjClassID.kPieBarSlice)
					&& d.getSeriesID() == series)
				return false;
		}
		return true;
	}

	private boolean isInOther(int series)
	{
		// A series out of range, including -1 for the "Other" slice itself, counts as not in
		// Other.
		if (m_bPartOfOther == null || series < 0 || series >= m_bPartOfOther.length)
			return false;
		for (int g = 0; g < m_bPartOfOther[series].length; g++)
			if (m_bPartOfOther[series][g])
				return true;
		return false;
	}

	/** True when some slice went into "Other", so the legend shows it. */
	public boolean getOtherPercentageFlag()
	{
		if (m_bPartOfOther == null)
			return false;
		for (int s = 0; s < m_bPartOfOther.length; s++)
			if (isInOther(s))
				return true;
		return false;
	}

	public void releaseReferences()
	{
		// This is called before the Perspective replaces this engine, and it drops the engine's
		// links to the chart's data and objects.
		if (m_Legend != null)
			m_Legend.releaseReferences();
		m_Legend = null;
		m_Perspective = null;
		m_Access = null;
		m_Detectiv = null;
	}
}
