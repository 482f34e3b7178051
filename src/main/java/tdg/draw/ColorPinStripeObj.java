package tdg.draw;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class ColorPinStripeObj {
	public ColorPinStripeObj() { }
	public void copy(ColorPinStripeObj p0) {  }
	public void getColorAt(double p0, ColorObj p1) {  }
	public void insertPin(double p0, ColorObj p1, ColorObj p2) {  }
}
