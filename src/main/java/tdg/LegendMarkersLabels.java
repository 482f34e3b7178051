package tdg;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetRect;
import tdg.draw.Detectiv;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

// Lays out and creates the markers and labels of the legend cells.
public class LegendMarkersLabels implements Serializable {
    // Constants

    public static final int LEFT_OF_TEXT = 0;
	public static final int RIGHT_OF_TEXT = 1;
	public static final int ABOVE_TEXT = 2;
	public static final int BELOW_TEXT = 3;
	public static final int UNDER_TEXT = 4;

    public static final boolean LEFT_TO_RIGHT = false, RIGHT_TO_LEFT = true;

    protected static final int	MKR_MARGIN = 100; // internal VC units: how much space to accommodate the marker
	protected static final int	DOUBLE_MKR_MARGIN = 2 * MKR_MARGIN;
	protected static final int	MIN_LABEL_HEIGHT = 1000; // internal VC units: how high a label would be
	protected static final int	ACCEPTABLE_TEXT_HEIGHT = 2000; // internal VC units: this is the threshold of "good" label sizes
	protected static final int	MIN_WIDTH_FOR_TEXT = 400;
	protected static final int	MIN_HEIGHT_FOR_TEXT = 200;

    // persisted members

    protected Perspective m_Perspective;
    protected Detectiv m_Detectiv; // is frequently accessed, therefore copy of m_Perspective.getDetectiv()

    protected JChart_Base	m_Chart;
    protected LegendObj	m_Legend;
    protected Access m_Access;

    protected boolean		m_nBiDirectionalText;
    protected Dimension		m_dimMarkerCell;
	protected Dimension		m_dimLabelCell;

    protected int			m_nLabels;
	protected Vector	m_szLabels;
	RelativeAxisObj m_axis;
    protected boolean		m_bTextAutofit;

    // stuff copied over from the perspective

    protected String		m_szFontName;
	protected int			m_nFontStyle;
	protected int			m_nFontSize;
	protected int			m_nFontSizeVC;
    protected int			m_nMarkerPos;

    protected boolean		m_bLabelsExist; // is true if at least 1 label is not empty
    protected TextStyleObj m_textStyle;

	public LegendMarkersLabels( Perspective a_perspective, Access a_access,
			JChart_Base a_Chart, LegendObj a_Legend)
	{
        m_Perspective = a_perspective;
        m_Access = a_access;
        m_Chart = a_Chart;
        m_Detectiv = m_Perspective.getDetectiv();
        m_Legend = a_Legend;
	}

    public void init()
    {
        m_nMarkerPos = m_Perspective.getLegendMarkerPosition();
        m_bTextAutofit	   = m_Perspective.getLegendTextAutofit();

        IdentObj lblText = new IdentObj(ObjClassID.kLegendText, 0); // used only to look up text font properties

        boolean bFontSizeAbsolute = m_Perspective.getFontSizeAbsolute(m_Perspective.getLegendText());

        // An absolute size is stored in destination units and converted to VC; otherwise the VC
        // size is primary. Both fields are filled either way.
        if (bFontSizeAbsolute) {
            m_nFontSize = m_Perspective.getFontSize(lblText);
            m_nFontSizeVC = m_Perspective.m_VC.destToVirtHeight(m_nFontSize);
        } else {
            m_nFontSizeVC = m_Perspective.getFontSizeVC(lblText);
            m_nFontSize = m_Perspective.m_VC.virtToDestHeight(m_nFontSizeVC);
        }

        m_nFontStyle   = m_Perspective.getFontStyle(lblText);
		m_szFontName   = m_Perspective.getFontName(lblText);
		// The style is built once here and later changed in place by layoutMarkerAndLabelCells.
		m_textStyle = new TextStyleObj(m_Perspective.m_fontCache, m_szFontName, m_nFontStyle, bFontSizeAbsolute, m_nFontSize, m_nFontSizeVC,
                                        m_Perspective.getTextRotation(lblText), m_Perspective.getTextJustHoriz(lblText), m_Perspective.getTextJustVert(lblText),
                                        false, false, m_Perspective.getTextWrap(lblText));
    }

