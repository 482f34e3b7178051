package tdg;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Cells live in DataChunk objects, each found by (page, row, col); m_DataExtents tracks the
 * bounding rectangle of non-null data, and a parallel per-cell Boolean grid records whether a
 * value came from missing-data fill.
 */
public class DataStorage implements Serializable {
	//
	// Note:  We have constants for just one user page right now.
	//
	static public final int USER_PAGE = 0;
	
	private DataRange m_DataExtents;		// bounds holding all spreadsheet data

    private Vector m_chunks;				// chunks of data we're storing
    
    
    //
    // 3-index approach: 
    //  row:0..#rows for spreadsheet row #
    //  col:0..#cols for each row, just col number in row.
    //  Vector for missing or not data (Boolean Object)
    //
    Vector m_vectRowMissingData = null;		// was real data or missing data finesse applied? store per row/col, make sure the large right number of elements exist in structure
    
	//
	// default constructor
	//
    public DataStorage() {
        // One empty chunk at page 0, origin 0,0 is always present, so findChunk has somewhere to
        // look before any setData.
        DataChunk datachunk = new DataChunk(USER_PAGE, 0, 0);		// starts our with 1 chunk
        m_chunks = new Vector();
        m_chunks.addElement(datachunk);
        m_DataExtents = new DataRange();
        m_vectRowMissingData = new Vector();
    }

	//
	// copy constructor
	//
    public DataStorage(DataStorage datastorage) {
        m_chunks = new Vector();
        
        // Each chunk is copied through DataChunk's copy constructor, so the copy does not share
        // the chunk list with the source.
        for(Enumeration enumeration = datastorage.m_chunks.elements(); enumeration.hasMoreElements(); m_chunks.addElement(new DataChunk((DataChunk) enumeration.nextElement())));
        m_DataExtents = new DataRange(datastorage.m_DataExtents);
        // The missing-data flags are copied row by row, so the copy answers isMissingDataFilledIn
        // as the source does without sharing its rows.
        m_vectRowMissingData = new Vector();
        for(Enumeration enumeration = datastorage.m_vectRowMissingData.elements(); enumeration.hasMoreElements(); m_vectRowMissingData.addElement(new Vector((Vector) enumeration.nextElement())));
    }

    public DataStorage(double[][] ad) {
    	this();
        setDataMatrix(ad);
    }

    public DataStorage(double[][] ad, int nStartRow, int nStartCol) {
    	this();
        setDataMatrix(nStartRow, nStartCol, ad);
    }

    public DataStorage(double[] ad, int nRow) {
        this();
        setDataRow(nRow, ad);
    }

    public DataStorage(double[] ad, int nRow, int nStartCol) {
        this();
        setDataRow(nRow, nStartCol, ad);
    }

    //
    // dump our main page of data
    //
    public void dumpPage() {
    	dumpPage(USER_PAGE);
    }

    //
    // dump data data from given page
    //
    public void dumpPage(int nPage) {
        for(Enumeration enumeration = m_chunks.elements(); enumeration.hasMoreElements();) {
            DataChunk datachunk = (DataChunk) enumeration.nextElement();
            if(datachunk.isOnPage(nPage))
                datachunk.dumpChunk();
        }
    }

    //
    // locate the DataChunk object that contains the given 3 index entry
    //
    public DataChunk findChunk(int nPage, int nRow, int nCol) {
        for(Enumeration enumeration = m_chunks.elements(); enumeration.hasMoreElements();) {
            DataChunk datachunk = (DataChunk) enumeration.nextElement();
            if(datachunk.contains(nPage, nRow, nCol))
                return datachunk;
        }

        return null;
    }

    //-- Turbo-meta-genericized data accessing via (row, col) --//


