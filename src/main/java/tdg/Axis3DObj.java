package tdg;

import com.velsalor.math.FP;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxIF;
import tdg.draw.IdentObj;
import tdg.model3d.Point3d;

/**
 * Axis for 3D charts: maps relative axis positions (0..1) onto VC pixels via origin plus relative
 * position times length, and places labels from the projected screen angle of the axis.
 */
public class Axis3DObj extends RelativeAxisObj
{
  private static final int ANGLE_HORZ = 1;
  private static final int ANGLE_VERT = 2;
  private static final int ANGLE_QUAD_1_A = 3;
  private static final int ANGLE_QUAD_1_B = 4;
  private static final int ANGLE_QUAD_2_A = 5;
  private static final int ANGLE_QUAD_2_B = 6;
  private static final int LABEL_DISTANCE = 300;

  private JChart_3D m_chart;
  protected boolean m_bVertScale;
  protected int m_axisLengthVC;  // The length in VC pixels of the axis
  protected int m_axisOrgVC;     // The origin of the axis that corresponds to 0 in relative coords
  private Vector m_majorGridPos;
  private Vector m_minorGridPos;
  private BlackBoxIF m_minorGridBB;
  private BlackBoxIF m_majorGridBB;
  private IdentObj m_majorGridId;
  private IdentObj m_minorGridId;
  private Rectangle m_rTitleFrame;


  public Axis3DObj(JChart_3D chart, Perspective perspective, Access access, AxisTemplate template, 
                        int axisObjId, int y2Axis, boolean isVertical, int axisOrgVPix, int axisLengthVPix)  
  {
    this(chart, perspective, access, template, axisObjId, y2Axis, isVertical, 0, 100, axisOrgVPix, axisLengthVPix);
  }

  public Axis3DObj(JChart_3D chart, Perspective perspective, Access access, AxisTemplate template, int axisObjId, int y2Axis, boolean isVertical, int minScale, int maxScale, int axisOrgVPix, int axisLengthVPix)
  {
    super(perspective, access, template, axisObjId, isVertical, minScale, maxScale);
    m_axisLengthVC = axisLengthVPix;
    m_axisOrgVC    = axisOrgVPix;
    m_chart = chart;
    m_rTitleFrame = null;
    m_bVertScale = false;
    m_bDelayCalcLabels = true;
  }

  public Axis3DObj(JChart_3D chart, Perspective perspective, Access access, AxisTemplate template, MinMaxObj minMax, int y2Axis, boolean isVertical, int minScale, int maxScale, int axisOrgVPix, int axisLengthVPix)
  {
    super(perspective, access, template, minMax, isVertical, minScale, maxScale);
    m_axisLengthVC = axisLengthVPix;
    m_axisOrgVC = axisOrgVPix;
    m_chart = chart;
    m_rTitleFrame = null;
    m_bDelayCalcLabels = true;
  }

  /**
   * Adjust position for 3D Title process (do nothing).
   */
  protected void adjustTitlePosPass1(int pass, Vector v, Rectangle rectangle)
  {
  }

  /**
   * Adjust position for 3D Title process.
   */
  protected void adjustTitlePosPass2(IdentObj identObj, int pass, Rectangle rc, Dimension preferredDim)
  {
    int newX = rc.x;
    switch(identObj.getObjectID()) 
    {
      // Falls through into the O2 title case on purpose: the O1 title is first right-aligned by
      // moving x by the spare width, then both cases shrink the frame to the preferred size.
      case ObjClassID.kO1Title:
        newX += rc.width - preferredDim.width;
      case ObjClassID.kO2Title:
        rc.width = preferredDim.width;
        rc.height = preferredDim.height;
        break;
      // On pass 0 the title keeps its left edge; on later passes it is right-aligned. Both
      // bottom-align it by moving y down by the spare height.
      case ObjClassID.kY1Title:
        if (pass == 0)
        {
          rc.width = preferredDim.width;
          rc.y += rc.height - preferredDim.height;
          rc.height = preferredDim.height;
        } else
        {
          newX += rc.width - preferredDim.width;
          rc.width = preferredDim.width;
          rc.y += rc.height - preferredDim.height;
          rc.height = preferredDim.height;
        }
        break;
    }
    // x is written once here so the O1 title shift survives the fall-through into the O2 case.
    rc.x = newX;
  }

