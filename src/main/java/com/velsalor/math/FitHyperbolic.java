package com.velsalor.math;

import tdg.Assert;
import tdg.AssertionException;

/**
 * Curve fit: HYPERBDEP
 * return b0 + b1/x;
 *
 */

public class FitHyperbolic implements CurveFitIF
{
	private static int NUM_COEFFS = 2;   // this value should be set to the
	// number of coefficients needed for this type of curve fit equation
	public FitHyperbolic()
	{
	}

	// compute the y value for the given x,param values
	//
	public double compute(double x, double[] params)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		// x within FP.TOLERANCE of zero is rejected. eval applies the same rule, so the fit and
		// the evaluation accept the same x values.
		Assert.assert_( FP.nonzero(x) );

		// return b0 + b1/x;
		return params[1] + params[2]/x;
	}

	// for the given x, establish the array description for a linear
	// solution of the form y=a*f(x), where the a's are the "params" array of unknowns.
	//
	public void eval(double x, double[] params)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		Assert.assert_( FP.nonzero(x) );

		// b0 + b1/x;
		params[1] = 1.0;
		// The model is linear in the unknowns with basis 1 and 1/x, so y and the coefficients need
		// no transform. For example, b0 = 1 and b1 = 2 at x = 4 give 1.5.
		params[2] = 1.0/x;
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
	{
		return y;
	}

	// transform the computed coefficient value (after doing the fit operation)
	// into the correct value for this fit operation type
	//
	public double invTransformCoeff(int coeffNum, double value)
	{
		return value;
	}

	// returns a string form of the equation for the curve fit
	// isDep: true writes the x term first
	//
	public String createEquation(String params[], boolean isDep)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		String constTerm = params[1];
		// isDep changes only the order of the terms, not the value.
		String xTerm = params[2] + " / x";
		if (isDep)
			return "y = " + xTerm + " + " + constTerm;
		else
			return "y = " + constTerm + " + " + xTerm;
	}
}
