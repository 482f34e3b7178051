package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class DetPolygon extends DetObj {
	public DetPolygon() { }
	public DetPolygon(Detectiv p0, IdentObj p1, Polygon p2, BlackBoxIF p3, double p4) {  }
	public DetPolygon(Detectiv p0, IdentObj p1, Polygon p2, BlackBoxIF p3, Rectangle p4) {  }
	public DetPolygon(Detectiv p0, IdentObj p1, Polygon p2, BlackBoxIF p3, double p4, boolean p5) {  }
}
