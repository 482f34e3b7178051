package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class DataItem {
	public DataItem() { }
	public static final DataItem DI_GENERAL = new DataItem();
	public static final DataItem DI_HL_H = new DataItem();
	public static final DataItem DI_HL_L = new DataItem();
	public static final DataItem DI_HL_VOL_H = new DataItem();
	public static final DataItem DI_HL_VOL_L = new DataItem();
	public static final DataItem DI_HL_VOL_VOL = new DataItem();
	public static final DataItem DI_HLC_C = new DataItem();
	public static final DataItem DI_HLC_H = new DataItem();
	public static final DataItem DI_HLC_L = new DataItem();
	public static final DataItem DI_HLC_VOL_C = new DataItem();
	public static final DataItem DI_HLC_VOL_H = new DataItem();
	public static final DataItem DI_HLC_VOL_L = new DataItem();
	public static final DataItem DI_HLC_VOL_VOL = new DataItem();
	public static final DataItem DI_HLOC_H = new DataItem();
	public static final DataItem DI_HLOC_L = new DataItem();
	public static final DataItem DI_HLOC_O = new DataItem();
	public static final DataItem DI_OC_C = new DataItem();
	public static final DataItem DI_OC_O = new DataItem();
	public static final DataItem DI_OC_VOL_C = new DataItem();
	public static final DataItem DI_OC_VOL_O = new DataItem();
	public static final DataItem DI_OC_VOL_VOL = new DataItem();
	public static final DataItem DI_OHLC_C = new DataItem();
	public static final DataItem DI_OHLC_H = new DataItem();
	public static final DataItem DI_OHLC_L = new DataItem();
	public static final DataItem DI_OHLC_O = new DataItem();
	public static final DataItem DI_OHLC_VOL_C = new DataItem();
	public static final DataItem DI_OHLC_VOL_H = new DataItem();
	public static final DataItem DI_OHLC_VOL_L = new DataItem();
	public static final DataItem DI_OHLC_VOL_O = new DataItem();
	public static final DataItem DI_OHLC_VOL_VOL = new DataItem();
	public static final DataItem DI_XY_LBL_X = new DataItem();
	public static final DataItem DI_XY_LBL_Y = new DataItem();
	public static final DataItem DI_XY_X = new DataItem();
	public static final DataItem DI_XY_Y = new DataItem();
	public static final DataItem DI_XYZ_X = new DataItem();
	public static final DataItem DI_XYZ_Y = new DataItem();
	public static final DataItem DI_XYZ_Z = new DataItem();
	public int getAssocAxis() { return 0; }
	public int getColOffset(boolean p0) { return 0; }
	public int getRowOffset(boolean p0) { return 0; }
	public boolean ignoreInScaling() { return false; }
	public boolean isLabel() { return false; }
	public boolean isRequired() { return false; }
}
