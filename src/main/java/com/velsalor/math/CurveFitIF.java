package com.velsalor.math;

/**
 * This interface class defines all the needed behaviors for a CurveFit operation.
 * To add a new type of CurveFit, you'll need to create a class which implements
 * this interface, and can compute the f(x) for a given x, and set up the
 * parameters array for a given x.
 *
 */

public interface CurveFitIF {

	/**
	 * The fits here read and write params from index 1, so arrays need numCoeffs() + 1 entries and
	 * index 0 is left unused by them.
	 */
	public static final int SVD_ARRAY_OFFSET = 1; // parameter arrays are used starting at index 1

	// compute the y value (f(x) or f'(y)) for the given x,param values
	//
	public double compute(double x, double []params);

	// for the given x, establish the array description for a multi-linear
	// solution of the form y=a*f(x), where the a's are the "params" array of unknowns.
	//
	public void eval(double x, double []params);

	// return the number of coefficients/params that define the curve fit operation
	//
	public int numCoeffs();

	// transform the actual dependent data point for use in the curve fit
	// operations, where y:f(x) and x:independent variable
	//
	public double transformY(double y);

	// transform the computed coefficient value (after doing the fit operation)
	// into the correct value for this fit operation type
	//
	public double invTransformCoeff(int coeffNum, double value);

	// returns a string form of the equation for the curve fit
	// isDep: selects the order in which the terms are written
	//
	public String createEquation(String[] params, boolean isDep);

}
