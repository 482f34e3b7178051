/*
 * An AWT Panel that holds one chart: its graph type, data, labels, per-object attributes and the
 * bean properties that tune it; it also calculates and paints the chart. Each setter stores its
 * value and calls changed(), which marks a calculation as needed and repaints unless ManualRedraw
 * is on. paint runs calcIfNeeded, which builds a fresh Detectiv by running the graph type's engine
 * through init, calc, calcLegend and calcDataScrollers, then paints that Detectiv, optionally
 * through an offscreen image. Attributes resolve from the most to the least specific ident.
 * Settings round-trip through a line-based text file by reflection, and mouse handling adds tool
 * tips, selection, rubber-band zoom and data-scroller drags.
 */
package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import tdg.draw.*;
import tdg.data.in.TDGDataFile;
import tdg.data.in.TDGDataGrid;
import tdg.event.TDGErrorManager;

public class Perspective extends Panel {

	// ==================================================================
	// The chart: graph type, engine, data, look, layout, calc and paint
	// ==================================================================
	public static final Color[] SERIES_COLORS = {
		new Color(0, 102, 204), new Color(204, 0, 0), new Color(0, 153, 51), new Color(255, 204, 0),
		new Color(153, 51, 204), new Color(0, 204, 204), new Color(255, 102, 0), new Color(102, 102, 102),
		new Color(102, 153, 255), new Color(255, 102, 153), new Color(153, 204, 0), new Color(204, 153, 102),
		new Color(0, 51, 153), new Color(153, 0, 51), new Color(51, 102, 0), new Color(255, 153, 51) };

	// virtual layout (see VC: y up, centred on 0)
	private static final int VM = VC.VIRT_HALF;
	/**
	 * Gap in virtual units kept between the edge of the virtual space and the titles, footnote,
	 * legend and chart area. Every layout rectangle below is measured inside it.
	 */
	private static final int MARGIN = 400;

	/**
	 * Transient, so initTransients rebuilds it after deserialisation together with the resource
	 * bundle and SmartText.
	 */
	public transient FontCache m_fontCache;
	/**
	 * Maps virtual coordinates to the component's pixels. calcIfNeeded resets its destination
	 * rectangle whenever the component size changes.
	 */
	public VC m_VC;
	public transient ResourceBundle PFJRes;

	/**
	 * Replaced rather than mutated, by setGraphType and resetToNew, so an engine that still holds
	 * the old JGraphType keeps a consistent view.
	 */
	private JGraphType m_gt = new JGraphType(0);
	/**
	 * The engine of the last calc. It is released at the start of the next calc and set to null by
	 * setGraphType and resetToNew.
	 */
	private transient JChart_Base m_Chart;
	/**
	 * The drawn objects of the last calc. calcChart replaces it, so hit tests, the image map and
	 * selection lookups always read the latest calculation.
	 */
	private transient Detectiv m_Detectiv;
	private transient SmartText m_SmartText;
	/**
	 * Kept between paints and recreated only when the component size changes.
	 */
	private transient Image m_imgOffscreen;
	/**
	 * Graphics of a 1×1 image, so text can be measured before the component has a peer.
	 */
	private transient Graphics m_gMeasure;
	/**
	 * Set by changed(), redraw() and size changes, and cleared in calcIfNeeded once a calculation
	 * finishes or fails.
	 */
	private transient boolean m_bCalcNeeded;
	/**
	 * Lets one paint pass the ManualRedraw gate after redraw(). paint clears it before
	 * calculating.
	 */
	private transient boolean m_bRedrawRequested;
	/**
	 * True while calcChart runs. changed() ignores setter calls made by the engine or the sampler
	 * then, and getGraphObject returns the engine without starting another calc.
	 */
	private transient boolean m_bCalculating;

	/**
	 * Null means no data yet. ensureData and getDataStorage fill it with sample data on first use.
	 */
	private DataStorage m_DataStorage;
	private Vector m_vSeriesLabels = new Vector();
	private Vector m_vGroupLabels = new Vector();
	private boolean m_bUserData;		// data set by the program; sample data otherwise
	/**
	 * Keyed by LookKeyObj of attribute and ident. getAttribute probes it with progressively less
	 * specific idents.
	 */
	private Hashtable m_attrTable = new Hashtable();
	private MarkerTemplateArray m_markerTemplates = new MarkerTemplateArray();
	/**
	 * Transient: not written with the component, so after deserialisation isNumberFormatCallBack
	 * is false until the application sets it again.
	 */
	private transient NumberFormatCallBack m_numberFormatCallBack;

	/**
	 * The VC must exist before anything calculates. The first sample is loaded with its titles,
	 * and the mouse listener is registered only here.
	 */
	public Perspective()
	{
		m_VC = new VC();
		initTransients();
		loadSampleData(true);
		initMouseWork();
	}

	/**
	 * Called by the constructor and by readObject. Setting m_bCalcNeeded makes a restored
	 * component recalculate on its first paint.
	 */
	private void initTransients()
	{
		m_fontCache = new FontCache();
		PFJRes = ResourceBundle.getBundle("tdg.TDGResources");
		m_SmartText = new SmartText(null);
		m_bCalcNeeded = true;
	}

	/**
	 * Default deserialisation leaves every transient field at its zero value, so the caches and
	 * flags are rebuilt right after it.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		initTransients();
	}

	/** A setting changed: the chart is calculated again and repainted. */
	void changed()
	{
		if (m_bCalculating)
			return;	// the engine and the sampler adjust settings while they calculate
		m_bCalcNeeded = true;
		// With ManualRedraw on, nothing is repainted here. The next paint keeps showing the old
		// Detectiv until redraw() is called.
		if (!m_bManualRedraw)
			repaint();
	}

	/** With ManualRedraw on, paints the chart as it now stands. */
	public void redraw()
	{
		// Sets both flags, so paint passes its ManualRedraw gate and calcIfNeeded actually
		// recomputes instead of returning early.
		m_bRedrawRequested = true;
		m_bCalcNeeded = true;
		repaint();
	}

	// ---------------- graph type ----------------
	public int getGraphType() { return m_gt.getGraphType(); }

	public void setGraphType(int nType)
	{
		// An out-of-range number throws IllegalArgumentException before any field changes. The old
		// engine is dropped without releaseReferences, and changed() schedules the calculation
		// that creates the new one.
		m_gt = new JGraphType(nType);
		m_Chart = null;
		changed();
	}

	public JGraphType getJGraphType() { return m_gt; }

	public JChart_Base getGraphObject()
	{
		// During a calculation this returns the engine being calculated, which avoids re-entering
		// calcIfNeeded from engine code.
		if (!m_bCalculating)
			calcIfNeeded();
		return m_Chart;
	}

	// ---------------- data ----------------
	private void ensureData()
	{
		// Lazy sample data: any reader of the data sees the sample for the current graph type
		// until real data is set.
		if (m_DataStorage == null)
			loadSampleData(false);
	}

	/** Shows the sample data of TDGDataSampler for the current graph type (and its titles). */
	protected void loadSampleData(boolean bTitles)
	{
		// A new storage receives the sampler's grid. m_bUserData stays false, so while
		// UseSampleData is on calcChart reloads a matching sample on every calc and the sample
		// follows graph-type changes.
		m_DataStorage = new DataStorage();
		TDGDataSampler sampler = new TDGDataSampler(this, m_gt);
		copyDataGrid(sampler, bTitles);
		m_bUserData = false;
	}

	/** Loads any data grid (a sample, a data file) in place of the chart's data. */
	public void loadDataGrid(TDGDataGrid grid)
	{
		// Marks the data as the program's, so calcChart keeps it and save writes it, and replaces
		// any title, subtitle or footnote that the grid supplies.
		m_DataStorage = new DataStorage();
		copyDataGrid(grid, true);
		m_bUserData = true;
		changed();
	}

	private void copyDataGrid(TDGDataGrid grid, boolean bTitles)
	{
		// Both callers create the DataStorage just before this call, so every non-null grid value
		// is copied. A cell is written only when isEmptyCell reports it free.
		int nRows = grid.getRows();
		int nCols = grid.getColumns();
		for (int r = 0; r < nRows; r++)
			for (int c = 0; c < nCols; c++)
				if (isEmptyCell(r, c) && grid.getValue(r, c) != null)
					m_DataStorage.setData(r, c, grid.getValue(r, c));
		m_vSeriesLabels = new Vector();
		m_vGroupLabels = new Vector();
		// SeriesAreRows decides which grid labels become series labels. For a grid of 3 rows and 5
		// columns with it on, that gives 3 series labels from the row labels and 5 group labels
		// from the column labels; with it off, 5 series labels from the column labels and 3 group
		// labels from the row labels.
		boolean bRows = getSeriesAreRows();
		int nSeries = bRows ? nRows : nCols;
		int nGroups = bRows ? nCols : nRows;
		for (int i = 0; i < nSeries; i++)
			m_vSeriesLabels.addElement(bRows ? grid.rowLabel(i) : grid.columnLabel(i));
		for (int i = 0; i < nGroups; i++)
			m_vGroupLabels.addElement(bRows ? grid.columnLabel(i) : grid.rowLabel(i));
		// Titles are replaced only when the grid supplies a non-null one, so a grid without a
		// subtitle keeps the current subtitle.
		if (bTitles) {
			if (grid.getTitle() != null) m_sTitleString = grid.getTitle();
			if (grid.getSubtitle() != null) m_sSubtitleString = grid.getSubtitle();
			if (grid.getFootnote() != null) m_sFootnoteString = grid.getFootnote();
		}
	}

	/** True for a cell that holds nothing (the data storage asserts on reading one). */
	private boolean isEmptyCell(int nRow, int nCol)
	{
		try {
			// A cell whose read throws AssertionException counts as empty, the same as one that
			// reads null.
			return m_DataStorage.getData(nRow, nCol) == null;
		} catch (AssertionException e) {
			return true;
		}
	}

	/** The chart's data storage (rows and columns as the data grid gives them). */
	public DataStorage getDataStorage()
	{
		// May create and return the sample storage when no data has been set yet.
		ensureData();
		return m_DataStorage;
	}

	public void setData(int nRow, int nCol, String s)
	{
		ensureData();
		m_DataStorage.setData(nRow, nCol, s);
		changed();
	}

	public void setData(int nRow, int nCol, double f)
	{
		ensureData();
		m_DataStorage.setData(nRow, nCol, f);
		// m_bUserData makes calcChart keep this storage instead of reloading the sample, and makes
		// save write the data out.
		m_bUserData = true;
		changed();
	}

	/** The first value of a series and group. */
	public double getDataAsDouble(int nSeries, int nGroup)
	{
		// Builds a fresh Access over the whole data on every call and reads the first data item of
		// the current graph type's format.
		DataFormat df = m_gt.getDataFormat();
		return createAccess(df).getDataAsDouble(nSeries, nGroup, df.getDataItem(0));
	}

	/** Replaces the chart's data by a matrix of rows and columns. */
	public void setDataMatrix(double[][] data)
	{
		// Only the data is replaced; series and group labels stay as they were.
		m_DataStorage = new DataStorage();
		m_DataStorage.setDataMatrix(data);
		m_bUserData = true;
		changed();
	}

	/** An Access over the whole data in the given format, as the engines read it. */
	public Access createAccess(DataFormat df)
	{
		ensureData();
		// getDataExtents may return null. The Access is then built over DataRange(0, 0, -1, -1)
		// instead of a null range.
		DataRange range = m_DataStorage.getDataExtents();
		if (range == null)
			range = new DataRange(0, 0, -1, -1);
		return new Access(this, m_DataStorage, range, df);
	}

	public DataRange getViewableDataRangeSG()
	{
		return createAccess(m_gt.getDataFormat()).getViewableDataRangeSG(this);
	}

	public String getSeriesLabel(int i)
	{
		// Outside the vector this returns an empty string. A slot padded by setSeriesLabel but
		// never filled returns null.
		return i >= 0 && i < m_vSeriesLabels.size() ? (String) m_vSeriesLabels.elementAt(i) : "";
	}

	public void setSeriesLabel(int i, String s)
	{
		// setSize pads with nulls, so labels can be set in any order. Setting index 4 on an empty
		// vector gives size 5 with slots 0 to 3 null.
		if (m_vSeriesLabels.size() <= i)
			m_vSeriesLabels.setSize(i + 1);
		m_vSeriesLabels.setElementAt(s, i);
		changed();
	}

	public String getGroupLabel(int i)
	{
		// Same rule as getSeriesLabel: out-of-range indexes give an empty string, and padded slots
		// give null.
		return i >= 0 && i < m_vGroupLabels.size() ? (String) m_vGroupLabels.elementAt(i) : "";
	}

	public void setGroupLabel(int i, String s)
	{
		// Pads with nulls like setSeriesLabel. Each call triggers a recalculation through
		// changed().
		if (m_vGroupLabels.size() <= i)
			m_vGroupLabels.setSize(i + 1);
		m_vGroupLabels.setElementAt(s, i);
		changed();
	}

	/**
	 * Counts of stored labels, which can differ from the number of series and groups in the data.
	 */
	public int getNumSeriesLabels() { return m_vSeriesLabels.size(); }
	public int getNumGroupLabels() { return m_vGroupLabels.size(); }

	public NumberFormatCallBack getNumberFormatCallBack() { return m_numberFormatCallBack; }
	/**
	 * Changing the formatter schedules a recalculation, because formatted text is produced during
	 * calc.
	 */
	public void setNumberFormatCallBack(NumberFormatCallBack cb) { m_numberFormatCallBack = cb; changed(); }
	public boolean isNumberFormatCallBack() { return m_numberFormatCallBack != null; }

	// ---------------- per-object attributes ----------------
	/** The value set for the object, looked up from the most to the least specific id; null if none. */
	public Object getAttribute(Attr attr, IdentObj id)
	{
		// Lookup order: the exact ident, then without its misc part, then without its group, then
		// the series as a whole (data objects only), then the object class with no series. For
		// object O, series 2, group 5, misc set, the keys tried are (O,2,5,misc), (O,2,5),
		// (O,2,NONE), (NONE,2,NONE), (O,NONE,NONE), and the first non-null value wins.
		Object o = m_attrTable.get(new LookKeyObj(attr, id));
		if (o != null)
			return o;
		int nObj = id.getObjectID(), s = id.getSeriesID(), g = id.getGroupID();
		// Each fallback runs only when the part it drops is set, so no key is looked up twice.
		if (id.getMiscID() != IdentObj.NONE && (o = m_attrTable.get(new LookKeyObj(attr, new IdentObj(nObj, s, g)))) != null)
			return o;
		if (g != IdentObj.NONE && (o = m_attrTable.get(new LookKeyObj(attr, new IdentObj(nObj, s, IdentObj.NONE)))) != null)
			return o;
		// the series' look is for its data objects; text keeps its own
		if (s >= 0 && nObj != IdentObj.NONE && !id.isText() && (o = m_attrTable.get(new LookKeyObj(attr, new IdentObj(IdentObj.NONE, s, IdentObj.NONE)))) != null)
			return o;
		// Last step: a value set for the object class as a whole applies to every series of it.
		if (s != IdentObj.NONE && (o = m_attrTable.get(new LookKeyObj(attr, new IdentObj(nObj, IdentObj.NONE, IdentObj.NONE)))) != null)
			return o;
		// Null tells each caller to use its own built-in default.
		return null;
	}

	public void setAttribute(Attr attr, IdentObj id, Object value)
	{
		// A null value removes the key, so the lookup falls back to less specific entries again.
		LookKeyObj key = new LookKeyObj(attr, new IdentObj(id));
		if (value == null)
			m_attrTable.remove(key);
		else
			m_attrTable.put(key, value);
		changed();
	}

	/** The attribute table's keys, for saving the chart. */
	Enumeration getAttributeKeys() { return m_attrTable.keys(); }

	private boolean attrBool(Attr a, IdentObj id, boolean bDefault)
	{
		Object o = getAttribute(a, id);
		// A stored value of another type throws ClassCastException here. load stores values parsed
		// as the attribute's own type.
		return o == null ? bDefault : ((Boolean) o).booleanValue();
	}

	private int attrInt(Attr a, IdentObj id, int nDefault)
	{
		Object o = getAttribute(a, id);
		// Any Number is accepted, so an Integer or a Double stored for the attribute both work.
		return o == null ? nDefault : ((Number) o).intValue();
	}

	private double attrDouble(Attr a, IdentObj id, double fDefault)
	{
		Object o = getAttribute(a, id);
		return o == null ? fDefault : ((Number) o).doubleValue();
	}

	/**
	 * The twelve grid object classes, whose default border is a lighter grey than the black of
	 * other objects.
	 */
	private static boolean isGridOrLine(int nObj)
	{
		switch (nObj) {
			case ObjClassID.kO1MajorGrid: case ObjClassID.kO1MinorGrid: case ObjClassID.kO2MajorGrid:
			case ObjClassID.kO2MinorGrid: case ObjClassID.kX1MajorGrid: case ObjClassID.kX1MinorGrid:
			case ObjClassID.kY1MajorGrid: case ObjClassID.kY1MinorGrid: case ObjClassID.kY2MajorGrid:
			case ObjClassID.kY2MinorGrid: case ObjClassID.kZ1MajorGrid: case ObjClassID.kZ1MinorGrid:
				return true;
		}
		return false;
	}

	public Color getFillColor(IdentObj id)
	{
		// Defaults after any attribute: text is black, series objects cycle through the sixteen
		// SERIES_COLORS, backgrounds, legend area and frames are white, stock risers are green or
		// red, and anything else is light grey. Series 17 gets SERIES_COLORS[17 % 16], the colour
		// of series 1.
		Object o = getAttribute(Attr.FILL_COLOR, id);
		if (o != null)
			return (Color) o;
		int nObj = id.getObjectID();
		if (id.isText())
			return Color.black;
		if (id.getSeriesID() >= 0)
			return SERIES_COLORS[id.getSeriesID() % SERIES_COLORS.length];
		switch (nObj) {
			case ObjClassID.kChartBackground: case ObjClassID.kLegendArea: case ObjClassID.kFrame:
			case ObjClassID.kPieFrame:
				return Color.white;
			case ObjClassID.kStockRisingRiser:	// candle bodies tell rising from falling days
				return new Color(0, 160, 64);
			case ObjClassID.kStockFallingRiser:
				return new Color(208, 32, 32);
		}
		return new Color(224, 224, 224);
	}

