package tdg;

import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLine;
import tdg.draw.IdentObj;

/**
 * Axis of the 2D charts, along one edge of the frame (Perspective.getFrameRect, in VC). The axis
 * may take only a window of the frame edge: it starts at nStart percent of the edge and extends
 * nExtent percent (0 and 100 give the whole edge; a split dual axis gives each axis its part).
 * Grid lines go across the frame, labels and title outside it on the side(s) of AxisSide.
 */
public class Axis2DObj extends RelativeAxisObj
{
	// calcLineOnFrame iAxis values
	protected static final int LINE_HORZ = 0;		// across the frame at a height (vertical axis)
	protected static final int LINE_VERT = 1;		// across the frame at an x (horizontal axis)
	protected static final int LINE_TICK_HIGH = 3;	// a tick outside the right/top frame edge (AxisPieBarObj)

	/**
	 * Starts at 1, so every label shows until getLabelAndTitlePos has run for this axis.
	 */
	private int m_nAutoSkip = 1;	// set where the labels are laid out

	public Axis2DObj()
	{
	}

	/**
	 * Ordinal axis over the whole frame edge.
	 */
	public Axis2DObj(Perspective perspective, Access access, AxisTemplate template, int axisObjId, boolean isVert, boolean isRight)
	{
		super(perspective, access, template, axisObjId, isVert, 0, 100);
	}

	/**
	 * Numeric axis over nStart..nStart+nExtent percent of the frame edge.
	 */
	public Axis2DObj(Perspective perspective, Access access, AxisTemplate template, MinMaxObj minMax, boolean isVert, boolean isRight, int nStart, int nExtent)
	{
		super(perspective, access, template, minMax, isVert, nStart, nExtent);
	}

	protected Rectangle getFrame()
	{
		Rectangle r = m_Perspective.getFrameRect(false);
		// A missing frame becomes an empty rectangle, so the layout computes zero sizes instead of
		// failing.
		return (r == null) ? new Rectangle() : r;
	}

	/**
	 * O1 and X1 run vertically in the horizontal chart types, the value axes in the others.
	 */
	protected boolean isVertical()
	{
		JGraphType gt = m_Perspective.getJGraphType();
		if (gt == null)
			return m_bVertical;
		int id = m_template.getAxisObjID();
		boolean bHorzChart = gt.isOrientHorz();
		return (id == AxisTemplate.ID_O1 || id == AxisTemplate.ID_X1) ? bHorzChart : !bHorzChart;
	}

	protected double getAxisOrigin()
	{
		Rectangle r = getFrame();
		if (isVertical())
			return r.y + r.height * (m_nMinScale / 100.0);
		return r.x + r.width * (m_nMinScale / 100.0);
	}

	protected double getAxisLength()
	{
		Rectangle r = getFrame();
		// m_nMaxScale is the extent percent. For example, 50 of height 8000 gives 4000, so the
		// axis runs from 5000 to 9000.
		return (isVertical() ? r.height : r.width) * (m_nMaxScale / 100.0);
	}

	/**
	 * The axis line on the frame edge of each labelled side.
	 */
	public void calcAxisBody()
	{
		if (!getAxisBoolean("AxisLineDisplay", true))
			return;
		IdentObj id = m_template.getBody();
		BlackBoxObj bb = new BlackBoxObj(m_Perspective, id);
		Rectangle r = getFrame();
		int start = (int)Math.round(getAxisOrigin());
		int end = (int)Math.round(getAxisOrigin() + getAxisLength());
		// Side 0 is the r.x or r.y edge and side 1 the opposite one. VC y grows upward, so r.y is
		// the bottom.
		for (int side = 0; side < 2; side++)
		{
			if (!isAxisLabelVisible(side))
				continue;
			if (isVertical())
			{
				int x = (side == 0) ? r.x : r.x + r.width;
				new DetLine(m_Perspective.getDetectiv(), id, x, start, x, end, bb, null, m_Perspective.getLineWidth(id));
			}
			else
			{
				int y = (side == 0) ? r.y : r.y + r.height;
				new DetLine(m_Perspective.getDetectiv(), id, start, y, end, y, bb, null, m_Perspective.getLineWidth(id));
			}
		}
	}

