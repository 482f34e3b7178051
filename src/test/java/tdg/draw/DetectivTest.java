/*
 * Checks the Detectiv object list and its drawing objects on a 200x200 image. Each DetObj
 * constructor given det adds itself to det's list. paint draws that list through a VC mapping the
 * virtual space from -16383 to 16383 onto the image, and findDetObj hit-tests at pixel positions.
 * LookPerspective replaces the attribute lookups with a table of fill colours by object id, black
 * borders of width 1, and a gradient for object id 3 only. Other tests cover text styles and
 * autofit, gradient fills, an image rotation filter and SimpleBlackBoxObj.
 */
package tdg.draw;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.FontCache;
import tdg.Perspective;
import tdg.VC;

class DetectivTest {
	/** a Perspective whose attribute table gives each object id a fill colour */
	static class LookPerspective extends Perspective {
		/**
		 * Keys are Integer object ids. An id with no entry gives a null fill colour.
		 */
		Hashtable fills = new Hashtable();
		FillGradientObj gradient;
		public Color getFillColor(IdentObj id) { return (Color) fills.get(Integer.valueOf(id.getObjectID())); }
		public Color getBorderColor(IdentObj id) { return Color.black; }
		/**
		 * Every border counts as transparent, which the SimpleBlackBoxObj test relies on.
		 */
		public boolean getTransparentBorderColor(IdentObj id) { return true; }
		public int getLineWidth(IdentObj id) { return 1; }
		public FillGradientObj getFillGradient(IdentObj id) { return id.getObjectID() == 3 ? gradient : null; }
	}

