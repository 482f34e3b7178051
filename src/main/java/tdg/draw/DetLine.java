/*
 * Holds a line segment in virtual coordinates; painting converts both end points to pixels for the
 * black box, and hit testing measures the pixel distance to the segment, accepting points within
 * half the line width plus the tolerance.
 */
package tdg.draw;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

import tdg.VC;

/**
 * A line between two points (virtual coordinates), with its own width in pixels (0: the black
 * box's).
 */
public class DetLine extends DetObj {
	static final int HIT_TOLERANCE = 2;		// pixels beyond the half width

	protected Point m_ptBegin;
	protected Point m_ptEnd;
	protected int m_nWidth;

	public DetLine(Detectiv det, IdentObj id, int x1, int y1, int x2, int y2, BlackBoxObj bb, Rectangle rClip, int nWidth) {
		super(det, id, bb, rClip);
		m_ptBegin = new Point(x1, y1);
		m_ptEnd = new Point(x2, y2);
		// Zero or less falls back to the black box's width through getLineWidth.
		m_nWidth = nWidth;
	}

	/** bMovable, bDeletable: edit permissions, not used in drawing */
	public DetLine(Detectiv det, IdentObj id, int x1, int y1, int x2, int y2, BlackBoxObj bb, Rectangle rClip,
			boolean bMovable, boolean bDeletable) {
		this(det, id, x1, y1, x2, y2, bb, rClip, 0);
	}

	public Point getBeginPoint() { return new Point(m_ptBegin); }
	public Point getEndPoint() { return new Point(m_ptEnd); }
	public void setBeginPoint(Point p) { m_ptBegin = new Point(p); }
	public void setEndPoint(Point p) { m_ptEnd = new Point(p); }

	protected int getLineWidth() {
		return (m_nWidth > 0) ? m_nWidth : super.getLineWidth();
	}

	public Rectangle getBounds() {
		// Starts as an empty rectangle at the begin point and grows to the end point: (10,20) to
		// (4,30) gives x 4, y 20, width 6, height 10.
		Rectangle r = new Rectangle(m_ptBegin);
		r.add(m_ptEnd);
		return r;
	}

	public void setBounds(Rectangle r) {
		Rectangle b = getBounds();
		// Only the corner of r matters: both points shift by the same offset, so the length and
		// direction stay.
		m_ptBegin.translate(r.x - b.x, r.y - b.y);
		m_ptEnd.translate(r.x - b.x, r.y - b.y);
	}

	/**
	 * The band around the line as wide as the line plus the hit tolerance on each side.
	 */
	public Polygon getShape(VC vc) {
		// Pixels from the centre line to each band edge, with at least a one-pixel line: width 3
		// gives 1.5 + 2 = 3.5.
		double half = Math.max(1, getLineWidth()) / 2.0 + HIT_TOLERANCE;
		// Virtual units per pixel differ on x and y, so each axis is scaled on its own.
		double hx = vc.destToVirtWidth(1) * half;
		double hy = vc.destToVirtHeight(1) * half;
		double dx = m_ptEnd.x - m_ptBegin.x;
		double dy = m_ptEnd.y - m_ptBegin.y;
		double len = Math.sqrt(dx * dx + dy * dy);
		// Unit normal to the line; a zero-length line gets (0, 1), a vertical band.
		double nx = (len > 0) ? -dy / len : 0;
		double ny = (len > 0) ? dx / len : 1;
		int ox = (int) Math.round(nx * hx);
		int oy = (int) Math.round(ny * hy);
		Polygon p = new Polygon();
		p.addPoint(m_ptBegin.x + ox, m_ptBegin.y + oy);
		p.addPoint(m_ptEnd.x + ox, m_ptEnd.y + oy);
		p.addPoint(m_ptEnd.x - ox, m_ptEnd.y - oy);
		p.addPoint(m_ptBegin.x - ox, m_ptBegin.y - oy);
		return p;
	}

	protected void paintShape(Graphics2D g, VC vc) {
		m_bb.paint(g, vc.virtToDest(m_ptBegin), vc.virtToDest(m_ptEnd));
	}

	protected boolean containsShape(VC vc, int x, int y) {
		Point p1 = vc.virtToDest(m_ptBegin);
		Point p2 = vc.virtToDest(m_ptEnd);
		double d = Line2D.ptSegDist(p1.x, p1.y, p2.x, p2.y, x, y);
		return d <= Math.max(1, getLineWidth()) / 2.0 + HIT_TOLERANCE;
	}
}