	protected void calcMajorGridLine(IdentObj id, double axisRelPos, BlackBoxIF bb)
	{
		calcLineOnFrame(isVertical() ? LINE_HORZ : LINE_VERT, axisRelPos, id, bb, -3);
	}

	protected void calcMinorGridLine(IdentObj id, double axisRelPos, BlackBoxIF bb)
	{
		// The cast sends the call to the BlackBoxObj overload. Passing bb uncast would call this
		// method again, endlessly.
		calcMinorGridLine(id, axisRelPos, (bb instanceof BlackBoxObj) ? (BlackBoxObj)bb : new BlackBoxObj(m_Perspective, id));
	}

	protected void calcMinorGridLine(IdentObj nTemplate, double fPosition, BlackBoxObj fBlackBox)
	{
		calcLineOnFrame(isVertical() ? LINE_HORZ : LINE_VERT, fPosition, nTemplate, fBlackBox, -3);
	}

	protected void calcZeroLine()
	{
		// The zero line appears only on a linear scale whose range strictly straddles 0.
		if (m_bLogScale || !(m_fMin < 0.0 && m_fMax > 0.0) || !getAxisBoolean("ZeroLineDisplay", true))
			return;
		IdentObj id = m_template.getZeroLine();
		calcLineOnFrame(isVertical() ? LINE_HORZ : LINE_VERT, getValueRelCoord(0.0), id, new BlackBoxObj(m_Perspective, id), -3);
	}

	/**
	 * A line at relative position fStartValue of the axis: across the frame (LINE_HORZ,
	 * LINE_VERT) or a tick outside the right/top frame edge (LINE_TICK_HIGH). A misc id
	 * other than -3 is given to the line's identity.
	 */
	protected void calcLineOnFrame(int iAxis, double fStartValue, IdentObj nTemplate, BlackBoxIF fBlackBox, int iObjectID)
	{
		IdentObj id = nTemplate;
		// -3 means no misc ID, and the template identity is used as is. Otherwise a copy gets the
		// ID, so the template is left unchanged.
		if (iObjectID != -3)
		{
			id = new IdentObj(nTemplate);
			id.setMiscID(iObjectID);
		}
		BlackBoxObj bb = (fBlackBox instanceof BlackBoxObj) ? (BlackBoxObj)fBlackBox : new BlackBoxObj(m_Perspective, nTemplate);
		Rectangle r = getFrame();
		int pos = (int)Math.round(getAxisOrigin() + fStartValue * getAxisLength());
		// The tick length is 1/50 of the smaller frame side, at least 1. For example, 8000 x 6000
		// gives 120.
		int tick = Math.max(1, Math.min(r.width, r.height) / 50);
		boolean bVert = isVertical();
		int x1, y1, x2, y2;
		switch (iAxis)
		{
			case LINE_HORZ:
				x1 = r.x; x2 = r.x + r.width; y1 = y2 = pos;
				break;
			case LINE_VERT:
				y1 = r.y; y2 = r.y + r.height; x1 = x2 = pos;
				break;
			// Any iAxis other than LINE_HORZ or LINE_VERT draws a tick outside the right or top
			// edge.
			default:
				if (bVert) { x1 = r.x + r.width; x2 = x1 + tick; y1 = y2 = pos; }
				else { y1 = r.y + r.height; y2 = y1 + tick; x1 = x2 = pos; }
				break;
		}
		new DetLine(m_Perspective.getDetectiv(), id, x1, y1, x2, y2, bb, null, m_Perspective.getLineWidth(nTemplate));
	}

