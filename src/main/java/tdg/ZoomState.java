package tdg;

import java.io.Serializable;

/**
 * One view of the chart frame as recorded by ChartFrameZoom: the axis value ranges covered by the
 * zoom rectangle and the viewable groups and series with their scroll offsets.
 */
public class ZoomState implements Serializable {
	/**
	 * Start and end of the X, Y1 and Y2 value ranges that the zoom rectangle covered.
	 */
	double m_fXStart, m_fXEnd;
	double m_fY1Start, m_fY1End;
	double m_fY2Start, m_fY2End;
	/**
	 * How many groups and series are viewable, and the scroll offset of each.
	 */
	int m_nViewableGroups, m_nGroupOffset;
	int m_nViewableSeries, m_nSeriesOffset;
	AxisDescriptor m_AxisDescriptor;

	public void ChartFrame(double fXStart, double fXEnd, double fY1Start, double fY1End,
			double fY2Start, double fY2End, int nViewableGroups, int nGroupOffset,
			int nViewableSeries, int nSeriesOffset, AxisDescriptor axisDescriptor) {
		m_fXStart = fXStart;
		m_fXEnd = fXEnd;
		m_fY1Start = fY1Start;
		m_fY1End = fY1End;
		m_fY2Start = fY2Start;
		m_fY2End = fY2End;
		m_nViewableGroups = nViewableGroups;
		m_nGroupOffset = nGroupOffset;
		m_nViewableSeries = nViewableSeries;
		m_nSeriesOffset = nSeriesOffset;
		m_AxisDescriptor = axisDescriptor;
	}
}
