package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class Detectiv {
	public Detectiv() { }
	public void removeDetNode(DetLine p0) {  }
}
