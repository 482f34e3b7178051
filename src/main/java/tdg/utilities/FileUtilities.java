package tdg.utilities;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class FileUtilities {
	public FileUtilities() { }
	public static File fromHere(String[] p0) { return null; }
}
