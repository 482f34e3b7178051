package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class DataFormat {
	public DataFormat() { }
	public static final DataFormat DF_GANTT = new DataFormat();
	public static final DataFormat DF_GENERAL = new DataFormat();
	public static final DataFormat DF_HL = new DataFormat();
	public static final DataFormat DF_HL_VOL = new DataFormat();
	public static final DataFormat DF_HLC = new DataFormat();
	public static final DataFormat DF_HLC_VOL = new DataFormat();
	public static final DataFormat DF_OC = new DataFormat();
	public static final DataFormat DF_OC_VOL = new DataFormat();
	public static final DataFormat DF_OHLC = new DataFormat();
	public static final DataFormat DF_OHLC_VOL = new DataFormat();
	public static final DataFormat DF_RESOURCE = new DataFormat();
	public static final DataFormat DF_XY = new DataFormat();
	public static final DataFormat DF_XY_LBL = new DataFormat();
	public static final DataFormat DF_XYZ = new DataFormat();
	public static final DataFormat DF_XYZ_LBL = new DataFormat();
	public int getColsPerNode() { return 0; }
	public DataItem getDataItem(int p0) { return null; }
	public int getNumDataItems() { return 0; }
	public int getRowsPerNode() { return 0; }
}
