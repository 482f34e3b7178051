/*
 * Builds the geometry of a chart's plot frame and, when depth is on, the two slanted walls that
 * join the frame rectangle to a copy of it shifted by a depth offset. calc must run first: it
 * reads the rectangle, depth angle and radius from the Perspective, derives m_dx and m_dy, builds
 * the side and bottom polygons, creates the detectors and makes the group DataScroller from the
 * shifted rectangle. The edge, wall, offset and border methods then read that stored state, and
 * drawSeparator reuses m_dx and m_dy so separators slant with the walls.
 */
package tdg;

import com.velsalor.math.FP;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLine;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

public class FrameObj implements Serializable
{
	/**
	 * Bases for the misc IDs of the wall border segments; drawFrameBorders gives the side segments
	 * 100, 101, 102 and the bottom segments 200, 201, 202, apart from the IDs 1 to 4 of the
	 * rectangle edges.
	 */
	static final int SIDE_OFFSET = 100;
	static final int BOTTOM_OFFSET = 200;

	protected Perspective m_Perspective;

	protected IdentObj m_id;

	protected Rectangle m_rect;		// frame rectangle (unshifted)

	protected boolean m_bLooseBounds;

	protected Polygon m_polySide;		// frame side polygon
	protected Polygon m_polyBottom;

	/**
	 * Depth angle in degrees and depth radius as a percentage; calc zeroes the radius unless the
	 * angle is 0 to 180 and the radius is 0 to 100.
	 */
	protected int m_depthAngle;
	protected int m_depthRadius;

	/**
	 * Offset subtracted from m_rect to reach the shifted rectangle; both stay 0 when depth is off.
	 */
	protected double m_dx;
	protected double m_dy;

	protected DataScroller m_dsGroup;		// supported scroller

	///////////////////////////////////////////////////////////////////////////

	// ================
	// Ctor
	// ================
	public FrameObj(Perspective P)
	{
		this(P, false);
	}

	/**
	 * The rectangle, polygons and scroller stay null until calc runs, so the edge and wall getters
	 * must not be called before it.
	 */
	public FrameObj(Perspective P, boolean bLooseBounds)
	{
		m_Perspective = P;
		m_id = new IdentObj(ObjClassID.kFrame);
		m_rect = null;
		m_polySide = null;
		m_polyBottom = null;
		m_bLooseBounds = bLooseBounds;
		m_dsGroup = null;
	}

