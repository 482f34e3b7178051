package tdg.net;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public class ProtocolAuthorizationException extends Exception {
	public ProtocolAuthorizationException() { }
	public ProtocolAuthorizationException(String p0) { super(p0); }
}
