/*
 * Lays out a legend as a grid of equally sized cells inside the perspective's legend rectangle,
 * and hands marker and label work to a LegendMarkersLabels. calc drives the whole process. First
 * init reads the legend settings, resolves the orientation and column count, and builds the series
 * scroller. Then layoutCells reserves margins and scroller space and fixes the cell size. Next the
 * helper lays out and computes markers and labels, and the whole box becomes a detectable
 * rectangle. getCellRect maps a cell index to a rectangle using m_dimCell, so it is meaningful
 * only after calc has run layoutCells.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.Serializable;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetRect;
import tdg.draw.Detectiv;
import tdg.draw.IdentObj;

/**
 * LegendObj displays a color indexed legend.
 */

public class LegendObj implements Serializable {	
	protected Perspective m_Perspective;
	protected Detectiv m_Detectiv;
	protected IdentObj m_id;
	protected Access m_Access;
	protected JChart_Base m_Chart;	
    protected boolean m_bLegendReverse; // flipped when Bi-Directional and layout is horz
    protected boolean m_nBiDirectionalText;

	/**
	 * Working copy of the legend box that cells are placed in. adjustForScroller shifts and
	 * narrows it to make room for the scroller, while m_rLegendBox keeps the full box for the
	 * detectable rectangle and the DataScroller.
	 */
	protected Rectangle m_rVirtLegendBoxCell;
	protected Rectangle m_rLegendBox;
    protected Dimension m_dimCell; // each cell is exactly this big
    protected int m_nLayoutOrient; // LAYOUT_VERT or LAYOUT_HORZ once resolved
	protected boolean m_bAutomatic; // number of columns is inferred
	
    protected DataScroller m_dsSeries; // scroll series
    protected boolean m_bScrollerActive;
	
	/**
	 * Column count of the grid; init's fallback makes it positive whenever there is at least one
	 * label.
	 */
	protected int m_nNumberCol;
	protected LegendMarkersLabels m_MarkersLabels;
    public final static int LAYOUT_VERT=0;
    public final static int LAYOUT_HORZ=1;
    public final static int LAYOUT_AUTO=2;		
    /**
     * Inset applied on every side of the box, hence DOUBLE_BOX_MARGIN when shrinking a width or
     * height.
     */
    protected final static int BOX_MARGIN=300;
    protected final static int DOUBLE_BOX_MARGIN=2*BOX_MARGIN;    
    protected boolean m_bSpectralLegend;
    
	public LegendObj(Perspective p, Access access, JChart_Base chart, boolean bSpectralLegend){
		m_Perspective = p;
		m_id = new IdentObj(ObjClassID.kLegendArea);
		m_Access = access;
		m_Chart = chart;		
		m_Detectiv = m_Perspective.getDetectiv();

		m_bSpectralLegend = bSpectralLegend;
		
		m_MarkersLabels = new LegendMarkersLabels(m_Perspective, m_Access, m_Chart, this);		
	}
	
	
		
/////////////////////////////////////////////////////////////////////
	
	public void init(){
		m_rLegendBox = m_Perspective.getLegendRect();
        // A separate Rectangle, so the scroller adjustment never alters m_rLegendBox. Rebuilding
        // it on every calc also stops that adjustment from piling up.
        m_rVirtLegendBoxCell = new Rectangle(m_rLegendBox.x, m_rLegendBox.y,m_rLegendBox.width, m_rLegendBox.height);
		m_nBiDirectionalText = m_Perspective.getBiDirectional();
		
		
		m_bAutomatic = m_Perspective.getLegendAutomatic();
        m_bLegendReverse = m_Perspective.getLegendReverse();
        m_nLayoutOrient = m_Perspective.getLegendOrient();
        // Auto orientation follows the box shape: a 5000 by 2000 box becomes horizontal, while a
        // 2000 by 5000 or square box becomes vertical.
        if (m_nLayoutOrient == LAYOUT_AUTO) {
            m_nLayoutOrient=m_rVirtLegendBoxCell.width > m_rVirtLegendBoxCell.height ? LAYOUT_HORZ : LAYOUT_VERT;
        }
        // With bi-directional text, a horizontal legend inverts the stored reverse setting rather
        // than overwriting it.
        if (m_nBiDirectionalText && m_nLayoutOrient == LAYOUT_HORZ) {
            m_bLegendReverse=!m_bLegendReverse;
        }
        
        // Labels must be loaded here, because the column counts below and calc's emptiness check
        // read getNumLabels.
        m_MarkersLabels.init();
        if (m_bSpectralLegend)
          m_MarkersLabels.spectralloadLabelsVector();
        else
          m_MarkersLabels.loadLabelsVector();
	
		if (m_bAutomatic){
			double aspectRatio = (double)m_rVirtLegendBoxCell.height / m_rVirtLegendBoxCell.width;
            int nNumSeries;
            if (m_Perspective.getJGraphType().is3DSurface())
				nNumSeries = m_MarkersLabels.getNumLabels();
            else
            	nNumSeries = m_Access.getNumNonIgnoredSeries();
           
        	m_nNumberCol = getNumColByNumSeriesAndAspectRatio(nNumSeries, aspectRatio);
		}
		else
			m_nNumberCol = m_Perspective.getLegendMarkersPerRow();
			

			
		// A non-positive count falls back to one column for a vertical legend, or to one row
		// holding every label for a horizontal one.
		if (m_nNumberCol <= 0)
			switch (m_nLayoutOrient) {
			   case LAYOUT_VERT:
				m_nNumberCol = 1;
				break;
			   default:
            	  m_nNumberCol = m_MarkersLabels.getNumLabels(); 
			}
        m_dsSeries=new DataScroller(m_Perspective, m_rLegendBox, m_nLayoutOrient == LAYOUT_VERT, false);
    }

		
//////////////////////////////////////////////////////////////////////////////////////	
	
