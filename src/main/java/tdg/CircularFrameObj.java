package tdg;

import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetOval;
import tdg.draw.IdentObj;

/**
 * The round frame of the polar and radar charts: the circle that the circular axes are drawn in,
 * centred on the middle of the plot portion of the frame rectangle (the polar origin of
 * JChart_2D_Circular), its diameter the smaller side of that rectangle on the screen, so that it
 * stays round whatever the shape of the component. Round frames have no depth walls.
 */
public class CircularFrameObj extends FrameObj
{
	public CircularFrameObj(Perspective P)
	{
		super(P);
	}

	public void calc()
	{
		m_rect = m_Perspective.getRect(m_id);

		// depth walls are not drawn around a circle
		m_depthAngle = 0;
		m_depthRadius = 0;
		m_dx = 0.0;
		m_dy = 0.0;

		if (m_Perspective.getFrameDisplay())
		{
			Rectangle r = getCircleBounds();
			BlackBoxObj bb = new BlackBoxObj(m_Perspective, m_id);

			new DetOval(m_Perspective.getDetectiv(), m_id,
					r.x, r.y, r.width, r.height,
					bb, null, true, true, m_bLooseBounds);
		}
	}

	// The circle's bounds in virtual coordinates (lower-left corner, width, height).
	public Rectangle getCircleBounds()
	{
		Rectangle rPlot = m_Perspective.getFrameRect(true);

		int cx = rPlot.x + rPlot.width / 2;
		int cy = rPlot.y + rPlot.height / 2;

		// The radius is taken on the screen, then carried back to each virtual axis, because the
		// virtual space is scaled differently along x and y.
		Rectangle rDest = m_Perspective.m_VC.virtToDest(rPlot);
		int nRadius = Math.min(rDest.width, rDest.height) / 2;
		int rx = m_Perspective.m_VC.destToVirtWidth(nRadius);
		int ry = m_Perspective.m_VC.destToVirtHeight(nRadius);

		return new Rectangle(cx - rx, cy - ry, 2 * rx, 2 * ry);
	}
}
