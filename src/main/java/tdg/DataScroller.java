package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class DataScroller {
	public DataScroller() { }
	public DataScroller(Perspective p0, Rectangle p1, boolean p2, boolean p3) {  }
	public void calc() {  }
	public int getScrollerHeightVC() { return 0; }
	public int getScrollerWidthVC() { return 0; }
	public boolean isPresent() { return false; }
	public void releaseReferences() {  }
}
