package tdg;

import java.io.Serializable;

/**
 * A block of cells of one page of a DataStorage: ROWS x COLS cells, aligned on multiples of
 * ROWS and COLS, so that the chunks of a page never overlap. Cells are addressed by their row and
 * column in the whole page; an unset cell holds null.
 */
public class DataChunk implements Serializable {

	static final int ROWS = 32;
	static final int COLS = 32;

	private int m_nPage;
	private int m_nRowStart;		// first row of the block
	private int m_nColStart;		// first column of the block
	private Object[][] m_cells;		// [row - m_nRowStart][col - m_nColStart]

	/**
	 * The block of the given page that holds the cell (nRow, nCol), all cells empty.
	 */
	public DataChunk(int nPage, int nRow, int nCol) {
		m_nPage = nPage;
		// Aligns down to a multiple of 32, so row 70 starts at 64. Rows and columns must be
		// non-negative: -1 would give start 0, which does not contain -1.
		m_nRowStart = nRow - nRow % ROWS;
		m_nColStart = nCol - nCol % COLS;
		m_cells = new Object[ROWS][COLS];
	}

	/**
	 * A copy with its own cells (the cell values themselves are shared).
	 */
	public DataChunk(DataChunk chunk) {
		m_nPage = chunk.m_nPage;
		m_nRowStart = chunk.m_nRowStart;
		m_nColStart = chunk.m_nColStart;
		// New row arrays mean setData on the copy leaves the original's cells untouched.
		m_cells = new Object[ROWS][];
		for (int i = 0; i < ROWS; i++)
			m_cells[i] = chunk.m_cells[i].clone();
	}

	public boolean contains(int nPage, int nRow, int nCol) {
		// The page must match as well as the cell range.
		return nPage == m_nPage
			&& nRow >= m_nRowStart && nRow < m_nRowStart + ROWS
			&& nCol >= m_nColStart && nCol < m_nColStart + COLS;
	}

	public boolean isOnPage(int nPage) {
		return nPage == m_nPage;
	}

	/**
	 * The cell at (nRow, nCol) of the page, null when unset; the cell must lie in this chunk.
	 */
	public Object getData(int nRow, int nCol) {
		// The page is not checked, so call contains first. A cell outside the block's rows or
		// columns throws ArrayIndexOutOfBoundsException.
		return m_cells[nRow - m_nRowStart][nCol - m_nColStart];
	}

	public void setData(int nRow, int nCol, Object data) {
		m_cells[nRow - m_nRowStart][nCol - m_nColStart] = data;
	}

	/**
	 * Prints the cells that hold something, one a line, to System.out.
	 */
	public void dumpChunk() {
		System.out.println("DataChunk page " + m_nPage + " at row " + m_nRowStart + ", col " + m_nColStart);
		for (int i = 0; i < ROWS; i++)
			for (int j = 0; j < COLS; j++)
				if (m_cells[i][j] != null)
					System.out.println("  (" + (m_nRowStart + i) + ", " + (m_nColStart + j) + ") = " + m_cells[i][j]);
	}
}
