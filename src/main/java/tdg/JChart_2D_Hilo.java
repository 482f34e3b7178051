package tdg;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;
import tdg.event.TDGErrorManager;

/*****************************************************************
*   The JChart_2D_Hilo chart is a subclass of JChart_2D_Standard,
*   designed to create high-low-close, open-high-low-close,
* 	high/low or candlestick stock charts. 
*****************************************************************/
public class JChart_2D_Hilo extends JChart_2D_Standard
{
	/*****************************************************************
		Member Variables
	*****************************************************************/
	/* Constants */
	public static final int TICKLEN_UNIT = 600;
	public static final int MA_SCIENTIFIC = 0;
	public static final int MA_FINANCIAL = 1;
	public static final int MISC_LOWER = 1;
	public static final int kMAX_HILO_ITEMS = 4;
	public static final int STOCK_SPLITBAR = 0;
	public static final int STOCK_TICKS = 1;
	public static final int VOLUME_SERIES = 1;
	
	/* Member Variables */
	protected DataFormat m_df;
	protected boolean m_bHasOpen;
	protected boolean m_bHasClose;
	protected boolean m_bHasVolume;
	
	/* Perspective variables/parameters that are copied for speed */
	protected int m_nLineWidthMA;
	protected int m_nLineWidthCloseTick;
	protected int m_nLineWidthOpenTick;
	protected int m_nLineWidthHighWick;
	protected int m_nLineWidthLowWick;
	
	protected boolean m_bCloseSplitDisplay;
	protected boolean m_bCloseTicksDisplay;
	protected boolean m_bOpenTicksDisplay;
	protected boolean m_bInterpretAsHLOC;			// selects the HLOC item order for DF_OHLC

	// volume data text, one entry per group
	String m_VolumeDataLabel[];
	
	// groups enumerator used for relative group lookups
	GroupsEnumerator m_gEnumReadOnly;
	/*****************************************************************
		Methods
	*****************************************************************/
	/*****************************************************************
	*   init - called once at start of draw
	*****************************************************************/
	public void init(Perspective p)
	{
		super.init(p);

		// Save off data format
		m_df = m_Access.getDataFormat();
		
		// Flags for valid columns (compute columns that do exist)
		m_bHasOpen = hasOpenValue(m_df);
		// These flags decide which data items are read later; a getter for an absent item throws.
		m_bHasClose = hasCloseValue(m_df);
		m_bHasVolume = hasVolumeValue(m_df);
	} // end init()
	
	/*****************************************************************
	*   calc52WeekLines - annotate requested 52 week high/low.
	*****************************************************************/
	protected void calc52WeekLines()
	{
		IdentObj i52WeekHigh = new IdentObj(ObjClassID.kStock52WeekHighLine);
		IdentObj i52WeekLow = new IdentObj(ObjClassID.kStock52WeekLowLine);
		
		// create the black box object for whole of chart
		BlackBoxObj b52WeekHigh = new BlackBoxObj(m_Perspective, i52WeekHigh);
		BlackBoxObj b52WeekLow = new BlackBoxObj(m_Perspective, i52WeekLow);
		
		// Get dimensions of chart
		Rectangle free = m_Perspective.getFrameRect(true);
		
		// do not draw 52 week hi/low for bipolar charts
		if (m_gt.isBipolar())
			return;
		
		// 52 week high
		if (m_Perspective.getStock52WeekHighDisplay())
		{
			// calc y value
			double dVal = m_Perspective.getStock52WeekHighValue();
			int yHigh = (int)m_Y1Axis.getValueCoord(dVal);
			int yLow = yHigh;
			int xLeft=free.x;
			int xRight=free.x+free.width;
			
			new DetLine(	m_Detectiv, i52WeekHigh, xLeft, yHigh, xRight, yLow, 
			    						b52WeekHigh, m_rClip, m_Perspective.getLineWidth(m_Perspective.getStock52WeekHighLine()) );
		}
		
		// 52 week low
		if (m_Perspective.getStock52WeekLowDisplay())
		{
			// calc y value
			double dVal = m_Perspective.getStock52WeekLowValue();
			int yHigh = (int)m_Y1Axis.getValueCoord(dVal);
			int yLow = yHigh;
			int xLeft=free.x;
			int xRight=free.x+free.width;
			
			new DetLine(	m_Detectiv, i52WeekLow, xLeft, yHigh, xRight, yLow, 
			    						b52WeekLow, m_rClip, m_Perspective.getLineWidth(m_Perspective.getStock52WeekLowLine()) );
		}
	}
	
	
	/*****************************************************************
	*   calcDataAbsolute - fill all the BBOs and DL's
	*****************************************************************/
	protected void calcDataAbsolute()
	{	
		// for DataText
		m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];
		
		// NOTE: dataOK[][] is FORTRAN style, dataOK[Series][Group]!
		m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
		
		// Initialize enumerators
		m_gEnumReadOnly 	= new GroupsEnumerator(m_Perspective, m_Access);
		
		// Candles need both open and close and draw nothing otherwise; all other stock types use
		// bars and ticks.
		if (m_gt.isStockCandleType())
			drawCandleRisers();
		else
			drawRisersAndTicks();
				
		// 	add a frame dualAxisLine (if appropriate)
		if( (m_gt.isBipolar() || m_bHasVolume) && m_Perspective.getFrameDisplay() && m_Perspective.getDualAxisLineDisplay()) {
			// convert from integer to double
			double dXPercent = (double)m_Perspective.getDualAxisSplitPosition() / 100.0;

			// draw a frame separator
			m_Frame.drawSeparator(m_bHorz, dXPercent);
		}

		// annotate 52 Week High/Low lines
		calc52WeekLines();

		// draw moving averages lines
		if (m_Perspective.getStockMovingAverageDisplay())
		{
			SeriesEnumerator	sEnum = newSeriesEnumerator();
			int s;
			while(sEnum.hasMoreElements()) {
				s = sEnum.nextSeries();
				// The series enumerator must stay within the totals used to size m_dataOK.
				Assert.assert_(s >= 0 && s < m_nTotalSeries);
				calcMovingAverageLine(s);
			}
		}

