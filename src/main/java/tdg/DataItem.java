package tdg;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Hashtable;

/**
 * One value of a data node (Open, High, X, label...), as a DataFormat lists them. An item knows
 * its place in the node, so Access can find its cell: a node lies along one row (items in
 * consecutive columns) when the data items run along rows, and down one column otherwise.
 * The DI_* constants are the only instances; they are compared with ==.
 */
public class DataItem implements Serializable {

	// every item by name, so that a deserialized item resolves to its constant
	private static Hashtable s_items = new Hashtable();

	/**
	 * Name of the constant, the key under which s_items holds it.
	 */
	private String m_strName;			// name of the constant, e.g. "DI_HL_H"
	/**
	 * Counted over every item of the node, labels included, so DI_XY_LBL_LBL sits at 2 after X and
	 * Y.
	 */
	private int m_nIndex;				// place of the item within its node, from 0
	private int m_nAssocAxis;			// AxisTemplate.ID_* of the axis the item is scaled on
	private boolean m_bRequired;		// a node missing this item is bad
	private boolean m_bLabel;			// text, not a value
	private boolean m_bIgnoreInScaling;	// not used when the axis limits are found

	/**
	 * Private, so the constants below are the only instances and comparing with == holds.
	 */
	private DataItem(String strName, int nIndex, int nAssocAxis, boolean bRequired, boolean bLabel, boolean bIgnoreInScaling) {
		m_strName = strName;
		m_nIndex = nIndex;
		m_nAssocAxis = nAssocAxis;
		m_bRequired = bRequired;
		m_bLabel = bLabel;
		m_bIgnoreInScaling = bIgnoreInScaling;
		// s_items is declared above the constants, so it already exists when their initializers
		// run here; declared below them, this put would throw during class initialization. Each
		// name must be unique, as a second item with the same name replaces the first in the
		// table.
		s_items.put(strName, this);
	}

	// a required value on the given axis
	private static DataItem value(String strName, int nIndex, int nAssocAxis) {
		return new DataItem(strName, nIndex, nAssocAxis, true, false, false);
	}

	// a volume value: on the Y2 (volume) axis, scaled apart from the prices
	private static DataItem volume(String strName, int nIndex) {
		return new DataItem(strName, nIndex, AxisTemplate.ID_Y2, true, false, true);
	}

	// an optional text label
	private static DataItem label(String strName, int nIndex) {
		// A label is optional and left out of scaling, yet it still carries Y1 as its axis.
		return new DataItem(strName, nIndex, AxisTemplate.ID_Y1, false, true, true);
	}

	private static final int Y1 = AxisTemplate.ID_Y1;
	private static final int X1 = AxisTemplate.ID_X1;
	private static final int Z1 = AxisTemplate.ID_Z1;

	// one value per node
	public static final DataItem DI_GENERAL = value("DI_GENERAL", 0, Y1);

	// X, Y
	public static final DataItem DI_XY_X = value("DI_XY_X", 0, X1);
	public static final DataItem DI_XY_Y = value("DI_XY_Y", 1, Y1);
	// X, Y, label
	public static final DataItem DI_XY_LBL_X = value("DI_XY_LBL_X", 0, X1);
	public static final DataItem DI_XY_LBL_Y = value("DI_XY_LBL_Y", 1, Y1);
	public static final DataItem DI_XY_LBL_LBL = label("DI_XY_LBL_LBL", 2);
	// X, Y, Z
	public static final DataItem DI_XYZ_X = value("DI_XYZ_X", 0, X1);
	public static final DataItem DI_XYZ_Y = value("DI_XYZ_Y", 1, Y1);
	public static final DataItem DI_XYZ_Z = value("DI_XYZ_Z", 2, Z1);
	// X, Y, Z, label
	public static final DataItem DI_XYZ_LBL_X = value("DI_XYZ_LBL_X", 0, X1);
	public static final DataItem DI_XYZ_LBL_Y = value("DI_XYZ_LBL_Y", 1, Y1);
	public static final DataItem DI_XYZ_LBL_Z = value("DI_XYZ_LBL_Z", 2, Z1);
	public static final DataItem DI_XYZ_LBL_LBL = label("DI_XYZ_LBL_LBL", 3);

	// Gantt: start, end
	public static final DataItem DI_GANTT_START = value("DI_GANTT_START", 0, Y1);
	public static final DataItem DI_GANTT_END = value("DI_GANTT_END", 1, Y1);

	// resource: one value per node
	public static final DataItem DI_RESOURCE = value("DI_RESOURCE", 0, Y1);