	public Color getBorderColor(IdentObj id)
	{
		Object o = getAttribute(Attr.BORDER_COLOR, id);
		if (o != null)
			return (Color) o;
		// With UseSeriesBorderDefaults on, every series object gets SeriesDefaultBorderColor
		// unless it has its own attribute, and this wins over the line rule below.
		if (id.getSeriesID() >= 0 && m_bUseSeriesBorderDefaults)
			return m_cSeriesDefaultBorderColor;
		switch (id.getObjectID()) {	// a series' lines are drawn in its colour
			case ObjClassID.kLineRiser: case ObjClassID.kLineCurve: case ObjClassID.kCurveFitLineRiser:
				if (id.getSeriesID() >= 0)
					return getFillColor(id);
		}
		// Grid lines get a lighter grey border by default so they recede behind the data; every
		// other object gets black.
		return isGridOrLine(id.getObjectID()) ? new Color(160, 160, 160) : Color.black;
	}

	/** A gradient fill of the object, or null for a plain fill colour. */
	public FillGradientObj getFillGradient(IdentObj id)
	{
		// The stored value must be a FillGradientObj. Null means the plain fill colour applies.
		return (FillGradientObj) getAttribute(Attr.FILL_GRADIENT, id);
	}

	public boolean getTransparentFillColor(IdentObj id)
	{
		return attrBool(Attr.TRANSPARENT_FILL_COLOR, id, false);
	}

	public boolean getTransparentBorderColor(IdentObj id)
	{
		// Text and the chart background have no visible border by default. Series objects have
		// none only when both series-border-default properties are on.
		boolean bDefault = id.isText() || id.getObjectID() == ObjClassID.kChartBackground
				|| (id.getSeriesID() >= 0 && m_bUseSeriesBorderDefaults && m_bSeriesDefaultTransparentBorderColor);
		return attrBool(Attr.TRANSPARENT_BORDER_COLOR, id, bDefault);
	}

	public int getLineWidth(IdentObj id)
	{
		return attrInt(Attr.LINE_WIDTH, id, 1);
	}

	public String getFontName(IdentObj id)
	{
		// Any stored name is used as is. SansSerif is the default.
		Object o = getAttribute(Attr.FONT_NAME, id);
		return o == null ? "SansSerif" : (String) o;
	}

	public int getFontStyle(IdentObj id)
	{
		// Titles default to bold and every other object to plain.
		return attrInt(Attr.FONT_STYLE, id, id.getObjectID() == ObjClassID.kTitle ? Font.BOLD : Font.PLAIN);
	}

	/** Default text heights in VC units. */
	private static int defaultFontSizeVC(int nObj)
	{
		// Heights in virtual units, so text scales with the component through the VC. Titles are
		// largest, then subtitle, axis titles and footnote; all other text gets 750.
		switch (nObj) {
			case ObjClassID.kTitle: return 1500;
			case ObjClassID.kSubtitle: return 1100;
			case ObjClassID.kFootnote: return 800;
			case ObjClassID.kY1Title: case ObjClassID.kY2Title: case ObjClassID.kO1Title:
			case ObjClassID.kO2Title: case ObjClassID.kX1Title: case ObjClassID.kZ1Title:
				return 900;
		}
		return 750;
	}

	public boolean getFontSizeAbsolute(IdentObj id)
	{
		return attrBool(Attr.FONT_SIZE_ABSOLUTE, id, false);
	}

	/** Font size in points (pixels of the component). */
	public int getFontSize(IdentObj id)
	{
		// A size set in points wins outright.
		Object o = getAttribute(Attr.FONT_SIZE, id);
		if (o != null)
			return ((Number) o).intValue();
		// Otherwise the size in virtual units is converted to pixels for the current size. The
		// floor of 1 keeps a very small component with a usable font size.
		return Math.max(1, m_VC.virtToDestHeight(getFontSizeVC(id)));
	}

	/** Font size in VC units; a size set in points is converted. */
	public int getFontSizeVC(IdentObj id)
	{
		// An explicit virtual size wins, then a point size converted back through the VC, so
		// getFontSize and this method agree when only one kind of size is set.
		Object o = getAttribute(Attr.FONT_SIZE_VC, id);
		if (o != null)
			return ((Number) o).intValue();
		o = getAttribute(Attr.FONT_SIZE, id);
		if (o != null)
			return m_VC.destToVirtHeight(((Number) o).intValue());
		return defaultFontSizeVC(id.getObjectID());
	}

	public int getTextRotation(IdentObj id) { return attrInt(Attr.TEXT_ROTATION, id, 0); }

	/** 0 left, 1 centre, 2 right; legend text is left justified. */
	public int getTextJustHoriz(IdentObj id)
	{
		// Legend text defaults to left justified (0) and every other text to centred (1).
		return attrInt(Attr.TEXT_JUST_HORIZ, id, id.getObjectID() == ObjClassID.kLegendText ? 0 : 1);
	}

	public int getTextJustVert(IdentObj id) { return attrInt(Attr.TEXT_JUST_VERT, id, 1); }
	public boolean getTextWrap(IdentObj id) { return attrBool(Attr.TEXT_WRAP, id, false); }
	public boolean getAutofit(IdentObj id) { return attrBool(Attr.AUTOFIT, id, true); }

	/** Whether an object is shown; the curve fit lines and texts are off unless set. */
	public boolean getDisplay(IdentObj id)
	{
		int nObj = id.getObjectID();
		// Curve-fit lines and their equation and correlation texts are hidden unless a DISPLAY
		// attribute turns them on. Everything else is shown by default.
		boolean bDefault = !(nObj == ObjClassID.kCurveFitLineRiser || nObj == ObjClassID.kCurveFitEquationText
				|| nObj == ObjClassID.kCurveFitCorrelationText);
		return attrBool(Attr.DISPLAY, id, bDefault);
	}

	public boolean getDisplay(int nObj) { return getDisplay(new IdentObj(nObj)); }

	/** Marker shape index into the marker templates: series cycle through the preset shapes. */
	public int getMarkerShape(IdentObj id)
	{
		int s = id.getSeriesID();
		// Series cycle through shapes 1 to 6: series 0 gives 1 and series 7 gives 1 + 7 % 6 = 2.
		// Objects with no series get shape 1.
		return attrInt(Attr.MARKER_SHAPE, id, s >= 0 ? 1 + s % 6 : 1);
	}

	public MarkerTemplate getMarkerTemplate(IdentObj id)
	{
		return m_markerTemplates.getMarkerTemplate(getMarkerShape(id));
	}

	public MarkerTemplateArray getMarkerTemplateArray() { return m_markerTemplates; }

	public int getAxisSide(IdentObj id) { return attrInt(Attr.AXIS_SIDE, id, 0); }

	public String getURL(IdentObj id)
	{
		return (String) getAttribute(Attr.URL, id);
	}

	public void setURL(IdentObj id, String sURL)
	{
		setAttribute(Attr.URL, id, sURL);
	}

	// axis settings asked for by the axis' ident: the X1/Y1/Y2 properties
	private int axisOf(IdentObj id)
	{
		// 1 for X1, 2 for Y1, 3 for Y2 and 0 for anything else. An axis and its grids read the
		// same log-scale and grid-step properties.
		switch (id.getObjectID()) {
			case ObjClassID.kX1Axis: case ObjClassID.kX1MajorGrid: case ObjClassID.kX1MinorGrid: return 1;
			case ObjClassID.kY1Axis: case ObjClassID.kY1MajorGrid: case ObjClassID.kY1MinorGrid: return 2;
			case ObjClassID.kY2Axis: case ObjClassID.kY2MajorGrid: case ObjClassID.kY2MinorGrid: return 3;
		}
		return 0;
	}

	private boolean isMinorGrid(IdentObj id)
	{
		int n = id.getObjectID();
		return n == ObjClassID.kX1MinorGrid || n == ObjClassID.kY1MinorGrid || n == ObjClassID.kY2MinorGrid;
	}

	public boolean getLogScale(IdentObj id)
	{
		// A LOG_SCALE attribute wins over the per-axis property. Objects that belong to no axis
		// are never logarithmic.
		Object o = getAttribute(Attr.LOG_SCALE, id);
		if (o != null)
			return ((Boolean) o).booleanValue();
		switch (axisOf(id)) {
			case 1: return m_bX1LogScale;
			case 2: return m_bY1LogScale;
			case 3: return m_bY2LogScale;
		}
		return false;
	}

	public double getLogScaleBase(IdentObj id) { return attrDouble(Attr.LOG_SCALE_BASE, id, 10.0); }

	public double getGridStep(IdentObj id)
	{
		// An attribute wins. Otherwise a minor-grid ident reads the axis' minor step and the axis
		// or its major grid reads the major step. Objects of no axis get 10.
		Object o = getAttribute(Attr.GRID_STEP, id);
		if (o != null)
			return ((Number) o).doubleValue();
		boolean bMinor = isMinorGrid(id);
		switch (axisOf(id)) {
			case 1: return bMinor ? m_fX1MinorGridStep : m_fX1MajorGridStep;
			case 2: return bMinor ? m_fY1MinorGridStep : m_fY1MajorGridStep;
			case 3: return bMinor ? m_fY2MinorGridStep : m_fY2MajorGridStep;
		}
		return 10.0;
	}

	public boolean getGridStepAuto(IdentObj id)
	{
		// Same resolution as getGridStep, but for whether the step is chosen automatically. The
		// default is automatic.
		Object o = getAttribute(Attr.GRID_STEP_AUTO, id);
		if (o != null)
			return ((Boolean) o).booleanValue();
		boolean bMinor = isMinorGrid(id);
		switch (axisOf(id)) {
			case 1: return bMinor ? m_bX1MinorGridStepAuto : m_bX1MajorGridStepAuto;
			case 2: return bMinor ? m_bY1MinorGridStepAuto : m_bY1MajorGridStepAuto;
			case 3: return bMinor ? m_bY2MinorGridStepAuto : m_bY2MajorGridStepAuto;
		}
		return true;
	}

	// per series and per slice
	/** 0 for Y1, 1 for Y2; unless set, the second half of the series goes on Y2. */
	public int getAxisAssignment(int nSeries)
	{
		// Unless set, series at or after the half go on Y2 (1): with 5 series, (5 + 1) / 2 = 3, so
		// series 3 and 4; with 4 series, (4 + 1) / 2 = 2, so series 2 and 3. Each call builds an
		// Access to count the series.
		int nTotal = createAccess(m_gt.getDataFormat()).getNumTotalSeries();
		return attrInt(Attr.AXIS_ASSIGNMENT, new IdentObj(IdentObj.NONE, nSeries), nSeries >= (nTotal + 1) / 2 ? 1 : 0);
	}

	public void setAxisAssignment(int nSeries, int nAxis)
	{
		setAttribute(Attr.AXIS_ASSIGNMENT, new IdentObj(IdentObj.NONE, nSeries), new Integer(nAxis));
	}

	public boolean getIgnoreSeries(int nSeries)
	{
		return attrBool(Attr.IGNORE_SERIES, new IdentObj(IdentObj.NONE, nSeries), false);
	}

	/** The riser type of each series: the graph type's unless set for the series. */
	public int[] getSeriesTypes()
	{
		// The array is as long as the larger of the label count and the data's series count, so an
		// engine can index it by either. With 3 labels and 5 data series it has 5 entries.
		int n = Math.max(m_vSeriesLabels.size(), createAccess(m_gt.getDataFormat()).getNumTotalSeries());
		int[] types = new int[n];
		for (int i = 0; i < n; i++)
			types[i] = attrInt(Attr.SERIES_TYPE, new IdentObj(IdentObj.NONE, i), m_gt.getRiserType());
		return types;
	}

	public int getPieSliceDetach(int nSeries, int nGroup)
	{
		// Detaching is set per slice and defaults to 0.
		return attrInt(Attr.PIE_SLICE_DETACH, new IdentObj(ObjClassID.kSlice, nSeries, nGroup), 0);
	}

	public boolean getPieSliceDelete(int nSeries)
	{
		// Deleting can be set for a whole series, or per slice through the overload below.
		return attrBool(Attr.PIE_SLICE_DELETE, new IdentObj(ObjClassID.kSlice, nSeries), false);
	}

	public boolean getPieSliceDelete(int nSeries, int nGroup)
	{
		return attrBool(Attr.PIE_SLICE_DELETE, new IdentObj(ObjClassID.kSlice, nSeries, nGroup), false);
	}

	public double getDataTextAngle(int nSeries, int nGroup)
	{
		// The int DataTextAngleDefault property is the fallback whenever no per-datum angle
		// attribute is set.
		return attrDouble(Attr.DATA_TEXT_ANGLE, new IdentObj(ObjClassID.kDataText, nSeries, nGroup), m_nDataTextAngleDefault);
	}

	public double getDataTextRadius(int nSeries, int nGroup)
	{
		// DataTextRadiusDefault is the fallback in the same way.
		return attrDouble(Attr.DATA_TEXT_RADIUS, new IdentObj(ObjClassID.kDataText, nSeries, nGroup), m_nDataTextRadiusDefault);
	}

	// the objects that the engines ask for by name
	public IdentObj getDataText() { return new IdentObj(ObjClassID.kDataText); }
	public IdentObj getFrameSeparator() { return new IdentObj(ObjClassID.kFrameSeparator); }
	public IdentObj getLegendText() { return new IdentObj(ObjClassID.kLegendText); }
	public IdentObj getPieBarConnectLines() { return new IdentObj(ObjClassID.kPieBarConnectLines); }
	public IdentObj getPieFeelerLine() { return new IdentObj(ObjClassID.kPieFeelerLine); }
	public IdentObj getPieFrame() { return new IdentObj(ObjClassID.kPieFrame); }
	public IdentObj getPieRingLabel() { return new IdentObj(ObjClassID.kPieRingLabel); }
	public IdentObj getPieSliceLabel() { return new IdentObj(ObjClassID.kPieSliceLabel); }
	public IdentObj getStock52WeekHighLine() { return new IdentObj(ObjClassID.kStock52WeekHighLine); }
	public IdentObj getStock52WeekLowLine() { return new IdentObj(ObjClassID.kStock52WeekLowLine); }
	public IdentObj getStockCloseTick() { return new IdentObj(ObjClassID.kStockCloseTick); }
	public IdentObj getStockHighLine() { return new IdentObj(ObjClassID.kStockHighLine); }
	public IdentObj getStockLowLine() { return new IdentObj(ObjClassID.kStockLowLine); }
	public IdentObj getStockMALine() { return new IdentObj(ObjClassID.kStockMALine); }
	public IdentObj getStockOpenTick() { return new IdentObj(ObjClassID.kStockOpenTick); }

	/** The text style of an object's label, from its font and text attributes. */
	public TextStyleObj createTextStyle(IdentObj id)
	{
		// Each getter resolves the object's attribute first and its default second, so the style
		// reflects every per-object setting.
		return new TextStyleObj(m_fontCache, getFontName(id), getFontStyle(id), getFontSizeAbsolute(id),
				getFontSize(id), getFontSizeVC(id), getTextRotation(id), getTextJustHoriz(id),
				getTextJustVert(id), false, false, getTextWrap(id));
	}

	// ---------------- layout (VC rectangles, lower-left corner, y up) ----------------
	private boolean isLegendShown()
	{
		// Histograms and candle types never get legend room, even with LegendDisplay on.
		// getChartArea and getRect both call this, so they agree.
		return m_bLegendDisplay && !m_gt.isHistogram() && !m_gt.isStockCandleType();
	}

	private Rectangle getChartArea()
	{
		// Starts from the virtual space less MARGIN, then takes room from the top for title (2400)
		// and subtitle (1800), from the bottom for footnote (1600), and from the right for the
		// legend (7000). With title and subtitle shown, top = VM − 400 − 4200. The display flags
		// alone decide this, even when the strings are empty.
		int top = VM - MARGIN, bottom = -VM + MARGIN, right = VM - MARGIN;
		if (m_bTitleDisplay) top -= 2400;
		if (m_bSubtitleDisplay) top -= 1800;
		if (m_bFootnoteDisplay) bottom += 1600;
		if (isLegendShown()) right -= 7000;
		int left = -VM + MARGIN;
		return new Rectangle(left, bottom, right - left, top - bottom);
	}

	public Rectangle getLegendRect()
	{
		Rectangle area = getChartArea();
		// The legend is at most 20000 high and centred vertically on the chart area. It is 6600
		// wide at the right margin, which leaves 400 of the 7000 reserved as a gap to the chart.
		int h = Math.min(area.height, 20000);
		return new Rectangle(VM - MARGIN - 6600, area.y + (area.height - h) / 2, 6600, h);
	}

	/** The frame of the chart, less the room for axis labels and titles; pies take the whole area. */
	public Rectangle getFrameRect(boolean bLessDepth)
	{
		Rectangle area = getChartArea();
		if (m_gt.isPieBarType())	// room for the bar's value labels on the right
			return new Rectangle(area.x, area.y, area.width - 3000, area.height);
		if (m_gt.isPieType() || m_gt.is3D())
			return area;
		// Left room for axis labels is smaller on polar and radar charts. The right side grows to
		// 4600 for a second value axis or a volume axis.
		int nLeft = m_gt.isPolar() || m_gt.isRadarType() ? 2500 : 4600;
		int nRight = m_gt.isDualY() || m_gt.hasVolume() ? 4600 : 1200;
		int nBottom = 3600;
		// Horizontal charts keep their value labels at the bottom, so bottom room depends on a
		// dual axis and the right room shrinks to 1200.
		if (m_gt.isOrientHorz()) {
			nBottom = m_gt.isDualY() ? 3600 : 2600;
			nRight = 1200;
		}
		// The top also gives up 800. For an area 30000 wide on a standard vertical chart, the
		// frame is 30000 − 4600 − 1200 = 24200 wide.
		Rectangle r = new Rectangle(area.x + nLeft, area.y + nBottom, area.width - nLeft - nRight, area.height - nBottom - 800);
		// Depth applies only to bar, line and area types with DepthRadius from 1 to 100, as a
		// percent of a third of the frame width projected at DepthAngle. For width 24000, radius
		// 50 and angle 45: depth = 8000 × 0.5 = 4000, dx = dy = (int)(4000 × 0.7071) = 2828,
		// giving a frame 21172 wide.
		if (bLessDepth && m_nDepthRadius > 0 && m_nDepthRadius <= 100 && m_gt.isBLAType()) {
			double depth = (r.width / 3) * m_nDepthRadius / 100.0;
			int dx = (int) (depth * Math.cos(Math.toRadians(m_nDepthAngle)));
			int dy = (int) (depth * Math.sin(Math.toRadians(m_nDepthAngle)));
			r = new Rectangle(r.x, r.y, r.width - dx, r.height - dy);
		}
		return r;
	}