    public void calcLabels()
    {
        if ( !m_bLabelsExist)
        {
            // Legend entries are unlabelled
            return;
        }

        IdentObj lblAll  = new IdentObj(ObjClassID.kLegendText);
        BlackBoxObj bb = new BlackBoxObj(m_Perspective, lblAll); // create a black-box for the labels

        // the labels run in the markers' order (see calcMarkers)
        boolean bReverse = (m_Legend.getLegendReverse() == m_Perspective.getReverseSeries());

        int actCell = 0;
        SeriesEnumerator actSeriesEnum = m_Chart.getResetSeriesEnumerator(bReverse);

        for ( int i = 0; i < m_nLabels; i++)
        {
            // Include all series/entries in the legend except the extra
            // entry for "Other" series in which case seriesID will be -1.
            boolean bInclude = true;
            int seriesID;
            // loadLabelsVector appends the "Other" label after every non-ignored series, so it is
            // the entry whose index equals the non-ignored series count.
            if (i == m_Access.getNumNonIgnoredSeries())
            {
                seriesID = -1;
            }
            else
            {
                seriesID = actSeriesEnum.seriesAt(i);
                if (m_Chart.isSeriesPartOfOther(seriesID))
                    // inhibit this series, because it's already part of the label for the "other" category
                    bInclude = false;
            }

            if (bInclude)
            {
                // a series entry is labelled with the series whose values its marker's colour draws
                String sLabel = (seriesID == -1 || m_Legend.isSpectralLegend()) ? (String)m_szLabels.elementAt(i)
                        : m_Access.getSeriesLabel(seriesID);
                // actCell only advances for included entries, so labels fill consecutive cells in
                // the same way calcMarkers places the markers.
                Rectangle rContainer = calcLabelRect( m_Legend.getCellRect(actCell++));

                IdentObj lblOne = new IdentObj(lblAll.getObjectID(), seriesID);

                new DetLabel( m_Detectiv, lblOne, sLabel, rContainer, m_textStyle, bb, false);
            }
        }
    }
    
    public void calcMarkers() {
        boolean legendOrderDifferFromDrawingOrder = m_Perspective.getReverseSeries();
        // true if legend and corresponding series order are different
        boolean bReverseLegend = (m_Legend.getLegendReverse() == legendOrderDifferFromDrawingOrder);
        int looping = m_Perspective.getSeriesLooping();
        int actCell = 0;
        SeriesEnumerator actSeriesEnum = m_Chart.getResetSeriesEnumerator(bReverseLegend);
        for (int i = 0; i < m_Access.getNumNonIgnoredSeries(); i++) {
            // Plot all series markers in the legend except
            // the spurious one for "other members of chosen columns"
            boolean bInclude = true;
            int sID;
            if (i == m_Access.getNumTotalSeries())
            {
                sID = -1;
            } else {
                sID = actSeriesEnum.seriesAt(i);
                Assert.assert_((sID >= 0) && (sID < m_Access.getNumTotalSeries()));
                if (m_Chart.isSeriesPartOfOther(sID))
                    // inhibit this series, because it's already part of the marker for the "other" category
                    bInclude = false;
            }

            if (bInclude) {
                // The style index cycles through the looping count, so with 8 the series 10 uses
                // style 2. A looping value of 0 throws ArithmeticException.
                IdentObj obj = new IdentObj(IdentObj.NONE, sID % looping);
                BlackBoxIF bb = m_Chart.assignSeriesColor(sID, 0);
                obj.setSeriesID(sID);
                // The legend marker id is the one drawn; obj only supplies the shape lookup in
                // calcOneMarker.
                calcOneMarker(actCell, new IdentObj(ObjClassID.kLegendMarker, sID), obj, bb);
                actCell++;
            }
        }

        // The "Other" marker always takes the next cell after the last included series.
        if (m_Chart.getOtherPercentageFlag()) {
            IdentObj obj = new IdentObj(IdentObj.NONE, -1);
            calcOneMarker(actCell, obj, obj, new BlackBoxObj(m_Perspective, obj));
        }
    }

