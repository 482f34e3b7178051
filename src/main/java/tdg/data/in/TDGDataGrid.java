package tdg.data.in;

/**
 * A grid of chart data that a Perspective can load into its DataStorage: getRows() rows by
 * getColumns() columns of values (row i, column j as the chart's data row and column), with a
 * label per row and per column, and the chart's titles. TDGDataSampler (sample data) and
 * TDGDataFile (an external data file) are such grids.
 */
public interface TDGDataGrid {

	/** the chart title, or null to keep the chart's own; likewise the titles below */
	String getTitle();
	String getSubtitle();
	String getFootnote();
	String getO1AxisTitle();
	String getO2AxisTitle();
	String getX1AxisTitle();
	String getY1AxisTitle();
	String getY2AxisTitle();

	/** the label of row i */
	String rowLabel(int i);
	/** the label of column j */
	String columnLabel(int j);
	/** the number of rows */
	int getRows();
	/** the number of columns */
	int getColumns();

	/** the cell at row i, column j: a Number, a String label, or null for missing data */
	Object getValue(int i, int j);
	/**
	 * Indices run 0..getRows()-1 and 0..getColumns()-1, as for getValue.
	 */
	void setValue(int i, int j, Object value);

	/** whether the grid changed since the last call (read-and-clear) */
	boolean isDirty();
	/**
	 * Sets the flag that the next isDirty() reads and clears.
	 */
	void setDirty(boolean bDirty);

	/** drops the grid's references (to the Perspective) once it has been loaded */
	void releaseReferences();
}
