/*
 * Defines marker shapes in a coordinate space centred on the origin, where UNIT is half the width
 * of a full-size marker. The preset shapes are Polygon and Rectangle constants that lie within the
 * square from -UNIT to UNIT. An instance pairs a type code with either a rectangle (for rect and
 * oval) or a polygon. isValid checks that the shape the type needs is present and fits that
 * square's size, and toString describes the instance by its type.
 */
package tdg;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

/**
* Holds all the data and methods for the various marker types.
*/

  public class MarkerTemplate implements Serializable
  {
    /**
     * These are the codes kept in m_markerType; isValid treats any other value as invalid, and
     * toString reports it as unknown.
     */
    final static int MARKER_NULL = 0;
    final static int MARKER_RECT = 1;
    final static int MARKER_OVAL = 2;
    final static int MARKER_POLYGON = 3;

    /** Define the scaling factor for a single marker size.  Values that
	follow are in multiples of this value.  */
    public static final int UNIT = 900;

	    /**
	     * Integer fractions of UNIT: 450, 300 and 225.
	     */
	    private static final int HALF = UNIT / 2;
	    private static final int THIRD = UNIT / 3;
	    private static final int QUARTER = UNIT / 4;

    /**
     * Corner (-900, -900), size 1800 by 1800, which is exactly the largest extent isValid accepts.
     */
    public static final Rectangle MARKER_SQUARE =
      new Rectangle(0-UNIT, 0-UNIT, UNIT*2, UNIT*2);

    /**
     * UNIT times cos and sin of 45 degrees, truncated to int: 900 * 0.7071 gives 636 for both.
     */
    private static final int nXFortyFiveDeg =
      (int) (UNIT * Math.cos(Math.PI/4));
    private static final int nYFortyFiveDeg =
      (int) (UNIT * Math.sin(Math.PI/4));

    /**
     * Eight vertices at 45 degree steps on a circle of radius UNIT, which form an octagon:
     * (900,0), (636,636), (0,900) and so on round to (636,-636).
     */
    private static final int[] MARKER_DEPTHCIRCLE_X =
      { UNIT,  nXFortyFiveDeg,   0,
	-nXFortyFiveDeg, 0-UNIT, -nXFortyFiveDeg,
	0,  nXFortyFiveDeg};
    private static final int[] MARKER_DEPTHCIRCLE_Y =
      { 0,  nYFortyFiveDeg,   UNIT,
	nYFortyFiveDeg, 0,  0-nYFortyFiveDeg,
	0-UNIT,  0-nYFortyFiveDeg};
    public static final Polygon MARKER_DEPTHCIRCLE =
      new Polygon(MARKER_DEPTHCIRCLE_X,
		  MARKER_DEPTHCIRCLE_Y,
		  MARKER_DEPTHCIRCLE_X.length);

    /**
     * Four vertices, each at distance UNIT from the centre on an axis.
     */
    private static final int[] MARKER_DIAMOND_X =
      { UNIT, 0, 0-UNIT, 0};
    private static final int[] MARKER_DIAMOND_Y =
      { 0, UNIT, 0, 0-UNIT};
    public static final Polygon MARKER_DIAMOND =
      new Polygon(MARKER_DIAMOND_X,
		  MARKER_DIAMOND_Y,
		  MARKER_DIAMOND_X.length);

    /**
     * Twelve vertices outline a plus whose arms are 2*THIRD (600) wide and reach UNIT from the
     * centre.
     */
    private static final int[] MARKER_PLUS_X =
      { UNIT,  THIRD, THIRD,-THIRD,-THIRD,-UNIT,-UNIT,-THIRD,-THIRD,THIRD,THIRD,   UNIT};
    private static final int[] MARKER_PLUS_Y =
      {THIRD, THIRD,  UNIT,  UNIT,  THIRD,  THIRD,-THIRD,-THIRD, -UNIT,-UNIT,-THIRD,-THIRD};
    public static final Polygon MARKER_PLUS =
      new Polygon(MARKER_PLUS_X,
		  MARKER_PLUS_Y,
		  MARKER_PLUS_X.length);

    /**
     * 900 * sqrt(3)/2 is 779.4, truncated to 779, so each triangle is 1800 wide and 1558 tall.
     */
    private static final int YVAL = (int) (UNIT * Math.sqrt(3)/2);
    private static final int[] MARKER_TRIANGLE_DN_X =
      { UNIT, 0, 0-UNIT};
    private static final int[] MARKER_TRIANGLE_DN_Y =
      { YVAL, 0-YVAL, YVAL};
    public static final Polygon MARKER_TRIANGLE_DN =
      new Polygon(MARKER_TRIANGLE_DN_X,
		  MARKER_TRIANGLE_DN_Y,
		  MARKER_TRIANGLE_DN_X.length);

    /**
     * Same x values as the other triangle, with the y values negated.
     */
    private static final int[] MARKER_TRIANGLE_UP_X =
      { UNIT, 0, 0-UNIT};
    private static final int[] MARKER_TRIANGLE_UP_Y =
      { 0-YVAL, YVAL, 0-YVAL};
    public static final Polygon MARKER_TRIANGLE_UP =
      new Polygon(MARKER_TRIANGLE_UP_X,
		  MARKER_TRIANGLE_UP_Y,
		  MARKER_TRIANGLE_UP_X.length);

    /**
     * The outline returns to the origin after every third point, which gives four triangular
     * blades meeting at the centre, for example (0,0), (-600,900), (600,900).
     */
    private static final int A = 600;
    private static final int[] MARKER_PIRATE_PLUS_X =
      { 0, -A, A, 0, UNIT, UNIT, 0, A, -A, 0, -UNIT, -UNIT};
    private static final int[] MARKER_PIRATE_PLUS_Y =
      { 0, UNIT, UNIT, 0, A, -A, 0, -UNIT, -UNIT, 0, -A, A};
    public static final Polygon MARKER_PIRATE_PLUS =
      new Polygon(MARKER_PIRATE_PLUS_X,
		  MARKER_PIRATE_PLUS_Y,
		  MARKER_PIRATE_PLUS_X.length);


    /**
     * Only one shape is used, chosen by type: m_rect for RECT and OVAL, m_polygon for POLYGON.
     */
    Rectangle m_rect;
    Polygon m_polygon;
    int m_markerType;

    /**
     * Both shapes stay null; isValid accepts the NULL type with no shape.
     */
    public MarkerTemplate()
      {
	m_markerType = MARKER_NULL;
      }

    /**
     * The polygon is stored by reference, so later changes to it change this template.
     */
    public MarkerTemplate(Polygon p)
      {
        this(null, p, MARKER_POLYGON);
      }

    public MarkerTemplate(Rectangle r)
      {
	this(r, null, MARKER_RECT);
      }

    /**
     * No consistency check is made here; type and shape are only compared in isValid.
     */
    public MarkerTemplate(Rectangle r, Polygon p, int t)
      {
	m_rect = r;
	m_polygon = p;
	m_markerType = t;
      }

    /**
     * For an oval, the rectangle is its bounding box.
     */
    public MarkerTemplate(Rectangle r, boolean bIsOval)
      {
	this(r, null, MARKER_RECT);
	if (bIsOval)
	  {
	    m_markerType = MARKER_OVAL;
	  }
      }

    /** Do a quick test to see if the marker template is OK. This checks
	to make sure that the marker type is reasonable and that the
	rectangle or polygon are of reasonable size. */
    public boolean isValid()
      {
	boolean bOK = true;

	switch (m_markerType)
	  {
	  case MARKER_NULL:
	    break;
	  case MARKER_RECT:
	  case MARKER_OVAL:
	    // Only size is checked, not position: width and height must each be above 0 and at most
	    // 2*UNIT, so MARKER_SQUARE (1800) passes and a width of 1801 fails.
	    if (m_rect == null ||
		m_rect.width <= 0 ||
		m_rect.width > (UNIT * 2) ||
		m_rect.height <= 0 ||
		m_rect.height > (UNIT * 2) )
	      {
		bOK = false;
	      }
	    break;
	  case MARKER_POLYGON:
	    if (m_polygon == null)
	      {
		bOK = false;
	      }
	    else
	      {
		// The polygon's bounding box gets the same size limits; an empty polygon has zero width
		// and fails.
		Rectangle r = m_polygon.getBounds();
		if (r == null ||
		    r.width <= 0 ||
		    r.width > (UNIT * 2) ||
		    r.height <= 0 ||
		    r.height > (UNIT * 2) )
		  {
		    bOK = false;
		  }
	      }
	    break;
	  default:
	    bOK = false;
	  }
	return bOK;
      }


    public String toString()
      {
       String result;
       switch (m_markerType)
	 {
	 case MARKER_NULL:
	   result = "Null Marker";
	   break;
	 case MARKER_RECT:
	   // The rectangle and polygon text comes from their own toString.
	   result = "Rect = " + m_rect;
	   break;
	 case MARKER_OVAL:
	   result = "Oval whose rect = " + m_rect;
	   break;
	 case MARKER_POLYGON:
	   result = "Polygon = " + m_polygon;
	   break;
	 default:
	   result = "Unknown marker type!";
	 }
       return result;
     }
  }
