package tdg;

import java.io.Serializable;

/**
 *  A lower-level way to access the data in the data storage.  The user
 *  invokes a get member function with the series, group and data item (as
 *  defined in the corresponding DataFormat class).  These parameters are then
 *  converted to row and column indices for use with the DataStorage class.
 *  This class also applies the perspective to the data, i.e. reversing series
 *  and groups and limiting the number of series and groups visible.
 */
public class Access implements Serializable {

	/**
	 *  A static builtin switch for debug output of this class.
	 */
	public final static boolean DEBUG_ACCESS = false;

	/**
	 *  The perspective we are supposed to look at the data in DataStorage
	 *  through.
	 */
	Perspective m_Perspective;
	/**
	 *  The actual data, seperated from the preferences used to view it.
	 */
	DataStorage m_DataStorage;
	/**
	 *  An initial data range ( similar to ViewableDataRange, but without
	 *  regard to the perspective)
	 */
	DataRange m_DataRange;
	/**
	 *  A data range after perspective transformation: limiting the number of
	 *  series and groups.
	 */
	DataRange m_ViewableDataRange;
	/**
	 *  The format of the data in this chunk, or series.
	 */
	DataFormat m_DataFormat;

	/**
	 *  Whether the series run across rows or columns.  This implies the groups
	 *  run the other way, but allows us to forget the concept of rows and
	 *  columns in this class.
	 */
	boolean m_bSeriesAreRows;
	/**
	 *  Within a node, whether data items are placed along the series or along
	 *  the groups.
	 */
	boolean m_bItemsAlongSeries;
	/**
	 *  Whether the data items of a node run along the rows of the data.  This
	 *  is true when the series orientation and the data item orientation
	 *  agree.
	 */
	boolean m_bItemsAlongRows;

	/**
	 *  Whether the order of series should be reversed.
	 */
	boolean m_bReverseSeries;
	/**
	 *  Whether the order of groups should be reversed.
	 */
	boolean m_bReverseGroups;

	/**
	 *  Whether zooming is armed.
	 */
	boolean m_bZoomingArmed;

	/**
	 *  The zoom state taken from the perspective's zoom list when zooming is
	 *  armed, null otherwise.
	 */
	ZoomState m_zoomState;

	/**
	 *  The number of non-ignored series, as counted by a SeriesEnumerator.
	 */
	int m_nonIgnoredSeries;

	/**
	 *  Initializes from a Perspective, DataStorage, DataRange, and DataFormat.
	 *
	 *@param  perspective       perspective used to view the data
	 *@param  dataStorage       the data
	 *@param  dataRange         range of the data in the data storage
	 *@param  dataFormat        format of the data
	 */
	public Access(
		Perspective perspective,
		DataStorage dataStorage,
		DataRange dataRange,
		DataFormat dataFormat) {

		super();

		m_Perspective = perspective;
		m_DataStorage = dataStorage;
		m_DataRange = dataRange;
		m_DataFormat = dataFormat;

		//  Keep the perspective settings locally.
		m_bSeriesAreRows = perspective.getSeriesAreRows();
		m_bItemsAlongSeries = perspective.getDataItemsAlongSeries();
		// Items run along rows when both flags agree. For example, series are rows and items run
		// along series (true == true), or series are columns and items run along groups (false ==
		// false). Otherwise items run along columns.
		m_bItemsAlongRows = (m_bSeriesAreRows == m_bItemsAlongSeries);
		m_bReverseSeries = perspective.getReverseSeries();
		m_bReverseGroups = perspective.getReverseGroups();
		m_bZoomingArmed = perspective.isZoomingArmed();
		// The zoom state is captured once, at construction. A later change to the perspective's
		// zoom list is not seen by this object.
		if (m_bZoomingArmed)
			m_zoomState = perspective.getZoomList().getZoomState();
		else
			m_zoomState = null;

		//  Must be called, sets up the viewable data range
		setViewableDataRange(m_Perspective);

		//  Calculate the number of non-ignored series.
		SeriesEnumerator se = new SeriesEnumerator(perspective, this);
		// This count is fixed at construction. deleteSeries does not update it.
		m_nonIgnoredSeries = se.getNumSeries();

	}

