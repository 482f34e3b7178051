/*
 * Draws a polar chart on the shared circular layout: calc lets the parent lay out the chart, then
 * draws markers with depth when the depth radius is positive and flat markers otherwise. Each
 * value getter reads one data item for a series and group and throws AssertionException when that
 * datum is not marked OK, so callers must handle missing values. Data text templates are returned
 * as given, without substituting label arguments.
 */
package tdg;

public class JChart_2D_Polar extends JChart_2D_Circular {
	
	public void calc() {	
		super.calc();
		if (m_Perspective.getDepthRadius() > 0) {
			drawAllMarkersWithDepth();
		} else {
			drawMarkers();
		}
	}
	
	public boolean wantLegend() {
		return true;
	}
	
	protected String processDataTextTemplate(
		String[] sDataLabelArg,
		String sTemplate) {
		return sTemplate;
	}
	
	public double getLabelXValue(int nSeries, int nGroup) 
		throws AssertionException {
		DatumObj datumObj = getDataValue(nSeries,nGroup, DataItem.DI_XY_LBL_X);
		if (datumObj.m_bOK) {
			return datumObj.m_fValue;
		}
		throw new AssertionException();	
	}
	
	public double getLabelYValue(int nSeries, int nGroup) 
		throws AssertionException {
		DatumObj datumObj = getDataValue(nSeries,nGroup, DataItem.DI_XY_LBL_Y);
		if (datumObj.m_bOK) {
			return datumObj.m_fValue;
		}
		throw new AssertionException();
	}
	
	public double getXValue(int nSeries, int nGroup) 
		throws AssertionException {
		DatumObj datumObj = getDataValue(nSeries,nGroup, DataItem.DI_XY_X);
		if (datumObj.m_bOK) {
			return datumObj.m_fValue;
		}
		throw new AssertionException();
	}
	
	/**
	 * The XYZ getters read the three-axis data items, which are separate from the XY items above.
	 */
	public double getXYZ_XValue(int nSeries, int nGroup) 
		throws AssertionException {
		DatumObj datumObj = getDataValue(nSeries,nGroup, DataItem.DI_XYZ_X);
		if (datumObj.m_bOK) {
			return datumObj.m_fValue;
		}
		throw new AssertionException();
	}
	
	public double getXYZ_YValue(int nSeries, int nGroup) 
		throws AssertionException {
		DatumObj datumObj = getDataValue(nSeries,nGroup, DataItem.DI_XYZ_Y);
		if (datumObj.m_bOK) {
			return datumObj.m_fValue;
		}
		throw new AssertionException();
	}
	
	public double getXYZ_ZValue(int nSeries, int nGroup) 
		throws AssertionException {
		DatumObj datumObj = getDataValue(nSeries,nGroup, DataItem.DI_XYZ_Z);
		if (datumObj.m_bOK) {
			return datumObj.m_fValue;
		}
		throw new AssertionException();
	}
	
	public double getYValue(int nSeries, int nGroup) 
		throws AssertionException {
		DatumObj datumObj = getDataValue(nSeries,nGroup, DataItem.DI_XY_Y);
		if (datumObj.m_bOK) {
			return datumObj.m_fValue;
		}
		throw new AssertionException();
	}
	
}
