package tdg.draw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.StringTokenizer;
import java.util.Vector;

import tdg.FontCache;
import tdg.Perspective;
import tdg.VC;

/**
 * How a label is written: font (through the FontCache), horizontal and vertical justification,
 * rotation, wrapping, and a size chosen by autofit. It measures and draws text inside pixel
 * rectangles.
 *
 * Justification: 0 left/top, 1 centre, 2 right/bottom. Rotation: 0 none, 1 a quarter turn
 * anticlockwise (reads upward), 2 a quarter turn clockwise (reads downward).
 */
public class TextStyleObj {
	private FontCache m_fontCache;
	private String m_strFontName;
	private int m_nFontStyle;
	private boolean m_bFontSizeAbsolute;	// true: m_nFontSize pixels, false: m_nFontSizeVC
	private int m_nFontSize;
	private int m_nFontSizeVC;
	private int m_nRotation;
	private int m_nHorizAlign;
	private int m_nVertAlign;
	private boolean m_bWrap;

	private static Graphics s_gMeasure;

	public TextStyleObj(FontCache fontCache, String fontName, int fontStyle, boolean bFontSizeAbsolute,
			int nFontSize, int nFontSizeVC, int nRotation, int nHorizAlign, int nVertAlign,
			boolean bAutoSize, boolean bExpandable, boolean bWrap) {
		m_fontCache = fontCache;
		// Without a font name the logical font SansSerif is used.
		m_strFontName = (fontName != null) ? fontName : "SansSerif";
		m_nFontStyle = fontStyle;
		m_bFontSizeAbsolute = bFontSizeAbsolute;
		m_nFontSize = nFontSize;
		m_nFontSizeVC = nFontSizeVC;
		// Any rotation other than 1 or 2 is treated as none.
		m_nRotation = (nRotation == 1 || nRotation == 2) ? nRotation : 0;
		m_nHorizAlign = nHorizAlign;
		m_nVertAlign = nVertAlign;
		m_bWrap = bWrap;
	}

	public int getHorizAlign() { return m_nHorizAlign; }
	public void setHorizAlign(int n) { m_nHorizAlign = n; }
	public int getRotationAngle() { return m_nRotation; }

	/** font size in VC units (after autofit: the size it chose) */
	int getFontSizeVC() { return m_nFontSizeVC; }

	/**
	 * Sets the font size for a set of labels that share this style and reports in d (VC units;
	 * on entry the room for one label) the size the largest of them needs, at most d. With
	 * autofit the size is the largest VC size between nMin and nMax at which every label fits in
	 * d (nMin if none does); otherwise it is nFontSizeVC.
	 */
	public void formatAndAutofit(Graphics g, Perspective p, boolean bAutofit, int nMin, int nMax,
			int nFontSizeVC, Vector strings, Dimension d, VC vc) {
		// The room is converted to pixels because fitting is tested with pixel font metrics.
		Dimension room = new Dimension((int) Math.round(vc.virtToDestWidth(d.width)), vc.virtToDestHeight(d.height));
		if (bAutofit) {
			// Reversed bounds still work, and sizes start at 1. Example: nMin 12, nMax 8 gives lo
			// 8, hi 8.
			int lo = Math.max(1, Math.min(nMin, nMax));
			int hi = Math.max(lo, nMax);
			// The largest size is tried first; when it fits, no search is needed.
			if (!fits(g, strings, room, vc, hi)) {
				// largest fitting size by bisection; lo is taken when nothing fits
				while (hi - lo > 1) {
					int mid = (lo + hi) / 2;
					if (fits(g, strings, room, vc, mid))
						lo = mid;
					else
						hi = mid;
				}
				// lo is a size that fits, or the lower bound when none does.
				hi = lo;
			}
			m_nFontSizeVC = hi;
		} else {
			m_nFontSizeVC = nFontSizeVC;
		}
		// The chosen size is in VC units, so any absolute pixel size set before no longer applies.
		m_bFontSizeAbsolute = false;

		Dimension need = measureAll(g, strings, room, vc, m_nFontSizeVC);
		// d only shrinks: it reports the room needed, capped at the room given.
		d.width = Math.min(d.width, vc.destToVirtWidth(need.width));
		d.height = Math.min(d.height, vc.destToVirtHeight(need.height));
	}

