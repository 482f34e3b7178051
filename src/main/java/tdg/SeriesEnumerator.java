package tdg;

import java.util.Enumeration;
import java.util.Vector;

public class SeriesEnumerator
        implements Enumeration {

    Vector m_seriesVector;
    int m_index;

    SeriesEnumerator(Perspective perspective, Access access) {
        this(perspective, access, true);
    }

    /**
     * Holds the viewable series range, inclusive at both ends, minus ignored series. Backward
     * order is built by inserting each series at the front.
     */
    SeriesEnumerator(Perspective perspective, Access access, boolean forwards) {
        // Calculate the starting and ending series indices.
        DataRange dataRange =
                access.getViewableDataRangeSG(perspective);
        int firstSeries = dataRange.getRowStart();
        int lastSeries = dataRange.getRowStop();

        // Create the series Vector.
        m_seriesVector = new Vector();

        // Loop through the ordered series list, adding them to the Vector,
        // subject to ignored series consideration.  If a series is ignored,
        // it does NOT make the list.
        for (int seriesIdx = firstSeries; seriesIdx <= lastSeries; seriesIdx++) {
            if (!perspective.getIgnoreSeries(seriesIdx)) {
                if (forwards) {
                    m_seriesVector.addElement(new Integer(seriesIdx));
                } else {
                    // Inserting at index 0 reverses the order, so the highest series comes first.
                    m_seriesVector.insertElementAt(new Integer(seriesIdx), 0);
                }
            }
        }

        // Set index to zero for starting at the first series.
        m_index = 0;
    }

    /**
     * The Vector is cloned, so advancing either enumerator leaves the other's list and index
     * untouched.
     */
    SeriesEnumerator(SeriesEnumerator se) {
        // Invalid input.
        Assert.assert_(se != null);

        // Clone the series Vector of the original object and set the
        // index to the original index value.
        m_seriesVector = (Vector) se.m_seriesVector.clone();
        m_index = se.m_index;
    }

    public int getAbsoluteSeries(int idx) {
        return seriesAt(idx);
    }

    public int getFirstSeries() {
        return seriesAt(0);
    }

    public int getLastSeries() {
        return seriesAt(m_seriesVector.size() - 1);
    }

    public int getNumSeries() {
        return m_seriesVector.size();
    }

    /**
     * Returns the position of the series in this list, or -1 when it is absent or ignored.
     */
    public int getRelativeSeries(int seriesIdx) {
        Integer val = new Integer(seriesIdx);
        return m_seriesVector.indexOf(val);
    }

    public boolean hasMoreElements() {
        return m_index < m_seriesVector.size();
    }

    public int nextSeries() {
        return ((Integer) nextElement()).intValue();
    }

    /**
     * Throws once exhausted, so callers check hasMoreElements first.
     */
    public Object nextElement() {
        return m_seriesVector.elementAt(m_index++);
    }

    /**
     * Returns -1 for any index out of range, including -1 from getLastSeries on an empty list.
     */
    public int seriesAt(int idx) {
        int series;
        try {
            series = ((Integer) m_seriesVector.elementAt(idx)).intValue();
        } catch (Exception e) {
            // Index too high, very likely.
            series = -1;
        }
        return series;
    }

    public int peekAtNextSeries() {
        return seriesAt(m_index);
    }

    public int peekAtSeriesAfter(int seriesIdx) {
        int series = -1;
        int index = getRelativeSeries(seriesIdx);
        if (index >= 0) {
            series = seriesAt(index + 1);
        }
        return series;
    }

    public int peekAtSeriesBefore(int seriesIdx) {
        int series = -1;
        int index = getRelativeSeries(seriesIdx);
        // The first entry has no predecessor, so it gives -1.
        if (index >= 1) {
            series = seriesAt(index - 1);
        }
        return series;
    }

    public void reset() {
        m_index = 0;
    }
}
