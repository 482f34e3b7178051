package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class ZoomState {
	public ZoomState() { }
	public void ChartFrame(double p0, double p1, double p2, double p3, double p4, double p5, int p6, int p7, int p8, int p9, AxisDescriptor p10) {  }
}