    protected void calcOneMarker(int n, IdentObj objStart, IdentObj obj, BlackBoxIF bb)
    {
        Rectangle	rContainer = calcMarkerRect( m_Legend.getCellRect(n));

		// Under-text markers fill the whole marker cell, which layout makes the full legend cell.
		if (m_nMarkerPos == UNDER_TEXT) {
			// a full-filled rectangle for the entire legend area
			new DetRect( m_Detectiv, objStart, rContainer.x, rContainer.y, rContainer.width, rContainer.height, bb);
		} else {

			// set points

			int nOneX = rContainer.x + (rContainer.width/2);
			int nOneY = rContainer.y + (rContainer.height/2);
            Point ptOne = new Point(nOneX, nOneY);
            MarkerTemplate marker;

            // set marker
			if (m_Perspective.getUseSeriesShapes()) {
				if (m_Perspective.getMarkerShape(obj) == 0) // shape 0 defaults to square
					marker = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE);
				else marker = m_Perspective.getMarkerTemplate(obj);
			}
			else marker = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE);

			// modify marker size in a decent way for the user

			int nWidth = (100 * (m_dimMarkerCell.width - MKR_MARGIN)) / 1800;
			if (nWidth > 100)
				nWidth = 100;
			else if (nWidth < 1) nWidth = 1;
			int nHeight = (100 * (m_dimMarkerCell.height - MKR_MARGIN)) / 1800;
			if (nHeight > 100)
				nHeight = 100;
			else if (nHeight < 1) nHeight = 1;

			// Both sizes are converted to destination units and the larger one is scaled down.
			// With 50 x 50 mapping to 100 x 50, nWidth becomes 50 * 50 / 100 = 25.
			if (m_Perspective.getSquareMarkers() && (m_nMarkerPos != UNDER_TEXT)) {
				double destWidth = m_Perspective.m_VC.virtToDestWidth((double) (nWidth));
				double destHeight = m_Perspective.m_VC.virtToDestHeight((double) (nHeight));
				// shrink the side that is larger on the destination so the marker is square
				if (destWidth > destHeight)
					nWidth = (int) (nWidth * destHeight / destWidth);
				else
					nHeight = (int) (nHeight * destWidth / destHeight);

				// Truncation or a zero destination size can produce 0 here, so the sizes are
				// clamped back to 1.
				if (nWidth < 1) nWidth = 1;
				if (nHeight < 1) nHeight = 1;
			}

