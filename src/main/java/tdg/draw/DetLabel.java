package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class DetLabel extends DetObj {
	public DetLabel() { }
	public DetLabel(Detectiv p0, IdentObj p1, String p2, Rectangle p3, TextStyleObj p4, BlackBoxObj p5, boolean p6) {  }
	public DetLabel(Detectiv p0, IdentObj p1, String p2, Rectangle p3, TextStyleObj p4, BlackBoxObj p5, boolean p6, Rectangle p7) {  }
	public StringBuffer getLabelString() { return null; }
}
