/*
 * Holds one fixed set of drawing-object identifiers for each chart axis (O1, O2, X1, Y1, Y2, Z1)
 * as six shared static instances, and the private constructor keeps any others from being made.
 * Each instance wraps the integer class ids of its axis line, body, label, major and minor grid,
 * zero line, title and three quality axis and label levels in IdentObj objects, next to its ID_
 * constant and display name. Axis objects read these through the getters; the histogram axis, for
 * example, compares getAxisObjID with ID_X1 to leave out minor grid lines. isSameType lets Y1 and
 * Y2, or O1 and O2, stand for each other.
 */
package tdg;

import java.io.Serializable;

import tdg.draw.IdentObj;

/**
 *
 *	The AxisTemplate class defines the templates for the axis objects.
 *	To change the attributes of the axis objects at the object level,
 *	you need to make changes here.
 *
 */

public class AxisTemplate implements Serializable
{

	// ** identify an object as an axis object
	public static final int ID_NOAXIS = -1;
	/**
	 * The ID_ constants are what getAxisObjID returns and what isSameType compares; they are
	 * separate from the class ids passed to IdentObj below.
	 */
	public static final int ID_Y1 = 0;
	public static final int ID_Y2 = 1;
	public static final int ID_O1 = 2;
	public static final int ID_O2 = 3;
	public static final int ID_X1 = 4;
	public static final int ID_Z1 = 5;
	// ** unique id of the axis
	private int m_nObjId;

	// ** template components of the axis object
	private IdentObj m_axis;
	/**
	 * Each IdentObj field is created once in the constructor and never reassigned, so every caller
	 * of a getter shares the same object.
	 */
	private IdentObj m_body;
	private IdentObj m_label;
	private IdentObj m_majorGrid;
	private IdentObj m_minorGrid;
	private IdentObj m_zeroLine;
	private IdentObj m_title;
	private IdentObj m_QualityAxisLower;
	private IdentObj m_QualityAxisMedium;
	private IdentObj m_QualityAxisHigher;

	private IdentObj m_QualityLabelLower;
	private IdentObj m_QualityLabelMedium;
	private IdentObj m_QualityLabelHigher;

	// display name of the axis
	private String m_displayString;

	/**
	 * Arguments match the constructor parameters by position: ID_ constant, axis, body, label,
	 * major, minor, zero, title, the three quality axis ids, the three quality label ids, then the
	 * display name. O1, O2 and Z1 pass -3 for all six quality ids, and O1 and O2 also pass -3 for
	 * the zero line.
	 */
	public static final AxisTemplate O1_AXIS = new AxisTemplate(ID_O1, 2001, 269, 270, 271, 272, -3, 8, -3, -3, -3, -3, -3, -3, "O1 Axis");
	public static final AxisTemplate O2_AXIS = new AxisTemplate(ID_O2, 2002, 273, 274, 275, 276, -3, 9, -3, -3, -3, -3, -3, -3, "O2 Axis");
	public static final AxisTemplate X1_AXIS = new AxisTemplate(ID_X1, 2003, 279, 280, 281, 282, 291, 10, 336, 337, 338, 339, 340, 341, "X Axis");
	public static final AxisTemplate Y1_AXIS = new AxisTemplate(ID_Y1, 2004, 283, 284, 285, 286, 292, 6, 342, 343, 344, 345, 346, 347, "Y1 Axis");
	public static final AxisTemplate Y2_AXIS = new AxisTemplate(ID_Y2, 2005, 287, 288, 289, 290, 293, 7, 348, 349, 350, 351, 352, 353, "Y2 Axis");
	public static final AxisTemplate Z1_AXIS = new AxisTemplate(ID_Z1, 2006, 323, 324, 325, 326, 327, 11, -3, -3, -3, -3, -3, -3, "Z Axis"); 