    //
    // Get some data from a row/col cell.
    //
    public Object getData(int row, int col) {
    	// Negative indexes are rejected before any chunk is searched.
    	Assert.assert_(row >= 0 && col >= 0);
        DataChunk datachunk = findChunk(USER_PAGE, row, col);
        if(datachunk == null) {
        	// Passing null here is the signal for the assert to fail; if it does not throw, the
        	// next line dereferences null.
        	Assert.assertNotNull(datachunk,
                "Cell Not In Chunk for row = " + row + ", col = " + col);
        }
        Object obj = datachunk.getData(row, col);
        if (obj==null) {
        	// A cell that exists but holds null, including one set from NaN, counts as an error
        	// for every reader built on getData.
        	throw new AssertionException("Empty Cell for row = " + row + ", col = " + col);
        }
        return obj;
    }

    //
    // get some data but as a double, assert if it can't be
    //
    public double getDataAsDouble(int row, int col)
    {
        Object obj = getData(row, col);
        // Only java.lang.Number subclasses pass; a numeric-looking String such as "3.5" is
        // rejected.
        if (isObjectNumeric(obj))
            return ((Number)obj).doubleValue();
        
        throw new AssertionException("Cell at row = " + row + ", col = " + col + " is NOT a Number.");
    }

    //
    // get some data as a String, assert if it can't be
    //
    public String getDataAsString(int row, int col) {
        Object obj = getData(row, col);
        // getData already throws on null, so this branch is never reached through it.
        if (obj == null) {
        	throw new AssertionException("Cell at row = " + row + ", col = " + col + " is NULL");
        }
        return obj.toString();
    }

    //
    // return the DataRange object describing our bounding data rectangle
    //
    public DataRange getDataExtents() {
        return m_DataExtents;
    }

    //
    // Return true if the data is numeric, else false.
    //
    public boolean isCellNumeric(int r, int c) {
        return isObjectNumeric(getData(r, c));
    }

    //
    // Return whether or not the objec represents a numeric value.
    //
    static public boolean isObjectNumeric(Object data) {
        // Null is treated as not numeric instead of throwing.
        if (data == null) {
            return false;
        }

		// default is assume not numeric
		boolean bIsNum = false;

		// make me a Number, or not
		if (data instanceof Number) {
		    bIsNum = true;
		}

		// we're done
		return bIsNum;
        
    }
    
    //-- Setting data interfaces (row, col) --//
    
    public void setData(int r, int c, double dData) {
        setData(r, c, new Double(dData));
    }

    //
    // the setData we really user....
    //
    public void setData(int row, int col, Object data) {
        Assert.assert_(row>=0 && col >=0);
        // This repeats the assert so negative indexes are ignored rather than stored if assertions
        // do not throw.
        if(row < 0 || col < 0) {
            return;
        }
        
        //
        // actually do something!
        //
        DataChunk datachunk = findChunk(USER_PAGE, row, col);
        // A cell outside every chunk gets a new chunk anchored at that cell, appended to the end
        // of the search list.
        if(datachunk == null)
        {
            datachunk = new DataChunk(USER_PAGE, row, col);
            if(datachunk == null)
            	throw new AssertionException("setData: couldn't create chunk!");
            m_chunks.addElement(datachunk);
        }
        
        // handle the case where someone set something to Double.NaN.
        // set to null instead.
        if (isObjectNumeric(data)) {
        	double d = ((Number)data).doubleValue();
	        if(Double.isNaN(d)) {
	        	data = null;
	        }
        }
        
        datachunk.setData(row, col, data);
        // Extents only grow here; overwriting with null never shrinks them.
        if(data != null) {
            m_DataExtents.extendTo(row, col);
        }
        // Any direct set marks the cell as real data; fill logic must set the flag to true after
        // calling setData.
        setFillMissingData(row, col, false);		// not set by missing data logic
    }
    
