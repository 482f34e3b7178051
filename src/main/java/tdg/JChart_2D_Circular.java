/*
 * Computes and draws a circular chart. calcDataAbsolute walks the series and groups that the
 * enumerators yield and turns each group's data items into a magnitude (from Y1/Y2 items) and an
 * angle (from the other items, or from the group's slot on the ordinal axis). It converts that
 * pair into a screen point around the centre of the plot frame and stores it, with a validity
 * flag, in per-series, per-group arrays. drawRisers and getCoords read those arrays, so
 * calcDataAbsolute must run first. The axis factories build CircularAxisObj instances, and
 * m_O1Axis must exist before calcDataAbsolute needs it for single-item data.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.draw.BlackBoxIF;
import tdg.draw.DetPolygon;
import tdg.draw.IdentObj;

// ====================================================
// ============= class JChart_2D_Circular    ==========
// ==================================================== 

public abstract class JChart_2D_Circular extends JChart_2D_Standard
{

// -------------------------------
// ---------  calcDataAbsolute() -----------------------
// -------------------------------

protected void calcDataAbsolute()
{  
   // Enumerate through all the series
   SeriesEnumerator se  =  new SeriesEnumerator(m_Perspective, m_Access);
   GroupsEnumerator ge  =  new GroupsEnumerator(m_Perspective, m_Access);
   double         fVal  =  0.0;      // a data item
   DataFormat     dataFormat = m_Access.getDataFormat();
   int            nItems     = dataFormat.getNumDataItems();
   Point          coords     = new Point(0,0);
   // These two are declared outside both loops and are not reset per group, so a group keeps the
   // previous group's value for any role its own items do not set.
   double         fMagValue  = 0.0;  // magnitude value 
   double         fAngValue  = 0.0;  // angle value 
   int            nLabelItems = 0;  // label items of the data format
   
   // The arrays are rebuilt on every call and sized from the totals, which is why every enumerated
   // index is asserted to lie inside those bounds.
   m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
   m_numXCoords = new int[m_nTotalSeries][m_nTotalGroups];
   m_dataOK     = new boolean[m_nTotalSeries][m_nTotalGroups];
   
   
   // Label items are counted first so that the label array is only allocated when the data format
   // has at least one label; otherwise m_DataLabel is left untouched.
   for( int i=0; i < nItems; i++ )
      if ( dataFormat.getDataItem(i).isLabel() ) nLabelItems++;
   if ( nLabelItems != 0 )
   {
      m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];
   }
   
   while( se.hasMoreElements() ) 
   {   
      int  iSeries = se.nextSeries();
      
      Assert.assert_( iSeries>=0 && iSeries< m_nTotalSeries ); 
   
      //           foreach group in series
      // -------------------------------------------
      ge.reset();   
      while( ge.hasMoreElements() )
      {  
        // The validity flag starts true for each group, and any failing check below only ever
        // lowers it to false, so one bad item marks the whole point bad.
        int  iGroup = ge.nextGroup();
      
        Assert.assert_( iGroup>=0 && iGroup< m_nTotalGroups);
      
        // Assume we won't find any bad data
        m_dataOK[iSeries][iGroup] = true; 
                 
        // loop into data-items within a row (a group)
        // ----------------------------------------------          
        int    iLastXDataItem = 0; 
        for( int iDataItem=0; iDataItem < nItems; iDataItem++ )
        {  
            DataItem        dataItem    = dataFormat.getDataItem(iDataItem); 
            // The axis is looked up per item because the series decides which axis the item maps
            // through, and that axis supplies the coordinate below.
            RelativeAxisObj rao         = whichAxisForSeries( iSeries, dataItem );
            
            try
            {
               if ( dataItem.isLabel() )
               {
                  m_DataLabel[iSeries][iGroup] = m_Access.getDataAsString(iSeries, iGroup, dataItem);
               }
               else
               {
                  DatumObj    theDatum     = getDataValue(iSeries, iGroup, dataItem);
                  fVal = theDatum.m_fValue;
                  
                  // If until now there has not been any bad values, but now this one is bad...
                  if (!theDatum.m_bOK)
                  {
                     // theDatum.m_bOK is false here, so this assignment clears the flag; a good
                     // datum never sets it back to true.
                     m_dataOK[iSeries][iGroup] = theDatum.m_bOK;
                  }
               
                  // Bad value in LOG Scale makes the point bad:
                  if (isBadValueInLogscale(rao, fVal))  
                  {
                     m_dataOK[iSeries][iGroup] = false;
                  }
                  
                  // Value off scale and ignored makes the point bad:
                  if (isIgnoredOffScale(rao, fVal))  
                  {  
                     m_dataOK[iSeries][iGroup] = false;
                  }
               }
            }
            catch (AssertionException e)
            {
               // If the data could not be found,
               // the point is only bad when the item is required.
               if (dataItem.isRequired())
               {
                  // A missing optional item leaves the flag as it was, and the point is still
                  // placed using whatever value fVal last held.
                  m_dataOK[iSeries][iGroup] = false;
               }
            }
            
            // A label item gets no coordinate. Y1 and Y2 items become the radial distance, and any
            // other axis (for example X1) becomes the angle; a later item for the same role
            // overwrites an earlier one.
            if ( !dataItem.isLabel() )
            {
               // Assign to axes
               if (   getItemAxis(dataItem) == AxisTemplate.ID_Y1 
                   || getItemAxis(dataItem) == AxisTemplate.ID_Y2 ) 
               {
                  fMagValue = rao.getValueCoord(fVal); 
               }
               else
               {
                  fAngValue = rao.getValueCoord(fVal);   
               }
            }
        }
        
        
        if (iLastXDataItem == 0)
        {
           // With exactly one data item, the angle comes from the group's centre on the ordinal
           // axis, so the groups of a series are spread around the circle rather than placed by
           // data.
           if (nItems==1) 
           {
              fAngValue = m_O1Axis.getCenterCoord(iGroup);
           }
        }
              
              
        Rectangle   rPlotPortion = m_Perspective.getFrameRect(true);
        Dimension   dContainer   = new Dimension( rPlotPortion.width, rPlotPortion.height );
        // The pole is the centre of the frame; for a frame at x=10, y=20, w=200, h=100 it is
        // (110,70), with a container of 200 by 100.
        Point       cpPlot       = new Point( rPlotPortion.x + rPlotPortion.width/2, rPlotPortion.y + rPlotPortion.height/2 );
        
        
        // For graph type 68, invalid data is drawn with zero magnitude:
        if ( (!m_dataOK[iSeries][iGroup]) && m_gt.equals(68)  )
        {
           fMagValue = 0;
        }
              
        // The result is written into coords, which is reused for every group; its x and y are
        // copied out at once into the arrays.
        CircularAxisObj.polarToCartesian( coords,
                               fAngValue, fMagValue,
                               dContainer, cpPlot,
                               m_Perspective.m_VC );    
                                                    
        m_numXCoords[iSeries][iGroup] = coords.x;
        m_numYCoords[iSeries][iGroup] = coords.y; 
                
      }   
   }
}
public void createFrame()
{
   // Create Frame object.
   m_Frame = new CircularFrameObj(m_Perspective);
}
/**
 * The ordinal axis gets no MinMaxObj and a fixed alignment of 0 and 100 major ticks; the iAxisType
 * and bGrid arguments are not passed on.
 */
