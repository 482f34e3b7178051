package tdg;

import java.io.Serializable;

/**
 * Root of the axis objects. The layout of an axis in virtual coordinates lives in
 * RelativeAxisObj and its subclasses; programs that adjust an axis before it is calculated
 * (SmartAxisBase.preCalc) receive it as an AxisObj.
 */
public class AxisObj implements Serializable
{
	/**
	 * Holds no state; all fields belong to the subclasses.
	 */
	public AxisObj()
	{
	}
}
