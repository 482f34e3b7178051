package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class Axis2DObj extends RelativeAxisObj {
	public Axis2DObj() { }
	public boolean m_bAutoMax;
	public boolean m_bAutoMin;
	public boolean m_bAutoStep;
	public boolean m_bLogScale;
	public double m_fLogScaleBase;
	public double m_fScaleMax;
	public double m_fScaleMin;
	public double m_fScaleStep;
	public Axis2DObj(Perspective p0, Access p1, AxisTemplate p2, int p3, boolean p4, boolean p5) {  }
	public Axis2DObj(Perspective p0, Access p1, AxisTemplate p2, MinMaxObj p3, boolean p4, boolean p5, int p6, int p7) {  }
	protected void calcLineOnFrame(int p0, double p1, IdentObj p2, BlackBoxIF p3, int p4) {  }
	protected void calcMinorGridLine(IdentObj p0, double p1, BlackBoxObj p2) {  }
}
