/*
 * Lays out a pie chart as shapes and labels registered with m_Detectiv, with optional depth, tilt,
 * inner ring, pooled 'other' slice and a grid of pies. calc works from settings that copyParams
 * stores in fields. It finds the largest group total, then builds either one pie per group in grid
 * cells or a single pie, each through drawPie. drawPie turns positive series values into slices,
 * splits slices that cross the .25 and .75 boundaries, sorts them by y, and then emits side faces,
 * tops and labels in that order. The pie being built lives in shared fields (m_rPieFrame, the
 * center, the radius, m_slices, m_nSliceCount), and each drawPie call overwrites them.
 */
package tdg;

import java.awt.Color;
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
import tdg.draw.DetOval;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;
import tdg.event.TDGErrorManager;

/**
 * Extends JChart_2D. getBarThickness, getSliceObjectID and isPieBarSliceOK return fixed values
 * here and are protected or public, so a subclass can change them.
 */
public class JChart_2D_Pie extends JChart_2D
{
  public static final boolean DEBUG_2D_PIE = false;

  /**
   * Inner ring radius as a fraction of the outer radius. copyParams sets it to 0 unless the type
   * is a ring type, and 0 makes createSliceObj skip the ring polygon.
   */
  double m_fRingPct;
  /**
   * Tilt as a fraction (percent / 100). createSliceObj uses it to shrink the vertical extent of
   * slices, and calcFeelerPoints uses it to push front feeler joints outward.
   */
  double m_fPieTilt;
  /**
   * Depth as a fraction (percent / 100). drawPie turns it into m_nThickOffset, and
   * calcFeelerPoints also uses it to lengthen front feelers.
   */
  double m_fThickness;
  int m_nPiesPerRow;
  /**
   * An int that selects the feeler text in calcFeelerLabels: 0 is the value, 1 the percent, 2 the
   * series name, 3 the name with percent, and any other value gives "!".
   */
  int m_bPieLabelDisplay;
  int m_nFeelerTextFormat;
  String m_strFeelerTextFormatPattern;
  /**
   * Feeler label placement: 0 draws none; 1 puts labels in side columns with radial and pivot
   * lines and then separates them; 2 centers them near the feeler joint; other values center them
   * on the slice anchor point.
   */
  int m_nPieFeelerTextDisplay;
  boolean m_bGTHasRing;
  /**
   * Proportional types scale each pie's radius by its group total relative to
   * m_fHighestGroupTotal.
   */
  boolean m_bGTProportional;
  /**
   * Multiple types draw one pie per group in a grid. Otherwise calcSinglePie draws one pie for
   * grid index 0.
   */
  boolean m_bGTMultiple;
  boolean m_bShowPieTotal;
  boolean  m_bReverseGroups;
  /**
   * Compared in calcFeelerPoints. When it equals kKISSING_FEELER the slice anchor sits on the rim;
   * otherwise it sits at a pivot radius inside the slice.
   */
  int m_nKissingFeelers;

  /**
   * Depth in virtual units. Each side face runs from the crust or ring point to the same point
   * with this amount subtracted from y, and a value of zero makes drawPie draw tops only.
   */
  int m_nThickOffset;
  int m_nRadius;
  /**
   * Radius before proportional scaling. drawPie scales from this value each time, so shrinking one
   * pie does not compound into the next.
   */
  int m_nSaveRadius;
  int m_temp;
  /**
   * Total of the current pie: one group's positive values, or for pie-bar types every positive
   * value. Each slice fraction is value / this total.
   */
  double m_fPieTotal;
  /**
   * Largest positive group total, read only for proportional radii. It stays 0 for other types,
   * except pie-bar types, where drawPie sets it to the grand total.
   */
  double m_fHighestGroupTotal;
  /**
   * Frame of the pie being built: the whole m_rOPI_PieFrame for a single pie, or the current grid
   * cell for multiple pies.
   */
  Rectangle m_rPieFrame;
  /**
   * Slices of the current pie. createSliceObjects fills it, splitSpanningSlices appends pieces,
   * and sortSlicesBackToFront reorders it, so array position stops matching m_nSliceIdx after
   * sorting.
   */
  PieSliceObj[] m_slices;
  int m_nSliceCount;

  /**
   * Height of the group label band, also used as the height of every feeler label box.
   */
  int m_nLabelHeight;
  int m_nXCenter;
  int m_nYCenter;

  /**
   * Feeler label texts indexed by each slice's m_nSliceIdx, not by array position, so
   * drawSliceLabel finds the right text even after sorting.
   */
  Vector m_vectStrLabels;
  /**
   * Common size of every feeler label box. calcFeelerLabels computes it; setFeelerTextStyle
   * autofits to it and the placement methods size boxes with it.
   */
  Dimension m_labelDim;

  int m_nLineWidthFeeler;

  /**
   * Frame for all pies, read from m_Perspective in copyParams. calcMultiplePies divides it into
   * cells.
   */
  Rectangle m_rOPI_PieFrame;
  /**
   * Series index of the pie-bar slice. copyParams resets it to the first enumerated series when it
   * is out of range.
   */
  int m_nPieBarSlice;
  /**
   * Set by createTopPoly from the first and last crust points of the slice whose series is
   * m_nPieBarSlice.
   */
  Point m_ptTopSlice;
  Point m_ptBottomSlice;
  /**
   * One text style shared by all feeler labels of a pie, fitted once to m_labelDim in
   * setFeelerTextStyle.
   */
  TextStyleObj m_textStyleFeelers;

  /**
   * Shading factors passed to DetPolygon: crust and ring use MORE_SHADED, left edges
   * SLIGHTLY_SHADED, right edges MOST_SHADED.
   */
  public static final double SLIGHTLY_SHADED = .8;
  public static final double MORE_SHADED = .6;
  public static final double MOST_SHADED = .4;
  /**
   * Sentinel for createSliceObj's detach angle, meaning the direction is computed from the slice's
   * own midpoint. Any other value is used as the angle in radians.
   */
  public static final double UNKNOWN_ANGLE = -7.;

  /**
   * Misc id bases. The edge, crust and ring methods add the slice index so each face of each slice
   * gets its own id; tops use TYPE_TOP alone.
   */
  public static final int TYPE_TOP = 1000;

  public static final int TYPE_LEFT = 2000;
  public static final int TYPE_RIGHT = 3000;
  public static final int TYPE_CRUST = 4000;
  public static final int TYPE_RING = 5000;

  /**
   * Misc ids that tell a slice's radial feeler line apart from its pivot line.
   */
  public static final int RADIAL_FEELER = 100;
  public static final int PIVOT_FEELER = 200;
  /**
   * Pies-per-row value meaning the count is derived from the group count and the frame shape.
   */
  public static final int PPR_AUTOMATIC = 0;
  public static final int MAX_PIELABELHEIGHT = 2500;

  public static final int LABEL_COMPENSATION = 2;
  public static final int AVG_PIELABEL_SIZE = 4;

  /**
   * Order matters here: calcHighestGroupTotal must run before layout, because drawPie scales
   * proportional radii by m_fHighestGroupTotal.
   */
  public void calc()
  {
    super.calc();
    calcHighestGroupTotal();
    if (m_bGTMultiple)
    {
      calcMultiplePies();
    }
    else
    {
      calcSinglePie();
    }
  }

  public void calcDataScrollers()
  {
  }

  /**
   * Walks the groups with a fresh GroupsEnumerator and keeps the largest getGroupTotal. For
   * non-proportional types the loop is skipped and the value stays 0, which drawPie treats as no
   * scaling.
   */
  public void calcHighestGroupTotal()
  {
    GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
    m_fHighestGroupTotal = 0.;
    if (m_bGTProportional)
    {
      while (ge.hasMoreElements())
      {
        int i = ge.nextGroup();
        Assert.assert_(i >= 0 && i < m_nTotalGroups);
        double fGroupTotal = getGroupTotal(i);
        if (fGroupTotal > m_fHighestGroupTotal)
        {
          m_fHighestGroupTotal = fGroupTotal;
        }
      }
    }
  }

  public void calcMultiplePies()
  {
    int i, j, x, y;
    int nRows;
    int nGap;
    int nOffset = 0;

    // The automatic count starts at the integer square root of the group count and then adapts to
    // the frame shape. Example: 7 groups in a 9000 x 6000 frame give sqrt 2.64, so 2. The width
    // exceeds 1.3 x 6000 = 7800, so the count becomes 3. It does not exceed 2.3 x 6000 = 13800, so
    // it stays 3.
    int nPiesPerRow = m_nPiesPerRow;
    if (nPiesPerRow == PPR_AUTOMATIC)
    {
      nPiesPerRow = (int) Math.sqrt(m_nGroups);

      // adjust the count for very narrow or very wide frames
      if (m_rOPI_PieFrame.width < (int) (m_rOPI_PieFrame.height * .2) && nPiesPerRow > 1)
      {
        nPiesPerRow--;
      }
      if (m_rOPI_PieFrame.width < (int) (m_rOPI_PieFrame.height * .4) && nPiesPerRow > 1)
      {
        nPiesPerRow--;
      }
      if (m_rOPI_PieFrame.width > (int) (m_rOPI_PieFrame.height * 1.3))
      {
        nPiesPerRow++;
      }
      if (m_rOPI_PieFrame.width > (int) (m_rOPI_PieFrame.height * 2.3))
      {
        nPiesPerRow++;
      }
      if (nPiesPerRow < 1)
      {
        nPiesPerRow = 1;
      }
    }

    // More pies per row than groups collapses the grid to a single row holding every group, after
    // a warning goes through TDGErrorManager.
    if (nPiesPerRow > m_nGroups)
    {
      TDGErrorManager.notifyErrorListener(this, 3973, "WARNING: Attempted using PiesPerRow greater than number of groups.", null);
      nRows = 1;
      nPiesPerRow = m_nGroups;
      nGap = 0;
    }
    else
    {
      // Rows are the ceiling of groups / pies per row, and nGap counts the pies in the partial
      // last row. Example: 7 groups at 3 per row give (6 / 3) + 1 = 3 rows and a gap of 1.
      nRows = (m_nGroups - 1) / nPiesPerRow + 1;
      nGap = m_nGroups % nPiesPerRow;
    }
    Rectangle r = new Rectangle(m_rOPI_PieFrame.x, m_rOPI_PieFrame.y, m_rOPI_PieFrame.width / nPiesPerRow, m_rOPI_PieFrame.height / nRows);
    // All cells share one size. A quarter of the cell height goes to the label, a tenth to margin,
    // and the radius is cut to fit 80% of the cell width. Example: a 3000 x 2000 cell gives label
    // height 500 and radius (2000 - 500 - 200) / 2 = 650; 1300 is under 2400, so it stays.
    m_nLabelHeight = (int) (r.height * .25);
    m_nRadius = (int) ((r.height - m_nLabelHeight - r.height * .1) / 2.);
    if (2 * m_nRadius > r.width * .8)
    {
      m_nRadius = (int) ((r.width - r.width * .2) / 2.);
    }
    m_nSaveRadius = m_nRadius;

    // The first row starts at the largest y, and each later row j sits j cell heights lower in y.
    x = m_rOPI_PieFrame.x;
    y = m_rOPI_PieFrame.y + m_rOPI_PieFrame.height - r.height - m_nLabelHeight / 2;
    int index;
    index = 0;
    for (j = 0; j < nRows; j++)
    {
      // Only a partial last row is centered: it is offset by half the frame width minus half the
      // width of its nGap pies. Example: frame width 9000, cell width 3000 and gap 1 give 4500 -
      // 1500 = 3000, so the lone pie lands in the middle column.
      if (m_nGroups < index + nPiesPerRow)
      {
        nOffset = m_rOPI_PieFrame.width / 2 - nGap * r.width / 2;
      }
      else
      {
        nOffset = 0;
      }
      for (i = 0; i < nPiesPerRow; i++)
      {
        if (index < m_nGroups)
        {
          // r is one Rectangle reused for every cell and handed to drawPie through m_rPieFrame, so
          // drawPie must finish with it before the next cell moves it. r.y is increased by the
          // label height to leave the label band.
          r.x = x + i * r.width + nOffset;
          r.y = y - j * r.height;
          r.y += m_nLabelHeight;
          m_rPieFrame = r;

          // calc a pie inside this rect.
          drawPie(r, index++);   // increment index
        }
      }
    }
  }