	/** The layout rectangle of an object (VC), or null when it is not shown. */
	public Rectangle getRect(IdentObj id)
	{
		// Rectangles are in virtual units with the lower-left corner as origin and y pointing up,
		// matching getChartArea.
		int top = VM - MARGIN, bottom = -VM + MARGIN;
		Rectangle area = getChartArea();
		Rectangle frame = getFrameRect(false);
		switch (id.getObjectID()) {
			case ObjClassID.kChartBackground:
				// The background covers the whole virtual space, margins included.
				return new Rectangle(-VM, -VM, 2 * VM, 2 * VM);
			case ObjClassID.kTitle:
				return m_bTitleDisplay ? new Rectangle(-VM + MARGIN, top - 2400, 2 * (VM - MARGIN), 2400) : null;
			case ObjClassID.kSubtitle:
				if (!m_bSubtitleDisplay) return null;
				// The subtitle sits just under the title when the title is shown, and at the top
				// margin otherwise.
				return new Rectangle(-VM + MARGIN, top - (m_bTitleDisplay ? 2400 : 0) - 1800, 2 * (VM - MARGIN), 1800);
			case ObjClassID.kFootnote:
				// The footnote sits on the bottom margin, 1400 high within the 1600 reserved for
				// it.
				return m_bFootnoteDisplay ? new Rectangle(-VM + MARGIN, bottom, 2 * (VM - MARGIN), 1400) : null;
			case ObjClassID.kLegendArea:
				return isLegendShown() ? getLegendRect() : null;
			case ObjClassID.kFrame:
			case ObjClassID.kPieFrame:
				return frame;
			case ObjClassID.kY1Title:
			case ObjClassID.kO2Title:
				// The Y1 and O2 titles share a 1200-wide strip at the left edge of the chart area,
				// as tall as the frame.
				return new Rectangle(area.x, frame.y, 1200, frame.height);
			case ObjClassID.kY2Title:
				// 3300 to the right of the frame, so on dual-axis types (4600 right room) the
				// 1200-wide title ends inside the chart area.
				return new Rectangle(frame.x + frame.width + 3300, frame.y, 1200, frame.height);
			case ObjClassID.kO1Title:
			case ObjClassID.kX1Title:
			case ObjClassID.kZ1Title:
				// The O1, X1 and Z1 titles share a 1200-high strip at the bottom of the chart
				// area, as wide as the frame.
				return new Rectangle(frame.x, area.y, frame.width, 1200);
		}
		// Any other object gets the whole chart area.
		return area;
	}

	// ---------------- calc and paint ----------------
	public Detectiv getDetectiv()
	{
		// Created on demand so callers never get null. calcChart replaces it with a fresh one on
		// each calculation.
		if (m_Detectiv == null)
			m_Detectiv = new Detectiv();
		return m_Detectiv;
	}

	public VC getVC() { return m_VC; }
	public SmartText getSmartText() { return m_SmartText; }
	public Component getOffscreenFrame() { return this; }
	public java.net.URL getDocumentBase() { return null; }
	public int getTextDirection() { return m_SmartText.getDefaultTextDirection(this); }

	/** A graphics context to measure text with, also before the component is shown. */
	public Graphics getGraphicsContext()
	{
		// Created once. A 1×1 RGB image gives a Graphics with font metrics even before the
		// component is displayable.
		if (m_gMeasure == null)
			m_gMeasure = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();
		return m_gMeasure;
	}

	/** Calculates the chart into a fresh Detectiv when a setting, the data or the size changed. */
	public synchronized void calcIfNeeded()
	{
		// A component with no size yet, for example when the chart is asked for before it is
		// shown, is calculated at 640×480.
		Dimension d = getSize();
		if (d.width <= 0 || d.height <= 0)
			d = new Dimension(640, 480);
		Rectangle dest = new Rectangle(0, 0, d.width, d.height);
		// A new size forces a recalculation even when no setting changed, because the layout is
		// computed in pixels through the VC.
		if (!dest.equals(m_VC.getDestCoords())) {
			m_VC.setDestCoords(dest);
			m_bCalcNeeded = true;
		}
		// Also returns when called again from inside a calculation. The method is synchronized, so
		// paint and other callers do not calculate at the same time.
		if (!m_bCalcNeeded || m_bCalculating)
			return;
		m_bCalculating = true;
		// The finally block clears both flags even when the engine throws, so the component is not
		// left marked as calculating.
		try {
			calcChart();
		} finally {
			m_bCalculating = false;
			m_bCalcNeeded = false;
		}
	}

	private void calcChart()
	{
		// With no program data and UseSampleData on, each calc reloads the sample for the current
		// graph type. Otherwise existing data is kept, or a sample is created if there is none.
		if (!m_bUserData && m_bUseSampleData)
			loadSampleData(false);
		else
			ensureData();
		// Releases the previous engine's references before it is replaced.
		if (m_Chart != null)
			m_Chart.releaseReferences();
		// A fresh Detectiv must exist before init, because the engine's init reads it through
		// getDetectiv.
		m_Detectiv = new Detectiv();
		m_Chart = m_gt.createChart();
		// Types without an engine end with an empty Detectiv, so nothing is painted but the mouse
		// overlay.
		if (m_Chart == null)
			return;
		// This order is required: init reads the data, calc registers background, titles and
		// chart, calcLegend lays out the legend once the chart and axes exist, and
		// calcDataScrollers comes last.
		m_Chart.init(this);
		m_Chart.calc();
		m_Chart.calcLegend();
		m_Chart.calcDataScrollers();
	}

	/**
	 * AWT's update clears the background before painting. Calling paint directly avoids that
	 * flash, since the Detectiv paints the whole background anyway.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
		// with ManualRedraw the chart is calculated again only when redraw() asks for it
		if (!m_bManualRedraw || m_bRedrawRequested || m_Detectiv == null) {
			m_bRedrawRequested = false;
			calcIfNeeded();
		}
		Dimension d = getSize();
		// Offscreen painting draws the full chart into an image first and then copies it, so the
		// chart appears at once instead of object by object.
		if (m_bUseOffScreen && d.width > 0 && d.height > 0) {
			if (m_imgOffscreen == null || m_imgOffscreen.getWidth(null) != d.width || m_imgOffscreen.getHeight(null) != d.height)
				m_imgOffscreen = createImage(d.width, d.height);
			// createImage returns null while the component is not displayable. paint then falls
			// through to drawing directly on g.
			if (m_imgOffscreen != null) {
				Graphics gOff = m_imgOffscreen.getGraphics();
				paintDetectiv(gOff);
				gOff.dispose();
				g.drawImage(m_imgOffscreen, 0, 0, null);
				super.paint(g);
				return;
			}
		}
		paintDetectiv(g);
		super.paint(g);
	}

	private void paintDetectiv(Graphics g)
	{
		// The Detectiv is null only before the first calc. The selection handles and tool tip are
		// always painted last, on top.
		if (m_Detectiv != null)
			m_Detectiv.paint(g, m_VC);
		paintMouseWork(g);
	}

	// ---------------- chart text files ----------------
	public static final int ERR_UNKNOWN_SETTING = 2001;

	/** The bean properties that a chart text file holds: those of PerspectiveBeanInfo with plain accessors. */
	private static Vector getSavedPropertyNames()
	{
		// Keeps only properties whose getter is literally "get" plus the name. A property read
		// through another getter name is neither saved, loaded nor reset.
		Vector v = new Vector();
		tdg.utilities.beans.TDGSimplePropertyDescriptor[] inits = new PerspectiveBeanInfo().getPropertyDescriptionInits();
		for (int i = 0; i < inits.length; i++)
			if (inits[i].getGetterName().equals("get" + inits[i].getName()))
				v.addElement(inits[i].getName());
		return v;
	}

	private Object getProperty(String sName) throws Exception
	{
		// The getter must be public, because getMethod finds public methods only.
		return getClass().getMethod("get" + sName).invoke(this);
	}

	private void setProperty(String sName, Object value) throws Exception
	{
		// The setter's parameter type comes from the getter's return type, so setters that take
		// primitives such as int or boolean are found.
		Class type = getClass().getMethod("get" + sName).getReturnType();
		getClass().getMethod("set" + sName, type).invoke(this, value);
	}

	private static String formatValue(Object o)
	{
		// Colours are written as #rrggbb. OR-ing in 0x1000000 forces seven hex digits and
		// substring(1) drops the leading 1, which keeps leading zeros: Color(0, 102, 204) gives
		// 0x10066cc, then "0066cc", then "#0066cc".
		if (o instanceof Color)
			return "#" + Integer.toHexString(0x1000000 | (((Color) o).getRGB() & 0xffffff)).substring(1);
		// Backslashes are doubled before newlines become \n. In the other order the backslash of
		// each newline escape would be doubled as well, and parseValue would read it back as a
		// literal backslash followed by n.
		return String.valueOf(o).replace("\\", "\\\\").replace("\n", "\\n");
	}

	private static Object parseValue(Class type, String s)
	{
		// Booleans, integers and doubles are trimmed before parsing. A malformed number throws
		// NumberFormatException, which load reports for that line.
		if (type == Boolean.class || type == boolean.class)
			return Boolean.valueOf(s.trim());
		if (type == Integer.class || type == int.class)
			return Integer.valueOf(s.trim());
		if (type == Double.class || type == double.class)
			return Double.valueOf(s.trim());
		if (type == Color.class)
			return Color.decode(s.trim());
		if (type == FillGradientObj.class) {	// direction, then position, left and right colour of each pin
			String[] t = s.trim().split("\\s+");
			FillGradientObj g = new FillGradientObj(Integer.parseInt(t[0]));
			// After the direction, pins come in triples; a trailing incomplete triple is ignored.
			// "1 0.0 #ff0000 #ff0000 1.0 #0000ff #0000ff" gives direction 1 with two pins.
			for (int i = 1; i + 2 < t.length; i += 3)
				g.insertPin(Double.parseDouble(t[i]), new ColorObj(Color.decode(t[i + 1])), new ColorObj(Color.decode(t[i + 2])));
			return g;
		}
		if (type != String.class)
			throw new IllegalArgumentException(type.getName());
		// Splitting on doubled backslashes first stops "\\n" in the file (an escaped backslash
		// then n) from turning into a newline. The file text a\\nb splits into "a" and "nb" and
		// joins back to a\nb with one literal backslash, which matches what formatValue wrote.
		String[] parts = s.split("\\\\\\\\", -1);	// an escaped backslash never starts an escape
		for (int i = 0; i < parts.length; i++)
			parts[i] = parts[i].replace("\\n", "\n");
		return String.join("\\", parts);
	}

	/**
	 * Writes the chart as text, one setting a line: the bean properties that differ from a new
	 * Perspective, the per-object attributes, and the data and labels when they are not the sample.
	 */
	public void save(OutputStream out) throws IOException
	{
		// UTF-8 so labels and titles in any script round-trip through load, which reads with the
		// same charset.
		PrintWriter w = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
		w.println("# chart text file");
		// A new Perspective gives the defaults to compare against, so only changed properties are
		// written. Building it also loads a sample and registers its own mouse listener.
		Perspective fresh = new Perspective();
		Vector names = getSavedPropertyNames();
		try {
			for (int i = 0; i < names.size(); i++) {
				String sName = (String) names.elementAt(i);
				Object value = getProperty(sName);
				// Values compare with equals: strings by content, colours by their RGB value.
				if (!value.equals(fresh.getProperty(sName)))
					w.println(sName + "=" + formatValue(value));
			}
		} catch (Exception e) {
			// Reflection failures become an IOException with the cause's text.
			throw new IOException(e.toString());
		}
		// Each attribute is written as its name followed by (object,series,group), with the misc
		// part added only when set, then = and the value. load reads the numbers back in the same
		// order.
		for (Enumeration e = m_attrTable.keys(); e.hasMoreElements();) {
			LookKeyObj key = (LookKeyObj) e.nextElement();
			IdentObj id = key.getIdentObj();
			w.println(key.getAttr() + "(" + id.getObjectID() + "," + id.getSeriesID() + "," + id.getGroupID()
					+ (id.getMiscID() != IdentObj.NONE ? "," + id.getMiscID() : "") + ")=" + formatValue(m_attrTable.get(key)));
		}
		// Sample data is not written, since load rebuilds the sample. Program data and all labels
		// are written cell by cell across the storage extents, skipping empty cells.
		if (m_bUserData) {
			DataRange r = m_DataStorage.getDataExtents();
			for (int row = r.getRowStart(); row <= r.getRowStop(); row++)
				for (int col = r.getColStart(); col <= r.getColStop(); col++)
					if (!isEmptyCell(row, col))
						w.println("Data(" + row + "," + col + ")=" + formatValue(m_DataStorage.getData(row, col)));
			for (int i = 0; i < m_vSeriesLabels.size(); i++)
				w.println("SeriesLabel(" + i + ")=" + formatValue(getSeriesLabel(i)));
			for (int i = 0; i < m_vGroupLabels.size(); i++)
				w.println("GroupLabel(" + i + ")=" + formatValue(getGroupLabel(i)));
		}
		// PrintWriter does not throw. checkError flushes and reports whether any write failed. The
		// writer is not closed, so the caller still owns the output stream.
		if (w.checkError())
			throw new IOException("the chart text file could not be written");
	}

	/**
	 * Reads a chart text file. Without bMerge the chart starts from a new Perspective's state;
	 * with it the file is applied on top of the current chart. An unknown or bad line is reported
	 * through TDGErrorManager and skipped.
	 */
	public void load(InputStream in, boolean bMerge) throws IOException
	{
		// ManualRedraw is forced on so the setter behind each line only marks a recalculation. The
		// caller's value is restored at the end, followed by one changed().
		boolean bManual = m_bManualRedraw;
		m_bManualRedraw = true;
		// Without merging, the chart first goes back to a new Perspective's settings, attributes
		// and sample data.
		if (!bMerge)
			resetToNew();
		Vector names = getSavedPropertyNames();
		BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		String sLine;
		boolean bLabelsFromFile = false;
		while ((sLine = r.readLine()) != null) {
			// The trimmed line is used for the name and to skip blank and # comment lines.
			String s = sLine.trim();
			int nEq = s.indexOf('=');
			if (s.length() == 0 || s.startsWith("#"))
				continue;
			try {
				if (nEq < 0)
					throw new IllegalArgumentException();
				String sName = s.substring(0, nEq).trim();
				// The value comes from the untrimmed line, so spaces at either end of a string
				// value survive. Numbers and colours are trimmed later in parseValue.
				String sValue = sLine.substring(sLine.indexOf('=') + 1);
				int nParen = sName.indexOf('(');
				// A name without "(" is a bean property and must be one that save writes. Anything
				// else is reported as an unknown line.
				if (nParen < 0) {
					if (!names.contains(sName))
						throw new IllegalArgumentException();
					setProperty(sName, parseValue(getClass().getMethod("get" + sName).getReturnType(), sValue));
					// A ManualRedraw line updates the value restored at the end, so the file's
					// setting survives the forced value used while loading.
					if (sName.equals("ManualRedraw"))
						bManual = m_bManualRedraw;
					continue;
				}
				String sKey = sName.substring(0, nParen);
				// The numbers between the first "(" and the last ")" are split on commas:
				// "Data(2,3)" gives {2, 3}. A non-numeric argument throws and the line is
				// reported.
				String[] args = sName.substring(nParen + 1, sName.lastIndexOf(')')).split(",");
				int[] n = new int[args.length];
				for (int i = 0; i < n.length; i++)
					n[i] = Integer.parseInt(args[i].trim());
				// The first data or label line replaces the sample's labels, but only while the
				// chart still shows sample data. Merging into program data keeps the existing
				// labels and overwrites them by index.
				if (!bLabelsFromFile && !m_bUserData && (sKey.equals("Data") || sKey.equals("SeriesLabel") || sKey.equals("GroupLabel"))) {
					m_vSeriesLabels = new Vector();	// the file's labels, wherever they stand, replace the sample's
					m_vGroupLabels = new Vector();
					bLabelsFromFile = true;
				}
				if (sKey.equals("Data")) {
					// The first Data line replaces the sample storage with an empty one; later
					// Data lines add to it.
					if (!m_bUserData)
						m_DataStorage = new DataStorage();
					m_bUserData = true;
					Object value;
					// Numeric text is stored as a Double and anything else as an unescaped string:
					// "Data(0,1)=12.5" stores 12.5, and "Data(0,0)=Q1" stores "Q1".
					try {
						value = Double.valueOf(sValue.trim());
					} catch (NumberFormatException e) {
						value = parseValue(String.class, sValue);
					}
					m_DataStorage.setData(n[0], n[1], value);
				} else if (sKey.equals("SeriesLabel")) {
					setSeriesLabel(n[0], (String) parseValue(String.class, sValue));
				} else if (sKey.equals("GroupLabel")) {
					setGroupLabel(n[0], (String) parseValue(String.class, sValue));
				} else {
					// Attribute names are resolved through Attr.forName. An unknown name is
					// reported like any other bad line.
					Attr attr = Attr.forName(sKey);
					if (attr == null)
						throw new IllegalArgumentException();
					// The numbers are read in save's order: object, series, group, then misc if
					// present. Fewer than three numbers throws and the line is reported.
					IdentObj id = new IdentObj(n[0], n[1], n[2]);
					if (n.length > 3)
						id.setMiscID(n[3]);
					// The value is parsed as the attribute's own type, so the casts in attrInt,
					// attrBool and the colour getters succeed later.
					setAttribute(attr, id, parseValue(attr.getType(), sValue));
				}
			} catch (Exception e) {
				// Any failure on a line is reported through TDGErrorManager with the line's text,
				// and loading continues with the next line.
				TDGErrorManager.notifyErrorListener(this, ERR_UNKNOWN_SETTING, "Chart text file: cannot use the line \"" + sLine + "\"", sLine);
			}
		}
		// Exactly one recalculation follows the whole load, with the caller's ManualRedraw or the
		// file's.
		m_bManualRedraw = bManual;
		changed();
	}

