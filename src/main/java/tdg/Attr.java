/*
 * Defines a fixed set of attribute keys, each holding a numeric ID, a name and the class its
 * values take. Only this class can build them, because the constructor is private. ALL gathers the
 * constants so that forName can find one by its name. Equality and hashing use the ID alone, so
 * any Attr with the same ID as a constant, such as a deserialized copy, compares equal to it and
 * hashes alike.
 */
package tdg;

import java.awt.Color;
import java.io.Serializable;

/**
 * An attribute of the per-object attribute table of the Perspective (LookKeyObj keys it with the
 * object's IdentObj). The name is the attribute's getter on Perspective without "get", as the
 * chart text file writes it; the type is the class of its values.
 */
public class Attr implements Serializable
{
	public static final Attr FILL_COLOR = new Attr(1, "FillColor", Color.class);
	public static final Attr BORDER_COLOR = new Attr(2, "BorderColor", Color.class);
	public static final Attr TRANSPARENT_FILL_COLOR = new Attr(3, "TransparentFillColor", Boolean.class);
	public static final Attr TRANSPARENT_BORDER_COLOR = new Attr(4, "TransparentBorderColor", Boolean.class);
	public static final Attr LINE_WIDTH = new Attr(5, "LineWidth", Integer.class);
	public static final Attr FONT_NAME = new Attr(6, "FontName", String.class);
	public static final Attr FONT_SIZE = new Attr(7, "FontSize", Integer.class);
	public static final Attr FONT_SIZE_VC = new Attr(8, "FontSizeVC", Integer.class);
	public static final Attr FONT_SIZE_ABSOLUTE = new Attr(9, "FontSizeAbsolute", Boolean.class);
	public static final Attr FONT_STYLE = new Attr(10, "FontStyle", Integer.class);
	public static final Attr TEXT_ROTATION = new Attr(11, "TextRotation", Integer.class);
	public static final Attr TEXT_JUST_HORIZ = new Attr(12, "TextJustHoriz", Integer.class);
	public static final Attr TEXT_JUST_VERT = new Attr(13, "TextJustVert", Integer.class);
	public static final Attr TEXT_WRAP = new Attr(14, "TextWrap", Boolean.class);
	public static final Attr AUTOFIT = new Attr(15, "Autofit", Boolean.class);
	public static final Attr DISPLAY = new Attr(16, "Display", Boolean.class);
	public static final Attr MARKER_SHAPE = new Attr(17, "MarkerShape", Integer.class);
	public static final Attr AXIS_SIDE = new Attr(18, "AxisSide", Integer.class);
	public static final Attr GRID_STEP = new Attr(19, "GridStep", Double.class);
	public static final Attr GRID_STEP_AUTO = new Attr(20, "GridStepAuto", Boolean.class);
	public static final Attr LOG_SCALE = new Attr(21, "LogScale", Boolean.class);
	public static final Attr LOG_SCALE_BASE = new Attr(22, "LogScaleBase", Double.class);
	public static final Attr URL = new Attr(23, "URL", String.class);
	public static final Attr PIE_SLICE_DETACH = new Attr(24, "PieSliceDetach", Integer.class);
	public static final Attr PIE_SLICE_DELETE = new Attr(25, "PieSliceDelete", Boolean.class);
	public static final Attr AXIS_ASSIGNMENT = new Attr(26, "AxisAssignment", Integer.class);
	public static final Attr IGNORE_SERIES = new Attr(27, "IgnoreSeries", Boolean.class);
	public static final Attr SERIES_TYPE = new Attr(28, "SeriesType", Integer.class);
	public static final Attr DATA_TEXT_ANGLE = new Attr(29, "DataTextAngle", Double.class);
	public static final Attr DATA_TEXT_RADIUS = new Attr(30, "DataTextRadius", Double.class);
	public static final Attr CURVE_FIT_TYPE = new Attr(31, "CurveFitType", Integer.class);
	public static final Attr FILL_GRADIENT = new Attr(32, "FillGradient", tdg.draw.FillGradientObj.class);

	/**
	 * forName searches only this array, so a constant left out of it can never be found by name,
	 * even though it still works as a key.
	 */
	static final Attr[] ALL = {
		FILL_COLOR, BORDER_COLOR, TRANSPARENT_FILL_COLOR, TRANSPARENT_BORDER_COLOR, LINE_WIDTH,
		FONT_NAME, FONT_SIZE, FONT_SIZE_VC, FONT_SIZE_ABSOLUTE, FONT_STYLE, TEXT_ROTATION,
		TEXT_JUST_HORIZ, TEXT_JUST_VERT, TEXT_WRAP, AUTOFIT, DISPLAY, MARKER_SHAPE, AXIS_SIDE,
		GRID_STEP, GRID_STEP_AUTO, LOG_SCALE, LOG_SCALE_BASE, URL, PIE_SLICE_DETACH,
		PIE_SLICE_DELETE, AXIS_ASSIGNMENT, IGNORE_SERIES, SERIES_TYPE, DATA_TEXT_ANGLE,
		DATA_TEXT_RADIUS, CURVE_FIT_TYPE, FILL_GRADIENT };

	private int m_nID;
	private String m_sName;
	private Class m_type;

	/**
	 * The shown IDs run 1 to 32 with none repeated. Because equals and hashCode look only at the
	 * ID, a new constant needs an unused ID, or it would collide with an existing key.
	 */
	private Attr(int nID, String sName, Class type)
	{
		m_nID = nID;
		m_sName = sName;
		m_type = type;
	}

	public int getAttrID()
	{
		return m_nID;
	}

	public Class getType()
	{
		return m_type;
	}

	/** The attribute of that name, or null. */
	public static Attr forName(String sName)
	{
		// The match is exact and case-sensitive: "LineWidth" gives LINE_WIDTH, but "linewidth"
		// gives null. A null name also gives null, because String.equals(null) is false.
		for (int i = 0; i < ALL.length; i++)
			if (ALL[i].m_sName.equals(sName))
				return ALL[i];
		return null;
	}

	public boolean equals(Object o)
	{
		return o instanceof Attr && ((Attr) o).m_nID == m_nID;
	}

	public int hashCode()
	{
		// The hash is the ID itself, which keeps hashing consistent with equals.
		return m_nID;
	}

	public String toString()
	{
		// The name round-trips, so forName(a.toString()) returns a for every constant listed in
		// ALL.
		return m_sName;
	}
}
