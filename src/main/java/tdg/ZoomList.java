package tdg;

import java.io.Serializable;
import java.util.Vector;

/**
 * The Perspective's zoom states, oldest first. The Perspective keeps the unzoomed view at the
 * bottom, pushes a state on each zoom in and pops on zoom out; the top is the current state.
 */
public class ZoomList implements Serializable {
	/**
	 * Holds only ZoomState elements, as getZoomState casts each one.
	 */
	protected Vector m_vStates = new Vector();

	// current zoom state, null when the list is empty
	public ZoomState getZoomState() {
		if (m_vStates.isEmpty())
			return null;
		return (ZoomState) m_vStates.lastElement();
	}

	public void push(ZoomState zs) {
		m_vStates.addElement(zs);
	}

	/**
	 * On an empty list it returns null and changes nothing.
	 */
	public ZoomState pop() {
		ZoomState zs = getZoomState();
		if (zs != null)
			m_vStates.removeElementAt(m_vStates.size() - 1);
		return zs;
	}

	public int size() {
		return m_vStates.size();
	}

	public void clear() {
		m_vStates.removeAllElements();
	}
}