	/** Back to a new Perspective's settings, look and sample data. */
	private void resetToNew()
	{
		// Each saved property is copied from a new instance, so every one of them goes back to its
		// default. A property that cannot be set is reported and skipped.
		Perspective fresh = new Perspective();
		Vector names = getSavedPropertyNames();
		for (int i = 0; i < names.size(); i++) {
			String sName = (String) names.elementAt(i);
			try {
				setProperty(sName, fresh.getProperty(sName));
			} catch (Exception e) {
				TDGErrorManager.notifyErrorListener(this, ERR_UNKNOWN_SETTING, "Cannot reset " + sName, sName);
			}
		}
		// Attributes and marker templates start empty rather than carrying over from the old
		// chart.
		m_attrTable = new Hashtable();
		m_markerTemplates = new MarkerTemplateArray();
		// The new instance's sample storage and label vectors are taken over, so the chart shows
		// sample data until the file supplies its own.
		m_DataStorage = fresh.m_DataStorage;
		m_vSeriesLabels = fresh.m_vSeriesLabels;
		m_vGroupLabels = fresh.m_vGroupLabels;
		m_bUserData = false;
		m_gt = fresh.m_gt;
		// Dropping the engine lets the next calc create one for the reset graph type.
		m_Chart = null;
	}

	public Dimension getPreferredSize()
	{
		// The same 640×480 that calcIfNeeded falls back to when the component has no size.
		return new Dimension(640, 480);
	}



