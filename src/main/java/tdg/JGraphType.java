/*
 * Maps a graph-type number from 0 to 95 to the engine that draws it, its data format, its axis
 * layout and its family. Most predicates test fixed ranges of that number. isBipolar, isDualY,
 * hasVolume and getScalingMethod instead look at the type's resource key from toString. getKeys
 * builds that key table once from TDGResources, and every instance shares it. Perspective calls
 * createChart to get the engine and getDataFormat to get the layout in which the data is read.
 */
package tdg;

import java.io.Serializable;
import java.util.Vector;

/**
 * One of the 96 graph types, numbered in the order of the graph-type keys in TDGResources
 * (THREED_BAR = 0 ... SPECTRAL = 95, the _DESC keys skipped). Knows its family, its data format,
 * its axes and the engine that draws it.
 */
public class JGraphType implements Serializable
{
	/**
	 * Bounds the constructor check. It must match the number of keys that getKeys collects,
	 * because toString indexes that array by type number.
	 */
	public static final int NUM_GRAPH_TYPES = 96;

	// riser types, as JChart_2D reads them per series
	public static final int RISER_BAR = 1;
	public static final int RISER_LINE = 2;
	public static final int RISER_AREA = 3;

	// scaling methods
	public static final int SCALE_ABSOLUTE = 1;
	public static final int SCALE_STACKED = 2;
	public static final int SCALE_PERCENT = 3;

	// orientations
	public static final int ORIENT_HORZ = 1;
	public static final int ORIENT_VERT = 2;

	/**
	 * Filled once on the first toString call under the class lock of getKeys; null before that.
	 */
	private static String[] s_keys;

	private int m_nType;

	public JGraphType(int nType)
	{
		// Rejecting the number here keeps every later in() test and the getKeys()[m_nType] lookup
		// inside the table.
		if (nType < 0 || nType >= NUM_GRAPH_TYPES)
			throw new IllegalArgumentException("graph type " + nType);
		m_nType = nType;
	}

	/** The graph-type keys of TDGResources, in their order. */
	static synchronized String[] getKeys()
	{
		// Built lazily and then reused. The method is synchronized, so concurrent first calls do
		// not both scan the resources or see a half-built array.
		if (s_keys == null) {
			Object[][] contents = new TDGResources().getContents();
			Vector keys = new Vector();
			for (int i = 0; i < contents.length; i++) {
				String key = (String) contents[i][0];
				// Collecting restarts at each THREED_BAR key, so only the last run from THREED_BAR
				// up to SPECTRAL counts. Keys before it are ignored, keys ending in _DESC are
				// dropped, and the scan stops at SPECTRAL. For example, THREED_BAR,
				// THREED_BAR_DESC, then the next type key gives the entries 0 and 1.
				if (key.equals("THREED_BAR"))
					keys.removeAllElements();
				if (keys.size() > 0 || key.equals("THREED_BAR")) {
					if (!key.endsWith("_DESC"))
						keys.addElement(key);
					if (key.equals("SPECTRAL"))
						break;
				}
			}
			s_keys = new String[keys.size()];
			keys.copyInto(s_keys);
		}
		return s_keys;
	}

	public int getGraphType()
	{
		return m_nType;
	}

	/**
	 * An overload taking a raw type number. It does not override Object.equals, so it is picked
	 * only when the argument's static type is int.
	 */
	public boolean equals(int nType)
	{
		return m_nType == nType;
	}

	/**
	 * Matches hashCode, which is the type number, so equal types hash alike in collections.
	 */
	public boolean equals(Object o)
	{
		return o instanceof JGraphType && ((JGraphType) o).m_nType == m_nType;
	}

	public int hashCode()
	{
		return m_nType;
	}

	/** The type's key in TDGResources, e.g. "PIE_RING". */
	public String toString()
	{
		// Relies on getKeys holding NUM_GRAPH_TYPES keys in type order.
		return getKeys()[m_nType];
	}

	private boolean in(int nFirst, int nLast)
	{
		return m_nType >= nFirst && m_nType <= nLast;
	}

	/** Makes the engine that draws this type, or null for the types without one (15, 16, 78). */
	public JChart_Base createChart()
	{
		// The ranges are tested in ascending order. A null result makes Perspective.calcChart stop
		// after creating an empty Detectiv.
		if (in(0, 11))  return new JChart_3D();
		if (in(12, 14)) return new JChart_3D_Surf();
		if (in(17, 54)) return new JChart_2D_BLA();
		if (in(55, 60)) return new JChart_2D_Pie();
		if (in(61, 62)) return new JChart_2D_PieBar();
		if (in(63, 70)) return new JChart_2D_Scat();
		if (in(71, 72)) return new JChart_2D_Polar();
		if (in(73, 75)) return new JChart_2D_Radar();
		if (in(76, 77) || in(79, 92)) return new JChart_2D_Hilo();
		if (in(93, 94)) return new JChart_2D_Hist();
		if (m_nType == 95) return new JChart_2D_Spec();
		return null;
	}

