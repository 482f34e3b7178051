package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public abstract class JChart_Base {
	public JChart_Base() { }
	public Access m_Access;
	public boolean m_bAbsolute;
	public boolean m_bSmallDataSet;
	public boolean[][] m_dataOK;
	public Detectiv m_Detectiv;
	public JGraphType m_gt;
	public int m_nGroups;
	public int m_nSeries;
	public int m_nSeriesLooping;
	public int m_nTotalGroups;
	public int m_nTotalSeries;
	public int[][] m_numYCoords;
	public RelativeAxisObj m_O1Axis;
	public RelativeAxisObj m_O2Axis;
	public Perspective m_Perspective;
	public RelativeAxisObj m_Y1Axis;
	public BlackBoxIF assignSeriesColor(IdentObj p0) { return null; }
	public BlackBoxIF assignSeriesColor(int p0, int p1) { return null; }
	public void calc() {  }
	protected void copyParams() {  }
	public boolean createSeriesPartOfOther(int p0, int p1) { return false; }
	public BlackBoxIF getBlackBox(IdentObj p0, double p1) { return null; }
	public DatumObj getDataValue(int p0, int p1) { return null; }
	public DatumObj getDataValue(int p0, int p1, DataItem p2) { return null; }
	public Point2d getDataValuesXY(int p0, int p1) { return null; }
	public boolean getOtherPercentageFlag() { return false; }
	public GroupsEnumerator getResetGroupsEnumerator() { return null; }
	public GroupsEnumerator getResetGroupsEnumerator(boolean p0) { return null; }
	public SeriesEnumerator getResetSeriesEnumerator() { return null; }
	public SeriesEnumerator getResetSeriesEnumerator(boolean p0) { return null; }
	public void init(Perspective p0) {  }
	public boolean isSeriesPartOfOther(int p0) { return false; }
	public void releaseReferences() {  }
	public void setDataAsDouble(int p0, int p1, DataItem p2, double p3) {  }
	public void setSeriesPartOfOther(int p0, int p1, boolean p2) {  }
}
