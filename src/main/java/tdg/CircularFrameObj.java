package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetOval;
import tdg.draw.IdentObj;

/**
 * The round frame of the polar and radar charts: the circle that the circular axes are drawn in
 * (magnitude 1 of CircularAxisObj.polarToCartesian), centred on the middle of the plot portion of
 * the frame rectangle, the polar origin of JChart_2D_Circular. Round frames have no depth walls.
 */
public class CircularFrameObj extends FrameObj
{
	public CircularFrameObj(Perspective P)
	{
		super(P);
	}

	public void calc()
	{
		// m_rect is the layout rectangle of the frame, not the circle's bounds.
		m_rect = m_Perspective.getRect(m_id);

		if (m_Perspective.getFrameDisplay())
		{
			Rectangle r = getCircleBounds();
			BlackBoxObj bb = new BlackBoxObj(m_Perspective, m_id);

			new DetOval(m_Perspective.getDetectiv(), m_id,
					r.x, r.y, r.width, r.height,
					bb, null, true, true, m_bLooseBounds);
		}
	}

	// The circle's bounds in virtual coordinates (lower-left corner, width, height): the circle of
	// magnitude 1 of the circular axes.
	public Rectangle getCircleBounds()
	{
		// These are the same inputs CircularAxisObj.getPoint uses, so the outline coincides with
		// magnitude 1 of the axes.
		Rectangle rPlot = m_Perspective.getFrameRect(true);
		Dimension dContainer = new Dimension(rPlot.width, rPlot.height);
		Point cpPlot = new Point(rPlot.x + rPlot.width / 2, rPlot.y + rPlot.height / 2);

		// the right and top ends of the circle give its radius along x and y
		Point pRight = new Point();
		Point pTop = new Point();
		// The radius is measured through polarToCartesian itself so that rounding matches the
		// axes. rx and ry may differ in VC, yet the circle is round on screen.
		CircularAxisObj.polarToCartesian(pRight, 90.0, 1.0, dContainer, cpPlot, m_Perspective.m_VC);
		CircularAxisObj.polarToCartesian(pTop, 0.0, 1.0, dContainer, cpPlot, m_Perspective.m_VC);
		int rx = Math.abs(pRight.x - cpPlot.x);
		int ry = Math.abs(pTop.y - cpPlot.y);

		// The corner is the lower-left one, because VC y grows upward.
		return new Rectangle(cpPlot.x - rx, cpPlot.y - ry, 2 * rx, 2 * ry);
	}
}
