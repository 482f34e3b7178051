package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class CircularAxisObj extends RelativeAxisObj {
	public CircularAxisObj() { }
	public CircularAxisObj(Perspective p0, Access p1, AxisTemplate p2, boolean p3, int p4, int p5, boolean p6) {  }
	public CircularAxisObj(Perspective p0, Access p1, AxisTemplate p2, MinMaxObj p3, boolean p4, boolean p5, int p6, int p7, boolean p8) {  }
	public static void polarToCartesian(Point p0, double p1, double p2, Dimension p3, Point p4, VC p5) {  }
}
