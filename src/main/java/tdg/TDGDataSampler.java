/*
 * Supplies a built-in sample data grid, labels and titles for a chart type through the TDGDataGrid
 * accessors. The constructor stores the Perspective and graph type, then calls
 * LoadGraphSpecificData. That method picks one static table by the type's data format, or falls
 * back to the pie or general table. It sets numRows and numCols from the chosen table and copies
 * it into the boxed external_data_array through setDataMatrix, then builds labels and titles from
 * the Perspective's PFJRes resources, so the Perspective must still be held when it runs. setValue
 * edits only the copy, and isDirty reports and clears a flag set by setDirty.
 */
package tdg;

import java.io.Serializable;

import tdg.data.in.TDGDataGrid;

/** 
 Provides some reasonably interesting default data
 for the current graph type.
*/

public class TDGDataSampler implements TDGDataGrid, Serializable {

	/**
	 * Change flag set by setDirty and cleared each time isDirty reads it.
	 */
	boolean isDirtyFlag = false;

	/**
	 * Boxed copy of the chosen table, sized numRows by numCols; getValue and setValue index it
	 * with no bounds check, so an index outside those sizes throws ArrayIndexOutOfBoundsException.
	 */
	Object[][] external_data_array;
	/**
	 * Source of the PFJRes label and title strings and target of the label strings for the two
	 * labelled XY formats; null after releaseReferences.
	 */
	Perspective m_Perspective;

	// row and column labels
	String[] rowLabels;
	/**
	 * Row count of the chosen table; must be set before setDataMatrix, which sizes the copy from
	 * it.
	 */
	int numRows;
	String[] colLabels;
	/**
	 * Taken from the length of row 0 only, so every row of a table must be at least that long or
	 * setDataMatrix throws.
	 */
	int numCols;

	// chart and axis titles
	String chartTitle = null;
	String chartSubTitle = null;
	String chartFootnote = null;
	String chartX1Title = null;
	String chartY1Title = null;
	String chartY2Title = null;
	String chartO1Title = null;
	String chartO2Title = null;

	/**
	 * Chooses the table in LoadGraphSpecificData and the label source in rowLabel; a null value
	 * makes both throw NullPointerException.
	 */
	JGraphType currentGraphType = null;

	/**
	 * Two rows of equal length, chosen for DF_HL.
	 */
	static double[][] DataSheetHL = 
			{{ 37.75, 36.25, 38.125, 37.3125, 38.75, 36.5, 37.875, 36.75, 37.5, 
			36.5, 37.5625, 36.8125, 37.375, 35.9375, 37.625, 36.3125, 38.25, 
			36.75, 38.125, 36.875, 39.375, 37.6875, 39.875, 39.25, 39.75, 
			38.375, 39.625, 39, 40.875, 39.3125, 41.8125, 40.625, 45.125, 42.5,
			47.875, 45.5, 46.875, 42.625, 47.875, 45.3125 },
			{ 47.75, 46.25, 48.125, 47.3125, 48.75, 46.5, 47.875, 46.75, 47.5, 
			46.5, 47.5625, 46.8125, 47.375, 45.9375, 47.625, 46.3125, 48.25, 
			46.75, 48.125, 46.875, 49.375, 47.6875, 49.875, 49.25, 49.75, 
			48.375, 49.625, 49, 50.875, 49.3125, 51.8125, 50.625, 55.125, 52.5,
			57.875, 55.5,  56.875, 52.625, 57.875, 55.3125 }};

