package tdg.utilities.beans;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class TDGSimplePropertyDescriptor {
	public TDGSimplePropertyDescriptor() { }
	public TDGSimplePropertyDescriptor(String p0) {  }
	public TDGSimplePropertyDescriptor(String p0, String p1, String p2, boolean p3) {  }
}
