package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public abstract class JChart_2D_Standard extends JChart_2D {
	public JChart_2D_Standard() { }
	public boolean m_bDataTextDisplay;
	public boolean m_bHorz;
	public String[][] m_DataLabel;
	public int[][] m_numXCoords;
	public int m_scaling;
	public RelativeAxisObj m_X1Axis;
	public RelativeAxisObj m_Y2Axis;
	public void drawAllMarkersWithDepth() {  }
	public void drawLines(boolean p0) {  }
	public void drawMarkers() {  }
	public MinMaxObj findLimits(int p0, int p1, boolean p2, Object p3) { return null; }
	public MinMaxObj findPreScaledLimits(int p0, int p1, boolean p2) { return null; }
	public double getPercentCumulativeValue(int p0, int p1) { return 0; }
	public double getStackedCumulativeValue(int p0, int p1) { return 0; }
	public boolean isAxisAscending(int p0) { return false; }
	public boolean isBadValueInLogscale(RelativeAxisObj p0, double p1) { return false; }
	public boolean isIgnoredOffScale(RelativeAxisObj p0, double p1) { return false; }
	public String ReplaceMacro(String p0, String p1, String p2) { return null; }
	public RelativeAxisObj whichAxisForSeries(int p0, DataItem p1) { return null; }
}
