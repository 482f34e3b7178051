package tdg.model3d;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class Model3DFlatFace {
	public Model3DFlatFace() { }
	public void calcGrids() {  }
	public double getDistance() { return 0; }
}
