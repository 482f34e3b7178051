package tdg.event;

import java.util.Vector;

import tdg.JChart_Base;
import tdg.Perspective;

/**
 * Passes the errors and warnings of the chart code (a data file that cannot be read, an unknown
 * name in a chart text file, FTP replies, engine warnings) to the listeners that the program
 * registered, and prints them on System.out when the Perspective they concern has
 * DisplaySystemConsoleMessages on.
 */
public class TDGErrorManager {

	/**
	 * Receives every error given to notifyErrorListener.
	 */
	public interface ErrorListener {
		/**
		 * @param source  the object that met the error (a Perspective, an engine, an FTP session)
		 * @param nCode   error number
		 * @param strMessage  what went wrong
		 * @param obj     an object the error is about, or null
		 */
		void errorOccurred(Object source, int nCode, String strMessage, Object obj);
	}

	private static Vector s_listeners = new Vector();

	public static synchronized void addErrorListener(ErrorListener listener) {
		// A listener added twice is still called only once per error.
		if (!s_listeners.contains(listener))
			s_listeners.addElement(listener);
	}

	public static synchronized void removeErrorListener(ErrorListener listener) {
		s_listeners.removeElement(listener);
	}

	/**
	 * Hands the error to every registered listener, then prints it when the Perspective of the
	 * source or of obj (the source itself, or the engine's Perspective) displays console
	 * messages.
	 */
	public static void notifyErrorListener(Object source, int nCode, String strMessage, Object obj) {
		Vector listeners;
		synchronized (TDGErrorManager.class) {
			// A snapshot lets a listener add or remove listeners while being called, and the lock
			// is not held during the calls.
			listeners = (Vector) s_listeners.clone();
		}
		for (int i = 0; i < listeners.size(); i++)
			((ErrorListener) listeners.elementAt(i)).errorOccurred(source, nCode, strMessage, obj);

		Perspective perspective = perspectiveOf(source);
		if (perspective == null)
			perspective = perspectiveOf(obj);
		if (perspective != null && perspective.getDisplaySystemConsoleMessages())
			System.out.println("TDG error " + nCode + ": " + strMessage);
	}

	private static Perspective perspectiveOf(Object obj) {
		if (obj instanceof Perspective)
			return (Perspective) obj;
		if (obj instanceof JChart_Base)
			return ((JChart_Base) obj).m_Perspective;
		return null;
	}
}
