/*
 * Builds one marker shape by scaling a MarkerTemplate's rectangle or polygon by percentage sizes,
 * moving it to a center, and constructing the matching DetRect, DetOval or DetPolygon on the
 * Detectiv. The constructor checks its arguments and calls calc at once, so creating a MarkerObj
 * is what produces the shape. calc picks the builder from the template's marker type, and a size
 * of 100 leaves template coordinates unchanged.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.draw.BlackBoxIF;
import tdg.draw.DetOval;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.Detectiv;
import tdg.draw.IdentObj;

/**
 * MarkerObj is used by detectables volunteering to make auxilliary objects.
 */
public class  MarkerObj {
    protected IdentObj m_id;
    protected MarkerTemplate m_template;
    protected Point m_center;
    /**
     * Percent scale applied to template x coordinates; capped at 100 unless the full constructor
     * is told not to constrain sizes.
     */
    protected int m_markerSizeX;
    protected int m_markerSizeY;
    protected BlackBoxIF m_bb;
    /**
     * Optional clip passed to each shape built; the short constructor leaves it null.
     */
    protected Rectangle m_rClip;
	protected Detectiv m_Detectiv;
	
    public MarkerObj(Detectiv d, IdentObj id, MarkerTemplate template, Point center, int markerSizeX, int markerSizeY, BlackBoxIF bb) {
        // Short form with no clip and sizes limited to 0 through 100.
        this(d,id,template,center,markerSizeX,markerSizeY,bb,null,true);
    }

    public MarkerObj(Detectiv d, IdentObj id, MarkerTemplate  template, Point center, int markerSizeX, int markerSizeY, BlackBoxIF bb, Rectangle rClip, boolean bConstrainSize) {
        if (template==null) throw new AssertionException("MarkerObj doesn't work with null template");
        if (id == null)  throw new AssertionException("MarkerObj doesn't work with null id");
        if (bb == null)  throw new AssertionException("MarkerObj doesn't work with null blackBox");
        // A missing center places the marker around the origin instead of failing.
        if (center == null) center = new Point(0, 0);

        // Negative sizes are always rejected; passing false for bConstrainSize only lifts the
        // upper bound of 100.
        if (markerSizeX < 0 || (bConstrainSize && markerSizeX > 100)) throw new AssertionException(0,100,markerSizeX);

        if (markerSizeY < 0 || (bConstrainSize && markerSizeY > 100)) throw new AssertionException(0,100,markerSizeY);

        m_id = id;
        m_template = template;
        m_center = center;
        m_markerSizeX = markerSizeX;
        m_markerSizeY = markerSizeY;
        m_bb = bb;
        m_rClip = rClip;
        m_Detectiv = d;

        // Runs inside the constructor, so every field above must already be set.
        calc();
    }  // constructor

  /////////////////////////////////////////////////////////////////////////////////////

    public void calc() {
        // marker types: 0 none, 1 rect, 2 oval, 3 polygon
        switch (m_template.m_markerType) {
          // A null marker builds nothing, while an unknown type throws rather than being skipped.
          case MarkerTemplate.MARKER_NULL: break;
          case MarkerTemplate.MARKER_RECT: calcRect(); break;
          case MarkerTemplate.MARKER_OVAL: calcOval(); break;
          case MarkerTemplate.MARKER_POLYGON: calcPolygon(); break;
          default: throw new AssertionException("MarkerObj - unknown markerType = " + m_template.m_markerType);
        }
    }  // calc

   ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void calcOval() {

        if (m_template.m_rect == null)
            throw new AssertionException("MarkerObj.calcOval doesn't work with null rect");

        // Template values are scaled with integer division, truncating toward zero. Example:
        // template rect -50, -50, 100, 100 at size 40 by 60 becomes -20, -30, 40, 60, and a center
        // of 200, 300 moves it to 180, 270. At size 33, -50 becomes -16.
        Rectangle rectToDraw = new Rectangle(m_template.m_rect.x * m_markerSizeX / 100,
                                             m_template.m_rect.y * m_markerSizeY / 100,
                                             m_template.m_rect.width * m_markerSizeX / 100,
                                             m_template.m_rect.height * m_markerSizeY / 100);
        rectToDraw.translate(m_center.x, m_center.y); // rectToDraw will be centered at m_center
		new DetOval(m_Detectiv,m_id, rectToDraw, m_bb, m_rClip);
    }  // calcOval
  ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void calcPolygon() {

        Polygon polyToDraw = new Polygon();

        if (m_template.m_polygon == null)
            throw new AssertionException("MarkerObj.calcPolygon doesn't work with null polygon");
        // Fewer than three points enclose no area, so such a template is rejected.
        if (m_template.m_polygon.npoints < 3)
            throw new AssertionException("MarkerObj.calcPolygon polygons has too few sides (" + m_template.m_polygon.npoints + ")");


        for (int i = 0; i < m_template.m_polygon.npoints; i++) {
            // Each vertex is scaled on its own, then offset by the center; at size 50, template
            // point (40, -20) becomes (20, -10) before the offset.
            polyToDraw.addPoint((m_template.m_polygon.xpoints[i] * m_markerSizeX / 100) + m_center.x,
                                (m_template.m_polygon.ypoints[i] * m_markerSizeY / 100) + m_center.y
                                );
        }
				
		new DetPolygon(m_Detectiv,m_id, polyToDraw, m_bb, m_rClip);
    }
  ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void calcRect() {

        if (m_template.m_rect == null) throw new AssertionException("MarkerObj.calcRect doesn't work with null rect");

        Rectangle rectToDraw = new Rectangle((m_template.m_rect.x * m_markerSizeX / 100),
                                             (m_template.m_rect.y * m_markerSizeY / 100),
                                             (m_template.m_rect.width * m_markerSizeX / 100),
                                             (m_template.m_rect.height * m_markerSizeY / 100));

        rectToDraw.translate(m_center.x,m_center.y);  // rectToDraw will be centered at m_center
		// Scaled exactly as in calcOval, but registered as a rectangle.
		new DetRect(m_Detectiv,m_id, rectToDraw,m_bb, m_rClip);

    }  // calcRect
  ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    public Point getCenter() {
        return (m_center);
    }
  ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    public int getMarkerType() {
        return (m_template.m_markerType);
    }
  ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    public Dimension getSize() {
        // Scaled template rectangle size without the center offset; it reads m_rect whatever the
        // marker type.
        return (new Dimension(m_template.m_rect.width * m_markerSizeX / 100,
                              m_template.m_rect.height * m_markerSizeY / 100));
    }
}
