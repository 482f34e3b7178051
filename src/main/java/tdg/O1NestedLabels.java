package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class O1NestedLabels {
	public O1NestedLabels() { }
	public Vector getAllLabels(int p0) { return null; }
}