	/**
	 *  The value range of the zoomed view along the X1, Y1 or Y2 axis of an X-Y chart (the
	 *  charts with groups zoom by groups only), null when the chart is not zoomed.
	 *
	 *@param  limitType   AxisTemplate.ID_X1, ID_Y1 or ID_Y2
	 *@return             the range, low end first
	 */
	public MinMaxObj getZoomLimits(int limitType) {
		if (m_zoomState == null || m_zoomState.m_AxisDescriptor == null
				|| !m_zoomState.m_AxisDescriptor.hasX1())
			return null;
		double a = (limitType == AxisTemplate.ID_X1) ? m_zoomState.m_fXStart
				: (limitType == AxisTemplate.ID_Y2) ? m_zoomState.m_fY2Start : m_zoomState.m_fY1Start;
		double b = (limitType == AxisTemplate.ID_X1) ? m_zoomState.m_fXEnd
				: (limitType == AxisTemplate.ID_Y2) ? m_zoomState.m_fY2End : m_zoomState.m_fY1End;
		return new MinMaxObj(Math.min(a, b), Math.max(a, b));
	}

	/**
	 *  Returns the column offset for the given series and group.
	 *
	 *@param  series      index of the series
	 *@param  group       index of the group
	 *@return             column for use when accessing DataStorage
	 */
	protected int getCol(
		int series,
		int group) {
		return getCol(series, group, false);
	}

	/**
	 *  Returns the value of the requested item in the requested series and
	 *  group, as a double.
	 *
	 *@param  series      index of the series
	 *@param  group       index of the group
	 *@param  item        the item within the {series, group} cell
	 *@param  noPerspective  If true, do not take the perspective into account.
	 *@return             cell value as a double
	 */
	public double getDataAsDouble(
		int series,
		int group,
		DataItem item,
		boolean noPerspective) {
		int row = getRow(series, group, noPerspective);
		int col = getCol(series, group, noPerspective);
		// Item offsets are relative to the node's first cell. Whether an item moves down rows or
		// across columns depends on m_bItemsAlongRows.
		int r = row + item.getRowOffset(m_bItemsAlongRows);
		int c = col + item.getColOffset(m_bItemsAlongRows);
		return m_DataStorage.getDataAsDouble(r, c);
	}
	
	/**
	 *  Returns the value of the requested item in the requested series and
	 *  group, as a double.
	 *
	 *@param  series      index of the series
	 *@param  group       index of the group
	 *@param  item        the item within the {series, group} cell
	 *@return             cell value as a double
	 */
	public double getDataAsDouble(
		int series,
		int group,
		DataItem item) {
		return getDataAsDouble(series, group, item, false);
	}

	/**
	 *  Returns the value of the requested item in the requested series and
	 *  group, as a String.  If the item cannot be read and is not required,
	 *  an empty string is returned.
	 *
	 *@param  series      index of the series
	 *@param  group       index of the group
	 *@param  item        the item within the {series, group} cell
	 *@param  noPerspective  If true, do not take the perspective into account.
	 *@return             cell value as a String
	 */
	public String getDataAsString(
		int series,
		int group,
		DataItem item,
		boolean noPerspective) {
		String retVal;
		int row = getRow(series, group, noPerspective);
		int col = getCol(series, group, noPerspective);
		int r = row + item.getRowOffset(m_bItemsAlongRows);
		int c = col + item.getColOffset(m_bItemsAlongRows);
		// Only AssertionException is caught here. Other runtime failures from the storage pass
		// through unchanged.
		try {
			retVal = m_DataStorage.getDataAsString(r, c);
		} catch (AssertionException ae) {
			// A required item that cannot be read is rethrown to the caller. An optional item
			// becomes an empty string instead.
			if (item.isRequired())
				throw ae;
			retVal = "";
		}
		return retVal;
	}
	
