package tdg.net;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class FTPFileInputStream extends InputStream {
	public FTPFileInputStream() { }
	public FTPFileInputStream(InputStream p0, FTPConnection p1) {  }
	public int read() throws IOException { return 0; }
}