	private boolean fits(Graphics g, Vector strings, Dimension room, VC vc, int nSizeVC) {
		Dimension need = measureAll(g, strings, room, vc, nSizeVC);
		return need.width <= room.width && need.height <= room.height;
	}

	private Dimension measureAll(Graphics g, Vector strings, Dimension room, VC vc, int nSizeVC) {
		// One font for all strings, so the labels of the set share one size.
		FontMetrics fm = metrics(g, getFont(vc.virtToDestHeight(nSizeVC)));
		Dimension need = new Dimension(0, 0);
		for (int i = 0; i < strings.size(); i++) {
			Object o = strings.elementAt(i);
			// Null entries take no room.
			if (o == null)
				continue;
			Dimension dim = measure(fm, o.toString(), room);
			need.width = Math.max(need.width, dim.width);
			need.height = Math.max(need.height, dim.height);
		}
		return need;
	}

	/**
	 * The pixel size the text needs inside rect (wrapped to its width when wrapping is on).
	 */
	public Dimension preDraw(Graphics g, String text, Rectangle rect, VC vc, Dimension page) {
		FontMetrics fm = metrics(g, getFont(vc));
		return measure(fm, text, new Dimension(rect.width, rect.height));
	}

	/**
	 * Where a block of the given size goes inside rect under this justification.
	 */
	public Point getAlignPosition(Dimension size, Rectangle rect) {
		int hAlign = m_nHorizAlign;
		int vAlign = m_nVertAlign;
		// Example: rotation 1 with left justification (0) puts the block at the bottom, where
		// upward text starts (vAlign 2).
		if (m_nRotation == 1) {		// text runs up: its start is at the bottom, its top at the left
			hAlign = m_nVertAlign;
			vAlign = 2 - m_nHorizAlign;
		} else if (m_nRotation == 2) {	// text runs down: its start is at the top, its top at the right
			hAlign = 2 - m_nVertAlign;
			vAlign = m_nHorizAlign;
		}
		return new Point(rect.x + offset(hAlign, rect.width - size.width),
				rect.y + offset(vAlign, rect.height - size.height));
	}

	/**
	 * When free is negative the block overhangs: all at the right or bottom for 2, half on each
	 * side for 1.
	 */
	private static int offset(int align, int free) {
		if (align == 1)
			return free / 2;
		if (align == 2)
			return free;
		return 0;
	}

