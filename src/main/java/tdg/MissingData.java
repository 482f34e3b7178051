package tdg;

import java.awt.Polygon;
import java.util.Vector;

/**
   Calculate the missing data for a chart.
*/
public class MissingData {

    public static final int MISSINGDATA_SKIP = 0;
    public static final int MISSINGDATA_ZERO = 1;
    public static final int MISSINGDATA_INTERPOLATE = 2;

    Perspective m_Perspective;
    Access m_Access;
    JChart_Base m_Chart;
    DataStorage m_DataStorage;

    public MissingData(JChart_Base chart, Perspective perspective,
		       Access access, DataStorage dataStorage)
	{
	    m_Perspective = perspective;
	    m_Access = access;
	    m_Chart = chart;
	    m_DataStorage = dataStorage;
	}

    /**
       Calculate and set missing data based on iterator and
       useDataValidity
     */
    public void calcMissingData(SeriesEnumerator seriesEnum,
				boolean useDataValidity) {
	// Any mode other than zero or interpolate leaves the data untouched.
	switch (m_Perspective.getFillMissingData()) {
	case MISSINGDATA_SKIP:
	    break;
	case MISSINGDATA_ZERO:
	    calcMissingDataZero(seriesEnum, useDataValidity);
	    break;
	case MISSINGDATA_INTERPOLATE:
	    calcMissingDataInterpolated(seriesEnum, useDataValidity);
	    break;
	default:
	    break;
	}
    }

    private void calcMissingDataZero(SeriesEnumerator seriesEnum,
				     boolean
				     useDataValidity)
	{
	    GroupsEnumerator groupsEnum =
		new GroupsEnumerator(m_Perspective, m_Access);
	    seriesEnum.reset();
	    while (seriesEnum.hasMoreElements()) {
		int iSeriesNum = seriesEnum.nextSeries();
		// Reset for each series so that every group is visited for every series.
		groupsEnum.reset();
		while (groupsEnum.hasMoreElements()) {
		    int iGroupNum = groupsEnum.nextGroup();
		    // Determine missing data
		    if (shouldFillInMissingData(useDataValidity, iSeriesNum, iGroupNum)) {
				m_Chart.setDataAsDouble(iSeriesNum,
							iGroupNum,
							DataItem.DI_GENERAL, 0.0);

			// Marks the point as filled. When useDataValidity is false, this mark is what selects
			// the point on a later pass.
			m_DataStorage.setFillMissingData(iSeriesNum, iGroupNum, true);
		    }
		}
	    }
	}

    private void calcMissingDataInterpolated(SeriesEnumerator seriesEnum,
					     boolean
					     useDataValidity) {
	// Holds the group numbers that need filling, not the valid ones.
	Vector vMissingDataGroupIndices = null;
	Polygon validChartGroupValues = null; /* x: group, y:
						     value */

	GroupsEnumerator groupsEnum =
	    new GroupsEnumerator(m_Perspective, m_Access);
	for (seriesEnum.reset(); seriesEnum.hasMoreElements(); ) {
	    int iSeriesNum = seriesEnum.nextSeries();
	    // Initialize for the group points for this series.
	    validChartGroupValues = new Polygon();
	    // Get a list of groups that need to be filled and save
	    // all the valid data to the polygon.
	    vMissingDataGroupIndices =
		getMissingDataGroupIndices(useDataValidity,
					   iSeriesNum, validChartGroupValues);
	    // Nothing to fill in this series, so the spline is skipped.
	    if (vMissingDataGroupIndices.size() < 1) {
		// No indices need to be interpolated! See line above...
		continue;
	    }
	    // Fewer than two valid points gives an empty polygon, and every missing group in the
	    // series is then set to 0.
	    Polygon interpolatedValues =
		new NatCubic().interpolate(validChartGroupValues);

	    // Then fill set the missing data for this series based on
	    // interpolated values.
	    setMissingDataForSeries(iSeriesNum, vMissingDataGroupIndices,
				    interpolatedValues);
	} // foreach series
    } // calcMissingDataInterpolated()

