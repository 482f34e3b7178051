package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class BlackBoxObj implements BlackBoxIF {
	public BlackBoxObj() { }
	public BlackBoxObj(Perspective p0, IdentObj p1) {  }
	public void setBorderColor(Color p0) {  }
	public void setFillColor(Color p0) {  }
	public void setTransparentBorderColor(boolean p0) {  }
	public void setTransparentFillColor(boolean p0) {  }
}
