package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class JGraphType {
	public JGraphType() { }
	public AxisDescriptor getAxisDescriptor() { return null; }
	public DataFormat getDataFormat() { return null; }
	public int getOrientation() { return 0; }
	public int getRiserType() { return 0; }
	public int getScalingMethod() { return 0; }
	public boolean is3DRibbonType() { return false; }
	public boolean is3DSurface() { return false; }
	public boolean isBipolar() { return false; }
	public boolean isBLAType() { return false; }
	public boolean isBubble() { return false; }
	public boolean isDualY() { return false; }
	public boolean isOrientHorz() { return false; }
	public boolean isPieBarType() { return false; }
	public boolean isPieType() { return false; }
	public boolean isPolar() { return false; }
	public boolean isRadarType() { return false; }
	public boolean isScatter() { return false; }
	public boolean isStockCandleType() { return false; }
	public boolean wantDepthEffect() { return false; }
}
