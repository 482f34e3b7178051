package tdg;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

//-- This class takes a marker type and creates the array of faces that make it up --//
//--   3-D --//
public class DepthMarker {
    /**
     * dx and dy are the depth offset in x and y. Returns null for markers with no face; otherwise
     * side faces, sorted, followed by the front face last, so it draws over them.
     */
    Vector createDepthMarker(MarkerTemplate markertemplate, int dx, int dy, int depthAngle) {
        Vector faces = null;
        Polygon front = getDepthMarkerFace(markertemplate);

        if (front == null) {
        	return faces;
        } else {
            faces = new Vector();
        }

        //
        // create three dimensional effect with the initial 2-D marker.
        // imagine here we build just "just the sides" of a box facing the viewer
        // that will be rendered differently than 2-D.
        //
        int nPoints = front.npoints;
        Polygon side;
        
        for(int i = 0; i < nPoints; i++) {
            // Wraps back to vertex 0, so the edge from the last point to the first gets a face as
            // well.
            int next = (i + 1) % nPoints;
            side = new Polygon();
            side.addPoint(front.xpoints[i], front.ypoints[i]);
            side.addPoint(front.xpoints[next], front.ypoints[next]);
            side.addPoint(front.xpoints[next] + dx, front.ypoints[next] + dy);
            side.addPoint(front.xpoints[i] + dx, front.ypoints[i] + dy);
            faces.addElement(side);
        }

        //
        // sort the side faces and
        // tack the base 2-D marker on the end.
        //
        QSortPoly qsortpoly = new QSortPoly();
        // The sort mode switches when depthAngle is above 90; depthAngle equal to 90 uses mode 0.
        int sortMode = depthAngle <= 90 ? 0 : 1;
        qsortpoly.quickSortPoly(faces, 0, faces.size() - 1, sortMode);
        faces.addElement(front);
        return faces;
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