	/**
	 *  Returns the value of the requested item in the requested series and
	 *  group, as a String.  If the item cannot be read and is not required,
	 *  an empty string is returned.
	 *
	 *@param  series      index of the series
	 *@param  group       index of the group
	 *@param  item        the item within the {series, group} cell
	 *@return             cell value as a String
	 */
	public String getDataAsString(
		int series,
		int group,
		DataItem item) {
		return getDataAsString(series, group, item, false);
	}

	/**
	 *  Gets the dataFormat attribute of the Access object
	 *
	 *@return    The dataFormat value
	 */
	public DataFormat getDataFormat() {
		return m_DataFormat;
	}

	/**
	 *  Gets the number of viewable groups
	 *
	 *@return             number of viewable groups
	 */
	public int getNumGroups() {
		int groupDen;
		int numGroup;

		// A group spans a node's columns when items run along series, and a node's rows otherwise.
		// For example, with 2 columns per node and 10 viewable columns, there are 5 groups.
		// Integer division drops any partial trailing node.
		groupDen =
			(m_bItemsAlongSeries ? m_DataFormat.getColsPerNode() : m_DataFormat.getRowsPerNode());

		if (m_bSeriesAreRows) {
			numGroup = (m_ViewableDataRange.getNumCols() / groupDen);
		} else {
			numGroup = (m_ViewableDataRange.getNumRows() / groupDen);
		}
		return numGroup;
	}

	/**
	 *  Gets the number of non-ignored series in the chunk
	 *
	 *@return             number of non-ignored series
	 */
	public int getNumNonIgnoredSeries() {
		return m_nonIgnoredSeries;
	}

	/**
	 *  Gets the number of viewable series
	 *
	 *@return             number of viewable series
	 */
	public int getNumSeries() {
		int seriesDen;
		int numSeries;

		// This mirrors getNumGroups with rows and columns swapped. For example, with 3 rows per
		// node and 9 viewable rows, there are 3 series.
		seriesDen =
			(m_bItemsAlongSeries ? m_DataFormat.getRowsPerNode() : m_DataFormat.getColsPerNode());

		if (m_bSeriesAreRows) {
			numSeries = (m_ViewableDataRange.getNumRows() / seriesDen);
		} else {
			numSeries = (m_ViewableDataRange.getNumCols() / seriesDen);
		}
		return numSeries;
	}

	/**
	 *  Gets the number of total groups
	 *
	 *@return             number of total groups
	 */
	public int getNumTotalGroups() {
		int groupDen;
		int numGroup;

		// These totals use the full m_DataRange rather than the viewable range. The reverse
		// mapping in getRow and getCol relies on this, so reversal flips over all series or
		// groups, not just the visible ones.
		groupDen =
			(m_bItemsAlongSeries ? m_DataFormat.getColsPerNode() : m_DataFormat.getRowsPerNode());

		if (m_bSeriesAreRows) {
			numGroup = (m_DataRange.getNumCols() / groupDen);
		} else {
			numGroup = (m_DataRange.getNumRows() / groupDen);
		}
		return numGroup;
	}

	/**
	 *  Gets the number of total series
	 *
	 *@return             number of total series
	 */
	public int getNumTotalSeries() {
		int seriesDen;
		int numSeries;

		seriesDen =
			(m_bItemsAlongSeries ? m_DataFormat.getRowsPerNode() : m_DataFormat.getColsPerNode());

		if (m_bSeriesAreRows) {
			numSeries = (m_DataRange.getNumRows() / seriesDen);
		} else {
			numSeries = (m_DataRange.getNumCols() / seriesDen);
		}
		return numSeries;
	}

	/**
	 *  Returns the row offset for the given series and group.
	 *
	 *@param  series      index of the series
	 *@param  group       index of the group
	 *@return             row for use when accessing DataStorage
	 */
	protected int getRow(
		int series,
		int group) {
		return getRow(series, group, false);
	}