	LookPerspective p = new LookPerspective();
	Detectiv det = new Detectiv();
	VC vc = new VC();
	BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);

	DetectivTest() {
		// Maps the virtual space onto the whole 200x200 image.
		vc.setDestCoords(new Rectangle(0, 0, 200, 200));
		p.fills.put(Integer.valueOf(1), Color.red);
		p.fills.put(Integer.valueOf(2), Color.blue);
		// Object id 5 fills white, so label text shows as white on the black background that ink()
		// scans for.
		p.fills.put(Integer.valueOf(5), Color.white);
	}

	/**
	 * The black box reads its colours from p through an ident holding only the given object id.
	 */
	BlackBoxObj bb(int obj) { return new BlackBoxObj(p, new IdentObj(obj)); }

	/**
	 * Masks off alpha so pixels compare as plain 0xRRGGBB values. An unpainted pixel of this
	 * TYPE_INT_RGB image reads 0.
	 */
	int rgb(int x, int y) { return img.getRGB(x, y) & 0xffffff; }

	void paint() {
		Graphics g = img.getGraphics();
		det.paint(g, vc);
		g.dispose();
	}

	@Test
	void paintsInOrderAndFindsTopmost() {
		// left half of the space, lower-left origin: pixels x 0..100, y 0..200
		DetRect rect = new DetRect(det, new IdentObj(1, 0, 0), -16383, -16383, 16383, 32766, bb(1));
		// In pixels its corners are about (51,100), (149,100) and (149,51). So (95,90) lies in
		// both shapes, (140,80) only in the triangle, and (140,150) in neither.
		Polygon tri = new Polygon(new int[] { -8000, 8000, 8000 }, new int[] { 0, 0, 8000 }, 3);
		DetPolygon poly = new DetPolygon(det, new IdentObj(2, 1, 0), tri, bb(2), 1.0);
		paint();
		assertEquals(0xff0000, rgb(20, 100));
		assertEquals(0x0000ff, rgb(95, 90));		// polygon drawn over the rectangle
		assertEquals(0x0000ff, rgb(140, 80));
		assertEquals(0, rgb(140, 150));
		assertEquals(2, det.getDetList().size());

		// findDetObj returns the topmost hit, the object added last. After removeDetNode the
		// rectangle underneath is found again at the same point.
		assertSame(poly, det.findDetObj(95, 90, vc));
		assertSame(rect, det.findDetObj(20, 100, vc));
		assertNull(det.findDetObj(140, 150, vc));
		det.removeDetNode(poly);
		assertSame(rect, det.findDetObj(95, 90, vc));
	}

	@Test
	void clipsToClipRectangle() {
		Rectangle whole = new Rectangle(-16383, -16383, 32766, 32766);
		Rectangle upperRight = new Rectangle(0, 0, 16383, 16383);
		// The clip from virtual (0,0) to (16383,16383), with y pointing up, is the upper-right
		// quarter: pixels 100..200 across and 0..100 down. Both drawing and hit-testing stop at
		// it.
		DetRect r = new DetRect(det, new IdentObj(1), whole, bb(1), upperRight);
		paint();
		assertEquals(0xff0000, rgb(150, 50));
		assertEquals(0, rgb(50, 50));
		assertEquals(0, rgb(150, 150));
		assertSame(r, det.findDetObj(150, 50, vc));
		assertNull(det.findDetObj(50, 150, vc));
	}

	@Test
	void findsLinesNearTheirPath() {
		// A horizontal line along virtual y 0, which is pixel row 100. A point one pixel off still
		// hits it, but a point ten pixels off does not.
		DetLine line = new DetLine(det, new IdentObj(2), -16383, 0, 16383, 0, bb(2), null, 1);
		assertSame(line, det.findDetObj(60, 101, vc));
		assertNull(det.findDetObj(60, 110, vc));
		// getShape gives virtual coordinates, and once converted to pixels it contains the same
		// nearby point.
		assertTrue(vc.virtToDest(line.getShape(vc)).contains(60, 101));
	}

	@Test
	void labelDrawsTextInFillColourAndRotates() {
		FontCache fc = new FontCache();
		// The two styles differ in one constructor argument. The second label's ink comes out
		// taller than wide, as upInk checks.
		TextStyleObj flat = new TextStyleObj(fc, "SansSerif", 0, true, 20, 0, 0, 1, 1, false, false, false);
		TextStyleObj up = new TextStyleObj(fc, "SansSerif", 0, true, 20, 0, 1, 1, 1, false, false, false);
		Rectangle left = new Rectangle(-16383, -16383, 16383, 32766);
		Rectangle right = new Rectangle(0, -16383, 16383, 32766);
		DetLabel label = new DetLabel(det, new IdentObj(5), "MMMMM", left, flat, bb(5), false);
		new DetLabel(det, new IdentObj(5), "MMMMM", right, up, bb(5), false);
		paint();
		// Ink is found as white pixels: the left label's in columns 0..99 and the second one's in
		// 100..199.
		Rectangle flatInk = ink(0, 100), upInk = ink(100, 200);
		assertTrue(flatInk.width > 2 * flatInk.height, flatInk.toString());
		assertTrue(upInk.height > 2 * upInk.width, upInk.toString());
		// centred in their rectangles
		assertTrue(Math.abs(flatInk.getCenterX() - 50) < 5 && Math.abs(flatInk.getCenterY() - 100) < 8);
		assertTrue(Math.abs(upInk.getCenterX() - 150) < 8 && Math.abs(upInk.getCenterY() - 100) < 5);
		assertEquals("MMMMM", label.getLabelString().toString());
		assertSame(label, det.findDetObj(50, 100, vc));
	}

	Rectangle ink(int x0, int x1) {
		// Returns the bounding box of all pure-white pixels in the column range, and asserts there
		// is at least one.
		Rectangle r = null;
		for (int y = 0; y < 200; y++)
			for (int x = x0; x < x1; x++)
				if (rgb(x, y) == 0xffffff) {
					if (r == null) r = new Rectangle(x, y, 1, 1); else r.add(new Rectangle(x, y, 1, 1));
				}
		assertNotNull(r);
		return r;
	}

	@Test
	void autofitShrinksLongTextAndWraps() {
		// After each formatAndAutofit call, the test reads the resulting size from getFontSizeVC.
		TextStyleObj ts = new TextStyleObj(new FontCache(), "SansSerif", 0, false, 0, 0, 0, 0, 0, false, false, false);
		Vector v = new Vector();
		v.addElement("short");
		Dimension d = new Dimension(8000, 3000);
		// d is read back after the call and checked against 8000x3000, so a fresh one is made
		// before the second call.
		ts.formatAndAutofit(null, p, true, 100, 1000, 500, v, d, vc);
		int shortSize = ts.getFontSizeVC();
		// Adding a longer string to the same vector must give a smaller size for the same box.
		v.addElement("a much much longer label text");
		d = new Dimension(8000, 3000);
		ts.formatAndAutofit(null, p, true, 100, 1000, 500, v, d, vc);
		assertTrue(ts.getFontSizeVC() < shortSize);
		assertTrue(d.width <= 8000 && d.height <= 3000);

		// With this style the same four words in a 40-wide box must take at least three times the
		// height they take in a 1000-wide one.
		TextStyleObj wrap = new TextStyleObj(null, "SansSerif", 0, true, 12, 0, 0, 0, 0, false, false, true);
		Dimension one = wrap.preDraw(null, "word word word word", new Rectangle(0, 0, 1000, 100), vc, null);
		Dimension lines = wrap.preDraw(null, "word word word word", new Rectangle(0, 0, 40, 100), vc, null);
		assertTrue(lines.height >= 3 * one.height);
	}

	@Test
	void gradientFillRunsThroughFillGradientObj() {
		p.fills.put(Integer.valueOf(3), Color.green);
		// LookPerspective hands the gradient only to object id 3. Its pins at 0 and 1 run from red
		// to blue in direction RIGHT.
		p.gradient = new FillGradientObj(FillGradientObj.RIGHT);
		p.gradient.insertPin(0.0, new ColorObj(Color.red), new ColorObj(Color.red));
		p.gradient.insertPin(1.0, new ColorObj(Color.blue), new ColorObj(Color.blue));
		new DetOval(det, new IdentObj(3), new Rectangle(-16383, -16383, 32766, 32766), bb(3), null);
		paint();
		// The colour is sampled near the left and right ends of the oval's middle row: mostly red
		// on the left, mostly blue on the right.
		Color l = new Color(rgb(10, 100)), r = new Color(rgb(190, 100));
		assertTrue(l.getRed() > 200 && l.getBlue() < 50, l.toString());
		assertTrue(r.getBlue() > 200 && r.getRed() < 50, r.toString());
		assertEquals(0, rgb(3, 3));		// outside the oval
	}

	@Test
	void diagonalGradientOfAnEmptyAreaDrawsNothing() {
		Graphics g = img.getGraphics();
		// For every direction from DOWN_LEFT to UP_RIGHT, a zero width or zero height must leave
		// (10,10) unpainted.
		for (int dir = FillGradientObj.DOWN_LEFT; dir <= FillGradientObj.UP_RIGHT; dir++) {
			new FillGradientObj(dir).fillSfxRect(g, null, 10, 10, 0, 50);
			new FillGradientObj(dir).fillSfxRect(g, null, 10, 10, 50, 0);
		}
		g.dispose();
		assertEquals(0, rgb(10, 10));
	}

	/** a quarter turn clockwise of an image handed over in one block: (x, y) goes to (height-1-y, x) */
	@Test
	void rotateFilterTurnsAWholeImageClockwise() throws Exception {
		int[] src = { 1, 2, 3, 4, 5, 6 };	// 3 wide, 2 high
		for (int i = 0; i < src.length; i++)
			src[i] |= 0xff000000;
		java.awt.Image turned = java.awt.Toolkit.getDefaultToolkit().createImage(new java.awt.image.FilteredImageSource(
				new java.awt.image.MemoryImageSource(3, 2, src, 0, 3), new RotateImageFilter(2)));
		int[] out = new int[6];
		java.awt.image.PixelGrabber pg = new java.awt.image.PixelGrabber(turned, 0, 0, 2, 3, out, 0, 2);
		assertTrue(pg.grabPixels(5000));
		assertEquals(2, pg.getWidth());
		assertEquals(3, pg.getHeight());
		// Mapping (x, y) to (1-y, x): source 4 at (0,1) lands at (0,0), and source 1 at (0,0)
		// lands at (1,0), which is out index 1.
		int[] want = { 4, 1, 5, 2, 6, 3 };
		for (int i = 0; i < 6; i++)
			assertEquals(want[i], out[i] & 0xffffff, "pixel " + i);
	}

	@Test
	void simpleBlackBoxDrawsItsBorderWhenTransparencyIsNotAllowed() {
		// the perspective calls every border transparent; this box may not have one
		SimpleBlackBoxObj box = new SimpleBlackBoxObj(p, new IdentObj(1), false);
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 200, 200);
		// Painted over white: the interior point (60,60) must show id 1's red.
		box.paint(g, new Rectangle(20, 20, 100, 100));
		g.dispose();
		assertEquals(0xff0000, rgb(60, 60));
		assertEquals(0, rgb(20, 60));	// black border
	}
}
