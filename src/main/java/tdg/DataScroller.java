package tdg;

import java.awt.Rectangle;
import java.io.Serializable;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

/**
 * Scroll bar for the groups in the chart frame or the series in the legend. It lies inside its
 * rectangle, along the bottom edge when it runs horizontally and along the left edge when it runs
 * vertically. The thumb shows the viewable window (ViewableGroups/Series at
 * ScrollOffsetGroup/Series) within all groups or series; dragging the thumb moves that window.
 * DataScrollerPresenceGroups/Series: 0 = shown when not every group/series is viewable,
 * 1 = always shown, 2 = never shown.
 */
public class DataScroller implements Serializable {
	public static final int PRESENCE_ALWAYS = 1;
	public static final int PRESENCE_NEVER = 2;

	// thickness of the scroller in pixels
	static final int SCROLLER_THICKNESS = 10;
	// smallest thumb length in pixels, so that a thumb over many groups can still be grabbed
	static final int MIN_THUMB_LENGTH = 6;

	protected Perspective m_Perspective;
	protected Rectangle m_rBounds;		// rectangle the scroller lies in (VC)
	protected boolean m_bVert;		// runs vertically
	protected boolean m_bGroups;		// scrolls groups (frame) rather than series (legend)
	protected Rectangle m_rTrack;		// VC, set by calc
	protected Rectangle m_rThumb;		// VC, set by calc

	public DataScroller(Perspective p, Rectangle rBounds, boolean bVert, boolean bGroups) {
		m_Perspective = p;
		// Copied, so later changes to the caller's rectangle do not move the scroller.
		m_rBounds = new Rectangle(rBounds);
		m_bVert = bVert;
		m_bGroups = bGroups;
	}

	protected int getTotal() {
		JChart_Base chart = m_Perspective.getGraphObject();
		// No chart or no Access counts as nothing to scroll, so isPresent is false.
		if (chart == null || chart.m_Access == null)
			return 0;
		return m_bGroups ? chart.m_Access.getNumTotalGroups() : chart.m_Access.getNumTotalSeries();
	}

	// number of viewable groups/series, all of them when there is no limit
	protected int getViewable(int nTotal) {
		return m_bGroups ? m_Perspective.getEffectiveViewableGroups(nTotal)
				: m_Perspective.getEffectiveViewableSeries(nTotal);
	}

	// first viewable group/series, kept so the window ends at the last one at most (as Access does)
	protected int getOffset(int nTotal, int nViewable) {
		int n = m_bGroups ? m_Perspective.getEffectiveGroupOffset()
				: m_Perspective.getEffectiveSeriesOffset();
		// Total 10, viewable 4 and offset 8 give 6; when viewable is at least the total the result
		// is 0.
		return Math.max(0, Math.min(n, nTotal - nViewable));
	}

	public boolean isPresent() {
		int nPresence = m_bGroups ? m_Perspective.getDataScrollerPresenceGroups()
				: m_Perspective.getDataScrollerPresenceSeries();
		if (nPresence == PRESENCE_NEVER)
			return false;
		int nTotal = getTotal();
		// Checked before PRESENCE_ALWAYS, so an empty chart shows no scroller and calc never
		// divides by a zero total.
		if (nTotal <= 0)
			return false;
		if (nPresence == PRESENCE_ALWAYS)
			return true;
		// Any presence value other than 1 or 2 acts as 0.
		return getViewable(nTotal) < nTotal;
	}

	public int getScrollerWidthVC() {
		return m_Perspective.m_VC.destToVirtWidth(SCROLLER_THICKNESS);
	}

	public int getScrollerHeightVC() {
		return m_Perspective.m_VC.destToVirtHeight(SCROLLER_THICKNESS);
	}

