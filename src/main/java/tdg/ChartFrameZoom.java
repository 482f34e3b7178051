package tdg;

import java.awt.Rectangle;
import java.io.Serializable;

public class ChartFrameZoom implements Serializable {

	protected Perspective m_Perspective;
	/**
	 * Zooming only acts when this chart is a BLA or scatter chart; any other chart type leaves the
	 * zoom state untouched.
	 */
	protected JChart_Base m_Chart;

	public ChartFrameZoom(Perspective perspective,
			JChart_Base chart) {
		m_Perspective = perspective;
		m_Chart = chart;
	}

	//***********************************************************************************************
	// zoom into the given rectangle and record the new axis ranges in the zoom state
	public void doZoomIn(ZoomState zoomstate, Rectangle rectFrame) {
		final JGraphType jgraphType = m_Perspective.getJGraphType();
		double fXStart, fXEnd, fY1Start, fY1End, fY2Start, fY2End, fOStart,
				fOEnd;
		int fO2Start, fO2End;
		fXStart= fXEnd= fY1Start= fY1End= fY2Start= fY2End= fOStart= fOEnd= 0;
		fO2Start = fO2End = 0;
		// These variable keep track of scrolling and viewable series
		int nViewableGroups, nViewableSeries, nGroupOffset, nSeriesOffset;

		nViewableGroups = m_Perspective.getEffectiveViewableGroups();
		nViewableSeries = m_Perspective.getEffectiveViewableSeries();
		nGroupOffset = m_Perspective.getEffectiveGroupOffset();
		nSeriesOffset = m_Perspective.getEffectiveSeriesOffset();

		// Both chart kinds are cast to JChart_2D_Standard, so they must stay subclasses of it.
		if ((m_Chart != null && ((m_Chart instanceof JChart_2D_BLA) || (m_Chart instanceof JChart_2D_Scat))))
		{
			JChart_2D_Standard chart = (JChart_2D_Standard) m_Chart;
			AxisDescriptor selectionFilter = jgraphType.getAxisDescriptor();
			int nGroups = chart.m_Access.getNumTotalGroups();
			int nSeries = chart.m_Access.getNumTotalSeries();

			int nXStart = 0;
			int nXEnd = 0;
			if (chart.m_X1Axis != null) {
				// In horizontal orientation X runs vertically, so the X range comes from the
				// rectangle's vertical span and the Y range from its horizontal span.
				if (jgraphType.isOrientHorz()) {
					nXStart = rectFrame.y; // top of zoom rect
					nXEnd = rectFrame.y + rectFrame.height; // bottom of zoom rect
				} else // vert orientation
				{
					nXStart = rectFrame.x; // left of zoom rect
					nXEnd = rectFrame.x + rectFrame.width; // right of zoom rect
				}
				// A rectangle edge past the axis end is clamped to the axis min or max value, not
				// converted from the coordinate.
				if (nXStart <= chart.m_X1Axis.getMinCoord())
					fXStart = chart.m_X1Axis.getMinValue();
				else
					fXStart = chart.m_X1Axis.getValueFromCoord(nXStart);

				if (nXEnd >= chart.m_X1Axis.getMaxCoord())
					fXEnd = chart.m_X1Axis.getMaxValue();
				else
					fXEnd = chart.m_X1Axis.getValueFromCoord(nXEnd);
			}

			if (jgraphType.isOrientHorz()) {
				nXStart = rectFrame.x; // left of zoom rect
				nXEnd = rectFrame.x + rectFrame.width; // right of zoom rect
			} else // vert orientation
			{
				nXStart = rectFrame.y; // top of zoom rect
				nXEnd = rectFrame.y + rectFrame.height; // bottom of zoom rect
			}

			if (chart.m_Y1Axis != null) {
				if (nXStart <= chart.m_Y1Axis.getMinCoord())
					fY1Start = chart.m_Y1Axis.getMinValue();
				else
					fY1Start = chart.m_Y1Axis.getValueFromCoord(nXStart);

				// The end coordinate is also checked against the minimum, so a rectangle lying
				// entirely below the axis still maps to the min value.
				if (nXEnd <= chart.m_Y1Axis.getMinCoord())
					fY1End = chart.m_Y1Axis.getMinValue();
				else if (nXEnd >= chart.m_Y1Axis.getMaxCoord())
					fY1End = chart.m_Y1Axis.getMaxValue();
				else
					fY1End = chart.m_Y1Axis.getValueFromCoord(nXEnd);
			}

			if (chart.m_Y2Axis != null) {
				if (nXStart <= chart.m_Y2Axis.getMinCoord())
					fY2Start = chart.m_Y2Axis.getMinValue();
				else
					fY2Start = chart.m_Y2Axis.getValueFromCoord(nXStart);
				if (nXEnd <= chart.m_Y2Axis.getMinCoord())
					fY2End = chart.m_Y2Axis.getMinValue();
				else if (nXEnd >= chart.m_Y2Axis.getMaxCoord())
					fY2End = chart.m_Y2Axis.getMaxValue();
				else
					fY2End = chart.m_Y2Axis.getValueFromCoord(nXEnd);
			}

			// get start/end groups of zoom rect
			if (chart.m_O1Axis != null) {
				int nOStart, nOEnd;
				if (jgraphType.isOrientHorz()) {
					// VC y grows upward, as the groups of a horizontal chart do
					nOStart = chart.m_O1Axis.getGroupAboveCoord(rectFrame.y);
					nOEnd = chart.m_O1Axis.getGroupBelowCoord(rectFrame.y
							+ rectFrame.height);
				} else {
					nOStart = chart.m_O1Axis.getGroupAboveCoord(rectFrame.x);
					nOEnd = chart.m_O1Axis.getGroupBelowCoord(rectFrame.x
							+ rectFrame.width);
				}

				// Determine where the new view begins.
				fOStart = Math.max(0, Math.min(nOStart + nGroupOffset, nGroups - 1));
				// Group indices are relative to the current scroll position; adding the offset
				// makes them absolute, within the groups, before the view is stored.
				fOEnd = Math.min(nOEnd + nGroupOffset, nGroups - 1);

				//if end < start, let end = start
				if (fOEnd < fOStart)
					fOEnd = fOStart;
					
				// Determine the view properties from the begin and end
				nViewableGroups = (int) fOEnd - (int) fOStart + 1;
				// Example: groups 2 to 4 with offset 5 give offset 7 and 3 viewable groups.
				nGroupOffset = (int) fOStart;
				m_Perspective.setViewableGroups(nViewableGroups);
				m_Perspective.setScrollOffsetGroup(nGroupOffset);
			}

			if (chart instanceof JChart_2D_Spec) {
				JChart_2D_Spec spec = (JChart_2D_Spec) chart;
				if (spec.m_O2Axis != null) {
					int nO2Start = 0;
					int nO2End = 0;
					// O2 series are always read from the vertical span of the rectangle, whatever
					// the orientation.
					nO2Start = spec.m_O2Axis.getGroupAboveCoord(rectFrame.y);
					nO2End = spec.m_O2Axis.getGroupBelowCoord(rectFrame.y
							+ rectFrame.height);
					fO2Start = Math.max(0, Math.min(nO2Start + nSeriesOffset, nSeries - 1));
					fO2End = Math.min(nO2End + nSeriesOffset, nSeries - 1);

					if (fO2End < fO2Start)
						fO2End = fO2Start;

					nViewableSeries = fO2End - fO2Start + 1;
					nSeriesOffset = fO2Start;

					m_Perspective.setViewableSeries(nViewableSeries);
					m_Perspective.setScrollOffsetSeries(nSeriesOffset);
				}
			}
			// The scroll and view counts recorded here are the ones just pushed to the
			// perspective; they stay the current ones when no O1 or O2 axis exists.
			zoomstate.ChartFrame(fXStart, fXEnd, fY1Start, fY1End, fY2Start,
					fY2End, nViewableGroups, nGroupOffset, nViewableSeries,
					nSeriesOffset, selectionFilter);
		}
	}

