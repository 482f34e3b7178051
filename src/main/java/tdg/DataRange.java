package tdg;

import java.io.Serializable;

/**
 * A rectangle of cells: first and last row and column, both ends included. A range whose last
 * row or column lies before its first is empty (no rows and no columns); a new DataRange() is
 * empty, at row 0 and column 0. Access also keeps series in the row slots and groups in the
 * column slots of a range.
 */
public class DataRange implements Serializable {

	private int m_nRowStart;
	private int m_nColStart;
	private int m_nRowStop;
	private int m_nColStop;

	public DataRange() {
		// Stop before start marks it empty, while the start at row 0, column 0 stays in place for
		// extendTo.
		this(0, 0, -1, -1);
	}

	public DataRange(DataRange range) {
		this(range.m_nRowStart, range.m_nColStart, range.m_nRowStop, range.m_nColStop);
	}

	public DataRange(int nRowStart, int nColStart, int nRowStop, int nColStop) {
		m_nRowStart = nRowStart;
		m_nColStart = nColStart;
		m_nRowStop = nRowStop;
		m_nColStop = nColStop;
	}

	private boolean isEmpty() {
		return m_nRowStop < m_nRowStart || m_nColStop < m_nColStart;
	}

	/**
	 * Grows the range just enough to hold the cell. The empty new DataRange() lies at row 0,
	 * column 0, so the cells it is extended to give it the rows and columns from 0 to the
	 * furthest cell, as DataStorage's extents are read.
	 */
	public void extendTo(int nRow, int nCol) {
		// On a new DataRange, extendTo(3, 5) gives rows 0..3 and columns 0..5: 4 rows and 6
		// columns.
		m_nRowStart = Math.min(m_nRowStart, nRow);
		m_nRowStop = Math.max(m_nRowStop, nRow);
		m_nColStart = Math.min(m_nColStart, nCol);
		m_nColStop = Math.max(m_nColStop, nCol);
	}

	/**
	 * Cuts the range down to its overlap with the given rectangle (first row, first column, last
	 * row, last column); no overlap leaves it empty.
	 */
	public void shrinkTo(int nRowStart, int nColStart, int nRowStop, int nColStop) {
		// An empty range stays empty, since starts only grow and stops only shrink.
		m_nRowStart = Math.max(m_nRowStart, nRowStart);
		m_nColStart = Math.max(m_nColStart, nColStart);
		m_nRowStop = Math.min(m_nRowStop, nRowStop);
		m_nColStop = Math.min(m_nColStop, nColStop);
	}

	public int getColStart() {
		return m_nColStart;
	}

	public int getColStop() {
		return m_nColStop;
	}

	public int getRowStart() {
		return m_nRowStart;
	}

	public int getRowStop() {
		return m_nRowStop;
	}

	public int getNumCols() {
		// Both ends are included, so columns 2..4 count 3.
		return isEmpty() ? 0 : m_nColStop - m_nColStart + 1;
	}

	public int getNumRows() {
		return isEmpty() ? 0 : m_nRowStop - m_nRowStart + 1;
	}
}
