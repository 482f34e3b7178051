package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class DataChunk {
	public DataChunk() { }
	public DataChunk(DataChunk p0) {  }
	public DataChunk(int p0, int p1, int p2) {  }
	public boolean contains(int p0, int p1, int p2) { return false; }
	public void dumpChunk() {  }
	public Object getData(int p0, int p1) { return null; }
	public boolean isOnPage(int p0) { return false; }
	public void setData(int p0, int p1, Object p2) {  }
}