	protected int getNumColByNumSeriesAndAspectRatio(int nNumSeries, double aspectRatio){
		double doubleNumCol = Math.sqrt(nNumSeries);
		
		if (aspectRatio < 1)
			doubleNumCol += doubleNumCol * (1 - aspectRatio);
		else{
			doubleNumCol -= doubleNumCol * (aspectRatio - 1);
			if (doubleNumCol <= 1) 
				doubleNumCol = 1;
		}

		return (int) doubleNumCol;
	}
	
	
//////////////////////////////////////////////////////////////////////////////////

	public void calc(){
		
		init();
		
		// With no labels nothing is laid out or registered, which also keeps cellDimFromCols's
		// label assertion from firing.
		if (m_MarkersLabels.getNumLabels() <= 0)
			return;
		
		// layoutCells sets m_dimCell and m_bScrollerActive, which the scroller check below,
		// getCellRect and getDimCell all read.
		layoutCells();
		m_MarkersLabels.layoutMarkerAndLabelCells();
		calcLegendBox();       
		if (m_bSpectralLegend)
		  m_MarkersLabels.spectralCalcMarkers();
        else
		  m_MarkersLabels.calcMarkers();        
		m_MarkersLabels.calcLabels();
        if (m_bScrollerActive) m_dsSeries.calc();
    }
		
////////////////////////////////////////////////////////////////////////////////////	

    private Dimension cellDimFromCols(Dimension usableDim, int nNumberCol){
        Assert.assert_(nNumberCol > 0);
        Assert.assert_(m_MarkersLabels.getNumLabels() > 0);
		
        // Example: a usable area of 4400 by 1400, with 3 columns and 7 labels, gives 3 rows and
        // cells of 1466 by 466; integer division drops the remainders.
        int numRows = getNumOfRows(nNumberCol);
        int widthColumn = usableDim.width / nNumberCol;
		int heightRow	= usableDim.height / numRows;
		return new Dimension(widthColumn, heightRow);
	}

////////////////////////////////////////////////////////////////////////////////////		

	public int getNumOfRows( int nNumberCol) {
        // Ceiling of labels over columns: 7 labels in 3 columns give 2 full rows plus 1 partial,
        // so 3.
        int nNumLabels=m_MarkersLabels.getNumLabels();		
		int rows_full = nNumLabels / nNumberCol;
		// leftover labels fill one more, partial row
		boolean partial = (nNumLabels % nNumberCol) != 0;
		return rows_full + (partial ? 1 : 0);
	}

////////////////////////////////////////////////////////////////////////////////////	   

        public int getNumOfCols() {
            return (m_nNumberCol);
	}

////////////////////////////////////////////////////////////////////////////////////		
		