  public void calcSinglePie()
  {
    // A single pie uses the whole frame. Label height is a quarter of the frame height capped at
    // 2000. The radius is a third of the height when the frame is wider than tall, otherwise width
    // / 3.5. Example: 12000 x 8000 gives label height 2000 and radius 2666.
    m_rPieFrame = m_rOPI_PieFrame;
    m_nLabelHeight = Math.min(2000, m_rOPI_PieFrame.height / 4);

    if (m_rOPI_PieFrame.height < m_rOPI_PieFrame.width)
    {
      m_nRadius = (int) (m_rOPI_PieFrame.height / 3.);
    }
    else
    {
      m_nRadius = (int) (m_rOPI_PieFrame.width / (3.5));
    }
    m_nSaveRadius = m_nRadius;
    // Index 0 is mapped to an absolute group inside drawPie.
    drawPie(m_rOPI_PieFrame, 0);
  }

  public void createFrame()
  {
    // Replaces the base class frame with a PieFrameObj for the same perspective.
    m_Frame = new PieFrameObj(m_Perspective);
  }

  /**
   * Builds one label string per slice in array order and sizes a common label box. drawPie calls
   * it before splitting and sorting, so array position still equals m_nSliceIdx and the vector
   * indices match.
   */
  protected void calcFeelerLabels()
  {
    String strLabel = "";
    double fMaxLabelLength = 1;
    m_vectStrLabels = new Vector(m_nSliceCount);

    for (int idx = 0; idx < m_nSliceCount; ++idx)
    {
      int nSeriesID = m_slices[idx].m_nSeriesID;
      int nGroupID = m_slices[idx].m_nGroupID;
      // Modes 0, 1 and 3 use the number format callback when one is set, after setState with this
      // slice's series and group. Otherwise TDGNumberFormat formats the value with the feeler
      // format and pattern.
      switch (m_bPieLabelDisplay)
      {
        case 0:
          if (m_Perspective.isNumberFormatCallBack())
          {
            m_Perspective.getNumberFormatCallBack().setState(1, nSeriesID, nGroupID, null, -3);
            strLabel = m_Perspective.getNumberFormatCallBack().toString(m_slices[idx].m_fSliceValue);
          }
          else
          {
            strLabel = TDGNumberFormat.toString(m_Perspective, m_nFeelerTextFormat, m_slices[idx].m_fSliceValue, m_strFeelerTextFormatPattern);
          }
          break;
        case 1:
          if (m_Perspective.isNumberFormatCallBack())
          {
            m_Perspective.getNumberFormatCallBack().setState(1, nSeriesID, nGroupID, null, -3);
            strLabel = m_Perspective.getNumberFormatCallBack().toString(m_slices[idx].m_fPiePct);
          }
          else
          {
            strLabel = TDGNumberFormat.toString(m_Perspective, m_nFeelerTextFormat, m_slices[idx].m_fPiePct, m_strFeelerTextFormatPattern);
          }
          break;
        case 2:
          // Series id -1 marks the pooled 'other' slice, whose name comes from the OTHER resource
          // instead of a series label.
          if (nSeriesID == -1)
          {
            strLabel = m_Perspective.PFJRes.getString("OTHER");
          }
          else
          {
            strLabel = m_Perspective.getSeriesLabel(nSeriesID);
          }
          break;
        case 3:
          String strName;
          if (nSeriesID == -1)
          {
            strName = m_Perspective.PFJRes.getString("OTHER");
          }
          else
          {
            strName = m_Perspective.getSeriesLabel(nSeriesID);
          }
          if (m_Perspective.isNumberFormatCallBack())
          {
            m_Perspective.getNumberFormatCallBack().setState(1, nSeriesID, nGroupID, null, -3);
            String strPct = m_Perspective.getNumberFormatCallBack().toString(m_slices[idx].m_fPiePct);
            // On the callback path the name and formatted percent are joined directly, while the
            // TDGNumberFormat path wraps the percent in " (" and ")".
            strLabel = new StringBuffer(String.valueOf(strName)).append(strPct).toString();
          }
          else
          {
            String strPct = TDGNumberFormat.toString(m_Perspective, m_nFeelerTextFormat, m_slices[idx].m_fPiePct, m_strFeelerTextFormatPattern);
            strLabel = new StringBuffer(String.valueOf(strName)).append(" (").append(strPct).append(")").toString();
          }
          break;
        default:
          strLabel = "!";
          break;
      }

      m_vectStrLabels.insertElementAt(strLabel, idx);
      // The longest label length drives the common width. Because it starts at 1, an all-empty
      // label set still gets a width.
      if (strLabel.length() > fMaxLabelLength)
      {
        fMaxLabelLength = strLabel.length();
      }
    }

    int nGap;

    // nGap is 60% of the space between the pie and one frame side, or 40% when the pie is shifted
    // for a pie-bar slice. Example: width 10000 and radius 2666 give (10000 - 5332) / 2 = 2334,
    // and 2334 x .6 = 1400.
    if (m_gt.isPieBarType() && isPieBarSliceOK())
      nGap = (int) ((m_rPieFrame.width - m_nRadius * 2) / 2 * .4);
    else
      nGap = (int) ((m_rPieFrame.width - m_nRadius * 2) / 2 * .6);

    // Width is (longest * 6 - 4) / 3 * nGap + nGap, and height is the label height. Example:
    // longest 10 with nGap 1400 gives 56 / 3 * 1400 = 26133, plus 1400 = 27533.
    m_labelDim = new Dimension( (int) ( (fMaxLabelLength * 6. - 4.) / 3. * nGap) + nGap, m_nLabelHeight);
    setFeelerTextStyle();    // locks the formatting into location
  }

  /**
   * Builds the shared feeler style from the pie slice label settings and fits it to every string
   * in m_vectStrLabels within m_labelDim, so both must be set first. An absolute font size is
   * converted from destination height to virtual height before fitting; otherwise the stored
   * virtual size is used.
   */
  protected void setFeelerTextStyle()
  {
    IdentObj id = m_Perspective.getPieSliceLabel();

    m_textStyleFeelers = new TextStyleObj(m_Perspective.m_fontCache,
        m_Perspective.getFontName(id),
        m_Perspective.getFontStyle(id),
        m_Perspective.getFontSizeAbsolute(id),
        m_Perspective.getFontSize(id),
        m_Perspective.getFontSizeVC(id),
        m_Perspective.getTextRotation(id),
        m_Perspective.getTextJustHoriz(id),
        m_Perspective.getTextJustVert(id),
        false, false,
        m_Perspective.getTextWrap(id));

    int nFontSizeVC;
    if (m_Perspective.getFontSizeAbsolute(id))
    {
      nFontSizeVC = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(id));
    }
    else
    {
      nFontSizeVC = m_Perspective.getFontSizeVC(id);
    }
    Graphics g = m_Perspective.getGraphicsContext();

