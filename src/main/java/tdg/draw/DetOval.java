/*
 * Represents an oval fitted inside the inherited rectangle m_rect. It keeps DetRect's storage and
 * bounds and overrides only the outline, the painting and the hit test. getShape works on m_rect
 * in virtual coordinates, while paintShape and containsShape first map it through vc.virtToDest.
 */
package tdg.draw;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

import tdg.VC;

/**
 * An oval inside a rectangle (virtual coordinates, lower-left origin).
 */
public class DetOval extends DetRect {
	static final int OUTLINE_POINTS = 24;

	public DetOval(Detectiv det, IdentObj id, Rectangle r, BlackBoxIF bb, Rectangle rClip) {
		super(det, id, r, bb, rClip);
	}

	/** the three flags are edit permissions, not used in drawing */
	public DetOval(Detectiv det, IdentObj id, int x, int y, int w, int h, BlackBoxObj bb, Rectangle rClip,
			boolean bMovable, boolean bResizable, boolean bDeletable) {
		super(det, id, new Rectangle(x, y, w, h), bb, rClip);
	}

	public Polygon getShape(VC vc) {
		Polygon p = new Polygon();
		double cx = m_rect.x + m_rect.width / 2.0;
		double cy = m_rect.y + m_rect.height / 2.0;
		for (int i = 0; i < OUTLINE_POINTS; i++) {
			double a = 2 * Math.PI * i / OUTLINE_POINTS;
			// The oval is traced by 24 points starting at the right end; for a 100 by 50 rectangle
			// at (0,0) the centre is (50,25), point 0 is (100,25) and point 6 is (50,50).
			p.addPoint((int) Math.round(cx + Math.cos(a) * m_rect.width / 2.0),
					(int) Math.round(cy + Math.sin(a) * m_rect.height / 2.0));
		}
		return p;
	}

	protected void paintShape(Graphics2D g, VC vc) {
		m_bb.paint(g, vc.virtToDest(m_rect), true, false);
	}

	protected boolean containsShape(VC vc, int x, int y) {
		Rectangle r = vc.virtToDest(m_rect);
		// One pixel is added to width and height, so pixels on the right and bottom edge of r
		// count as inside.
		return new Ellipse2D.Double(r.x, r.y, r.width + 1, r.height + 1).contains(x, y);
	}
}