	//***********************************************************************************************	
	// zoom out around the given point and record the new axis ranges in the zoom state
	public void doZoomOut(ZoomState zoomstate, int hZoomOut, int vZoomOut) {
		final JGraphType jgraphType = m_Perspective.getJGraphType();
		Rectangle rectFrame = m_Perspective.getFrameRect(false);

		// Determine area from which to zoom out
		double effectiveGlobalZoom = m_Perspective.getZoomPercentage();
		// The zoom percentage must be within 20 to 100, so the divisions below cannot divide by
		// zero.
		Assert.assert_(effectiveGlobalZoom >= 20.0 && effectiveGlobalZoom <= 100.0);
		// The frame is enlarged by the inverse of the zoom; e.g. a 400-pixel width at 50% gives an
		// 800-pixel area.
		int width = (int) (rectFrame.width * 100.0 / effectiveGlobalZoom);
		int height = (int) (rectFrame.height * 100.0 / effectiveGlobalZoom);

		// The enlarged area is centered on the given point, and may extend past the frame.
		int x = hZoomOut - (width / 2);
		int y = vZoomOut - (height / 2);
		Rectangle rectZoom = new Rectangle(x, y, width, height);

		double fXStart, fXEnd, fY1Start, fY1End, fY2Start, fY2End, fOStart,
				fOEnd;
		fXStart= fXEnd= fY1Start= fY1End= fY2Start= fY2End= fOStart= fOEnd= 0;
		int fO2Start, fO2End;
		fO2Start = fO2End = 0;
		// These variable keep track of scrolling and viewable series
		int nViewableGroups, nViewableSeries, nGroupOffset, nSeriesOffset;

		nViewableGroups = m_Perspective.getEffectiveViewableGroups();
		nViewableSeries = m_Perspective.getEffectiveViewableSeries();
		nGroupOffset = m_Perspective.getEffectiveGroupOffset();
		nSeriesOffset = m_Perspective.getEffectiveSeriesOffset();

		if ((m_Chart != null && ((m_Chart instanceof JChart_2D_BLA) || (m_Chart instanceof JChart_2D_Scat))))
		{
			JChart_2D_Standard chart = (JChart_2D_Standard) m_Chart;
			AxisDescriptor selectionFilter = jgraphType.getAxisDescriptor();
			int nGroups = chart.m_Access.getNumTotalGroups();
			int nSeries = chart.m_Access.getNumTotalSeries();

			int nXStart = 0;
			int nXEnd = 0;

			if (chart.m_X1Axis != null) {
				if (jgraphType.isOrientHorz()) {
					nXStart = rectZoom.y; // top of zoom rect
					nXEnd = rectZoom.y + rectZoom.height; // bottom of zoom rect
				} else // vert orientation
				{
					nXStart = rectZoom.x; // left of zoom rect
					nXEnd = rectZoom.x + rectZoom.width; // right of zoom rect
				}
				if (nXStart <= chart.m_X1Axis.getMinCoord())
					fXStart = chart.m_X1Axis.getMinValue();
				else
					fXStart = chart.m_X1Axis.getValueFromCoord(nXStart);

				if (nXEnd >= chart.m_X1Axis.getMaxCoord())
					fXEnd = chart.m_X1Axis.getMaxValue();
				else
					fXEnd = chart.m_X1Axis.getValueFromCoord(nXEnd);
			}

			if (jgraphType.isOrientHorz()) {
				nXStart = rectZoom.x; // left of zoom rect
				nXEnd = rectZoom.x + rectZoom.width; // right of zoom rect
			} else // vert orientation
			{
				nXStart = rectZoom.y; // top of zoom rect
				nXEnd = rectZoom.y + rectZoom.height; // bottom of zoom rect
			}

			if (chart.m_Y1Axis != null) {
				if (nXStart <= chart.m_Y1Axis.getMinCoord())
					fY1Start = chart.m_Y1Axis.getMinValue();
				else
					fY1Start = chart.m_Y1Axis.getValueFromCoord(nXStart);
				if (nXEnd >= chart.m_Y1Axis.getMaxCoord())
					fY1End = chart.m_Y1Axis.getMaxValue();
				else
					fY1End = chart.m_Y1Axis.getValueFromCoord(nXEnd);
			}

			if (chart.m_Y2Axis != null) {
				if (nXStart <= chart.m_Y2Axis.getMinCoord())
					fY2Start = chart.m_Y2Axis.getMinValue();
				else
					fY2Start = chart.m_Y2Axis.getValueFromCoord(nXStart);
				if (nXEnd >= chart.m_Y2Axis.getMaxCoord())
					fY2End = chart.m_Y2Axis.getMaxValue();
				else
					fY2End = chart.m_Y2Axis.getValueFromCoord(nXEnd);
			}
			// get start/end groups of zoom rect
			if (chart.m_O1Axis != null) {
				int nOStart, nOEnd;

				if (jgraphType.isOrientHorz()) {
					nOStart = chart.m_O1Axis.getGroupAboveCoord(rectZoom.y);
					nOEnd = chart.m_O1Axis
							.getGroupBelowCoord(rectZoom.y
							+ rectZoom.height);
				} else {
					nOStart = chart.m_O1Axis.getGroupAboveCoord(rectZoom.x);
					nOEnd = chart.m_O1Axis.getGroupBelowCoord(rectZoom.x + rectZoom.width);
				}

				// Determine where the new view begins; the zoom area may reach past the groups.
				fOStart = Math.max(0, Math.min(nOStart + nGroupOffset, nGroups - 1));
				fOEnd = Math.min(nOEnd + nGroupOffset, nGroups - 1);

				if (fOEnd < fOStart)
					fOEnd = fOStart;
				// Determine the view properties from the begin and end
				nViewableGroups = (int) fOEnd - (int) fOStart + 1;
				nGroupOffset = (int) fOStart;

				m_Perspective.setViewableGroups(nViewableGroups);
				m_Perspective.setScrollOffsetGroup(nGroupOffset);
			}

			// get start/end series of zoom rect
			if (chart instanceof JChart_2D_Spec) {
				JChart_2D_Spec spec = (JChart_2D_Spec) chart;
				if (spec.m_O2Axis != null) {
					int nO2Start = 0;
					int nO2End = 0;
					nO2Start = spec.m_O2Axis.getGroupAboveCoord(rectZoom.y);
					nO2End = spec.m_O2Axis.getGroupBelowCoord(rectZoom.y
							+ rectZoom.height);

					fO2Start = Math.max(0, Math.min(nO2Start + nSeriesOffset, nSeries - 1));
					fO2End = Math.min(nO2End + nSeriesOffset, nSeries - 1);

					if (fO2End < fO2Start)
						fO2End = fO2Start;

					nViewableSeries = fO2End - fO2Start + 1;
					nSeriesOffset = fO2Start;

					m_Perspective.setViewableSeries(nViewableSeries);
					m_Perspective.setScrollOffsetSeries(nSeriesOffset);
				}
			}
			zoomstate.ChartFrame(fXStart, fXEnd, fY1Start, fY1End, fY2Start,
					fY2End, nViewableGroups, nGroupOffset, nViewableSeries,
					nSeriesOffset, selectionFilter);
		}
	}

	//***********************************************************************************************
	public void releaseReferences () {
		// Only the perspective is released; the chart reference is kept.
		m_Perspective = null;}
}