  public void calc()
  {
    // Grid positions are rebuilt before super.calc(), which adds to them through the calc*GridLine
    // overrides; reversing the order would drop or stack lines from earlier calcs.
    m_majorGridPos = new Vector(1);
    m_minorGridPos = new Vector(1);
    super.calc();
  }
  
  public void calcLabels()
  {
    // The constructors always set m_bDelayCalcLabels, so this passes unless something else cleared
    // the flag.
    if(!m_bDelayCalcLabels) throw new AssertionException("call calcLabels only is the calclabel has been delayed (3D charts)");
    super.calcLabels();
  }

  /**
   * Need to override this method to capture major grid lines.
   */
  protected void calcMajorGridLine(IdentObj id, double axisRelPos, BlackBoxIF bb)
  {
    // Stored in VC pixels, not relative units: with origin 100, length 800 and relative 0.25 the
    // entry is 300.0. Only the last black box and id are kept, shared by all major lines.
    m_majorGridPos.addElement( new Double(m_axisOrgVC + axisRelPos*m_axisLengthVC ) ) ;
    m_majorGridBB = bb;
    m_majorGridId = id;
  }

  protected void calcMinorGridLine(IdentObj identObj, double axisRelPos, BlackBoxIF bb)
  {
    // Relative positions outside [0,1] would put a minor line beyond the axis ends, so they are
    // dropped; the black box and id then come from the last line kept.
    if(FP.between(axisRelPos, 0, 1)) // axisrelpos may be > 1 or < 0 but we must not show minor grid line if this is the case
    {
      m_minorGridPos.addElement( new Double( m_axisOrgVC + axisRelPos*m_axisLengthVC) );
      m_minorGridBB = bb;
      m_minorGridId = identObj;
    }
  }

  protected boolean doDisplayOnCalc()
  {
    return true;  
  }

  protected boolean isVertical() 
  { 
    // Reports m_bVertScale, not the isVertical argument given to the constructor; the first
    // constructors set it false and none set it true.
    return m_bVertScale; 
  }

  /**
   * Maps the template axis id to the axis index used by getPointPosition and getWallCenter: 0
   * gives 1, 2 gives 2, 3 gives 0, any other id also gives 0.
   */
  private int getAxis() 
  {
    int ret = 0;
    switch (m_template.getAxisObjID())
    {
      case AxisTemplate.ID_Y1:
        ret = 1;
        break;
      case AxisTemplate.ID_O1:
        ret = 2;
        break;
      case AxisTemplate.ID_O2:
        ret = 0;
        break;
    }
    return ret;
  }

  /**
   * Screen angle of the axis in whole degrees, folded so an axis and its reverse give the same
   * value: -30 goes to 150, 200 to 20. The result lies in 1..180; 0 comes out as 180.
   */
  private int getAxisAngle(int side, int axis)
  {
    Point p1 = getPointPosition(side, axis, 0);
    Point p2 = getPointPosition(side, axis, 1);
    double deltaX = p2.x - p1.x;
    double deltaY = p2.y - p1.y;
    int ret = FP.round( Math.atan2(deltaY, deltaX) * (180/Math.PI) );
    while (ret < 180) 
    {
      ret += 180;
    }
    while (ret > 180) 
    {
      ret -= 180;
    }
    return ret;
  }

