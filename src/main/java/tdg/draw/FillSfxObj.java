/*
 * Builds rectangle, oval, polygon and shaded-polygon fills on one rectangular effect that a
 * subclass paints in fillSfxRect. Each fill turns its arguments into a Shape, and fillClipped
 * paints the shape's bounding rectangle through a copy of the Graphics clipped to that shape.
 */
package tdg.draw;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

/**
 * A special-effect fill: the subclass paints a whole rectangle (fillSfxRect), and ovals and
 * polygons are filled by painting their bounding rectangle clipped to the shape.
 */
public abstract class FillSfxObj extends FillObj {

	public abstract void fillSfxRect(Graphics g, Component c, int x, int y, int width, int height);

	public void fillRect(Graphics g, Component c, int x, int y, int width, int height) {
		fillClipped(g, c, new Rectangle(x, y, width, height));
	}

	public void fillOval(Graphics g, Component c, int x, int y, int width, int height) {
		fillClipped(g, c, new Ellipse2D.Double(x, y, width, height));
	}

	public void fillPolygon(Graphics g, Component c, int[] xpoints, int[] ypoints, int npoints) {
		fillClipped(g, c, new Polygon(xpoints, ypoints, npoints));
	}

	public void fillShadedPolygon(Graphics g, Component c, int[] x, int[] y, int n, int nShadeLines) {
		// nShadeLines is not used, so a shaded polygon fills like a plain one.
		fillPolygon(g, c, x, y, n);
	}

	private void fillClipped(Graphics g, Component c, Shape shape) {
		Rectangle r = shape.getBounds();
		// A shape with empty bounds, such as a polygon along one line, paints nothing.
		if (r.width <= 0 || r.height <= 0)
			return;
		// Clipping a copy keeps the caller's Graphics clip unchanged; dispose runs in finally even
		// when fillSfxRect throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			// Graphics2D.clip intersects with any clip already set, so the fill also stays within
			// it.
			g2.clip(shape);
			fillSfxRect(g2, c, r.x, r.y, r.width, r.height);
		} finally {
			g2.dispose();
		}
	}
}
