package com.velsalor.math;

import tdg.Assert;
import tdg.AssertionException;

/**
 * Fit Exponential defines the behaviors needed for the curve fit operation.
 *
 */

public class FitExponential implements CurveFitIF
{
	/**
	 * Arrays passed in need NUM_COEFFS + 1 entries because index 0 is skipped (SVD_ARRAY_OFFSET).
	 */
	private static int NUM_COEFFS = 2;   // this value should be set to the
	// number of coefficients needed for this type of curve fit equation
	public FitExponential()
	{
	}

	// compute the y value for the given x,param values
	//
	public double compute(double x, double[] params)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS+1 );
		// y = a * b^x. Taking logs gives ln y = ln a + x ln b, which is linear in 1 and x; eval
		// and transformY rely on this.
		return params[1]* Math.pow(params[2],x);
	}

	// for the given x, establish the array description for a linear
	// solution of the form y=a*f(x), where the a's are the "params" array of unknowns.
	//
	public void eval(double x, double[] params)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS+1 );
		params[1] = 1.0;
		params[2] = x;
	}

	// return the number of coefficients/params that define the curve fit operation
	//
	public int numCoeffs()
	{
		return NUM_COEFFS;
	}

	// transform the y value for use in the curve fit operations
	//
	public double transformY(double y)
	throws AssertionException
	{
		// Only positive y can be fitted; zero or negative data fails the assertion.
		Assert.assert_( y > 0 );
		return Math.log(y);
	}

	// transform the computed coefficient value (after doing the fit operation)
	// into the correct value for this fit operation type
	//
	public double invTransformCoeff(int coeffNum, double value)
	{
		// Both fitted coefficients are logarithms, so both are exponentiated. For example, a
		// fitted 0.693 gives back about 2.0.
		return Math.exp(value);
	}

	// returns a string form of the equation for the curve fit
	// isDep is not used by this fit type
	//
	public String createEquation(String params[], boolean isDep)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS+1 );

		String constTerm = params[1];
		String xTerm = params[2] + "^x";
		return "y = " + constTerm + " * " + xTerm;
	}
}
