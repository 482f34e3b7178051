package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class IdentObj {
	public IdentObj() { }
	public IdentObj(int p0) {  }
	public IdentObj(IdentObj p0) {  }
	public IdentObj(int p0, boolean p1) {  }
	public IdentObj(int p0, int p1) {  }
	public IdentObj(int p0, int p1, int p2) {  }
	public IdentObj(int p0, int p1, int p2, int p3, int p4) {  }
	public int getMiscID() { return 0; }
	public int getObjectID() { return 0; }
	public int getSeriesID() { return 0; }
	public boolean isSeriesRelated() { return false; }
	public boolean isText() { return false; }
	public void setMiscID(int p0) {  }
	public void setSeriesID(int p0) {  }
	public IdentObj stripExceptional() { return null; }
}