protected void createOrdinalAxis( int iAxisType, boolean bGrid, boolean bShowText)
{
    m_O1Axis = new CircularAxisObj ( m_Perspective,
                             m_Access,
                             AxisTemplate.O1_AXIS,
                             bShowText,          // bShowText,
                             0,                  // iAlignment, 
                             100,                      // iMajorTicks   
                             false );                   // bShowMinorTicks () 
}
// -------------------------------
// --------- createX1Axis() -------------------------
// -------------------------------  

protected void createX1Axis( boolean bGrid, boolean bShowText )
{
    // When the perspective requires zero on X1, that flag is handed to findLimits as
    // bOnlyPosValues, so the value range it computes is built under that constraint.
    boolean  bOnlyPosValues = m_Perspective.getX1MustIncludeZero(); 
    MinMaxObj   mmo         = findLimits( AxisTemplate.ID_X1, m_scaling, bOnlyPosValues, null );
    
    m_X1Axis = new CircularAxisObj ( m_Perspective,
                             m_Access,
                             AxisTemplate.X1_AXIS,
                             mmo,      // MinMax
                             bShowText,          // bShowText 
                             false,   // bShowRightEnd 
                             0,       // iAlignment, 
                             100,                      // iMajorTicks   
                             false );                   // bShowMinorTicks () 
}
// -------------------------------
// --------- createY1Axis() -------------------------
// -------------------------------  