	/**
	 *  Gets whether the given {series, group} is a cell containing a numeric
	 *  value or not.
	 *
	 *@param  series      index of the series
	 *@param  group       index of the group
	 *@return             true if the cell value is numeric, false otherwise
	 */
	public boolean isCellNumeric(
		int series,
		int group) {
		return isCellNumeric(series, group, DataItem.DI_GENERAL);
	}

	/**
	 *  Gets whether the given {series, group, item} is numeric or not
	 *
	 *@param  series      index of the series
	 *@param  group       index of the group
	 *@param  item        item within the series/group pair
	 *@return             true if the cell value is numeric, false otherwise
	 */
	public boolean isCellNumeric(
		int series,
		int group,
		DataItem item) {
		int row = getRow(series, group) + item.getRowOffset(m_bItemsAlongRows);
		int col = getCol(series, group) + item.getColOffset(m_bItemsAlongRows);
		return m_DataStorage.isCellNumeric(row, col);
	}

	/**
	 *  Gets the viewableDataRange attribute of the Access object, this is the
	 *  DataRange describing the viewable area of the DataStorage that contains
	 *  this series.
	 *
	 *@return    The viewableDataRange value
	 */
	public DataRange getViewableDataRange() {
		return m_ViewableDataRange;
	}

	/**
	 *  Given a Perspective, creates a DataRange in series and group indices
	 *  that is the subset that would actually be viewable to the user.
	 *
	 *@param  perspective       perspective limiting the viewable series and
	 *      groups
	 *@return                   The viewableDataRangeSG value
	 */
	public DataRange getViewableDataRangeSG(Perspective perspective) {
		int nTotalSeries = getNumTotalSeries();
		int nTotalGroups = getNumTotalGroups();
		int nViewSeriesStart = 0;
		int nViewGroupStart = 0;
		int nViewSeriesStop = nTotalSeries - 1;
		int nViewGroupStop = nTotalGroups - 1;

		// A count of zero means there is no limit. When this count is not below the total, the
		// full range is kept as well.
		int nNumViewSeries = perspective.getEffectiveViewableSeries(nTotalSeries);
		int nNumViewGroups = perspective.getEffectiveViewableGroups(nTotalGroups);

		//  Limit the visible series
		if (nNumViewSeries != 0 && nTotalSeries > nNumViewSeries) {
			//  Actually limiting series here
			nViewSeriesStart = perspective.getEffectiveSeriesOffset();
			// The window is shifted back so it ends at the last series. For example, with 10
			// total, a window of 4 and an offset of 8, the start becomes 6 and the stop becomes 9.
			if (nViewSeriesStart + nNumViewSeries > nTotalSeries)
				nViewSeriesStart = nTotalSeries - nNumViewSeries;
			nViewSeriesStop = nViewSeriesStart + nNumViewSeries - 1;
			// After the clamp above, this check can only fail if the offset made the start
			// negative in a way that still overflows the stop.
			if (nViewSeriesStop >= nTotalSeries) {
				Assert.assert_(nViewSeriesStop < nTotalSeries, "nViewSeriesStop = " + nViewSeriesStop);
			}
		}

		//  Limit the visible groups
		if (nNumViewGroups != 0 && nTotalGroups > nNumViewGroups) {
			//  Actually limiting groups here
			nViewGroupStart = perspective.getEffectiveGroupOffset();
			// Same clamp as for series. For example, with 12 groups, a window of 5 and an offset
			// of 10, the start becomes 7 and the stop becomes 11.
			if (nViewGroupStart + nNumViewGroups > nTotalGroups)
				nViewGroupStart = nTotalGroups - nNumViewGroups;
			nViewGroupStop = nViewGroupStart + nNumViewGroups - 1;
			if (nViewGroupStop >= nTotalGroups) {
				Assert.assert_(
					nViewGroupStop < nTotalGroups,
					"nViewGroupStop = "
						+ nViewGroupStop
						+ " nGroups = "
						+ nTotalGroups);
			}
		}

		// The result is in series and group indices, not storage cells. Series are held in the row
		// slots and groups in the column slots, whatever the actual orientation.
		return new DataRange(
				nViewSeriesStart,
				nViewGroupStart,
				nViewSeriesStop,
				nViewGroupStop);
	}

