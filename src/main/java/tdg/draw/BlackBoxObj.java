package tdg.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

import tdg.Perspective;
import tdg.VC;

/**
 * The look of one object read from the Perspective's attribute table: fill and border colours,
 * their transparency, line width and fill (plain colour, or a gradient drawn through
 * FillGradientObj).
 */
public class BlackBoxObj implements BlackBoxIF, Serializable {
	private Perspective m_Perspective;
	private Color m_fillColor;
	private Color m_borderColor;
	private boolean m_bTransparentFillColor;
	private boolean m_bTransparentBorderColor;
	private int m_nLineWidth;
	private FillObj m_fill;		// null: plain colour fill

	public BlackBoxObj(Perspective p, IdentObj id) {
		m_Perspective = p;
		m_fillColor = p.getFillColor(id);
		m_borderColor = p.getBorderColor(id);
		// A null colour counts as transparent, so paint never sets a null colour.
		m_bTransparentFillColor = p.getTransparentFillColor(id) || m_fillColor == null;
		m_bTransparentBorderColor = p.getTransparentBorderColor(id) || m_borderColor == null;
		m_nLineWidth = p.getLineWidth(id);
		// A gradient, when present, is used in place of the plain fill colour.
		m_fill = p.getFillGradient(id);
	}

	public Color getFillColor() { return m_fillColor; }
	public int getLineWidth() { return m_nLineWidth; }

	/** A colour set here is opaque and replaces any gradient. */
	public void setFillColor(Color color) {
		m_fillColor = color;
		m_bTransparentFillColor = false;
		m_fill = null;
	}

	public void setBorderColor(Color color) {
		m_borderColor = color;
		m_bTransparentBorderColor = false;
	}

	public void setTransparentFillColor(boolean b) {
		// Clearing transparency cannot make a null colour visible.
		m_bTransparentFillColor = b || m_fillColor == null;
	}

	public void setTransparentBorderColor(boolean b) {
		m_bTransparentBorderColor = b || m_borderColor == null;
	}

	public void paint(Graphics g, Point pt1, Point pt2) {
		if (!m_bTransparentBorderColor) {
			g.setColor(m_borderColor);
			g.drawLine(pt1.x, pt1.y, pt2.x, pt2.y);
		}
	}

	public void paint(Graphics g, Polygon polygon) {
		paint(g, polygon, 1.0);
	}

	/**
	 * A polygon whose plain fill colour is darkened by the shade factor (1.0 = as is).
	 */
	public void paint(Graphics g, Polygon polygon, double shade) {
		if (!m_bTransparentFillColor) {
			// The shade factor only darkens plain fills; a gradient is drawn as is.
			if (m_fill != null) {
				m_fill.fillPolygon(g, m_Perspective, polygon);
			} else {
				g.setColor(shade(m_fillColor, shade));
				g.fillPolygon(polygon);
			}
		}
		// The border is drawn after the fill, so the fill never covers the outline.
		if (!m_bTransparentBorderColor) {
			g.setColor(m_borderColor);
			g.drawPolygon(polygon);
		}
	}

	public void paint(Graphics g, Rectangle rect) {
		paint(g, rect, false, false);
	}

	public void paint(Graphics g, Rectangle rect, boolean cornered, boolean fillEllipse) {
		// fillEllipse skips the fill whatever the colour.
		if (!m_bTransparentFillColor && !fillEllipse) {
			if (m_fill != null) {
				if (cornered)
					m_fill.fillOval(g, m_Perspective, rect);
				else
					m_fill.fillRect(g, m_Perspective, rect);
			} else {
				g.setColor(m_fillColor);
				if (cornered)
					g.fillOval(rect.x, rect.y, rect.width, rect.height);
				else
					g.fillRect(rect.x, rect.y, rect.width, rect.height);
			}
		}
		if (!m_bTransparentBorderColor) {
			g.setColor(m_borderColor);
			if (cornered)
				g.drawOval(rect.x, rect.y, rect.width, rect.height);
			else
				g.drawRect(rect.x, rect.y, rect.width, rect.height);
		}
	}

	/**
	 * Text is drawn in the fill colour; nothing is drawn when the fill is transparent.
	 */
	public void paint(Graphics g, String text, Rectangle rect, TextStyleObj ts, VC vc) {
		if (!m_bTransparentFillColor) {
			// The border colour is never used for text.
			g.setColor(m_fillColor);
			ts.draw(g, m_Perspective, text, rect, null, null, vc);
		}
	}

	static Color shade(Color c, double shade) {
		// 1.0 returns the same Color object with no allocation.
		if (shade == 1.0)
			return c;
		// Clamped to 0..1, so shade can darken but never brighten. Example: (200, 100, 50) at 0.5
		// gives (100, 50, 25), and alpha is kept.
		shade = Math.max(0.0, Math.min(1.0, shade));
		return new Color((int) (c.getRed() * shade), (int) (c.getGreen() * shade), (int) (c.getBlue() * shade), c.getAlpha());
	}
}
