package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class DataRange {
	public DataRange() {  }
	public DataRange(DataRange p0) {  }
	public DataRange(int p0, int p1, int p2, int p3) {  }
	public void extendTo(int p0, int p1) {  }
	public int getColStart() { return 0; }
	public int getColStop() { return 0; }
	public int getNumCols() { return 0; }
	public int getNumRows() { return 0; }
	public int getRowStart() { return 0; }
	public int getRowStop() { return 0; }
	public void shrinkTo(int p0, int p1, int p2, int p3) {  }
}