	// ================
	// Methods
	// ================
	public void calc()
	{
		JGraphType jgt = m_Perspective.getJGraphType();

		m_rect = m_Perspective.getRect(m_id);
		m_depthAngle = m_Perspective.getDepthAngle();
		m_depthRadius = m_Perspective.getDepthRadius();
		if (m_depthAngle < 0 || m_depthAngle > 180
				|| m_depthRadius < 0 || m_depthRadius > 100)
			m_depthRadius = 0;

		// disallow 3D depth effect for selected chart types
		if (!jgt.isBLAType() && !jgt.isScatter()
				&& !jgt.isBubble() && !jgt.isPolar())
			m_depthRadius = 0;

		// The depth offsets and walls of an earlier calc are cleared; they are only computed
		// again when depth is on, so with depth off the front wall is the back wall.
		m_dx = m_dy = 0;
		m_polySide = m_polyBottom = null;
		boolean bDepth = (m_depthRadius > 0);
		if (bDepth)
		{

			// depth offset is a third of the frame width, scaled by the depth radius
			double depthOffset = (double)(m_rect.width / 3) *
					m_depthRadius / 100.0 ;
			// Degrees to radians for Math.cos and Math.sin.
			double radAngle = m_depthAngle * (Math.PI / 180.0);

			// With width 300, radius 50 and angle 30, depthOffset is 100 * 50 / 100 = 50, so m_dx
			// is about 43.3 and m_dy 25; the polygons truncate these to 43 and 25.
			m_dx = depthOffset * Math.cos(radAngle);
			m_dy = depthOffset * Math.sin(radAngle);

			// Calculate polygons

			if (m_depthAngle != 90 && FP.nonzero(m_dx))
			{
				// default side is left side for the common case

				int sideX = m_rect.x;
				// Cosine is positive below 90 degrees, so the wall hangs off the left edge; above
				// 90 m_dx is negative and the wall goes on the right edge.
				if (m_depthAngle < 90)
				{
					sideX = m_rect.x;
				}
				else
				{
					sideX = m_rect.x + m_rect.width;
				}
				m_polySide = new Polygon();
				// Two corners on the frame edge, two on the shifted edge, then the first point
				// again, giving five points for four corners.
				m_polySide.addPoint(sideX, m_rect.y);
				m_polySide.addPoint(sideX, m_rect.y + m_rect.height);

				m_polySide.addPoint(sideX - (int) m_dx, m_rect.y
						+ m_rect.height - (int) m_dy);
				m_polySide.addPoint(sideX - (int) m_dx, m_rect.y - (int) m_dy);
				m_polySide.addPoint(sideX, m_rect.y);
			}

			if (m_depthAngle != 0 && m_depthAngle != 180
					&& FP.nonzero(m_dy))
			{
				m_polyBottom = new Polygon();
				// Joins the edge at m_rect.y to the same edge shifted by m_dx and m_dy; skipped at
				// 0 and 180 degrees, where the sine gives no vertical offset.
				m_polyBottom.addPoint(m_rect.x, m_rect.y);
				m_polyBottom.addPoint(m_rect.x + m_rect.width, m_rect.y);

				m_polyBottom.addPoint(m_rect.x + m_rect.width - (int) m_dx,
						m_rect.y - (int) m_dy);
				m_polyBottom.addPoint(m_rect.x - (int) m_dx, m_rect.y
						- (int) m_dy);
				m_polyBottom.addPoint(m_rect.x, m_rect.y);
			}
		}

		if (m_Perspective.getFrameDisplay())
		{
			BlackBoxObj bb = new BlackBoxObj(m_Perspective, m_id);

			// add frame detectivs
			new DetRect(m_Perspective.getDetectiv(), m_id,
					m_rect.x, m_rect.y, m_rect.width, m_rect.height,
					bb, null, true, true, m_bLooseBounds);

			// These tests repeat the ones that built the polygons, so a DetPolygon is only made
			// when its polygon exists.
			if (bDepth)
			{
				if (m_depthAngle != 90 && FP.nonzero(m_dx))
				{
					IdentObj idSide = new IdentObj(ObjClassID.kFrameSide);
					BlackBoxObj bbSide = new BlackBoxObj(m_Perspective, idSide);
					new DetPolygon(m_Perspective.getDetectiv(), idSide, m_polySide, bbSide, 1.0);
				}

				if (m_depthAngle != 0 && m_depthAngle != 180
						&& FP.nonzero(m_dy))
				{
					IdentObj idBottom = new IdentObj(ObjClassID.kFrameBottom);
					BlackBoxObj bbBottom = new BlackBoxObj(m_Perspective, idBottom);
					new DetPolygon(m_Perspective.getDetectiv(), idBottom,
							m_polyBottom, bbBottom, 1.0);
				}
			}

			// create data scroller group
			boolean bHorz = jgt.isOrientHorz();
			boolean bNeg = true;

			// Uses getFrontWallBounds, so it must follow the m_dx and m_dy assignments above; bNeg
			// is always true here.
			m_dsGroup = new DataScroller(m_Perspective, getFrontWallBounds(),
					bHorz, bNeg);

		}

	}

	public void calcDataScrollers()			// calculate group data scrollers
	{
		if (m_dsGroup != null)
			m_dsGroup.calc();
	}