    m_textStyleFeelers.formatAndAutofit(g, m_Perspective,
        m_Perspective.getAutofit(id),
        m_Perspective.getTextAutofitMin(),
        m_Perspective.getTextAutofitMax(),

        nFontSizeVC,
        m_vectStrLabels, m_labelDim,
        m_Perspective.m_VC);
  }

  protected void copyParams()
  {
    super.copyParams();
    // Ring, proportional and multiple flags come from comparing the text of m_gt with fixed type
    // names. Proportional types also count as multiple.
    m_bGTHasRing = m_gt.toString().equals("PIE_RING") ||
        m_gt.toString().equals("PIE_RINGMULT") ||
        m_gt.toString().equals("PIE_RINGMULTPROP") ||
        m_gt.toString().equals("PIE_BAR_RING");

    m_bGTProportional = m_gt.toString().equals("PIE_MULTPROP") ||
        m_gt.toString().equals("PIE_RINGMULTPROP");
    m_bGTMultiple = m_bGTProportional || m_gt.toString().equals("PIE_MULT") ||
        m_gt.toString().equals("PIE_RINGMULT");
    // Single pies with fewer than 899 series become small data sets. That enables per-slice detach
    // and delete settings and the drawing of edge faces.
    if (! m_bSmallDataSet && ! m_bGTMultiple)
    {
      m_bSmallDataSet = m_nSeries < 899;
    }
    m_nKissingFeelers = TDGConstants.kKISSING_FEELER;

    m_fThickness = m_Perspective.getPieDepth() / 100.; // %
    m_bShowPieTotal = m_Perspective.getPieRingTotalDisplay();
    m_nPiesPerRow = m_Perspective.getPiesPerRow();
    m_fPieTilt = m_Perspective.getPieTilt() / 100.;
    m_nPieFeelerTextDisplay = m_Perspective.getPieFeelerTextDisplay();
    m_bPieLabelDisplay = m_Perspective.getPieLabelDisplay();
    m_bReverseGroups = m_Perspective.getReverseGroups();
    m_nFeelerTextFormat = m_Perspective.getPieFeelerTextFormat();
    m_strFeelerTextFormatPattern = m_Perspective.getPieFeelerTextFormatPattern();

    // Non-ring types get a ring fraction of 0, so no ring polygon or ring face is built.
    if (m_bGTHasRing)
    {
      m_fRingPct = m_Perspective.getPieRingSize() / 100.;
    }
    else
    {
      m_fRingPct = 0;
    }

    m_nLineWidthFeeler = m_Perspective.getLineWidth(m_Perspective.getPieFeelerLine());

    m_rOPI_PieFrame = m_Perspective.getRect(new IdentObj(ObjClassID.kPieFrame));

    m_nPieBarSlice = m_Perspective.getPieBarSeries();
    Assert.assert_(m_nPieBarSlice >= 0);
    // An out-of-range pie-bar series is replaced by the first enumerated series and written back
    // to m_Perspective, so later reads agree with the field.
    if (m_nPieBarSlice >= m_nTotalSeries)
    {
      m_nPieBarSlice = getResetSeriesEnumerator().getFirstSeries();
      m_Perspective.setPieBarSeries(m_nPieBarSlice);
    }
  }

  /**
   * Outlines a slice top. It starts at the ring's first point (the tip when there is no ring),
   * follows the crust forward, steps to the ring's last point, then follows the ring backward.
   * calcArcPoints adds crust and ring points together, so both have nCrustN points; the backward
   * walk starts at nCrustN - 2 because the last ring point was already added as m_ptRingRight.
   */
  protected Polygon createTopPoly(PieSliceObj slice)
  {
    int i;
    Polygon p = new Polygon();
    int nCrustN = (slice.m_polyCrust.npoints);
    p.addPoint(slice.m_ptRingLeft.x, slice.m_ptRingLeft.y);
    for (i = 0; i < nCrustN; i++)
    {
      p.addPoint(slice.m_polyCrust.xpoints[i], slice.m_polyCrust.ypoints[i]);
    }

    // Side effect: records the rim end points of the pie-bar slice.
    if (slice.m_nSeriesID == m_nPieBarSlice)
    {
      m_ptTopSlice = new Point(slice.m_polyCrust.xpoints[0], slice.m_polyCrust.ypoints[0]);
      m_ptBottomSlice = new Point(slice.m_polyCrust.xpoints[nCrustN - 1], slice.m_polyCrust.ypoints[nCrustN - 1]);
    }

    p.addPoint(slice.m_ptRingRight.x, slice.m_ptRingRight.y);
    if (slice.m_polyRing != null)   // meaning a ring exists in this format
    {
      for (i = nCrustN - 2; i >= 0; i--)
      {
        p.addPoint(slice.m_polyRing.xpoints[i], slice.m_polyRing.ypoints[i]);
      }
    }
    return p;
  }

  /**
   * Builds the outer wall: the crust arc forward, then the same arc backward with m_nThickOffset
   * subtracted from y, then the first point again to close it.
   */
  protected Polygon createCrustPoly(PieSliceObj slice)
  {
    int i;
    Polygon p = new Polygon();
    int nCrustN = (slice.m_polyCrust.npoints);
    for (i = 0; i < nCrustN; i++)
    {
      // For pieces made by splitSpanningSlices, the first pass moves each point 100 units in y.
      // The move goes toward the tip's y when the anchor's y is below the tip's, otherwise away
      // from it. createRingPoly moves the ring edge the opposite way.
      if (slice.m_bSliceSplit)
      {
        if (slice.m_ptCenter.y < slice.m_ptTip.y)
        {
          p.addPoint(slice.m_polyCrust.xpoints[i], slice.m_polyCrust.ypoints[i] + 100);
        }
        else
        {
          p.addPoint(slice.m_polyCrust.xpoints[i], slice.m_polyCrust.ypoints[i] - 100);
        }
      }
      else
      {
        p.addPoint(slice.m_polyCrust.xpoints[i], slice.m_polyCrust.ypoints[i]);
      }

    }
    for (i = nCrustN - 1; i >= 0; i--)
    {
      p.addPoint(slice.m_polyCrust.xpoints[i], slice.m_polyCrust.ypoints[i] - m_nThickOffset);
    }
    // 3. and close
    p.addPoint(slice.m_polyCrust.xpoints[0], slice.m_polyCrust.ypoints[0]);
    return p;
  }

  /**
   * Side face at the slice's start angle: a quadrilateral from the crust's first point to the
   * ring's first point (the tip without a ring) and back along the same two points offset by
   * m_nThickOffset. The first point is repeated to close it.
   */
  protected Polygon createLeftPoly(PieSliceObj slice)
  {
    Polygon p = new Polygon();

    // close crust to rim
    p.addPoint(slice.m_ptCrustLeft.x, slice.m_ptCrustLeft.y);
    p.addPoint(slice.m_ptRingLeft.x, slice.m_ptRingLeft.y);
    p.addPoint(slice.m_ptRingLeft.x, slice.m_ptRingLeft.y - m_nThickOffset);
    p.addPoint(slice.m_ptCrustLeft.x, slice.m_ptCrustLeft.y - m_nThickOffset);
    p.addPoint(slice.m_ptCrustLeft.x, slice.m_ptCrustLeft.y);
    return p;
  }

  /**
   * The matching face at the end angle, from the ring's last point to the crust's last point and
   * their offset copies. The Polygon is left open and closes when filled.
   */
  protected Polygon createRightPoly(PieSliceObj slice)
  {
    Polygon p = new Polygon();
    p.addPoint(slice.m_ptRingRight.x, slice.m_ptRingRight.y);
    p.addPoint(slice.m_ptCrustRight.x, slice.m_ptCrustRight.y);
    p.addPoint(slice.m_ptCrustRight.x, slice.m_ptCrustRight.y - m_nThickOffset);
    p.addPoint(slice.m_ptRingRight.x, slice.m_ptRingRight.y - m_nThickOffset);
    return p;
  }

  /**
   * Inner ring wall, built like createCrustPoly but from m_polyRing. It needs a non-null ring,
   * which drawSliceRing ensures by returning early when m_fRingPct is not positive.
   */
  protected Polygon createRingPoly(PieSliceObj slice)
  {
    Polygon p = new Polygon();
    int i;
    int nCrustN = (slice.m_polyRing.npoints);

    // 1. create top
    for (i = 0; i < nCrustN; i++)
    {
      if (slice.m_bSliceSplit)
      {
        if (slice.m_ptCenter.y < slice.m_ptTip.y)
        {
          p.addPoint(slice.m_polyRing.xpoints[i], slice.m_polyRing.ypoints[i]-100);
        }
        else
        {
          p.addPoint(slice.m_polyRing.xpoints[i], slice.m_polyRing.ypoints[i]+100);
        }
      }
      else
      {
        p.addPoint(slice.m_polyRing.xpoints[i], slice.m_polyRing.ypoints[i]);
      }
    }

    // 2. create offset
    for (i = nCrustN - 1; i >= 0; i--)
    {
      p.addPoint(slice.m_polyRing.xpoints[i], slice.m_polyRing.ypoints[i] - m_nThickOffset);
    }

    // 3. and close
    p.addPoint(slice.m_polyRing.xpoints[0], slice.m_polyRing.ypoints[0]);
    return p;
  }

  /**
   * Builds a slice from f0 to f1 in fractions of a turn; these may exceed 1 because starts
   * accumulate from the rotation. With the -pi/2 offset and the subtracted sine term, 0 maps to
   * (cx, cy + radius), .25 to (cx + radius, cy), .5 to (cx, cy - radius) and .75 to (cx - radius,
   * cy).
   */
  protected PieSliceObj createSliceObj(int nCenterX,
                                       int nCenterY,
                                       int nRadius,
                                       double f0,
                                       double f1,
                                       int nDetach, double fAngleDet, double fTilt, double fRingPct)
  {
    PieSliceObj slice = new PieSliceObj();
    double fSlopeInfo = 1.0;
    MinMaxObj mmo = new MinMaxObj();
    Rectangle r = m_Perspective.m_VC.getDestCoords();
    double fDestWidth = r.width;
    fDestWidth = Math.abs(fDestWidth);
    double fDestHeight = r.height;
    // The destination aspect ratio and the tilt shape the ellipse: y scales by fWidthReducer and x
    // by fSlopeInfo. A reducer over 1 is capped at 1 and x shrinks instead. Example: 800 x 600
    // with tilt 0 gives 1.333, so x scales by .75 and y by 1. With tilt .5 it gives .667, so y
    // scales by .667 and x by 1.
    double fAspect = fDestWidth / fDestHeight;
    double fWidthReducer = fAspect - (fAspect * fTilt);

    if (fWidthReducer > 1.0)
    {
      fSlopeInfo = 1.0 / fWidthReducer;
      fWidthReducer = 1.0;
    }

    // nudge the start angle off the octant boundaries
    if (f0 == .125)
    {
      f0 += 1e-12;
    }
    if (f0 == .375)
    {
      f0 -= 1e-12;
    }
    if (f0 == .625)
    {
      f0 -= 1e-12;
    }
    if (f0 == .875)
    {
      f0 -= 1e-12;
    }

    int nX0 = nCenterX;
    int nY0 = nCenterY;

    double fSliceScope = f1 - f0;
    double fOffsetAngle = - Math.PI / 2.0;

    slice.m_bSliceSplit = false;

    // Start, end and middle are stored as fractional parts in [0, 1). Example: f0 .9 and f1 1.2
    // give start .9, end .2, and middle 1.05 stored as .05.
    slice.m_fAngleStart = f0 - Math.floor(f0);
    slice.m_fAngleEnd = f1 - Math.floor(f1);
    slice.m_fAngleAvg = f0 + fSliceScope / 2.;
    slice.m_fAngleAvg = slice.m_fAngleAvg - Math.floor(slice.m_fAngleAvg);  // fix domain
    // Classification reads the stored start, end and middle, so it must come after they are
    // assigned.
    calcSlicePositionAndOrient(slice);
    slice.m_nDetatch = nDetach;

    // Detaching moves the whole slice: the tip shifts nDetach units along the detach angle, scaled
    // like the ellipse. Split pieces pass their parent's m_fAngleDet, so they move with the parent
    // instead of along their own midpoints.
    if (nDetach > 0)
    {
      double dAngleDet;
      if (fAngleDet == UNKNOWN_ANGLE)
      {
        dAngleDet = fOffsetAngle + ((f0 + fSliceScope / 2.0) * 2 * Math.PI);
      }
      else
      {
        dAngleDet = fAngleDet;
      }
      slice.m_fAngleDet = dAngleDet;
      nX0 = nCenterX + (int) (Math.cos(dAngleDet) * fSlopeInfo * (nDetach));
      nY0 = nCenterY - (int) (Math.sin(dAngleDet) * fWidthReducer * (nDetach));
    }

    slice.m_polyCrust = new Polygon();
    if (fRingPct > 0)
    {
      slice.m_polyRing = new Polygon();
    }
    else
    {
      slice.m_polyRing = null;
    }
    // The tip is the pie center after detaching. Its y seeds the min/max tracking that
    // sortSlicesBackToFront later reads.
    slice.m_ptTip = new Point(nX0, nY0);
    mmo.testRawValue(nY0);

    // The feeler anchor uses the middle angle in radians with the same -pi/2 offset. Both calls
    // add their y values to mmo before the extremes are read below.
    calcFeelerPoints(slice, mmo, nX0, nY0, nRadius, (fOffsetAngle + (slice.m_fAngleAvg * 2 * Math.PI)), fRingPct, fSlopeInfo, fWidthReducer);
    calcArcPoints(slice, mmo, nX0, nY0, fOffsetAngle, f0, f1, nRadius, fRingPct, fSlopeInfo, fWidthReducer);

    slice.m_fHighestY = mmo.getRawMax();
    slice.m_fLowestY = mmo.getRawMin();
    return slice;
  }

  /**
   * Samples the arc from f0 to f1 into m_polyCrust and, with a ring, into m_polyRing at fRingPct
   * of the radius, one ring point per crust point. The step is the slice span divided by
   * segments-per-pixel times the arc length in pixels. Example: radius 200 pixels, span .25, one
   * segment per pixel gives an arc of about 314 pixels, a step of .25 / 314, and about 314 points.
   */
  protected void calcArcPoints(PieSliceObj slice, MinMaxObj mmo, int nX0, int nY0, double fOffsetAngle,
                               double f0, double f1, double fRadius, double fRingPct, double fSlopeInfo, double fWidthReducer)
  {
    int x, y, xRing, yRing;
    double fSliceScope = f1 - f0;
    double fArcStep = 1.0;
    double nSegsPerPixel = m_Perspective.getNumPieArcSegmentsPerPixel();

    double nPixels = getNumPixelsInArc(nX0, nY0, fSlopeInfo, fWidthReducer, fOffsetAngle, f0, f1, fRadius);
    fArcStep = 1.0 / nSegsPerPixel / nPixels;
    fArcStep *= fSliceScope;

    double fAngle = f0;
    while (fAngle < f1)
    {
      double fRadianAngle = fOffsetAngle + (fAngle * 2 * Math.PI);
      x = nX0 + (int) Math.rint(Math.cos(fRadianAngle) * fSlopeInfo * (fRadius));
      y = nY0 - (int) (Math.sin(fRadianAngle) * fWidthReducer * (fRadius));
      slice.m_polyCrust.addPoint(x, y);
      mmo.testRawValue(y);
      if (fRingPct > 0)
      {
        xRing = nX0 + (int) Math.rint(Math.cos(fRadianAngle) * fSlopeInfo * (fRadius * fRingPct));
        yRing = nY0 - (int) (Math.sin(fRadianAngle) * fWidthReducer * (fRadius * fRingPct));
        slice.m_polyRing.addPoint(xRing, yRing);
        mmo.testRawValue(yRing);
      }

      fAngle += fArcStep;
    }

    // The loop stops before reaching f1, so the end angle is added here and every arc ends exactly
    // at the slice's end.
    double fRadianAngle = fOffsetAngle + (f1 * 2 * Math.PI);
    x = nX0 + (int) (Math.cos(fRadianAngle) * fSlopeInfo * (fRadius));
    y = nY0 - (int) (Math.sin(fRadianAngle) * fWidthReducer * (fRadius));
    slice.m_polyCrust.addPoint(x, y);
    mmo.testRawValue(y);
    if (fRingPct > 0)
    {
      xRing = nX0 + (int) (Math.cos(fRadianAngle) * fSlopeInfo * (fRadius * fRingPct));
      yRing = nY0 - (int) (Math.sin(fRadianAngle) * fWidthReducer * (fRadius * fRingPct));
      slice.m_polyRing.addPoint(xRing, yRing);
      mmo.testRawValue(yRing);
    }

    // save the endpoints
    int nLastIndex = slice.m_polyCrust.npoints - 1;
    slice.m_ptCrustLeft = new Point(slice.m_polyCrust.xpoints[0], slice.m_polyCrust.ypoints[0]);
    slice.m_ptCrustRight = new Point(slice.m_polyCrust.xpoints[nLastIndex], slice.m_polyCrust.ypoints[nLastIndex]);

    if (fRingPct > 0)
    {
      slice.m_ptRingLeft = new Point(slice.m_polyRing.xpoints[0], slice.m_polyRing.ypoints[0]);
      slice.m_ptRingRight = new Point(slice.m_polyRing.xpoints[nLastIndex], slice.m_polyRing.ypoints[nLastIndex]);
    }
    else
    {
      slice.m_ptRingLeft = new Point(nX0, nY0);
      slice.m_ptRingRight = new Point(nX0, nY0);
    }
  }

  /**
   * Estimates the arc length in destination pixels. It measures the distance from the center to
   * the arc's start point after mapping both through m_Perspective.m_VC.virtToDestX and
   * virtToDestY, then multiplies by the span in radians. The offset cancels in fAngleDiff, leaving
   * (f1 - f0) * 2 pi.
   */
  public double getNumPixelsInArc(int nX0, int nY0, double fSlopeInfo, double fWidthReducer, double fOffsetAngle,
                                  double f0, double f1, double fRadius)
  {
    double fAngleDiff = (fOffsetAngle + (f1 * 2 * Math.PI)) - (fOffsetAngle + (f0 * 2 * Math.PI));
    double fAngle = fOffsetAngle + (f0 * 2 * Math.PI);
    int nX, nY, nXDest, nYDest, nX2Dest, nY2Dest;

    nX = nX0 + (int) Math.rint(Math.cos(fAngle) * fSlopeInfo * (fRadius));
    nY = nY0 - (int) (Math.sin(fAngle) * fWidthReducer * (fRadius));

    nXDest = m_Perspective.m_VC.virtToDestX(nX0);
    nYDest = m_Perspective.m_VC.virtToDestY(nY0);
    nX2Dest = m_Perspective.m_VC.virtToDestX(nX);
    nY2Dest = m_Perspective.m_VC.virtToDestY(nY);

    double fDestArcLen = Math.sqrt(Math.pow((nX2Dest - nXDest), 2.0) + Math.pow((nY2Dest - nYDest), 2.0));
    return (fDestArcLen * fAngleDiff);
  }

  /**
   * Sets the slice's label anchor m_ptCenter and its feeler joint m_ptFeelerJoint along the middle
   * angle. With kissing feelers the anchor is on the rim. Otherwise it sits at radius * (ring + (1
   * - ring) / 1.5), which is two thirds of the radius with no ring, and only then is its y tracked
   * in mmo.
   */
  protected void calcFeelerPoints(PieSliceObj slice, MinMaxObj mmo, int nX0, int nY0, double fRadius, double fAngle,
                                  double fRingPct, double fSlopeInfo, double fWidthReducer)
  {
    int x, y;
    double fBulgeRadiusPct = 1.2;

    if (m_nKissingFeelers == TDGConstants.kKISSING_FEELER)
    {
      x = nX0 + (int) Math.rint(Math.cos(fAngle) * fSlopeInfo * (fRadius));
      y = nY0 - (int) (Math.sin(fAngle) * fWidthReducer * (fRadius));
      slice.m_ptCenter = new Point(x, y);
    }
    else
    {
      // move off of the pie
      double fPivot = (fRadius * (fRingPct + (1 - fRingPct) / 1.5));
      x = nX0 + (int) (Math.cos(fAngle) * fSlopeInfo * (fPivot));
      y = nY0 - (int) (Math.sin(fAngle) * fWidthReducer * (fPivot));
      slice.m_ptCenter = new Point(x, y);
      mmo.testRawValue(y);
    }

    // bulgeness is a measure of how far off the pie slice should bulge up
    // or down, it is based on how close the pie slice is to the top.
    // it also uses the tilt info to look more planar as it heads to the top

    double fBulgeness = (.25 - Math.abs(.5 - slice.m_fAngleAvg));
    // The joint sits 1.2 radii out, plus up to 1 times (.3 depth + .5 tilt) for middles between
    // .25 and .75, peaking at .5. Example: middle .5, depth .5 and tilt .4 give 1.2 + .15 + .2 =
    // 1.55 radii. Middles at or outside .25 and .75 stay at 1.2.
    if (fBulgeness < 0)
    {
      fBulgeness = 0;
    }
    double fLenPct = (fBulgeRadiusPct + (fBulgeness * 4. * (.3 * m_fThickness + .5 * m_fPieTilt)));

    x = nX0 + (int) (Math.cos(fAngle) * fSlopeInfo * (fRadius * fLenPct));
    y = nY0 - (int) (Math.sin(fAngle) * fWidthReducer * (fRadius * fLenPct));
    slice.m_ptFeelerJoint = new Point(x, y);
    mmo.testRawValue(y);
  }

  /**
   * Classifies a slice from its stored start and end; later assignments override earlier ones.
   * Examples: .9 to .1 is BACK. .3 to .6 is FRONT, then FRONTMOST because it crosses .5. .2 to .4
   * is SPANNING_RIGHT. .6 to .1 becomes SPANNING_MANY because the end is below a start under .75.
   * Any unwrapped span over .5 is SPANNING_MANY.
   */
  protected void calcSlicePositionAndOrient(PieSliceObj slice)
  {
    if (((slice.m_fAngleStart >= .75) || (slice.m_fAngleStart <= .25))
        && ((slice.m_fAngleEnd >= .75) || (slice.m_fAngleEnd <= .25)))
    {
      slice.m_nSliceType = PieSliceObj.SLICETYPE_BACK; // both ends outside the (.25, .75) half
    }
    else if (slice.m_fAngleStart >= .25 && slice.m_fAngleStart <= .75
        && slice.m_fAngleEnd >= .25 && slice.m_fAngleEnd <= .75)
    {
      slice.m_nSliceType = PieSliceObj.SLICETYPE_FRONT; // both ends inside the [.25, .75] half
      if (slice.m_fAngleStart == .25 || slice.m_fAngleEnd == .75)
      {
        slice.m_nSliceType = PieSliceObj.SLICETYPE_FRONTTHRESHOLD; // touches a boundary of that half
      }
    }
    else if (slice.m_fAngleStart < .5)
    {
      slice.m_nSliceType = PieSliceObj.SLICETYPE_SPANNING_RIGHT;
    }
    else
    {
      slice.m_nSliceType = PieSliceObj.SLICETYPE_SPANNING_LEFT;
    }
    if (slice.m_fAngleEnd < slice.m_fAngleStart && slice.m_fAngleStart < .75)
    {
      slice.m_nSliceType = PieSliceObj.SLICETYPE_SPANNING_MANY; // wraps around zero
    }
    if (slice.m_fAngleEnd > slice.m_fAngleStart && (slice.m_fAngleEnd - slice.m_fAngleStart) > .5)
    {
      slice.m_nSliceType = PieSliceObj.SLICETYPE_SPANNING_MANY; // spans more than half of the pie
    }

    if ( (slice.m_nSliceType != PieSliceObj.SLICETYPE_SPANNING_RIGHT) && (slice.m_nSliceType != PieSliceObj.SLICETYPE_SPANNING_LEFT) &&
        (slice.m_nSliceType != PieSliceObj.SLICETYPE_SPANNING_MANY) && (slice.m_fAngleStart < .5) &&
        (slice.m_fAngleEnd >= .5))
    {
      slice.m_nSliceType = PieSliceObj.SLICETYPE_FRONTMOST; // spans the half-way point
    }
    // The side follows the middle angle. (0, .5] is the right side, where x exceeds the center's.
    // Anything else, including exactly 0, is the left side.
    if (slice.m_fAngleAvg > 0. && slice.m_fAngleAvg <= .5)
    {
      slice.m_nSliceSide = PieSliceObj.SLICESIDE_RIGHT;
    }
    else
    {
      slice.m_nSliceSide = PieSliceObj.SLICESIDE_LEFT;
    }
  }

  /**
   * Builds and emits one pie for grid position index inside m_rPieFrame, which the caller must set
   * first. When the pie total is not positive it returns before creating any slice, face or label.
   */
  protected void drawPie(Rectangle r, int index)
  {
    GroupsEnumerator geFwd = getResetGroupsEnumerator();
    GroupsEnumerator geBack = getResetGroupsEnumerator(false);
    boolean bMapDataToOtherGroup = createSeriesPartOfOther(m_nTotalSeries, m_nTotalGroups);

    int objGroup = geFwd.getAbsoluteGroup(index);

    m_nXCenter = m_rPieFrame.x + m_rPieFrame.width / 2;
    m_nYCenter = m_rPieFrame.y + m_rPieFrame.height / 2;

    // With a pie-bar slice the pie center moves left, to 9/20 of the frame width.
    if (m_gt.isPieBarType() && isPieBarSliceOK())
    {
      m_nXCenter = m_rPieFrame.x + (m_rPieFrame.width * 9 / 20);
    }

    // The depth offset is thickness times a tenth of the frame height, with the integer division
    // done first. Example: height 8000 and thickness .5 give 400.
    m_nThickOffset = (int) (m_fThickness * (m_rPieFrame.height / 10));

    // The array has five slots beyond one per series. createSliceObjects and splitSpanningSlices
    // both append to it.
    m_slices = new PieSliceObj[m_nTotalSeries + 5];

    if (m_gt.isPieBarType())
    {
      m_fHighestGroupTotal = m_fPieTotal = getSumTotal();
    }
    else
    {
      m_fPieTotal = getGroupTotal(objGroup);
    }

    if (m_fPieTotal <= 0)
    {
      return;
    }

    // Proportional pies scale from the saved radius. Example: saved radius 1000, total 30 and
    // largest total 60 give radius 500.
    if (m_bGTProportional && m_fHighestGroupTotal > 0)
    {
      // scale the radius relative to the largest group
      double pctSmall = m_fPieTotal / m_fHighestGroupTotal;
      m_nRadius = (int) (m_nSaveRadius * pctSmall);
    }

    // Order matters. Labels are built before splitting, so vector index equals slice index.
    // Splitting comes before sorting, so pieces are sorted with the rest. Faces are then emitted
    // by type, and later faces end up over earlier ones.
    createSliceObjects(objGroup, bMapDataToOtherGroup);

    if (m_nPieFeelerTextDisplay > 0)
    {
      calcFeelerLabels();
    }
    splitSpanningSlices();
    sortSlicesBackToFront();

    if (m_nThickOffset == 0)
    {
      // a flat pie needs only the slice tops
      drawAllSliceTops();
    }
    else
    {
      drawBackFacingSlices();
      drawThresholdSlices();
      drawFrontFacingSlices();
      drawFrontMostSlice();
      drawAllSliceTops();
    }

    drawAllSliceLabels();

    int infoGroup;
    // With reversed groups, the ring and group labels take their group from a backward enumerator
    // at the same index, while the slices keep the forward group.
    if (m_bReverseGroups)
    {
      infoGroup = geBack.getAbsoluteGroup(index);
    }
    else
    {
      infoGroup = objGroup;
    }
    if (m_bShowPieTotal && m_bGTHasRing)
    {
      drawRingLabel(infoGroup);
    }
    if (m_Perspective.getDisplay(ObjClassID.kPieLabel))
    {
      drawPieGroupLabel(infoGroup);
    }
  }

  /**
   * Walks the enumerated series and makes one slice per positive value, laid end to end from the
   * rotation angle; values at or below 0 make no slice. The detach percent times 1500 gives the
   * distance, so 20% detaches 300 units.
   */
  protected void createSliceObjects(int nGroup, boolean bMapDataToOtherGroup)
  {
    int i;
    double fOtherPctTotal = 0.;
    double fPct;
    double pctStart;
    double fSeriesTotal;
    double fDetachPct;
    int nDetachmentDistance;
    double pctOtherPieLimit;
    PieSliceObj slice;

    pctOtherPieLimit = m_Perspective.getOtherPercentage() / 100.;

    pctStart = getPieRotation();
    m_nSliceCount = 0;
    SeriesEnumerator se = getResetSeriesEnumerator();
    while (se.hasMoreElements())
    {
      i = se.nextSeries();
      Assert.assert_(i >= 0 && i < m_nTotalSeries);

      if (m_gt.isPieBarType())
      {
        fSeriesTotal = getSeriesTotal(i);
      }
      else
      {
        fSeriesTotal = getDataValue(i, nGroup).m_fValue;
      }

      if (fSeriesTotal > 0)
      {
        if (m_bSmallDataSet)
        {
          fDetachPct = m_Perspective.getPieSliceDetach(i, nGroup) / 100.;
        }
        else
        {
          fDetachPct = 0;
        }
        nDetachmentDistance = (int) (fDetachPct * 1500.);

        // Small shares are pooled when mapping to 'other' is enabled. Example: with a 5% limit,
        // values 50, 30, 17, 2 and 1 (total 100) make three slices plus an 'other' slice of .03
        // placed after them.
        fPct = fSeriesTotal / m_fPieTotal;
        // if in other category, then don't show up front
        if (bMapDataToOtherGroup && fPct < pctOtherPieLimit)
        {
          fOtherPctTotal += fPct;
          setSeriesPartOfOther(i, nGroup, true);
        }
        else // show as separate data point
        {
          double pctEnd = pctStart + fPct;
          slice = createSliceObj(m_nXCenter,
                                 m_nYCenter,
                                 m_nRadius,
                                 pctStart,
                                 pctEnd,
                                 nDetachmentDistance, UNKNOWN_ANGLE, m_fPieTilt, m_fRingPct);
          slice.m_nSeriesID = i;
          // m_nSliceIdx records the creation position. It later indexes m_vectStrLabels and forms
          // the face misc ids.
          slice.m_nSliceIdx = m_nSliceCount;
          slice.m_nGroupID = nGroup;
          slice.m_fPiePct = fPct;
          slice.m_fSliceValue = fSeriesTotal;

          if (m_bSmallDataSet)
          {
            // A slice is deleted if either the series-wide or the series-and-group setting is set.
            // Deleted slices keep their angular space, but every face and label pass skips them.
            slice.m_bSliceDeleted = m_Perspective.getPieSliceDelete(i) || m_Perspective.getPieSliceDelete(i, nGroup);
          }
          else
          {
            slice.m_bSliceDeleted = false;
          }

          pctStart = pctEnd;
          m_slices[m_nSliceCount] = slice;
          ++m_nSliceCount;
        }
      }
    }

    // The pooled slice uses series id -1 for its detach and delete settings and for its label.
    if (fOtherPctTotal > 0)
    {
      // show the combined 'other' slice
      i = -1;
      fSeriesTotal = fOtherPctTotal * m_fPieTotal;
      if (m_bSmallDataSet)
      {
        fDetachPct = m_Perspective.getPieSliceDetach(i, nGroup) / 100.;
      }
      else
      {
        fDetachPct = 0;
      }
      nDetachmentDistance = (int) (fDetachPct * 1500.);
      fPct = fOtherPctTotal;
      double pctEnd = pctStart + fPct;
      slice = createSliceObj(m_nXCenter, m_nYCenter, m_nRadius, pctStart, pctEnd, nDetachmentDistance, UNKNOWN_ANGLE, m_fPieTilt, m_fRingPct);
      slice.m_nSeriesID = i;
      slice.m_nSliceIdx = m_nSliceCount;
      slice.m_nGroupID = nGroup;
      slice.m_fPiePct = fPct;
      slice.m_fSliceValue = fSeriesTotal;
      if (m_bSmallDataSet)
      {
        slice.m_bSliceDeleted = m_Perspective.getPieSliceDelete(i) || m_Perspective.getPieSliceDelete(i, nGroup);
      }
      else
      {
        slice.m_bSliceDeleted = false;
      }
      pctStart = pctEnd;
      m_slices[m_nSliceCount] = slice;
      ++m_nSliceCount;
    }
  }

  /**
   * Cuts each spanning slice into pieces ending at .25, .75, 1.25 and 1.75, so each piece
   * classifies as back, front, threshold or front-most. Pieces are appended, copy the parent's
   * data and are marked split. The parent becomes SLICETYPE_SPLIT, so no face pass draws its
   * sides, while its top and label are still drawn from the whole slice.
   */
  protected void splitSpanningSlices()
  {
    double fSliceStart, fSliceEnd, fSubSliceEnd, fSubSliceAngle;
    // The bound reads m_nSliceCount on every pass, so appended pieces are visited too. Each ends
    // on a boundary and never spans, so none is split again.
    for (int i = 0; i < m_nSliceCount; i++)
    {

      fSliceStart = m_slices[i].m_fAngleStart;
      fSliceEnd = m_slices[i].m_fAngleEnd;
      fSubSliceAngle = fSliceStart;
      fSubSliceEnd = 2.25;
      // A wrapping slice gets 1 added to its end so the walk runs upward. Example: .6 to .1
      // becomes .6 to 1.1, giving pieces .6 to .75 and .75 to 1.1.
      if (fSliceEnd < fSliceStart)
      {
        fSliceEnd += 1.0;
      }
      if (m_slices[i].m_nSliceType == PieSliceObj.SLICETYPE_SPANNING_RIGHT || m_slices[i].m_nSliceType == PieSliceObj.SLICETYPE_SPANNING_LEFT || m_slices[i].m_nSliceType == PieSliceObj.SLICETYPE_SPANNING_MANY)
      {
        while (fSubSliceAngle < fSliceEnd)
        {
          // The checks run from the highest boundary down, so the last one that matches leaves the
          // lowest boundary strictly above the current angle.
          if (fSubSliceAngle < 1.75)
          {
            fSubSliceEnd = 1.75;
          }
          if (fSubSliceAngle < 1.25)
          {
            fSubSliceEnd = 1.25;
          }
          if (fSubSliceAngle < 0.75)
          {
            fSubSliceEnd = 0.75;
          }
          if (fSubSliceAngle < 0.25)
          {
            fSubSliceEnd = 0.25;
          }
          if (fSubSliceEnd > fSliceEnd)
          {
            fSubSliceEnd = fSliceEnd;
          }

          if ( (Math.abs(fSubSliceEnd - fSubSliceAngle)) < 1e-05)
          {
            fSubSliceAngle = fSliceEnd;
            continue;
          }
          PieSliceObj slice = createSliceObj(m_nXCenter, m_nYCenter, m_nRadius,
                                             fSubSliceAngle, fSubSliceEnd, m_slices[i].m_nDetatch, m_slices[i].m_fAngleDet, m_fPieTilt, m_fRingPct);
          slice.m_nSliceIdx = m_nSliceCount;
          slice.m_nSeriesID = m_slices[i].m_nSeriesID;
          slice.m_nGroupID = m_slices[i].m_nGroupID;
          slice.m_fPiePct = m_slices[i].m_fPiePct;
          slice.m_fSliceValue = m_slices[i].m_fSliceValue;
          slice.m_bSliceDeleted = m_slices[i].m_bSliceDeleted;
          slice.m_bSliceSplit = true;
          m_slices[m_nSliceCount] = slice;
          ++m_nSliceCount;
          fSubSliceAngle = fSubSliceEnd;
        }

        // the original slice has been split up
        m_slices[i].m_nSliceType = PieSliceObj.SLICETYPE_SPLIT;
      }
    }
  }

  /**
   * Exchange sort over pairs i < j: the two swap whenever j's key is larger, so slices with larger
   * y extremes come first and are drawn first. The key is the highest y when j's anchor lies above
   * the pie center's y, otherwise the lowest y.
   */
  protected void sortSlicesBackToFront()
  {
    int first = 0;
    int i, j;
    int last = first + m_nSliceCount - 1;
    for (i = first; i < last; i++)
    {
      for (j = i + 1; j <= last; j++)
      {
        boolean bSwap;
        if (m_slices[j].m_ptCenter.y > m_nYCenter)
        {
          bSwap = m_slices[i].m_fHighestY < m_slices[j].m_fHighestY;
        }
        else
        {
          bSwap = m_slices[i].m_fLowestY < m_slices[j].m_fLowestY;
        }

        if (bSwap)
        {
          PieSliceObj temp = m_slices[i];
          m_slices[i] = m_slices[j];
          m_slices[j] = temp;
        }
      }
    }
  }

  /**
   * Tops are drawn for visible slices except split pieces, so a split parent contributes one top
   * for the whole slice.
   */
  protected void drawAllSliceTops()
  {
    for (int i = 0; i < m_nSliceCount; i++)
    {
      if (m_slices[i].m_bSliceDeleted)
      {
        continue;
      }
      if (m_slices[i].m_bSliceSplit)
      {
        continue;
      }
      drawSliceTop(m_slices[i]);
    }
  }

  /**
   * Back-facing slices draw the crust first and the ring last, while the threshold and front
   * passes draw the ring first and the crust last. Edges appear only for small data sets: a
   * right-side slice draws its left edge first, a left-side slice its right edge first.
   */
  protected void drawBackFacingSlices()
  {
    for (int i = 0; i < m_nSliceCount; i++)
    {
      if (m_slices[i].m_bSliceDeleted)
      {
        continue;
      }
      if (m_slices[i].m_nSliceType == PieSliceObj.SLICETYPE_BACK)
      {
        drawSliceCrust(m_slices[i]);
        if (m_bSmallDataSet)
        {
          if (m_slices[i].m_nSliceSide == PieSliceObj.SLICESIDE_RIGHT)
          {
            drawSliceLeftEdge(m_slices[i]);
            drawSliceRightEdge(m_slices[i]);
          }
          else // m_slices[i].m_nSliceSide == 0)
          {
            drawSliceRightEdge(m_slices[i]);
            drawSliceLeftEdge(m_slices[i]);
          }
        }
        drawSliceRing(m_slices[i]);
      }
    }
  }

  protected void drawThresholdSlices()
  {
    // threshold slices are drawn after the back facing slices so that
    // they end up over them

    for (int i = 0; i < m_nSliceCount; i++)
    {
      if (m_slices[i].m_bSliceDeleted)
      {
        continue;
      }
      if (m_slices[i].m_nSliceType == PieSliceObj.SLICETYPE_FRONTTHRESHOLD)
      {
        drawSliceRing(m_slices[i]); // ring
        if (m_bSmallDataSet)
        {
          if (m_slices[i].m_nSliceSide == PieSliceObj.SLICESIDE_RIGHT)
          {
            drawSliceLeftEdge(m_slices[i]);
            drawSliceRightEdge(m_slices[i]);
          }
          else // m_slices[i].m_nSliceSide == 0)
          {
            drawSliceRightEdge(m_slices[i]);
            drawSliceLeftEdge(m_slices[i]);
          }
        }

        drawSliceCrust(m_slices[i]); // crust
      }
    }
  }

  protected void drawFrontFacingSlices()
  {
    for (int i = 0; i < m_nSliceCount; i++)
    {
      if (m_slices[i].m_bSliceDeleted)
      {
        continue;
      }
      if (m_slices[i].m_nSliceType == PieSliceObj.SLICETYPE_FRONT)
      {
        drawSliceRing(m_slices[i]);
        if (m_bSmallDataSet)
        {
          if (m_slices[i].m_nSliceSide == PieSliceObj.SLICESIDE_RIGHT)
          {
            drawSliceLeftEdge(m_slices[i]);
            drawSliceRightEdge(m_slices[i]);
          }
          else // m_slices[i].m_nSliceSide == 0)
          {
            drawSliceRightEdge(m_slices[i]);
            drawSliceLeftEdge(m_slices[i]);
          }
        }
        drawSliceCrust(m_slices[i]);
      }
    }
  }

  /**
   * Front-most slices draw both edges, left then right, between ring and crust.
   */
  protected void drawFrontMostSlice()
  {
    for (int i = 0; i < m_nSliceCount; i++)
    {
      if (m_slices[i].m_bSliceDeleted)
      {
        continue;
      }
      if (m_slices[i].m_nSliceType == PieSliceObj.SLICETYPE_FRONTMOST)
      {

        drawSliceRing(m_slices[i]);
        if (m_bSmallDataSet)
        {
          drawSliceLeftEdge(m_slices[i]);
          drawSliceRightEdge(m_slices[i]);
        }

        drawSliceCrust(m_slices[i]);
      }
    }
  }

  /**
   * Places the group label on the pie's x center, with width frame width / 1.2 and height
   * m_nLabelHeight. Example: a 3000-wide cell gives a 2500-wide box. Multiple pies place it at the
   * cell's y minus half the label height, inside the band calcMultiplePies left; a single pie uses
   * the frame's y.
   */
  protected void drawPieGroupLabel(int nGroup)
  {
    DataRange dr = m_Perspective.getViewableDataRangeSG();
    dr.getColStart();
    dr.getColStop();
    int nY;

    if (m_bGTMultiple)
    {
      nY = m_rPieFrame.y - m_nLabelHeight / 2;
    }
    else
    {
      nY = m_rPieFrame.y;
    }
    int w = (int) (m_rPieFrame.width / (1 + .2));

    Rectangle rLabel = new Rectangle(m_nXCenter - w / 2, nY, w, m_nLabelHeight);

    String strLabel;
    if (m_gt.isPieBarType())
    {
      // Pie-bar types show the pie-bar label string when it is enabled, otherwise an empty label;
      // other types show the group's label.
      if (m_Perspective.getPieBarLabelDisplay())
      {
        strLabel = m_Perspective.getPieBarLabelString();
      }
      else
      {
        strLabel = "";
      }
    }
    else
    {
      strLabel = m_Perspective.getGroupLabel(nGroup);
    }

    IdentObj id;
    if (m_gt.isPieBarType())
    {
      id = new IdentObj(ObjClassID.kPieLabel);
      id.setMiscID(nGroup);
    }
    else
    {
      id = new IdentObj(ObjClassID.kPieLabel, IdentObj.NONE, nGroup);
    }

    BlackBoxObj bbox = new BlackBoxObj(m_Perspective, id);

    boolean bFontSizeAbsolute = m_Perspective.getFontSizeAbsolute(id);
    TextStyleObj tso = new TextStyleObj(m_Perspective.m_fontCache,
        m_Perspective.getFontName(id),
        m_Perspective.getFontStyle(id),
        bFontSizeAbsolute,
        m_Perspective.getFontSize(id),
        m_Perspective.getFontSizeVC(id),
        m_Perspective.getTextRotation(id),
        m_Perspective.getTextJustHoriz(id),
        m_Perspective.getTextJustVert(id),
        m_Perspective.getAutofit(id), //bAutoSize
        false, // bExpandable
        m_Perspective.getTextWrap(id));

    // not expandable, not dragable
    new DetLabel(m_Detectiv, id, strLabel,
                 rLabel, tso, bbox, false);
  }

  /**
   * Shows the pie total in a square of 1.5 radii centered on the pie center, fitted with autofit.
   * Example: radius 1000 gives a 1500 square. With a percent format the value shown is 1, the
   * whole pie. The id is rebuilt with the group, so each pie's ring label gets its own id.
   */
  protected void drawRingLabel(int nGroup)
  {
    Vector vect = new Vector();
    String strLabel;
    String pattern = m_Perspective.getPieRingTotalFormatPattern();
    int nFormat = m_Perspective.getPieRingTotalFormat();

    int side = (int) (m_nRadius * 1.5);
    Dimension d = new Dimension(side, side);

    double fResult = m_fPieTotal;

    if (TDGNumberFormat.isPercentFormat(nFormat))
    {
      fResult = 1;
    }
    if (m_Perspective.isNumberFormatCallBack())
    {
      m_Perspective.getNumberFormatCallBack().setState(2, -3, -3, null, -3);
      strLabel = m_Perspective.getNumberFormatCallBack().toString(fResult);
    }
    else
    {
      strLabel = TDGNumberFormat.toString(m_Perspective, nFormat, fResult, pattern);
    }

    IdentObj id = m_Perspective.getPieRingLabel();
    BlackBoxObj bbox = new BlackBoxObj(m_Perspective, id);

    boolean bFontSizeAbsolute = m_Perspective.getFontSizeAbsolute(id);
    TextStyleObj tso = new TextStyleObj(m_Perspective.m_fontCache,
                                        m_Perspective.getFontName(id),
                                        m_Perspective.getFontStyle(id),
                                        bFontSizeAbsolute,
                                        m_Perspective.getFontSize(id),
                                        m_Perspective.getFontSizeVC(id),
                                        m_Perspective.getTextRotation(id),
                                        1,
                                        1,
                                        false, //bAutoSize
                                        false, // bExpandable
                                        m_Perspective.getTextWrap(id));

    Graphics g = m_Perspective.getGraphicsContext();

    vect.addElement(strLabel);

    int nFontSizeVC;
    if (bFontSizeAbsolute)
    {
      nFontSizeVC = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(id));
    }
    else
    {
      nFontSizeVC = m_Perspective.getFontSizeVC(id);
    }
    tso.formatAndAutofit(g, m_Perspective,
                         m_Perspective.getAutofit(id),
                         m_Perspective.getTextAutofitMin(),
                         m_Perspective.getTextAutofitMax(),
                         nFontSizeVC,
                         vect, d, m_Perspective.m_VC);

    Rectangle r = new Rectangle(m_nXCenter - d.width / 2, m_nYCenter - d.height / 2, d.width, d.height);
    id = new IdentObj(id.getObjectID(), IdentObj.NONE, nGroup);
    new DetLabel(m_Detectiv, id, strLabel, r, tso, bbox, false);

  }

  /**
   * Draws labels for visible, unsplit slices. In mode 1 it then moves the labels and refits the
   * feeler lines to the moved labels.
   */
  protected void drawAllSliceLabels()
  {
    int i = 0;
    for (i = 0; i < m_nSliceCount; i++)
    {
      if (m_slices[i].m_bSliceDeleted)
      {
        continue;
      }

      if (m_slices[i].m_bSliceSplit)
      {
        continue;
      }

      if (m_nPieFeelerTextDisplay > 0)
      {
        drawSliceLabel(m_slices[i]);
      }
    }
    if (m_nPieFeelerTextDisplay == 1)
    {
      repositionSliceLabels();  // call this before all others ... its the only method that moves labels
      repositionFeelerLines();
      if (false)
      {
        int nSize = (int) Math.rint(m_nSaveRadius * 2 * .03);
        if (nSize > 300)
        {
          nSize = 300;
        }
        for (i = 0; i < m_nSliceCount; i++)
        {
          if (m_slices[i].m_bSliceDeleted)
          {
            continue;
          }

          if (m_slices[i].m_bSliceSplit)
          {
            continue;
          }
          IdentObj id = new IdentObj(ObjClassID.kPieFeelerLine, m_slices[i].m_nSeriesID, m_slices[i].m_nGroupID);
          BlackBoxObj bbox = new BlackBoxObj(m_Perspective, id);
          bbox.setFillColor(Color.black);
          bbox.setTransparentBorderColor(true);

          Point ptBegin = m_slices[i].getRadialLine().getBeginPoint();
          int x = ptBegin.x - nSize / 2;
          int y = ptBegin.y - nSize / 2;
          new DetOval(m_Detectiv, id,
                      x, y,
                      nSize, nSize, bbox, null, false, false, false);
        }
      }
    }
    else if (m_nPieFeelerTextDisplay == 2)
    {
      circularRepositionFeelerLines();
    }
  }

  protected void circularRepositionFeelerLines()
  {
  }

  /**
   * Refits each slice's lines after repositionSliceLabels has moved the labels. The background
   * takes the label's bounds. The pivot line runs horizontally at the label's vertical middle,
   * ending 300 units outside the label's pie-facing edge, and the radial line is bent to meet it.
   */
  protected void repositionFeelerLines()
  {
    int i;

    for (i = 0; i < m_nSliceCount; i++)
    {
      if (m_slices[i].m_bSliceDeleted)
      {
        continue;
      }

      if (m_slices[i].m_bSliceSplit)
      {
        continue;
      }

      // Reposition slice label background to match label
      Rectangle r = m_slices[i].getLabel().getBounds();
      m_slices[i].getLabelBackground().setBounds(r);

      DetLine pivotLine = m_slices[i].getPivotLine();
      DetLine radialLine = m_slices[i].getRadialLine();

      // Fix the pivot line to the label
      Point ptPivotEnd = pivotLine.getEndPoint();
      ptPivotEnd.y = r.y + r.height / 2;
      // Left-side labels sit left of the pie, so their pie-facing edge is the right edge;
      // right-side labels use the left edge.
      if (m_slices[i].m_nSliceSide == PieSliceObj.SLICESIDE_LEFT)
      {
        ptPivotEnd.x = r.x + r.width + 300;
      }
      else
      {
        ptPivotEnd.x = r.x - 300;
      }
      Point ptPivotBegin = pivotLine.getBeginPoint();
      ptPivotBegin.y = ptPivotEnd.y;
      Point ptRadialEnd = radialLine.getEndPoint();
      Point ptRadialBegin = radialLine.getBeginPoint();

      ptPivotBegin.x = ptRadialEnd.x;

      pivotLine.setBeginPoint(ptPivotBegin);
      pivotLine.setEndPoint(ptPivotEnd);

      if (m_slices[i].m_nSliceSide == PieSliceObj.SLICESIDE_LEFT)
      {
        if (ptPivotBegin.x < ptRadialEnd.x)
        {
          ptRadialEnd.x = ptPivotBegin.x;
        }
        else
        {
          ptPivotBegin.x = ptRadialEnd.x;
        }
        ptRadialEnd.y = ptPivotBegin.y;

        if (ptPivotBegin.x < ptPivotEnd.x)
        {
          // On extra wide piegraphs we do not need pivot line
          m_Detectiv.removeDetNode(pivotLine);
        }
        // The radial end is kept between label and radial start: within 300 units of the label it
        // moves to 150 units from the label, and it never passes the radial start in x.
        if (ptRadialEnd.x < r.x + r.width + 300)
        {
          ptRadialEnd.x = r.x + r.width + 150;
        }
        if (ptRadialEnd.x > ptRadialBegin.x)
        {
          ptRadialEnd.x = ptRadialBegin.x;
        }
      }
      else
      {
        if (ptPivotBegin.x > ptRadialEnd.x)
        {
          ptRadialEnd.x = ptPivotBegin.x;
        }
        else
        {
          ptPivotBegin.x = ptRadialEnd.x;
        }
        ptRadialEnd.y = ptPivotBegin.y;

        if (ptPivotBegin.x > ptPivotEnd.x)
        {
          // On extra wide piegraphs we do not need pivot line
          m_Detectiv.removeDetNode(pivotLine);
        }
        if (ptRadialEnd.x > r.x - 300)
        {
          ptRadialEnd.x = r.x - 150;
        }
        if (ptRadialEnd.x < ptRadialBegin.x)
        {
          ptRadialEnd.x = ptRadialBegin.x;
        }
      }

      // The setters are called again because the points changed after the first setBeginPoint.
      radialLine.setBeginPoint(ptRadialBegin);
      radialLine.setEndPoint(ptRadialEnd);
      pivotLine.setBeginPoint(ptPivotBegin);
    }
  }

  /**
   * Adds a red outline oval of size 1000 at 2000, 2000. It then repeats passes that move any
   * overlapping label sideways by the other label's width plus 50, right for right-side labels and
   * left otherwise, until a pass finds no overlap.
   */
  protected void circularRepositionSliceLabels()
  {
    boolean bOverlapping = true;
    Rectangle r1;
    Rectangle r2;
    IdentObj id;

    id = new IdentObj(ObjClassID.kPieFeelerLine);
    BlackBoxObj bbox1 = new BlackBoxObj(m_Perspective, id);
    bbox1.setTransparentFillColor(true);
    bbox1.setBorderColor(Color.red);
    int x = 2000;
    int y = 2000;
    int nSize = 1000;
    new DetOval(m_Detectiv, id, x, y, nSize, nSize, bbox1, null, false, false, false);

    while (bOverlapping)
    {
      bOverlapping = false;
      for (int i = 0; i < m_nSliceCount; i++)
      {

        if (m_slices[i].m_bSliceDeleted)
        {
          continue;
        }
        if (m_slices[i].m_bSliceSplit)
        {
          continue;
        }

        r1 = m_slices[i].getLabel().getBounds();
        for (int j = 0; j < m_nSliceCount; j++)
        {
          if (m_slices[j].m_bSliceDeleted)
          {
            continue;
          }
          if (m_slices[j].m_bSliceSplit)
          {
            continue;
          }
          if (j == i)
          {
            continue;
          }

          r2 = m_slices[j].getLabel().getBounds();
          if (r1.intersects(r2))
          {
            int dist = 50;
            bOverlapping = true;
            if (m_slices[j].m_nSliceSide == PieSliceObj.SLICESIDE_RIGHT)
            {
              if (m_slices[i].m_fAngleAvg > m_slices[j].m_fAngleAvg)
              {
                r2.x = r1.x + r1.width + dist;
              }
              else
              {
                r2.x = r1.x + r1.width + dist;
              }
            }
            else
            {
              if (m_slices[i].m_fAngleAvg < m_slices[j].m_fAngleAvg)
              {
                r2.x = r1.x - r1.width - dist;
              }
              else
              {
                r2.x = r1.x - r1.width - dist;
              }
            }
            m_slices[j].getLabel().setBounds(r2);
            m_slices[j].getLabelBackground().setBounds(r2);
          }
        }
      }
    }
  }

  /**
   * Returns the next visible, unsplit slice after position i in the sorted array on the same side,
   * or null when none follows.
   */
  PieSliceObj nextSliceOnSide(int i)
  {
    PieSliceObj nextSide = null;
    int nSide = m_slices[i].m_nSliceSide;
    for (int n = i + 1; n < m_nSliceCount; n++)
    {
      if (m_slices[n].m_bSliceDeleted)
      {
        continue;
      }

      if (m_slices[n].m_bSliceSplit)
      {
        continue;
      }

      if (m_slices[n].m_nSliceSide != nSide)
      {
        continue;
      }

      nextSide = m_slices[n];
      break;
    }
    return nextSide;
  }

  /**
   * Works in three phases. It pushes overlapping labels apart vertically, swaps neighbouring
   * labels so their vertical order follows the slice angles, and, if anything was pushed,
   * re-anchors each side's column to the frame and to the feelers near .25 and .75. Every move
   * updates both the label and its background so they stay together.
   */
  protected void repositionSliceLabels()
  {
    boolean bMoved = false;
    boolean bOverlapping = true;
    boolean bSwapped = true;
    int dist = 50;
    int nShift;
    Rectangle r1;
    Rectangle r2;
    Rectangle rTemp;
    int i;

    // push overlapping labels apart vertically
    while (bOverlapping)
    {
      bOverlapping = false;
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted)
        {
          continue;
        }
        if (m_slices[i].m_bSliceSplit)
        {
          continue;
        }
        r1 = m_slices[i].getLabel().getBounds();

        for (int j = 0; j < m_nSliceCount; j++)
        {
          if (m_slices[j].m_bSliceDeleted)
          {
            continue;
          }
          if (m_slices[j].m_bSliceSplit)
          {
            continue;
          }
          if (j == i)
          {
            continue;
          }

          r2 = m_slices[j].getLabel().getBounds();

          // Label j moves a label height plus 50 units from i, on the side its angle calls for. On
          // the right, a smaller middle angle than i's puts j at larger y; on the left, a larger
          // one does.
          if (r1.intersects(r2))
          {
            bMoved = true;
            bOverlapping = true;
            if (m_slices[j].m_nSliceSide == PieSliceObj.SLICESIDE_RIGHT)
            {
              if (m_slices[i].m_fAngleAvg > m_slices[j].m_fAngleAvg)
              {
                r2.y = r1.y + r1.height + dist;
              }
              else
              {
                r2.y = r1.y - r1.height - dist;
              }
            }
            else
            {
              if (m_slices[i].m_fAngleAvg < m_slices[j].m_fAngleAvg)
              {
                r2.y = r1.y + r1.height + dist;
              }
              else
              {
                r2.y = r1.y - r1.height - dist;
              }
            }
            m_slices[j].getLabel().setBounds(r2);
            m_slices[j].getLabelBackground().setBounds(r2);
          }
        }
      }
    }

    // swap the labels of neighbouring slices on a side until their order follows the slice angles
    while (bSwapped)
    {
      bSwapped = false;
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted)
        {
          continue;
        }
        if (m_slices[i].m_bSliceSplit)
        {
          continue;
        }

        PieSliceObj nextSide = nextSliceOnSide(i);
        if (nextSide == null)
        {
          continue; // we're the last on this side
        }

        // On the right, a neighbour whose label y and middle angle both differ from i's in the
        // same direction is out of order, and the two swap places. Example: i at .1 with a
        // neighbour at .3 whose label has larger y swap, giving the .3 label the smaller y.
        if (m_slices[i].m_nSliceSide == PieSliceObj.SLICESIDE_RIGHT)
        {
          if (! ( ( (nextSide.getLabel().getBounds().y < m_slices[i].getLabel().getBounds().y) &&
                   (nextSide.m_fAngleAvg < m_slices[i].m_fAngleAvg)) ||
                 ( (nextSide.getLabel().getBounds().y > m_slices[i].getLabel().getBounds().y) &&
                  (nextSide.m_fAngleAvg > m_slices[i].m_fAngleAvg))))
          {
            continue;
          }

          bSwapped = true;

          Rectangle rLabelPos = m_slices[i].getLabel().getBounds();
          Rectangle rNextLabelPos = nextSide.getLabel().getBounds();
          m_slices[i].getLabel().setBounds(rNextLabelPos);
          m_slices[i].getLabelBackground().setBounds(rNextLabelPos);
          nextSide.getLabel().setBounds(rLabelPos);
          nextSide.getLabelBackground().setBounds(rLabelPos);

        }

        else
        {
          // The left side uses the opposite rule: label y should grow with the middle angle, so a
          // neighbour whose y and angle differ in opposite directions swaps.
          if (! ( ( (nextSide.getLabel().getBounds().y < m_slices[i].getLabel().getBounds().y) &&
                   (nextSide.m_fAngleAvg > m_slices[i].m_fAngleAvg)) ||
                 ( (nextSide.getLabel().getBounds().y > m_slices[i].getLabel().getBounds().y) &&
                  (nextSide.m_fAngleAvg < m_slices[i].m_fAngleAvg))))
          {
            continue;
          }

          bSwapped = true;

          Rectangle rLabelPos = m_slices[i].getLabel().getBounds();
          Rectangle rNextLabelPos = nextSide.getLabel().getBounds();
          m_slices[i].getLabel().setBounds(rNextLabelPos);
          m_slices[i].getLabelBackground().setBounds(rNextLabelPos);
          nextSide.getLabel().setBounds(rLabelPos);
          nextSide.getLabelBackground().setBounds(rLabelPos);
        }

      }
    }

    if (bMoved)
    {
      PieSliceObj maxSlice = null;
      PieSliceObj minSlice = null;
      PieSliceObj closeSlice = null;
      PieSliceObj nextSlice;

      // left side: find the outer slices and the one closest to .75
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted || m_slices[i].m_bSliceSplit || m_slices[i].m_nSliceSide != PieSliceObj.SLICESIDE_LEFT)
        {
          continue;
        }
        if (maxSlice == null)
        {
          maxSlice = m_slices[i];
        }
        if (minSlice == null)
        {
          minSlice = m_slices[i];
        }
        if (closeSlice == null)
        {
          closeSlice = m_slices[i];
        }
        if (m_slices[i].m_fAngleAvg > maxSlice.m_fAngleAvg)
        {
          maxSlice = m_slices[i];
        }
        if (m_slices[i].m_fAngleAvg < minSlice.m_fAngleAvg)
        {
          minSlice = m_slices[i];
        }
        if (Math.abs(m_slices[i].m_fAngleAvg - .75) < Math.abs(closeSlice.m_fAngleAvg - .75))
        {
          closeSlice = m_slices[i];
        }
      }

      // center the left labels vertically in the pie frame
      nShift = m_rPieFrame.y + m_rPieFrame.height / 2 - (minSlice.getLabel().getBounds().y
          + (maxSlice.getLabel().getBounds().y - minSlice.getLabel().getBounds().y) / 2);
      // Example: frame y 0 and height 8000, with the lowest-angle label at y 1000 and the highest
      // at 5000, give 4000 - 3000 = 1000, so every left label moves 1000 in y.
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted || m_slices[i].m_bSliceSplit || m_slices[i].m_nSliceSide != PieSliceObj.SLICESIDE_LEFT)
        {
          continue;
        }
        rTemp = m_slices[i].getLabel().getBounds();
        rTemp.y += nShift;
        m_slices[i].getLabel().setBounds(rTemp);
        m_slices[i].getLabelBackground().setBounds(rTemp);
      }

      // line up the label closest to .75 with its feeler and move the ones above it along
      nShift = closeSlice.getRadialLine().getEndPoint().y - closeSlice.getLabel().getBounds().y;
      // Labels at or above the closest slice's angle shift so that slice's label y equals its
      // radial line's end y; labels below it keep their place.
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted || m_slices[i].m_bSliceSplit || m_slices[i].m_nSliceSide != PieSliceObj.SLICESIDE_LEFT)
        {
          continue;
        }
        if (m_slices[i].m_fAngleAvg < closeSlice.m_fAngleAvg)
        {
          continue;
        }
        rTemp = m_slices[i].getLabel().getBounds();
        rTemp.y += nShift;
        m_slices[i].getLabel().setBounds(rTemp);
        m_slices[i].getLabelBackground().setBounds(rTemp);
      }

      // do the same for the next slice below it
      nextSlice = minSlice;
      // nextSlice becomes the largest middle angle below the closest one, starting from the
      // minimum. Labels at or below its angle then shift so it lines up with its own feeler.
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted || m_slices[i].m_bSliceSplit || m_slices[i].m_nSliceSide != PieSliceObj.SLICESIDE_LEFT)
        {
          continue;
        }
        if (m_slices[i].m_fAngleAvg < closeSlice.m_fAngleAvg && m_slices[i].m_fAngleAvg > nextSlice.m_fAngleAvg)
        {
          nextSlice = m_slices[i];
        }
      }
      nShift = nextSlice.getRadialLine().getEndPoint().y - nextSlice.getLabel().getBounds().y;
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted || m_slices[i].m_bSliceSplit || m_slices[i].m_nSliceSide != PieSliceObj.SLICESIDE_LEFT)
        {
          continue;
        }
        if (m_slices[i].m_fAngleAvg > nextSlice.m_fAngleAvg)
        {
          continue;
        }
        rTemp = m_slices[i].getLabel().getBounds();
        rTemp.y += nShift;
        m_slices[i].getLabel().setBounds(rTemp);
        m_slices[i].getLabelBackground().setBounds(rTemp);
      }

      // right side: find the outer slices and the one closest to .25
      maxSlice = null;
      minSlice = null;
      closeSlice = null;
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted || m_slices[i].m_bSliceSplit || m_slices[i].m_nSliceSide != PieSliceObj.SLICESIDE_RIGHT)
        {
          continue;
        }
        if (minSlice == null)
        {
          minSlice = m_slices[i];
        }
        if (maxSlice == null)
        {
          maxSlice = m_slices[i];
        }
        if (closeSlice == null)
        {
          closeSlice = m_slices[i];
        }
        if (m_slices[i].m_fAngleAvg < minSlice.m_fAngleAvg)
        {
          minSlice = m_slices[i];
        }
        if (m_slices[i].m_fAngleAvg > maxSlice.m_fAngleAvg)
        {
          maxSlice = m_slices[i];
        }
        if (Math.abs(m_slices[i].m_fAngleAvg - .25) < Math.abs(closeSlice.m_fAngleAvg - .25))
        {
          closeSlice = m_slices[i];
        }
      }

      // center the right labels vertically in the pie frame
      nShift = m_rPieFrame.y + m_rPieFrame.height / 2 - (maxSlice.getLabel().getBounds().y
          + (minSlice.getLabel().getBounds().y - maxSlice.getLabel().getBounds().y) / 2);
      // The right side mirrors the left. The centering uses the maximum and minimum angle labels,
      // labels at or below the slice nearest .25 align to it, and the smallest angle above it
      // anchors the rest.
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted || m_slices[i].m_bSliceSplit || m_slices[i].m_nSliceSide != PieSliceObj.SLICESIDE_RIGHT)
        {
          continue;
        }
        rTemp = m_slices[i].getLabel().getBounds();
        rTemp.y += nShift;
        m_slices[i].getLabel().setBounds(rTemp);
        m_slices[i].getLabelBackground().setBounds(rTemp);
      }

      // line up the label closest to .25 with its feeler and move the ones above it along
      nShift = closeSlice.getRadialLine().getEndPoint().y - closeSlice.getLabel().getBounds().y;
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted || m_slices[i].m_bSliceSplit || m_slices[i].m_nSliceSide != PieSliceObj.SLICESIDE_RIGHT)
        {
          continue;
        }
        if (m_slices[i].m_fAngleAvg > closeSlice.m_fAngleAvg)
        {
          continue;
        }
        rTemp = m_slices[i].getLabel().getBounds();
        rTemp.y += nShift;
        m_slices[i].getLabel().setBounds(rTemp);
        m_slices[i].getLabelBackground().setBounds(rTemp);
      }

      // do the same for the next slice below it
      nextSlice = maxSlice;
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted || m_slices[i].m_bSliceSplit || m_slices[i].m_nSliceSide != PieSliceObj.SLICESIDE_RIGHT)
        {
          continue;
        }
        if (m_slices[i].m_fAngleAvg > closeSlice.m_fAngleAvg && m_slices[i].m_fAngleAvg < nextSlice.m_fAngleAvg)
        {
          nextSlice = m_slices[i];
        }
      }
      nShift = nextSlice.getRadialLine().getEndPoint().y - nextSlice.getLabel().getBounds().y;
      for (i = 0; i < m_nSliceCount; i++)
      {
        if (m_slices[i].m_bSliceDeleted || m_slices[i].m_bSliceSplit || m_slices[i].m_nSliceSide != PieSliceObj.SLICESIDE_RIGHT)
        {
          continue;
        }
        if (m_slices[i].m_fAngleAvg < nextSlice.m_fAngleAvg)
        {
          continue;
        }
        rTemp = m_slices[i].getLabel().getBounds();
        rTemp.y += nShift;
        m_slices[i].getLabel().setBounds(rTemp);
        m_slices[i].getLabelBackground().setBounds(rTemp);
      }
    }
  }

  /**
   * Creates a transparent background rectangle and the label for one slice, using the text at
   * m_nSliceIdx and the shared feeler style. Mode 1 takes the box from LeftSiderLabelPos or
   * RightSiderLabelPos, which also create the feeler lines. Mode 2 centers the box on the feeler
   * joint shifted a quarter width away from the pie. Other modes center it on the anchor, and mode
   * 0 creates nothing.
   */
  protected void drawSliceLabel(PieSliceObj slice)
  {
    Rectangle r;
    IdentObj id;
    m_Perspective.getGraphicsContext();
    if (m_gt.isPieBarType())
    {
      id = new IdentObj(ObjClassID.kPieSliceLabel, slice.m_nSeriesID);
      id.setMiscID(slice.m_nGroupID);
    }
    else
    {
      id = new IdentObj(ObjClassID.kPieSliceLabel, slice.m_nSeriesID, slice.m_nGroupID);
    }
    BlackBoxObj bbox = new BlackBoxObj(m_Perspective, id);
    // the label background is fully transparent
    bbox.setTransparentFillColor(true);
    bbox.setTransparentBorderColor(true);

    IdentObj feelerId = new IdentObj(ObjClassID.kPieFeelerLine);
    switch (m_nPieFeelerTextDisplay)
    {
      case 0:
        return;
      case 1:
      {
        BlackBoxObj feelerBox = new BlackBoxObj(m_Perspective, feelerId);

        if (slice.m_nSliceSide == PieSliceObj.SLICESIDE_LEFT)
        {
          r = LeftSiderLabelPos(slice, feelerBox);
        }
        else // RightSider
        {
          r = RightSiderLabelPos(slice, feelerBox);
        }
        break;
      }
      case 2:
        if (slice.m_nSliceSide == PieSliceObj.SLICESIDE_LEFT)
        {
          r = new Rectangle(slice.m_ptFeelerJoint.x - m_labelDim.width / 2 - m_labelDim.width / 4,
                            slice.m_ptFeelerJoint.y - m_labelDim.height / 2,
                            m_labelDim.width, m_labelDim.height);
        }
        else // RightSider
        {

          r = new Rectangle(slice.m_ptFeelerJoint.x - m_labelDim.width / 2 + m_labelDim.width / 4,
                            slice.m_ptFeelerJoint.y - m_labelDim.height / 2,
                            m_labelDim.width, m_labelDim.height);

        }
        break;
      default:
        r = new Rectangle(slice.m_ptCenter.x - m_labelDim.width / 2,
                          slice.m_ptCenter.y - m_labelDim.height / 2,
                          m_labelDim.width, m_labelDim.height);
        break;
    }

    // The background is created before the label, and both are stored on the slice so the
    // repositioning code can move them together.
    slice.setLabelBackground(new DetRect(m_Detectiv, id, r.x, r.y, r.width, r.height, bbox, false, false));

    BlackBoxObj labelBox = new BlackBoxObj(m_Perspective, id);
    slice.setLabel(new DetLabel(m_Detectiv, id,
                                (String) m_vectStrLabels.elementAt(slice.m_nSliceIdx),
                                r, m_textStyleFeelers, labelBox, false));

  }

  /**
   * Left column: the label box starts 300 units inside the frame's left edge and is centered in y
   * on the feeler joint. The radial line runs from the slice anchor to the joint. The pivot line
   * runs from the joint horizontally to 100 units past the label's right edge (frame x + width +
   * 400).
   */
  protected Rectangle LeftSiderLabelPos(PieSliceObj slice, BlackBoxObj bbox)
  {
    Rectangle r;
    Point[] p = new Point[4];
    IdentObj id;

    if (m_gt.isPieBarType())
    {
      id = new IdentObj(ObjClassID.kPieFeelerLine, slice.m_nSeriesID);
      id.setMiscID(slice.m_nGroupID);

    }
    else
    {
      id = new IdentObj(ObjClassID.kPieFeelerLine, slice.m_nSeriesID, slice.m_nGroupID);
    }

    r = new Rectangle(m_rPieFrame.x + 300,
                      slice.m_ptFeelerJoint.y - m_labelDim.height / 2,
                      m_labelDim.width, m_labelDim.height);

    p[0] = new Point(slice.m_ptCenter.x, slice.m_ptCenter.y);

    p[1] = new Point(slice.m_ptFeelerJoint.x, slice.m_ptFeelerJoint.y);

    p[2] = new Point(m_rPieFrame.x + (m_labelDim.width + 400), slice.m_ptFeelerJoint.y);

    IdentObj radialId = new IdentObj(id);
    radialId.setMiscID(RADIAL_FEELER);
    slice.setRadialLine(new DetLine(m_Detectiv, radialId,
                                    p[0].x, p[0].y,
                                    p[1].x, p[1].y, bbox, null, m_nLineWidthFeeler));

    IdentObj pivotId = new IdentObj(id);
    pivotId.setMiscID(PIVOT_FEELER);
    slice.setPivotLine(new DetLine(m_Detectiv, pivotId,
                                   p[1].x, p[1].y,
                                   p[2].x, p[2].y, bbox, null, m_nLineWidthFeeler));
    return r;
  }

  /**
   * Right column: the label's right edge sits 300 units plus getBarThickness inside the frame's
   * right edge, and the pivot line ends 300 units left of the label's left edge. Unlike the left
   * version, the feeler id here carries both series and group.
   */
  protected Rectangle RightSiderLabelPos(PieSliceObj slice, BlackBoxObj bbox)
  {

    Rectangle r;
    Point[] p = new Point[4];
    IdentObj id;

    int nThickness = getBarThickness();
    id = new IdentObj(ObjClassID.kPieFeelerLine, slice.m_nSeriesID, slice.m_nGroupID);

    r = new Rectangle(m_rPieFrame.x + m_rPieFrame.width - nThickness - (300 + m_labelDim.width),
                      slice.m_ptFeelerJoint.y - m_labelDim.height / 2,
                      m_labelDim.width, m_labelDim.height);
    p[0] = new Point(slice.m_ptCenter.x, slice.m_ptCenter.y);
    p[1] = new Point(slice.m_ptFeelerJoint.x, slice.m_ptFeelerJoint.y);

    p[2] = new Point(m_rPieFrame.x + m_rPieFrame.width - nThickness - (m_labelDim.width + 600),
                     slice.m_ptFeelerJoint.y);

    IdentObj radialId = new IdentObj(id);
    radialId.setMiscID(RADIAL_FEELER);
    slice.setRadialLine(new DetLine(m_Detectiv, radialId,
                                    p[0].x, p[0].y,
                                    p[1].x, p[1].y, bbox, null, m_nLineWidthFeeler));

    IdentObj pivotId = new IdentObj(id);
    pivotId.setMiscID(PIVOT_FEELER);
    slice.setPivotLine(new DetLine(m_Detectiv, pivotId,
                                   p[1].x, p[1].y,
                                   p[2].x, p[2].y, bbox, null, m_nLineWidthFeeler));

    return r;
  }

  /**
   * Emits the crust wall in the color that assignSeriesColor gives the slice's series and group,
   * with MORE_SHADED shading. The final misc id is TYPE_CRUST plus the slice index.
   */
  protected void drawSliceCrust(PieSliceObj slice)
  {
    double shading = MORE_SHADED;
    int id = getSliceObjectID(ObjClassID.kSliceCrust);
    int nSeries = slice.m_nSeriesID;
    IdentObj poid;
    if (m_gt.isPieBarType())
    {
      poid = new IdentObj(id, nSeries);
      poid.setMiscID(slice.m_nGroupID);
    }
    else
    {
      poid = new IdentObj(id, nSeries, slice.m_nGroupID);
    }
    BlackBoxIF bbif = assignSeriesColor(new IdentObj(getSliceObjectID(ObjClassID.kSlice), nSeries, slice.m_nGroupID));
    Polygon p = createCrustPoly(slice);

    poid.setMiscID(TYPE_CRUST + slice.m_nSliceIdx);

    if (p != null)
    {
      new DetPolygon(m_Detectiv, poid, p, bbif, shading, false);
    }
  }

  /**
   * Emits the start-angle face with SLIGHTLY_SHADED and misc id TYPE_LEFT plus the slice index.
   */
  protected void drawSliceLeftEdge(PieSliceObj slice)
  {
    double shading = SLIGHTLY_SHADED;
    int id = getSliceObjectID(ObjClassID.kSliceCrust);
    int nSeries = slice.m_nSeriesID;
    IdentObj poid;
    if (m_gt.isPieBarType())
    {
      poid = new IdentObj(id, nSeries);
      poid.setMiscID(slice.m_nGroupID);
    }
    else
    {
      poid = new IdentObj(id, nSeries, slice.m_nGroupID);
    }
    BlackBoxIF bbif = assignSeriesColor(new IdentObj(getSliceObjectID(ObjClassID.kSlice), nSeries, slice.m_nGroupID));
    Polygon p = createLeftPoly(slice);

    poid.setMiscID(TYPE_LEFT + slice.m_nSliceIdx);

    if (p != null)
    {
      new DetPolygon(m_Detectiv, poid, p, bbif, shading, false);
    }
  }

  /**
   * Emits the end-angle face with MOST_SHADED, the darkest factor, and misc id TYPE_RIGHT plus the
   * slice index.
   */
  protected void drawSliceRightEdge(PieSliceObj slice)
  {
    double shading = MOST_SHADED;
    int id = getSliceObjectID(ObjClassID.kSliceCrust);
    int nSeries = slice.m_nSeriesID;
    IdentObj poid;
    if (m_gt.isPieBarType())
    {
      poid = new IdentObj(id, nSeries);
      poid.setMiscID(slice.m_nGroupID);
    }
    else
    {
      poid = new IdentObj(id, nSeries, slice.m_nGroupID);
    }
    BlackBoxIF bbif = assignSeriesColor(new IdentObj(getSliceObjectID(ObjClassID.kSlice), nSeries, slice.m_nGroupID));
    Polygon p = createRightPoly(slice);

    poid.setMiscID(TYPE_RIGHT + slice.m_nSliceIdx);

    if (p != null)
    {
      new DetPolygon(m_Detectiv, poid, p, bbif, shading, false);
    }
  }

  /**
   * Returns at once for pies without a ring, since createRingPoly needs a ring polygon.
   */
  protected void drawSliceRing(PieSliceObj slice)
  {
    if (m_fRingPct <= 0)
    {
      return;
    }
    double shading = MORE_SHADED;
    int id = getSliceObjectID(ObjClassID.kSliceCrust);
    int nSeries = slice.m_nSeriesID;
    IdentObj poid;
    if (m_gt.isPieBarType())
    {
      poid = new IdentObj(id, nSeries);
      poid.setMiscID(slice.m_nGroupID);
    }
    else
    {
      poid = new IdentObj(id, nSeries, slice.m_nGroupID);
    }
    BlackBoxIF bbif = assignSeriesColor(new IdentObj(getSliceObjectID(ObjClassID.kSlice), nSeries, slice.m_nGroupID));
    Polygon p = createRingPoly(slice);

    poid.setMiscID(TYPE_RING + slice.m_nSliceIdx);

    if (p != null)
    {
      new DetPolygon(m_Detectiv, poid, p, bbif, shading, false);
    }
  }

  /**
   * Emits the slice top with no shading factor and misc id TYPE_TOP, without the slice index.
   */
  protected void drawSliceTop(PieSliceObj slice)
  {
    int type = TYPE_TOP;
    int id = getSliceObjectID(ObjClassID.kSlice);
    int nSeries = slice.m_nSeriesID;
    IdentObj poid;
    if (m_gt.isPieBarType())
    {
      poid = new IdentObj(id, nSeries);
      poid.setMiscID(slice.m_nGroupID);
    }
    else
    {
      poid = new IdentObj(id, nSeries, slice.m_nGroupID);
    }
    BlackBoxIF bbif = assignSeriesColor(new IdentObj(getSliceObjectID(ObjClassID.kSlice), nSeries, slice.m_nGroupID));
    Polygon p = createTopPoly(slice);

    poid.setMiscID(type);

    if (p != null)
    {
      new DetPolygon(m_Detectiv, poid, p, bbif, null);
    }
  }

  /**
   * Sums only positive values across the enumerated series, so negative and zero values neither
   * make slices nor reduce the total.
   */
  public double getGroupTotal(int nGroup)
  {
    int i;
    double fGroupTotal = 0.;
    double fValue;

    SeriesEnumerator se = getResetSeriesEnumerator();
    while (se.hasMoreElements())
    {
      i = se.nextSeries();
      Assert.assert_(i >= 0 && i < m_nTotalSeries);
      fValue = getDataValue(i, nGroup).m_fValue;
      if (fValue > 0)
      {
        fGroupTotal += fValue;
      }
    }
    return fGroupTotal;
  }

  /**
   * Sums one series' positive values over every group; pie-bar types size their slices by it.
   */
  public double getSeriesTotal(int nSeries)
  {
    int i;
    double fSeriesTotal = 0.;
    double fValue;

    GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
    while (ge.hasMoreElements())
    {
      i = ge.nextGroup();
      Assert.assert_(i >= 0 && i < m_nTotalGroups);
      fValue = getDataValue(nSeries, i).m_fValue;
      if (fValue > 0)
      {
        fSeriesTotal += fValue;
      }
    }
    return fSeriesTotal;
  }

  /**
   * Grand total of positive values. The group enumerator is reused, so it is reset for each
   * series.
   */
  public double getSumTotal()
  {
    int i;
    double fSumTotal = 0.;
    double fValue;

    SeriesEnumerator se = getResetSeriesEnumerator();
    GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);

    while (se.hasMoreElements())
    {
      i = se.nextSeries();
      Assert.assert_(i >= 0 && i < m_nTotalSeries);
      ge.reset();

      while (ge.hasMoreElements())
      {
        int j = ge.nextGroup();
        Assert.assert_(j >= 0 && j < m_nTotalGroups);
        fValue = getDataValue(i, j).m_fValue;
        if (fValue > 0)
        {
          fSumTotal += fValue;
        }
      }
    }
    return fSumTotal;
  }

  /**
   * Width reserved at the frame's right edge. It is 0 here and is read by RightSiderLabelPos.
   */
  public int getBarThickness()
  {
    return 0;
  }

  /**
   * Rotation in degrees as a fraction of a turn, used as the first slice's start. Example: 90
   * gives .25, starting the first slice at (cx + radius, cy).
   */
  protected double getPieRotation()
  {
    return m_Perspective.getPieRotate() / 360.0;
  }

  /**
   * Identity mapping of object class ids. Every face method routes its id through it.
   */
  protected int getSliceObjectID(int nStandardID)
  {
    return nStandardID;
  }

  /**
   * Returns false in this class, so the pie-bar center shift and the narrower label gap are not
   * applied here.
   */
  protected boolean isPieBarSliceOK()
  {
    return false;
  }

}
