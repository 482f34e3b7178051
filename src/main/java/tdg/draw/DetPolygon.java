/*
 * Holds an arbitrary polygon in virtual coordinates, with an optional shade factor for its fill.
 * paintShape and containsShape map it through vc.virtToDest first.
 */
package tdg.draw;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.VC;

/**
 * A polygon (virtual coordinates), its plain fill darkened by a shade factor (1.0 = as is).
 */
public class DetPolygon extends DetObj {
	protected Polygon m_polygon;
	protected double m_dShade = 1.0;

	public DetPolygon(Detectiv det, IdentObj id, Polygon p, BlackBoxIF bb, double dShade) {
		// The cast selects the clip-rectangle constructor, so there is no clip rectangle; the
		// shade is set afterwards because that constructor leaves it at 1.0.
		this(det, id, p, bb, (Rectangle) null);
		m_dShade = dShade;
	}

	public DetPolygon(Detectiv det, IdentObj id, Polygon p, BlackBoxIF bb, Rectangle rClip) {
		super(det, id, bb, rClip);
		m_polygon = new Polygon(p.xpoints, p.ypoints, p.npoints);
	}

	/** bMovable: edit permission, not used in drawing */
	public DetPolygon(Detectiv det, IdentObj id, Polygon p, BlackBoxIF bb, double dShade, boolean bMovable) {
		this(det, id, p, bb, dShade);
	}

	public Rectangle getBounds() { return m_polygon.getBounds(); }

	public void setBounds(Rectangle r) {
		Rectangle b = m_polygon.getBounds();
		// Only moves the polygon so that its bounds start at r's corner; r's width and height are
		// ignored, e.g. bounds at (10,20) and r at (15,20) shift every point by (5,0).
		m_polygon.translate(r.x - b.x, r.y - b.y);
	}

	public Polygon getShape(VC vc) {
		return new Polygon(m_polygon.xpoints, m_polygon.ypoints, m_polygon.npoints);
	}

	protected void paintShape(Graphics2D g, VC vc) {
		Polygon p = vc.virtToDest(m_polygon);
		// Only a BlackBoxObj receives m_dShade; any other BlackBoxIF paints the polygon unshaded.
		if (m_bb instanceof BlackBoxObj)
			((BlackBoxObj) m_bb).paint(g, p, m_dShade);
		else
			m_bb.paint(g, p);
	}

	protected boolean containsShape(VC vc, int x, int y) {
		Polygon p = vc.virtToDest(m_polygon);
		Rectangle b = p.getBounds();
		// A polygon whose points lie on one horizontal or vertical line has no interior, so
		// contains is false everywhere; for such a zero-width or zero-height polygon the pixel is
		// instead tested against its bounds with inRect.
		return p.contains(x, y) || (b.width == 0 || b.height == 0) && inRect(b, x, y);
	}
}
