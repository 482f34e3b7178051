package tdg.net;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class FTPProtocolException extends Exception {
	public FTPProtocolException() {  }
	public FTPProtocolException(String p0) { super(p0); }
}