	// there will only be one template created for each axis.
	private AxisTemplate(int nObjId, int axis, int body, int label, int major, int minor, int zero,
			int title, int qaxisL, int qaxisM, int qaxisH, int qlabelL, int qlabelM, int qlabelH,
			String displayString)
	{

		m_nObjId = nObjId;
		m_axis = new IdentObj(axis);
		m_body = new IdentObj(body);
		m_displayString = displayString;

		// the O1 and O2 labels get fixed extra parameters
		if (label == ObjClassID.kO1Label)
			m_label = new IdentObj(label, IdentObj.NONE, 0);
		else if (label == ObjClassID.kO2Label)
			m_label = new IdentObj(label, 0, IdentObj.NONE);
		else 
			m_label = new IdentObj(label);

		// Only the two grid identifiers are built with the extra true argument.
		m_majorGrid = new IdentObj(major, true);
		m_minorGrid = new IdentObj(minor, true);
		m_zeroLine = new IdentObj(zero);
		m_title = new IdentObj(title);
		m_QualityAxisLower = new IdentObj(qaxisL);
		m_QualityAxisMedium = new IdentObj(qaxisM);
		m_QualityAxisHigher = new IdentObj(qaxisH);
		m_QualityLabelLower = new IdentObj(qlabelL);
		m_QualityLabelMedium = new IdentObj(qlabelM);
		m_QualityLabelHigher = new IdentObj(qlabelH);
	} // AxisTemplate() constructor

	//**********************************************************************************************************************
	// returns the reference to the main template axis.
	public final IdentObj getAxis()
	{

		// Returns the stored object itself, not a copy.
		return (m_axis);
	}
	//**********************************************************************************************************************

	public int getAxisObjID()
	{

		// Returns the ID_ constant given as the first constructor argument, for example ID_X1 for
		// X1_AXIS, not the id wrapped by getAxis.
		return (m_nObjId);
	}
	//**********************************************************************************************************************

	public final IdentObj getBody()
	{

		return (m_body);
	}
	//**********************************************************************************************************************

	public final IdentObj getLabel()
	{

		return (m_label);
	}
	//**********************************************************************************************************************

	public final IdentObj getMajor()
	{

		return (m_majorGrid);
	}
	//**********************************************************************************************************************

	public final IdentObj getMinor()
	{

		return (m_minorGrid);
	}
	//**********************************************************************************************************************

	public final IdentObj getTitle()
	{

		return (m_title);
	}
	//**********************************************************************************************************************

	public final IdentObj getZeroLine()
	{

		return (m_zeroLine);
	}

	public final IdentObj getQualityAxisHigher()
	{

		return (m_QualityAxisHigher);
	}

	public final IdentObj getQualityAxisMedium()
	{

		return (m_QualityAxisMedium);
	}

	public final IdentObj getQualityAxisLower()
	{

		return (m_QualityAxisLower);
	}

	public final IdentObj getQualityLabelHigher()
	{

		return (m_QualityLabelHigher);
	}

	public final IdentObj getQualityLabelMedium()
	{

		return (m_QualityLabelMedium);
	}

	public final IdentObj getQualityLabelLower()
	{

		return (m_QualityLabelLower);
	}

	//**********************************************************************************************************************
	//this truly returns the displayed name
	public String getDisplayString()
	{
		// Fixed at construction, for example "X Axis" for X1_AXIS.
		return (m_displayString);
	}
	//**********************************************************************************************************************
	//this method determines if the Axis is numeric or not  

	public final boolean isNumeric()
	{
		// the O1 and O2 axes are not numeric
		return (this.m_body.getObjectID() != ObjClassID.kO1AxisLine && this.m_body.getObjectID() != ObjClassID.kO2AxisLine);
	}
	//**********************************************************************************************************************
	// this static method determines if 2 axis types are compatible

	public static boolean isSameType(int nAxisType1,int nAxisType2)
	{
		// True for the pairs Y1/Y2 and O1/O2 in either order, or when both ids are equal. For
		// example (ID_Y2, ID_Y1) gives true, (ID_X1, ID_Z1) gives false, and (ID_NOAXIS,
		// ID_NOAXIS) gives true through the equality test.
		return 	((nAxisType1 == ID_Y1) & (nAxisType2 == ID_Y2)) |
		((nAxisType1 == ID_Y2) & (nAxisType2 == ID_Y1)) |
		((nAxisType1 == ID_O1) & (nAxisType2 == ID_O2)) |
		((nAxisType1 == ID_O2) & (nAxisType2 == ID_O1)) |
		(nAxisType1 == nAxisType2);
	}
	//**********************************************************************************************************************

}