  /**
   * Sorts the angle into bands: near 0/180 is horizontal, 80..100 vertical, otherwise quadrant 1
   * or 2 with an A/B split. The split points depend on the flag, so 50 degrees is QUAD_1_A when it
   * is true and QUAD_1_B when false.
   */
  private int getAxisPseudoQuadrant(int angle, boolean bNumericLabels)
  {
    int ret = ANGLE_QUAD_1_A;
    if (angle < 10 || angle > 170) ret = ANGLE_HORZ;
    else if (angle > 80 && angle < 100) ret = ANGLE_VERT;
    else if (angle < (bNumericLabels ? 80:20)) ret = ANGLE_QUAD_1_A;
    else if (angle < 90) ret = ANGLE_QUAD_1_B;
    else if (angle < (bNumericLabels? 99:170)) ret = ANGLE_QUAD_2_A;
    else ret = ANGLE_QUAD_2_B;
    return ret;
  }

  protected int getAxisSide()
  {
    int side = 0;
    switch (getAxis())
    {
      case 1:
        // Only axis index 1 asks the perspective which side to use; index 2 is fixed to side 1 and
        // index 0 to side 0.
        side = m_Perspective.getAxisSide(m_template.getAxis());
        break;
      case 2:
        side = 1;
        break;
    }
    return side;
  }

  protected boolean isAxisLabelVisible(int side)
  {
    return m_chart.isAxisVisible(getAxis(), side);
  }

  /**
   * Determine where the wall is located in relation to the axis.
   * In particular if the axis is at angle of 60 degrees,
   * this angle will be different depending on the
   * vantage point that we are looking at the cube.
   *
   * The angle returned will be between 0 and 360.
   */
  private int getAxisToWallAngle(int side, int axis, Point ptWallCenter)
  {
    int ret = 0;

    Point p1 = getPointPosition(side, axis, 0);
    Point p2 = getPointPosition(side, axis, 1);

    // Midpoint of the projected axis segment, computed with integer division so odd spans round
    // down.
    Point ptCenter = new Point( Math.min(p2.x,p1.x) + Math.abs(p2.x - p1.x)/2, Math.min(p2.y,p1.y) + Math.abs(p2.y - p1.y)/2 );

    int xTo = ptWallCenter.x - ptCenter.x;
    int yTo = ptWallCenter.y - ptCenter.y;
    // atan only covers -90..90, so the quadrant is restored below from the signs. When xTo is 0
    // the division gives an infinity and atan returns +-90 without a correction; the 0/0 case
    // yields NaN, which rounds to 0.
    ret = FP.round( Math.atan(yTo/(double)xTo) * (180/Math.PI) );

    if(xTo < 0 && yTo > 0) ret += 180;
    else if(xTo < 0 && yTo < 0) ret += 180;
    else if(xTo > 0 && yTo < 0) ret += 360;

    return ret;
  }

  /**
   * Return the base of the axis in units of VC.
   */
  public double getBaseCoord()
  {
    if(m_bNumericAxis) return m_axisOrgVC + getBaseRelCoord()*m_axisLengthVC;
    else throw new AssertionException("Numerical method called by ordinal axis");
  }

  /**
   * Return the center of the given group in units of VC.
   */
  public double getCenterCoord(int group)
  {
    if(m_bNumericAxis) throw new AssertionException("Numerical method called by ordinal axis");
    else return m_axisOrgVC + getCenterRelCoord(group) * m_axisLengthVC;
  }

  /**
   * Return the group number at the specified coordinate in VC pixels.
   */
  public int getGroupAboveCoord(int vcPix)
  {
    if(m_bNumericAxis) throw new AssertionException("Ordinal Axis method call on numerical axis");
    else 
    {
      // Inverse of origin + rel*length: VC pixel back to relative units. A zero axis length gives
      // an infinity or NaN here.
      double coord = (double)vcPix - m_axisOrgVC;
      coord /= m_axisLengthVC;
      return getGroupAboveRelCoord(coord);
    }
  }

  /**
   * Return the group number left or below the specified coordinate in VC pixels.
   */
  public int getGroupBelowCoord(int vcPix)
  {
    if(m_bNumericAxis) throw new AssertionException("Ordinal Axis method call on numerical axis");
    else 
    {
      double coord = (double)vcPix - m_axisOrgVC;
      coord /= m_axisLengthVC;
      return getGroupBelowRelCoord(coord);
    }
  }

