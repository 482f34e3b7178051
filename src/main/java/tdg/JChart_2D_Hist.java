package tdg;

import java.awt.Point;
import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

/**
 * A histogram chart that counts data values into the X1 axis intervals and draws one riser per
 * interval, with the Y1 axis scaled to the largest count.
 */
public class JChart_2D_Hist extends JChart_2D_Standard
{

private int[]  m_buckets;  // array holding the actual bucket values
  


// --------------------------
// ------- calc() --------------------------
// --------------------------

public void calc()
{
   // drawRisers reads m_buckets and both axes, so it runs after super.calc().
   super.calc(); 
     
   // Work on risers
   // ---------------
   drawRisers();  
}
// --------------------------
// ------- calcBuckets() -----------------------------
// --------------------------

private void calcBuckets()
{
   // Enumerate all series
   // --------------------
   SeriesEnumerator se          = new SeriesEnumerator(m_Perspective, m_Access);
   GroupsEnumerator ge          = new GroupsEnumerator(m_Perspective, m_Access);
   m_Access.getDataFormat();
   double           fData       = 0.0;
  
   // There is one counter per X1 interval, created zeroed on every call, so repeated calculation
   // does not accumulate counts.
   m_buckets = new int[m_X1Axis.getNumIntervals()];
   
  
   // Series-loop
   // ------------
   while( se.hasMoreElements() )
   {
      int iSeries = se.nextSeries();  
      
      Assert.assert_( iSeries>=0 && iSeries< m_nTotalSeries ); 
   
      // Groups-loop
      // -----------
      ge.reset();  // go back to the first group before starting over again
      while( ge.hasMoreElements() )
      {
         int iGroup = ge.nextGroup();
      
         // Check the whether the group index is valid
         Assert.assert_( iGroup>=0 && iGroup< m_nTotalGroups);
         
         // Data-loop
         // ---------
         DatumObj theDatum = getDataValue(iSeries,iGroup);
         
         fData = theDatum.m_fValue;
         
         // Invalid values are not counted in any bucket.
         if ( !theDatum.m_bOK )
         {
            continue; // So go acquire the next one ...
         }
         
         // From here onwards, we are working on a valid set
         // ------------------------------------------------
         int i;   // index of the first interval containing the value (both ends included)
         // Intervals are scanned in order and the break stops at the first match. A value on a
         // shared boundary is therefore counted once, in the lower interval: with [0,10] and
         // [10,20], the value 10 goes to bucket 0. A value outside every interval is counted
         // nowhere.
         for (i=0; i<m_X1Axis.getNumIntervals(); i++)
         {
            if ( fData  >=  m_X1Axis.getIntervalStart(i) &&
                 fData  <=  m_X1Axis.getIntervalStop(i) )
            {
               // Count the value in this bucket
               m_buckets [ i ] = (m_buckets[i]) + 1;
               break;
            }
         }
        
         
      }
   }
}
// --------------------------
// ------- getCoords() --------------------------
// --------------------------

protected Point getCoords(int iSeries, int iGroup)
{
   Point cp;
   // Horizontal orientation swaps x and y.
   if (m_bHorz)
   {
      cp = new Point(m_numYCoords[iSeries][iGroup], m_numXCoords[iSeries][iGroup]);
   }
   else
   {
      cp = new Point(m_numXCoords[iSeries][iGroup], m_numYCoords[iSeries][iGroup]);
   } 
   return(cp);
}

// --------------------------
// ---------  createX1Axis() --------------------------
// --------------------------  

protected void createX1Axis    ( boolean  bGrid, boolean  bShowRHS )  
{
   MinMaxObj mmo = findLimits( AxisTemplate.ID_X1, m_scaling, false, null ); 

   // Decides where to display labels etc... for horizontal axes.
   m_X1Axis = new AxisHistObj ( m_Perspective,
                           m_Access,
                           AxisTemplate.X1_AXIS,
                           mmo,
                           bGrid,    // bGridLines, 
                           bShowRHS, // bShowRightEnd, 
                           0,
                           100 ); 
}
// --------------------------
// ---------  createY1Axis() --------------------------
// --------------------------  

protected void createY1Axis    ( boolean bGrid, boolean  bShowRHS, int iAlign, int iTick )
{    
    // Buckets must be filled before findHistLimits, because the Y1 range is derived from them.
    // This also requires m_X1Axis to exist already.
    calcBuckets();
    // Calculate MinMax based on bucket results
    MinMaxObj mmo = findHistLimits();
     
    // Decides where to display labels etc... for vertical axes.
    m_Y1Axis = new AxisHistObj ( m_Perspective, 
                                m_Access, 
                                AxisTemplate.Y1_AXIS,
                                mmo,          // MinMax
                                bGrid,         // bGridLines,
                                bShowRHS,      // bShowRightEnd, 
                                iAlign, 
                                iTick ); 
}

// -------------------------------
// ---------  drawRisers() --------------------------
// -------------------------------  

private void drawRisers()
{

   // Prepare to loop
   //------------------
   int      nRisers = m_X1Axis.getNumIntervals();
   
   IdentObj    identObj    = new IdentObj (ObjClassID.kHistogramRiser);       
      
   // BlackBox holding the appearance of the risers. This is later used by all Detrect objects we'll create.
   BlackBoxObj            strip       = new BlackBoxObj (m_Perspective, identObj); 
   
   boolean bX1Descending = m_X1Axis.isDescending();
   boolean bY1Descending = m_Y1Axis.isDescending();
   
    
   for (int i=0; i<nRisers; i++)
   {
      // The cast requires m_X1Axis to be an AxisHistObj, which createX1Axis always builds.
      int lowRiser  = ((AxisHistObj) m_X1Axis).getLowIntervalCoord(i);   // the riser low  on the x hor-axis  
      int highRiser = ((AxisHistObj) m_X1Axis).getHighIntervalCoord(i);  // the riser high on the x hor-axis 
            
      int riserLeft;
      int riserTop;
      int riserWidth;
      int riserHeight;

      // Horizontal bars lay the count along the Y1 axis and the interval along X1. Columns use the
      // same values with the roles of left/top and width/height exchanged.
      if ( m_gt.isOrientHorz() )  // bar
      {      
         // the risers left, (for horizontal: is the particular bar)
         // --------------------------------------------------------
         riserLeft    = (int) m_Y1Axis.getValueCoord( bY1Descending ? m_buckets[i] : 0 );   
         int riserRight   = (int) m_Y1Axis.getValueCoord( bY1Descending ? 0 : m_buckets[i] );  
         riserTop     = bX1Descending ? highRiser : lowRiser;
         int riserBottom  = bX1Descending ? lowRiser : highRiser;
         
         // The descending flags decide which end is the origin, and Math.abs keeps width and
         // height non-negative in either direction.
         riserHeight  = Math.abs(riserBottom - riserTop);  
         riserWidth   = Math.abs( riserRight - riserLeft );
      }
      else  // column
      {
         // the risers top, (for columns: is the particular bar)
         // ----------------------------------------------------
         riserTop     = (int) m_Y1Axis.getValueCoord( bY1Descending ? m_buckets[i] : 0 );   
         int riserBottom  = (int) m_Y1Axis.getValueCoord( bY1Descending ? 0 : m_buckets[i] );   
         riserLeft    = bX1Descending ? highRiser : lowRiser;
         int riserRight   = bX1Descending ? lowRiser : highRiser;
         
         riserHeight  = Math.abs(riserBottom - riserTop);  
         riserWidth   = Math.abs( riserRight - riserLeft );
         
      }   
         
      Rectangle rfRiser = new Rectangle( riserLeft, riserTop, riserWidth, riserHeight );
      // The last identifier field carries the interval index, so each riser is distinguishable.
      IdentObj riserId = new IdentObj (ObjClassID.kHistogramRiser, IdentObj.NONE, IdentObj.NONE, IdentObj.NONE, i);                  
      new DetRect(m_Detectiv, riserId, rfRiser, strip, m_rClip);
   }
}

// -------------------------------
// ----------  findHistLimits() ----------------------
// -------------------------------

private MinMaxObj findHistLimits()
{
   
   int iMaxBucket = 0;
   for (int i=0; i< m_X1Axis.getNumIntervals(); i++)
   {
      if (m_buckets[i] > iMaxBucket)
      {
         iMaxBucket = m_buckets[i];
      }
   }
   
   // The minimum is fixed at 0 so risers start at the baseline. Counts {2,5,0} give the range
   // 0..5, and no counted values give 0..0.
   return ( new MinMaxObj ( 0.0, iMaxBucket ) );  // Min is fixed to zero
}
public boolean wantLegend()
{
   // All risers share one appearance, so there is nothing for a legend to list.
   return(false);
}
protected String processDataTextTemplate(String[] pTextIn, String strBaseTxt)  
{      
     // Data text templates are not applied here; the base text is returned unchanged.
     return(strBaseTxt);
} 

} // end class JChart_2D_Hist