protected void createY1Axis( boolean bGrid, boolean bMirror, int iAlign, int iTick )
{
    boolean  bOnlyPosValues = m_Perspective.getY1MustIncludeZero(); 
    MinMaxObj   mmo         = findLimits( AxisTemplate.ID_Y1, m_scaling, bOnlyPosValues, null );
    
    // For Y1, bMirror is what controls whether the axis text is shown, and minor ticks are always
    // on.
    m_Y1Axis = new CircularAxisObj ( m_Perspective,
                             m_Access,
                             AxisTemplate.Y1_AXIS,
                             mmo,      // MinMax
                             bMirror,   // bShowText
                             false,    // bShowRightEnd 
                             iAlign,   // iAlignment, 
                             iTick,      // iMajorTicks   
                             true );   // bShowMinorTicks () 
}
// -------------------------------
// --------- createY2Axis() -------------------------
// -------------------------------  

protected void createY2Axis( boolean  bGrid, 
                             boolean  bMirror,
                             int      iAlign, 
                             int      iTicks  )
{
    boolean bOnlyPosValues   = m_Perspective.getY2MustIncludeZero(); 
    MinMaxObj   mmo          = findLimits( AxisTemplate.ID_Y2, m_scaling, bOnlyPosValues, null );
    // Y2 differs from Y1 only in asking for the right end to be shown.
    m_Y2Axis               = new CircularAxisObj ( m_Perspective, 
                                          m_Access, 
                                          AxisTemplate.Y2_AXIS,
                                          mmo,                      // MinMaxObj
                                          bMirror,                  // bShowText
                                          true,                    // bShowRightEnd
                                          iAlign,                   // iAlignment 
                                          iTicks,                         // iMajorTicks
                                          true );                   // bShowMinorTicks   
}

// -------------------------------
// ---------  drawRisers() ------------------------------
// -------------------------------

protected void drawRisers()
{
   SeriesEnumerator  se          = new SeriesEnumerator(m_Perspective, m_Access, false );
   GroupsEnumerator  ge          = new GroupsEnumerator(m_Perspective, m_Access );
   Polygon           pgOnePoly   = null ;   
   int               firstX      = 0;
   // firstX and firstY live outside the series loop, but bIsFirstPoint is reset for each series,
   // so they always hold the current series' first point when the polygon is closed.
   int               firstY      = 0;
  
  // Travel along all series
  // -----------------------
  while( se.hasMoreElements() ) 
  {   
     // get the series-index
     int  iSeries = se.nextSeries();
      
     // check the series-index for validity. It should be >= 0 and less than the total number of series.
     Assert.assert_( iSeries>=0 && iSeries< m_nTotalSeries ); 
  
     boolean bIsFirstPoint = true;
            
     pgOnePoly = new Polygon(); 
     
     // travel along all groups of a series
     // -----------------------------------
     ge.reset();   
     // A series with no groups gets no polygon; the empty Polygon created above is dropped.
     if (!ge.hasMoreElements()) continue;
     
     // Series points
     while( ge.hasMoreElements() )
     {  
        int  iGroup = ge.nextGroup();
        
        // Check the whether the group index is valid
        Assert.assert_( iGroup>=0 && iGroup< m_nTotalGroups);
   
        // These coordinates come from calcDataAbsolute and are used whether or not m_dataOK marks
        // the point bad, so invalid points still bend the outline.
        int   xData   = m_numXCoords[iSeries][iGroup];
        int   yData   = m_numYCoords[iSeries][iGroup];
        
        pgOnePoly.addPoint(xData, yData);
        
        // For groups g0, g1, g2 the polygon gets points g0, g1, g2, g0, and the repeated g0 closes
        // the outline explicitly.
        if ( bIsFirstPoint )
        {
           bIsFirstPoint = false;
           firstX        = xData;
           firstY        = yData;
        }
     }
     // Close the polygon by repeating the first point
     pgOnePoly.addPoint(firstX, firstY);
     
     // Appearance of the series
     BlackBoxIF  bb = assignSeriesColor( iSeries, 0 ); 
     
     // Create the logical Polygon.
     new DetPolygon( m_Detectiv, new IdentObj( ObjClassID.kAreaRiser, iSeries ), pgOnePoly, bb, m_rClip );
  }
}
/**
 * This returns the stored screen point with no orientation swap, and it throws
 * NullPointerException if calcDataAbsolute has not yet allocated the arrays.
 */
protected Point getCoords(int iSeries, int iGroup)
{
   return new Point (m_numXCoords[iSeries][iGroup], m_numYCoords[iSeries][iGroup]);
}



}   // end class JChart_2D_Circular
