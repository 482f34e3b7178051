package tdg.utilities.beans;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public abstract class TDGSimpleBeanInfo extends SimpleBeanInfo {
	public TDGSimpleBeanInfo() { }
}
