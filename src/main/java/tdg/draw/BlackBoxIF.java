package tdg.draw;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.VC;

/**
 * How a drawn object paints its shapes in its look (colours, transparency). All coordinates are
 * pixels.
 */
public interface BlackBoxIF {
	/** a line in the border colour */
	void paint(Graphics g, Point pt1, Point pt2);
	/** fill, then border */
	void paint(Graphics g, Polygon polygon);
	/**
	 * In BlackBoxObj, this is the four-argument form with both flags false.
	 */
	void paint(Graphics g, Rectangle rect);
	/** cornered: an oval instead of a rectangle; fillEllipse: border only */
	void paint(Graphics g, Rectangle rect, boolean cornered, boolean fillEllipse);
	/** text in the fill colour, laid out by the style inside rect */
	void paint(Graphics g, String text, Rectangle rect, TextStyleObj ts, VC vc);
}