	/**
	 * Labels outside the frame edge of the side, centred on their positions; the title beyond
	 * them (or where the Perspective's layout puts it).
	 */
	protected void getLabelAndTitlePos(int side, int numLabels, Vector rLabelStart, Vector centers, Vector alignments, Rectangle rTitle, boolean bTitled, int width, int height, int labelWidth)
	{
		Rectangle r = getFrame();
		int fontVC = Math.max(1, height);
		int gap = fontVC / 2;
		int labelH = fontVC * 3 / 2;
		boolean bStagger = getAxisBoolean("LabelStagger", false);
		// n numeric labels span n-1 gaps, with both ends on the axis ends. n ordinal labels share
		// n cells. For example, length 6000 with 7 numeric labels gives spacing 1000.
		double spacing = Math.abs(getAxisLength()) / Math.max(1, m_bNumericAxis ? numLabels - 1 : numLabels);
		int span = (int)Math.max(spacing, fontVC);
		// LabelAutoSkip: the group labels are thinned to every n-th where they would overlap
		int need = isVertical() ? labelH : (bStagger ? labelWidth / 2 : labelWidth) + gap;
		// For example, need 2500 and spacing 1000 gives 3, so every third label shows. A zero
		// spacing keeps 1.
		m_nAutoSkip = spacing > 0 ? Math.max(1, (int)Math.ceil(need / spacing)) : 1;
		int titleBand = Math.max(1, m_Perspective.getFontSizeVC(m_template.getTitle())) * 3 / 2;
		int labelDepth = 0;

		for (int i = 0; i < numLabels; i++)
		{
			int c = (int)Math.round(getAxisOrigin() + ((Double)centers.elementAt(i)).doubleValue() * getAxisLength());
			Rectangle rl;
			int align;
			if (isVertical())
			{
				if (side == 0)
				{
					rl = new Rectangle(r.x - gap - labelWidth, c - labelH / 2, labelWidth, labelH);
					// This is the same compass numbering as CircularAxisObj.getCompassPoint: 1
					// right, 3 below, 5 left, 7 above.
					align = 5;
				}
				else
				{
					rl = new Rectangle(r.x + r.width + gap, c - labelH / 2, labelWidth, labelH);
					align = 1;
				}
				// labelDepth is how far the labels reach out from the frame; the title goes beyond
				// it.
				labelDepth = labelWidth;
			}
			else
			{
				// Staggered odd labels sit one label height further out than the even ones.
				int shift = (bStagger && i % 2 == 1) ? labelH : 0;
				if (side == 0)
				{
					rl = new Rectangle(c - span / 2, r.y - gap - labelH - shift, span, labelH);
					align = 3;
				}
				else
				{
					rl = new Rectangle(c - span / 2, r.y + r.height + gap + shift, span, labelH);
					align = 7;
				}
				labelDepth = bStagger ? 2 * labelH : labelH;
			}
			rLabelStart.addElement(rl);
			alignments.addElement(new Integer(align));
		}

		// The labels are laid out even when there is no title.
		if (rTitle == null || !bTitled)
			return;
		Rectangle rLayout = m_Perspective.getRect(m_template.getTitle());
		// A non-empty layout rectangle from the Perspective overrides the computed title place.
		if (rLayout != null && !rLayout.isEmpty())
		{
			rTitle.setBounds(rLayout);
			return;
		}
		// Working outward from the frame: a gap, the labels, a gap, then the title band.
		int off = gap + labelDepth + gap;
		if (isVertical())
		{
			int x = (side == 0) ? r.x - off - titleBand : r.x + r.width + off;
			rTitle.setBounds(x, r.y, titleBand, r.height);
		}
		else
		{
			int y = (side == 0) ? r.y - off - titleBand : r.y + r.height + off;
			rTitle.setBounds(r.x, y, r.width, titleBand);
		}
	}

	/**
	 * LabelAutoSkip: the O1 labels are thinned to every n-th where they would overlap.
	 */
	protected boolean isLabelShown(int i, int numLabels)
	{
		if (!super.isLabelShown(i, numLabels))
			return false;
		// Thinning applies only to the ordinal O1 axis with LabelAutoSkip on.
		if (m_bNumericAxis || m_template.getAxisObjID() != AxisTemplate.ID_O1 || !getAxisBoolean("LabelAutoSkip", true))
			return true;
		// Label 0 always shows.
		return i % m_nAutoSkip == 0;
	}

	/**
	 * The AxisSide property of the axis: 0 left/bottom, 1 right/top, 2 both. The Y2 axis of the
	 * dual axis types has its home on the right, so it counts the sides the other way round.
	 */
	protected int getAxisSide()
	{
		int side = getAxisInt("AxisSide", 0);
		JGraphType gt = m_Perspective.getJGraphType();
		// Swaps sides 0 and 1 for Y2. It keeps 2 (both) and keeps the side on bipolar types. With
		// no graph type, the sides still swap.
		if (m_template.getAxisObjID() == AxisTemplate.ID_Y2 && side != 2 && (gt == null || !gt.isBipolar()))
			side = 1 - side;
		return side;
	}
}
