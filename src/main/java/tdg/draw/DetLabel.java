/*
 * Keeps a label string and its text style for a rectangle in virtual coordinates; painting
 * converts that rectangle to pixels and hands text, style and VC to the black box, which lays the
 * text out inside it.
 */
package tdg.draw;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.VC;

/**
 * A text written by a TextStyleObj inside a rectangle (virtual coordinates).
 */
public class DetLabel extends DetRect {
	protected String m_strLabel;
	protected TextStyleObj m_textStyle;

	/** bDeletable: edit permission, not used in drawing */
	public DetLabel(Detectiv det, IdentObj id, String label, Rectangle r, TextStyleObj ts, BlackBoxObj bb, boolean bDeletable) {
		this(det, id, label, r, ts, bb, bDeletable, null);
	}

	public DetLabel(Detectiv det, IdentObj id, String label, Rectangle r, TextStyleObj ts, BlackBoxObj bb, boolean bDeletable, Rectangle rClip) {
		super(det, id, r, bb, rClip);
		// A null label becomes "", so neither getLabelString nor painting ever sees null.
		m_strLabel = (label != null) ? label : "";
		m_textStyle = ts;
	}

	public StringBuffer getLabelString() {
		return new StringBuffer(m_strLabel);
	}

	protected void paintShape(Graphics2D g, VC vc) {
		m_bb.paint(g, m_strLabel, vc.virtToDest(m_rect), m_textStyle, vc);
	}
}
