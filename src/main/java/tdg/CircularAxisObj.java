package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLine;
import tdg.draw.IdentObj;

/**
 * Axis of the polar and radar charts. The O1 and X1 axes go round the circle: their coordinates
 * are angles in degrees, clockwise from the top (O1: group g of n at g*360/n). The Y1 and Y2
 * axes go along a radius: their coordinates are fractions of the radius (0 centre, 1 the
 * circle). polarToCartesian turns such a pair into a VC point. The circle is the largest round
 * one (in pixels) inside 90% of Perspective.getFrameRect(true).
 */
public class CircularAxisObj extends RelativeAxisObj
{
	/**
	 * The radius is 90% of half the smaller pixel side of the container.
	 */
	private static final double RADIUS_FACTOR = 0.9;
	/**
	 * 72 chords of 5 degrees each approximate a circle.
	 */
	private static final int CIRCLE_SEGMENTS = 72;

	private boolean m_bShowText;
	private boolean m_bRightSide;		// magnitude labels right of the top spoke (Y2)

	public CircularAxisObj()
	{
	}

	/**
	 * Ordinal angle axis: a spoke per group.
	 */
	public CircularAxisObj(Perspective perspective, Access access, AxisTemplate template, boolean bShowText, int iAlignment, int iMajorTicks, boolean bShowMinorTicks)
	{
		super(perspective, access, template, 0, false, 0, 100);
		m_bShowText = bShowText;
	}

	/**
	 * Numeric axis, round the circle (X1) or along the radius (Y1, Y2) over nStart..nStart+nExtent
	 * percent of it.
	 */
	public CircularAxisObj(Perspective perspective, Access access, AxisTemplate template, MinMaxObj minMax, boolean bShowText, boolean bShowRightEnd, int nStart, int nExtent, boolean bShowMinorTicks)
	{
		super(perspective, access, template, minMax, false, nStart, nExtent);
		m_bShowText = bShowText;
		m_bRightSide = bShowRightEnd;
	}

	/**
	 * Writes into pt the VC point at angle (degrees clockwise from the top) and magnitude
	 * (fraction of the radius) of the circle centred on center inside a container of the given
	 * VC size. The radius is taken in pixels through vc, so the circle is round on the screen.
	 */
	public static void polarToCartesian(Point pt, double angle, double magnitude, Dimension container, Point center, VC vc)
	{
		double rx = container.width / 2.0 * RADIUS_FACTOR;
		double ry = container.height / 2.0 * RADIUS_FACTOR;
		// The radius is chosen in destination pixels and converted back to VC separately per axis.
		// rx and ry then differ in VC whenever the VC is not square on screen.
		double destW = vc.virtToDestWidth(container.width);
		double destH = vc.virtToDestHeight(container.height);
		if (destW > 0 && destH > 0)
		{
			// The cast truncates. For example, a destination of 800 x 600 gives rPix 270.
			int rPix = (int)(Math.min(destW, destH) / 2.0 * RADIUS_FACTOR);
			rx = vc.destToVirtWidth(rPix);
			ry = vc.destToVirtHeight(rPix);
		}
		else
		{
			// Without a destination size, the smaller VC radius is used on both axes.
			rx = ry = Math.min(rx, ry);
		}
		double a = Math.toRadians(angle);
		// sin for x and cos for y put 0 degrees at the top (VC y up) and 90 degrees at the right,
		// so angles run clockwise.
		pt.x = center.x + (int)Math.round(rx * magnitude * Math.sin(a));
		pt.y = center.y + (int)Math.round(ry * magnitude * Math.cos(a));
	}

	protected boolean isAngleAxis()
	{
		int id = m_template.getAxisObjID();
		return id == AxisTemplate.ID_O1 || id == AxisTemplate.ID_X1;
	}

