package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class Cubic {
	public Cubic() { }
	public Cubic(float p0, float p1, float p2, float p3) {  }
	public float eval(float p0) { return 0; }
}
