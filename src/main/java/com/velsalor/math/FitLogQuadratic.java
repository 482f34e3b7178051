package com.velsalor.math;

import tdg.Assert;
import tdg.AssertionException;

/**
 * Fit LogQuadratic defines the behaviors needed for the curve fit operation.
 * Equation of the form:  exp(a0 + a1x + a2x^2)
 *
 */

public class FitLogQuadratic implements CurveFitIF
{
	private static int NUM_COEFFS = 3;   // this value should be set to the
	// number of coefficients needed for this type of curve fit equation
	public FitLogQuadratic()
	{
	}

	// compute the y value for the given x,param values
	//
	public double compute(double x, double[] params)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		// ln y = a0 + a1 x + a2 x^2 is linear in the unknowns, so transformY takes ln y and the
		// coefficients are used as fitted. A large exponent gives Infinity rather than an error.
		return Math.exp(params[1] + params[2] * x + params[3] * x * x);
	}

	// for the given x, establish the array description for a linear
	// solution of the form y=a*f(x), where the a's are the "params" array of unknowns.
	//
	public void eval(double x, double[] params)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		params[1] = 1.0;
		params[2] = x;
		// The basis order 1, x, x^2 must match params[1..3] in compute and createEquation.
		params[3] = x*x;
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
	// into the correct value for this fit operation type. No adjustment necessary.
	//
	public double invTransformCoeff(int coeffNum, double value)
	{
		return value;
	}

	// returns a string form of the equation for the curve fit
	// isDep: true writes the highest-order term first
	//
	public String createEquation(String params[], boolean isDep)
	throws AssertionException
	{
		Assert.assert_( params.length >= NUM_COEFFS + 1 );
		String constTerm = params[1];
		String xTerm = params[2] + " * x";
		String xSquaredTerm = params[3] + " * x^2";
		// isDep writes the x^2 term first; the value is unchanged.
		if (isDep)
			return "y = exp(" + xSquaredTerm + " + " + xTerm + " + " + constTerm + ")";
		else
			return "y = exp(" + constTerm + " + " + xTerm + " + " + xSquaredTerm + ")";
	}
}