	static double[][] DataSheetHLC = 
			{{ 37.75, 36.25, 36.8125, 38.125, 37.3125, 37.9375, 38.75, 36.5, 
			37.375, 37.875, 36.75, 37.0625, 37.5, 36.5, 36.625, 37.5625, 36.8125,
			37.2187, 37.375, 35.9375, 36.5625, 37.625, 36.3125, 37.625, 38.25,
			36.75, 37.125, 38.125, 36.875, 37.375, 39.375, 37.6875, 39.125,
			39.875, 39.25, 39.5, 39.75, 38.375, 39.4375, 39.625, 39, 39.125, 
			40.875, 39.3125, 40.1875, 41.8125, 40.625, 41.5625, 45.125, 42.5,
			45, 47.875, 45.5, 46.125, 46.875, 42.625, 46.3125, 47.875,
			45.3125, 45.75 },
			{ 53.75, 49.25, 50.8125, 48.125, 47.3125, 47.9375, 48.75, 46.5, 
			47.375, 47.875, 46.75, 47.0625, 47.5, 46.5, 46.625, 57.5625, 
			55.8125, 57.2187, 67.375, 63.9375, 66.5625, 57.625, 56.3125, 57.625, 
			58.25, 56.75, 57.125, 58.125, 56.875, 57.375, 59.375, 57.6875, 59.125,
			69.875, 69.25, 69.5, 69.75, 62.375, 62.4375, 59.625, 59, 59.125, 
			60.875, 59.3125, 60.1875, 71.8125, 64.625, 71.5625, 75.125, 72.5, 
			73, 77.875, 75.5, 76.125,  66.875, 62.625, 66.3125, 77.875, 75.3125,
			75.75 }};

	static double[][] DataSheetOHLC =
			{{ 36.5, 37.75, 36.25, 36.8125, 37.5, 38.125, 37.3125, 37.9375, 38.375, 
			38.75, 36.5, 37.375, 37.1875, 37.875, 36.75, 37.0625, 37.5, 37.5, 36.5,
			36.625, 37.125, 37.5625, 36.8125, 37.2187, 36.1875, 37.375, 35.9375, 
			36.5625, 36.5, 37.625, 36.3125, 37.625, 37.875, 38.25, 36.75, 37.125, 
			36.875, 38.125, 36.875, 37.375, 37.875, 39.375, 37.6875, 39.125, 
			39.5625, 39.875, 39.25, 39.5, 39.25, 39.75, 38.375, 39.4375, 39.375, 
			39.625, 39, 39.125, 39.375, 40.875, 39.3125, 40.1875, 41.25, 41.8125,
			40.625, 41.5625, 42.75, 45.125, 42.5, 45, 46.5, 47.875, 45.5, 46.125, 
			44.875, 46.875, 42.625, 46.3125, 47.875, 47.875, 45.3125, 45.75 },
			{ 56.5, 57.75, 56.25, 56.8125, 57.5, 58.125, 57.3125, 57.9375, 58.375, 
			58.75, 56.5, 57.375, 57.1875, 57.875, 56.75, 57.0625, 57.5, 57.5, 56.5,
			56.625, 57.125, 57.5625, 56.8125, 57.2187, 56.1875, 57.375, 55.9375, 
			56.5625, 56.5, 57.625, 56.3125, 57.625, 57.875, 58.25, 56.75, 57.125, 
			56.875, 58.125, 56.875, 57.375, 57.875, 59.375, 57.6875, 59.125, 59.5625, 
			59.875, 59.25, 59.5, 59.25, 59.75, 58.375, 59.4375, 59.375, 59.625, 59, 
			59.125, 59.375, 60.875, 59.3125, 60.1875, 61.25, 61.8125, 60.625, 61.5625, 
			62.75, 65.125, 62.5, 65, 66.5, 67.875, 65.5, 66.125, 64.875, 66.875, 62.625, 
			66.3125, 67.875, 67.875, 65.3125, 65.75 }};

	static double[][] DataSheetOC = 
			{{ 37.75, 36.25, 38.125, 39.3125, 38.75, 36.5, 37.875, 36.75, 37.5, 
			38.5, 37.5625, 36.8125, 37.375, 35.9375, 37.625, 36.3125, 38.25, 
			36.75, 38.125, 36.875, 39.375, 37.6875, 39.875, 41.25, 39.75, 38.375,
			39.625, 39, 40.875, 39.3125, 41.8125, 44.625, 45.125, 42.5, 47.875, 
			45.5, 46.875, 42.625, 47.875, 45.3125 },
			{ 47.75, 46.25, 48.125, 47.3125, 48.75, 46.5, 47.875, 46.75, 47.5, 
			46.5, 47.5625, 46.8125, 47.375, 45.9375, 47.625, 46.3125, 48.25, 
			46.75, 48.125, 46.875, 49.375, 47.6875, 49.875, 49.25, 49.75, 48.375, 
			49.625, 49, 50.875, 49.3125, 51.8125, 50.625, 55.125, 52.5, 57.875,
			55.5, 56.875, 52.625, 57.875, 55.3125 }};