	/**
	 * Bean properties follow. Each is a field with its default, a plain getter, and a setter that
	 * stores the value unchecked and calls changed(). save writes only values that differ from
	 * these defaults, so a default decides how a file without that line loads. ManualRedraw itself
	 * makes changed() skip the repaint until redraw().
	 */
	private boolean m_bManualRedraw = false;
	public boolean getManualRedraw() { return m_bManualRedraw; }
	public void setManualRedraw(boolean b) { m_bManualRedraw = b; changed(); }
	/**
	 * On: paint draws into an image the size of the component and copies it over, falling back to
	 * direct drawing when no image can be created.
	 */
	private boolean m_bUseOffScreen = true;
	public boolean getUseOffScreen() { return m_bUseOffScreen; }
	public void setUseOffScreen(boolean b) { m_bUseOffScreen = b; changed(); }
	/**
	 * On: while the program has set no data, calcChart reloads the sample for the current graph
	 * type on every calc.
	 */
	private boolean m_bUseSampleData = true;
	public boolean getUseSampleData() { return m_bUseSampleData; }
	public void setUseSampleData(boolean b) { m_bUseSampleData = b; changed(); }
	/**
	 * Milliseconds from resting on an object to its tool tip. Zero or less shows the tip on the
	 * move itself.
	 */
	private int m_nToolTipDelay = 500;
	public int getToolTipDelay() { return m_nToolTipDelay; }
	public void setToolTipDelay(int n) { m_nToolTipDelay = n; changed(); }
	/**
	 * copyDataGrid reads this to decide whether a grid's row labels or column labels become series
	 * labels.
	 */
	private boolean m_bSeriesAreRows = true;
	public boolean getSeriesAreRows() { return m_bSeriesAreRows; }
	public void setSeriesAreRows(boolean b) { m_bSeriesAreRows = b; changed(); }
	private boolean m_bConnectLineMarkers = true;
	public boolean getConnectLineMarkers() { return m_bConnectLineMarkers; }
	public void setConnectLineMarkers(boolean b) { m_bConnectLineMarkers = b; changed(); }
	private boolean m_bConnectScatterMarkers = false;
	public boolean getConnectScatterMarkers() { return m_bConnectScatterMarkers; }
	public void setConnectScatterMarkers(boolean b) { m_bConnectScatterMarkers = b; changed(); }
	private double m_fCubeFocusFactor = 1.0;
	public double getCubeFocusFactor() { return m_fCubeFocusFactor; }
	public void setCubeFocusFactor(double f) { m_fCubeFocusFactor = f; changed(); }
	private double m_fCubeSizeX = 1.0;
	public double getCubeSizeX() { return m_fCubeSizeX; }
	public void setCubeSizeX(double f) { m_fCubeSizeX = f; changed(); }
	private double m_fCubeSizeY = 1.0;
	public double getCubeSizeY() { return m_fCubeSizeY; }
	public void setCubeSizeY(double f) { m_fCubeSizeY = f; changed(); }
	private double m_fCubeSizeZ = 1.0;
	public double getCubeSizeZ() { return m_fCubeSizeZ; }
	public void setCubeSizeZ(double f) { m_fCubeSizeZ = f; changed(); }
	private double m_fCubeTranslationX = 0.0;
	public double getCubeTranslationX() { return m_fCubeTranslationX; }
	public void setCubeTranslationX(double f) { m_fCubeTranslationX = f; changed(); }
	private double m_fCubeTranslationY = 0.0;
	public double getCubeTranslationY() { return m_fCubeTranslationY; }
	public void setCubeTranslationY(double f) { m_fCubeTranslationY = f; changed(); }
	private double m_fCubeTranslationZ = 0.0;
	public double getCubeTranslationZ() { return m_fCubeTranslationZ; }
	public void setCubeTranslationZ(double f) { m_fCubeTranslationZ = f; changed(); }
	private double m_fCubeViewerX = -2.0;
	public double getCubeViewerX() { return m_fCubeViewerX; }
	public void setCubeViewerX(double f) { m_fCubeViewerX = f; changed(); }
	private double m_fCubeViewerY = 1.5;
	public double getCubeViewerY() { return m_fCubeViewerY; }
	public void setCubeViewerY(double f) { m_fCubeViewerY = f; changed(); }
	private double m_fCubeViewerZ = 4.0;
	public double getCubeViewerZ() { return m_fCubeViewerZ; }
	public void setCubeViewerZ(double f) { m_fCubeViewerZ = f; changed(); }
	private boolean m_bCubeIsometricProjection = false;
	public boolean getCubeIsometricProjection() { return m_bCubeIsometricProjection; }
	public void setCubeIsometricProjection(boolean b) { m_bCubeIsometricProjection = b; changed(); }
	private boolean m_bSquareMarkers = false;
	public boolean getSquareMarkers() { return m_bSquareMarkers; }
	public void setSquareMarkers(boolean b) { m_bSquareMarkers = b; changed(); }
	private boolean m_bCubeSquareRisers = false;
	public boolean getCubeSquareRisers() { return m_bCubeSquareRisers; }
	public void setCubeSquareRisers(boolean b) { m_bCubeSquareRisers = b; changed(); }
	/**
	 * 1 makes JChart_Base.assignSeriesColor choose colours by group instead of by series.
	 */
	private int m_nColorMode = 0;
	public int getColorMode() { return m_nColorMode; }
	public void setColorMode(int n) { m_nColorMode = n; changed(); }
	private boolean m_bAutoshading = true;
	public boolean getAutoshading() { return m_bAutoshading; }
	public void setAutoshading(boolean b) { m_bAutoshading = b; changed(); }
	private double m_fCubeWallThickX = 0.015;
	public double getCubeWallThickX() { return m_fCubeWallThickX; }
	public void setCubeWallThickX(double f) { m_fCubeWallThickX = f; changed(); }
	private double m_fCubeWallThickY = 0.015;
	public double getCubeWallThickY() { return m_fCubeWallThickY; }
	public void setCubeWallThickY(double f) { m_fCubeWallThickY = f; changed(); }
	private double m_fCubeWallThickZ = 0.015;
	public double getCubeWallThickZ() { return m_fCubeWallThickZ; }
	public void setCubeWallThickZ(double f) { m_fCubeWallThickZ = f; changed(); }
	private double m_fCubeZoomFactor = 1.0;
	public double getCubeZoomFactor() { return m_fCubeZoomFactor; }
	public void setCubeZoomFactor(double f) { m_fCubeZoomFactor = f; changed(); }
	private boolean m_bDataItemsAlongSeries = true;
	public boolean getDataItemsAlongSeries() { return m_bDataItemsAlongSeries; }
	public void setDataItemsAlongSeries(boolean b) { m_bDataItemsAlongSeries = b; changed(); }
	private int m_nDataTextFormat = 0;
	public int getDataTextFormat() { return m_nDataTextFormat; }
	public void setDataTextFormat(int n) { m_nDataTextFormat = n; changed(); }
	private int m_nDataTextAngleDefault = 0;
	public int getDataTextAngleDefault() { return m_nDataTextAngleDefault; }
	public void setDataTextAngleDefault(int n) { m_nDataTextAngleDefault = n; changed(); }
	private boolean m_bDataTextDisplay = false;
	public boolean getDataTextDisplay() { return m_bDataTextDisplay; }
	public void setDataTextDisplay(boolean b) { m_bDataTextDisplay = b; changed(); }
	private int m_nDataTextRadiusDefault = 0;
	public int getDataTextRadiusDefault() { return m_nDataTextRadiusDefault; }
	public void setDataTextRadiusDefault(int n) { m_nDataTextRadiusDefault = n; changed(); }
	/**
	 * Degrees. getFrameRect projects the depth with cos and sin of it, so 45 takes equal room from
	 * the frame's width and height.
	 */
	private int m_nDepthAngle = 45;
	public int getDepthAngle() { return m_nDepthAngle; }
	public void setDepthAngle(int n) { m_nDepthAngle = n; changed(); }
	/**
	 * A percent of a third of the frame width. 0 turns depth off, and only 1 to 100 shrink the
	 * frame, for bar, line and area types only.
	 */
	private int m_nDepthRadius = 0;
	public int getDepthRadius() { return m_nDepthRadius; }
	public void setDepthRadius(int n) { m_nDepthRadius = n; changed(); }
	private boolean m_bDisplay3DFloor = true;
	public boolean getDisplay3DFloor() { return m_bDisplay3DFloor; }
	public void setDisplay3DFloor(boolean b) { m_bDisplay3DFloor = b; changed(); }
	private boolean m_bDisplay3DLeftWall = true;
	public boolean getDisplay3DLeftWall() { return m_bDisplay3DLeftWall; }
	public void setDisplay3DLeftWall(boolean b) { m_bDisplay3DLeftWall = b; changed(); }
	private boolean m_bDisplay3DRightWall = true;
	public boolean getDisplay3DRightWall() { return m_bDisplay3DRightWall; }
	public void setDisplay3DRightWall(boolean b) { m_bDisplay3DRightWall = b; changed(); }
	private int m_nDualAxisSplitPosition = 50;
	public int getDualAxisSplitPosition() { return m_nDualAxisSplitPosition; }
	public void setDualAxisSplitPosition(int n) { m_nDualAxisSplitPosition = n; changed(); }
	private boolean m_bFootnoteAutofit = false;
	public boolean getFootnoteAutofit() { return m_bFootnoteAutofit; }
	public void setFootnoteAutofit(boolean b) { m_bFootnoteAutofit = b; changed(); }
	/**
	 * On: getChartArea reserves 1600 at the bottom and getRect returns the footnote's rectangle.
	 * Off: calcTitle finds no rectangle and draws nothing.
	 */
	private boolean m_bFootnoteDisplay = true;
	public boolean getFootnoteDisplay() { return m_bFootnoteDisplay; }
	public void setFootnoteDisplay(boolean b) { m_bFootnoteDisplay = b; changed(); }
	/**
	 * An empty footnote draws nothing, but the room stays reserved while FootnoteDisplay is on.
	 */
	private String m_sFootnoteString = "";
	public String getFootnoteString() { return m_sFootnoteString; }
	public void setFootnoteString(String s) { m_sFootnoteString = s; changed(); }
	private boolean m_bFrameDisplay = true;
	public boolean getFrameDisplay() { return m_bFrameDisplay; }
	public void setFrameDisplay(boolean b) { m_bFrameDisplay = b; changed(); }
	private boolean m_bGrid3DFloorDisplayX = true;
	public boolean getGrid3DFloorDisplayX() { return m_bGrid3DFloorDisplayX; }
	public void setGrid3DFloorDisplayX(boolean b) { m_bGrid3DFloorDisplayX = b; changed(); }
	private boolean m_bGrid3DFloorDisplayZ = true;
	public boolean getGrid3DFloorDisplayZ() { return m_bGrid3DFloorDisplayZ; }
	public void setGrid3DFloorDisplayZ(boolean b) { m_bGrid3DFloorDisplayZ = b; changed(); }
	private boolean m_bGrid3DLeftWallDisplayY = true;
	public boolean getGrid3DLeftWallDisplayY() { return m_bGrid3DLeftWallDisplayY; }
	public void setGrid3DLeftWallDisplayY(boolean b) { m_bGrid3DLeftWallDisplayY = b; changed(); }
	private boolean m_bGrid3DLeftWallDisplayZ = false;
	public boolean getGrid3DLeftWallDisplayZ() { return m_bGrid3DLeftWallDisplayZ; }
	public void setGrid3DLeftWallDisplayZ(boolean b) { m_bGrid3DLeftWallDisplayZ = b; changed(); }
	private boolean m_bGrid3DRightWallDisplayX = false;
	public boolean getGrid3DRightWallDisplayX() { return m_bGrid3DRightWallDisplayX; }
	public void setGrid3DRightWallDisplayX(boolean b) { m_bGrid3DRightWallDisplayX = b; changed(); }
	private boolean m_bGrid3DRightWallDisplayY = true;
	public boolean getGrid3DRightWallDisplayY() { return m_bGrid3DRightWallDisplayY; }
	public void setGrid3DRightWallDisplayY(boolean b) { m_bGrid3DRightWallDisplayY = b; changed(); }
	private boolean m_bGrid3DRiserDisplayX = false;
	public boolean getGrid3DRiserDisplayX() { return m_bGrid3DRiserDisplayX; }
	public void setGrid3DRiserDisplayX(boolean b) { m_bGrid3DRiserDisplayX = b; changed(); }
	private boolean m_bGrid3DRiserDisplayY = false;
	public boolean getGrid3DRiserDisplayY() { return m_bGrid3DRiserDisplayY; }
	public void setGrid3DRiserDisplayY(boolean b) { m_bGrid3DRiserDisplayY = b; changed(); }
	private boolean m_bGrid3DRiserDisplayZ = false;
	public boolean getGrid3DRiserDisplayZ() { return m_bGrid3DRiserDisplayZ; }
	public void setGrid3DRiserDisplayZ(boolean b) { m_bGrid3DRiserDisplayZ = b; changed(); }
	private boolean m_bLegendAutomatic = true;
	public boolean getLegendAutomatic() { return m_bLegendAutomatic; }
	public void setLegendAutomatic(boolean b) { m_bLegendAutomatic = b; changed(); }
	/**
	 * Read both by JChart_Base.calc, to create the legend, and by the layout, to reserve 7000 on
	 * the right. The layout reserves nothing for histogram and candle types.
	 */
	private boolean m_bLegendDisplay = true;
	public boolean getLegendDisplay() { return m_bLegendDisplay; }
	public void setLegendDisplay(boolean b) { m_bLegendDisplay = b; changed(); }
	private int m_nLegendMarkerPosition = 0;
	public int getLegendMarkerPosition() { return m_nLegendMarkerPosition; }
	public void setLegendMarkerPosition(int n) { m_nLegendMarkerPosition = n; changed(); }
	private boolean m_bLegendTextAutofit = true;
	public boolean getLegendTextAutofit() { return m_bLegendTextAutofit; }
	public void setLegendTextAutofit(boolean b) { m_bLegendTextAutofit = b; changed(); }
	private boolean m_bMarkerDisplay = true;
	public boolean getMarkerDisplay() { return m_bMarkerDisplay; }
	public void setMarkerDisplay(boolean b) { m_bMarkerDisplay = b; changed(); }
	private int m_nMarkerSizeDefault = 50;
	public int getMarkerSizeDefault() { return m_nMarkerSizeDefault; }
	public void setMarkerSizeDefault(int n) { m_nMarkerSizeDefault = n; changed(); }
	private int m_nO1AxisSide = 0;
	public int getO1AxisSide() { return m_nO1AxisSide; }
	public void setO1AxisSide(int n) { m_nO1AxisSide = n; changed(); }
	private boolean m_bO1ExcludeMaxLabel = false;
	public boolean getO1ExcludeMaxLabel() { return m_bO1ExcludeMaxLabel; }
	public void setO1ExcludeMaxLabel(boolean b) { m_bO1ExcludeMaxLabel = b; changed(); }
	private boolean m_bO1ExcludeMinLabel = false;
	public boolean getO1ExcludeMinLabel() { return m_bO1ExcludeMinLabel; }
	public void setO1ExcludeMinLabel(boolean b) { m_bO1ExcludeMinLabel = b; changed(); }
	private boolean m_bO1LabelAutofit = true;
	public boolean getO1LabelAutofit() { return m_bO1LabelAutofit; }
	public void setO1LabelAutofit(boolean b) { m_bO1LabelAutofit = b; changed(); }
	private boolean m_bO1LabelDisplay = true;
	public boolean getO1LabelDisplay() { return m_bO1LabelDisplay; }
	public void setO1LabelDisplay(boolean b) { m_bO1LabelDisplay = b; changed(); }
	private boolean m_bO1LabelStagger = false;
	public boolean getO1LabelStagger() { return m_bO1LabelStagger; }
	public void setO1LabelStagger(boolean b) { m_bO1LabelStagger = b; changed(); }
	private boolean m_bO1LabelWrap = false;
	public boolean getO1LabelWrap() { return m_bO1LabelWrap; }
	public void setO1LabelWrap(boolean b) { m_bO1LabelWrap = b; changed(); }
	private boolean m_bO1MajorGridDisplay = false;
	public boolean getO1MajorGridDisplay() { return m_bO1MajorGridDisplay; }
	public void setO1MajorGridDisplay(boolean b) { m_bO1MajorGridDisplay = b; changed(); }
	private int m_nO1MajorGridStyle = 0;
	public int getO1MajorGridStyle() { return m_nO1MajorGridStyle; }
	public void setO1MajorGridStyle(int n) { m_nO1MajorGridStyle = n; changed(); }
	private boolean m_bO1MinorGridDisplay = false;
	public boolean getO1MinorGridDisplay() { return m_bO1MinorGridDisplay; }
	public void setO1MinorGridDisplay(boolean b) { m_bO1MinorGridDisplay = b; changed(); }
	private int m_nO1MinorGridStyle = 0;
	public int getO1MinorGridStyle() { return m_nO1MinorGridStyle; }
	public void setO1MinorGridStyle(int n) { m_nO1MinorGridStyle = n; changed(); }
	private boolean m_bO1TitleAutofit = true;
	public boolean getO1TitleAutofit() { return m_bO1TitleAutofit; }
	public void setO1TitleAutofit(boolean b) { m_bO1TitleAutofit = b; changed(); }
	private boolean m_bO1TitleDisplay = true;
	public boolean getO1TitleDisplay() { return m_bO1TitleDisplay; }
	public void setO1TitleDisplay(boolean b) { m_bO1TitleDisplay = b; changed(); }
	private String m_sO1TitleString = "";
	public String getO1TitleString() { return m_sO1TitleString; }
	public void setO1TitleString(String s) { m_sO1TitleString = s; changed(); }
	private boolean m_bO2ExcludeMaxLabel = false;
	public boolean getO2ExcludeMaxLabel() { return m_bO2ExcludeMaxLabel; }
	public void setO2ExcludeMaxLabel(boolean b) { m_bO2ExcludeMaxLabel = b; changed(); }
	private boolean m_bO2ExcludeMinLabel = false;
	public boolean getO2ExcludeMinLabel() { return m_bO2ExcludeMinLabel; }
	public void setO2ExcludeMinLabel(boolean b) { m_bO2ExcludeMinLabel = b; changed(); }
	private boolean m_bO2LabelAutofit = true;
	public boolean getO2LabelAutofit() { return m_bO2LabelAutofit; }
	public void setO2LabelAutofit(boolean b) { m_bO2LabelAutofit = b; changed(); }
	private boolean m_bO2LabelDisplay = true;
	public boolean getO2LabelDisplay() { return m_bO2LabelDisplay; }
	public void setO2LabelDisplay(boolean b) { m_bO2LabelDisplay = b; changed(); }
	private boolean m_bStockCloseTicksDisplay = true;
	public boolean getStockCloseTicksDisplay() { return m_bStockCloseTicksDisplay; }
	public void setStockCloseTicksDisplay(boolean b) { m_bStockCloseTicksDisplay = b; changed(); }
	private boolean m_bStockOpenTicksDisplay = true;
	public boolean getStockOpenTicksDisplay() { return m_bStockOpenTicksDisplay; }
	public void setStockOpenTicksDisplay(boolean b) { m_bStockOpenTicksDisplay = b; changed(); }
	private boolean m_bStockCloseSplitDisplay = false;
	public boolean getStockCloseSplitDisplay() { return m_bStockCloseSplitDisplay; }
	public void setStockCloseSplitDisplay(boolean b) { m_bStockCloseSplitDisplay = b; changed(); }
	private boolean m_bO2LabelWrap = false;
	public boolean getO2LabelWrap() { return m_bO2LabelWrap; }
	public void setO2LabelWrap(boolean b) { m_bO2LabelWrap = b; changed(); }
	private boolean m_bO2TitleAutofit = true;
	public boolean getO2TitleAutofit() { return m_bO2TitleAutofit; }
	public void setO2TitleAutofit(boolean b) { m_bO2TitleAutofit = b; changed(); }
	private boolean m_bO2TitleDisplay = true;
	public boolean getO2TitleDisplay() { return m_bO2TitleDisplay; }
	public void setO2TitleDisplay(boolean b) { m_bO2TitleDisplay = b; changed(); }
	private String m_sO2TitleString = "";
	public String getO2TitleString() { return m_sO2TitleString; }
	public void setO2TitleString(String s) { m_sO2TitleString = s; changed(); }
	private double m_fCubePanX = 0.0;
	public double getCubePanX() { return m_fCubePanX; }
	public void setCubePanX(double f) { m_fCubePanX = f; changed(); }
	private double m_fCubePanY = 0.0;
	public double getCubePanY() { return m_fCubePanY; }
	public void setCubePanY(double f) { m_fCubePanY = f; changed(); }
	private int m_nPieDepth = 25;
	public int getPieDepth() { return m_nPieDepth; }
	public void setPieDepth(int n) { m_nPieDepth = n; changed(); }
	private int m_nPieFeelerTextDisplay = 1;
	public int getPieFeelerTextDisplay() { return m_nPieFeelerTextDisplay; }
	public void setPieFeelerTextDisplay(int n) { m_nPieFeelerTextDisplay = n; changed(); }
	private int m_nPieFeelerTextFormat = 2;
	public int getPieFeelerTextFormat() { return m_nPieFeelerTextFormat; }
	public void setPieFeelerTextFormat(int n) { m_nPieFeelerTextFormat = n; changed(); }
	private int m_nPieLabelDisplay = 1;
	public int getPieLabelDisplay() { return m_nPieLabelDisplay; }
	public void setPieLabelDisplay(int n) { m_nPieLabelDisplay = n; changed(); }
	private int m_nPieRingSize = 50;
	public int getPieRingSize() { return m_nPieRingSize; }
	public void setPieRingSize(int n) { m_nPieRingSize = n; changed(); }
	private boolean m_bPieRingTotalDisplay = true;
	public boolean getPieRingTotalDisplay() { return m_bPieRingTotalDisplay; }
	public void setPieRingTotalDisplay(boolean b) { m_bPieRingTotalDisplay = b; changed(); }
	private int m_nPieRotate = 0;
	public int getPieRotate() { return m_nPieRotate; }
	public void setPieRotate(int n) { m_nPieRotate = n; changed(); }
	private int m_nPiesPerRow = 3;
	public int getPiesPerRow() { return m_nPiesPerRow; }
	public void setPiesPerRow(int n) { m_nPiesPerRow = n; changed(); }
	private int m_nPieTilt = 0;
	public int getPieTilt() { return m_nPieTilt; }
	public void setPieTilt(int n) { m_nPieTilt = n; changed(); }
	private boolean m_bReshapeEnable = false;
	public boolean getReshapeEnable() { return m_bReshapeEnable; }
	public void setReshapeEnable(boolean b) { m_bReshapeEnable = b; changed(); }
	private int m_nResizeBarMode = 0;
	public int getResizeBarMode() { return m_nResizeBarMode; }
	public void setResizeBarMode(int n) { m_nResizeBarMode = n; changed(); }
	private double m_fStock52WeekHighValue = 0.0;
	public double getStock52WeekHighValue() { return m_fStock52WeekHighValue; }
	public void setStock52WeekHighValue(double f) { m_fStock52WeekHighValue = f; changed(); }
	private boolean m_bReverseGroups = false;
	public boolean getReverseGroups() { return m_bReverseGroups; }
	public void setReverseGroups(boolean b) { m_bReverseGroups = b; changed(); }
	private boolean m_bReverseSeries = false;
	public boolean getReverseSeries() { return m_bReverseSeries; }
	public void setReverseSeries(boolean b) { m_bReverseSeries = b; changed(); }
	private int m_nRiser3DThicknessY = 100;
	public int getRiser3DThicknessY() { return m_nRiser3DThicknessY; }
	public void setRiser3DThicknessY(int n) { m_nRiser3DThicknessY = n; changed(); }
	private int m_nRiserBarGroupSpacing = 25;
	public int getRiserBarGroupSpacing() { return m_nRiserBarGroupSpacing; }
	public void setRiserBarGroupSpacing(int n) { m_nRiserBarGroupSpacing = n; changed(); }
	private int m_nRiserWidth = 60;
	public int getRiserWidth() { return m_nRiserWidth; }
	public void setRiserWidth(int n) { m_nRiserWidth = n; changed(); }
	private boolean m_bScaleFromZero = true;
	public boolean getScaleFromZero() { return m_bScaleFromZero; }
	public void setScaleFromZero(boolean b) { m_bScaleFromZero = b; changed(); }
	/**
	 * Off: clicks no longer change the selection, and the last selection stays as it was.
	 */
	private boolean m_bSelectionEnable = true;
	public boolean getSelectionEnable() { return m_bSelectionEnable; }
	public void setSelectionEnable(boolean b) { m_bSelectionEnable = b; changed(); }
	private boolean m_bSelectionEnableMove = false;
	public boolean getSelectionEnableMove() { return m_bSelectionEnableMove; }
	public void setSelectionEnableMove(boolean b) { m_bSelectionEnableMove = b; changed(); }
	private int m_nShadowXOffsetDefault = 0;
	public int getShadowXOffsetDefault() { return m_nShadowXOffsetDefault; }
	public void setShadowXOffsetDefault(int n) { m_nShadowXOffsetDefault = n; changed(); }
	private int m_nShadowYOffsetDefault = 0;
	public int getShadowYOffsetDefault() { return m_nShadowYOffsetDefault; }
	public void setShadowYOffsetDefault(int n) { m_nShadowYOffsetDefault = n; changed(); }
	private boolean m_bStock52WeekHighDisplay = false;
	public boolean getStock52WeekHighDisplay() { return m_bStock52WeekHighDisplay; }
	public void setStock52WeekHighDisplay(boolean b) { m_bStock52WeekHighDisplay = b; changed(); }
	private boolean m_bStock52WeekLowDisplay = false;
	public boolean getStock52WeekLowDisplay() { return m_bStock52WeekLowDisplay; }
	public void setStock52WeekLowDisplay(boolean b) { m_bStock52WeekLowDisplay = b; changed(); }
	private boolean m_bStockMovingAverageDisplay = false;
	public boolean getStockMovingAverageDisplay() { return m_bStockMovingAverageDisplay; }
	public void setStockMovingAverageDisplay(boolean b) { m_bStockMovingAverageDisplay = b; changed(); }
	private int m_nStockTickLength = 30;
	public int getStockTickLength() { return m_nStockTickLength; }
	public void setStockTickLength(int n) { m_nStockTickLength = n; changed(); }
	private boolean m_bSubtitleAutofit = false;
	public boolean getSubtitleAutofit() { return m_bSubtitleAutofit; }
	public void setSubtitleAutofit(boolean b) { m_bSubtitleAutofit = b; changed(); }
	/**
	 * On: 1800 is reserved under the title, or at the top margin without one.
	 */
	private boolean m_bSubtitleDisplay = true;
	public boolean getSubtitleDisplay() { return m_bSubtitleDisplay; }
	public void setSubtitleDisplay(boolean b) { m_bSubtitleDisplay = b; changed(); }
	private String m_sSubtitleString = "";
	public String getSubtitleString() { return m_sSubtitleString; }
	public void setSubtitleString(String s) { m_sSubtitleString = s; changed(); }
	private boolean m_bTitleAutofit = false;
	public boolean getTitleAutofit() { return m_bTitleAutofit; }
	public void setTitleAutofit(boolean b) { m_bTitleAutofit = b; changed(); }
	/**
	 * On: 2400 is reserved at the top for the title.
	 */
	private boolean m_bTitleDisplay = true;
	public boolean getTitleDisplay() { return m_bTitleDisplay; }
	public void setTitleDisplay(boolean b) { m_bTitleDisplay = b; changed(); }
	/**
	 * copyDataGrid overwrites it whenever a loaded grid has a title, including the constructor's
	 * sample.
	 */
	private String m_sTitleString = "";
	public String getTitleString() { return m_sTitleString; }
	public void setTitleString(String s) { m_sTitleString = s; changed(); }
	/**
	 * Checked on each mouse move. Off: tips are hidden and never scheduled.
	 */
	private boolean m_bToolTipDisplay = true;
	public boolean getToolTipDisplay() { return m_bToolTipDisplay; }
	public void setToolTipDisplay(boolean b) { m_bToolTipDisplay = b; changed(); }
	private boolean m_bToolTipMode = false;
	public boolean getToolTipMode() { return m_bToolTipMode; }
	public void setToolTipMode(boolean b) { m_bToolTipMode = b; changed(); }
	private boolean m_bUseSeriesShapes = false;
	public boolean getUseSeriesShapes() { return m_bUseSeriesShapes; }
	public void setUseSeriesShapes(boolean b) { m_bUseSeriesShapes = b; changed(); }
	private int m_nViewing3DAnglePreset = 0;
	public int getViewing3DAnglePreset() { return m_nViewing3DAnglePreset; }
	public void setViewing3DAnglePreset(int n) { m_nViewing3DAnglePreset = n; changed(); }
	private boolean m_bX1AxisDescending = false;
	public boolean getX1AxisDescending() { return m_bX1AxisDescending; }
	public void setX1AxisDescending(boolean b) { m_bX1AxisDescending = b; changed(); }
	private int m_nX1AxisSide = 0;
	public int getX1AxisSide() { return m_nX1AxisSide; }
	public void setX1AxisSide(int n) { m_nX1AxisSide = n; changed(); }
	private boolean m_bX1OffScaleDisplay = false;
	public boolean getX1OffScaleDisplay() { return m_bX1OffScaleDisplay; }
	public void setX1OffScaleDisplay(boolean b) { m_bX1OffScaleDisplay = b; changed(); }
	private boolean m_bX1ExcludeMaxLabel = false;
	public boolean getX1ExcludeMaxLabel() { return m_bX1ExcludeMaxLabel; }
	public void setX1ExcludeMaxLabel(boolean b) { m_bX1ExcludeMaxLabel = b; changed(); }
	private boolean m_bX1ExcludeMinLabel = false;
	public boolean getX1ExcludeMinLabel() { return m_bX1ExcludeMinLabel; }
	public void setX1ExcludeMinLabel(boolean b) { m_bX1ExcludeMinLabel = b; changed(); }
	private boolean m_bX1LabelAutofit = true;
	public boolean getX1LabelAutofit() { return m_bX1LabelAutofit; }
	public void setX1LabelAutofit(boolean b) { m_bX1LabelAutofit = b; changed(); }
	private boolean m_bY2TitleDisplay = true;
	public boolean getY2TitleDisplay() { return m_bY2TitleDisplay; }
	public void setY2TitleDisplay(boolean b) { m_bY2TitleDisplay = b; changed(); }
	private boolean m_bX1LabelDisplay = true;
	public boolean getX1LabelDisplay() { return m_bX1LabelDisplay; }
	public void setX1LabelDisplay(boolean b) { m_bX1LabelDisplay = b; changed(); }
	private int m_nX1LabelFormat = 0;
	public int getX1LabelFormat() { return m_nX1LabelFormat; }
	public void setX1LabelFormat(int n) { m_nX1LabelFormat = n; changed(); }
	private boolean m_bX1LabelStagger = false;
	public boolean getX1LabelStagger() { return m_bX1LabelStagger; }
	public void setX1LabelStagger(boolean b) { m_bX1LabelStagger = b; changed(); }
	/**
	 * The fallback of getLogScale for the X1 axis and its grids when they have no LOG_SCALE
	 * attribute.
	 */
	private boolean m_bX1LogScale = false;
	public boolean getX1LogScale() { return m_bX1LogScale; }
	public void setX1LogScale(boolean b) { m_bX1LogScale = b; changed(); }
	private boolean m_bX1MajorGridDisplay = true;
	public boolean getX1MajorGridDisplay() { return m_bX1MajorGridDisplay; }
	public void setX1MajorGridDisplay(boolean b) { m_bX1MajorGridDisplay = b; changed(); }
	/**
	 * The fallback of getGridStep for the X1 axis and its major grid. The minor grid reads
	 * m_fX1MinorGridStep.
	 */
	private double m_fX1MajorGridStep = 10.0;
	public double getX1MajorGridStep() { return m_fX1MajorGridStep; }
	public void setX1MajorGridStep(double f) { m_fX1MajorGridStep = f; changed(); }
	private boolean m_bX1MajorGridStepAuto = true;
	public boolean getX1MajorGridStepAuto() { return m_bX1MajorGridStepAuto; }
	public void setX1MajorGridStepAuto(boolean b) { m_bX1MajorGridStepAuto = b; changed(); }
	private int m_nX1MajorGridStyle = 0;
	public int getX1MajorGridStyle() { return m_nX1MajorGridStyle; }
	public void setX1MajorGridStyle(int n) { m_nX1MajorGridStyle = n; changed(); }
	private boolean m_bX1MinorGridDisplay = false;
	public boolean getX1MinorGridDisplay() { return m_bX1MinorGridDisplay; }
	public void setX1MinorGridDisplay(boolean b) { m_bX1MinorGridDisplay = b; changed(); }
	private double m_fX1MinorGridStep = 5.0;
	public double getX1MinorGridStep() { return m_fX1MinorGridStep; }
	public void setX1MinorGridStep(double f) { m_fX1MinorGridStep = f; changed(); }
	private boolean m_bX1MinorGridStepAuto = true;
	public boolean getX1MinorGridStepAuto() { return m_bX1MinorGridStepAuto; }
	public void setX1MinorGridStepAuto(boolean b) { m_bX1MinorGridStepAuto = b; changed(); }
	private int m_nX1MinorGridStyle = 0;
	public int getX1MinorGridStyle() { return m_nX1MinorGridStyle; }
	public void setX1MinorGridStyle(int n) { m_nX1MinorGridStyle = n; changed(); }
	private boolean m_bX1MustIncludeZero = false;
	public boolean getX1MustIncludeZero() { return m_bX1MustIncludeZero; }
	public void setX1MustIncludeZero(boolean b) { m_bX1MustIncludeZero = b; changed(); }
	private double m_fX1ScaleMax = 100.0;
	public double getX1ScaleMax() { return m_fX1ScaleMax; }
	public void setX1ScaleMax(double f) { m_fX1ScaleMax = f; changed(); }
	private boolean m_bX1ScaleMaxAuto = true;
	public boolean getX1ScaleMaxAuto() { return m_bX1ScaleMaxAuto; }
	public void setX1ScaleMaxAuto(boolean b) { m_bX1ScaleMaxAuto = b; changed(); }
	private double m_fX1ScaleMin = 0.0;
	public double getX1ScaleMin() { return m_fX1ScaleMin; }
	public void setX1ScaleMin(double f) { m_fX1ScaleMin = f; changed(); }
	private boolean m_bX1ScaleMinAuto = true;
	public boolean getX1ScaleMinAuto() { return m_bX1ScaleMinAuto; }
	public void setX1ScaleMinAuto(boolean b) { m_bX1ScaleMinAuto = b; changed(); }
	private boolean m_bX1TitleAutofit = true;
	public boolean getX1TitleAutofit() { return m_bX1TitleAutofit; }
	public void setX1TitleAutofit(boolean b) { m_bX1TitleAutofit = b; changed(); }
	private boolean m_bX1TitleDisplay = true;
	public boolean getX1TitleDisplay() { return m_bX1TitleDisplay; }
	public void setX1TitleDisplay(boolean b) { m_bX1TitleDisplay = b; changed(); }
	private String m_sX1TitleString = "";
	public String getX1TitleString() { return m_sX1TitleString; }
	public void setX1TitleString(String s) { m_sX1TitleString = s; changed(); }
	private boolean m_bX1ZeroLineDisplay = true;
	public boolean getX1ZeroLineDisplay() { return m_bX1ZeroLineDisplay; }
	public void setX1ZeroLineDisplay(boolean b) { m_bX1ZeroLineDisplay = b; changed(); }
	private boolean m_bY1AxisDescending = false;
	public boolean getY1AxisDescending() { return m_bY1AxisDescending; }
	public void setY1AxisDescending(boolean b) { m_bY1AxisDescending = b; changed(); }
	private int m_nY1AxisSide = 0;
	public int getY1AxisSide() { return m_nY1AxisSide; }
	public void setY1AxisSide(int n) { m_nY1AxisSide = n; changed(); }
	private boolean m_bY1OffScaleDisplay = false;
	public boolean getY1OffScaleDisplay() { return m_bY1OffScaleDisplay; }
	public void setY1OffScaleDisplay(boolean b) { m_bY1OffScaleDisplay = b; changed(); }
	private boolean m_bY1ExcludeMaxLabel = false;
	public boolean getY1ExcludeMaxLabel() { return m_bY1ExcludeMaxLabel; }
	public void setY1ExcludeMaxLabel(boolean b) { m_bY1ExcludeMaxLabel = b; changed(); }
	private boolean m_bO1LabelAutoSkip = true;
	public boolean getO1LabelAutoSkip() { return m_bO1LabelAutoSkip; }
	public void setO1LabelAutoSkip(boolean b) { m_bO1LabelAutoSkip = b; changed(); }
	private int m_nO1LabelSkipCount = 1;
	public int getO1LabelSkipCount() { return m_nO1LabelSkipCount; }
	public void setO1LabelSkipCount(int n) { m_nO1LabelSkipCount = n; changed(); }
	private int m_nO1LabelSkipBegin = 0;
	public int getO1LabelSkipBegin() { return m_nO1LabelSkipBegin; }
	public void setO1LabelSkipBegin(int n) { m_nO1LabelSkipBegin = n; changed(); }
	private boolean m_bExactColorByHeight = false;
	public boolean getExactColorByHeight() { return m_bExactColorByHeight; }
	public void setExactColorByHeight(boolean b) { m_bExactColorByHeight = b; changed(); }
	/**
	 * 0, or more than the data holds, means all series (see zoomCount). Zoom states save and
	 * restore this together with the scroll offset.
	 */
	private int m_nViewableSeries = 0;
	public int getViewableSeries() { return m_nViewableSeries; }
	public void setViewableSeries(int n) { m_nViewableSeries = n; changed(); }
	private int m_nViewableGroups = 0;
	public int getViewableGroups() { return m_nViewableGroups; }
	public void setViewableGroups(int n) { m_nViewableGroups = n; changed(); }
	/**
	 * Used instead of ViewableSeries and ViewableGroups while the graph type is a stock type.
	 */
	private int m_nViewableSeriesStock = 0;
	public int getViewableSeriesStock() { return m_nViewableSeriesStock; }
	public void setViewableSeriesStock(int n) { m_nViewableSeriesStock = n; changed(); }
	private int m_nViewableGroupsStock = 0;
	public int getViewableGroupsStock() { return m_nViewableGroupsStock; }
	public void setViewableGroupsStock(int n) { m_nViewableGroupsStock = n; changed(); }
	/**
	 * getEffectiveSeriesOffset reads negative values as 0.
	 */
	private int m_nScrollOffsetSeries = 0;
	public int getScrollOffsetSeries() { return m_nScrollOffsetSeries; }
	public void setScrollOffsetSeries(int n) { m_nScrollOffsetSeries = n; changed(); }
	private int m_nScrollOffsetGroup = 0;
	public int getScrollOffsetGroup() { return m_nScrollOffsetGroup; }
	public void setScrollOffsetGroup(int n) { m_nScrollOffsetGroup = n; changed(); }
	/**
	 * JChart_Base reads max(1, value) and gives series index modulo it the same look. With 4,
	 * series 5 looks like series 1.
	 */
	private int m_nSeriesLooping = 16;
	public int getSeriesLooping() { return m_nSeriesLooping; }
	public void setSeriesLooping(int n) { m_nSeriesLooping = n; changed(); }
	private double m_fZoomPercentage = 50.0;
	public double getZoomPercentage() { return m_fZoomPercentage; }
	public void setZoomPercentage(double f) { m_fZoomPercentage = f; changed(); }
	private int m_nRiserBorderMode = 0;
	public int getRiserBorderMode() { return m_nRiserBorderMode; }
	public void setRiserBorderMode(int n) { m_nRiserBorderMode = n; changed(); }
	private int m_nOtherSeries = -1;
	public int getOtherSeries() { return m_nOtherSeries; }
	public void setOtherSeries(int n) { m_nOtherSeries = n; changed(); }
	/**
	 * Above zero, JChart_Base.createSeriesPartOfOther reports that the pies gather small slices
	 * into an "Other" slice.
	 */
	private int m_nOtherPercentage = 0;
	public int getOtherPercentage() { return m_nOtherPercentage; }
	public void setOtherPercentage(int n) { m_nOtherPercentage = n; changed(); }
	private boolean m_bCubeRiserInterpolation = false;
	public boolean getCubeRiserInterpolation() { return m_bCubeRiserInterpolation; }
	public void setCubeRiserInterpolation(boolean b) { m_bCubeRiserInterpolation = b; changed(); }
	private boolean m_bOverdrawSkip = false;
	public boolean getOverdrawSkip() { return m_bOverdrawSkip; }
	public void setOverdrawSkip(boolean b) { m_bOverdrawSkip = b; changed(); }
	private boolean m_bInterpretAsHLOC = false;
	public boolean getInterpretAsHLOC() { return m_bInterpretAsHLOC; }
	public void setInterpretAsHLOC(boolean b) { m_bInterpretAsHLOC = b; changed(); }
	/**
	 * On: series objects without their own border attribute use SeriesDefaultBorderColor, and
	 * SeriesDefaultTransparentBorderColor as the default transparency.
	 */
	private boolean m_bUseSeriesBorderDefaults = false;
	public boolean getUseSeriesBorderDefaults() { return m_bUseSeriesBorderDefaults; }
	public void setUseSeriesBorderDefaults(boolean b) { m_bUseSeriesBorderDefaults = b; changed(); }
	private Color m_cSeriesDefaultBorderColor = Color.black;
	public Color getSeriesDefaultBorderColor() { return m_cSeriesDefaultBorderColor; }
	public void setSeriesDefaultBorderColor(Color c) { m_cSeriesDefaultBorderColor = c; changed(); }
	private boolean m_bSeriesDefaultTransparentBorderColor = false;
	public boolean getSeriesDefaultTransparentBorderColor() { return m_bSeriesDefaultTransparentBorderColor; }
	public void setSeriesDefaultTransparentBorderColor(boolean b) { m_bSeriesDefaultTransparentBorderColor = b; changed(); }
	private boolean m_bStackedDataValueSum = false;
	public boolean getStackedDataValueSum() { return m_bStackedDataValueSum; }
	public void setStackedDataValueSum(boolean b) { m_bStackedDataValueSum = b; changed(); }
	private int m_nValidGroupsMin = 1;
	public int getValidGroupsMin() { return m_nValidGroupsMin; }
	public void setValidGroupsMin(int n) { m_nValidGroupsMin = n; changed(); }
	private int m_nValidSeriesMin = 1;
	public int getValidSeriesMin() { return m_nValidSeriesMin; }
	public void setValidSeriesMin(int n) { m_nValidSeriesMin = n; changed(); }
	private int m_nCurveFitNumSegments = 50;
	public int getCurveFitNumSegments() { return m_nCurveFitNumSegments; }
	public void setCurveFitNumSegments(int n) { m_nCurveFitNumSegments = n; changed(); }
	private boolean m_bCurveFitEquationDisplay = false;
	public boolean getCurveFitEquationDisplay() { return m_bCurveFitEquationDisplay; }
	public void setCurveFitEquationDisplay(boolean b) { m_bCurveFitEquationDisplay = b; changed(); }
	private boolean m_bCurveFitHighOrderFirst = true;
	public boolean getCurveFitHighOrderFirst() { return m_bCurveFitHighOrderFirst; }
	public void setCurveFitHighOrderFirst(boolean b) { m_bCurveFitHighOrderFirst = b; changed(); }
	/**
	 * Handed to TDGDeadZone when a mouse state is built, which decides when two moves over one
	 * object count as the same spot.
	 */
	private int m_nDeadZonePercent = 0;
	public int getDeadZonePercent() { return m_nDeadZonePercent; }
	public void setDeadZonePercent(int n) { m_nDeadZonePercent = n; changed(); }
	private boolean m_bDisplaySystemConsoleMessages = false;
	public boolean getDisplaySystemConsoleMessages() { return m_bDisplaySystemConsoleMessages; }
	public void setDisplaySystemConsoleMessages(boolean b) { m_bDisplaySystemConsoleMessages = b; changed(); }
	private int m_nFillMissingData = 0;
	public int getFillMissingData() { return m_nFillMissingData; }
	public void setFillMissingData(int n) { m_nFillMissingData = n; changed(); }
	private int m_nNumMissingDataSegments = 10;
	public int getNumMissingDataSegments() { return m_nNumMissingDataSegments; }
	public void setNumMissingDataSegments(int n) { m_nNumMissingDataSegments = n; changed(); }
	private boolean m_bY1ExcludeMinLabel = false;
	public boolean getY1ExcludeMinLabel() { return m_bY1ExcludeMinLabel; }
	public void setY1ExcludeMinLabel(boolean b) { m_bY1ExcludeMinLabel = b; changed(); }
	private boolean m_bY1LabelAutofit = true;
	public boolean getY1LabelAutofit() { return m_bY1LabelAutofit; }
	public void setY1LabelAutofit(boolean b) { m_bY1LabelAutofit = b; changed(); }
	private boolean m_bY1LabelDisplay = true;
	public boolean getY1LabelDisplay() { return m_bY1LabelDisplay; }
	public void setY1LabelDisplay(boolean b) { m_bY1LabelDisplay = b; changed(); }
	private int m_nY1LabelFormat = 0;
	public int getY1LabelFormat() { return m_nY1LabelFormat; }
	public void setY1LabelFormat(int n) { m_nY1LabelFormat = n; changed(); }
	private boolean m_bY1LabelStagger = false;
	public boolean getY1LabelStagger() { return m_bY1LabelStagger; }
	public void setY1LabelStagger(boolean b) { m_bY1LabelStagger = b; changed(); }
	private boolean m_bY1LogScale = false;
	public boolean getY1LogScale() { return m_bY1LogScale; }
	public void setY1LogScale(boolean b) { m_bY1LogScale = b; changed(); }
	private boolean m_bY1MajorGridDisplay = true;
	public boolean getY1MajorGridDisplay() { return m_bY1MajorGridDisplay; }
	public void setY1MajorGridDisplay(boolean b) { m_bY1MajorGridDisplay = b; changed(); }
	private double m_fY1MajorGridStep = 10.0;
	public double getY1MajorGridStep() { return m_fY1MajorGridStep; }
	public void setY1MajorGridStep(double f) { m_fY1MajorGridStep = f; changed(); }
	private boolean m_bY1MajorGridStepAuto = true;
	public boolean getY1MajorGridStepAuto() { return m_bY1MajorGridStepAuto; }
	public void setY1MajorGridStepAuto(boolean b) { m_bY1MajorGridStepAuto = b; changed(); }
	private int m_nY1MajorGridStyle = 0;
	public int getY1MajorGridStyle() { return m_nY1MajorGridStyle; }
	public void setY1MajorGridStyle(int n) { m_nY1MajorGridStyle = n; changed(); }
	private boolean m_bY1MinorGridDisplay = false;
	public boolean getY1MinorGridDisplay() { return m_bY1MinorGridDisplay; }
	public void setY1MinorGridDisplay(boolean b) { m_bY1MinorGridDisplay = b; changed(); }
	private double m_fY1MinorGridStep = 5.0;
	public double getY1MinorGridStep() { return m_fY1MinorGridStep; }
	public void setY1MinorGridStep(double f) { m_fY1MinorGridStep = f; changed(); }
	private boolean m_bY1MinorGridStepAuto = true;
	public boolean getY1MinorGridStepAuto() { return m_bY1MinorGridStepAuto; }
	public void setY1MinorGridStepAuto(boolean b) { m_bY1MinorGridStepAuto = b; changed(); }
	private int m_nY1MinorGridStyle = 0;
	public int getY1MinorGridStyle() { return m_nY1MinorGridStyle; }
	public void setY1MinorGridStyle(int n) { m_nY1MinorGridStyle = n; changed(); }
	private boolean m_bY1MustIncludeZero = false;
	public boolean getY1MustIncludeZero() { return m_bY1MustIncludeZero; }
	public void setY1MustIncludeZero(boolean b) { m_bY1MustIncludeZero = b; changed(); }
	private double m_fY1ScaleMax = 100.0;
	public double getY1ScaleMax() { return m_fY1ScaleMax; }
	public void setY1ScaleMax(double f) { m_fY1ScaleMax = f; changed(); }
	private boolean m_bY1ScaleMaxAuto = true;
	public boolean getY1ScaleMaxAuto() { return m_bY1ScaleMaxAuto; }
	public void setY1ScaleMaxAuto(boolean b) { m_bY1ScaleMaxAuto = b; changed(); }
	private double m_fY1ScaleMin = 0.0;
	public double getY1ScaleMin() { return m_fY1ScaleMin; }
	public void setY1ScaleMin(double f) { m_fY1ScaleMin = f; changed(); }
	private boolean m_bY1ScaleMinAuto = true;
	public boolean getY1ScaleMinAuto() { return m_bY1ScaleMinAuto; }
	public void setY1ScaleMinAuto(boolean b) { m_bY1ScaleMinAuto = b; changed(); }
	private boolean m_bY1TitleAutofit = true;
	public boolean getY1TitleAutofit() { return m_bY1TitleAutofit; }
	public void setY1TitleAutofit(boolean b) { m_bY1TitleAutofit = b; changed(); }
	private boolean m_bY1TitleDisplay = true;
	public boolean getY1TitleDisplay() { return m_bY1TitleDisplay; }
	public void setY1TitleDisplay(boolean b) { m_bY1TitleDisplay = b; changed(); }
	private String m_sY1TitleString = "";
	public String getY1TitleString() { return m_sY1TitleString; }
	public void setY1TitleString(String s) { m_sY1TitleString = s; changed(); }
	private boolean m_bY1ZeroLineDisplay = true;
	public boolean getY1ZeroLineDisplay() { return m_bY1ZeroLineDisplay; }
	public void setY1ZeroLineDisplay(boolean b) { m_bY1ZeroLineDisplay = b; changed(); }
	private boolean m_bY2AxisDescending = false;
	public boolean getY2AxisDescending() { return m_bY2AxisDescending; }
	public void setY2AxisDescending(boolean b) { m_bY2AxisDescending = b; changed(); }
	private int m_nY2AxisSide = 0;
	public int getY2AxisSide() { return m_nY2AxisSide; }
	public void setY2AxisSide(int n) { m_nY2AxisSide = n; changed(); }
	private boolean m_bY2OffScaleDisplay = false;
	public boolean getY2OffScaleDisplay() { return m_bY2OffScaleDisplay; }
	public void setY2OffScaleDisplay(boolean b) { m_bY2OffScaleDisplay = b; changed(); }
	private boolean m_bY2ExcludeMaxLabel = false;
	public boolean getY2ExcludeMaxLabel() { return m_bY2ExcludeMaxLabel; }
	public void setY2ExcludeMaxLabel(boolean b) { m_bY2ExcludeMaxLabel = b; changed(); }
	private boolean m_bY2ExcludeMinLabel = false;
	public boolean getY2ExcludeMinLabel() { return m_bY2ExcludeMinLabel; }
	public void setY2ExcludeMinLabel(boolean b) { m_bY2ExcludeMinLabel = b; changed(); }
	private boolean m_bY2LabelAutofit = true;
	public boolean getY2LabelAutofit() { return m_bY2LabelAutofit; }
	public void setY2LabelAutofit(boolean b) { m_bY2LabelAutofit = b; changed(); }
	private boolean m_bY2LabelDisplay = true;
	public boolean getY2LabelDisplay() { return m_bY2LabelDisplay; }
	public void setY2LabelDisplay(boolean b) { m_bY2LabelDisplay = b; changed(); }
	private int m_nY2LabelFormat = 0;
	public int getY2LabelFormat() { return m_nY2LabelFormat; }
	public void setY2LabelFormat(int n) { m_nY2LabelFormat = n; changed(); }
	private boolean m_bY2LabelStagger = false;
	public boolean getY2LabelStagger() { return m_bY2LabelStagger; }
	public void setY2LabelStagger(boolean b) { m_bY2LabelStagger = b; changed(); }
	private boolean m_bY2LogScale = false;
	public boolean getY2LogScale() { return m_bY2LogScale; }
	public void setY2LogScale(boolean b) { m_bY2LogScale = b; changed(); }
	private boolean m_bY2MajorGridDisplay = false;
	public boolean getY2MajorGridDisplay() { return m_bY2MajorGridDisplay; }
	public void setY2MajorGridDisplay(boolean b) { m_bY2MajorGridDisplay = b; changed(); }
	private double m_fY2MajorGridStep = 10.0;
	public double getY2MajorGridStep() { return m_fY2MajorGridStep; }
	public void setY2MajorGridStep(double f) { m_fY2MajorGridStep = f; changed(); }
	private boolean m_bY2MajorGridStepAuto = true;
	public boolean getY2MajorGridStepAuto() { return m_bY2MajorGridStepAuto; }
	public void setY2MajorGridStepAuto(boolean b) { m_bY2MajorGridStepAuto = b; changed(); }
	private int m_nY2MajorGridStyle = 0;
	public int getY2MajorGridStyle() { return m_nY2MajorGridStyle; }
	public void setY2MajorGridStyle(int n) { m_nY2MajorGridStyle = n; changed(); }
	private boolean m_bY2MinorGridDisplay = false;
	public boolean getY2MinorGridDisplay() { return m_bY2MinorGridDisplay; }
	public void setY2MinorGridDisplay(boolean b) { m_bY2MinorGridDisplay = b; changed(); }
	private double m_fY2MinorGridStep = 5.0;
	public double getY2MinorGridStep() { return m_fY2MinorGridStep; }
	public void setY2MinorGridStep(double f) { m_fY2MinorGridStep = f; changed(); }
	private boolean m_bY2MinorGridStepAuto = true;
	public boolean getY2MinorGridStepAuto() { return m_bY2MinorGridStepAuto; }
	public void setY2MinorGridStepAuto(boolean b) { m_bY2MinorGridStepAuto = b; changed(); }
	private int m_nY2MinorGridStyle = 0;
	public int getY2MinorGridStyle() { return m_nY2MinorGridStyle; }
	public void setY2MinorGridStyle(int n) { m_nY2MinorGridStyle = n; changed(); }
	private boolean m_bY2MustIncludeZero = false;
	public boolean getY2MustIncludeZero() { return m_bY2MustIncludeZero; }
	public void setY2MustIncludeZero(boolean b) { m_bY2MustIncludeZero = b; changed(); }
	private double m_fY2ScaleMax = 100.0;
	public double getY2ScaleMax() { return m_fY2ScaleMax; }
	public void setY2ScaleMax(double f) { m_fY2ScaleMax = f; changed(); }
	private boolean m_bY2ScaleMaxAuto = true;
	public boolean getY2ScaleMaxAuto() { return m_bY2ScaleMaxAuto; }
	public void setY2ScaleMaxAuto(boolean b) { m_bY2ScaleMaxAuto = b; changed(); }
	private double m_fY2ScaleMin = 0.0;
	public double getY2ScaleMin() { return m_fY2ScaleMin; }
	public void setY2ScaleMin(double f) { m_fY2ScaleMin = f; changed(); }
	private boolean m_bY2ScaleMinAuto = true;
	public boolean getY2ScaleMinAuto() { return m_bY2ScaleMinAuto; }
	public void setY2ScaleMinAuto(boolean b) { m_bY2ScaleMinAuto = b; changed(); }
	private boolean m_bY2TitleAutofit = true;
	public boolean getY2TitleAutofit() { return m_bY2TitleAutofit; }
	public void setY2TitleAutofit(boolean b) { m_bY2TitleAutofit = b; changed(); }
	private int m_nO1MinorGridCount = 1;
	public int getO1MinorGridCount() { return m_nO1MinorGridCount; }
	public void setO1MinorGridCount(int n) { m_nO1MinorGridCount = n; changed(); }
	private int m_nDataTextPosition = 0;
	public int getDataTextPosition() { return m_nDataTextPosition; }
	public void setDataTextPosition(int n) { m_nDataTextPosition = n; changed(); }
	private int m_nPieRingTotalFormat = 0;
	public int getPieRingTotalFormat() { return m_nPieRingTotalFormat; }
	public void setPieRingTotalFormat(int n) { m_nPieRingTotalFormat = n; changed(); }
	private boolean m_bX1AxisLineDisplay = true;
	public boolean getX1AxisLineDisplay() { return m_bX1AxisLineDisplay; }
	public void setX1AxisLineDisplay(boolean b) { m_bX1AxisLineDisplay = b; changed(); }
	private boolean m_bY1AxisLineDisplay = true;
	public boolean getY1AxisLineDisplay() { return m_bY1AxisLineDisplay; }
	public void setY1AxisLineDisplay(boolean b) { m_bY1AxisLineDisplay = b; changed(); }
	private boolean m_bY2AxisLineDisplay = true;
	public boolean getY2AxisLineDisplay() { return m_bY2AxisLineDisplay; }
	public void setY2AxisLineDisplay(boolean b) { m_bY2AxisLineDisplay = b; changed(); }
	private boolean m_bO1AxisLineDisplay = true;
	public boolean getO1AxisLineDisplay() { return m_bO1AxisLineDisplay; }
	public void setO1AxisLineDisplay(boolean b) { m_bO1AxisLineDisplay = b; changed(); }
	private boolean m_bDualAxisLineDisplay = true;
	public boolean getDualAxisLineDisplay() { return m_bDualAxisLineDisplay; }
	public void setDualAxisLineDisplay(boolean b) { m_bDualAxisLineDisplay = b; changed(); }
	private double m_fStock52WeekLowValue = 0.0;
	public double getStock52WeekLowValue() { return m_fStock52WeekLowValue; }
	public void setStock52WeekLowValue(double f) { m_fStock52WeekLowValue = f; changed(); }
	private double m_fNumPieArcSegmentsPerPixel = 0.5;
	public double getNumPieArcSegmentsPerPixel() { return m_fNumPieArcSegmentsPerPixel; }
	public void setNumPieArcSegmentsPerPixel(double f) { m_fNumPieArcSegmentsPerPixel = f; changed(); }
	private int m_nDataLineThickness = 1;
	public int getDataLineThickness() { return m_nDataLineThickness; }
	public void setDataLineThickness(int n) { m_nDataLineThickness = n; changed(); }
	private boolean m_bLegendReverse = false;
	public boolean getLegendReverse() { return m_bLegendReverse; }
	public void setLegendReverse(boolean b) { m_bLegendReverse = b; changed(); }
	private String m_sY2TitleString = "";
	public String getY2TitleString() { return m_sY2TitleString; }
	public void setY2TitleString(String s) { m_sY2TitleString = s; changed(); }
	private boolean m_bDisplayBarAsPictograph = false;
	public boolean getDisplayBarAsPictograph() { return m_bDisplayBarAsPictograph; }
	public void setDisplayBarAsPictograph(boolean b) { m_bDisplayBarAsPictograph = b; changed(); }
	private String m_sDataTextTemplateHiLo = "";
	public String getDataTextTemplateHiLo() { return m_sDataTextTemplateHiLo; }
	public void setDataTextTemplateHiLo(String s) { m_sDataTextTemplateHiLo = s; changed(); }
	private String m_sDataTextFormatPattern = "";
	public String getDataTextFormatPattern() { return m_sDataTextFormatPattern; }
	public void setDataTextFormatPattern(String s) { m_sDataTextFormatPattern = s; changed(); }
	private int m_nTextureDisplayMode = 0;
	public int getTextureDisplayMode() { return m_nTextureDisplayMode; }
	public void setTextureDisplayMode(int n) { m_nTextureDisplayMode = n; changed(); }
	private double m_fCubeLightSourceX = -1.0;
	public double getCubeLightSourceX() { return m_fCubeLightSourceX; }
	public void setCubeLightSourceX(double f) { m_fCubeLightSourceX = f; changed(); }
	private double m_fCubeLightSourceY = 1.0;
	public double getCubeLightSourceY() { return m_fCubeLightSourceY; }
	public void setCubeLightSourceY(double f) { m_fCubeLightSourceY = f; changed(); }
	private String m_sPieFeelerTextFormatPattern = "";
	public String getPieFeelerTextFormatPattern() { return m_sPieFeelerTextFormatPattern; }
	public void setPieFeelerTextFormatPattern(String s) { m_sPieFeelerTextFormatPattern = s; changed(); }
	private String m_sPieRingTotalFormatPattern = "";
	public String getPieRingTotalFormatPattern() { return m_sPieRingTotalFormatPattern; }
	public void setPieRingTotalFormatPattern(String s) { m_sPieRingTotalFormatPattern = s; changed(); }
	private String m_sX1LabelFormatPattern = "";
	public String getX1LabelFormatPattern() { return m_sX1LabelFormatPattern; }
	public void setX1LabelFormatPattern(String s) { m_sX1LabelFormatPattern = s; changed(); }
	private int m_nQuadrantLineCountX = 0;
	public int getQuadrantLineCountX() { return m_nQuadrantLineCountX; }
	public void setQuadrantLineCountX(int n) { m_nQuadrantLineCountX = n; changed(); }
	private int m_nO1LabelRotate = 0;
	public int getO1LabelRotate() { return m_nO1LabelRotate; }
	public void setO1LabelRotate(int n) { m_nO1LabelRotate = n; changed(); }
	private int m_nO2LabelRotate = 0;
	public int getO2LabelRotate() { return m_nO2LabelRotate; }
	public void setO2LabelRotate(int n) { m_nO2LabelRotate = n; changed(); }
	private int m_nY1LabelRotate = 0;
	public int getY1LabelRotate() { return m_nY1LabelRotate; }
	public void setY1LabelRotate(int n) { m_nY1LabelRotate = n; changed(); }
	private int m_nY2LabelRotate = 0;
	public int getY2LabelRotate() { return m_nY2LabelRotate; }
	public void setY2LabelRotate(int n) { m_nY2LabelRotate = n; changed(); }
	private int m_nX1LabelRotate = 0;
	public int getX1LabelRotate() { return m_nX1LabelRotate; }
	public void setX1LabelRotate(int n) { m_nX1LabelRotate = n; changed(); }
	private double m_fCubeLightSourceZ = 1.0;
	public double getCubeLightSourceZ() { return m_fCubeLightSourceZ; }
	public void setCubeLightSourceZ(double f) { m_fCubeLightSourceZ = f; changed(); }
	private String m_sY1LabelFormatPattern = "";
	public String getY1LabelFormatPattern() { return m_sY1LabelFormatPattern; }
	public void setY1LabelFormatPattern(String s) { m_sY1LabelFormatPattern = s; changed(); }
	private String m_sY2LabelFormatPattern = "";
	public String getY2LabelFormatPattern() { return m_sY2LabelFormatPattern; }
	public void setY2LabelFormatPattern(String s) { m_sY2LabelFormatPattern = s; changed(); }
	/**
	 * calcTitle passes TextAutofitMin and TextAutofitMax as the bounds for autofitting titles.
	 */
	private int m_nTextAutofitMin = 100;
	public int getTextAutofitMin() { return m_nTextAutofitMin; }
	public void setTextAutofitMin(int n) { m_nTextAutofitMin = n; changed(); }
	private int m_nTextAutofitMax = 1000;
	public int getTextAutofitMax() { return m_nTextAutofitMax; }
	public void setTextAutofitMax(int n) { m_nTextAutofitMax = n; changed(); }
	private int m_nQuadrantLineCountY = 0;
	public int getQuadrantLineCountY() { return m_nQuadrantLineCountY; }
	public void setQuadrantLineCountY(int n) { m_nQuadrantLineCountY = n; changed(); }
	/**
	 * 1 (ZOOM_DIRECTION_OUT) lets a click with any button zoom out. Otherwise only a right-button
	 * click does.
	 */
	private int m_nZoomDirection = 0;
	public int getZoomDirection() { return m_nZoomDirection; }
	public void setZoomDirection(int n) { m_nZoomDirection = n; changed(); }
	private int m_nDataScrollerPresenceGroups = 0;
	public int getDataScrollerPresenceGroups() { return m_nDataScrollerPresenceGroups; }
	public void setDataScrollerPresenceGroups(int n) { m_nDataScrollerPresenceGroups = n; changed(); }
	private int m_nPieBarSeries = 0;
	public int getPieBarSeries() { return m_nPieBarSeries; }
	public void setPieBarSeries(int n) { m_nPieBarSeries = n; changed(); }
	private int m_nO1LabelMargin = 0;
	public int getO1LabelMargin() { return m_nO1LabelMargin; }
	public void setO1LabelMargin(int n) { m_nO1LabelMargin = n; changed(); }
	private int m_nDataScrollerPresenceSeries = 0;
	public int getDataScrollerPresenceSeries() { return m_nDataScrollerPresenceSeries; }
	public void setDataScrollerPresenceSeries(int n) { m_nDataScrollerPresenceSeries = n; changed(); }
	private boolean m_bBiDirectional = false;
	public boolean getBiDirectional() { return m_bBiDirectional; }
	public void setBiDirectional(boolean b) { m_bBiDirectional = b; changed(); }
	private int m_nAxisTextAutofitMax = 1000;
	public int getAxisTextAutofitMax() { return m_nAxisTextAutofitMax; }
	public void setAxisTextAutofitMax(int n) { m_nAxisTextAutofitMax = n; changed(); }
	private int m_nAxisTextAutofitMin = 100;
	public int getAxisTextAutofitMin() { return m_nAxisTextAutofitMin; }
	public void setAxisTextAutofitMin(int n) { m_nAxisTextAutofitMin = n; changed(); }
	private int m_nAxisTextAutofitMode = 0;
	public int getAxisTextAutofitMode() { return m_nAxisTextAutofitMode; }
	public void setAxisTextAutofitMode(int n) { m_nAxisTextAutofitMode = n; changed(); }
	private int m_nAxisTextAutofitPercent = 100;
	public int getAxisTextAutofitPercent() { return m_nAxisTextAutofitPercent; }
	public void setAxisTextAutofitPercent(int n) { m_nAxisTextAutofitPercent = n; changed(); }
	/**
	 * On: group labels hold their levels separated by O1NestedLabels.SEPARATOR.
	 */
	private boolean m_bNestedLabels = false;
	public boolean getNestedLabels() { return m_bNestedLabels; }
	public void setNestedLabels(boolean b) { m_bNestedLabels = b; changed(); }
	private boolean m_bNestedLabelsUniformStyle = false;
	public boolean getNestedLabelsUniformStyle() { return m_bNestedLabelsUniformStyle; }
	public void setNestedLabelsUniformStyle(boolean b) { m_bNestedLabelsUniformStyle = b; changed(); }
	private String m_sDataTextTemplateScatter = "";
	public String getDataTextTemplateScatter() { return m_sDataTextTemplateScatter; }
	public void setDataTextTemplateScatter(String s) { m_sDataTextTemplateScatter = s; changed(); }
	private String m_sDataTextTemplateBubble = "";
	public String getDataTextTemplateBubble() { return m_sDataTextTemplateBubble; }
	public void setDataTextTemplateBubble(String s) { m_sDataTextTemplateBubble = s; changed(); }
	private int m_nLegendMarkersPerRow = 0;
	public int getLegendMarkersPerRow() { return m_nLegendMarkersPerRow; }
	public void setLegendMarkersPerRow(int n) { m_nLegendMarkersPerRow = n; changed(); }
	private int m_nLegendOrient = 0;
	public int getLegendOrient() { return m_nLegendOrient; }
	public void setLegendOrient(int n) { m_nLegendOrient = n; changed(); }
	private boolean m_bMoveAxisTitles = false;
	public boolean getMoveAxisTitles() { return m_bMoveAxisTitles; }
	public void setMoveAxisTitles(boolean b) { m_bMoveAxisTitles = b; changed(); }
	private String m_sPieBarLabelString = "";
	public String getPieBarLabelString() { return m_sPieBarLabelString; }
	public void setPieBarLabelString(String s) { m_sPieBarLabelString = s; changed(); }
	private boolean m_bPieBarLabelDisplay = false;
	public boolean getPieBarLabelDisplay() { return m_bPieBarLabelDisplay; }
	public void setPieBarLabelDisplay(boolean b) { m_bPieBarLabelDisplay = b; changed(); }
	private boolean m_bCascade = false;
	public boolean getCascade() { return m_bCascade; }
	public void setCascade(boolean b) { m_bCascade = b; changed(); }
	private int m_nTextureFlipMode = 0;
	public int getTextureFlipMode() { return m_nTextureFlipMode; }
	public void setTextureFlipMode(int n) { m_nTextureFlipMode = n; changed(); }

