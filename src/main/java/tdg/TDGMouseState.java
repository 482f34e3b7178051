package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class TDGMouseState {
	public TDGMouseState() { }
	public TDGMouseState(java.awt.event.MouseEvent p0, DetObj p1) {  }
	public java.awt.event.MouseEvent getMouseEvent() { return null; }
	public int getMouseX() { return 0; }
	public int getMouseY() { return 0; }
	public void setDeadZoneMouseLocation(int p0) {  }
}
