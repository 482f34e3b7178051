/*
 * Sorts a Vector of Polygons in place by the horizontal center of each bounding box, either left
 * to right or right to left, using a Hoare-style quicksort with a middle pivot. sortCondition is
 * the single comparison used by both scans, and swapElements exchanges two entries.
 */
package tdg;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

public class QSortPoly {

    // sort types
    static final int SORTTYPE_LEFTTORIGHT = 0;
    static final int SORTTYPE_RIGHTTOLEFT = 1;

    protected void quickSortPoly(Vector v, int first, int last, int sortType) {
        int l = first;
        int r = last;
        Rectangle qr;
        Rectangle ql;
        // The range must be non-empty, because the pivot element is read before any bounds check.
        int q = (first + last) / 2;
        Rectangle pivot = ((Polygon) v.elementAt(q)).getBounds();

        do {
            ql = ((Polygon) v.elementAt(l)).getBounds();
            // The comparison is strict, so each scan stops at the pivot or at an element equal to
            // it, and that keeps l and r inside the range.
            while (sortCondition(ql, pivot, sortType)) {
                ql = ((Polygon) v.elementAt(++l)).getBounds();
            }

            qr = ((Polygon) v.elementAt(r)).getBounds();
            while (sortCondition(pivot, qr, sortType)) {
                qr = ((Polygon) v.elementAt(--r)).getBounds();
            }

            if (l <= r) {
                swapElements(v, l, r);
                l++;
                r--;
            }
        } while (l <= r);
        if (first < r) {
            quickSortPoly(v, first, r, sortType);
        }
        if (l < last) {
            quickSortPoly(v, l, last, sortType);
        }
    }

    /**
     * Compares centers computed as x + width / 2 with integer division; for example, x = 10 and
     * width = 5 give 12. Any other sortType returns false.
     */
    boolean sortCondition(Rectangle r, Rectangle r2, int sortType) {
        boolean booRet = false;
        switch (sortType) {
            case SORTTYPE_LEFTTORIGHT:
                if (r.x + r.width / 2 < r2.x + r2.width / 2) {
                    booRet = true;
                }
                break;
            case SORTTYPE_RIGHTTOLEFT:
                if (r.x + r.width / 2 > r2.x + r2.width / 2) {
                    booRet = true;
                }
                break;
        }
        return booRet;
    }

    void swapElements(Vector v, int i, int j) {
        if (j == i) {
            return;
        }
        Polygon b = (Polygon) (v.elementAt(j));
        v.setElementAt(v.elementAt(i), j);
        v.setElementAt(b, i);
    }
}
