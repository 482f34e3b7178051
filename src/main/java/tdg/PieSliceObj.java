/*
 * Holds the geometry, angles, classification and label drawables for one pie slice as public
 * fields. Other code fills and reads the fields directly, and only the label-related parts also
 * have setters and getters. The slice-type constants fall into three bands: 1 to 4 for general
 * cases, 10 and 11 for slices at the back in 3D, and 20 to 22 for slices at the front. Instances
 * are Serializable, so every field type stored here must also be serializable for serialization to
 * succeed.
 */
package tdg;

import java.awt.Point;
import java.awt.Polygon;
import java.io.Serializable;

import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetRect;

public class PieSliceObj implements Serializable {
    // common slice types
    public static final int SLICETYPE_SPANNING_RIGHT = 1; // crosses 360 alone
    public static final int SLICETYPE_SPANNING_LEFT = 2; // crosses 180 alone
    public static final int SLICETYPE_SPANNING_MANY = 3; // crosses 180 and 360
    public static final int SLICETYPE_SPLIT = 4; // split
    // slice types for slices that are back in 3d
    public static final int SLICETYPE_BACK = 10; // default
    /**
     * Aliases of the band defaults, so BACKPOINTING equals BACK (10) and, further down,
     * FRONTPOINTING equals FRONT (20); a comparison cannot tell an alias from its default.
     */
    public static final int SLICETYPE_BACKPOINTING = SLICETYPE_BACK;
    public static final int SLICETYPE_BACKTHRESHOLD = 11; // triggers special stuff
    // slice types for slices that are front in 3d
    public static final int SLICETYPE_FRONT = 20; // default
    public static final int SLICETYPE_FRONTPOINTING = SLICETYPE_FRONT;
    public static final int SLICETYPE_FRONTTHRESHOLD = 21; // triggers special stuff
    public static final int SLICETYPE_FRONTMOST = 22; // outermost, pre-threshold

    /**
     * Values that m_nSliceSide may hold, each distinct from the slice-type values.
     */
    public static final int SLICESIDE_LEFT = 0;
    public static final int SLICESIDE_RIGHT = 1;
    public static final int SLICESIDE_BOTH = 2;

    /**
     * Both polygons start as null, so code that reads them must handle a slice whose outline has
     * not been built yet.
     */
    public Polygon m_polyCrust = null;
    public Polygon m_polyRing = null;
    public Point m_ptTip;
    public Point m_ptCrustLeft;
    public Point m_ptCrustRight;
    public Point m_ptRingLeft;
    public Point m_ptRingRight;
    public Point m_ptCenter;
    public Point m_ptFeelerJoint;
    public Point m_ptFeelerEnd;

    public double m_fHighestY;
    public double m_fLowestY;
    public double m_fAngleStart;
    public double m_fAngleEnd;
    public double m_fAngleAvg;
    public double m_fAngleDet;
    public double m_fPiePct;
    public double m_fSliceValue;
    public int m_nDetatch;
    public int m_nSliceType;
    public int m_nSliceSide;
    public int m_nSeriesID;
    public int m_nGroupID;
    public int m_nSliceIdx;
    public boolean m_bSliceDeleted;
    public boolean m_bSliceSplit;

  /**
   * Starts as null until setLabel is called; the background and the two lines have no initializer,
   * so they are also null until set.
   */
  public DetLabel m_Label = null;
  public DetRect  m_LabelBackground;
  public DetLine  m_PivotLine,m_RadialLine;
    
  /**
   * Each setter stores the given reference as is, so later changes made through that reference
   * show up here.
   */
  public void setLabel(DetLabel l)
    { m_Label = l; }
    
  public DetLabel getLabel()
    { return m_Label; }
    
  public void setLabelBackground(DetRect l)
    { m_LabelBackground = l; }
    
  public DetRect getLabelBackground()
    { return m_LabelBackground; }

  public void setPivotLine(DetLine l)
    { m_PivotLine = l; }
    
  public DetLine getPivotLine()
    { return m_PivotLine; }

  public void setRadialLine(DetLine l)
    { m_RadialLine = l; }
    
  public DetLine getRadialLine()
    { return m_RadialLine; }
    
}
