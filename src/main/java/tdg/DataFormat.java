package tdg;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Hashtable;

/**
 * The layout of the data of a graph type: the items of one node (series x group) in their order,
 * as the graph type's _DESC text in TDGResources names them ("Open, High, Low, and Close").
 * A node is one row by getNumDataItems() columns when its items run along rows; Access turns it
 * the other way when they run down columns. The DF_* constants are the only instances; they are
 * compared with ==.
 */
public class DataFormat implements Serializable {

	// every format by name, so that a deserialized format resolves to its constant
	private static Hashtable s_formats = new Hashtable();

	private String m_strName;		// name of the constant, e.g. "DF_HL"
	private DataItem[] m_items;		// items of one node, in order

	private DataFormat(String strName, DataItem[] items) {
		m_strName = strName;
		m_items = items;
		// This works only because s_formats is declared above the constants. Moved below them, it
		// would still be null when the constants are built.
		s_formats.put(strName, this);
	}

	/**
	 * Each name must be unique, because readResolve looks formats up by name. A repeated name
	 * would replace the earlier entry.
	 */
	public static final DataFormat DF_GENERAL = new DataFormat("DF_GENERAL",
		new DataItem[] { DataItem.DI_GENERAL });
	public static final DataFormat DF_XY = new DataFormat("DF_XY",
		new DataItem[] { DataItem.DI_XY_X, DataItem.DI_XY_Y });
	public static final DataFormat DF_XY_LBL = new DataFormat("DF_XY_LBL",
		new DataItem[] { DataItem.DI_XY_LBL_X, DataItem.DI_XY_LBL_Y, DataItem.DI_XY_LBL_LBL });
	public static final DataFormat DF_XYZ = new DataFormat("DF_XYZ",
		new DataItem[] { DataItem.DI_XYZ_X, DataItem.DI_XYZ_Y, DataItem.DI_XYZ_Z });
	public static final DataFormat DF_XYZ_LBL = new DataFormat("DF_XYZ_LBL",
		new DataItem[] { DataItem.DI_XYZ_LBL_X, DataItem.DI_XYZ_LBL_Y, DataItem.DI_XYZ_LBL_Z, DataItem.DI_XYZ_LBL_LBL });
	public static final DataFormat DF_GANTT = new DataFormat("DF_GANTT",
		new DataItem[] { DataItem.DI_GANTT_START, DataItem.DI_GANTT_END });
	public static final DataFormat DF_RESOURCE = new DataFormat("DF_RESOURCE",
		new DataItem[] { DataItem.DI_RESOURCE });
	public static final DataFormat DF_HL = new DataFormat("DF_HL",
		new DataItem[] { DataItem.DI_HL_H, DataItem.DI_HL_L });
	public static final DataFormat DF_HLC = new DataFormat("DF_HLC",
		new DataItem[] { DataItem.DI_HLC_H, DataItem.DI_HLC_L, DataItem.DI_HLC_C });
	public static final DataFormat DF_OHLC = new DataFormat("DF_OHLC",
		new DataItem[] { DataItem.DI_OHLC_O, DataItem.DI_OHLC_H, DataItem.DI_OHLC_L, DataItem.DI_OHLC_C });
	public static final DataFormat DF_OC = new DataFormat("DF_OC",
		new DataItem[] { DataItem.DI_OC_O, DataItem.DI_OC_C });
	public static final DataFormat DF_HL_VOL = new DataFormat("DF_HL_VOL",
		new DataItem[] { DataItem.DI_HL_VOL_H, DataItem.DI_HL_VOL_L, DataItem.DI_HL_VOL_VOL });
	public static final DataFormat DF_HLC_VOL = new DataFormat("DF_HLC_VOL",
		new DataItem[] { DataItem.DI_HLC_VOL_H, DataItem.DI_HLC_VOL_L, DataItem.DI_HLC_VOL_C, DataItem.DI_HLC_VOL_VOL });
	public static final DataFormat DF_OHLC_VOL = new DataFormat("DF_OHLC_VOL",
		new DataItem[] { DataItem.DI_OHLC_VOL_O, DataItem.DI_OHLC_VOL_H, DataItem.DI_OHLC_VOL_L, DataItem.DI_OHLC_VOL_C, DataItem.DI_OHLC_VOL_VOL });
	public static final DataFormat DF_OC_VOL = new DataFormat("DF_OC_VOL",
		new DataItem[] { DataItem.DI_OC_VOL_O, DataItem.DI_OC_VOL_C, DataItem.DI_OC_VOL_VOL });

	/**
	 * Columns of a node whose items run along rows: one per item.
	 */
	public int getColsPerNode() {
		// For example, DF_OHLC has 4 columns per node, and DF_GENERAL has 1.
		return m_items.length;
	}

	/**
	 * Rows of a node whose items run along rows: always one.
	 */
	public int getRowsPerNode() {
		return 1;
	}

	public DataItem getDataItem(int i) {
		// i runs from 0 to getNumDataItems() - 1, in the order of the _DESC text.
		return m_items[i];
	}

	public int getNumDataItems() {
		return m_items.length;
	}

	public String toString() {
		return m_strName;
	}

	// keep the constants unique across serialization
	private Object readResolve() throws ObjectStreamException {
		// A name with no constant keeps the deserialized object, and == comparisons with the
		// constants then fail.
		Object obj = s_formats.get(m_strName);
		return obj != null ? obj : this;
	}
}