			// The marker is centered at the midpoint of its cell.
			new MarkerObj( m_Detectiv, objStart, marker, ptOne, nWidth, nHeight, bb, null, true);
		}
    }

	public void layoutMarkerAndLabelCells()
    {
		Dimension	dimCell = m_Legend.getDimCell();
		Vector	szLabels;
		Vector		szDummy = new Vector(1);
		szDummy.addElement( "THIS IS A VERY VERY LONG DUMMY LABEL " +
					"SO THE TEXT BOXSIZE FOR THE LEGEND IS MAXIMIZED");

		if ( dimCell.width < MIN_WIDTH_FOR_TEXT ||
				dimCell.height < MIN_HEIGHT_FOR_TEXT)
		{
			// A cell this small gives the marker the whole cell and drops the labels.
			// m_dimLabelCell is not set here, so calcLabels must see m_bLabelsExist false and
			// return before it calls calcLabelRect.
			m_dimMarkerCell = new Dimension( dimCell);
			// loadLabelsVector resets this flag, so it has to run before this method or the
			// suppression is lost.
			m_bLabelsExist = false;
			return;
		}

		// if not autofitting, we still need the longest label
		// for correct size of label and marker cells
		if ( m_bTextAutofit) szLabels = m_szLabels;
		else szLabels = szDummy;

        Graphics g = m_Perspective.getGraphicsContext();

		switch ( m_nMarkerPos)
		{
		// left / right
			case LEFT_OF_TEXT:
			case RIGHT_OF_TEXT:
                // The label gets two thirds of the width and the marker one third. A 3000 x 1200
                // cell gives a 1800 x 1000 label and a 1000 x 1100 marker.
                m_dimLabelCell = new Dimension( (dimCell.width * 2 / 3) - DOUBLE_MKR_MARGIN,
												dimCell.height - DOUBLE_MKR_MARGIN);
				// This swaps the alignment stored in the shared m_textStyle, so each call flips it
				// again; a second layout pass under bidirectional text restores the first
				// alignment.
				if (m_nBiDirectionalText) {
					// swap left (0) and right (2) justification
					switch (m_textStyle.getHorizAlign()) {
						case 0:  m_textStyle.setHorizAlign(2);  break;
						case 2: m_textStyle.setHorizAlign(0);  break;
                            default: break;
                    }
                }
                m_textStyle.formatAndAutofit(g, m_Perspective, m_bTextAutofit,
                        m_Perspective.getTextAutofitMin(), m_Perspective.getTextAutofitMax(),
                        m_nFontSizeVC, szLabels, m_dimLabelCell, m_Perspective.m_VC);
                m_dimMarkerCell = new Dimension( dimCell.width / 3,
												dimCell.height - MKR_MARGIN);
				break;

		// top / bottom
			case ABOVE_TEXT:
			case BELOW_TEXT:
				// The label and marker split the height. A 2000 x 1600 cell gives an 1800 x 600
				// label and a 2000 x 800 marker.
				m_dimLabelCell = new Dimension( dimCell.width - DOUBLE_MKR_MARGIN,
												(dimCell.height / 2) - DOUBLE_MKR_MARGIN);
				m_textStyle.formatAndAutofit(g, m_Perspective,
											 m_bTextAutofit,
											 m_Perspective.getTextAutofitMin(),
											 m_Perspective.getTextAutofitMax(),
											 m_nFontSizeVC, szLabels, m_dimLabelCell,
											 m_Perspective.m_VC);
				m_dimMarkerCell = new Dimension( dimCell.width, dimCell.height / 2);
				break;

		// under text
			case UNDER_TEXT:
				// The label and the marker cover the same cell, with the marker filling it
				// completely.
				m_dimLabelCell = new Dimension(
						dimCell.width - DOUBLE_MKR_MARGIN,
						dimCell.height - DOUBLE_MKR_MARGIN);
				m_textStyle.formatAndAutofit(g, m_Perspective,
											 m_bTextAutofit,
											 m_Perspective.getTextAutofitMin(),
											 m_Perspective.getTextAutofitMax(),
											 m_nFontSizeVC, szLabels, m_dimLabelCell,
											 m_Perspective.m_VC);
				m_dimMarkerCell = new Dimension( dimCell);
		}
    }

	public Rectangle calcMarkerRect( Rectangle rContainer) {
		// The mirrored position is used here, but layout sized the cells from m_nMarkerPos. That
		// works because left and right use the same cell sizes.
		int nMarkerPos = getMarkerPos();

        Dimension dimCell = m_Legend.getDimCell();

		Point ptOffset = calcMarkerOffsets( nMarkerPos);
		int x = rContainer.x + ptOffset.x;
		int y = rContainer.y + ptOffset.y;

		switch (nMarkerPos) {
            case LEFT_OF_TEXT: // nothing to do (nxOffset is already correct)
                break;
            case RIGHT_OF_TEXT: // move to the right
                // The marker starts where the two-thirds label area ends.
                x += (dimCell.width * 2) / 3;
                break;
            // With this position the marker takes the lower half of the cell, and calcLabelRect
            // leaves the label in the upper half.
            case ABOVE_TEXT: // move down
                y += m_dimMarkerCell.height;
                break;
            case BELOW_TEXT: // nothing to do (nyOffset is already correct)
                break;
            case UNDER_TEXT: // nothing to do
                break;
		}

		Rectangle rMarker = new Rectangle( m_dimMarkerCell);
		rMarker.translate( x, y);
		return rMarker;
	}

	private Point calcLabelOffsets( int nMarkerPos) {
			Dimension dimCell = m_Legend.getDimCell();

            int	nxOffset = (dimCell.width - m_dimLabelCell.width) / 2;
			int	nyOffset = (dimCell.height - m_dimLabelCell.height) / 2;

			switch (nMarkerPos) {
                case ABOVE_TEXT: // vertically under the marker
                    nyOffset = ((dimCell.height / 2) - m_dimLabelCell.height) / 2;
                    // nxOffset is already correct
                    break;
                case BELOW_TEXT: // vertically above the marker
                    nyOffset = ((dimCell.height / 2) - m_dimLabelCell.height) / 2;
                    // nxOffset is already correct
                    break;
                case LEFT_OF_TEXT:
                case RIGHT_OF_TEXT:
                    // The offset centers the label in its two-thirds area. Width 3000 with a 1800
                    // label gives (2000 - 1800) / 2 = 100, which is one MKR_MARGIN.
                    nxOffset = (((2 * dimCell.width) / 3) - m_dimLabelCell.width) / 2;
                    // nyOffset is already correct
                    break;
                case UNDER_TEXT: // centered both horizontally and vertically
                    // both offsets are already correct
                    break;
                default: throw new AssertionException("Unknown LegendMarkerPosition = " + nMarkerPos);
			}

			// The offset is clamped to 0 so a label larger than its area starts at the cell edge
			// rather than outside it.
			if ( nxOffset < 0) nxOffset = 0;
			if (nyOffset < 0) nyOffset = 0;

			return new Point( nxOffset, nyOffset);
	}

	public Rectangle calcLabelRect( Rectangle rContainer) {
		int nMarkerPos = getMarkerPos();

		Point ptOffset = calcLabelOffsets( nMarkerPos);
		int x = rContainer.x + ptOffset.x;
		int y = rContainer.y + ptOffset.y;

		switch (nMarkerPos) {
            case LEFT_OF_TEXT: // move to the right
                x += m_dimMarkerCell.width;
                break;
            case RIGHT_OF_TEXT: // nothing to do (nxOffset is already correct)
                break;
            case ABOVE_TEXT:
                // nothing to do (nyOffset is already correct)
                break;
            case BELOW_TEXT: // move down
                y += m_dimMarkerCell.height;
                break;
            case UNDER_TEXT: // nothing to do
                break;
		}

		Rectangle rLabel = new Rectangle( m_dimLabelCell);
		rLabel.translate( x, y);
		return rLabel;
	}

	public Point calcMarkerOffsets( int nMarkerPos) {
		Dimension dimCell = m_Legend.getDimCell();

        // If there are no labels, center the marker in both directions
        int	nxOffset = (dimCell.width - m_dimMarkerCell.width) / 2;
        int	nyOffset = (dimCell.height - m_dimMarkerCell.height) / 2;

        // Without labels the marker stays centered. Under the small-cell rule the marker fills the
        // cell, so both offsets are 0.
        if (m_bLabelsExist) {
            // move the marker away from center in the case that there are labels
            switch (nMarkerPos) {
                case LEFT_OF_TEXT: // vertically centered
                    // A 3000-wide cell with a 1000-wide marker gives an offset of 0.
                    nxOffset = ((dimCell.width / 3) - m_dimMarkerCell.width) / 2;
                    // y stays at center
                    break;
                case RIGHT_OF_TEXT: // vertically centered
                    nxOffset = ((dimCell.width / 3) - m_dimMarkerCell.width) / 2;
                    // y stays at center
                    break;
                case ABOVE_TEXT: // horizontally centered
                    nyOffset = ((dimCell.height / 2) - m_dimMarkerCell.height) / 2;
                    // x stays at center
                    break;
                case BELOW_TEXT: // horizontally centered
                    nyOffset = ((dimCell.height / 2) - m_dimMarkerCell.height) / 2;
                    // x stays at center
                    break;
                case UNDER_TEXT: // centered in both directions
                    // already done above
                    break;
                default: throw new AssertionException("Unknown LegendMarkerPosition = " + nMarkerPos);
            }
            Assert.assert_(nxOffset >= 0);
            Assert.assert_(nyOffset >= 0);
        }
        return new Point(nxOffset, nyOffset);
    }
   
	protected int getMarkerPos() {
		int nMarkerPos = m_nMarkerPos;
		// Bidirectional text mirrors only left and right; the other positions are unchanged.
		if (m_nBiDirectionalText) {
			if (m_nMarkerPos == LEFT_OF_TEXT)
				nMarkerPos = RIGHT_OF_TEXT;
			else if (m_nMarkerPos == RIGHT_OF_TEXT)
				nMarkerPos = LEFT_OF_TEXT;
		}
		return nMarkerPos;
	}

	// other methods
    
    public void loadLabelsVector() {
        // Load up the vector of series labels
        m_bLabelsExist = false; // Assume labels not exist unless one exists
        m_szLabels = new Vector(m_Access.getNumNonIgnoredSeries());
        String sSeriesLabel;

        for (SeriesEnumerator actSeriesEnum = m_Chart.getResetSeriesEnumerator(); actSeriesEnum.hasMoreElements();) {
            int seriesID = actSeriesEnum.nextSeries();
            Assert.assert_((seriesID >= 0) && (seriesID < m_Access.getNumTotalSeries()));
            sSeriesLabel = m_Perspective.getSeriesLabel(seriesID);
            // Null and empty labels are still added so that indices stay aligned with series
            // order. Only a non-empty label sets the flag.
            if ((sSeriesLabel != null) && !sSeriesLabel.equals("")) {
                m_bLabelsExist = true;
            }
            m_szLabels.addElement(sSeriesLabel);
        }

        if (m_Chart.getOtherPercentageFlag()) {
            // Get special combined legend label for secondary category of charts
            String sOtherLabel = m_Perspective.PFJRes.getString("OTHER");
            m_szLabels.addElement(sOtherLabel);
            // The "Other" entry always counts as a label, so its cell is reserved even when every
            // series label is empty.
            m_bLabelsExist = true;
        }

        // This count includes the "Other" entry.
        m_nLabels = m_szLabels.size();
    }

    
    public int getMinWidth() {
        int maxWidth = 0;

        // Only layout orientation 0 gets a minimum width; every other orientation returns 0.
        if (m_Legend.getLayoutOrient() == 0) {
            // In a horizontal legend the width should contain everything
            Dimension dim = new Dimension(0, 0);

            int nLblFontStyle = 0;
            // Bold adds 2 and italic adds 1 to the style passed to the font cache, unlike AWT
            // where BOLD is 1 and ITALIC is 2.
            nLblFontStyle += ((m_nFontStyle & java.awt.Font.BOLD) != 0) ? 2 : 0;
            nLblFontStyle += ((m_nFontStyle & java.awt.Font.ITALIC) != 0) ? 1 : 0;
            Graphics g = m_Perspective.getGraphicsContext();
            java.awt.Font f;
            FontMetrics fm;

            f = m_Perspective.m_fontCache.getFont(m_szFontName,
                    (nLblFontStyle),
                    m_nFontSize);
            fm = g.getFontMetrics(f);

            for (int i = 0; i < m_szLabels.size(); i++) {
                String s = (String) m_szLabels.elementAt(i);
                // Null and empty labels do not count toward the width, so all-empty labels give 0
                // * 3 / 2 + 800 = 800.
                if ((s != null) && (s.length() > 0)) {
                    int rowWidth = fm.stringWidth((String) m_szLabels.elementAt(i));
                    int h = fm.getMaxAscent() + fm.getMaxDescent() + fm.getLeading();
                    h = h - fm.getLeading();

                    dim.width = Math.max(dim.width, rowWidth);
                    dim.height = Math.max(dim.height, h);
                }
            }

            int w = m_Perspective.m_VC.destToVirtWidth(dim.width);

            // widest label plus half of it, plus fixed margins
            w = w * 3 / 2;
            w = w + 600;
            maxWidth = w + 200;
        }

        return maxWidth;
    }
    
    // Utility methods
    public int getNumLabels() {
        return m_nLabels;
    }

    // Spectral stuff.
    public void spectralCalcMarkers() {
        JChart_Base graph = m_Perspective.getGraphObject();

        for (int i = 0; i < m_nLabels; i++) {
        double labelVal = getLabelValue(i);
        IdentObj markerId = new IdentObj(ObjClassID.kSpectralLegendMarker);
        markerId.setMiscID(i);
        // Each label i uses cell i and is colored by its value's relative position on m_axis, so
        // setY1Axis must be called first.
        calcOneMarker(i, markerId, markerId, graph.getBlackBox(markerId, m_axis.getValueRelCoord(labelVal)));
        }
    }

    public double getLabelValue(int cellIndex) {
        Vector nums = m_axis.getNumericLabelsAsDouble();
        // The elements must be Double; any other type throws ClassCastException.
        return (Double)nums.elementAt(cellIndex);
    }

    public double getPinPosFromMarker(IdentObj obj) {
        double relPos;
        int nLength = m_nLabels;
        int nObjID = obj.getSeriesID();
        // Id -3 is treated as position 0.
        if (nObjID == -3) {
            nObjID = 0;
        }
        // The position is id / (n - 1), so the id 2 of 5 labels gives 0.5. With a single label
        // only id 0 passes the assertion.
        if (nLength == 1) {//To avoid dividing by zero
            relPos = 1.0;
        } else {
            relPos = 1.0 / (nLength - 1);
        }
        relPos = (nObjID) * relPos;
        Assert.assert_(relPos >= 0 && relPos <= 1);
        return relPos;
    }

    public void spectralloadLabelsVector() {
        if (!m_Perspective.getExactColorByHeight()) {
            Vector nums = m_axis.getNumericLabelsAsDouble();
            int nlsize = nums.size();
            m_szLabels = new Vector(0);
            
            // At least two values are needed, because the final label reads the last two.
            Assert.assert_(nlsize > 1);
            for (int i = 0; i < nlsize - 1; i++) {
                double curVal = ((Double)nums.elementAt(i)).doubleValue();
                // The bands are bounded by midpoints between adjacent values. The values 0, 10,
                // 20, 30 give "< 5.0", "5.0 - 15.0", "15.0 - 25.0" and "> 25.0", one label per
                // value.
                double labelVal = (curVal + ((Double)nums.elementAt(i + 1)).doubleValue()) / 2; //Get midpoint
                String sLabel;
                if (i == 0) {
                    sLabel = "< " + labelVal;
                } else {
                    double preVal = (((Double)nums.elementAt(i - 1)).doubleValue() + curVal) / 2;
                    sLabel = preVal + " - " + labelVal;
                }
                m_szLabels.addElement(sLabel);
            }
                          double labelVal = (((Double)nums.elementAt(nlsize - 2)).doubleValue() + ((Double)nums.elementAt(nlsize - 1)).doubleValue()) / 2;
                        String sLabel1 = "> " + labelVal;
                        m_szLabels.addElement(sLabel1);
        }

        else{ 
            m_szLabels = m_axis.getNumericLabels();
        }
        
        m_nLabels = m_szLabels.size();
        if (m_nLabels > 0) {
            m_bLabelsExist = true;
        }
    }

    public void setY1Axis(RelativeAxisObj axis) {
        m_axis = axis;
    }

    // Reference management
    public void releaseReferences() {
        // After this call, every method that reads m_Perspective throws NullPointerException.
        m_Perspective = null;
    }

}
