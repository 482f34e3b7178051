/*
 * Identifies a chart object by five ints: an object class number and the series, group, misc and
 * sub ids, each of the last four defaulting to NONE. The numeric constructors fill the ids left to
 * right, each delegating to the one with one argument fewer. equals, hashCode and toString use all
 * five ids. isText and isSeriesRelated classify only the object class, after
 * ObjClassID.stripExceptionalOffset, so an exceptional id answers as its base class does.
 */
package tdg.draw;

import java.io.Serializable;

import tdg.ObjClassID;

/**
 * Identity of a chart object: its object class (an ObjClassID number), series, group, misc
 * (instance) id and a sub id, NONE (-3) meaning "not set". Two idents are equal when all five
 * ids are, so an ident can key a table of per-object attributes.
 */
public class IdentObj implements Serializable {
	public static final int NONE = -3;

	/**
	 * Has no default; every constructor sets it, and within this class only stripExceptional
	 * changes it, on a copy.
	 */
	private int m_nObjectID;
	private int m_nSeriesID = NONE;
	private int m_nGroupID = NONE;
	private int m_nMiscID = NONE;
	private int m_nSubID = NONE;

	public IdentObj(int objectID) {
		m_nObjectID = objectID;
	}

	/**
	 * Copies all five ids; stripExceptional relies on this to keep the series, group, misc and sub
	 * ids.
	 */
	public IdentObj(IdentObj id) {
		m_nObjectID = id.m_nObjectID;
		m_nSeriesID = id.m_nSeriesID;
		m_nGroupID = id.m_nGroupID;
		m_nMiscID = id.m_nMiscID;
		m_nSubID = id.m_nSubID;
	}

	/** bGrid: the ident of a grid; it makes no difference to the ident */
	public IdentObj(int objectID, boolean bGrid) {
		m_nObjectID = objectID;
	}

	public IdentObj(int objectID, int seriesID) {
		m_nObjectID = objectID;
		m_nSeriesID = seriesID;
	}

	/**
	 * For example IdentObj(5, 2, 7) holds object 5, series 2, group 7, and NONE for misc and sub.
	 */
	public IdentObj(int objectID, int seriesID, int groupID) {
		this(objectID, seriesID);
		m_nGroupID = groupID;
	}

	public IdentObj(int objectID, int seriesID, int groupID, int miscID) {
		this(objectID, seriesID, groupID);
		m_nMiscID = miscID;
	}

	public IdentObj(int objectID, int seriesID, int groupID, int miscID, int subID) {
		this(objectID, seriesID, groupID, miscID);
		m_nSubID = subID;
	}

	public int getObjectID() { return m_nObjectID; }
	public int getSeriesID() { return m_nSeriesID; }
	public int getGroupID() { return m_nGroupID; }
	public int getMiscID() { return m_nMiscID; }
	public void setSeriesID(int seriesID) { m_nSeriesID = seriesID; }
	public void setMiscID(int miscID) { m_nMiscID = miscID; }

	/**
	 * A copy with the exceptional offset taken off the object id.
	 */
	public IdentObj stripExceptional() {
		// The object id is changed on a new ident, so this one keeps its exceptional offset.
		IdentObj id = new IdentObj(this);
		id.m_nObjectID = ObjClassID.stripExceptionalOffset(m_nObjectID);
		return id;
	}

	/**
	 * True for the objects that show text: titles, labels, legend text, data text, curve text.
	 */
	public boolean isText() {
		// Stripping first gives an exceptional variant of a text class the same answer as the
		// class itself.
		int n = ObjClassID.stripExceptionalOffset(m_nObjectID);
		switch (n) {
			case ObjClassID.kFootnote:
			case ObjClassID.kSubtitle:
			case ObjClassID.kTitle:
			case ObjClassID.kY1Title:
			case ObjClassID.kY2Title:
			case ObjClassID.kO1Title:
			case ObjClassID.kO2Title:
			case ObjClassID.kX1Title:
			case ObjClassID.kZ1Title:
			case ObjClassID.kLegendText:
			case ObjClassID.kCurveFitEquationText:
			case ObjClassID.kCurveFitCorrelationText:
			case ObjClassID.kDataText:
			case ObjClassID.kCurveText:
			case ObjClassID.kO1Label:
			case ObjClassID.kO2Label:
			case ObjClassID.kX1Label:
			case ObjClassID.kY1Label:
			case ObjClassID.kY2Label:
			case ObjClassID.kZ1Label:
			case ObjClassID.kPieSliceLabel:
			case ObjClassID.kPieLabel:
			case ObjClassID.kPieRingLabel:
			case ObjClassID.kPieBarLabel:
			case ObjClassID.kGaugeText:
			case ObjClassID.kDataLabel:
				return true;
			default:
				// Each range counts every number between its two named bounds, inclusive, as text.
				return (n >= ObjClassID.kNestedO1Label0 && n <= ObjClassID.kNestedO1Label8)
					|| (n >= ObjClassID.kX1QualityLabelLower && n <= ObjClassID.kX1QualityLabelHigher)
					|| (n >= ObjClassID.kY1QualityLabelLower && n <= ObjClassID.kY1QualityLabelHigher)
					|| (n >= ObjClassID.kY2QualityLabelLower && n <= ObjClassID.kY2QualityLabelHigher)
					|| (n >= ObjClassID.kQualityObjectLabel1 && n <= ObjClassID.kQualityObjectLabel5)
					|| (n >= ObjClassID.kBreakevenLossLabel && n <= ObjClassID.kBreakevenSummaryLabel)
					|| (n >= ObjClassID.kGaugeBandLabel1 && n <= ObjClassID.kGaugeBandLabel5);
		}
	}

