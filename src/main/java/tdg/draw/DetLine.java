package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class DetLine extends DetObj {
	public DetLine() { }
	public DetLine(Detectiv p0, IdentObj p1, int p2, int p3, int p4, int p5, BlackBoxObj p6, Rectangle p7, int p8) {  }
	public DetLine(Detectiv p0, IdentObj p1, int p2, int p3, int p4, int p5, BlackBoxObj p6, Rectangle p7, boolean p8, boolean p9) {  }
	public Point getBeginPoint() { return null; }
	public Point getEndPoint() { return null; }
	public void setBeginPoint(Point p0) {  }
	public void setEndPoint(Point p0) {  }
}