	/**
	 * A numeric angle scale is one turn in degrees, labelled every 45.
	 */
	public void copyScaleParams()
	{
		super.copyScaleParams();
		if (!isAngleAxis())
			return;
		// An angle axis ignores the auto and user scale settings.
		m_bAutoMin = m_bAutoMax = m_bAutoStep = false;
		m_fScaleMin = 0.0;
		m_fScaleMax = 360.0;
		m_fScaleStep = 45.0;
	}

	protected double getAxisOrigin()
	{
		// An angle axis runs 0..360 degrees. A magnitude axis uses percents of the radius: for
		// example, nStart 20 and nExtent 80 give magnitudes 0.2 to 1.0.
		return isAngleAxis() ? 0.0 : m_nMinScale / 100.0;
	}

	protected double getAxisLength()
	{
		return isAngleAxis() ? 360.0 : m_nMaxScale / 100.0;
	}

	/**
	 * Round the circle the groups are spokes from the top, the first at 0 degrees.
	 */
	public double getCenterRelCoord(int group)
	{
		// Group g of n sits at g/n of a turn. With no ordinals the divisor is 1, not 0.
		return (double)group / Math.max(1, getNumOrdinals());
	}

	protected Vector getLabelCenters(int numLabels)
	{
		if (m_bNumericAxis)
			return super.getLabelCenters(numLabels);
		Vector v = new Vector(numLabels);
		for (int i = 0; i < numLabels; i++)
			v.addElement(new Double((double)i / numLabels));
		return v;
	}

	private Point getPoint(double angle, double magnitude)
	{
		Rectangle r = m_Perspective.getFrameRect(true);
		Point pt = new Point();
		polarToCartesian(pt, angle, magnitude, new Dimension(r.width, r.height), new Point(r.x + r.width / 2, r.y + r.height / 2), m_Perspective.m_VC);
		return pt;
	}

	// angle and magnitude of a relative position of this axis
	private double getAngle(double rel)
	{
		return isAngleAxis() ? rel * 360.0 : 0.0;
	}

	private double getMagnitude(double rel)
	{
		// Angle axes lie on the circle (magnitude 1). Magnitude axes run up the top spoke at angle
		// 0.
		return isAngleAxis() ? 1.0 : getAxisOrigin() + rel * getAxisLength();
	}

	// the major grid lines run through the label centres
	protected Vector getMajorGridValues()
	{
		return getLabelCenters(getNumLabels());
	}

	/**
	 * A spoke from the centre (angle axes) or a circle (magnitude axes).
	 */
	protected void calcMajorGridLine(IdentObj id, double axisRelPos, BlackBoxIF bb)
	{
		BlackBoxObj bbo = (bb instanceof BlackBoxObj) ? (BlackBoxObj)bb : new BlackBoxObj(m_Perspective, id);
		int w = m_Perspective.getLineWidth(id);
		if (isAngleAxis())
		{
			Point c = getPoint(0.0, 0.0);
			Point p = getPoint(getAngle(axisRelPos), 1.0);
			new DetLine(m_Perspective.getDetectiv(), id, c.x, c.y, p.x, p.y, bbo, null, w);
			return;
		}
		double mag = getMagnitude(axisRelPos);
		// The centre circle (magnitude <= 0) and anything beyond the circle are skipped. The 1e-9
		// tolerance lets magnitude 1 through despite rounding.
		if (mag <= 0.0 || mag > 1.0 + 1e-9)
			return;
		Point last = getPoint(0.0, mag);
		for (int i = 1; i <= CIRCLE_SEGMENTS; i++)
		{
			// The last point, at 360 degrees, is the first point again, which closes the polygon.
			Point p = getPoint(i * 360.0 / CIRCLE_SEGMENTS, mag);
			new DetLine(m_Perspective.getDetectiv(), id, last.x, last.y, p.x, p.y, bbo, null, w);
			last = p;
		}
	}