	/** The curve fit model of a curve fit line (object 41): 0 linear .. 7 modified hyperbolic. */
	public int getCurveFitType(IdentObj id) { return attrInt(Attr.CURVE_FIT_TYPE, id, 0); }
	/**
	 * Reads the external data file that the path or URL names (see TDGDataFile.read) and shows
	 * its data in place of the chart's; a file that cannot be read is reported through
	 * TDGErrorManager and the chart keeps its data.
	 */
	public void setDataFileURL(String path)
	{
		// A null grid means the file could not be read; the chart then keeps its data unchanged.
		TDGDataGrid grid = TDGDataFile.read(this, path);
		if (grid != null) loadDataGrid(grid);
	}

	//***********************************************************************************************
	// Mouse work on the chart: tool tips, selection, rubber-band zoom, data scroller thumbs; and
	// the image map of the drawn chart
	//***********************************************************************************************

	static final int DRAG_NONE = 0;
	/**
	 * Drag modes, chosen when the button goes down and cleared on release.
	 */
	static final int DRAG_ZOOM = 1;
	static final int DRAG_THUMB = 2;
	// ZoomDirection 1: a click on the frame zooms out (with 0 only a right-button click does)
	static final int ZOOM_DIRECTION_OUT = 1;
	// smallest rubber band, in pixels each way, that zooms in
	static final int MIN_ZOOM_BAND = 4;
	// side of the selection handles, in pixels
	static final int SELECTION_HANDLE = 5;