  /**
   * Return the high coordinate in VC units for the given high/low pair
   */
  public double getHighCoord(int hlType, int group)
  {
    if(m_bNumericAxis) throw new AssertionException("Numerical method called by ordinal axis");
    else return m_axisOrgVC + getHighRelCoord(hlType, group) * m_axisLengthVC;
  }

  /**
   * Calculate the bounding rectangles for the given set of labels.
   *
   * The apparent angle of the axis on screen and the side of the
   * wall relative to the axis tell us how to position the labels.
   */
  protected void getLabelAndTitlePos(int side, int numLabels, Vector rLabelStart, Vector centers, Vector alignments, Rectangle rTitle, boolean bTitled, int width, int height, int labelWidth)
  {
    int axis = getAxis();
    // The label quadrant picks which side of the axis faces away from the wall: labels go on the
    // side opposite the wall centre so they do not overlap the wall.
    Point p[] = getLabelPosition2d(side, axis, numLabels, centers);
    int angle = getAxisAngle(side, axis);
    int wallAngle = getAxisToWallAngle(side, axis, getWallCenter(axis, m_chart.getCubeSize()) );
    // numeric and category labels take different angle bands
    int axisPseudoQuadrant = getAxisPseudoQuadrant(angle, m_bNumericAxis);
    int labelQuadrant = 0;

    switch (axisPseudoQuadrant)
    {
      case ANGLE_HORZ:
        // Quadrant numbers 1..8 step round the compass; the chosen value is also stored as every
        // label's alignment.
        if ( (wallAngle > angle && angle > 90) || (wallAngle < angle && angle < 90) ) labelQuadrant = 7; 
        else labelQuadrant = 3;
        break;

      case ANGLE_VERT:
        if (wallAngle >= angle && wallAngle <= angle+180) labelQuadrant = 1; 
        else labelQuadrant = 5;
        break;

      case ANGLE_QUAD_1_A:
      case ANGLE_QUAD_1_B:
        if (wallAngle >= angle && wallAngle <= angle+180) labelQuadrant = 2; 
        else labelQuadrant = 6;
        break;

      case ANGLE_QUAD_2_A:
      case ANGLE_QUAD_2_B:
        if (wallAngle >= angle && wallAngle <= angle+180) labelQuadrant = 8; 
        else labelQuadrant = 4;
        break;
    }

    // Determine the test bounds for the labels.
    Dimension d = m_Perspective.m_VC.getVirtDimension();
    int VCLeft = -d.width/2;  
    int VCRight = d.width/2;  
    int VCTop = d.height/2;  
    int VCBottom = -d.height/2;  
    int labelDeltaX = 0;
    int labelDeltaY = 0;
    // Label spacing is the mean gap between the first and last label points. With one label or
    // none, the full projected axis extent is used instead, since no gap exists.
    if (numLabels > 1)
    {
      labelDeltaY = Math.abs( (p[numLabels-1].y - p[0].y) / (numLabels-1) );
      labelDeltaX = Math.abs( (p[numLabels-1].x - p[0].x) / (numLabels-1) );
    }
    else
    {
      Point p1 = getPointPosition(side, axis, 0);
      Point p2 = getPointPosition(side, axis, 1);
      labelDeltaY = Math.abs( (p2.y - p1.y) );
      labelDeltaX = Math.abs( (p2.x - p1.x) );
    }
    Rectangle rLabel = null;
    // Each label rectangle spans from the label point out to the virtual canvas edge on the chosen
    // side; horizontal and vertical axes also leave LABEL_DISTANCE of clearance from the axis.
    for (int i=0; i<numLabels;++i)
    {
      switch (axisPseudoQuadrant)
      {
        case ANGLE_QUAD_1_A:  
          if (labelQuadrant == 2) rLabel = new Rectangle( p[i].x, VCBottom, labelDeltaX, p[i].y - VCBottom); 
          else rLabel = new Rectangle( p[i].x - labelDeltaX, p[i].y, labelDeltaX, VCTop - p[i].y); 
          break;
        case ANGLE_QUAD_1_B:  
          if (labelQuadrant == 2) rLabel = new Rectangle( p[i].x, p[i].y - labelDeltaY, VCRight - p[i].x, labelDeltaY); 
          else rLabel = new Rectangle( VCLeft, p[i].y, p[i].x - VCLeft, labelDeltaY); 
          break;
        case ANGLE_QUAD_2_A:  
          if (labelQuadrant == 4) rLabel = new Rectangle( VCLeft, p[i].y - labelDeltaY, p[i].x - VCLeft, labelDeltaY); 
          else rLabel = new Rectangle( p[i].x, p[i].y, VCRight - p[i].x, labelDeltaY); 
          break;
        case ANGLE_QUAD_2_B:  
          if (labelQuadrant == 4) rLabel = new Rectangle( p[i].x - labelDeltaX, VCBottom, labelDeltaX, p[i].y - VCBottom); 
          else rLabel = new Rectangle( p[i].x, p[i].y, labelDeltaX, VCTop - p[i].y); 
          break;
        case ANGLE_VERT:  
          if (labelQuadrant == 1) rLabel = new Rectangle( p[i].x + LABEL_DISTANCE, p[i].y - labelDeltaY/2, VCRight - p[i].x - LABEL_DISTANCE, labelDeltaY); 
          else rLabel = new Rectangle( VCLeft, p[i].y - labelDeltaY/2, p[i].x - VCLeft - LABEL_DISTANCE, labelDeltaY); 
          break;
        case ANGLE_HORZ:  
          if (labelQuadrant == 3) rLabel = new Rectangle(p[i].x - labelDeltaX/2, VCBottom, labelDeltaX, p[i].y - VCBottom - LABEL_DISTANCE); 
          else rLabel = new Rectangle(p[i].x - labelDeltaX/2, p[i].y + LABEL_DISTANCE, labelDeltaX, VCTop - p[i].y - LABEL_DISTANCE); 
          break;
      }

      // Reached only when no case above matched on the first label; later labels would reuse the
      // previous rectangle.
      if (rLabel == null) throw new AssertionException("Internal error: rLabel null");
      rLabelStart.insertElementAt(rLabel, i);
      alignments.insertElementAt(new Integer(labelQuadrant), i);
    }

    // The title frame comes only from setTitleRect; until that is called, rTitle is left as the
    // caller gave it.
    if(rTitle != null && m_rTitleFrame != null)
    {
      rTitle.x = m_rTitleFrame.x;
      rTitle.y = m_rTitleFrame.y;
      rTitle.width = m_rTitleFrame.width;
      rTitle.height = m_rTitleFrame.height;
    }
  }

