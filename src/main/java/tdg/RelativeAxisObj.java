package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class RelativeAxisObj extends AxisObj {
	public RelativeAxisObj() { }
	public Access m_Access;
	public boolean m_bDelayCalcLabels;
	public boolean m_bNumericAxis;
	public O1NestedLabels m_cbO1Labels;
	public int m_nNestingLevel;
	public MinMaxObj m_objMinMax;
	public Perspective m_Perspective;
	public AxisTemplate m_template;
	public RelativeAxisObj(Perspective p0, Access p1, AxisTemplate p2, int p3, boolean p4, int p5, int p6) {  }
	public RelativeAxisObj(Perspective p0, Access p1, AxisTemplate p2, MinMaxObj p3, boolean p4, int p5, int p6) {  }
	public void calc() {  }
	public void calcLabels() {  }
	public double getBaseCoord() { return 0; }
	public double getBaseRelCoord() { return 0; }
	public double getCenterCoord(int p0) { return 0; }
	public double getCenterRelCoord(int p0) { return 0; }
	public int getGroupAboveCoord(int p0) { return 0; }
	public int getGroupAboveRelCoord(double p0) { return 0; }
	public int getGroupBelowCoord(int p0) { return 0; }
	public int getGroupBelowRelCoord(double p0) { return 0; }
	public double getHighCoord(int p0, int p1) { return 0; }
	public double getHighRelCoord(int p0, int p1) { return 0; }
	public double getIntervalStart(int p0) { return 0; }
	public double getIntervalStop(int p0) { return 0; }
	public double getLowCoord(int p0, int p1) { return 0; }
	public double getLowRelCoord(int p0, int p1) { return 0; }
	public int getMaxCoord() { return 0; }
	public double getMaxValue() { return 0; }
	public int getMinCoord() { return 0; }
	public double getMinValue() { return 0; }
	public Vector getNumericLabels() { return null; }
	public Vector getNumericLabelsAsDouble() { return null; }
	public int getNumIntervals() { return 0; }
	public int getNumLabels() { return 0; }
	public double getValueCoord(double p0) { return 0; }
	public double getValueFromCoord(int p0) { return 0; }
	public double getValueFromRelCoord(double p0) { return 0; }
	public double getValueRelCoord(double p0) { return 0; }
	public boolean isDescending() { return false; }
	public boolean isO1WithNestedLabels() { return false; }
	public void releaseReferences() {  }
}
