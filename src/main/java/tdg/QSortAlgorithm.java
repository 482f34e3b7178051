/*
 * Sorts a Vector of Model3DFlatFace objects in place into descending order of getDistance() with a
 * recursive quicksort. sortDistance sorts the whole vector, quickSort recurses on index ranges,
 * and rearrange partitions one range around its first element.
 */
package tdg;

import java.util.Vector;

import tdg.model3d.Model3DFlatFace;
import tdg.model3d.Point3d;

//this is a class used for sorting a vector of 3D faces by their distance,
//farthest first

class QSortAlgorithm {

    void quickSort(Vector v, int first, int last) {
        // Ranges with fewer than two elements end the recursion, so an empty vector (last = -1)
        // returns at once.
        if (first < last) {
            int q = rearrange(v, first, last);
            quickSort(v, first, q - 1);
            quickSort(v, q + 1, last);
        }
    }

    /**
     * The pivot is the first element, and q follows it as it moves. The right scan passes over
     * values no larger than the pivot, and the left scan passes over values no smaller. For
     * example, with distances [5, 9, 2], 9 swaps with the pivot to give [9, 5, 2], and the method
     * returns 1.
     */
    int rearrange(Vector v, int first, int last) {
        int l = first;
        int r = last;
        int q = first;

        double pivot;
        double curr;
        pivot = ((Model3DFlatFace) (v.elementAt(q))).getDistance();

        while (l < r) {
            while (r > l) {
                curr = ((Model3DFlatFace) (v.elementAt(r))).getDistance();

                if (curr <= pivot) {
                    r--;
                } else {
                    break;
                }

            }
            q = r;

            if (r != l) {
                // This swap moves the larger value left and the pivot to r, so q = r stays correct
                // even if the left scan finds nothing.
                swapElements(v, r, l);
                while (l < r) {
                    curr = ((Model3DFlatFace) (v.elementAt(l))).getDistance();

                    if (curr >= pivot) {
                        l++;
                    } else {
                        break;
                    }

                }
                q = l;

                if (r != l) {
                    swapElements(v, r, l);
                }

            }

        }
        return q;
    }

    void sortDistance(Vector v, Point3d ptCamera) {
        quickSort(v, 0, v.size() - 1);
    }

    void swapElements(Vector v, int i, int j) {
        if (j == i) {
            return;
        }

        Model3DFlatFace temp = (Model3DFlatFace) (v.elementAt(j));
        v.setElementAt(v.elementAt(i), j);
        v.setElementAt(temp, i);
    }
}