	/**
	 * A single row, so numRows is 1 for DF_HL_VOL; the HLCV, OHLCV and OCV tables below are also
	 * single rows.
	 */
	static double[][] DataSheetHLV =  {{ 37.75, 36.25, 5411800.0, 38.125,
			37.3125, 5775600.0, 38.75, 36.5, 4334000.0, 37.875, 36.75, 4258600.0,
			37.5, 36.5, 2153300.0, 37.5625, 36.8125, 3754200.0, 37.375, 35.9375,
			738100.0, 37.625, 36.3125, 3178700.0, 38.25, 36.75, 2382900.0, 
			38.125, 36.875, 3030200.0, 39.375, 37.6875, 6167700.0, 39.875, 
			39.25, 5138000.0, 39.75, 38.375, 2931900.0, 39.625, 39, 2347700.0, 
			40.875, 39.3125, 4125900.0, 41.8125, 40.625, 5843800.0, 45.125, 
			42.5, 8886700.0, 47.875, 45.5, 1.4325900E7, 46.875, 42.625, 
			1.67617E7, 47.875, 45.3125, 8154800.0 }};

	static double[][] DataSheetHLCV = 
			{{37.75, 36.25, 36.8125, 5411800.0, 38.125, 37.3125, 37.9375, 5775600.0,
			38.75, 36.5, 37.375, 4334000.0, 37.875, 36.75, 37.0625, 4258600.0,
			37.5, 36.5, 36.625, 2153300.0, 37.5625, 36.8125, 37.2187, 3754200.0,
			37.375, 35.9375, 36.5625, 738100.0, 37.625, 36.3125, 37.625, 3178700.0,
			38.25, 36.75, 37.125, 2382900.0, 38.125, 36.875, 37.375, 3030200.0,
			39.375, 37.6875, 39.125, 6167700.0, 39.875, 39.25, 39.5, 5138000.0,
			39.75, 38.375, 39.4375, 2931900.0, 39.625, 39.0, 39.125, 2347700.0,
			40.875, 39.3125, 40.1875, 4125900.0, 41.8125, 40.625, 41.5625, 5843800.0,
			45.125, 42.5, 45.0, 8886700.0, 47.875, 45.5, 46.125, 1.4325900E7,
			46.875, 42.625, 46.3125, 1.67617E7, 47.875, 45.3125, 45.75, 8154800.0}};

	static double[][] DataSheetOHLCV = 
			{{ 36.5, 37.75, 36.25, 36.8125, 5411800.0, 37.5, 38.125, 37.3125, 37.9375,
			5775600.0, 38.375, 38.75, 36.5, 37.375, 4334000.0, 37.1875, 37.875, 36.75,
			37.0625, 4258600.0, 37.5, 37.5, 36.5, 36.625, 2153300.0, 37.125, 37.5625,
			36.8125, 37.2187, 3754200.0, 36.1875, 37.375, 35.9375, 36.5625, 738100.0,
			36.5, 37.625, 36.3125, 37.625, 3178700.0, 37.875, 38.25, 36.75, 37.125,
			2382900.0, 36.875, 38.125, 36.875, 37.375, 3030200.0, 37.875, 39.375,
			37.6875, 39.125, 6167700.0, 39.5625, 39.875, 39.25, 39.5, 5138000.0,
			39.25, 39.75, 38.375, 39.4375, 2931900.0, 39.375, 39.625, 39.0, 39.125,
			2347700.0, 39.375, 40.875, 39.3125, 40.1875, 4125900.0, 41.25, 41.8125,
			40.625, 41.5625, 5843800.0, 42.75, 45.125, 42.5, 45.0, 8886700.0, 46.5, 47.875,
			45.5, 46.125, 1.4325900E7, 44.875, 46.875, 42.625, 46.3125, 1.67617E7, 47.875,
			47.875, 45.3125, 45.75, 8154800.0 }};

