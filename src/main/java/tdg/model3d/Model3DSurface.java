package tdg.model3d;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class Model3DSurface extends Model3DFlatFace {
	public Model3DSurface() { }
	public Model3DSurface(JChart_3D_Surf p0, IdentObj p1, Object p2, Point3d[] p3, boolean p4, boolean p5, SeriesEnumerator p6, GroupsEnumerator p7, boolean[][] p8, boolean p9, boolean p10) {  }
}
