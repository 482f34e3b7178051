package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class TextStyleObj {
	public TextStyleObj() { }
	public TextStyleObj(FontCache p0, String p1, int p2, boolean p3, int p4, int p5, int p6, int p7, int p8, boolean p9, boolean p10, boolean p11) {  }
	public void draw(Graphics p0, Component p1, String p2, Rectangle p3, Color p4, Dimension p5, VC p6) {  }
	public void formatAndAutofit(Graphics p0, Perspective p1, boolean p2, int p3, int p4, int p5, Vector p6, Dimension p7, VC p8) {  }
	public Point getAlignPosition(Dimension p0, Rectangle p1) { return null; }
	public int getHorizAlign() { return 0; }
	public int getRotationAngle() { return 0; }
	public Dimension preDraw(Graphics p0, String p1, Rectangle p2, VC p3, Dimension p4) { return null; }
	public void setHorizAlign(int p0) {  }
}