	public boolean is3D()             { return in(0, 16); }
	public boolean is3DSurface()      { return in(12, 14); }
	public boolean is3DRibbonType()   { return m_nType == 7 || m_nType == 10; }
	public boolean isBLAType()        { return in(17, 54); }
	public boolean isPieType()        { return in(55, 62); }
	public boolean isPieBarType()     { return in(61, 62); }
	public boolean isScatter()        { return in(63, 70); }
	public boolean isBubble()         { return in(67, 70); }
	public boolean isPolar()          { return in(71, 72); }
	public boolean isRadarType()      { return in(73, 75); }
	/**
	 * Covers 76 to 92 except 78, which getDataFormat gives the DF_GANTT format.
	 */
	public boolean isStockType()      { return in(76, 92) && m_nType != 78; }
	public boolean isStockCandleType(){ return in(76, 77) || in(91, 92); }
	public boolean isHistogram()      { return in(93, 94); }
	public boolean isSpectral()       { return m_nType == 95; }

	public boolean isOrientHorz()
	{
		// These ranges are the horizontal bar, area and line types plus one histogram;
		// getFrameRect uses this to swap its bottom and right margins.
		return in(24, 30) || in(36, 40) || in(48, 54) || m_nType == 94;
	}

	public int getOrientation()
	{
		return isOrientHorz() ? ORIENT_HORZ : ORIENT_VERT;
	}

	public boolean isBipolar()
	{
		// This check, isDualY and hasVolume depend on the spelling of the resource key, so
		// renaming a key in TDGResources changes their results.
		return toString().endsWith("BIPOLAR");
	}

	/** Two value axes that the series are assigned to: the dual and bipolar types. */
	public boolean isDualY()
	{
		return toString().indexOf("DUAL") >= 0 || isBipolar();
	}

	public boolean hasVolume()
	{
		return toString().indexOf("VOLUME") >= 0;
	}

	public int getRiserType()
	{
		// Area ranges are tested first, then line ranges, and everything else is a bar. For
		// example, type 74 gives RISER_AREA, 73 gives RISER_LINE and 20 gives RISER_BAR.
		if (in(31, 40) || m_nType == 74)
			return RISER_AREA;
		if (in(41, 54) || m_nType == 73 || m_nType == 75 || isScatter() || isPolar())
			return RISER_LINE;
		return RISER_BAR;
	}

	public int getScalingMethod()
	{
		String key = toString();
		// PERCENT is tested before STACKED, so a key that contains STACKED and ends in PERCENT
		// gives SCALE_PERCENT rather than SCALE_STACKED.
		if (key.endsWith("PERCENT"))
			return SCALE_PERCENT;
		if (key.indexOf("STACKED") >= 0)
			return SCALE_STACKED;
		return SCALE_ABSOLUTE;
	}

	/** 2D bar, line and area types draw with depth when DepthRadius is set. */
	public boolean wantDepthEffect()
	{
		return isBLAType();
	}

	public DataFormat getDataFormat()
	{
		// Types not listed here, which include every bar, line, area, pie and 3D type, fall
		// through to DF_GENERAL.
		switch (m_nType) {
			case 63: case 64: case 71: case 72: return DataFormat.DF_XY;
			case 65: case 66: return DataFormat.DF_XY_LBL;
			case 67: case 69: return DataFormat.DF_XYZ;
			case 68: case 70: return DataFormat.DF_XYZ_LBL;
			case 76: case 85: case 86: case 87: return DataFormat.DF_OHLC;
			case 77: case 90: return DataFormat.DF_OHLC_VOL;
			case 78: return DataFormat.DF_GANTT;
			case 79: case 80: case 81: return DataFormat.DF_HL;
			case 82: case 83: case 84: return DataFormat.DF_HLC;
			case 88: return DataFormat.DF_HL_VOL;
			case 89: return DataFormat.DF_HLC_VOL;
			case 91: return DataFormat.DF_OC;
			case 92: return DataFormat.DF_OC_VOL;
		}
		return DataFormat.DF_GENERAL;
	}

	public AxisDescriptor getAxisDescriptor()
	{
		// Bubble is tested before scatter because the bubble range 67 to 70 lies inside the
		// scatter range 63 to 70. Type 95 shares the 3D axis descriptor.
		if (in(0, 16) || m_nType == 95)
			return AxisDescriptor.AD_3D;
		if (isPieType())
			return AxisDescriptor.AD_PIE;
		if (isBubble())
			return isDualY() ? AxisDescriptor.AD_XYZ_DY : AxisDescriptor.AD_XYZ;
		if (isScatter() || isPolar() || isHistogram())
			return isDualY() ? AxisDescriptor.AD_XY_DY : AxisDescriptor.AD_XY;
		return isDualY() || hasVolume() ? AxisDescriptor.AD_STD_DY : AxisDescriptor.AD_STD;
	}
}
