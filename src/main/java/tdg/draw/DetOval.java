package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class DetOval extends DetObj {
	public DetOval() { }
	public DetOval(Detectiv p0, IdentObj p1, Rectangle p2, BlackBoxIF p3, Rectangle p4) {  }
	public DetOval(Detectiv p0, IdentObj p1, int p2, int p3, int p4, int p5, BlackBoxObj p6, Rectangle p7, boolean p8, boolean p9, boolean p10) {  }
}
