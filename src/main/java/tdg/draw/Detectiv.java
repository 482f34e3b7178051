package tdg.draw;

import java.awt.Graphics;
import java.util.Vector;

import tdg.VC;

/**
 * The list of drawn objects of one calculation, in drawing order: building a Det* object adds it.
 * Paints them, finds the topmost one under a pixel point and hands the list to the image map.
 */
public class Detectiv {
	private Vector m_vDetList = new Vector();

	void addDetNode(DetObj obj) {
		// Appended last, so the object is drawn above every earlier one and found first by
		// findDetObj.
		m_vDetList.addElement(obj);
	}

	public void removeDetNode(DetObj obj) {
		m_vDetList.removeElement(obj);
	}

	/** forgets every object (before a new calculation) */
	public void removeAll() {
		m_vDetList.removeAllElements();
	}

	/** the drawn objects, first drawn first */
	public Vector getDetList() {
		// The live list, not a copy: changes made through it change what is painted and
		// hit-tested.
		return m_vDetList;
	}

	/** draws every object in order, each clipped to its clip rectangle */
	public void paint(Graphics g, VC vc) {
		for (int i = 0; i < m_vDetList.size(); i++)
			((DetObj) m_vDetList.elementAt(i)).paint(g, vc);
	}

	/** the topmost (last drawn) object under the pixel point, or null */
	public DetObj findDetObj(int x, int y, VC vc) {
		// Searches from the end, so where objects overlap the one drawn on top is found.
		for (int i = m_vDetList.size() - 1; i >= 0; i--) {
			DetObj obj = (DetObj) m_vDetList.elementAt(i);
			if (obj.contains(vc, x, y))
				return obj;
		}
		return null;
	}
}
