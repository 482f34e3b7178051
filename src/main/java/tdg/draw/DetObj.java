package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class DetObj {
	public DetObj() { }
	public Rectangle getBounds() { return null; }
	public int getGroupID() { return 0; }
	public IdentObj getIdentID() { return null; }
	public IdentObj getIdentIDRef() { return null; }
	public int getObjectID() { return 0; }
	public int getSeriesID() { return 0; }
	public Polygon getShape(VC p0) { return null; }
	public void setBounds(Rectangle p0) {  }
}