		// draw data text labels, if needed... 
		if (m_bDataTextDisplay)
		{
			// Labels are drawn after the risers filled m_DataLabel and m_dataOK; volume labels
			// also need m_VolumeDataLabel, which is set only when volume exists.
			drawDataValues();
			if (m_bHasVolume)
				drawVolumeDataValues();
		}
	}


	protected void drawDataValues()
	{
		// create series enumerator
		SeriesEnumerator	sEnum = newSeriesEnumerator();
		GroupsEnumerator    gEnumReadOnly = new GroupsEnumerator(m_Perspective, m_Access);
		// get the graphics object (for the FontMetrics, etc.)
		Graphics g = m_Perspective.getGraphicsContext();
		
		//  Set up DrawingObjects,...
		IdentObj iDataText = m_Perspective.getDataText();
		Vector strings = new Vector(m_nSeries*m_nGroups);
		// The 3000x3000 starting size is shrunk by autofit to fit every collected label.
		Dimension d = new Dimension(3000, 3000);	// starting label size for autofit
		
		// create a real text style object so we can trap size metrics
		boolean bIsAbsolute = m_Perspective.getFontSizeAbsolute(iDataText);
		TextStyleObj ts = new TextStyleObj(
				m_Perspective.m_fontCache,
				m_Perspective.getFontName(iDataText),
				m_Perspective.getFontStyle(iDataText),
				bIsAbsolute,
				m_Perspective.getFontSize(iDataText),
				m_Perspective.getFontSizeVC(iDataText),
				m_Perspective.getTextRotation(iDataText),
				m_Perspective.getTextJustHoriz(iDataText),
				m_Perspective.getTextJustVert(iDataText),
				false, 	// add background
				false,	// 3D text
				m_Perspective.getTextWrap(iDataText)
				);
		// collect strings
		while(sEnum.hasMoreElements()) 
		{
			int s = sEnum.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);
			gEnumReadOnly.reset();
			while (gEnumReadOnly.hasMoreElements()) 
			{
				int group = gEnumReadOnly.nextGroup();
				Assert.assert_(group >= 0 && group < m_nTotalGroups);
				
				// add to the collection
				strings.addElement(m_DataLabel[s][group]);
			}
		}
		// Calc size of label, TextStyleObj.autofit
		int nFontSizeVC = bIsAbsolute ?
			m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(iDataText)) :
			m_Perspective.getFontSizeVC(iDataText);

		// Autofit runs over all labels at once, so every label gets the same size d.
		ts.formatAndAutofit(
			g,
			m_Perspective,
			m_Perspective.getAutofit(new IdentObj(ObjClassID.kDataText)),
			m_Perspective.getTextAutofitMin(),
			m_Perspective.getTextAutofitMax(),
			nFontSizeVC,		// verticalComponent (use virtual coordinates)
			strings,
			d,	// destination
			m_Perspective.m_VC
			);

		// create the black box object for whole of chart
		BlackBoxObj bDataText = new BlackBoxObj(m_Perspective, iDataText);
			
		// draw all the data text labels
		sEnum.reset();
		while(sEnum.hasMoreElements()) 
		{
			// GET THE NEXT SERIES FROM THE ENUMBER!!!
			int s = sEnum.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);

			gEnumReadOnly.reset();
			while (gEnumReadOnly.hasMoreElements()) 
			{
				// GET THE NEXT GROUP FROM THE ENUMBER!!!
				int group = gEnumReadOnly.nextGroup();
				Assert.assert_(group >= 0 && group < m_nTotalGroups);
					
				// only valid data points that have a label
				if (m_dataOK[s][group] && m_DataLabel[s][group] != null)
				{
					// trap data item's absolute coords
					Rectangle rLabel = calcHiLoDataValuePosition(s, group, d);
					// create unique ident (combo of ident scheme and ids of this particular series/group)
					IdentObj iDataTextID = new IdentObj(iDataText.getObjectID(), s, group);
					// create DetLabel - add to drop list
					new DetLabel(m_Detectiv, iDataTextID, m_DataLabel[s][group], rLabel, ts, bDataText, false);
				}
			} // for group	
		} // for series
	}
	

	/*****************************************************************
	*   calcHiLoDataValuePosition - return a Rectangle
	*	used for DataText labels on a HiLo chart
	*****************************************************************/
	protected Rectangle calcHiLoDataValuePosition(int nSeries, int nGroup, Dimension d)
	{
		Rectangle r;
		Point p = getCoords(nSeries, nGroup);
		Point p2 = getBottomCoords(nSeries, nGroup);
		r = new Rectangle(	p.x-d.width/2,
							p.y-d.height/2,
							d.width,
							d.height );
			
		// handle absolute positioning
		switch (m_Perspective.getDataTextPosition()) {
			case 0:		// angle and radius
				double dRotate = m_Perspective.getDataTextAngle(nSeries, nGroup);
				double dScale = m_Perspective.getDataTextRadius(nSeries, nGroup);
				
				// offset the label by angle and radius
				r.x += (int)(Math.cos(dRotate * 0.017453292519943295) * dScale * 40.0);	// radians per degree
				r.y += (int)(Math.sin(dRotate * 0.017453292519943295) * dScale * 40.0);
			break;
			case 1:
				if (isAxisAscending(nSeries)) {
					r.y += r.height/2;
				}
				else {
					r.y -= r.height/2;
				}
			break;
			case 3:
				if (isAxisAscending(nSeries)) {
					r.y -= r.height/2;
				}
				else {
					r.y += r.height/2;
				}
			break;
			case 4:
				// midpoint between max and min
				r.y = Math.min(p.y, p2.y) + (Math.abs(p.y - p2.y) - r.height)/2;
			break;
			case 5:
				r.y = p2.y;		// at the bottom point
			break;
			default:
			break;
		}

		// Depth offset at full depth is subtracted so labels line up with the 3D-shifted front
		// face of the frame; with no frame the offset stays 0,0.
		Point pOffset = new Point(0,0);
		if (m_Frame != null)
			pOffset = m_Frame.getDepthOffset(1.0);
		r.x -= pOffset.x;
		r.y -= pOffset.y;
		
		return(r);
	}


	protected void drawVolumeDataValues()
	{
		// create series enumerator
		SeriesEnumerator	sEnum = newSeriesEnumerator();
		// create groups enumerator
		GroupsEnumerator    gEnumReadOnly = new GroupsEnumerator(m_Perspective, m_Access);

		// get the graphics object (for the FontMetrics, etc.)
		Graphics g = m_Perspective.getGraphicsContext();
		
		//  Set up DrawingObjects,...
		IdentObj iDataText = m_Perspective.getDataText();
		Vector strings = new Vector(m_nSeries*m_nGroups);
		Dimension d = new Dimension(3000, 3000);	// starting label size for autofit
		
		// create a real text style object so we can trap size metrics
		boolean bIsAbsolute = m_Perspective.getFontSizeAbsolute(iDataText);
		TextStyleObj ts = new TextStyleObj(
				m_Perspective.m_fontCache,
				m_Perspective.getFontName(iDataText),
				m_Perspective.getFontStyle(iDataText),
				bIsAbsolute,
				m_Perspective.getFontSize(iDataText),
				m_Perspective.getFontSizeVC(iDataText),
				m_Perspective.getTextRotation(iDataText),
				m_Perspective.getTextJustHoriz(iDataText),
				m_Perspective.getTextJustVert(iDataText),
				false, 	// add background
				false,	// 3D text
				m_Perspective.getTextWrap(iDataText)
				);

		// collect strings
		while (gEnumReadOnly.hasMoreElements()) 
		{
			int group = gEnumReadOnly.nextGroup();
			Assert.assert_(group >= 0 && group < m_nTotalGroups);
				
			// add to the collection
			strings.addElement(m_VolumeDataLabel[group]);
		}

		// Calc size of label, TextStyleObj.autofit
		int nFontSizeVC = bIsAbsolute ?
			m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(iDataText)) :
			m_Perspective.getFontSizeVC(iDataText);

		ts.formatAndAutofit(
			g,
			m_Perspective,
			m_Perspective.getAutofit(new IdentObj(ObjClassID.kDataText)),
			m_Perspective.getTextAutofitMin(),
			m_Perspective.getTextAutofitMax(),
			nFontSizeVC,		// verticalComponent (use virtual coordinates)
			strings,
			d,	// destination
			m_Perspective.m_VC
			);

		// create the black box object for whole of chart
		BlackBoxObj bDataText = new BlackBoxObj(m_Perspective, iDataText);
		
		// draw all the data text labels
		while(sEnum.hasMoreElements()) 
		{
		  // GET THE NEXT SERIES FROM THE ENUMBER!!!
		  int nSeries = sEnum.nextSeries();
		  Assert.assert_(nSeries >= 0 && nSeries < m_nTotalSeries);

		  gEnumReadOnly.reset();
		  while (gEnumReadOnly.hasMoreElements()) 
		  {
				// GET THE NEXT GROUP FROM THE ENUMBER!!!
				int nGroup = gEnumReadOnly.nextGroup();
				Assert.assert_(nGroup >= 0 && nGroup < m_nTotalGroups);
			
				// only valid data points that have a label
				if (m_dataOK[nSeries][nGroup] && m_VolumeDataLabel[nGroup] != null)
				{
					// trap data item's absolute coords
			  		Rectangle rLabel = calcVolumeDataValuePosition(nSeries, nGroup, d);
					// create unique ident (combo of ident scheme and ids of this particular series/group)
					IdentObj iDataTextID = new IdentObj(iDataText.getObjectID(), nSeries, nGroup);
					// create DetLabel - add to drop list
					new DetLabel(m_Detectiv, iDataTextID, m_VolumeDataLabel[nGroup], rLabel, ts, bDataText, false);
				}
				
			} // for group	
		  
		} // for series
	}
	
	protected Rectangle calcVolumeDataValuePosition(int nSeries, int nGroup, Dimension d)
	{
		Rectangle r;
		int nAxisType = 0;
		boolean bY2AxisDescending = m_Y2Axis.isDescending();

		// x coords
		int rawGroup = m_gEnumReadOnly.getRelativeGroup(nGroup);
		Assert.assert_(rawGroup >= 0 && rawGroup < m_nGroups);

		// value
			double dVal = getVolumeValue(nSeries, nGroup);

		// determine high and low coords of the bar
		int yBarTop = (int)(bY2AxisDescending ? m_Y2Axis.getValueCoord(dVal) : m_Y2Axis.getBaseCoord());
		int yBarBot = (int)(bY2AxisDescending ? m_Y2Axis.getBaseCoord() : m_Y2Axis.getValueCoord(dVal));
		int yStripTop = yBarTop;
		
		// calc left and right coords
		int xLeft = (int)m_O1Axis.getLowCoord(nAxisType, rawGroup);
		int xRight = (int)m_O1Axis.getHighCoord(nAxisType, rawGroup);

		Point p = new Point(xLeft+(xRight-xLeft)/2, yBarBot);

		r = new Rectangle(	p.x-d.width/2,
							p.y-d.height/2,
							d.width,
							d.height );
			
		// handle absolute positioning
		switch (m_Perspective.getDataTextPosition()) {
			case 0:		// angle and radius
				double dRotate = m_Perspective.getDataTextAngle(nSeries, nGroup);
				double dScale = m_Perspective.getDataTextRadius(nSeries, nGroup);
				
				// offset the label by angle and radius
				r.x += (int)(Math.cos(dRotate * 0.017453292519943295) * dScale * 40.0);	// radians per degree
				r.y += (int)(Math.sin(dRotate * 0.017453292519943295) * dScale * 40.0);
			break;
			case 1:
				if (isAxisAscending(nSeries)) {
					r.y += r.height/2;
				}
				else {
					r.y -= r.height/2;
				}
			break;
			case 3:
				if (isAxisAscending(nSeries)) {
					r.y -= r.height/2;
				}
				else {
					r.y += r.height/2;
				}
			break;
			case 4:
				// midpoint between max and min
				r.y = Math.min(p.y, yStripTop) + (Math.abs(p.y - yStripTop) - r.height)/2;
			break;
			case 5:
				r.y = yStripTop;		// at the top edge of the bar
			break;
			default:
			break;
		}

		Point pOffset = new Point(0,0);
		if (m_Frame != null)
			pOffset = m_Frame.getDepthOffset(1.0);
		r.x -= pOffset.x;
		r.y -= pOffset.y;
		
		return(r);
	}

	/*****************************************************************
	*   calcMovingAverageLine - draw an N point moving average line on this series
	*****************************************************************/
	protected void calcMovingAverageLine(int s)
	{
		RelativeAxisObj rObj = (getAxisAssignment(s)==AxisTemplate.ID_Y2)
						? m_Y2Axis
						: m_Y1Axis;
		// Type and order are fixed here, so the checks below only guard these literal values.
		int nType = MA_FINANCIAL;
		int nOrder = 6;
		double rgRawValue[] = new double[m_nTotalGroups];
		double rgWorkingLog[] = new double[m_nTotalGroups];
		int x, y;
		// MIN_VALUE marks that no previous point exists yet, so the first averaged point draws no
		// line segment.
		int xLast = Integer.MIN_VALUE;
		int yLast = 0;

		// safety check
		if (nType != MA_SCIENTIFIC && nType != MA_FINANCIAL)
			throw new AssertionException("calcMovingAverageLine: unknown moving average type = " + nType);
		if (nOrder < 1)
			throw new AssertionException("calcMovingAverageLine: cannot average fewer than 1 point :-)");
		// The order is clamped to m_nGroups-1 so at least two averaged points remain; with 5
		// groups an order of 6 becomes 4.
		if (nOrder >= m_nGroups) {
			TDGErrorManager.notifyErrorListener(this, 3971, "WARNING: nOrder set to data points - 1.", null);
			nOrder = m_nGroups-1;
		}

		// get the datapoints, and compute the rawValue/workingLog vectors
		DataItem di = m_bHasClose ? getCloseItem() : getHighItem();
		// Running totals include every group, shown or hidden, and invalid values too, since
		// dat.m_fValue is summed whatever m_bOK says; m_dataOK is overwritten here for each group
		// of this series.
		for (int nG = 0; nG < m_nTotalGroups; nG++) {
			DatumObj dat = getDataValue(s, nG, di);
			rgRawValue[nG] = dat.m_fValue;
			m_dataOK[s][nG] = dat.m_bOK;
			if (nG == 0)
				rgWorkingLog[nG] = rgRawValue[nG];
			else
				rgWorkingLog[nG] = rgWorkingLog[nG-1] + rgRawValue[nG];
		}

		// create the black box object for whole of chart
		IdentObj iMALine = new IdentObj(ObjClassID.kStockMALine);
		BlackBoxObj bMALine = new BlackBoxObj(m_Perspective, iMALine);

		// points back nOrder are discarded
		for (int g = nOrder-1; g<m_nTotalGroups; g++)
		{
			// skip groups that are not shown
			int rawGroup = m_gEnumReadOnly.getRelativeGroup(g);
			// A hidden group maps to -1 and is skipped; the previous point stays in xLast/yLast,
			// so the line bridges straight over the gap.
			if (rawGroup == -1)
				continue;
			Assert.assert_(rawGroup >= 0 && rawGroup < m_nGroups);

			// get the log (previous running total) of the point n-order back (if it exists)
			double v;
			// For g below nOrder the window reaches before group 0, so the running total itself is
			// used; with g starting at nOrder-1 this only happens at g == nOrder-1, where the
			// total covers exactly nOrder points (indices 0..nOrder-1).
			if (g < nOrder)
				v = rgWorkingLog[g];	// shift range
			else
				v = (rgWorkingLog[g] - rgWorkingLog[g-nOrder]);

			// average it
			v = v / nOrder;

			// compute x
			if (nType == MA_SCIENTIFIC)
				x = (int)m_O1Axis.getCenterCoord(rawGroup);
			else
				x = (int)((m_O1Axis.getCenterCoord(rawGroup)+m_O1Axis.getCenterCoord(rawGroup-nOrder+1))/2.0);

			// compute y
			y = (int)rObj.getValueCoord(v);

			// draw a line connecting this point with previous
			if (xLast != Integer.MIN_VALUE) {
				// create unique ident (combo of ident scheme and ids of this particular point)
				IdentObj iMALineID = new IdentObj(iMALine.getObjectID(), s, g);
				new DetLine(m_Detectiv, iMALineID, xLast, yLast, x, y, bMALine, m_rClip, m_nLineWidthMA);
			}

			// trap for next line
			xLast = x;
			yLast = y;
		}
	}

