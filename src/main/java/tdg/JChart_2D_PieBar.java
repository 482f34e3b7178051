/*
 * Draws a pie-with-bar chart: the parent computes the pie, and one chosen slice is broken out into
 * a stacked bar beside it, with one segment per group. copyParams must run first to measure the
 * slice, size the bar and work out the depth offset. calcSinglePie then builds a value axis from 0
 * to the slice total, lays out and draws the segments in calcBar, draws two lines from the slice
 * edges to the bar ends, and optionally labels each segment. calcBar leaves the bar end points and
 * per-group label rectangles in fields that the later drawing steps read.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

public class JChart_2D_PieBar extends JChart_2D_Pie {
	
	// fields
	protected RelativeAxisObj m_Y1Axis = null;
	/**
	 * Formatted label per group index, filled by calcBar only when data text is shown; entries for
	 * groups that were not enumerated stay null and are skipped when drawing.
	 */
	protected String [] m_DataLabel = null;
	/**
	 * Segment rectangle per group index, filled under the same condition as m_DataLabel; it holds
	 * the same Rectangle object that the depth step later moves, so it ends up at the drawn
	 * front-face position.
	 */
	protected Rectangle [] m_RiserRect = null;
	/**
	 * Left-edge end points of the whole bar, set when the last group is laid out;
	 * drawConnectingLines joins them to the slice.
	 */
	protected Point m_ptTopBar = null;
	protected Point m_ptBottomBar = null;
	/**
	 * Series total of the broken-out slice, clamped at zero; it is also the top of the bar's value
	 * axis.
	 */
	protected double m_fSliceValue;
	protected int m_nBarThickCoord = 0;
	protected boolean m_bPieBarSliceIsOK = false;
	protected boolean m_bDataTextDisplay = false;
	protected int m_nDepthAngle = 0;
	protected int m_nDepthRadius = 0;
	protected boolean m_bAutoshading = false;
	/**
	 * Offset of the bar's back faces from its front, computed in copyParams; it is (0,0) when the
	 * depth radius is 0.
	 */
	protected Point m_frontOffset = null;
	
	public void calcBar() {
		
		GroupsEnumerator groupsEnumerator = new GroupsEnumerator(m_Perspective, m_Access);
		double [] r_fRiser = new double[m_nTotalGroups];	// individual values
		double [] r_fStack = new double[m_nTotalGroups];	// stacked values, if any
		int [] r_nRiserYCoord = new int[m_nTotalGroups];	// coordinate of the riser value
		int nLastGroup;
		int nFirstGroup;
		int nGroup = -1;
		int nGroupBeforeLooped;
		Point ptDepth = new Point(m_frontOffset.x , m_frontOffset.y);
		
		Assert.assert_(m_nPieBarSlice >= 0 && m_nPieBarSlice < m_nTotalSeries);    // make sure we're okay
		Assert.assert_(m_nGroups > 0);
		Assert.assert_(m_fPieTotal > 0.0);
		Assert.assertNotNull( m_Y1Axis );	
		
		nFirstGroup = groupsEnumerator.getFirstGroup();
		nLastGroup = groupsEnumerator.getLastGroup();
		
		// First pass: running totals in enumeration order, so each group's stack value is its own
		// value plus those of every earlier group, with negative values counted as 0. Example:
		// values 5, -2, 3 give stacks 5, 5, 8.
		while (groupsEnumerator.hasMoreElements()) {
			nGroup = groupsEnumerator.nextGroup();
			Assert.assert_(nGroup >= 0 && nGroup < m_nTotalGroups); 			
			nGroupBeforeLooped = groupsEnumerator.peekAtGroupBefore(nGroup);
			if (nGroup != nFirstGroup) {
				Assert.assert_(nGroupBeforeLooped >= 0 && nGroupBeforeLooped < m_nTotalGroups);
			}
			r_fRiser[nGroup] = Math.max(getDataValue(m_nPieBarSlice,nGroup).m_fValue, 0.0); 
			if (nGroup == nFirstGroup) { 
				r_fStack[nGroup] = r_fRiser[nGroup]; 
			} else { 
				r_fStack[nGroup] = r_fStack[nGroupBeforeLooped] + r_fRiser[nGroup];
			}
		}
		double fRiserTagValue;
		// The last group enumerated holds the full bar total, which sets the bar height and the
		// base for percent labels.
		if (nGroup == -1) { // no group was enumerated
			fRiserTagValue = 0.0;
		} else {
			fRiserTagValue = r_fStack[nGroup];
		}
		if (m_bDataTextDisplay) {
			m_DataLabel = new String[m_nTotalGroups];
			m_RiserRect = new Rectangle[m_nTotalGroups];
			String sFormat = m_Perspective.getDataTextFormatPattern();
			int nPrecision = m_Perspective.getDataTextFormat();		
			groupsEnumerator.reset();
			while (groupsEnumerator.hasMoreElements()) {
				nGroup = groupsEnumerator.nextGroup();
				Assert.assert_(nGroup >= 0 && nGroup < m_nTotalGroups);
				// With a percent format the label shows the cumulative share of the bar total,
				// e.g. a stack of 5 out of a total of 8 passes 0.625 to the formatter.
				double x = (TDGNumberFormat.isPercentFormat(nPrecision))
				              ? r_fStack[nGroup]/fRiserTagValue
				              : r_fStack[nGroup];
				if (m_Perspective.isNumberFormatCallBack()) {
					m_Perspective.getNumberFormatCallBack().setState(
						3, m_nPieBarSlice, nGroup, null, -3);
					m_DataLabel[nGroup] = m_Perspective.getNumberFormatCallBack().toString(x);
				} else {
					m_DataLabel[nGroup] = TDGNumberFormat.toString(m_Perspective,
						nPrecision,
						x,
						sFormat);
				}
			}	
		}
		// The bar spans the axis coordinates of 0 and of the bar total; nOffsetPixels centers that
		// span within the pie frame's height, e.g. a frame height of 1000 and a span of 600 give
		// an offset of 200.
		int nYOrigin = (int)m_Y1Axis.getValueCoord(0.0);
		int nPlotWindowHeight = (int)m_Y1Axis.getValueCoord(fRiserTagValue) - nYOrigin;
		int nOffsetPixels = (m_rPieFrame.height - nPlotWindowHeight)/2;
		groupsEnumerator.reset();
		// Second pass: each segment runs from the previous group's stack coordinate (the axis zero
		// for the first group) to its own, so the segments abut without gaps.
		while (groupsEnumerator.hasMoreElements()) {
			nGroup = groupsEnumerator.nextGroup();
			Assert.assert_(nGroup >= 0 && nGroup < m_nTotalGroups);
			nGroupBeforeLooped = groupsEnumerator.peekAtGroupBefore(nGroup);
			if (nGroup != nFirstGroup) {
				Assert.assert_(nGroupBeforeLooped >= 0 && nGroupBeforeLooped < m_nTotalGroups);
			}
			r_nRiserYCoord[nGroup] 
				= (int)m_Y1Axis.getValueCoord(r_fStack[nGroup]);
			// The bar sits flush with the right edge of the pie frame.
			int nLeft = m_rPieFrame.x + m_rPieFrame.width - m_nBarThickCoord;
			int nRight = nLeft + m_nBarThickCoord;
			int nTop;
			if (nGroup == nFirstGroup) {
				nTop = nYOrigin + nOffsetPixels;
			} else {
				nTop = r_nRiserYCoord[nGroupBeforeLooped]+nOffsetPixels;
			}
			int nBottom = r_nRiserYCoord[nGroup]+nOffsetPixels;
			Rectangle rect = new Rectangle(
				nLeft, nTop, nRight-nLeft, nBottom-nTop);
			if (m_bDataTextDisplay) {
				m_RiserRect[nGroup] = rect;
			}
			if (nGroup == nLastGroup) {
				m_ptTopBar = new Point(
					nLeft, 
					nBottom);
				m_ptBottomBar = new Point(
					nLeft,
					nYOrigin+nOffsetPixels);
			}
            // Groups wrap onto the available series colors, so the group index modulo
            // m_nSeriesLooping picks both the color and the object identity.
            int nGroupLooped = nGroup % m_nSeriesLooping;
			IdentObj riserObj =
				new IdentObj(ObjClassID.kPieBarRiser,m_nPieBarSlice, nGroupLooped);
			BlackBoxIF riserBlackBox = assignSeriesColor(new IdentObj(IdentObj.NONE,IdentObj.NONE,nGroupLooped));
			if (m_nDepthRadius > 0 && m_Frame != null) { 
				// Past 90 degrees ptDepth.x is negative; this pre-shift cancels the horizontal
				// part of the shift below, so the front face keeps its laid-out x and the depth
				// extends to the left. For smaller angles the front face moves left instead.
				if (m_nDepthAngle > 90) { // both lines go back
					rect.x += ptDepth.x;  // shift the front face
					if (nGroup == nLastGroup) {	// adjust line coords
						m_ptTopBar = new Point(rect.x,nBottom);						
						m_ptBottomBar = new Point(rect.x,nYOrigin+nOffsetPixels);
					}
				}
				Point ptOrigin = new Point(0,0);
				// Every face is drawn relative to the front face moved back by the depth offset;
				// because m_RiserRect holds this same object, the labels follow the shift.
				rect.x -= ptDepth.x;
				rect.y -= ptDepth.y;
				if (m_bAutoshading) {
					// when autoshading, draw the front face as a polygon
					double fBlending = 1.0;
					Polygon polyFront = new Polygon();
					polyFront.addPoint(rect.x,rect.y);
					polyFront.addPoint(rect.x+rect.width, rect.y);
					polyFront.addPoint(rect.x+rect.width, rect.y+rect.height);
					polyFront.addPoint(rect.x, rect.y+rect.height);
					polyFront.addPoint(rect.x, rect.y);
					new DetPolygon(
						m_Detectiv,
						riserObj, 
						polyFront, 
						riserBlackBox,
						fBlending);
				} else {
					// if not autoshading, just draw it flat
					new DetRect(
						m_Detectiv,
						riserObj, 
						rect, 
						riserBlackBox,
						null);
				}
				// At exactly 90 degrees the horizontal depth truncates to 0, so a side face would
				// have no width.
				if (m_nDepthAngle != 90) { // not a special case vertical.
					int nSideX;
					// The side face goes on the left edge when the depth runs left, and on the
					// right edge otherwise.
					if (m_nDepthAngle > 90) {
						nSideX = rect.x;
					} else {
						nSideX = rect.x+rect.width;
					}
					Polygon polySide = new Polygon();
					polySide.addPoint(nSideX,rect.y);
					polySide.addPoint(nSideX,rect.y+rect.height);
					polySide.addPoint(
						nSideX+(ptDepth.x-ptOrigin.x), 
						rect.y+rect.height+(ptDepth.y-ptOrigin.y));
					polySide.addPoint(
						nSideX+(ptDepth.x-ptOrigin.x),
						rect.y+(ptDepth.y-ptOrigin.y));
					polySide.addPoint(nSideX,rect.y);
					double fBlending;
					// Autoshading gives the side a 0.6 blend factor instead of the flat 1.0.
					if (m_bAutoshading) {
						fBlending = 0.6;
					} else {
						fBlending = 1.0;
					}
					IdentObj sideRiserObj = new IdentObj(
						ObjClassID.kPieBarRiserSide,m_nPieBarSlice,nGroupLooped);
					new DetPolygon(
						m_Detectiv,
						sideRiserObj, 
						polySide, 
						riserBlackBox,
						fBlending);
				}
				// At 0 or 180 degrees the vertical depth truncates to 0, so this face would be
				// flat. It joins the segment's lower edge to the same edge moved by the depth, and
				// it is tagged with the top-face ID.
				if (m_nDepthAngle != 0 && m_nDepthAngle != 180) { // bottom face
					Polygon polyBottom = new Polygon();
					polyBottom.addPoint(rect.x,rect.y+rect.height);
					polyBottom.addPoint(rect.x+rect.width,rect.y+rect.height);
					polyBottom.addPoint(rect.x+rect.width+(ptDepth.x-ptOrigin.x), 
						rect.y+rect.height+(ptDepth.y-ptOrigin.y));
					polyBottom.addPoint(rect.x+(ptDepth.x-ptOrigin.x), 
						rect.y+rect.height+(ptDepth.y-ptOrigin.y));
					polyBottom.addPoint(rect.x,rect.y+rect.height);
					double fBlending = 0.80;
					IdentObj topFaceObj = 
						new IdentObj(
							ObjClassID.kPieBarRiserTop,
							m_nPieBarSlice,
							nGroupLooped);
					new DetPolygon(
						m_Detectiv,
						topFaceObj, 
						polyBottom, 
						riserBlackBox,
						fBlending);
				}
			} else {
				// Without depth, or when there is no frame, each segment is a single flat
				// rectangle.
				new DetRect(
					m_Detectiv,
					riserObj, 
					rect, 
					riserBlackBox,
					null);		
			}
		}
	}
	
	/**
	 * Centers a label box of the given size on the point at the middle x and at y + height of the
	 * group's segment, then adjusts it by the data text position. Setting 0 offsets it along the
	 * data text angle in degrees by radius times 40; 1 and 3 move it down or up by half its
	 * height; 4 centers it vertically in the segment; 5 puts its y at the axis zero coordinate;
	 * any other setting leaves it centered. It needs m_RiserRect, so it is only valid after
	 * calcBar has run with data text on.
	 */
	protected java.awt.Rectangle calcDataValuePosition(
		int nGroup ,
		java.awt.Dimension size)		{
		Point pt;
		pt = new Point(m_RiserRect[nGroup].x + (m_RiserRect[nGroup].width / 2),
			m_RiserRect[nGroup].y + m_RiserRect[nGroup].height);
		Rectangle rect;
		rect = new Rectangle(
			pt.x-(size.width/2),
			pt.y-(size.height/2),
			size.width,
			size.height);
		switch (m_Perspective.getDataTextPosition()) {
			case 0 :
				double fAngle = m_Perspective.getDataTextAngle(m_nPieBarSlice,nGroup);
				double fRadius = m_Perspective.getDataTextRadius(m_nPieBarSlice,nGroup);
				rect.x += (int)(Math.cos(fAngle*(Math.PI/180.0))*fRadius*40);
				rect.y += (int)(Math.sin(fAngle*(Math.PI/180.0))*fRadius*40);
			   break;
			case 1:
				rect.y+=(size.height/2);
				break;
			case 3:
				rect.y-=(size.height/2);
				break;
			case 4:
				rect.y = m_RiserRect[nGroup].y+(m_RiserRect[nGroup].height/2)-(size.height/2);
				break;
			case 5:
				rect.y = (int)m_Y1Axis.getValueCoord(0.0);
				break;
		}
		return rect;
	}
	
	/**
	 * The bar part runs only for a slice with a positive total that the enumerator maps. The axis
	 * is rebuilt each time because calcBar and calcDataValuePosition read it, and calcBar must
	 * come before the lines and labels because it sets the end points and label data they use.
	 */
	public void calcSinglePie() {	
		super.calcSinglePie();
		if (m_bPieBarSliceIsOK) {
			m_Y1Axis = null;
			createY1Axis();
			calcBar();
			drawConnectingLines();
			if (m_bDataTextDisplay) drawDataValues();	
		}
		return;
	}
	
	/**
	 * A slice whose total is zero or negative, or that the series enumerator does not map, turns
	 * the bar part off.
	 */
	protected void copyParams() {
		super.copyParams();	
		m_fSliceValue = getSeriesTotal(m_nPieBarSlice);
		if (m_fSliceValue < 0.0) m_fSliceValue = 0.0;
		m_bPieBarSliceIsOK = (m_fSliceValue > 0.0) ? true : false;
		SeriesEnumerator seriesEnumerator = new SeriesEnumerator(m_Perspective, m_Access);
		int iLooped = seriesEnumerator.getRelativeSeries(m_nPieBarSlice);
		if (iLooped == -1) {
			m_bPieBarSliceIsOK = false;
		}
		m_bDataTextDisplay = m_Perspective.getDataTextDisplay();
		m_DataLabel = null;
		m_RiserRect = null;
		// Bar thickness scales PIEBAR_RISER_WIDTH by the riser width percent and is capped at a
		// fifth of the pie frame width. A riser width of 50 gives 1000, and a 4000-wide frame caps
		// that at 800.
		m_nBarThickCoord = PIEBAR_RISER_WIDTH*m_Perspective.getRiserWidth()/100;
		Rectangle rect = m_Perspective.getRect(m_Perspective.getPieFrame());
		Assert.assert_( rect != null && !rect.isEmpty());
		if (m_nBarThickCoord > rect.width/5) {
			m_nBarThickCoord = rect.width/5; // limit it to the frame size
		}
		m_nDepthAngle = m_Perspective.getDepthAngle();
		m_nDepthRadius = m_Perspective.getPieDepth();
		m_bAutoshading = m_Perspective.getAutoshading();
		// The depth length is the depth radius taken as a percent of the bar thickness, split
		// along the depth angle. Thickness 800, radius 10 and angle 45 give a length of 80, so the
		// offset is (56, 56) after truncation.
		double fThickness = (((double)m_nBarThickCoord)*((double)m_nDepthRadius))/100.0;
		double dx = fThickness*Math.cos(m_nDepthAngle*(Math.PI/180.0));
		double dy = fThickness*Math.sin(m_nDepthAngle*(Math.PI/180.0));
		m_frontOffset = new Point((int)dx,(int)dy);
	}
	
	/**
	 * Builds the bar's value axis from 0 to the slice total over a 0 to 100 plot window, then
	 * calculates it so that getValueCoord can be used.
	 */
	protected void createY1Axis() {
		MinMaxObj Range = new MinMaxObj(0.0, m_fSliceValue);
		boolean bAutogenDefaultOn = true; // autogen
		boolean bReSize = true; // resize mode is always on for pie bars
		int nPlotWindowLeft = 0;
		int nPlotWindowRight = 100;
		int nExtraSpace = 0; // no space needed
		m_Y1Axis = new AxisPieBarObj(
			m_Perspective, 
			m_Access,
			AxisTemplate.Y1_AXIS, 
			Range,
			bAutogenDefaultOn,
			bReSize,
			nPlotWindowLeft,
			nPlotWindowRight);
		m_Y1Axis.calc();
	}
	
	/**
	 * Joins the top and bottom points of the broken-out slice to the bar's end points, each moved
	 * back by m_frontOffset to match the front-face shift in calcBar. Both lines share the
	 * connect-lines identity and style and differ only in their misc ID.
	 */
	public void drawConnectingLines() {
        IdentObj cl = m_Perspective.getPieBarConnectLines();
        BlackBoxObj blackBox = new BlackBoxObj(m_Perspective,cl);
        int nLineWidth = m_Perspective.getLineWidth(cl); 
		
		// top connector		
		int nStartX = m_ptTopSlice.x;
		int nStartY = m_ptTopSlice.y;
		int nEndX = m_ptTopBar.x-m_frontOffset.x;
		int nEndY = m_ptTopBar.y-m_frontOffset.y;
		IdentObj topLineObjID = new IdentObj(cl);
		topLineObjID.setMiscID(ID_TOPLINE);
        new DetLine(
        	m_Detectiv, 
        	topLineObjID, 
        	nStartX, nStartY, nEndX, nEndY, 
        	blackBox, null, 
        	nLineWidth);
        	
        // bottom connector		
		nStartX = m_ptBottomSlice.x;
		nStartY = m_ptBottomSlice.y;
		nEndX = m_ptBottomBar.x-m_frontOffset.x;
		nEndY = m_ptBottomBar.y-m_frontOffset.y;
		IdentObj bottomLineObjID = new IdentObj(cl);
		bottomLineObjID.setMiscID(ID_BOTTOMLINE);
        new DetLine(
        	m_Detectiv, 
        	bottomLineObjID, 
        	nStartX, nStartY, nEndX, nEndY, 
        	blackBox, null, 
        	nLineWidth);	
	}
	
	/**
	 * Collects the labels of all enumerated groups so formatAndAutofit can fit one text style to
	 * all of them. It then draws each non-null label in the box that calcDataValuePosition derives
	 * from the shared size.
	 */
	protected void drawDataValues() {
		GroupsEnumerator groupsEnumerator = new GroupsEnumerator(m_Perspective, m_Access);
		Graphics g = m_Perspective.getGraphicsContext();
		Vector vector = new Vector(m_nGroups);
		Dimension size = new Dimension(
			5000, /* starting width */ 
			1600); /* starting height */
		IdentObj identObj = m_Perspective.getDataText();
		boolean bFontAbsolute = m_Perspective.getFontSizeAbsolute(identObj);
		TextStyleObj ts = new TextStyleObj(
			m_Perspective.m_fontCache,
			m_Perspective.getFontName(identObj),
			m_Perspective.getFontStyle(identObj),
			bFontAbsolute,
			m_Perspective.getFontSize(identObj),
			m_Perspective.getFontSizeVC(identObj),
			m_Perspective.getTextRotation(identObj),
			m_Perspective.getTextJustHoriz(identObj),	
			m_Perspective.getTextJustVert(identObj),
			false,
			false,
			m_Perspective.getTextWrap(identObj));
		while (groupsEnumerator.hasMoreElements()) {
			int nLooped = groupsEnumerator.nextGroup();
			Assert.assert_(nLooped >= 0 && nLooped < m_nTotalGroups);
			vector.addElement(m_DataLabel[nLooped]);
		}
		int nFontSizeVC;
		// Absolute font sizes are converted to a virtual height, so autofit receives a virtual
		// size in either case.
		if (bFontAbsolute) {
			nFontSizeVC = m_Perspective.m_VC.destToVirtHeight(
				m_Perspective.getFontSize(identObj));
		} else {
			nFontSizeVC = m_Perspective.getFontSizeVC(identObj);
		}
		ts.formatAndAutofit(
				g,
				m_Perspective,
				m_Perspective.getAutofit(new IdentObj(ObjClassID.kDataText)),	
				m_Perspective.getTextAutofitMin(),
				m_Perspective.getTextAutofitMax(),
				nFontSizeVC,
				vector,
				size,
				m_Perspective.m_VC);
		BlackBoxObj blackBox = new BlackBoxObj(m_Perspective,identObj);
		groupsEnumerator.reset();
		while (groupsEnumerator.hasMoreElements()) {
			int nLooped = groupsEnumerator.nextGroup();
			Assert.assert_(nLooped >= 0 && nLooped < m_nTotalGroups);
			String szDataLabel = m_DataLabel[nLooped];	
			if (szDataLabel != null) {
				Rectangle rectLocation = calcDataValuePosition(nLooped,size);
				IdentObj txtObjID = new IdentObj(
					identObj.getObjectID(), 
					m_nPieBarSlice, nLooped);
                new DetLabel(
                	m_Detectiv,
                	txtObjID,
                	szDataLabel,
                	rectLocation,
                	ts,
                	blackBox,	
                	false,	// bDeleteable
                	null);		
			}
		}
	}
	
	public int getBarThickness() {
		return m_nBarThickCoord;
	}
	
	/**
	 * Swaps the generic slice and slice-crust IDs for their pie-bar versions; other IDs pass
	 * through unchanged.
	 */
	protected int getSliceObjectID(int nID) {
		int nNewID;
		switch(nID) {
			case ObjClassID.kSlice:
				nNewID = ObjClassID.kPieBarSlice; 
			   break;
			case ObjClassID.kSliceCrust:
				nNewID = ObjClassID.kPieBarSliceCrust; 
			   break;
			default: // no mapping
				nNewID = nID;
			   break;
		}
		return nNewID;
	}
	
	/**
	 * Sums the positive totals of the series enumerated before the slice, stopping at the first
	 * index at or past it, then subtracts that share and half of the slice's own share from a
	 * quarter. Example: a pie total of 100, earlier series of 30 and a slice of 20 give 0.25 - 0.3
	 * - 0.1 = -0.15, which puts the slice's middle at the 0.25 mark.
	 */
	protected double getPieRotation() {
		Assert.assert_(m_nPieBarSlice >= 0 && m_nPieBarSlice < m_nTotalSeries);
		Assert.assert_(m_nGroups > 0);
		Assert.assert_(m_nSeries > 0);
		Assert.assert_(m_fPieTotal > 0.0);
		double fAngularOffset = 0.0;
		SeriesEnumerator seriesEnumerator = new SeriesEnumerator(m_Perspective, m_Access);
		while ( seriesEnumerator.hasMoreElements() ) {
			int nLooped = seriesEnumerator.nextSeries();
			Assert.assert_(nLooped >= 0 && nLooped < m_nTotalSeries);
			if (nLooped >= m_nPieBarSlice) {
				break;
			}
			double fSeries = getSeriesTotal(nLooped);
			if (fSeries > 0.0) {
				fAngularOffset += fSeries;
			}
		}
		return (0.25) 
			- (fAngularOffset/m_fPieTotal) 
			- ((m_fSliceValue/m_fPieTotal)*0.5);
	}
	
	protected boolean isPieBarSliceOK() {
		return m_bPieBarSliceIsOK;
	}
	
	public void releaseReferences() {
		if (m_Y1Axis != null) {
			m_Y1Axis.releaseReferences();
		}
		super.releaseReferences();	
	}
	/**
	 * Bar thickness at a riser width of 100 percent, before the frame cap is applied.
	 */
	public static final int PIEBAR_RISER_WIDTH = 2000;
	/**
	 * Misc IDs that tell the two connecting lines apart.
	 */
	public static final int ID_TOPLINE = 300;
	public static final int ID_BOTTOMLINE = 400;
}
