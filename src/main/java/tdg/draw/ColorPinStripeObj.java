package tdg.draw;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

/**
 * A colour stripe over positions 0..1 made of pins. Each pin has the colour just left of it and
 * the colour just right of it (equal colours give a smooth stripe, different ones a hard edge);
 * between two pins the colour runs linearly from the right colour of the first to the left colour
 * of the second.
 */
public class ColorPinStripeObj implements Serializable {

	private static class Pin implements Serializable {
		double m_dPos;
		Color m_left;
		Color m_right;

		Pin(double pos, Color left, Color right) {
			m_dPos = pos;
			m_left = left;
			m_right = right;
		}

		public boolean equals(Object o) {
			if (!(o instanceof Pin))
				return false;
			Pin p = (Pin) o;
			return m_dPos == p.m_dPos && m_left.equals(p.m_left) && m_right.equals(p.m_right);
		}

		public int hashCode() {
			return Double.hashCode(m_dPos) ^ m_left.hashCode() ^ (m_right.hashCode() * 31);
		}
	}

	private Vector m_pins = new Vector();	// of Pin, sorted by position

	public void copy(ColorPinStripeObj from) {
		// The new list shares the Pin objects; this class never changes a Pin once built.
		m_pins = new Vector(from.m_pins);
	}

	/**
	 * Adds a pin at the position (clamped to 0..1), replacing one already there.
	 */
	public void insertPin(double pos, ColorObj left, ColorObj right) {
		// Positions outside 0..1 are clamped, so pins at -0.2 and 0 replace one another.
		pos = Math.max(0.0, Math.min(1.0, pos));
		Pin pin = new Pin(pos, left.getColor(), right.getColor());
		int i = 0;
		while (i < m_pins.size() && ((Pin) m_pins.elementAt(i)).m_dPos < pos)
			i++;
		// Positions must be exactly equal for a pin to be replaced.
		if (i < m_pins.size() && ((Pin) m_pins.elementAt(i)).m_dPos == pos)
			m_pins.setElementAt(pin, i);
		else
			m_pins.insertElementAt(pin, i);
	}

	/**
	 * The colour at the position; before the first pin it is that pin's left colour, after the
	 * last its right colour. An empty stripe is black.
	 */
	public void getColorAt(double pos, ColorObj result) {
		if (m_pins.isEmpty()) {
			result.setColor(Color.black);
			return;
		}
		Pin first = (Pin) m_pins.firstElement();
		if (pos < first.m_dPos) {
			result.setColor(first.m_left);
			return;
		}
		for (int i = 0; i < m_pins.size() - 1; i++) {
			Pin a = (Pin) m_pins.elementAt(i);
			Pin b = (Pin) m_pins.elementAt(i + 1);
			// A position exactly on a pin takes that pin's right colour.
			if (pos >= a.m_dPos && pos < b.m_dPos) {
				// Example: with pins at 0 red and 1 blue, pos 0.5 gives (128, 0, 128), as halves
				// round up.
				double t = (pos - a.m_dPos) / (b.m_dPos - a.m_dPos);
				result.setColor(blend(a.m_right, b.m_left, t));
				return;
			}
		}
		result.setColor(((Pin) m_pins.lastElement()).m_right);
	}

	/**
	 * The result is opaque, as the alpha of both colours is dropped.
	 */
	private static Color blend(Color c1, Color c2, double t) {
		return new Color(
			(int) Math.round(c1.getRed() + (c2.getRed() - c1.getRed()) * t),
			(int) Math.round(c1.getGreen() + (c2.getGreen() - c1.getGreen()) * t),
			(int) Math.round(c1.getBlue() + (c2.getBlue() - c1.getBlue()) * t));
	}

	public boolean equals(Object o) {
		return (o instanceof ColorPinStripeObj) && m_pins.equals(((ColorPinStripeObj) o).m_pins);
	}

	public int hashCode() {
		return m_pins.hashCode();
	}

	/** Each pin as " position #left #right", as a chart text file holds it. */
	public String toString() {
		String s = "";
		for (int i = 0; i < m_pins.size(); i++) {
			Pin p = (Pin) m_pins.elementAt(i);
			// Example: " 0.5 #ff0000 #0000ff"; the mask drops alpha.
			s += " " + p.m_dPos + String.format(" #%06x #%06x", p.m_left.getRGB() & 0xffffff, p.m_right.getRGB() & 0xffffff);
		}
		return s;
	}
}
