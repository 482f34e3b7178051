package tdg.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.VC;

/**
 * The look of one drawn object (colours, transparency) and how it paints its shapes. All
 * coordinates are pixels.
 */
public interface BlackBoxIF {
	Color getBorderColor();
	Color getFillColor();
	int getFillType();
	boolean getTransparentBorderColor();
	boolean getTransparentFillColor();
	void setBorderColor(Color color);
	void setFillColor(Color color);
	void setTransparentBorderColor(boolean b);
	void setTransparentFillColor(boolean b);

	/** a line in the border colour */
	void paint(Graphics g, Point pt1, Point pt2);
	/** fill, then border */
	void paint(Graphics g, Polygon polygon);
	void paint(Graphics g, Rectangle rect);
	/** cornered: an oval instead of a rectangle; fillEllipse: border only */
	void paint(Graphics g, Rectangle rect, boolean cornered, boolean fillEllipse);
	/** text in the fill colour, laid out by the style inside rect */
	void paint(Graphics g, String text, Rectangle rect, TextStyleObj ts, VC vc);

	void releaseReferences();
}