	/**
	 *  Gets rid of the references inside, allows garbage collection
	 */
	public void releaseReferences() {
		// Only the perspective is dropped. The storage, ranges and format stay referenced.
		m_Perspective = null;
	}

	/**
	 *  Sets the value of the requested item in the requested series and group,
	 *  as a double.  The value is passed off to the DataStorage object.
	 *
	 *@param  series            index of the series
	 *@param  group             index of the group
	 *@param  item              the item within the {series, group} cell
	 *@param  value             the value to set the cell to
	 *@param  noPerspective     if true, don't take the perspective into account
	 */
	public void setDataAsDouble(
		int series,
		int group,
		DataItem item,
		double value,
		boolean noPerspective) {
		int row = getRow(series, group, noPerspective);
		int col = getCol(series, group, noPerspective);
		int r = row + item.getRowOffset(m_bItemsAlongRows);
		int c = col + item.getColOffset(m_bItemsAlongRows);
		m_DataStorage.setData(r, c, value);
	}
	
	/**
	 *  Sets the value of the requested item in the requested series and group,
	 *  as a double.  The value is passed off to the DataStorage object.
	 *
	 *@param  series            index of the series
	 *@param  group             index of the group
	 *@param  item              the item within the {series, group} cell
	 *@param  value             the value to set the cell to
	 */
	public void setDataAsDouble(
		int series,
		int group,
		DataItem item,
		double value) {
		setDataAsDouble(series, group, item, value, false);
	}

	/**
	 *  Sets the value of the requested item in the requested series and group,
	 *  as a string.  The value is passed off to the DataStorage object.
	 *
	 *@param  series            index of the series
	 *@param  group             index of the group
	 *@param  item              the item within the {series, group} cell
	 *@param  value             the value to set the cell to
	 *@param  noPerspective     if true, don't take the perspective into account
	 */
	public void setDataAsString(
		int series,
		int group,
		DataItem item,
		String value,
		boolean noPerspective) {
		int row = getRow(series, group, noPerspective);
		int col = getCol(series, group, noPerspective);
		int r = row + item.getRowOffset(m_bItemsAlongRows);
		int c = col + item.getColOffset(m_bItemsAlongRows);
		m_DataStorage.setData(r, c, value);
	}

	/**
	 *  Sets the value of the requested item in the requested series and group,
	 *  as a string.  The value is passed off to the DataStorage object.
	 *
	 *@param  series            index of the series
	 *@param  group             index of the group
	 *@param  item              the item within the {series, group} cell
	 *@param  value             the value to set the cell to
	 */
	public void setDataAsString(
		int series,
		int group,
		DataItem item,
		String value) {
		setDataAsString(series, group, item, value, false);
	}

	/**
	 *  Returns the column offset for the given series and group.
	 *
	 *@param  series         index of the series
	 *@param  group          index of the group
	 *@param  noPerspective  If true, the column start of the data range is
	 *      not added.
	 *@return                column for use when accessing DataStorage
	 */
	protected int getCol(
		int series,
		int group,
		boolean noPerspective) {
		int colStart = 0;
		int col;

		// With noPerspective, the result is relative to the range start rather than an absolute
		// storage column. Despite the name, reversal is still applied.
		if (!noPerspective)
			colStart = m_DataRange.getColStart();

		// When series are rows, columns index groups; otherwise columns index series. Reversal is
		// applied only to the index that maps to this axis.
		if (m_bSeriesAreRows) {
			if (m_bReverseGroups)
				group = getNumTotalGroups() - 1 - group;
			if (m_bItemsAlongSeries) {
				col = colStart + (m_DataFormat.getColsPerNode() * group);
			} else {
				col = colStart + (m_DataFormat.getRowsPerNode() * group);
			}
		} else {
			if (m_bReverseSeries)
				series = getNumTotalSeries() - 1 - series;

			if (m_bItemsAlongSeries) {
				col = colStart + (m_DataFormat.getRowsPerNode() * series);
			} else {
				col = colStart + (m_DataFormat.getColsPerNode() * series);
			}
		}
		return col;
	}

