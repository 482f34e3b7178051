package com.velsalor.math;

import tdg.Assert;
import tdg.AssertionException;

/**
 * Fit Linear defines the behaviors needed for the linear curve fit operation.
 *
 */

public class FitLinear implements CurveFitIF
{
	private static int NUM_COEFFS = 2;   // this value should be set to the
	// number of coefficients needed for this type of curve fit equation
	public FitLinear()
	{
	}

	// y = a0 + a1x
	public double compute(double x, double[] params)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		// params[1] is the intercept and params[2] the slope, matching eval's basis of 1 and x.
		// For example, 1 and 2 at x = 3 give 7.
		return params[1] + params[2]*x;
	}

	public void eval(double x, double[] params)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		params[1] = 1.0;
		params[2] = x;
	}

	public int numCoeffs()
	{
		return NUM_COEFFS;
	}

	public double transformY(double y)
	{
		// The model is already linear in its unknowns, so neither y nor the coefficients are
		// transformed.
		return y;
	}

	public double invTransformCoeff(int coeffNum, double value)
	{
		return value;
	}

	// isDep: true writes the x term first
	public String createEquation(String params[], boolean isDep)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		String constTerm = params[1];
		String xTerm = params[2] + " * x";
		if (isDep)
			return "y = " + xTerm + " + " + constTerm;
		else
			return "y = " + constTerm + " + " + xTerm;
	}
}