    /**
     * Rows below the deleted one move up by one within the current extents, and their
     * missing-data flags with them; the loop counts from index 0 for nRows rows and nCols
     * columns, and a value is only moved when both source and target cells already have chunks.
     * A row below the extents holds no data, and deleting it changes nothing.
     */
    public void deleteRow(int row) 
    {
    	int i,j;
    	int nRows = m_DataExtents.getNumRows();
    	int nCols = m_DataExtents.getNumCols();
    	if (row >= nRows)
    		return;
    	if (row < m_vectRowMissingData.size())
    		m_vectRowMissingData.removeElementAt(row);
    	
    	// copy rows (shift values up)
    	for (i=row;i<nRows-1;i++)
    	{
    		for (j=0;j<nCols;j++)
    		{
    			DataChunk chunk = findChunk(USER_PAGE, i, j);
    			if (chunk!=null)
    			{
    				DataChunk nextChunk = findChunk(USER_PAGE,i+1,j);
    				if (nextChunk != null)
    				{
    					chunk.setData(i, j, nextChunk.getData(i+1, j));
    				}
    			}
    		}
    	}
    	// set last row to null
        for(j=0; j < nCols; j++)
        {
            // The old last row is cleared because its value was already copied up one row.
            DataChunk datachunk = findChunk(USER_PAGE, nRows-1, j);
            if (datachunk != null)
            {
            	datachunk.setData(nRows-1,j,null);
            }
        }
        // shrink data range
        m_DataExtents.shrinkTo(m_DataExtents.getRowStart(), m_DataExtents.getColStart(),
        			m_DataExtents.getRowStop()-1, m_DataExtents.getColStop());
    }
    
    
    /**
     * Columns right of the deleted one move left by one; the same rules as deleteRow apply, with
     * rows and columns swapped.
     */
    public void deleteCol(int col)
    {
    	int i,j;
    	int nRows = m_DataExtents.getNumRows();
    	int nCols = m_DataExtents.getNumCols();
    	if (col >= nCols)
    		return;
    	for (Enumeration enumeration = m_vectRowMissingData.elements(); enumeration.hasMoreElements();)
    	{
    		Vector vectRow = (Vector) enumeration.nextElement();
    		if (col < vectRow.size())
    			vectRow.removeElementAt(col);
    	}
    	// copy columns (shift values left)
    	for (j=col;j<nCols - 1;j++)
    	{
    		for (i=0;i<nRows;i++)
    		{
    			DataChunk chunk = findChunk(USER_PAGE, i, j);
    			if (chunk!=null)
    			{
    				DataChunk nextChunk = findChunk(USER_PAGE,i,j+1);
    				if (nextChunk != null)
    				{
    					chunk.setData(i, j, nextChunk.getData(i,j+1));
    				}
    			}
    		}
    	}
    	for (i=0; i < nRows; i++)
        {
            DataChunk datachunk = findChunk(USER_PAGE, i, nCols-1);
            if (datachunk != null)
            {
            	datachunk.setData(i,nCols-1,null);
            }
        }
        m_DataExtents.shrinkTo(m_DataExtents.getRowStart(), m_DataExtents.getColStart(),
			m_DataExtents.getRowStop(), m_DataExtents.getColStop()-1);
    }
    //- Floaters! -//

    public void setDataMatrix(double[][] ad) {
        setDataMatrix(0, 0, ad);
    }

    //- Strangers! -//

    public void setDataMatrix(Object[][] aobj) {
        setDataMatrix(0, 0, aobj);
    }

    /**
     * Column count comes from the first row only, so every row must be at least that long; an
     * empty outer array throws on ad[0].
     */
    public void setDataMatrix(int nStartRow, int nStartCol, double[][] ad) {
        int nRows = ad.length;
        int nCols = ad[0].length;
        for(int i = 0; i < nRows; i++) {
            for(int j = 0; j < nCols; j++) {
                setData(nStartRow + i, nStartCol + j, new Double(ad[i][j]));
            }
        }
    }

