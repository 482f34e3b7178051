package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public abstract class JChart_3D extends JChart_Base {
	public JChart_3D() { }
	public boolean m_bColorAutoshading;
	public boolean m_bGrid3DRiserDisplayX;
	public boolean m_bGrid3DRiserDisplayY;
	public boolean m_bGrid3DRiserDisplayZ;
	public LegendObj m_Legend;
	public int m_nEffColorMode;
	public Vector m_objectList;
	public Point3d getCubeSize() { return null; }
	public boolean isAxisVisible(int p0, int p1) { return false; }
	public Point projectPoint3d(Point3d p0) { return null; }
	public void transformPoint3d(Point3d p0) {  }
}
