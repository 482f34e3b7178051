package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class ObjectString {
	public ObjectString() { }
	public static String objectDescription(int p0) { return null; }
	public static String objectName(int p0) { return null; }
}