	public void drawSeparator(
			boolean vert,
			double dPos)		// 0-1 affine position along frame edge for separator
	{
		// Positions outside 0 to 1 draw nothing.
		if (dPos < 0.0d || dPos > 1.0d)
			return;

		IdentObj id = new IdentObj(ObjClassID.kFrameSeparator);

		BlackBoxObj bb = new BlackBoxObj(m_Perspective, id);

		int w = m_Perspective.getLineWidth(m_Perspective.getFrameSeparator());

		// A copy, so narrowing for the group scroller leaves m_rect unchanged.
		Rectangle rFrame = new Rectangle(m_rect.x, m_rect.y, m_rect.width,
				m_rect.height);

		if (vert)
		{
			if (m_Perspective.isGroupScrollerPresent())
			{
				int groupShift = m_Perspective.m_VC
						.destToVirtWidth(12);
				rFrame.x += groupShift;
				rFrame.width -= groupShift;
			}

			// With rFrame.x 100, width 400 and dPos 0.25, x is 100 + 100 = 200.
			int x = (int) (rFrame.x + dPos * rFrame.width);
			int y = rFrame.y;

			// With depth the separator becomes a slanted band from the frame line to the shifted
			// line; without it, a DetLine of the separator's line width.
			if (m_depthRadius > 0)
			{
				Polygon p = new Polygon();
				p.addPoint(x, y);
				p.addPoint(x, y + rFrame.height);
				p.addPoint(x - (int) m_dx, y + rFrame.height - (int) m_dy);
				p.addPoint(x - (int) m_dx, y - (int) m_dy);
				p.addPoint(x, y);
				new DetPolygon(m_Perspective.getDetectiv(), id, p, bb,
						1.0);
			}
			else
			{
				new DetLine(m_Perspective.getDetectiv(), id,
						x, y, x, y + rFrame.height, bb, null, w);
			}
		}
		else
		{
			if (m_Perspective.isGroupScrollerPresent())
			{
				int groupShift = m_Perspective.m_VC
						.destToVirtHeight(8);
				rFrame.y += groupShift;
				rFrame.height -= groupShift;
			}

			int x = rFrame.x;
			int y = (int) (rFrame.y + dPos * rFrame.height);

			if (m_depthRadius > 0)
			{
				Polygon p = new Polygon();
				p.addPoint(x, y);
				p.addPoint(x + rFrame.width, y);
				p.addPoint(x + rFrame.width - (int) m_dx, y - (int) m_dy);
				p.addPoint(x - (int) m_dx, y - (int) m_dy);
				p.addPoint(x, y);
				new DetPolygon(m_Perspective.getDetectiv(), id, p, bb,
						1.0);
			}
			else
			{
				new DetLine(m_Perspective.getDetectiv(), id,
						x, y, x + rFrame.width, y, bb, null, w);
			}
		}
	}

	public Rectangle getBackWallBounds()		// return rectangle of back wall
	{
		return new Rectangle(m_rect.x, m_rect.y, m_rect.width, m_rect.height);
	}

	public Rectangle getFrontWallBounds()		// return rectangle of front wall
	{
		// The shifted rectangle; it equals m_rect when depth is off.
		return new Rectangle(m_rect.x - (int) m_dx, m_rect.y - (int) m_dy,
				m_rect.width, m_rect.height);
	}

	public Point getDepthOffset(double dOffset)		// dOffset is clamped to 0-1
	{
		// Scales the depth offset by the clamped fraction, truncating toward zero: 0.5 with m_dx
		// 43.3 gives x 21.
		if (dOffset < 0.0)
			dOffset = 0.0;
		else if (dOffset > 1.0)
			dOffset = 1.0;

		double dx = dOffset * m_dx;
		double dy = dOffset * m_dy;

		return new Point((int) dx, (int) dy);
	}

	public Rectangle getBottomEdge()
	{
		// return rectangle, perhaps non-rectangular frame object

		Rectangle r = m_rect.getBounds();

		if (m_depthRadius > 0 && m_polyBottom != null)
		{
			int w = r.width;
			r = m_polyBottom.getBounds();

			// Keeps the polygon's height but the frame's width, starting at the shifted edge. With
			// x 100 and width 300: at 30 degrees the polygon's x runs 57 to 400, so r.x is 57; at
			// 150 degrees it runs 100 to 443, so r.x becomes 100 + 343 - 300 = 143.
			if (m_depthAngle > 90)
				r.x += r.width - w;

			r.width = w;

		}
		return r;
	}