	/**
	 *  Returns the row offset for the given series and group.
	 *
	 *@param  series         index of the series
	 *@param  group          index of the group
	 *@param  noPerspective  If true, the row start of the data range is not
	 *      added.
	 *@return                row for use when accessing DataStorage
	 */
	protected int getRow(
		int series,
		int group,
		boolean noPerspective) {
		int rowStart = 0;
		int row;

		// This is the row counterpart of getCol. With noPerspective, the range start is not added.
		if (!noPerspective)
			rowStart = m_DataRange.getRowStart();

		if (m_bSeriesAreRows) {
			if (m_bReverseSeries)
				series = getNumTotalSeries() - 1 - series;

			if (m_bItemsAlongSeries) {
				row = rowStart + (m_DataFormat.getRowsPerNode() * series);
			} else {
				row = rowStart + (m_DataFormat.getColsPerNode() * series);
			}
		} else {
			if (m_bReverseGroups)
				group = getNumTotalGroups() - 1 - group;

			if (m_bItemsAlongSeries) {
				row = rowStart + (m_DataFormat.getColsPerNode() * group);
			} else {
				row = rowStart + (m_DataFormat.getRowsPerNode() * group);
			}
		}
		return row;
	}

	/**
	 *  Returns the label of the series whose values are read at the given
	 *  series index, so that a reversed series keeps its label.
	 */
	public String getSeriesLabel(int series) {
		return m_Perspective.getSeriesLabel(m_bReverseSeries ? getNumTotalSeries() - 1 - series : series);
	}

	/**
	 *  Returns the label of the group whose values are read at the given
	 *  group index, so that a reversed group keeps its label.
	 */
	public String getGroupLabel(int group) {
		return m_Perspective.getGroupLabel(m_bReverseGroups ? getNumTotalGroups() - 1 - group : group);
	}

	/**
	 *  Deletes the given series from the data and shrinks the data range.
	 *
	 *@param  series  index of the series
	 */
	public void deleteSeries(
		int series) {
		int i, max, seriesLength;

		if (m_bSeriesAreRows) {
			// The row is taken relative to the range start, with reversal applied. That relative
			// index is passed to DataStorage.deleteRow.
			i = getRow(series, 0, true);
			max = i;
			if (!m_bItemsAlongSeries)
				max += m_DataFormat.getNumDataItems() - 1;
			// Each deletion calls deleteRow with a rising index. Any shifting of later rows after
			// a delete is decided by DataStorage.
			for (; i <= max; i++)
				m_DataStorage.deleteRow(i);
			seriesLength = 1;
			if (!m_bItemsAlongSeries)
				seriesLength = m_DataFormat.getNumDataItems();

			// The range end shrinks by the number of rows removed. m_ViewableDataRange and
			// m_nonIgnoredSeries are not recomputed here.
			m_DataRange.shrinkTo(
				m_DataRange.getRowStart(),
				m_DataRange.getColStart(),
				m_DataRange.getRowStop() - seriesLength,
				m_DataRange.getColStop());
		} else {
			i = getCol(series, 0, true);
			max = i;
			if (!m_bItemsAlongSeries)
				max += m_DataFormat.getNumDataItems() - 1;
			for (; i <= max; i++)
				m_DataStorage.deleteCol(i);

			seriesLength = 1;
			if (!m_bItemsAlongSeries)
				seriesLength = m_DataFormat.getNumDataItems();

			m_DataRange.shrinkTo(
				m_DataRange.getRowStart(),
				m_DataRange.getColStart(),
				m_DataRange.getRowStop(),
				m_DataRange.getColStop() - seriesLength);
		}
	}

