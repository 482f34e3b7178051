package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class TDGNumberFormat {
	public TDGNumberFormat() { }
	public static boolean isPercentFormat(int p0) { return false; }
	public static String toString(Perspective p0, int p1, double p2, String p3) { return null; }
}
