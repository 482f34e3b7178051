package tdg.draw;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.VC;

/**
 * One drawn object of a chart: its identity, its look (BlackBoxIF), its place in virtual
 * coordinates and an optional clip rectangle (also virtual). Building one registers it with the
 * Detectiv, which paints the objects in order and finds them under a point.
 */
public abstract class DetObj {
	protected IdentObj m_id;
	protected BlackBoxIF m_bb;
	protected Rectangle m_rClip;		// virtual; null: not clipped

	protected DetObj(Detectiv det, IdentObj id, BlackBoxIF bb, Rectangle rClip) {
		m_id = id;
		m_bb = bb;
		// A copy, so the caller can change its rectangle later without moving the clip.
		m_rClip = (rClip != null) ? new Rectangle(rClip) : null;
		// Registers before any subclass constructor body runs, so subclass fields are still unset
		// at this point.
		det.addDetNode(this);
	}

	public IdentObj getIdentIDRef() { return m_id; }
	public IdentObj getIdentID() { return new IdentObj(m_id); }
	public int getObjectID() { return m_id.getObjectID(); }
	public int getSeriesID() { return m_id.getSeriesID(); }
	public int getGroupID() { return m_id.getGroupID(); }
	public BlackBoxIF getBlackBox() { return m_bb; }

	/** bounds in virtual coordinates (a copy) */
	public abstract Rectangle getBounds();

	/** moves the object to the bounds (virtual coordinates) */
	public abstract void setBounds(Rectangle r);

	/** the outline in virtual coordinates; the VC converts pixel extents such as line width */
	public abstract Polygon getShape(VC vc);

	/** paints the shape in pixels with its black box; the Graphics is already clipped */
	protected abstract void paintShape(Graphics2D g, VC vc);

	/** true when the pixel point lies on the shape */
	protected abstract boolean containsShape(VC vc, int x, int y);

	/** line width in pixels for lines and borders */
	protected int getLineWidth() {
		return (m_bb instanceof BlackBoxObj) ? ((BlackBoxObj) m_bb).getLineWidth() : 1;
	}

	void paint(Graphics g, VC vc) {
		// A copy of the Graphics, so the clip and stroke set here do not reach the caller; it is
		// disposed in finally.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			if (m_rClip != null) {
				Rectangle r = vc.virtToDest(m_rClip);
				// One pixel more each way, so the right and bottom border, drawn one pixel past
				// the width, is not clipped.
				g2.clipRect(r.x, r.y, r.width + 1, r.height + 1);
			}
			int w = getLineWidth();
			// A width of 1 or less keeps the default one-pixel stroke.
			if (w > 1)
				g2.setStroke(new BasicStroke(w));
			paintShape(g2, vc);
		} finally {
			g2.dispose();
		}
	}

	boolean contains(VC vc, int x, int y) {
		if (m_rClip != null) {
			Rectangle r = vc.virtToDest(m_rClip);
			// Includes the far edge, matching the extra pixel the clip allows when painting.
			if (x < r.x || y < r.y || x > r.x + r.width || y > r.y + r.height)
				return false;
		}
		return containsShape(vc, x, y);
	}

	static Polygon rectPolygon(Rectangle r) {
		Polygon p = new Polygon();
		p.addPoint(r.x, r.y);
		p.addPoint(r.x + r.width, r.y);
		p.addPoint(r.x + r.width, r.y + r.height);
		p.addPoint(r.x, r.y + r.height);
		return p;
	}

	/** pixel rectangle (with its far edge, as borders are drawn) contains the point */
	static boolean inRect(Rectangle r, int x, int y) {
		return x >= r.x && y >= r.y && x <= r.x + r.width && y <= r.y + r.height;
	}
}