	static double[][] DataSheetOCV = 
			{{ 37.75, 36.25, 5411800.0, 38.125, 39.3125, 5775600.0, 38.75, 36.5,
			4334000.0, 37.875, 36.75, 4258600.0, 37.5, 38.5, 2153300.0, 37.5625,
			36.8125, 3754200.0, 37.375, 35.9375, 738100.0, 37.625, 39.3125, 3178700.0,
			38.25, 36.75, 2382900.0, 38.125, 36.875, 3030200.0, 39.375, 37.6875,
			6167700.0, 39.875, 39.25, 5138000.0, 39.75, 38.375, 2931900.0, 39.625,
			39.0, 2347700.0, 40.875, 39.3125, 4125900.0, 41.8125, 43.625, 5843800.0,
			45.125, 42.5, 8886700.0, 47.875, 45.5, 1.4325900E7, 46.875, 42.625, 1.67617E7,
			47.875, 45.3125, 8154800.0 }};

	/**
	 * Five rows of five values, used only when the format matches none of the listed ones and the
	 * type is a pie type.
	 */
	static double[][] DataSheetPie =
			{{19565.0, 16235.0, 12000.0, 7000.0, 30200.0},
			{5970.0, 5063.0, 3000.0, 18007.0, 7800.0},
			{58762.0, 49500.0, 3098.0, 11022.0, 80390.0},
			{3139.0, 2626.0, 6100.0, 16003.0, 43000.0},
			{22369.0, 18621.0, 13600.0, 38009.0, 12000.0}};

	/**
	 * Six rows of six values; the label strings for this format go into the Perspective at column
	 * 2 rather than into the boxed copy.
	 */
	static double[][] DataSheetXYLBL =
			{{14.0, 23.0, 1.0, 33.0, 35.0, 2},
			{34.0, 54.0, 1.0, 42.0, 66.0, 2},
			{45.0, 54.0, 1.0, 50.0, 39.0, 2},
			{11.0, 87.0, 1.0, 09.0, 80.0, 2},
			{43.0, 98.0, 1.0, 60.0, 77.0, 2},
			{05.0, 35.0, 1.0, 18.0, 29.0, 2}};

	/**
	 * Indexed by row in the DF_XY_LBL branch, so it needs at least as many entries as
	 * DataSheetXYLBL has rows.
	 */
	static String[] DataSheetXYLBLString  = { "Data pt1", "Data pt2", "Data pt3", "Data pt4", "Data pt5", "Data pt6" };

	/**
	 * Six rows of eight values. Its labels go to column 3, the label item of the first node.
	 */
	static double[][] DataSheetXYZLBL = 
		{{14.0, 23.0, 123, 1.0, 33.0, 35.0, 97.0, 2},
		{34.0, 54.0, 112, 1.0, 42.0, 66.0, 122.0, 2},
		{45.0, 54.0, 141, 1.0, 50.0, 39.0, 102.0, 2},
		{11.0, 87.0, 132, 1.0, 09.0, 80.0, 111.0, 2},
		{43.0, 98.0, 99, 1.0, 60.0, 77.0, 98.0, 2},
		{05.0, 35.0, 105, 1.0, 18.0, 29.0, 125, 2}};

	/**
	 * Indexed by row in the DF_XYZ_LBL branch, so it must be as long as DataSheetXYZLBL has rows.
	 */
	static String[] DataSheetXYZLBLString  =  {"Data pt1", "Data pt2", "Data pt3", "Data pt4", "Data pt5", "Data pt6"};

	/**
	 * Eight rows of two values; rowLabel takes the names for these rows from
	 * DataSheetRESOURCEString by row index.
	 */
	static double [][] DataSheetRESOURCE =
			{{650,4800},
			{500,4000},
			{300,4500},
			{500,4800},
			{300,5000},
			{400,5500},
			{400,3500},
			{500,5000}};

	static String[] DataSheetRESOURCEString = { "Birds", "Snakes", "Bears", "Big Cats", "Monkees", "Apes", "Alligators", "Elephants" };

	/**
	 * Five rows of six values, the fallback for every format and type not matched earlier.
	 */
	static double[][] DataSheetGeneral =
			{{35.0, 10.0, 15.0, 26.0, 39.0, 3},
			{35.0, 20.0, 33.0, 59.0, 31.0, 33},
			{25.0, 36.0, 39.0, 34.0, 47.0, 27},
			{15.0, 20.0, 25.0, 35.0, 60.0, 30},
			{10.0, 10.0, 10.0, 10.0, 10.0, 30}};


