package tdg.event;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class TDGErrorManager {
	public TDGErrorManager() { }
	public static void notifyErrorListener(Object p0, int p1, String p2, Object p3) {  }
}