	/**
	 * True for the objects drawn per series of data: risers, lines, markers, slices, data text.
	 */
	public boolean isSeriesRelated() {
		// Stripped as in isText, so exceptional variants count as series related too.
		int n = ObjClassID.stripExceptionalOffset(m_nObjectID);
		switch (n) {
			case ObjClassID.kCurveFitLineRiser:
			case ObjClassID.kCurveFitEquationText:
			case ObjClassID.kCurveFitCorrelationText:
			case ObjClassID.kAreaRiser:
			case ObjClassID.kLineCurve:
			case ObjClassID.kLineRiser:
			case ObjClassID.kLineMarker:
			case ObjClassID.kDataText:
			case ObjClassID.kBarRiser:
			case ObjClassID.kPieSliceLabel:
			case ObjClassID.kSlice:
			case ObjClassID.kSliceCrust:
			case ObjClassID.kSliceRing:
			case ObjClassID.kStockRiser:
			case ObjClassID.kStockLowerRiser:
			case ObjClassID.kStockCloseTick:
			case ObjClassID.kStockOpenTick:
			case ObjClassID.kHistogramRiser:
			case ObjClassID.kBarRiserSide:
			case ObjClassID.kBarRiserBottom:
			case ObjClassID.kAreaRiserTop:
			case ObjClassID.kAreaRiserSide:
			case ObjClassID.kAreaRiserBottom:
			case ObjClassID.kLineRiserSide:
			case ObjClassID.kLineRiserTop:
			case ObjClassID.kStockRisingRiser:
			case ObjClassID.kStockFallingRiser:
			case ObjClassID.kStockHighLine:
			case ObjClassID.kStockLowLine:
			case ObjClassID.kSpectralMarker:
			case ObjClassID.kPieBarRiser:
			case ObjClassID.kPieBarSlice:
			case ObjClassID.kPieBarSliceCrust:
			case ObjClassID.kPieBarRiserSide:
			case ObjClassID.kPieBarRiserTop:
			case ObjClassID.kResourceRiser:
			case ObjClassID.kDataLabel:
			case ObjClassID.kDataMarker:
			case ObjClassID.kCubeRiserFace:
				return true;
			default:
				// The curve range from kCurveExponential to kCurveMovAvg is counted inclusively,
				// and kCurveStdDev is added on its own.
				return (n >= ObjClassID.kCurveExponential && n <= ObjClassID.kCurveMovAvg)
					|| n == ObjClassID.kCurveStdDev;
		}
	}

	public boolean equals(Object o) {
		// A null argument fails instanceof and gives false.
		if (!(o instanceof IdentObj))
			return false;
		IdentObj id = (IdentObj) o;
		// The raw object id is compared, not the stripped one, so an exceptional ident never
		// equals its base ident even though isText treats them alike.
		return m_nObjectID == id.m_nObjectID && m_nSeriesID == id.m_nSeriesID
			&& m_nGroupID == id.m_nGroupID && m_nMiscID == id.m_nMiscID && m_nSubID == id.m_nSubID;
	}

	public int hashCode() {
		// Folds the five ids with factor 31; overflow just wraps, and equal idents always give
		// equal hashes. For example IdentObj(1) with four NONE ids gives 28, 865, 26812 and
		// finally 831169.
		return (((m_nObjectID * 31 + m_nSeriesID) * 31 + m_nGroupID) * 31 + m_nMiscID) * 31 + m_nSubID;
	}

	public String toString() {
		// For example IdentObj(5, 2) prints as (5,2,-3,-3,-3).
		return "(" + m_nObjectID + "," + m_nSeriesID + "," + m_nGroupID + "," + m_nMiscID + "," + m_nSubID + ")";
	}
}