	protected void calcMinorGridLine(IdentObj id, double axisRelPos, BlackBoxIF bb)
	{
		calcMajorGridLine(id, axisRelPos, bb);
	}

	/**
	 * The magnitude axis line along the spoke at the top.
	 */
	public void calcAxisBody()
	{
		if (isAngleAxis() || !getAxisBoolean("AxisLineDisplay", true))
			return;
		IdentObj id = m_template.getBody();
		Point pStart = getPoint(0.0, getMagnitude(0.0));
		Point pEnd = getPoint(0.0, getMagnitude(1.0));
		new DetLine(m_Perspective.getDetectiv(), id, pStart.x, pStart.y, pEnd.x, pEnd.y, new BlackBoxObj(m_Perspective, id), null, m_Perspective.getLineWidth(id));
	}

	protected boolean isAxisLabelVisible(int side)
	{
		// Only one side gets labels, and only when text is shown.
		return side == 0 && m_bShowText;
	}

	/**
	 * A numeric angle scale over the full circle ends where it starts: its last label is left out.
	 */
	protected boolean isLabelShown(int i, int numLabels)
	{
		// On a 0..360 scale the last label, at 360, would overlap the first at 0. A single label
		// is kept.
		if (isAngleAxis() && m_bNumericAxis && i == numLabels - 1 && numLabels > 1)
			return false;
		return super.isLabelShown(i, numLabels);
	}

	/**
	 * Angle labels outside the circle, beside their spokes; magnitude labels left of the top
	 * spoke (right of it for bShowRightEnd). The title gets no place.
	 */
	protected void getLabelAndTitlePos(int side, int numLabels, Vector rLabelStart, Vector centers, Vector alignments, Rectangle rTitle, boolean bTitled, int width, int height, int labelWidth)
	{
		int fontVC = Math.max(1, height);
		int gap = fontVC / 2;
		int h = fontVC * 3 / 2;
		for (int i = 0; i < numLabels; i++)
		{
			double rel = ((Double)centers.elementAt(i)).doubleValue();
			Rectangle rl;
			int align;
			if (isAngleAxis())
			{
				double angle = getAngle(rel);
				Point p = getPoint(angle, 1.0);
				align = getCompassPoint(angle);
				int x = p.x - labelWidth / 2;
				int y = p.y - h / 2;
				// A label is pushed a gap beyond the spoke end, on the side its compass point
				// faces.
				if (getJustHoriz(align) == JUST_NEAR) x = p.x + gap;
				else if (getJustHoriz(align) == JUST_FAR) x = p.x - gap - labelWidth;
				if (getJustVert(align) == JUST_NEAR) y = p.y - gap - h;
				else if (getJustVert(align) == JUST_FAR) y = p.y + gap;
				rl = new Rectangle(x, y, labelWidth, h);
			}
			else
			{
				Point p = getPoint(0.0, getMagnitude(rel));
				align = m_bRightSide ? 1 : 5;
				rl = new Rectangle(m_bRightSide ? p.x + gap : p.x - gap - labelWidth, p.y - h / 2, labelWidth, h);
			}
			rLabelStart.addElement(rl);
			alignments.addElement(new Integer(align));
		}
	}

	// Compass point (see RelativeAxisObj.getJustHoriz) of the outside of the circle at an angle.
	private static int getCompassPoint(double angle)
	{
		// Java % keeps the sign, so the angle is first brought into 0..360. Adding 22.5 centres
		// each 45 degree sector on a multiple of 45. For example, -30 becomes 330, which gives
		// sector 7. 350 gives sector 0.
		int sector = (int)Math.floor(((angle % 360.0 + 360.0) % 360.0 + 22.5) / 45.0) % 8;
		// Indexed by sector: 0 top gives 7, 90 right gives 1, 180 bottom gives 3, 270 left gives
		// 5.
		final int[] compass = { 7, 8, 1, 2, 3, 4, 5, 6 };
		return compass[sector];
	}
}