	/**
	 * Not transient, so it is serialised with the component. The unzoomed view sits at the bottom
	 * of the stack and each zoom-in pushes one state.
	 */
	private ZoomList m_ZoomList = new ZoomList();
	private transient ToolTipCallBack m_ToolTipCallBack;
	private transient ToolTips m_ToolTips;
	/**
	 * Created on the first delayed tip and reused; each mouse move restarts it as a single-shot
	 * timer.
	 */
	private transient javax.swing.Timer m_ToolTipTimer;
	// the mouse over an object, waiting for or showing its tip
	private transient TDGMouseState m_MouseState;
	private transient boolean m_bToolTipShown;
	private transient SelectionObj m_Selection;
	/**
	 * Set by engines through setActiveDataScroller. A press on a thumb drags the scroller stored
	 * here.
	 */
	private transient DataScroller m_dsGroups, m_dsSeries;
	private transient int m_nDragMode;
	private transient Point m_ptPress;
	private transient Rectangle m_rRubberBand;		// pixels
	/**
	 * Which scroller the current thumb drag moves: groups when true, series when false.
	 */
	private transient boolean m_bDragGroups;
	/**
	 * The scroller offset when the drag began. Each drag event computes the offset from this and
	 * the total movement.
	 */
	private transient int m_nDragStartOffset;

