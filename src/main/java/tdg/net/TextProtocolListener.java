package tdg.net;

import java.awt.*;
import java.util.*;
import java.io.*;
import java.beans.*;
import tdg.*;
import tdg.draw.*;
import tdg.model3d.*;
import tdg.data.in.*;

public interface TextProtocolListener {
	void connected(EventObject p0);
	void connecting(EventObject p0);
	void loggedIn(EventObject p0);
	void serverDisconnected(EventObject p0);
	void serverNetworkError(EventObject p0);
	void serverProtocolError(EventObject p0);
}
