package tdg;

import tdg.draw.BlackBoxIF;
import tdg.draw.IdentObj;

/**
 * The AxisPieBarObj Class is a subclass of Axis2DObj to be used only in the implementation of a
 * Pie of bar.
 */

public class AxisPieBarObj extends Axis2DObj
{

	public AxisPieBarObj(Perspective thisPerspect, Access thisAccess,
			AxisTemplate aType, MinMaxObj minMaxObj, boolean isVert, boolean isRight,
			int initialAutoStep, int minNumSteps)
	{
		super(thisPerspect, thisAccess, aType, minMaxObj, isVert, isRight, initialAutoStep,
				minNumSteps);
	}

	//----------------------------------------------------------------------------------------------------------------------

	protected void calcLineOnFrame(int iAxis, double fStartValue, IdentObj nTemplate,
			BlackBoxIF fBlackBox, int iObjectID)
	{
		// The axis index passed in is ignored; lines are always ticks outside the right/top frame edge.
		super.calcLineOnFrame(LINE_TICK_HIGH, fStartValue, nTemplate, fBlackBox, iObjectID);
	}

	//----------------------------------------------------------------------------------------------------------------------    

	/**
	 *  This function is used in the initialization of an axis to copy parameters
	 *  from perspective into the axis object.
	 */
	public void copyScaleParams()
	{

		// The log base read from the perspective is clamped to the range 2.0 to 100.0.
		m_fLogScaleBase = m_Perspective.getLogScaleBase(m_template.getAxis());
		if (m_fLogScaleBase < 2.0)
			m_fLogScaleBase = 2.0;
		else if (m_fLogScaleBase > 100.0)
			m_fLogScaleBase = 100.0;

		m_bLogScale = m_Perspective.getLogScale(m_template.getAxis());
		// Auto min and max are always off here; the scale range comes from the adjusted min/max
		// object instead.
		m_bAutoMax = false;
		m_bAutoMin = false;
		m_bAutoStep = m_Perspective.getGridStepAuto(m_template.getMajor());
		m_fScaleMax = m_objMinMax.getAdjMax();
		m_fScaleMin = m_objMinMax.getAdjMin();
		m_fScaleStep = m_Perspective.getGridStep(m_template.getMajor());
	} // copyScaleParams()

	//----------------------------------------------------------------------------------------------------------------------

	protected int getAxisSide()
	{
		// This axis always reports side 1, whatever orientation it was built with.
		return (1);
	} // getAxisSide()

} // AxisPieBarObj