	public Rectangle getLeftEdge()
	{
		// return rectangle, perhaps non-rectangular frame object

		Rectangle r;
		// The side wall lies on the left only below 90 degrees; otherwise the whole frame
		// rectangle is returned.
		if (m_depthRadius > 0 && m_depthAngle < 90 && m_polySide != null)
		{
			r = m_polySide.getBounds();
		}
		else
		{
			r = m_rect.getBounds();
		}

		return r;
	}

	public Rectangle getRightEdge()
	{
		// return rectangle, perhaps non-rectangular frame object

		Rectangle r;

		if (m_depthRadius > 0 && m_depthAngle > 90 && m_polySide != null)
		{
			r = m_polySide.getBounds();
		}
		else
		{
			r = m_rect.getBounds();
		}
		return r;
	}

	public void drawFrameBorders()
	{
		// Add frame borders
		BlackBoxObj bb = new BlackBoxObj(m_Perspective, m_id);
		IdentObj id;
		int i;

		id = new IdentObj(m_id);
		// Misc IDs 1 to 4 are the top, right, bottom and left edges of m_rect.
		id.setMiscID(1);

		new DetLine(m_Perspective.getDetectiv(), id,
				m_rect.x, m_rect.y,
				m_rect.x + m_rect.width, m_rect.y,
				bb, null, false, false);

		id = new IdentObj(m_id);
		id.setMiscID(2);
		new DetLine(m_Perspective.getDetectiv(), id,
				m_rect.x + m_rect.width, m_rect.y,
				m_rect.x + m_rect.width, m_rect.y + m_rect.height,
				bb, null, false, false);

		id = new IdentObj(m_id);
		id.setMiscID(3);
		new DetLine(m_Perspective.getDetectiv(), id,
				m_rect.x, m_rect.y + m_rect.height,
				m_rect.x + m_rect.width, m_rect.y + m_rect.height,
				bb, null, false, false);

		id = new IdentObj(m_id);
		id.setMiscID(4);
		new DetLine(m_Perspective.getDetectiv(), id,
				m_rect.x, m_rect.y,
				m_rect.x, m_rect.y + m_rect.height,
				bb, null, false, false);

		// Same test under which calc built m_polySide, so calc must have run; npoints - 2 gives
		// three segments, from point 0 through point 3.
		if (m_depthAngle != 90 && FP.nonzero(m_dx))
		{
			for (i = 0; i < m_polySide.npoints - 2; i++)
			{
				id = new IdentObj(m_id);
				id.setMiscID(SIDE_OFFSET + i);
				new DetLine(m_Perspective.getDetectiv(), id,
						m_polySide.xpoints[i], m_polySide.ypoints[i],
						m_polySide.xpoints[i + 1], m_polySide.ypoints[i + 1],
						bb, null, false, false);
			}
		}
		if (m_depthAngle != 0 && m_depthAngle != 180 && FP.nonzero(m_dy))
		{
			for (i = 0; i < m_polyBottom.npoints - 2; i++)
			{
				id = new IdentObj(m_id);
				id.setMiscID(BOTTOM_OFFSET + i);
				new DetLine(m_Perspective.getDetectiv(), id,
						m_polyBottom.xpoints[i], m_polyBottom.ypoints[i],
						m_polyBottom.xpoints[i + 1], m_polyBottom.ypoints[i + 1],
						bb, null, false, false);
			}
		}

	}

	public boolean isGroupScrollerPresent()
	{
		return (m_dsGroup != null && m_dsGroup.isPresent());
	}

	public void releaseReferences()
	{
		if (m_dsGroup != null)
			m_dsGroup.releaseReferences();

		// Afterwards calc and the draw methods cannot be used, since they dereference
		// m_Perspective.
		m_Perspective = null;
	}
}