/*****************************************************************
	*   calcVolumeBar - draw the bar in the volume series
	*****************************************************************/
	protected void calcVolumeBar(int nGroup, double dVal)
	{
		int nAxisType = 0;
		boolean bY2AxisDescending = m_Y2Axis.isDescending();

		// x coords
		int rawGroup = m_gEnumReadOnly.getRelativeGroup(nGroup);
		Assert.assert_(rawGroup >= 0 && rawGroup < m_nGroups);
		int xLeft = (int)m_O1Axis.getLowCoord(nAxisType, rawGroup);
		int xRight = (int)m_O1Axis.getHighCoord(nAxisType, rawGroup);

		// determine high and low coords of the bar
		int yBarTop = (int)(bY2AxisDescending ? m_Y2Axis.getValueCoord(dVal) : m_Y2Axis.getBaseCoord());
		int yBarBot = (int)(bY2AxisDescending ? m_Y2Axis.getBaseCoord() : m_Y2Axis.getValueCoord(dVal));
		
		// Create the rectangle for the bar
		Rectangle r = new Rectangle(xLeft, yBarTop, (xRight-xLeft), (yBarBot-yBarTop));

		// create unique ident (combo of ident scheme and ids of this particular series/group)
		IdentObj iVolumeBar = new IdentObj(ObjClassID.kStockVolumeRiser, VOLUME_SERIES, nGroup);

		// create the black box object for volume bar
		IdentObj iVolumeBase = new IdentObj(ObjClassID.kStockVolumeRiser);
		BlackBoxObj bVolumeBar = new BlackBoxObj(m_Perspective, iVolumeBase);

		// create the DetRect
		new DetRect(m_Detectiv, iVolumeBar, r, bVolumeBar, m_rClip);
	}

	
	/*****************************************************************
	*   copyParams - cache static parameters, for better speed
	*****************************************************************/
	protected void copyParams()
	{
		//  set/reset any instance variables
		super.copyParams();
		
		m_nLineWidthMA = m_Perspective.getLineWidth(m_Perspective.getStockMALine());
		m_nLineWidthCloseTick = m_Perspective.getLineWidth(m_Perspective.getStockCloseTick());
		m_nLineWidthOpenTick = m_Perspective.getLineWidth(m_Perspective.getStockOpenTick());

		m_nLineWidthHighWick = m_Perspective.getLineWidth(m_Perspective.getStockHighLine());
		m_nLineWidthLowWick = m_Perspective.getLineWidth(m_Perspective.getStockLowLine());
		
		m_bCloseSplitDisplay = m_Perspective.getStockCloseSplitDisplay();
		m_bCloseTicksDisplay = m_Perspective.getStockCloseTicksDisplay();
		m_bOpenTicksDisplay = m_Perspective.getStockOpenTicksDisplay();

		m_bInterpretAsHLOC = m_Perspective.getInterpretAsHLOC();

		// Candle and volume charts draw only one series, so the series count is cut to 1 once the
		// parameters are copied.
		if (isSingleSeriesOnly() && m_nSeries > 1)
			m_nSeries = 1;
	}


	/*****************************************************************
	*   newSeriesEnumerator - the series in view, cut to m_nSeries
	*****************************************************************/
	protected SeriesEnumerator newSeriesEnumerator()
	{
		SeriesEnumerator sEnum = new SeriesEnumerator(m_Perspective, m_Access);
		if (isSingleSeriesOnly() && sEnum.getNumSeries() > m_nSeries)
			sEnum.m_seriesVector.setSize(m_nSeries);
		return sEnum;
	}

	
	/*****************************************************************
	*   createAxes - Create the axes objects.
	*****************************************************************/
	protected void createAxes()
	{
		// Create the axes
		int splitX1;			// start of the Y1 range, in percent
		int extentX1;			// extent of the Y1 range: 100 - splitX1

		// a volume or bipolar chart splits the plot area between the Y axes
		if (!m_gt.isBipolar() && !m_bHasVolume) {
			splitX1 = 0;
		}
		else {
			splitX1 = m_Perspective.getDualAxisSplitPosition();
		}
		extentX1 = 100 - splitX1;

		int splitX2, extentX2;
		// Bipolar charts give Y2 the lower part, from 0 to the split; e.g. split 30 gives Y1
		// 30..100 and Y2 0..30. Otherwise Y2 shares Y1's range.
		splitX2 = m_gt.isBipolar() ? 0 : splitX1;
		extentX2 = m_gt.isBipolar() ? 100-extentX1 : extentX1;

		// determine orientation so we don't have to recheck all the time
		boolean bVert = m_gt.getOrientation() == JGraphType.ORIENT_VERT;

		// O axis
		m_O1Axis = new Axis2DObj(
			m_Perspective, m_Access, AxisTemplate.O1_AXIS,
			1,
			!bVert, bVert
		);

		/* Y1 axis */
		MinMaxObj minMax = findLimits(AxisTemplate.ID_Y1,
					m_Perspective.getY1MustIncludeZero());

		m_Y1Axis = new Axis2DObj(
			m_Perspective, m_Access, AxisTemplate.Y1_AXIS,
			minMax,
			bVert,
			!m_Perspective.getY1AxisDescending(),	// refine based on the specified direction
			splitX1, extentX1				// what part of X is for Y1
		);

		if (m_gt.isDualY())
		{
			/* Y2 axis */
			minMax = findLimits(AxisTemplate.ID_Y2,
						m_Perspective.getY2MustIncludeZero());

			m_Y2Axis = new Axis2DObj(
				m_Perspective, m_Access, AxisTemplate.Y2_AXIS,
				minMax,
				bVert,
				!m_Perspective.getY2AxisDescending(),	// refine based on the specified direction
				splitX2, extentX2				// what part of X is for Y2
			);

		}
		else if (m_bHasVolume) {
			/* special Y2 axis for the volume bars, from 0 so a bar's length is in proportion to its volume */
			minMax = findVolumeLimits(true);

			m_Y2Axis = new Axis2DObj(
				m_Perspective, m_Access, AxisTemplate.Y2_AXIS,
				minMax,
				bVert,
				!m_Perspective.getY2AxisDescending(),	// refine based on the specified direction
				0, splitX1							// what part of X is for the volume
			);
		}


		/* Now that all axes are constructed, cause all axes
		to recalculate their layout. */
		if (m_O1Axis != null)
			m_O1Axis.calc();
		if (m_Y1Axis != null)
			m_Y1Axis.calc();
		if (m_Y2Axis != null)
			m_Y2Axis.calc();

	}

	
	/*****************************************************************
	*   drawCandleRisers - draw candle bodies, wicks and volume bars
	*****************************************************************/
	protected void drawCandleRisers()
	{
		// Create an iterator to use to get at the series & groups
		SeriesEnumerator	sEnum = newSeriesEnumerator();
		GroupsEnumerator    gEnumReadOnly = new GroupsEnumerator(m_Perspective, m_Access);

		//  Set up DrawingObjects
		IdentObj iRiserUp = new IdentObj(ObjClassID.kStockRisingRiser);
		IdentObj iRiserDn = new IdentObj(ObjClassID.kStockFallingRiser);
		IdentObj iHighWick = new IdentObj(ObjClassID.kStockHighLine);
		IdentObj iLowWick = new IdentObj(ObjClassID.kStockLowLine);

		//
		double dHigh = 0;
		double dLow = 0;
		double dOpen = 0;
		double dClose = 0;
		double dVolume = 0;
		boolean bY1AxisDescending = m_Y1Axis.isDescending();
		
		// format data text through the app's number format callback?
		boolean bNumberFormatCallBack = m_Perspective.isNumberFormatCallBack();
		// open/close formats have no high/low values
		boolean bHasHigh = (m_df != DataFormat.DF_OC && m_df != DataFormat.DF_OC_VOL);
		String rgString[] = new String[kMAX_HILO_ITEMS];
		int dataTextFormat = m_Perspective.getDataTextFormat();
		String dataFormatPattern = m_Perspective.getDataTextFormatPattern();

		// candles need both open and close values
		if (m_bHasClose && m_bHasOpen)
		{
			// if there exists a volume item, declare the global data vector, with one entry per position (series variable is ignored)
			if (m_bHasVolume)
				m_VolumeDataLabel= new String[m_nTotalGroups];
		
			// does user want data labels on this chart
			String dataTextTemplate = m_Perspective.getDataTextTemplateHiLo();
		
			BlackBoxObj bRiserUp = new BlackBoxObj(m_Perspective, iRiserUp);			
			BlackBoxObj bRiserDown = new BlackBoxObj(m_Perspective, iRiserDn);			
			BlackBoxObj bHighWick = new BlackBoxObj(m_Perspective, iHighWick);			
			BlackBoxObj bLowWick = new BlackBoxObj(m_Perspective, iLowWick);			

			while(sEnum.hasMoreElements()) 
			{
				// GET THE NEXT SERIES FROM THE ENUMBER!!!
				int s = sEnum.nextSeries();
				Assert.assert_(s >= 0 && s < m_nTotalSeries);

				gEnumReadOnly.reset();

				while (gEnumReadOnly.hasMoreElements()) 
				{
					// GET THE NEXT GROUP FROM THE ENUMBER!!!
					int group = gEnumReadOnly.nextGroup();
					Assert.assert_(group >= 0 && group < m_nTotalGroups);

					// position of this group on the axis
					int rawGroup = gEnumReadOnly.getRelativeGroup(group);
					Assert.assert_(rawGroup >= 0 && rawGroup < m_nGroups);
					
					// The point is assumed valid and then cleared if any value is missing or falls
					// off scale, so data labels only come from drawn points.
					m_dataOK[s][group] = true;

					try				
					{
						if (m_bHasOpen)
							dOpen = getOpenValue(s, group);
						if (bHasHigh)
						{
							dHigh = getHighValue(s, group);
							dLow = getLowValue(s, group);
							// High and low are swapped when given in reverse, so the wicks and
							// scaling below always see low <= high.
							if (dLow > dHigh)
							{
								double dTemp = dLow;
								dLow = dHigh;
								dHigh = dTemp;
							}
						}
						if (m_bHasClose)
							dClose= getCloseValue(s, group);
							
						if (m_bHasVolume)
							dVolume = getVolumeValue(s, group);
					}
					// NOTE: skip this data point if any are bad!
					catch (AssertionException e) {
						m_dataOK[s][group] = false;
						continue;		// skips this data point
					}
					
					//
					// 						DETERMINE VERTICAL RANGE OF DATA
					//
					// if open/close, determine which is bigger
					double dMainHigh = dClose;
					double dMainLow = dClose;
					
					if (dClose > dOpen) {
						dMainHigh = dClose;
						dMainLow = dOpen;
					}
					else {
						dMainHigh = dOpen;
						dMainLow = dClose;
					}
					// the highest point of the candle, including the high wick
					double dTop = ( bHasHigh && dHigh > dMainHigh ) ? dHigh : dMainHigh;
					
					// check axis for truncation
					if (isIgnoredOffScale(m_Y1Axis,dTop)) {
						m_dataOK[s][group] = false;
						continue;		// skips this data point
					}

					// determine high and low coords of the candle body (may not be vertical if Axis is "descending")
					int yMainTop = (int)(bY1AxisDescending ? m_Y1Axis.getValueCoord(dMainHigh) : m_Y1Axis.getValueCoord(dMainLow));
					int yMainBot = (int)(bY1AxisDescending ? m_Y1Axis.getValueCoord(dMainLow) : m_Y1Axis.getValueCoord(dMainHigh));

					// calc left and right coords
					int xLeft = (int)m_O1Axis.getLowCoord(0, rawGroup);
					int xRight = (int)m_O1Axis.getHighCoord(0, rawGroup);
					int xCenter = (int)m_O1Axis.getCenterCoord(rawGroup);

					// Create the DetRect for the middle "riser bar", complete with the corresponding Line's
					Rectangle r = new Rectangle(xLeft, yMainTop, (xRight-xLeft), (yMainBot-yMainTop));
					// just to be safe, ensure it's at least 2 bits high
					Rectangle rDest = m_Perspective.m_VC.virtToDest(r);
 					if (rDest.height < 2) {
 						rDest.height = 2;
 						r = m_Perspective.m_VC.destToVirt(rDest);
					}
							
					// draw the wicks above and below the body
					{
						if (bHasHigh && dHigh > dMainHigh) 
						{
							int xc=xCenter;
							// The high wick starts at the body edge that faces the high value,
							// which swaps with the axis direction.
							int yc= (bY1AxisDescending ? yMainTop : yMainBot);
							int yHigh= (int)(m_Y1Axis.getValueCoord(dHigh));
						
							// create unique ident (combo of ident scheme and ids of this particular series/group)
							IdentObj iHighWickID = new IdentObj(iHighWick.getObjectID(), s, group);
							new DetLine(m_Detectiv, iHighWickID, xc, yc, xc, yHigh, bHighWick, m_rClip, m_nLineWidthHighWick);
						}
						if( bHasHigh && dLow < dMainLow )
						{
							int xc=xCenter;
							int yc= (bY1AxisDescending ? yMainBot : yMainTop);
							int yLow = (int)(m_Y1Axis.getValueCoord(dLow));

							// create unique ident (combo of ident scheme and ids of this particular series/group)
							IdentObj iLowWickID = new IdentObj(iLowWick.getObjectID(), s, group);
							new DetLine(m_Detectiv, iLowWickID, xc, yc, xc, yLow, bLowWick, m_rClip, m_nLineWidthLowWick);
						}
					}
					
					//
					// 					CHECK TO SEE WHETHER THIS IS AN UP-CANDLE OR A DOWN-CANDLE
					//
					
					// up when close >= open
					if (dClose >= dOpen)
					{
						// create the DetRect
						new DetRect(m_Detectiv, new IdentObj(ObjClassID.kStockRisingRiser, s, group), r, bRiserUp, m_rClip);
					}
					else
					{
						// create the DetRect
						new DetRect(m_Detectiv, new IdentObj(ObjClassID.kStockFallingRiser, s, group), r, bRiserDown, m_rClip);
					}

					//
					// 								DATATEXT LABELS!
					/*****************************************************************
						DataText declarations & init
					*****************************************************************/
					
					
if (m_bDataTextDisplay)
{
	// use the NumberFormatCallBack if an app has provided one
	
	if (m_bHasOpen)
	{
		if (bNumberFormatCallBack)
		{
			// The callback state is set again before every value so that each string is formatted
			// with the series and group it belongs to.
			m_Perspective.getNumberFormatCallBack().setState(3, s, group, null, -3);
			rgString[0] = m_Perspective.getNumberFormatCallBack().toString(dOpen);
		}
		else
			rgString[0] = TDGNumberFormat.toString( m_Perspective, dataTextFormat, dOpen, dataFormatPattern);
	}

	// create high string[1] and low string[2]
	if (bHasHigh)
	{
		if (bNumberFormatCallBack)
		{
			m_Perspective.getNumberFormatCallBack().setState(3, s, group, null, -3);
			rgString[1] = m_Perspective.getNumberFormatCallBack().toString(dHigh);
		}
		else
			rgString[1] = TDGNumberFormat.toString( m_Perspective, dataTextFormat, dHigh, dataFormatPattern);
		
		if (bNumberFormatCallBack)
		{
			m_Perspective.getNumberFormatCallBack().setState(3, s, group, null, -3);
			rgString[2] = m_Perspective.getNumberFormatCallBack().toString(dLow);
		}
		else
			rgString[2] = TDGNumberFormat.toString( m_Perspective, dataTextFormat, dLow, dataFormatPattern);
	}

	// create close string[3]
	if (m_bHasClose)
	{
		if (bNumberFormatCallBack)
		{
			m_Perspective.getNumberFormatCallBack().setState(3, s, group, null, -3);
			rgString[3] = m_Perspective.getNumberFormatCallBack().toString(dClose);
		}
		else
			rgString[3] = TDGNumberFormat.toString( m_Perspective, dataTextFormat, dClose, dataFormatPattern);
	}

	// did user give us a data text template?
	if (dataTextTemplate == null || dataTextTemplate.length() < 1) {
		// With no template given, close is shown when available and high otherwise; the first
		// point fills in the template so every later point reuses it.
		if (m_bHasClose)
			dataTextTemplate = "[CLOSE]";
		else
			dataTextTemplate = "[HIGH]"; 
	}
	
	// stick data string in vector for later autofit operation
	m_DataLabel[s][group] = processDataTextTemplate(rgString, dataTextTemplate);
	
	// if there exists a volume item
	if (m_bHasVolume)
	{
		// create volume item
		if (bNumberFormatCallBack)
		{
			// Volume uses state 5 instead of 3, so the callback can format volume differently from
			// prices.
			m_Perspective.getNumberFormatCallBack().setState(5, s, group, null, -3);
			m_VolumeDataLabel[group] = m_Perspective.getNumberFormatCallBack().toString(dVolume);
		}
		else
			m_VolumeDataLabel[group] = TDGNumberFormat.toString( m_Perspective, m_Perspective.getDataTextFormat(), dVolume, m_Perspective.getDataTextFormatPattern());
	}
}						
/*****************************************************************
	End of DataText
*****************************************************************/

					// draw the Volume Bar (if any)
					if (m_bHasVolume) {
						calcVolumeBar(group, dVolume);
					}
					
				} // for groups
				
			} // for series
			
			
		}	// if has Open and Close
	}



	/*****************************************************************
	*   drawRisersAndTicks - draw high/low bars, open/close ticks and volume bars
	*****************************************************************/
	protected void drawRisersAndTicks()
	{
		// Create an iterator to use to get at the series & groups
		SeriesEnumerator	sEnum = newSeriesEnumerator();
		GroupsEnumerator    gEnumReadOnly = new GroupsEnumerator(m_Perspective, m_Access);

		//  Set up DrawingObjects
		IdentObj iCloseTick = new IdentObj(ObjClassID.kStockCloseTick);
		IdentObj iOpenTick = new IdentObj(ObjClassID.kStockOpenTick);

		//
		double dHigh = 0;
		double dLow = 0;
		double dOpen = 0;
		double dClose = 0;
		double dVolume = 0;

		// Tick length is a percentage of TICKLEN_UNIT; e.g. a setting of 50 gives 50*600/100 = 300
		// virtual units.
		int nTickLengthUnits = (m_Perspective.getStockTickLength() * TICKLEN_UNIT) / 100;
		
		// format data text through the app's number format callback?
		boolean bNumberFormatCallBack = m_Perspective.isNumberFormatCallBack();
		String rgString[] = new String[kMAX_HILO_ITEMS];
		int dataTextFormat = m_Perspective.getDataTextFormat();
		String dataFormatPattern = m_Perspective.getDataTextFormatPattern();

// if there exists a volume item, declare the global data vector, with one entry per position (series variable is ignored)
if (m_bHasVolume)
	m_VolumeDataLabel= new String[m_nTotalGroups];
		
		// does user want data labels on this chart
		String dataTextTemplate = m_Perspective.getDataTextTemplateHiLo();

		// black boxes for the close and open ticks
		BlackBoxObj bCloseTick = new BlackBoxObj(m_Perspective, iCloseTick);
		BlackBoxObj bOpenTick = new BlackBoxObj(m_Perspective, iOpenTick);

		while(sEnum.hasMoreElements()) 
		{
			// GET THE NEXT SERIES FROM THE ENUMBER!!!
			int s = sEnum.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);

			// get the Y axis for this series
			RelativeAxisObj rObj = (getAxisAssignment(s)==AxisTemplate.ID_Y2) ? m_Y2Axis : m_Y1Axis;
			boolean bAxisDescending = rObj.isDescending();

			gEnumReadOnly.reset();
			while (gEnumReadOnly.hasMoreElements()) 
			{
				// GET THE NEXT GROUP FROM THE ENUMBER!!!
				int group = gEnumReadOnly.nextGroup();
				Assert.assert_(group >= 0 && group < m_nTotalGroups);

				// position of this group on the axis
				int rawGroup = gEnumReadOnly.getRelativeGroup(group);
				Assert.assert_(rawGroup >= 0 && rawGroup < m_nGroups);

				m_dataOK[s][group] = true;

				// Assign the series box
				BlackBoxIF bbif = assignSeriesColor(s, group);

				try				
				{
					if (m_bHasOpen)
						dOpen = getOpenValue(s, group);

					// Hi/lo formats always have high and low, so these are read unconditionally,
					// unlike the candle path.
					dHigh = getHighValue(s, group);
					dLow = getLowValue(s, group);
					if (dLow > dHigh)
					{
						double dTemp = dLow;
						dLow = dHigh;
						dHigh = dTemp;
					}
					
					if (m_bHasClose)
						dClose= getCloseValue(s, group);
						
					if (m_bHasVolume)
						dVolume = getVolumeValue(s, group);
				}
				// NOTE: skip this data point if any are bad!
				catch (AssertionException e) {
					m_dataOK[s][group] = false;
					continue;		// skips this data point
				}
				
				// check axis for truncation (only uses high!)
				if (isIgnoredOffScale(rObj,dHigh)) {
					m_dataOK[s][group] = false;
					continue;		// skips this data point
				}

				// determine high and low coords of the bar (may not be vertical if Axis is "descending")
				int yMainTop = (int)(bAxisDescending ? rObj.getValueCoord(dHigh) : rObj.getValueCoord(dLow));
				int yMainBot = (int)(bAxisDescending ? rObj.getValueCoord(dLow) : rObj.getValueCoord(dHigh));

				// calc left and right coords
				int xLeft = (int)m_O1Axis.getLowCoord(0, rawGroup);
				int xRight = (int)m_O1Axis.getHighCoord(0, rawGroup);

				// Create the index object template for point
				Rectangle r = new Rectangle(xLeft, yMainTop, (xRight-xLeft), (yMainBot-yMainTop));
				// just to be safe, ensure it's at least 2 bits high
				Rectangle rDest = m_Perspective.m_VC.virtToDest(r);
				if (rDest.height < 2) {
					rDest.height = 2;
					r = m_Perspective.m_VC.destToVirt(rDest);
				}
				
				//
				// 						CREATE LINE BETWEEN HIGH AND LOW
				//
				new DetRect(m_Detectiv, new IdentObj(ObjClassID.kStockRiser, s, group), r, bbif, m_rClip);
			
				//
				// 						CREATE CLOSE TRIGGER (if any)
				//
				if (m_bHasClose)
				{
					int yt = (int)rObj.getValueCoord(dClose);

					// The split bar redraws from the close to the top edge of the high/low bar,
					// marking where the close falls within the range.
					if (m_bCloseSplitDisplay) { // different style
						// draw a different "split bar" showing close point
						if (bAxisDescending) {
							yMainTop = yt;
						} else {
							yMainBot = yt;
						}
						Rectangle r1 = new Rectangle(xLeft, yMainTop, (xRight-xLeft), (yMainBot-yMainTop));
						IdentObj iLine = new IdentObj(ObjClassID.kStockLowerRiser, s, group, IdentObj.NONE, 1);
						BlackBoxObj bClose = new BlackBoxObj(m_Perspective, iLine);
						
						new DetRect(m_Detectiv, iLine, r1, bClose, m_rClip);
					}

					// do ticks
					if (m_bCloseTicksDisplay)
					{
						// else make a tick ray
						int xLine1 = xRight;				
						int yLine1 = yt;

						int xLine2 = xRight + nTickLengthUnits;	
						int yLine2 = yLine1;

						// create unique ident (combo of ident scheme and ids of this particular series/group)
						IdentObj iCloseTickID = new IdentObj(iCloseTick.getObjectID(), s, group);

						// create DetRay - add to drop list
						new DetLine(m_Detectiv, iCloseTickID, xLine1, yLine1, xLine2, yLine2, bCloseTick, m_rClip, m_nLineWidthCloseTick);
					}
				}

				//
				// 				CREATE OPEN TICK (if any), on left
				//

				if (m_bHasOpen && m_bOpenTicksDisplay) 
				{
					int xLine1 = xLeft - nTickLengthUnits;
					int yLine1 = (int)rObj.getValueCoord(dOpen);

					int xLine2 = xLeft;	
					int yLine2 = yLine1;

					// create unique ident (combo of ident scheme and ids of this particular series/group)
					IdentObj iOpenTickID = new IdentObj(iOpenTick.getObjectID(), s, group);

					// create DetRay - add to drop list
					new DetLine(m_Detectiv, iOpenTickID, xLine1, yLine1, xLine2, yLine2, bOpenTick, m_rClip, m_nLineWidthOpenTick);
				}
					
					//
					// 								DATATEXT LABELS!
					/*****************************************************************
						DataText declarations & init
					*****************************************************************/
				if (m_bDataTextDisplay)
					{
						// use the NumberFormatCallBack if an app has provided one
						if (m_bHasOpen)
						{
							if (bNumberFormatCallBack)
							{
								m_Perspective.getNumberFormatCallBack().setState(3, s, group, null, -3);

								rgString[0] = m_Perspective.getNumberFormatCallBack().toString(dOpen);
							}
							else
								rgString[0] = TDGNumberFormat.toString( m_Perspective, dataTextFormat, dOpen, dataFormatPattern);
						}

						// create high string[1] and low string[2]
						if (bNumberFormatCallBack)
						{
							m_Perspective.getNumberFormatCallBack().setState(3, s, group, null, -3);

							rgString[1] = m_Perspective.getNumberFormatCallBack().toString(dHigh);
						}
						else
							rgString[1] = TDGNumberFormat.toString( m_Perspective, dataTextFormat, dHigh, dataFormatPattern);
						
						if (bNumberFormatCallBack)
						{
							m_Perspective.getNumberFormatCallBack().setState(3, s, group, null, -3);

							rgString[2] = m_Perspective.getNumberFormatCallBack().toString(dLow);
						}
						else
							rgString[2] = TDGNumberFormat.toString( m_Perspective, dataTextFormat, dLow, dataFormatPattern);

						// create close string[3]
						if (m_bHasClose)
						{
							if (bNumberFormatCallBack)
							{
								m_Perspective.getNumberFormatCallBack().setState(3, s, group, null, -3);

								rgString[3] = m_Perspective.getNumberFormatCallBack().toString(dClose);
							}
							else
								rgString[3] = TDGNumberFormat.toString( m_Perspective, dataTextFormat, dClose, dataFormatPattern);
						}

						// did user give us a data text template?
						if (dataTextTemplate == null || dataTextTemplate.length() < 1) {
							if (m_bHasClose)
								dataTextTemplate = "[CLOSE]";
							else
								dataTextTemplate = "[HIGH]"; 
						}
						
							// stick data string in vector for later autofit operation
						m_DataLabel[s][group] = processDataTextTemplate(rgString, dataTextTemplate);
						

						// if there exists a volume item
						if (m_bHasVolume)
						{
							// create volume item
							if (bNumberFormatCallBack)
							{
								m_Perspective.getNumberFormatCallBack().setState(5, s, group, null, -3);
								m_VolumeDataLabel[group] = m_Perspective.getNumberFormatCallBack().toString(dVolume);
							}
							else
								m_VolumeDataLabel[group] = TDGNumberFormat.toString( m_Perspective, m_Perspective.getDataTextFormat(), dVolume, m_Perspective.getDataTextFormatPattern());
						}
					}						
					/*****************************************************************
						End of DataText
					*****************************************************************/

				//
				// 							DRAW THE VOLUME BAR (if any)!
				//
				if (m_bHasVolume) {
					calcVolumeBar(group, dVolume);
				}
				
			} // for group
		} // for series
	}
	
	
	protected String processDataTextTemplate(String rgString[], String dataTextTemplate)
	{
		// Slots that were never filled are passed as null to ReplaceMacro; rgString is reused
		// across points, so a slot can still hold a value from an earlier point.
		String ret = ReplaceMacro(dataTextTemplate, "[OPEN]", rgString[0]);
		ret = ReplaceMacro(ret, "[HIGH]", rgString[1]);
		ret = ReplaceMacro(ret, "[LOW]", rgString[2]);
		ret = ReplaceMacro(ret, "[CLOSE]", rgString[3]);
		
		return(ret);
	}
			

	

	/*****************************************************************
	*   findLimits - find the limits in m_Access
	*****************************************************************/
	protected MinMaxObj findLimits(int limitType, boolean bForceIncludeZero)
	{
		int nScaling = m_gt.getScalingMethod();
		// Pre-scaled limits, when present, take priority over scanning the data.
		MinMaxObj minMax = findPreScaledLimits(limitType, nScaling, bForceIncludeZero);
		if (minMax != null)
			return minMax;

		// Create min/max object that will hold the results.. includes both series & groups
		minMax = new MinMaxObj(bForceIncludeZero);

		// get the data format
		DataFormat dataFormat = m_Access.getDataFormat();
		
		// only absolute scaling is supported
		if (nScaling == SCALE_ABSOLUTE)
		{
			int nItems = dataFormat.getNumDataItems();
			// loop through all series
			DataItem  dataItem;
			int s;
			int group;

			// include the 52 week lines in the range
			if (m_Perspective.getStock52WeekHighDisplay() && !m_gt.isBipolar()) {
				minMax.testRawValue(m_Perspective.getStock52WeekHighValue());
			}
			if (m_Perspective.getStock52WeekLowDisplay() && !m_gt.isBipolar()) {
				minMax.testRawValue(m_Perspective.getStock52WeekLowValue());
			}
			
			SeriesEnumerator sEnum = newSeriesEnumerator();
			for (s = 0; s < m_nTotalSeries; s++)
			{
				// skip series not drawn (see copyParams) and series not for this axis
				if (isSingleSeriesOnly() && sEnum.getRelativeSeries(s) < 0)
					continue;
				if( limitType == AxisTemplate.ID_Y1 || limitType == AxisTemplate.ID_Y2 ) {
					if( getAxisAssignment(s) != limitType ) {
						continue;
					}
				}
				for (group = 0; group < m_nTotalGroups; group++)
				{
					for (int i = 0; i < nItems; i++) {
						dataItem = dataFormat.getDataItem(i);

						// Items flagged as ignored in scaling are skipped, and so are items tied
						// to another axis, so volume does not stretch the price scale.
						if (dataItem.ignoreInScaling()) continue;

						// skip this item's values if they do not map to this axis
						if( !AxisTemplate.isSameType(dataItem.getAssocAxis(), limitType) )
							continue;

						DatumObj dat = getDataValue(s, group, dataItem);
						double dItemValue = dat.m_fValue;
						if (!dat.m_bOK)
							continue;
						minMax.testRawValue(dItemValue);
					}
				}
			}	// for s

			return minMax;	// done
		}
		// Any scaling method other than 1 reaches this throw.
		throw new AssertionException("This chart type only works with Absolute scaling!");
	}// findLimits


	/*****************************************************************
	*   findVolumeLimits - find the limits of the volume values
	*****************************************************************/
	/* RETURNS:
		Limits, considering the scaling type and nothing else.
	*/
	protected MinMaxObj findVolumeLimits( boolean bForceIncludeZero)
	{
		// Create min/max object that will hold the results.. includes both series & groups
		MinMaxObj minMax = new MinMaxObj(bForceIncludeZero);

		// only absolute scaling is supported
		int nScaling = m_gt.getScalingMethod();
		if (nScaling == SCALE_ABSOLUTE)
		{
			// only the first series is used
			SeriesEnumerator sEnum = new SeriesEnumerator(m_Perspective, m_Access);
			// Volume limits use only the first shown series, which matches the single-series rule
			// for volume charts.
			int s = sEnum.getFirstSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);

			// cycle through the data
			int group;
			for (group = 0; group < m_nTotalGroups; group++)
			{
				// skip missing values
				double dItemValue;
				try {
					dItemValue = getVolumeValue(s, group);
				}
				catch (AssertionException e) {
					continue;
				}

				minMax.testRawValue(dItemValue);
			}	// for groups

			return minMax;	// done
		}
		
		throw new AssertionException("This chart type only works with Absolute scaling!");
	}

	private DataItem getCloseItem()
	{
		DataItem dataItem;
		// Hi/lo formats without close throw here; callers check m_bHasClose first.
		if (m_df == DataFormat.DF_HLC) {
			dataItem = DataItem.DI_HLC_C;
		}
		else if (m_df == DataFormat.DF_HLC_VOL) {
			dataItem = DataItem.DI_HLC_VOL_C;
		}
		else if (m_df == DataFormat.DF_OHLC) {
			dataItem = DataItem.DI_OHLC_C;
		}
		else if (m_df == DataFormat.DF_OHLC_VOL) {
			dataItem = DataItem.DI_OHLC_VOL_C;
		}
		else if (m_df == DataFormat.DF_OC) {
			dataItem = DataItem.DI_OC_C;
		}
		else if (m_df == DataFormat.DF_OC_VOL) {
			dataItem = DataItem.DI_OC_VOL_C;
		}
		else {
			throw new AssertionException("getCloseItem used with wrong dataFormat: "+m_df.toString());
		}

		return dataItem;
	}

	public double getCloseValue(int s, int g) throws AssertionException
	{
		DatumObj dat = getDataValue(s, g, getCloseItem());

		if (!dat.m_bOK)
			throw new AssertionException();
			
		return dat.m_fValue;
	}
	
	/*****************************************************************
	*   getCoords - compute the coordinates for this point
	*****************************************************************/
	protected Point getCoords(int s, int g)
	{
		int x, y;
		RelativeAxisObj rObj = (getAxisAssignment(s)==AxisTemplate.ID_Y2) ? m_Y2Axis : m_Y1Axis;

		// open/close formats have no high/low values
		boolean bHasHigh = (m_df != DataFormat.DF_OC && m_df != DataFormat.DF_OC_VOL);
		
		// calc (raw) x value
		int rawGroup = m_gEnumReadOnly.getRelativeGroup(g);
		Assert.assert_(rawGroup >= 0 && rawGroup < m_nGroups);

		// calc x and Y value
		x = (int)m_O1Axis.getCenterCoord(rawGroup);
		// A missing value places the label at y=0 instead of failing the whole label pass.
		try {
			y = (int)rObj.getValueCoord(
				(bHasHigh) ? getHighValue(s, g) : Math.max(getCloseValue(s, g),getOpenValue(s, g)));
		}
		catch (Exception e) {
			y=0;
		}

		Point p = null;
		// Horizontal charts swap x and y so the value runs along the horizontal axis.
		if (m_bHorz) {
			p = new Point(y, x);
		}
		else {
			p = new Point(x, y);
		}
			
		// return!
		return(p);
	}
	
	
	/*****************************************************************
	*   getBottomCoords - compute the bottom coordinates for this point
	*****************************************************************/
	protected Point getBottomCoords(int s, int g)
	{
		int x, y;
		RelativeAxisObj rObj = (getAxisAssignment(s)==AxisTemplate.ID_Y2) ? m_Y2Axis : m_Y1Axis;

		// open/close formats have no high/low values
		boolean bHasHigh = (m_df != DataFormat.DF_OC && m_df != DataFormat.DF_OC_VOL);
		
		// calc (raw) x value
		int rawGroup = m_gEnumReadOnly.getRelativeGroup(g);
		Assert.assert_(rawGroup >= 0 && rawGroup < m_nGroups);

		// calc x and Y value
		x = (int)m_O1Axis.getCenterCoord(rawGroup);
		try {
			y = (int)rObj.getValueCoord(
				(bHasHigh) ? getLowValue(s, g) : Math.min(getCloseValue(s, g),getOpenValue(s, g)));
		}
		catch (Exception e) {
			y=0;
		}

		Point p = null;
		if (m_bHorz) {
			p = new Point(y, x);
		}
		else {
			p = new Point(x, y);
		}
			
		// return!
		return(p);
	}
	

	private DataItem getHighItem()
	{
		DataItem dataItem;
		if (m_df == DataFormat.DF_HL) {
			dataItem = DataItem.DI_HL_H;
		}
		else if (m_df == DataFormat.DF_HL_VOL) {
			dataItem = DataItem.DI_HL_VOL_H;
		}
		else if (m_df == DataFormat.DF_HLC) {
			dataItem = DataItem.DI_HLC_H;
		}
		else if (m_df == DataFormat.DF_HLC_VOL) {
			dataItem = DataItem.DI_HLC_VOL_H;
		}
		else if (m_df == DataFormat.DF_OHLC) {
			// With DF_OHLC the items are read in HLOC order when the interpret flag is set.
			dataItem = (m_bInterpretAsHLOC ? DataItem.DI_HLOC_H : DataItem.DI_OHLC_H);
		}
		else if (m_df == DataFormat.DF_OHLC_VOL) {
			dataItem = DataItem.DI_OHLC_VOL_H;
		}
		else {
			throw new AssertionException("getHighItem used with wrong dataFormat: "+m_df.toString());
		}

		return dataItem;
	}

	public double getHighValue(int s, int g) throws AssertionException
	{
		DatumObj dat = getDataValue(s, g, getHighItem());

		if (!dat.m_bOK)
			throw new AssertionException();
			
		return dat.m_fValue;
	}
	
	private DataItem getLowItem()
	{
		DataItem dataItem;
		if (m_df == DataFormat.DF_HL) {
			dataItem = DataItem.DI_HL_L;
		}
		else if (m_df == DataFormat.DF_HL_VOL) {
			dataItem = DataItem.DI_HL_VOL_L;
		}
		else if (m_df == DataFormat.DF_HLC) {
			dataItem = DataItem.DI_HLC_L;
		}
		else if (m_df == DataFormat.DF_HLC_VOL) {
			dataItem = DataItem.DI_HLC_VOL_L;
		}
		else if (m_df == DataFormat.DF_OHLC) {
			dataItem = (m_bInterpretAsHLOC ? DataItem.DI_HLOC_L : DataItem.DI_OHLC_L);
		}
		else if (m_df == DataFormat.DF_OHLC_VOL) {
			dataItem = DataItem.DI_OHLC_VOL_L;
		}
		else {
			throw new AssertionException("getLowItem used with wrong dataFormat: "+m_df.toString());
		}

		return dataItem;
	}

	public double getLowValue(int s, int g) throws AssertionException
	{
		DatumObj dat = getDataValue(s, g, getLowItem());

		if (!dat.m_bOK)
			throw new AssertionException();
			
		return dat.m_fValue;
	}
	
	private DataItem getOpenItem()
	{
		DataItem dataItem;
		if (m_df == DataFormat.DF_OHLC) {
			dataItem = (m_bInterpretAsHLOC ? DataItem.DI_HLOC_O : DataItem.DI_OHLC_O);
		}
		else if (m_df == DataFormat.DF_OHLC_VOL) {
			dataItem = DataItem.DI_OHLC_VOL_O;
		}
		else if (m_df == DataFormat.DF_OC) {
			// Formats with only open and close have no high or low item, so the getters throw for
			// them.
			dataItem = DataItem.DI_OC_O;
		}
		else if (m_df == DataFormat.DF_OC_VOL) {
			dataItem = DataItem.DI_OC_VOL_O;
		}
		else {
			throw new AssertionException("getOpenItem used with wrong dataFormat: "+m_df.toString());
		}

		return dataItem;
	}

	public double getOpenValue(int s, int g) throws AssertionException
	{
		DatumObj dat = getDataValue(s, g, getOpenItem());

		if (!dat.m_bOK)
			throw new AssertionException();
			
		return dat.m_fValue;
	}
	
	private DataItem getVolumeItem()
	{
		DataItem dataItem;
		// Every *_VOL format maps to its own volume item; all others throw.
		if (m_df == DataFormat.DF_HL_VOL) {
			dataItem = DataItem.DI_HL_VOL_VOL;
		}
		else if (m_df == DataFormat.DF_HLC_VOL) {
			dataItem = DataItem.DI_HLC_VOL_VOL;
		}
		else if (m_df == DataFormat.DF_OHLC_VOL) {
			dataItem = DataItem.DI_OHLC_VOL_VOL;
		}
		else if (m_df == DataFormat.DF_OC_VOL) {
			dataItem = DataItem.DI_OC_VOL_VOL;
		}
		else {
			throw new AssertionException("getVolumeItem used with wrong dataFormat: "+m_df.toString());
		}

		return dataItem;
	}

	public double getVolumeValue(int s, int g) throws AssertionException
	{
		DatumObj dat = getDataValue(s, g, getVolumeItem());

		if (!dat.m_bOK)
			throw new AssertionException();
			
		return dat.m_fValue;
	}
	
	
	
	/*****************************************************************
	*   isSingleSeriesOnly()
	*
	*****************************************************************/
	/* RETURNS:
		true if only a single series can be drawn
		(candle charts and charts with volume),
		false otherwise
	*/
	protected boolean isSingleSeriesOnly()
	{
		// Candle charts and charts with volume allow only one series.
		boolean bYes = false;

		if (m_gt.isStockCandleType())
			bYes = true;
		if (m_bHasVolume)
			bYes = true;
			
		return bYes;
	} // isSingleSeriesOnly


	/*****************************************************************
	*   wantLegend - do we display a legend?
	*****************************************************************/
	public boolean wantLegend()
	{
		boolean bYes = true;

		// Candle charts show no legend.
		if (m_gt.isStockCandleType())
			bYes = false;
			
		return bYes;
	} // wantLegend


	/*****************************************************************
	*   hasHighValue - this kind of data format has a value that goes in the "High" slot
	*****************************************************************/
	public boolean hasHighValue(DataFormat df)
	{
		return( df == DataFormat.DF_HL
				|| df == DataFormat.DF_HLC
				|| df == DataFormat.DF_OHLC
				|| df == DataFormat.DF_HL_VOL
				|| df == DataFormat.DF_HLC_VOL
				|| df == DataFormat.DF_OHLC_VOL
			);
	}
	
	/*****************************************************************
	*   hasLowValue - this kind of data format has a value that goes in the "Low" slot
	*****************************************************************/
	public boolean hasLowValue(DataFormat df)
	{
		return( df == DataFormat.DF_HL
				|| df == DataFormat.DF_HLC
				|| df == DataFormat.DF_OHLC
				|| df == DataFormat.DF_HL_VOL
				|| df == DataFormat.DF_HLC_VOL
				|| df == DataFormat.DF_OHLC_VOL
			);
	}
	
	/*****************************************************************
	*   hasOpenValue -- does this kind of data format have a value that plays the role of "open"
	*****************************************************************/
	public boolean hasOpenValue(DataFormat df)
	{
		return( df == DataFormat.DF_OHLC
				|| df == DataFormat.DF_OHLC_VOL
				|| df == DataFormat.DF_OC
				|| df == DataFormat.DF_OC_VOL
			);
	}
	
	/*****************************************************************
	*   hasCloseValue -- does this kind of data format have a value that plays the role of "close"
	*****************************************************************/
	public boolean hasCloseValue(DataFormat df)
	{
		return( df == DataFormat.DF_HLC
				|| df == DataFormat.DF_OHLC
				|| df == DataFormat.DF_HLC_VOL
				|| df == DataFormat.DF_OHLC_VOL
				|| df == DataFormat.DF_OC
				|| df == DataFormat.DF_OC_VOL
			);
	}
	
	/*****************************************************************
	*   hasVolumeValue -- does this kind of data format have a value that plays the role of "volume"
	*****************************************************************/
	public boolean hasVolumeValue(DataFormat df)
	{
		return( df == DataFormat.DF_HL_VOL
				|| df == DataFormat.DF_HLC_VOL
				|| df == DataFormat.DF_OHLC_VOL
				|| df == DataFormat.DF_OC_VOL
			);
	}

}	// JChart_2D_Hilo