	/**
	 * Draws the text inside the pixel rectangle in the colour col (the Graphics' colour when col
	 * is null), justified and rotated.
	 */
	public void draw(Graphics g, Component comp, String text, Rectangle rect, Color col, Dimension page, VC vc) {
		if (text == null)
			return;
		// The copy keeps colour, hint, font and transform changes off the caller's Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			if (col != null)
				g2.setColor(col);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			Font font = getFont(vc);
			g2.setFont(font);
			FontMetrics fm = g2.getFontMetrics(font);
			int boxW = rect.width;
			int boxH = rect.height;
			// After the rotation x runs along the text, so the box's width and height swap.
			if (m_nRotation == 1) {
				g2.translate(rect.x, rect.y + rect.height);
				g2.rotate(-Math.PI / 2);
				boxW = rect.height;
				boxH = rect.width;
			} else if (m_nRotation == 2) {
				g2.translate(rect.x + rect.width, rect.y);
				g2.rotate(Math.PI / 2);
				boxW = rect.height;
				boxH = rect.width;
			} else {
				g2.translate(rect.x, rect.y);
			}
			Vector lines = layout(fm, text, boxW);
			int lineH = fm.getHeight();
			// The first baseline lies one ascent below the top of the block of lines.
			int y = offset(m_nVertAlign, boxH - lines.size() * lineH) + fm.getAscent();
			for (int i = 0; i < lines.size(); i++) {
				String s = (String) lines.elementAt(i);
				// Each line is justified on its own within the box width.
				g2.drawString(s, offset(m_nHorizAlign, boxW - fm.stringWidth(s)), y);
				y += lineH;
			}
		} finally {
			g2.dispose();
		}
	}

	// ---- helpers

	private Font getFont(VC vc) {
		return getFont(m_bFontSizeAbsolute ? m_nFontSize : vc.virtToDestHeight(m_nFontSizeVC));
	}

	private Font getFont(int nPixels) {
		// Sizes below 1 pixel are raised to 1, so tiny VC sizes still give a font.
		nPixels = Math.max(1, nPixels);
		if (m_fontCache != null)
			return m_fontCache.getFont(m_strFontName, m_nFontStyle, nPixels);
		return new Font(m_strFontName, m_nFontStyle, nPixels);
	}

	/**
	 * Synchronized because all instances share s_gMeasure; the 1 x 1 image gives metrics when no
	 * Graphics is at hand.
	 */
	private static synchronized FontMetrics metrics(Graphics g, Font font) {
		if (g == null) {
			if (s_gMeasure == null)
				s_gMeasure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
			g = s_gMeasure;
		}
		return g.getFontMetrics(font);
	}

	/** pixel size of the text laid out in room (sides swapped for rotated text) */
	private Dimension measure(FontMetrics fm, String text, Dimension room) {
		if (text == null)
			return new Dimension(0, 0);
		// Wrapping uses the room along the text, which is the height for rotated text.
		int along = (m_nRotation == 0) ? room.width : room.height;
		Vector lines = layout(fm, text, along);
		int w = 0;
		for (int i = 0; i < lines.size(); i++)
			w = Math.max(w, fm.stringWidth((String) lines.elementAt(i)));
		int h = lines.size() * fm.getHeight();
		// For rotated text, the width along the text becomes the pixel height.
		return (m_nRotation == 0) ? new Dimension(w, h) : new Dimension(h, w);
	}

	/**
	 * The lines of the text: split at line breaks and, when wrapping, at spaces so that each line
	 * fits nWidth (a word longer than that stays whole on its own line).
	 */
	private Vector layout(FontMetrics fm, String text, int nWidth) {
		Vector lines = new Vector();
		// Breaks come back as tokens. A break right after another break, or at the start, adds an
		// empty line; a trailing break adds none. Example: "a\n\nb" gives "a", "", "b".
		StringTokenizer st = new StringTokenizer(text, "\n", true);
		boolean bLastWasBreak = true;
		while (st.hasMoreTokens()) {
			String para = st.nextToken();
			if (para.equals("\n")) {
				if (bLastWasBreak)
					lines.addElement("");
				bLastWasBreak = true;
				continue;
			}
			bLastWasBreak = false;
			if (!m_bWrap || fm.stringWidth(para) <= nWidth) {
				lines.addElement(para);
				continue;
			}
			StringBuffer line = new StringBuffer();
			// Runs of spaces collapse to one where a paragraph is wrapped.
			StringTokenizer words = new StringTokenizer(para, " ");
			while (words.hasMoreTokens()) {
				String word = words.nextToken();
				// The check needs a non-empty line, so a word wider than nWidth still starts a
				// line of its own.
				if (line.length() > 0 && fm.stringWidth(line + " " + word) > nWidth) {
					lines.addElement(line.toString());
					line.setLength(0);
				}
				if (line.length() > 0)
					line.append(' ');
				line.append(word);
			}
			lines.addElement(line.toString());
		}
		// Empty text still gives one line, so it measures one line high.
		if (lines.isEmpty())
			lines.addElement("");
		return lines;
	}
}