	/**
	 *  Deletes the given group from the data and shrinks the data range.
	 *
	 *@param  group  index of the group
	 */
	public void deleteGroup(int group) {
		int i, max, seriesLength;

		if (m_bSeriesAreRows) {
			// A group spans several columns only when items run along series, which is the
			// opposite condition from deleteSeries.
			i = getCol(0, group, true);
			max = i;
			if (m_bItemsAlongSeries)
				max += m_DataFormat.getNumDataItems() - 1;
			for (; i <= max; i++)
				m_DataStorage.deleteCol(i);
			seriesLength = 1;
			if (m_bItemsAlongSeries)
				seriesLength = m_DataFormat.getNumDataItems();

			// Only the column end shrinks. The viewable range stays as it was computed earlier.
			m_DataRange.shrinkTo(
				m_DataRange.getRowStart(),
				m_DataRange.getColStart(),
				m_DataRange.getRowStop(),
				m_DataRange.getColStop() - seriesLength);
		} else {
			i = getRow(0, group, true);
			max = i;
			if (m_bItemsAlongSeries)
				max += m_DataFormat.getNumDataItems() - 1;
			for (; i <= max; i++)
				m_DataStorage.deleteRow(i);

			seriesLength = 1;
			if (m_bItemsAlongSeries)
				seriesLength = m_DataFormat.getNumDataItems();

			m_DataRange.shrinkTo(
				m_DataRange.getRowStart(),
				m_DataRange.getColStart(),
				m_DataRange.getRowStop() - seriesLength,
				m_DataRange.getColStop());
		}
	}

	/**
	 *  Computes the viewable data range, in rows and columns of the data
	 *  storage, from the viewable series and groups of the perspective.
	 *
	 *@param  perspective       perspective limiting the viewable series and
	 *      groups
	 */
	protected void setViewableDataRange(
		Perspective perspective) {
		// The SG range holds series in the row slots and groups in the column slots. The start and
		// stop pairs below are read that way.
		DataRange viewableDataRangeSG = getViewableDataRangeSG(perspective);
		viewableDataRangeSG.getNumRows();
		viewableDataRangeSG.getNumCols();
		int seriesStart = viewableDataRangeSG.getRowStart();
		int groupStart = viewableDataRangeSG.getColStart();
		int seriesStop = viewableDataRangeSG.getRowStop();
		int groupStop = viewableDataRangeSG.getColStop();

		//  The range is computed without reversal, which is restored afterwards
		boolean reverseSeries = m_bReverseSeries;
		boolean reverseGroups = m_bReverseGroups;
		// Reversal is switched off so the corners map to the forward-ordered storage block. A
		// reversed mapping would swap start and stop. The flags are restored before any early exit
		// is possible, since nothing between here and the restore returns.
		m_bReverseGroups = false;
		m_bReverseSeries = false;

		int rowsPerNode;
		int colsPerNode;
		if (m_bItemsAlongRows) {
			rowsPerNode = m_DataFormat.getRowsPerNode();
			colsPerNode = m_DataFormat.getColsPerNode();
		} else {
			// A node's extent is swapped when items run along columns, so each stop covers the
			// last node's full extent.
			rowsPerNode = m_DataFormat.getColsPerNode();
			colsPerNode = m_DataFormat.getRowsPerNode();
		}

		int rowStart = getRow(seriesStart, groupStart);
		int colStart = getCol(seriesStart, groupStart);
		// The last node's far edge is its start plus its size minus 1. For example, a row of 8
		// with 2 rows per node gives a stop of 9.
		int rowStop = getRow(seriesStop, groupStop) + rowsPerNode - 1;
		int colStop = getCol(seriesStop, groupStop) + colsPerNode - 1;

		m_bReverseSeries = reverseSeries;
		m_bReverseGroups = reverseGroups;

		//  Clip to the underlying data range
		if (rowStop > m_DataRange.getRowStop())
			rowStop = m_DataRange.getRowStop();
		if (colStop > m_DataRange.getColStop())
			colStop = m_DataRange.getColStop();

		m_ViewableDataRange = new DataRange(rowStart, colStart, rowStop, colStop);
	}
}
