package com.velsalor.math;

import tdg.Assert;
import tdg.AssertionException;

/**
 * Fit Logarithmic defines the behaviors needed for the logarithmic curve fit operation.
 *
 */

public class FitLogarithmic implements CurveFitIF
{
	private static int NUM_COEFFS = 2;   // this value should be set to the
	// number of coefficients needed for this type of curve fit equation
	public FitLogarithmic()
	{
	}

	// y = a + b*ln(x)
	public double compute(double x, double[] params)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		// log needs x > 0; eval checks the same.
		Assert.assert_( x>0.0 );
		// y = a + b ln x is linear in a and b, so y and the coefficients pass through unchanged.
		// For example, a = 1 and b = 2 at x = e give 3.
		return params[1] + params[2]*Math.log(x);
	}

	public void eval(double x, double[] params)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		Assert.assert_( x>0.0 );
		params[1] = 1.0;
		params[2] = Math.log(x);
	}

	public int numCoeffs()
	{
		return NUM_COEFFS;
	}

	public double transformY(double y)
	{
		return y;
	}

	public double invTransformCoeff(int coeffNum, double value)
	{
		return value;
	}

	// isDep: true writes the log(x) term first
	public String createEquation(String params[], boolean isDep)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		String constTerm = params[1];
		String xTerm = params[2] + " * log(x)";
		if (isDep)
			return "y = " + xTerm + " + " + constTerm;
		else
			return "y = " + constTerm + " + " + xTerm;
	}
}
