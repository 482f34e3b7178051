package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class JChart_2D_Scat extends JChart_2D_Standard {
	public JChart_2D_Scat() { }
	public String getLabelValue(int p0, int p1) { return null; }
	public double getLabelXValue(int p0, int p1) { return 0; }
	public double getLabelYValue(int p0, int p1) { return 0; }
	public double getXValue(int p0, int p1) { return 0; }
	public double getXYZ_XValue(int p0, int p1) { return 0; }
	public double getXYZ_YValue(int p0, int p1) { return 0; }
	public double getXYZ_ZValue(int p0, int p1) { return 0; }
	public double getYValue(int p0, int p1) { return 0; }
}