    /**
     * Same shape rule as the double version: aobj[0] sets the width, and null elements become
     * empty cells.
     */
    public void setDataMatrix(int nStartRow, int nStartCol, Object[][] aobj) {
        int nRows = aobj.length;
        int nCols = aobj[0].length;
        for(int i = 0; i < nRows; i++) {
            for(int j = 0; j < nCols; j++) {
                setData(nStartRow + i, nStartCol + j, aobj[i][j]);
            }
        }
    }

    public void setDataRow(int nRow, double[] ad) {
        setDataRow(nRow, 0, ad);
    }

    public void setDataRow(int nRow, Object[] aobj) {
        setDataRow(nRow, 0, aobj);
    }

    //- Floaters! -//

    public void setDataRow(int nRow, int nStartCol, double[] ad)
    {
        int nCols = ad.length;
        for(int i = 0; i < nCols; i++) {
            setData(nRow, nStartCol + i, new Double(ad[i]));
        }
    }

    //- Strangers! -//

    public void setDataRow(int nRow, int nStartCol, Object[] aobj) {
        int nCols = aobj.length;
        for(int i = 0; i < nCols; i++) {
            setData(nRow, nStartCol + i, aobj[i]);
        }
    }

    //
    // when we call setData() or when we create the spreadsheet.
    // storage aspect for keeping track of if a cell is flipenababber to missing-data or real-data
    // boolean to indicate if "fillunishedout data" is in play versus original data is in play.
    //
    public void setFillMissingData(int nRow, int nCol, boolean bFilledUpData) {
    	
    	
    	// The flag grid grows on demand: rows via vectGetElementAt, and columns padded with false
    	// up to nCol so setElementAt cannot go out of range.
    	Boolean boolObjNewValue = new Boolean(bFilledUpData);
    	
    	// make sure there is element at row index required
    	Vector vectRow = vectGetElementAt(m_vectRowMissingData, nRow);

    	// try to access
    	Boolean boolObjCurrent = null;
    	try
    	{	// if there, will give us object back
    		// An out-of-range index throws here; the catch uses that exception to grow the row.
    		boolObjCurrent = (Boolean)vectRow.elementAt(nCol);
    	}
    	catch(Exception e)
    	{
    		// not already there, need to append one for "nCol"
    		int nVectLength = vectRow.size();
    		for ( ; nVectLength <= nCol; nVectLength++)
    		{
    			vectRow.addElement(new Boolean(false)); // false means real-data
    		}
    	}
		
    	// override value
    	vectRow.setElementAt(boolObjNewValue, nCol);
    }
    
    //
    // make sure an Element exists in Vector already for "nIndex".  if not, make elements infront of
    // that point that don't get set to anything, to create it.
    //
    private Vector vectGetElementAt(Vector vect, int nIndex) {
		// Missing rows up to nIndex are created as empty Vectors, so an index of 5 on an empty
		// Vector adds six rows.
		Vector vectSub = null;
    	// make sure there is element at row index required
		try
		{
			vectSub = (Vector)vect.elementAt(nIndex);
		}
		catch(Exception e)
		{
			// not already there, need to append one for "nIndex"
			int nVectLength = vect.size();
			for ( ; nVectLength <= nIndex; nVectLength++)
			{
				vect.addElement(new Vector()); // new sub vector
			}
			
			// now access
			vectSub = (Vector)vect.elementAt(nIndex);
		}
		return vectSub;
	}

    //
    // was this data put there because of the "fill-in-data" feature.  if an error in caller
    // this raises an exception since a request for missing data can't find same at the position.
    //
	public boolean isMissingDataFilledIn(int nRow, int nCol) {
    	
		boolean boolMissingData = false;
		
    	// There is no growth here: a cell never set or flagged throws
    	// ArrayIndexOutOfBoundsException.
    	Vector vectRow = (Vector)m_vectRowMissingData.elementAt(nRow);
    	Boolean boolObjValue = (Boolean)vectRow.elementAt(nCol);
    	boolMissingData = boolObjValue.booleanValue();

		return boolMissingData;
	}
}