	public Rectangle getCellRect(int nCell){
		int nCol, nRow;
        int x0=m_rVirtLegendBoxCell.x;
        int y0=m_rVirtLegendBoxCell.y+m_rVirtLegendBoxCell.height;
        switch (m_nLayoutOrient) {
            case LAYOUT_VERT:
                // Vertical legends fill down each column before moving right, and horizontal ones
                // fill across each row. With 3 columns and 3 rows, cell 5 is column 1, row 2
                // vertically, but column 2, row 1 horizontally.
                int numRows=getNumOfRows(m_nNumberCol);
                nCol=nCell/numRows;
                nRow=nCell%numRows;
                break;
            default:
                nCol=nCell%m_nNumberCol;
                nRow=nCell/m_nNumberCol;
                /* no break */
        }
        x0+=BOX_MARGIN+nCol*m_dimCell.width;
        // Row 0 sits against the y+height edge and later rows step toward y. Example: a box at 0,0
        // of 5000 by 2000 with cells of 1466 by 466 puts horizontal cell 5 at x 300 + 2932 = 3232
        // and y 2000 - 300 - 466 - 466 = 768.
        y0-=BOX_MARGIN+m_dimCell.height+nRow*m_dimCell.height;
        Rectangle rectReturn=new Rectangle(m_dimCell);
        rectReturn.translate(x0,y0);
        return(rectReturn);        
	}
  
/////////////////////////////////////////////////////////////////////////////////////

	public void calcLegendBox(){
		// Uses the full box from before any scroller inset; the DetRect is built on the Detectiv
		// under the legend-area id and is not kept here.
		BlackBoxObj bb	= new BlackBoxObj(m_Perspective,m_id);
        new DetRect(m_Detectiv,m_id, m_rLegendBox.x, m_rLegendBox.y, m_rLegendBox.width, m_rLegendBox.height,
						bb, true, true);
						
	}

/////////////////////////////////////////////////////////////////////////////////////
	

	public boolean isHorz() {return m_nLayoutOrient == LAYOUT_HORZ;}

/////////////////////////////////////////////////////////////////////////////////////
	
	// set the size of the cell
	private void layoutCells(){

        Dimension usableDim = new Dimension(m_rVirtLegendBoxCell.width, m_rVirtLegendBoxCell.height);      
        usableDim.width -= DOUBLE_BOX_MARGIN; 
        usableDim.height -= DOUBLE_BOX_MARGIN;  
        adjustForScroller(usableDim);
		m_dimCell = cellDimFromCols(usableDim, m_nNumberCol);
	}
	
    /**
     * Reserves the scroller strip only when it needs less than a third of the box width (vertical)
     * or height (horizontal). Example: a 3000-wide vertical box accepts a 400-wide scroller, so
     * the usable width and the working box each lose 400 and the box moves 400 along x.
     * m_bScrollerActive is cleared first, so a scroller that no longer fits is dropped.
     */
    protected void adjustForScroller(Dimension usableDim) {
        boolean bScrollerPresent=m_dsSeries.isPresent();
        m_bScrollerActive=false;
        if (bScrollerPresent) {

            if (m_nLayoutOrient == LAYOUT_VERT) {
                int nScrollerWidth=m_dsSeries.getScrollerWidthVC();
                if (nScrollerWidth < m_rVirtLegendBoxCell.width/3) {
                    m_bScrollerActive=true;
                    usableDim.width -= nScrollerWidth;                     
                    m_rVirtLegendBoxCell.x+=nScrollerWidth;
                    m_rVirtLegendBoxCell.width-=nScrollerWidth;
                }
            } else {
                int nScrollerHeight=m_dsSeries.getScrollerHeightVC();
                if (nScrollerHeight < m_rVirtLegendBoxCell.height/3) {
                    m_bScrollerActive=true;
                    usableDim.height -= nScrollerHeight;                     
                    m_rVirtLegendBoxCell.y+=nScrollerHeight;
                    m_rVirtLegendBoxCell.height-=nScrollerHeight;
                }
            }
        }
    }

/////////////////////////////////////////////////////////////////////////////////////
	
	public LegendMarkersLabels getMarkersLabels() {return m_MarkersLabels;}
	public boolean getLegendReverse() {return m_bLegendReverse;}
	public int getLayoutOrient() {return m_nLayoutOrient;}
	public Dimension getDimCell() {return m_dimCell;}
	public boolean isSpectralLegend() {return m_bSpectralLegend;}

        public void setY1Axis(RelativeAxisObj y1Axis) {
            m_MarkersLabels.setY1Axis(y1Axis);
        }

    /**
     * init reads m_Perspective, so calc cannot run again after this.
     */
    public void releaseReferences() {
        m_dsSeries.releaseReferences();
        m_MarkersLabels.releaseReferences();
        m_Perspective=null;
    }
}
