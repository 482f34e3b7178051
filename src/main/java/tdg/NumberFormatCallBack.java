package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public interface NumberFormatCallBack {
	void setState(int p0, int p1, int p2, Object p3, int p4);
	String toString(double p0);
}
