/*
 * Holds a rectangle in virtual coordinates as a drawable, hit-testable object. Every constructor
 * stores a copy of the given rectangle in m_rect, and getBounds and setBounds exchange copies, so
 * callers never share it. Painting and hit testing map m_rect through vc.virtToDest first.
 */
package tdg.draw;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.VC;

/**
 * A rectangle (virtual coordinates, lower-left origin).
 */
public class DetRect extends DetObj {
	protected Rectangle m_rect;

	public DetRect(Detectiv det, IdentObj id, Rectangle r, BlackBoxIF bb, Rectangle rClip) {
		super(det, id, bb, rClip);
		m_rect = new Rectangle(r);
	}

	public DetRect(Detectiv det, IdentObj id, int x, int y, int w, int h, BlackBoxIF bb) {
		// No clip rectangle is passed here.
		this(det, id, new Rectangle(x, y, w, h), bb, null);
	}

	/** bMovable, bResizable: edit permissions, not used in drawing */
	public DetRect(Detectiv det, IdentObj id, int x, int y, int w, int h, BlackBoxObj bb, boolean bMovable, boolean bResizable) {
		this(det, id, new Rectangle(x, y, w, h), bb, null);
	}

	public DetRect(Detectiv det, IdentObj id, int x, int y, int w, int h, BlackBoxObj bb, Rectangle rClip,
			boolean bMovable, boolean bResizable, boolean bLooseBounds) {
		this(det, id, new Rectangle(x, y, w, h), bb, rClip);
	}

	public Rectangle getBounds() { return new Rectangle(m_rect); }
	public void setBounds(Rectangle r) { m_rect = new Rectangle(r); }
	public Polygon getShape(VC vc) { return rectPolygon(m_rect); }

	protected void paintShape(Graphics2D g, VC vc) {
		m_bb.paint(g, vc.virtToDest(m_rect));
	}

	protected boolean containsShape(VC vc, int x, int y) {
		return inRect(vc.virtToDest(m_rect), x, y);
	}
}
