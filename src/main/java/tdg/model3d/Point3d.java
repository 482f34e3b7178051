package tdg.model3d;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class Point3d {
	public Point3d() { }
	public double x;
	public double y;
	public double z;
	public Point3d(double p0, double p1, double p2) {  }
}
