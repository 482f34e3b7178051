package tdg.draw;

import java.awt.Color;
import java.io.Serializable;

/**
 * A colour that can be handed in and filled out.
 */
public class ColorObj implements Serializable {
	/**
	 * Black until set; ColorPinStripeObj.getColorAt fills one out as its result.
	 */
	private Color m_color = Color.black;

	public ColorObj() { }

	public ColorObj(Color color) {
		m_color = color;
	}

	public Color getColor() {
		return m_color;
	}

	public void setColor(Color color) {
		m_color = color;
	}
}
