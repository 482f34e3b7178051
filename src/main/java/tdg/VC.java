package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Virtual coordinates: the chart code works in a space centred on 0 with y up, spanning
 * -VIRT_HALF..VIRT_HALF on both axes, mapped (non-uniformly) onto the component's pixel
 * rectangle. A virtual Rectangle has (x, y) at its lower-left corner and extends up; a
 * destination Rectangle is the usual top-left one with y down.
 */
public class VC implements Serializable {
	/**
	 * Odd span, so 0 is the exact centre: -16383..16383 is 32767 units.
	 */
	public static final int VIRT_HALF = 16383;
	public static final int VIRT_SIZE = 2 * VIRT_HALF + 1;	// 32767

	private Rectangle m_rDest = new Rectangle(0, 0, 640, 480);

	/**
	 * Sets the pixel rectangle the virtual space is mapped onto (the component's size).
	 */
	public void setDestCoords(Rectangle r) {
		// Extents are at least 1 pixel, so the destination-to-virtual divisions never divide by
		// zero.
		m_rDest = new Rectangle(r.x, r.y, Math.max(1, r.width), Math.max(1, r.height));
	}

	public Rectangle getDestCoords() {
		// A copy, so callers cannot move the mapping by changing it.
		return new Rectangle(m_rDest);
	}

	public Dimension getVirtDimension() {
		return new Dimension(VIRT_SIZE, VIRT_SIZE);
	}

	// ---- virtual to destination

	public int virtToDestX(int x) {
		// For 640 pixels: -16383 -> 0, 0 -> 320, 16383 -> 640.
		return m_rDest.x + (int) Math.round((x + (double) VIRT_HALF) * m_rDest.width / VIRT_SIZE);
	}

	public int virtToDestY(int y) {
		// Flips y: virtual 16383 is the top row and -16383 the bottom (480 for 480 pixels).
		return m_rDest.y + (int) Math.round((VIRT_HALF - (double) y) * m_rDest.height / VIRT_SIZE);
	}

	public double virtToDestWidth(double w) {
		return w * m_rDest.width / VIRT_SIZE;
	}

	public int virtToDestHeight(double h) {
		return (int) Math.round(h * m_rDest.height / VIRT_SIZE);
	}

	public Point virtToDest(Point p) {
		return new Point(virtToDestX(p.x), virtToDestY(p.y));
	}

	/**
	 * A virtual rectangle (lower-left origin, extending up) to the pixel rectangle it covers.
	 * Negative extents are normalised.
	 */
	public Rectangle virtToDest(Rectangle r) {
		int x1 = virtToDestX(r.x);
		int x2 = virtToDestX(r.x + r.width);
		int y1 = virtToDestY(r.y);
		int y2 = virtToDestY(r.y + r.height);
		return new Rectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public Polygon virtToDest(Polygon p) {
		Polygon pDest = new Polygon();
		for (int i = 0; i < p.npoints; i++)
			pDest.addPoint(virtToDestX(p.xpoints[i]), virtToDestY(p.ypoints[i]));
		return pDest;
	}

	// ---- destination to virtual

	public int destToVirtX(int x) {
		// Not an exact inverse. For 640 pixels, pixel 320 gives round(16383.5) - 16383 = 1, not 0.
		return (int) Math.round((x - m_rDest.x) * (double) VIRT_SIZE / m_rDest.width) - VIRT_HALF;
	}

	public int destToVirtY(int y) {
		return VIRT_HALF - (int) Math.round((y - m_rDest.y) * (double) VIRT_SIZE / m_rDest.height);
	}

	public int destToVirtWidth(int w) {
		return (int) Math.round(w * (double) VIRT_SIZE / m_rDest.width);
	}

	public int destToVirtHeight(int h) {
		return (int) Math.round(h * (double) VIRT_SIZE / m_rDest.height);
	}

	/**
	 * A pixel rectangle (top-left origin) to the virtual rectangle (lower-left origin) it covers.
	 */
	public Rectangle destToVirt(Rectangle r) {
		int x1 = destToVirtX(r.x);
		int x2 = destToVirtX(r.x + r.width);
		// The pixel bottom edge gives the lower virtual y, which is the virtual rectangle's
		// origin.
		int yBottom = destToVirtY(r.y + r.height);
		int yTop = destToVirtY(r.y);
		return new Rectangle(x1, yBottom, x2 - x1, yTop - yBottom);
	}
}