	// High, Low
	public static final DataItem DI_HL_H = value("DI_HL_H", 0, Y1);
	public static final DataItem DI_HL_L = value("DI_HL_L", 1, Y1);
	// High, Low, Close
	public static final DataItem DI_HLC_H = value("DI_HLC_H", 0, Y1);
	public static final DataItem DI_HLC_L = value("DI_HLC_L", 1, Y1);
	public static final DataItem DI_HLC_C = value("DI_HLC_C", 2, Y1);
	// Open, High, Low, Close
	public static final DataItem DI_OHLC_O = value("DI_OHLC_O", 0, Y1);
	public static final DataItem DI_OHLC_H = value("DI_OHLC_H", 1, Y1);
	public static final DataItem DI_OHLC_L = value("DI_OHLC_L", 2, Y1);
	public static final DataItem DI_OHLC_C = value("DI_OHLC_C", 3, Y1);
	// the same cells read as High, Low, Open, Close (InterpretAsHLOC); Close stays DI_OHLC_C
	public static final DataItem DI_HLOC_H = value("DI_HLOC_H", 0, Y1);
	public static final DataItem DI_HLOC_L = value("DI_HLOC_L", 1, Y1);
	/**
	 * Open sits at index 2 here, where DI_OHLC_O sits at 0; the cell at index 3 is read through
	 * DI_OHLC_C.
	 */
	public static final DataItem DI_HLOC_O = value("DI_HLOC_O", 2, Y1);
	// Open, Close
	public static final DataItem DI_OC_O = value("DI_OC_O", 0, Y1);
	public static final DataItem DI_OC_C = value("DI_OC_C", 1, Y1);
	// High, Low, Volume
	public static final DataItem DI_HL_VOL_H = value("DI_HL_VOL_H", 0, Y1);
	public static final DataItem DI_HL_VOL_L = value("DI_HL_VOL_L", 1, Y1);
	public static final DataItem DI_HL_VOL_VOL = volume("DI_HL_VOL_VOL", 2);
	// High, Low, Close, Volume
	public static final DataItem DI_HLC_VOL_H = value("DI_HLC_VOL_H", 0, Y1);
	public static final DataItem DI_HLC_VOL_L = value("DI_HLC_VOL_L", 1, Y1);
	public static final DataItem DI_HLC_VOL_C = value("DI_HLC_VOL_C", 2, Y1);
	public static final DataItem DI_HLC_VOL_VOL = volume("DI_HLC_VOL_VOL", 3);
	// Open, High, Low, Close, Volume
	public static final DataItem DI_OHLC_VOL_O = value("DI_OHLC_VOL_O", 0, Y1);
	public static final DataItem DI_OHLC_VOL_H = value("DI_OHLC_VOL_H", 1, Y1);
	public static final DataItem DI_OHLC_VOL_L = value("DI_OHLC_VOL_L", 2, Y1);
	public static final DataItem DI_OHLC_VOL_C = value("DI_OHLC_VOL_C", 3, Y1);
	public static final DataItem DI_OHLC_VOL_VOL = volume("DI_OHLC_VOL_VOL", 4);
	// Open, Close, Volume
	public static final DataItem DI_OC_VOL_O = value("DI_OC_VOL_O", 0, Y1);
	public static final DataItem DI_OC_VOL_C = value("DI_OC_VOL_C", 1, Y1);
	public static final DataItem DI_OC_VOL_VOL = volume("DI_OC_VOL_VOL", 2);

	/**
	 * The AxisTemplate.ID_* of the axis this item is scaled on: X1 for X, Y1 for the values
	 * (a series on Y2 takes Y2), Y2 for volume, Z1 for Z.
	 */
	public int getAssocAxis() {
		return m_nAssocAxis;
	}

	/**
	 * Column of this item relative to the node's first cell: its index when the data items run
	 * along rows, 0 otherwise.
	 */
	public int getColOffset(boolean bItemsAlongRows) {
		// For DI_OHLC_C (index 3), items along rows give column +3 and row +0; items down columns
		// give column +0 and row +3.
		return bItemsAlongRows ? m_nIndex : 0;
	}

	/**
	 * Row of this item relative to the node's first cell: its index when the data items run down
	 * columns, 0 otherwise.
	 */
	public int getRowOffset(boolean bItemsAlongRows) {
		return bItemsAlongRows ? 0 : m_nIndex;
	}

	public boolean ignoreInScaling() {
		return m_bIgnoreInScaling;
	}

	public boolean isLabel() {
		return m_bLabel;
	}

	public boolean isRequired() {
		return m_bRequired;
	}

	public String toString() {
		return m_strName;
	}

	// keep the constants unique across serialization
	private Object readResolve() throws ObjectStreamException {
		// The name string is the key, so changing it makes a stream holding the old name resolve
		// to a separate copy.
		Object obj = s_items.get(m_strName);
		// An unknown name keeps the deserialized object, which then equals no constant under ==.
		return obj != null ? obj : this;
	}
}