	/**
	 * Loads data at once, so both arguments must be non-null when the object is built.
	 */
	public TDGDataSampler(Perspective perspective, JGraphType currentGraphType) {
		this.m_Perspective = perspective;
		this.currentGraphType = currentGraphType;
		LoadGraphSpecificData();
	}

	/**
	 * Reads numRows and numCols from the fields rather than from the array, so the caller must set
	 * them first. Each value is boxed into a new Double, giving a grid that setValue can change
	 * without touching the static table.
	 */
	public void setDataMatrix(double[][] arrayDataSheet) {
		external_data_array = new Object[numRows][numCols];
		for (int i = 0; i < numRows; i++)
			for (int j = 0; j < numCols; j++) {
				external_data_array[i][j] = new Double(arrayDataSheet[i][j]);
			}
	}

	/**
	 * Branches are tested in order and the first match wins. isPieType is only checked after all
	 * eleven formats fail, so a pie type with one of those formats gets that format's table. For
	 * example, DF_RESOURCE gives numRows 8 and numCols 2.
	 */
	public void LoadGraphSpecificData() {
		// ********* Get Data ********* //
		if (currentGraphType.getDataFormat().equals(DataFormat.DF_HL)) {
			numRows = DataSheetHL.length;
			numCols = DataSheetHL[0].length;
			setDataMatrix(DataSheetHL);
		}
		else if (currentGraphType.getDataFormat().equals(DataFormat.DF_HLC)) {
			numRows = DataSheetHLC.length;
			numCols = DataSheetHLC[0].length;
			setDataMatrix(DataSheetHLC);

		}
		else if (currentGraphType.getDataFormat().equals(DataFormat.DF_OHLC)) {
			numRows = DataSheetOHLC.length;
			numCols = DataSheetOHLC[0].length;
			setDataMatrix(DataSheetOHLC);		

		}
		else if (currentGraphType.getDataFormat().equals(DataFormat.DF_OC)) {
			numRows = DataSheetOC.length;
			numCols = DataSheetOC[0].length;
			setDataMatrix(DataSheetOC);
		}
		else if (currentGraphType.getDataFormat().equals(DataFormat.DF_HL_VOL)) {
			numRows = DataSheetHLV.length;
			numCols = DataSheetHLV[0].length;
			setDataMatrix(DataSheetHLV);
		}
		else if (currentGraphType.getDataFormat().equals(DataFormat.DF_HLC_VOL)) {
			numRows = DataSheetHLCV.length;
			numCols = DataSheetHLCV[0].length;
			setDataMatrix(DataSheetHLCV);

		}
		else if (currentGraphType.getDataFormat().equals(DataFormat.DF_OHLC_VOL)) {
			numRows = DataSheetOHLCV.length;
			numCols = DataSheetOHLCV[0].length;
			setDataMatrix(DataSheetOHLCV);		
		}
		else if (currentGraphType.getDataFormat().equals(DataFormat.DF_OC_VOL)) {
			numRows = DataSheetOCV.length;
			numCols = DataSheetOCV[0].length;
			setDataMatrix(DataSheetOCV);
		}
		else if (currentGraphType.getDataFormat().equals(DataFormat.DF_XY_LBL)) {
			numRows = DataSheetXYLBL.length;
			numCols = DataSheetXYLBL[0].length;
			setDataMatrix(DataSheetXYLBL);	
			for (int i = 0; i < numRows; i++) {
				// Row i's label string is sent to the Perspective at column 2, after setDataMatrix
				// has already filled the copy.
				m_Perspective.setData( i , 2, DataSheetXYLBLString[i]);
			}		 
		}
		else if (currentGraphType.getDataFormat().equals(DataFormat.DF_XYZ_LBL)) {
			numRows = DataSheetXYZLBL.length;
			numCols = DataSheetXYZLBL[0].length;
			setDataMatrix(DataSheetXYZLBL);		 
			for (int i = 0; i < numRows; i++) {
				m_Perspective.setData( i , 3, DataSheetXYZLBLString[i]);
			}
		}
		else if (currentGraphType.getDataFormat().equals(DataFormat.DF_RESOURCE)) {
			numRows = DataSheetRESOURCE.length;
			numCols = DataSheetRESOURCE[0].length;
			setDataMatrix(DataSheetRESOURCE);		 
		}
		else if(currentGraphType.isPieType()){
			numRows = DataSheetPie.length;
			numCols = DataSheetPie[0].length;
			setDataMatrix(DataSheetPie);
		}
		else {
			numRows = DataSheetGeneral.length;
			numCols = DataSheetGeneral[0].length;
			setDataMatrix(DataSheetGeneral);			
		}

		// ********* Get Row and Col Labels ********* //
		if (currentGraphType.getDataFormat().equals(DataFormat.DF_HL)) {  
			// Each row label is the SERIES resource text, a space and the index, so row 1 gets
			// that text followed by " 1"; columns are built the same way from GROUP.
			rowLabels = new String[numRows];
			for (int i = 0; i < numRows; i++) 
				rowLabels[i] = new StringBuffer(String.valueOf(m_Perspective.PFJRes.getString("SERIES"))).append(" ").append(i).toString();
			colLabels = new String[numCols];
			for (int i = 0; i < numCols; i++) 
				colLabels[i] = new StringBuffer(String.valueOf(m_Perspective.PFJRes.getString("GROUP"))).append(" ").append(i).toString();
		}
		else {
			// Builds the same labels as the DF_HL branch.
			rowLabels = new String[numRows];
			for (int i = 0; i < numRows; i++) 
				rowLabels[i] = new StringBuffer(String.valueOf(m_Perspective.PFJRes.getString("SERIES"))).append(" ").append(i).toString();

			colLabels = new String[numCols];
			for (int i = 0; i < numCols; i++) 
				colLabels[i] = new StringBuffer(String.valueOf(m_Perspective.PFJRes.getString("GROUP"))).append(" ").append(i).toString();			
		}

		// Title, subtitle and footnote come from the resources; the five axis titles are set to
		// empty strings, not null.
		chartTitle =m_Perspective.PFJRes.getString("CHARTTITLE");
		chartSubTitle =m_Perspective.PFJRes.getString("CHARTSUBTITLE");
		chartFootnote =m_Perspective.PFJRes.getString("FOOTNOTE");
		chartX1Title = "";
		chartY1Title = "";
		chartY2Title = "";
		chartO1Title = "";
		chartO2Title = "";
	}

