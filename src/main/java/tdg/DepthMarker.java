package tdg;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

//-- This class takes a marker type and creates the array of faces that make it up --//
//--   3-D --//
public class DepthMarker {
    /**
     * i and j are the depth offset in x and y. Returns null for markers with no face; otherwise
     * side faces, sorted, followed by the front face last, so it draws over them.
     */
    Vector createDepthMarker(MarkerTemplate markertemplate, int i, int j, int k) {
        Vector vector = null;
        Polygon polygon = getDepthMarkerFace(markertemplate);

        if (polygon == null) {
        	return vector;
        } else {
            vector = new Vector();
        }

        //
        // create three dimensional effect with the initial 2-D marker.
        // imagine here we build just "just the sides" of a box facing the viewer
        // that will be rendered differently than 2-D.
        //
        int i1 = polygon.npoints;
        Polygon polygon1;
        
        for(int l = 0; l < i1; l++) {
            // Wraps back to vertex 0, so the edge from the last point to the first gets a face as
            // well.
            int j1 = (l + 1) % i1;
            polygon1 = new Polygon();
            polygon1.addPoint(polygon.xpoints[l], polygon.ypoints[l]);
            polygon1.addPoint(polygon.xpoints[j1], polygon.ypoints[j1]);
            polygon1.addPoint(polygon.xpoints[j1] + i, polygon.ypoints[j1] + j);
            polygon1.addPoint(polygon.xpoints[l] + i, polygon.ypoints[l] + j);
            vector.addElement(polygon1);
        }

        //
        // sort the side faces and
        // tack the base 2-D marker on the end.
        //
        QSortPoly qsortpoly = new QSortPoly();
        // The sort mode switches when k is above 90; k equal to 90 uses mode 0.
        int i2 = k <= 90 ? 0 : 1;
        qsortpoly.quickSortPoly(vector, 0, vector.size() - 1, i2);
        vector.addElement(polygon);
        return vector;
    }

    //
    // make up the polygon needed for each type of marker template available
    // as a basis for 3-D bending.
    //
    protected Polygon getDepthMarkerFace(MarkerTemplate markertemplate) {
        Polygon polygon = null;
        // Marker type 0 has no face; when there is no explicit polygon, the rectangle corners are
        // used in clockwise order.
        if(markertemplate.m_markerType != MarkerTemplate.MARKER_NULL) {
            if(markertemplate.m_polygon == null) {
                Rectangle rectangle = markertemplate.m_rect;
                polygon = new Polygon();
                polygon.addPoint(rectangle.x, rectangle.y);
                polygon.addPoint(rectangle.x + rectangle.width, rectangle.y);
                polygon.addPoint(rectangle.x + rectangle.width, rectangle.y + rectangle.height);
                polygon.addPoint(rectangle.x, rectangle.y + rectangle.height);
            } else {
                polygon = new Polygon(markertemplate.m_polygon.xpoints, markertemplate.m_polygon.ypoints, markertemplate.m_polygon.npoints);
            }
        }
        return polygon;
    }

}