    /**
       Get a list of indices where data is missing. In addition,
       determine the valid data point and put that into the
       validSeriesGroupValues list.

       @param validSeriesGroupValues the returned set of valid points
       (x: group, y: value)
     */
    Vector getMissingDataGroupIndices(boolean useDataValidity,
				       int iSeriesNum,
				       Polygon validSeriesGroupValues) {
	Vector vResultMissingDataGroupIndices = new Vector();

	GroupsEnumerator groupsEnum =
	    new GroupsEnumerator(m_Perspective, m_Access);
	for (groupsEnum.reset(); groupsEnum.hasMoreElements(); ) {
	    int iGroupNum = groupsEnum.nextGroup();
	    // Missing points stay out of the polygon, so the spline fits only valid values.
	    if (shouldFillInMissingData(useDataValidity,
					iSeriesNum, iGroupNum)) {
		vResultMissingDataGroupIndices.addElement(new Integer(iGroupNum));
	    }
	    else { // valid data, add point to valid polygon.
		// Chart's value for (series, group).
		DatumObj dataValue =
		    m_Chart.getDataValue(iSeriesNum, iGroupNum, DataItem.DI_GENERAL);
		// Add this valid data point to the set.
		validSeriesGroupValues.addPoint(iGroupNum, (int) dataValue.m_fValue);
	    }
	}

	return vResultMissingDataGroupIndices;
    }


    /**
       @return true iff the data point at (iSeriesNum, iGroupNum)
       should be changed from its current (invalid) value to a filled
       in value, else false.

       The case that a data point needs to be filled is when
       useDataValidity and the data point is invalid, or
       !useDataValidity and the data storage reports the point
       (iSeriesNum, iGroupNum) as filled in.
    */
    private boolean shouldFillInMissingData(boolean useDataValidity,
						  int iSeriesNum,
						  int iGroupNum)
    {
	boolean bResult = false;
	// Chart's value for (series, group).
	DatumObj dataValue =
	    m_Chart.getDataValue(iSeriesNum, iGroupNum, DataItem.DI_GENERAL);
	// If data value is missing, fill it...
	if (useDataValidity) {
	    if (!dataValue.m_bOK)
		bResult = true;
	}
	else if (m_DataStorage.isMissingDataFilledIn(iSeriesNum,
					     iGroupNum)) {
	    bResult = true;
	}

	return bResult;
    }

    /**
       Set one series's missing data given the interpolatedValues.
    */
    private void setMissingDataForSeries(int iSeriesNum,
					 Vector vGroupIndices,
					 Polygon interpolatedValues) {
 	for (int i = 0; i < vGroupIndices.size(); i ++) {
	    // Integer will do for now for filling gaps.
	    int iGroup = ((Integer) vGroupIndices.elementAt(i)).intValue();
 	    // With 12 steps per segment, several rounded curve points share each group number, and
 	    // their values are averaged. A group with no match gets 0.
 	    double fInterpolatedValue =
		getAverageInterpolatedValue(iGroup, interpolatedValues);

 	    m_Chart.setDataAsDouble(iSeriesNum,
				    iGroup,
				    DataItem.DI_GENERAL,
				    fInterpolatedValue);
 	    // Set after the value, so the point counts as filled on later passes.
 	    m_DataStorage.setFillMissingData(iSeriesNum, iGroup, true);
 	}
    } // setMissingDataForSeries()

    /**
       @returns the average value for iGroup in intVPoly
    */
    private double getAverageInterpolatedValue(int iGroup, Polygon intVPoly) {
	int iSum = 0, iCount = 0; double fResult = 0;
	// Collect data points where the iGroup is same, have to do this
	// because the points are actually pixels, not possibly not in
	// the same order as the group index.
	for(int i = 0; i < intVPoly.npoints - 1; i ++) {
	    // Only points whose rounded x equals the group contribute.
	    if (iGroup == intVPoly.xpoints[i]) {
		iSum += intVPoly.ypoints[i]; iCount ++;
	    }
	}
	// The sum is divided as a double, so a sum of 7 over 2 points gives 3.5.
	if (iCount != 0) // Avoid divide by zero.
	    fResult = (double) iSum / iCount;

	return fResult;
    } // getAverageInterpolatedValue()

} // ! MissingData
