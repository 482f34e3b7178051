/*
 * Classifies where a mouse event falls across a chart element's on-screen bounds, with a central
 * dead band sized as a percentage of the element's width or height. findDeadZoneMouseState picks
 * the axis from the graph type and returns a TDGMouseState carrying the event, the element and a
 * location code from 0 to 3; radar and polar types always get 0. Bounds come from the element and
 * are mapped by the VC through virtToDest before they are compared with the event position.
 */
package tdg;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import tdg.draw.DetObj;
import tdg.draw.Detectiv;

public class TDGDeadZone {
  private Detectiv m_Detectiv;
  private VC m_VC;  

  public TDGDeadZone(Detectiv d, VC v) {
    m_Detectiv = d;
    m_VC = v;
  }

  /**
   * Horizontally oriented types are split along Y and other types along X; dblDeadPercent is the
   * band's total size as a percentage of the element.
   */
  public TDGMouseState findDeadZoneMouseState(JGraphType currGraphType, MouseEvent me, DetObj obj, double dblDeadPercent) {
    TDGMouseState  dzMouseState = null;
    
    if (currGraphType.isRadarType() || currGraphType.isPolar()) {
      dzMouseState = new TDGMouseState(me, obj);
      dzMouseState.setDeadZoneMouseLocation(0);
    }
    else if (currGraphType.isOrientHorz())
      dzMouseState = processVertDeadZone(me, obj, dblDeadPercent);
    else
      dzMouseState = processHorizDeadZone(me, obj, dblDeadPercent);
    
    return dzMouseState;
  }

  // locations: 0 = none, 1 = left, 2 = middle, 3 = right
  private TDGMouseState processHorizDeadZone(MouseEvent me, DetObj obj, double dblPercentZone) {
    TDGMouseState dzState = new TDGMouseState(me, obj);
    dzState.setDeadZoneMouseLocation(0);
    obj.getSeriesID();
    obj.getGroupID();
      
    double dblCurrentX = me.getX();

    Rectangle rect = obj.getBounds();
    rect = m_VC.virtToDest(rect);
    
    // width/2 is integer division, so odd widths round the centre down. Example: x 100, width 50
    // and percent 20 give centre 125, half band 5 and a band from 120 to 130; x 125 gives 2, 110
    // gives 1, 130 gives 3, and 160 stays 0.
    double dblDeadRangeCenterX = rect.x + ((rect.width)/2);
    double dblDeadRangeWidth  = (((rect.width)*dblPercentZone)/100)/2;  //half to the left, half to the right
    double dblDeadRangeLeftX = dblDeadRangeCenterX - dblDeadRangeWidth;
    double dblDeadRangeRightX = dblDeadRangeCenterX + dblDeadRangeWidth;

    if (dblCurrentX > dblDeadRangeLeftX && dblCurrentX < dblDeadRangeRightX)
      dzState.setDeadZoneMouseLocation(2);
    else {
      if (dblCurrentX >= rect.x && dblCurrentX <= dblDeadRangeLeftX)
        dzState.setDeadZoneMouseLocation(1);
  
      // Runs after the left check, so with a zero-percent band, where both edges meet at the
      // centre, a point exactly there ends as 3.
      if (dblCurrentX >= dblDeadRangeRightX && dblCurrentX <= (rect.x + rect.width))
       dzState.setDeadZoneMouseLocation(3);
    }
    
    return dzState;
  }

  // locations: 0 = none, 1 = top, 2 = middle, 3 = bottom
  private TDGMouseState processVertDeadZone(MouseEvent me, DetObj obj, double dblPercentZone) {
    TDGMouseState dzState = new TDGMouseState(me, obj);
    dzState.setDeadZoneMouseLocation(0);
    obj.getSeriesID();
    obj.getGroupID();
      
    double dblCurrentY = me.getY();

    Rectangle rect = obj.getBounds();
    rect = m_VC.virtToDest(rect);
    
    // Same split as processHorizDeadZone along Y, with 1 above the band and 3 below it.
    double dblDeadRangeCenterY = rect.y + ((rect.height)/2);
    double dblDeadRangeHeight  = (((rect.height)*dblPercentZone)/100)/2;  //half above, half below
    double dblDeadRangeTopY = dblDeadRangeCenterY - dblDeadRangeHeight;
    double dblDeadRangeBottomY = dblDeadRangeCenterY + dblDeadRangeHeight;

    if (dblCurrentY > dblDeadRangeTopY && dblCurrentY < dblDeadRangeBottomY)
      dzState.setDeadZoneMouseLocation(2);
    else {
      if (dblCurrentY >= rect.y && dblCurrentY <= dblDeadRangeTopY)
        dzState.setDeadZoneMouseLocation(1);
  
      if (dblCurrentY >= dblDeadRangeBottomY && dblCurrentY <= (rect.y + rect.height))
       dzState.setDeadZoneMouseLocation(3);
    }
    
    return dzState;
  }

}  // end of TDGDeadZone class