	public String getY2AxisTitle() {
		return chartY2Title;
	}
	public String getO1AxisTitle() {
		return chartO1Title;
	}
	public String getO2AxisTitle() {
		return chartO2Title;
	}   
	public String getX1AxisTitle() {
		return chartX1Title;
	}
	public String getY1AxisTitle() {
		return chartY1Title;
	}
	public String getFootnote() {
		return chartFootnote;
	}
	public String getSubtitle() {
		return chartSubTitle;
	}
	public String getTitle() {
		return chartTitle;
	}
	/**
	 * No bounds check: i must be below numCols.
	 */
	public String columnLabel(int i) {
		return colLabels[i];
	}
	public int getColumns() {
		return numCols;
	}
	/**
	 * Returns a Double unless setValue stored another object at that cell.
	 */
	public Object getValue(int i, int j) {
		return external_data_array[i][j];
	}
	public void setValue(int i, int j, Object o) {
		external_data_array[i][j] = o;
	}
	/**
	 * For DF_RESOURCE the name array is used, and any index outside 0 to 7 yields an empty string;
	 * other formats index rowLabels directly, so an out-of-range index throws.
	 */
	public String rowLabel(int i) {
		if (currentGraphType.getDataFormat().equals(DataFormat.DF_RESOURCE)) {
			if ((i>=0) &&(i<DataSheetRESOURCEString.length))
				return DataSheetRESOURCEString[i];
			else
				return "";
		}
		else
			return rowLabels[i];
	}
	public int getRows() {
		return numRows;
	}

	/**
	 * Read-and-clear: the first call after setDirty(true) returns true, and later calls return
	 * false until setDirty(true) is called again.
	 */
	public boolean isDirty() {
		boolean bDirty = isDirtyFlag;
		isDirtyFlag = false;
		return bDirty;
	}
	public void setDirty(boolean bDirty) {
		isDirtyFlag = bDirty;
	}

	/**
	 * After this, LoadGraphSpecificData can no longer run because it reads m_Perspective; the
	 * data, labels and titles already loaded stay usable.
	 */
	public void releaseReferences() {
		// drop the perspective reference to avoid a leak
		m_Perspective = null;
	}


}// end of class