	/**
	 * Registers the track and the thumb with the Perspective's Detectiv (kGroupScroller and
	 * kGroupScrollerThumb, or the kSeriesScroller ids) and hands this scroller to the Perspective
	 * for thumb drags.
	 */
	public void calc() {
		if (!isPresent())
			return;
		int nTotal = getTotal();
		int nViewable = getViewable(nTotal);
		int nOffset = getOffset(nTotal, nViewable);

		if (m_bVert) {
			m_rTrack = new Rectangle(m_rBounds.x, m_rBounds.y, getScrollerWidthVC(), m_rBounds.height);
			// the first series is at the top
			int nLen = Math.max(m_rTrack.height * nViewable / nTotal,
					m_Perspective.m_VC.destToVirtHeight(MIN_THUMB_LENGTH));
			int nTop = m_rTrack.y + m_rTrack.height;
			// Track 100 high, total 10, viewable 4: the thumb is 40; offset 3 of 6 steps moves it
			// (100 - 40) * 3 / 6 = 30 from the end. The long product keeps a large track from
			// overflowing int.
			if (nViewable < nTotal)
				nTop -= (int) ((long) (m_rTrack.height - nLen) * nOffset / (nTotal - nViewable));
			// The thumb ends at nTop, so offset 0 puts it against the far end of the track (y +
			// height); for groups it is then reflected so that offset 0 lies at m_rTrack.y.
			m_rThumb = new Rectangle(m_rTrack.x, nTop - nLen, m_rTrack.width, nLen);
			// the groups of a horizontal chart run from the bottom up
			if (m_bGroups)
				m_rThumb.y = 2 * m_rTrack.y + m_rTrack.height - m_rThumb.y - nLen;
		} else {
			m_rTrack = new Rectangle(m_rBounds.x, m_rBounds.y, m_rBounds.width, getScrollerHeightVC());
			int nLen = Math.max(m_rTrack.width * nViewable / nTotal,
					m_Perspective.m_VC.destToVirtWidth(MIN_THUMB_LENGTH));
			int nLeft = m_rTrack.x;
			// The thumb is at least MIN_THUMB_LENGTH pixels long, and only a partial view moves it
			// off the left end.
			if (nViewable < nTotal)
				nLeft += (int) ((long) (m_rTrack.width - nLen) * nOffset / (nTotal - nViewable));
			m_rThumb = new Rectangle(nLeft, m_rTrack.y, nLen, m_rTrack.height);
		}

		IdentObj idTrack = new IdentObj(m_bGroups ? ObjClassID.kGroupScroller : ObjClassID.kSeriesScroller);
		new DetRect(m_Perspective.getDetectiv(), idTrack, m_rTrack.x, m_rTrack.y,
				m_rTrack.width, m_rTrack.height, new BlackBoxObj(m_Perspective, idTrack), true, true);
		IdentObj idThumb = new IdentObj(m_bGroups ? ObjClassID.kGroupScrollerThumb
				: ObjClassID.kSeriesScrollerThumb);
		new DetRect(m_Perspective.getDetectiv(), idThumb, m_rThumb.x, m_rThumb.y,
				m_rThumb.width, m_rThumb.height, new BlackBoxObj(m_Perspective, idThumb), true, true);

		// m_rTrack is set only in calc; until then getScrollOffsetForDrag returns the start offset
		// unchanged.
		m_Perspective.setActiveDataScroller(this, m_bGroups);
	}

	public int getScrollOffset() {
		int nTotal = getTotal();
		return getOffset(nTotal, getViewable(nTotal));
	}

	/**
	 * Scroll offset for the thumb moved by (dx, dy) pixels from where it was at nStartOffset:
	 * the free track length stands for all the offsets from the first to the last window.
	 */
	public int getScrollOffsetForDrag(int nStartOffset, int dx, int dy) {
		int nTotal = getTotal();
		int nViewable = getViewable(nTotal);
		if (m_rTrack == null || nViewable >= nTotal)
			return nStartOffset;
		// Drags come in pixels, so the track and thumb are measured in pixels too.
		Rectangle rTrack = m_Perspective.m_VC.virtToDest(m_rTrack);
		Rectangle rThumb = m_Perspective.m_VC.virtToDest(m_rThumb);
		int nFree = m_bVert ? rTrack.height - rThumb.height : rTrack.width - rThumb.width;
		// Vertical group thumbs are reflected in calc, so dy is negated to match.
		int nDelta = m_bVert ? (m_bGroups ? -dy : dy) : dx;
		int nSteps = nTotal - nViewable;
		int nOffset = nStartOffset;
		// Free track 60 px and 6 steps: a 25 px drag moves round(2.5) = 3 offsets. A thumb filling
		// the track leaves the offset as it was.
		if (nFree > 0)
			nOffset += Math.round((float) nDelta * nSteps / nFree);
		// Clamped to 0..total - viewable, however far the drag goes.
		return Math.max(0, Math.min(nOffset, nSteps));
	}

	public void setScrollOffset(int nOffset) {
		if (m_bGroups)
			m_Perspective.setScrollOffsetGroup(nOffset);
		else
			m_Perspective.setScrollOffsetSeries(nOffset);
	}

	public void releaseReferences() {
		// Any later call that reads m_Perspective throws NullPointerException.
		m_Perspective = null;
	}
}