	// listens to the mouse on this component; AWT saves and restores it with the component
	private class MouseWork extends java.awt.event.MouseAdapter implements Serializable {
		/**
		 * Motion events arrive only because initMouseWork also registers this object as a
		 * MouseMotionListener, which MouseAdapter implements.
		 */
		public void mouseMoved(java.awt.event.MouseEvent e) { mouseMovedOnChart(e); }
		public void mouseExited(java.awt.event.MouseEvent e) { hideToolTip(); }
		public void mousePressed(java.awt.event.MouseEvent e) { mousePressedOnChart(e); }
		public void mouseDragged(java.awt.event.MouseEvent e) { mouseDraggedOnChart(e); }
		public void mouseReleased(java.awt.event.MouseEvent e) { mouseReleasedOnChart(e); }
		public void mouseClicked(java.awt.event.MouseEvent e) { mouseClickedOnChart(e); }
	}

	// called once by the constructor
	void initMouseWork() {
		// One listener object handles both button and motion events, so press, drag and release
		// share the drag fields.
		MouseWork mw = new MouseWork();
		addMouseListener(mw);
		addMouseMotionListener(mw);
	}

	public ToolTips getToolTips() {
		// Created on first use, including when showToolTip first needs it.
		if (m_ToolTips == null)
			m_ToolTips = new ToolTips(this);
		return m_ToolTips;
	}

	public void setToolTipCallBack(ToolTipCallBack cb) { m_ToolTipCallBack = cb; }
	public ToolTipCallBack getToolTipCallBack() { return m_ToolTipCallBack; }
	public boolean isToolTipCallBack() { return m_ToolTipCallBack != null; }

	// the selection made by the last click, found again by its ident among the objects of a new
	// calc; null when nothing is selected or the object is no longer drawn
	public SelectionObj getSelectionObj() {
		// After a recalculation the drawn objects are new instances. A selection not found among
		// them is searched again by ident.
		Vector v = getDetectiv().getDetList();
		if (m_Selection != null && !v.contains(m_Selection.m_DetObj)) {
			IdentObj id = m_Selection.m_DetObj.getIdentIDRef();
			m_Selection = null;
			// The search runs from the end of the list, so the topmost matching object wins. If
			// none matches, the selection becomes null.
			for (int i = v.size() - 1; i >= 0 && m_Selection == null; i--)
				if (id.equals(((DetObj) v.elementAt(i)).getIdentIDRef()))
					m_Selection = new SelectionObj((DetObj) v.elementAt(i));
		}
		return m_Selection;
	}

	public ZoomList getZoomList() { return m_ZoomList; }
	// zoomed in: the zoom list holds the unzoomed view and at least one zoom state
	public boolean isZoomingArmed() { return m_ZoomList.size() > 1; }

	public ImageMap getImageMap() {
		// Built from the objects of the last calculation, without calculating first.
		return new ImageMap(this, getDetectiv().getDetList());
	}

	// stock charts have their own viewable counts
	boolean isStockViewable() { return getJGraphType().isStockType(); }

	public int getEffectiveViewableGroups() {
		// Stock types read their own viewable counts, so switching graph type keeps separate
		// limits.
		return isStockViewable() ? getViewableGroupsStock() : getViewableGroups();
	}
	public int getEffectiveViewableSeries() {
		return isStockViewable() ? getViewableSeriesStock() : getViewableSeries();
	}
	// the viewable count out of nTotal, nTotal when there is no limit
	public int getEffectiveViewableGroups(int nTotal) { return zoomCount(getEffectiveViewableGroups(), nTotal); }
	public int getEffectiveViewableSeries(int nTotal) { return zoomCount(getEffectiveViewableSeries(), nTotal); }
	/**
	 * Negative offsets are read as 0.
	 */
	public int getEffectiveGroupOffset() { return Math.max(0, getScrollOffsetGroup()); }
	public int getEffectiveSeriesOffset() { return Math.max(0, getScrollOffsetSeries()); }

	public boolean isGroupScrollerPresent() {
		// getGraphObject may run a calculation first. Only 2D engines with a frame are asked about
		// a group scroller.
		JChart_Base chart = getGraphObject();
		return chart instanceof JChart_2D && ((JChart_2D) chart).m_Frame != null
				&& ((JChart_2D) chart).isGroupScrollerPresent();
	}

	// a DataScroller drawn by the last calc, for thumb drags
	void setActiveDataScroller(DataScroller ds, boolean bGroups) {
		if (bGroups)
			m_dsGroups = ds;
		else
			m_dsSeries = ds;
	}

	// the topmost drawn object under the pixel (x, y), or null
	DetObj getObjectAt(int x, int y) {
		Detectiv det = getDetectiv();
		// findDetObj uses the VC to map the pixel into virtual space.
		return det == null ? null : det.findDetObj(x, y, m_VC);
	}

	// the frame in pixels, empty when there is none
	Rectangle getFrameRectDest() {
		Rectangle r = getFrameRect(false);
		// Converted to pixels, so it can be compared with mouse points directly.
		return (r == null || m_VC == null) ? new Rectangle() : m_VC.virtToDest(r);
	}

	// rubber-band zoom works on bar, line, area, scatter and spectral charts
	boolean isZoomable() {
		JGraphType gt = getJGraphType();
		return gt.isBLAType() || gt.isScatter() || gt.isSpectral();
	}

	void mouseMovedOnChart(java.awt.event.MouseEvent e) {
		// The object under the pointer decides whether a tip is kept, replaced or scheduled.
		DetObj obj = getObjectAt(e.getX(), e.getY());
		// a shown tip stays while the mouse stays in the same dead zone of its object
		if (m_bToolTipShown && m_MouseState != null && m_MouseState.getDetObj() == obj
				&& getMouseState(e, obj).getDeadZoneMouseLocation() == m_MouseState.getDeadZoneMouseLocation())
			return;
		// Any other move hides the current tip and stops a pending timer before deciding again.
		hideToolTip();
		if (obj == null || !getToolTipDisplay())
			return;
		m_MouseState = getMouseState(e, obj);
		// A delay of zero or less shows the tip immediately instead of using the timer.
		if (getToolTipDelay() <= 0) {
			showToolTip();
			return;
		}
		// The timer's action reads m_MouseState when it fires, so a later move that replaces the
		// state changes which tip appears. Swing fires it on the event thread.
		if (m_ToolTipTimer == null) {
			m_ToolTipTimer = new javax.swing.Timer(getToolTipDelay(), new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent ev) {
					showToolTip();
				}
			});
			m_ToolTipTimer.setRepeats(false);
		}
		// The delay is set on every move, so a changed ToolTipDelay applies from the next move.
		m_ToolTipTimer.setInitialDelay(getToolTipDelay());
		m_ToolTipTimer.restart();
	}

	// the mouse state of the object with the dead zone the mouse is in (DeadZonePercent)
	TDGMouseState getMouseState(java.awt.event.MouseEvent e, DetObj obj) {
		// Objects without bounds get a plain mouse state. Others go through TDGDeadZone, whose
		// dead-zone location mouseMovedOnChart compares to keep a shown tip in place.
		if (obj.getBounds() == null || getJGraphType() == null)
			return new TDGMouseState(e, obj);
		return new TDGDeadZone(getDetectiv(), m_VC).findDeadZoneMouseState(getJGraphType(), e, obj,
				getDeadZonePercent());
	}

	void showToolTip() {
		// Does nothing once hideToolTip has cleared the state, for example when the timer fires
		// late.
		if (m_MouseState == null)
			return;
		getToolTips().setToolTip(m_MouseState, m_MouseState.getDetObj());
		m_bToolTipShown = true;
		// The tip itself is drawn by paintMouseWork, so a repaint is needed to show it.
		repaint();
	}

	void hideToolTip() {
		if (m_ToolTipTimer != null)
			m_ToolTipTimer.stop();
		m_MouseState = null;
		// Repaints only when a tip was visible, so plain moves over empty space cause no repaint.
		if (m_bToolTipShown) {
			m_bToolTipShown = false;
			repaint();
		}
	}

	public boolean isToolTipShown() { return m_bToolTipShown; }

	// paints the selection handles and the shown tool tip over the chart; called at the end of paint
	void paintMouseWork(Graphics g) {
		// A SELECTION_HANDLE square is centred on each corner of the selected element in pixels.
		// With h = 5, the corner (100, 40) fills from (98, 38), 5 by 5.
		SelectionObj sel = getSelectionObj();
		if (sel != null && sel.getElementBounds() != null) {
			Rectangle r = m_VC.virtToDest(sel.getElementBounds());
			int h = SELECTION_HANDLE;
			g.setColor(Color.black);
			g.fillRect(r.x - h / 2, r.y - h / 2, h, h);
			g.fillRect(r.x + r.width - h / 2, r.y - h / 2, h, h);
			g.fillRect(r.x - h / 2, r.y + r.height - h / 2, h, h);
			g.fillRect(r.x + r.width - h / 2, r.y + r.height - h / 2, h, h);
		}
		if (m_bToolTipShown && m_ToolTips != null)
			m_ToolTips.paint(g);
	}

	void mousePressedOnChart(java.awt.event.MouseEvent e) {
		// A press hides any tip and clears the last drag mode before deciding the new one.
		hideToolTip();
		m_nDragMode = DRAG_NONE;
		m_ptPress = e.getPoint();
		DetObj obj = getObjectAt(e.getX(), e.getY());
		int nID = (obj == null) ? -1 : obj.getObjectID();
		// A scroller thumb takes precedence over zooming. The drag starts only if the engine
		// registered that scroller.
		if (nID == ObjClassID.kGroupScrollerThumb || nID == ObjClassID.kSeriesScrollerThumb) {
			m_bDragGroups = (nID == ObjClassID.kGroupScrollerThumb);
			DataScroller ds = m_bDragGroups ? m_dsGroups : m_dsSeries;
			if (ds != null) {
				m_nDragStartOffset = ds.getScrollOffset();
				m_nDragMode = DRAG_THUMB;
			}
		} else if (e.getButton() == java.awt.event.MouseEvent.BUTTON1 && isZoomable()
				&& getFrameRectDest().contains(m_ptPress))
			m_nDragMode = DRAG_ZOOM;
	}

	void mouseDraggedOnChart(java.awt.event.MouseEvent e) {
		if (m_nDragMode == DRAG_THUMB) {
			DataScroller ds = m_bDragGroups ? m_dsGroups : m_dsSeries;
			// The offset comes from the offset at press time and the total movement since the
			// press, not from the last event, so small steps do not accumulate rounding.
			int nOffset = ds.getScrollOffsetForDrag(m_nDragStartOffset, e.getX() - m_ptPress.x,
					e.getY() - m_ptPress.y);
			// The selection is cleared and the offset set only on a real change, since
			// setScrollOffset moves the drawn objects.
			if (nOffset != ds.getScrollOffset()) {
				m_Selection = null;
				ds.setScrollOffset(nOffset);
			}
		} else if (m_nDragMode == DRAG_ZOOM) {
			// XOR drawing: drawing the old band again erases it. The new band is clipped to the
			// frame and then drawn.
			drawRubberBand();
			Rectangle r = new Rectangle(m_ptPress);
			r.add(e.getPoint());
			m_rRubberBand = r.intersection(getFrameRectDest());
			drawRubberBand();
		}
	}

	void mouseReleasedOnChart(java.awt.event.MouseEvent e) {
		if (m_nDragMode == DRAG_ZOOM && m_rRubberBand != null) {
			// The band is erased before zooming. A band smaller than MIN_ZOOM_BAND in either
			// direction, such as 3 by 20, is ignored and counts as a plain click.
			drawRubberBand();
			Rectangle r = m_rRubberBand;
			m_rRubberBand = null;
			if (r.width >= MIN_ZOOM_BAND && r.height >= MIN_ZOOM_BAND)
				zoomIn(r);
		}
		// Always reset, so a later drag event without a press does nothing.
		m_nDragMode = DRAG_NONE;
	}

	void mouseClickedOnChart(java.awt.event.MouseEvent e) {
		// Zooming out needs an active zoom, a zoomable type and a point inside the frame, plus the
		// right button or ZoomDirection 1. Any other click goes to selection.
		if (isZoomingArmed() && isZoomable() && getFrameRectDest().contains(e.getPoint())
				&& (e.getButton() == java.awt.event.MouseEvent.BUTTON3
						|| getZoomDirection() == ZOOM_DIRECTION_OUT)) {
			zoomOut(e.getX(), e.getY());
			return;
		}
		if (getSelectionEnable()) {
			DetObj obj = getObjectAt(e.getX(), e.getY());
			// A click on empty space clears the selection.
			m_Selection = (obj == null) ? null : new SelectionObj(obj);
			repaint();
		}
	}

	// XOR rectangle, so drawing it again erases it
	void drawRubberBand() {
		// getGraphics gives null while the component is not displayable, and then nothing is
		// drawn.
		Graphics g = (m_rRubberBand == null) ? null : getGraphics();
		if (g == null)
			return;
		// XOR against white inverts the pixels under the band, so the same call removes it.
		g.setXORMode(Color.white);
		g.setColor(Color.black);
		g.drawRect(m_rRubberBand.x, m_rRubberBand.y, m_rRubberBand.width, m_rRubberBand.height);
		g.dispose();
	}

	// zoom into the frame area under the pixel rectangle rDest
	void zoomIn(Rectangle rDest) {
		// The first zoom pushes the unzoomed view's viewable counts and offsets, so zooming out
		// can restore them later.
		if (m_ZoomList.size() == 0) {
			// the unzoomed view, restored when zooming out reaches it
			ZoomState zsBase = new ZoomState();
			zsBase.ChartFrame(0, 0, 0, 0, 0, 0, getViewableGroups(), getScrollOffsetGroup(),
					getViewableSeries(), getScrollOffsetSeries(), null);
			m_ZoomList.push(zsBase);
		}
		ZoomState zs = new ZoomState();
		// The new state is pushed and then filled by doZoomIn from the band in virtual units.
		m_ZoomList.push(zs);
		new ChartFrameZoom(this, getGraphObject()).doZoomIn(zs, m_VC.destToVirt(rDest));
		m_Selection = null;
		// The zoom changes the view settings, so the chart is recalculated. The old selection no
		// longer applies.
		changed();
	}

	// zoom out by ZoomPercentage around the pixel (x, y): to the wider view it gives, else back to
	// the previous view; the unzoomed view ends zooming
	void zoomOut(int x, int y) {
		if (!isZoomingArmed())
			return;
		// The clicked pixel converted to virtual units, which is the point doZoomOut widens
		// around.
		Rectangle rVirt = m_VC.destToVirt(new Rectangle(x, y, 0, 0));
		ZoomState zs = new ZoomState();
		new ChartFrameZoom(this, getGraphObject()).doZoomOut(zs, rVirt.x, rVirt.y);
		// leave the current view and every earlier one the new view covers; a scatter chart, whose
		// value ranges do not widen (ChartFrameZoom keeps them within the axes), steps back one view
		ZoomState zsCurrent = m_ZoomList.pop();
		// bWider is true when the new view shows more than the view being left.
		boolean bWider = !zoomCovers(zsCurrent, zs);
		// Pops every earlier view that the new one covers, but never the unzoomed base, and never
		// on scatter charts.
		while (m_ZoomList.size() > 1 && !getJGraphType().isScatter()
				&& zoomCovers(zs, m_ZoomList.getZoomState()))
			m_ZoomList.pop();
		// The wider view is pushed unless the remaining top covers it; otherwise the top view's
		// counts and offsets are restored. From [base 12 groups, A 6, B 3], a zoom to 8 groups
		// pops B and A and pushes it, leaving [base, 8]; a zoom to 12 groups ends at base.
		if (bWider && !zoomCovers(zs, m_ZoomList.getZoomState()))
			m_ZoomList.push(zs);
		else {
			ZoomState zsBack = m_ZoomList.getZoomState();
			// Reaching the base clears the list, so isZoomingArmed turns false and the next
			// zoom-in pushes a fresh base.
			if (m_ZoomList.size() == 1)
				m_ZoomList.clear();
			setViewableGroups(zsBack.m_nViewableGroups);
			setScrollOffsetGroup(zsBack.m_nGroupOffset);
			setViewableSeries(zsBack.m_nViewableSeries);
			setScrollOffsetSeries(zsBack.m_nSeriesOffset);
		}
		// Drawn objects change with the view, so the selection is dropped and the chart
		// recalculated.
		m_Selection = null;
		changed();
	}

	// true when view a shows at least the groups and series that view b shows
	boolean zoomCovers(ZoomState a, ZoomState b) {
		JChart_Base chart = getGraphObject();
		// Without a chart or its data, every view counts as covering, which makes zoomOut step
		// back instead of pushing.
		if (chart == null || chart.m_Access == null)
			return true;
		int nGroups = chart.m_Access.getNumTotalGroups();
		int nSeries = chart.m_Access.getNumTotalSeries();
		// Counts compare after zoomCount, so 0 and any count above the total both mean all. With
		// 12 groups, a view of 0 covers one of 8, but one of 5 does not.
		return zoomCount(a.m_nViewableGroups, nGroups) >= zoomCount(b.m_nViewableGroups, nGroups)
				&& zoomCount(a.m_nViewableSeries, nSeries) >= zoomCount(b.m_nViewableSeries, nSeries);
	}

	int zoomCount(int nViewable, int nTotal) {
		// zoomCount(0, 12) = 12, zoomCount(5, 12) = 5 and zoomCount(20, 12) = 12.
		return (nViewable <= 0 || nViewable > nTotal) ? nTotal : nViewable;
	}
}
