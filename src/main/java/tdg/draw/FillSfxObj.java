package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public abstract class FillSfxObj extends FillObj {
	public FillSfxObj() { }
	public void fillOval(Graphics p0, Component p1, int p2, int p3, int p4, int p5) {  }
	public void fillPolygon(Graphics p0, Component p1, int[] p2, int[] p3, int p4) {  }
	public void fillRect(Graphics p0, Component p1, int p2, int p3, int p4, int p5) {  }
	public void fillShadedPolygon(Graphics p0, Component p1, int[] p2, int[] p3, int p4, int p5) {  }
}