  /**
   * This method get a Point for each label to be displayed on an axis
   */
  private Point[] getLabelPosition2d(int side, int axis, int numLabels, Vector centers)
  {
    Point[] ret = new Point[numLabels];
    for (int i=0; i<numLabels; ++i)
    {
      // centers must hold at least numLabels Double entries in relative units; any other element
      // type fails the cast.
      double center = ((Double)centers.elementAt(i)).doubleValue();
      ret[i] = getPointPosition(side, axis, center);
    }
    return ret;
  }



  protected Vector getLabels()
  {
    if(m_bNumericAxis) return getNumericLabels();

    int size = getNumLabels();
    Vector v = new Vector(size);
    // Every axis except template id 2 is labelled by series, and id 2 by groups, so the lists
    // below follow those enumerators' order.
    if(m_template.getAxisObjID() != AxisTemplate.ID_O1)
    {
      SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
      while(se.hasMoreElements())
      {
        int i = se.nextSeries();
        Assert.assert_(i >= 0 && i < m_Access.getNumTotalSeries());
        v.addElement(m_Access.getSeriesLabel(i));
      }
    }
    else
    {
      if (!isO1WithNestedLabels())
      {
        GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access, true);
        while(ge.hasMoreElements())
        {
          int i = ge.nextGroup();
          Assert.assert_(i >= 0 && i < m_Access.getNumTotalGroups());
          v.addElement(m_Access.getGroupLabel(i));
        }
      }
      else // Nested Labels
        v = m_cbO1Labels.getAllLabels(m_nNestingLevel);
    }
    return v;
  }

  protected Vector getLabelIdents()
  {
    Vector v = null;
    // Numeric axes have no per-label identities, so null is returned rather than an empty vector.
    if(m_bNumericAxis) return v;

    int size = getNumLabels();
    v = new Vector(size);
    if(m_template.getAxisObjID() != AxisTemplate.ID_O1)
    {
      SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
      while(se.hasMoreElements())
      {
        int i = se.nextSeries();
        Assert.assert_(i >= 0 && i < m_Access.getNumTotalSeries());
        v.addElement(new IdentObj(IdentObj.NONE, i));
      }
    }
    else
    {
      if (!isO1WithNestedLabels())
      {
        GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access, true);
        while(ge.hasMoreElements())
        {
          int i = ge.nextGroup();
          Assert.assert_(i >= 0 && i < m_Access.getNumTotalGroups());
          v.addElement(new IdentObj(IdentObj.NONE, IdentObj.NONE, i));
        }
      }
    }
    return v;
  }

  /**
   * Return the low coordinate in VC units for the given high/low pair
   */
  public double getLowCoord(int hlType, int group)
  {
    if(m_bNumericAxis) throw new AssertionException("Numerical method called by ordinal axis");
    else return m_axisOrgVC + getLowRelCoord(hlType, group)*m_axisLengthVC;
  }

  public BlackBoxIF getMajorGridBlackBox()
  {
    return m_majorGridBB;
  }

  public boolean getMajorGridDisplay(AxisTemplate template)
  {
    boolean bRet = false;
    switch(template.getAxisObjID())
    {
      case AxisTemplate.ID_Y1:
        bRet = m_Perspective.getGrid3DLeftWallDisplayY()
                || m_Perspective.getGrid3DRightWallDisplayY()
                   || m_Perspective.getGrid3DRiserDisplayY();
        break;

      case AxisTemplate.ID_O2:
        bRet = m_Perspective.getGrid3DFloorDisplayX()
                || m_Perspective.getGrid3DRightWallDisplayX()
                   || m_Perspective.getGrid3DRiserDisplayX();
        break;
      case AxisTemplate.ID_O1:
        bRet = m_Perspective.getGrid3DFloorDisplayZ()
                || m_Perspective.getGrid3DLeftWallDisplayZ()
                   || m_Perspective.getGrid3DRiserDisplayZ();
        break;
      default:
        // Only template ids 0, 2 and 3 have 3D grid settings; any other id is rejected.
        throw new AssertionException("Axis3D::getMajorGridDisplay not implemented for this axis");
    }

    return bRet;
  }

  public IdentObj getMajorGridId()
  {
    return m_majorGridId;
  }

  /**
   * Return a vector of Doubles representing the position of the major grid lines.
   */
  public Vector getMajorGridPositions()
  {
    return m_majorGridPos;
  }

  public BlackBoxIF getMinorGridBlackBox()
  {
    return m_minorGridBB;
  }

  protected boolean getMinorGridDisplay(AxisTemplate template)
  {
    return false;
  }

  public IdentObj getMinorGridId()
  {
    return m_minorGridId;
  }

  /**
   * Return a vector of Doubles representing the position of the minor grid lines.
   */
  public Vector getMinorGridPositions()
  {
    return m_minorGridPos;
  }

  /**
   * Returns the projected screen point at relative position center along the given axis, on the
   * cube edge used for labels; side only matters for axis 1. Any other axis value leaves pt null.
   */
  private Point getPointPosition(int side, int axis, double center)
  {

    Point3d pt = null;
    Point3d cubeSize = m_chart.getCubeSize();

    switch(axis) 
    {
    case 0:
      // The VC coordinate is cut to an int before it enters the double-valued point, so fractional
      // pixels are lost.
      pt = new Point3d( (int)(m_axisOrgVC + center*m_axisLengthVC), 0.0, cubeSize.z);
      break;

    case 1:
      if (side == 0) pt = new Point3d( 0.0, (int)(m_axisOrgVC + center*m_axisLengthVC), cubeSize.z );
      else pt = new Point3d( cubeSize.x, (int)(m_axisOrgVC + center*m_axisLengthVC), 0.0 );
      break;

    case 2:
      pt = new Point3d( cubeSize.x, 0.0, (int)(m_axisOrgVC + center*m_axisLengthVC) );
      break;
    }

    m_chart.transformPoint3d(pt);
    return m_chart.projectPoint3d(pt);
  }

  /**
   * See if the axis wants the title rotated.
   */
  protected int getTitleRotation(AxisTemplate template, int degrees)
  {
    int rotation = 0;
    if(m_Perspective.getMoveAxisTitles()) 
      rotation = m_Perspective.getTextRotation(template.getTitle());

    return rotation;
  }

  /**
   * Return the coordinate of the specified value in units of VC.
   */
  public double getValueCoord(double value)
  {
    if(m_bNumericAxis) return m_axisOrgVC + getValueRelCoord(value)*m_axisLengthVC;
    else throw new AssertionException("Numerical method called by ordinal axis");
  }

  /**
   * Return the value at the specified coordinate in units of VC.
   */
  public double getValueFromCoord(int vcPix)
  {
    if(m_bNumericAxis) 
    {
      double coord = (double)vcPix - m_axisOrgVC;
      coord /= m_axisLengthVC;
      return getValueFromRelCoord(coord);
    } 
    else throw new AssertionException("Numerical method called by ordinal axis");
  }

  /**
   * Return a Point that represents the center of a wall in the point of view. 
   */
  private Point getWallCenter(int axis, Point3d cubeSize)
  {
    Point3d pt = null;

    switch(axis) 
    {
    case 0:
      pt = new Point3d( cubeSize.x/2.0, 0.0, 0.0);
      break;

    case 1:
      pt = new Point3d( 0.0, cubeSize.y/2.0, 0.0 );
      break;

    case 2:
      pt = new Point3d( 0.0, 0.0, cubeSize.z/2.0 );
      break;
    }
    m_chart.transformPoint3d(pt);
    return m_chart.projectPoint3d(pt);
  }



  /**
   * We should return true if the scale is a circle.  We don't have circular scales yet.
   */
  protected boolean isPolarAxis()
  {
    return false;
  }

  // The axis body is not calculated here for 3D axes.
  public void calcAxisBody()
  {
  }

  protected void adjustLabelPos(int side, int numLabels, Vector rLabels, int delta)
  {
  }

  protected int getTitleJustVert(IdentObj identObj, int side) 
  {
    int ret = 0;
    if (identObj.getObjectID() == ObjClassID.kY1Title) ret = JUST_NEAR;
    else ret = JUST_FAR;
    return ret;
  }

  protected int getTitleJustHoriz(IdentObj identObj, int side) 
  {
    int ret = 0;
    if ( ( (identObj.getObjectID() == ObjClassID.kY1Title) && (side == 0) ) 
         || (identObj.getObjectID() == ObjClassID.kO1Title) ) ret = JUST_NEAR;
    else ret = JUST_FAR;
    return ret;
  }

  /**
   * This method saves the title frame used when positioning the title.
   */
  void setTitleRect(Rectangle r)
  {
    m_rTitleFrame = r;
  }


  protected boolean pinCoordToMinScale()
  {
    // Ribbon types are the only 3D charts where values are not pinned to the scale minimum.
    return !m_chart.m_gt.is3DRibbonType();
  }
}
