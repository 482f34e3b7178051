package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class VC {
	public VC() { }
	public Rectangle destToVirt(Rectangle p0) { return null; }
	public int destToVirtHeight(int p0) { return 0; }
	public int destToVirtWidth(int p0) { return 0; }
	public Rectangle getDestCoords() { return null; }
	public Dimension getVirtDimension() { return null; }
	public Polygon virtToDest(Polygon p0) { return null; }
	public Rectangle virtToDest(Rectangle p0) { return null; }
	public int virtToDestHeight(double p0) { return 0; }
	public double virtToDestWidth(double p0) { return 0; }
	public int virtToDestX(int p0) { return 0; }
}
