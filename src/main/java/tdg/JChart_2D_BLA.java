package tdg;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class JChart_2D_BLA extends JChart_2D_Standard {
	public JChart_2D_BLA() { }
}
