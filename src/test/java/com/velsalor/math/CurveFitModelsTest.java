/*
 * Checks two curve-fit models against hand-worked numbers: the basis values, evaluation and
 * equation text of the linear model, and the log transform, coefficient back-transform, evaluation
 * and refused inputs of the exponential model.
 */
package com.velsalor.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import tdg.AssertionException;

class CurveFitModelsTest {

	@Test
	void linearModelComputesEvaluatesAndWritesItsEquation() {
		CurveFitIF fit = new FitLinear();
		// Coefficients start at index SVD_ARRAY_OFFSET; at x = 3, eval writes the linear basis
		// values 1 and 3 into slots 1 and 2.
		double[] params = new double[fit.numCoeffs() + CurveFitIF.SVD_ARRAY_OFFSET];
		fit.eval(3.0, params);
		assertEquals(1.0, params[1]);
		assertEquals(3.0, params[2]);
		// With coefficients 1 and 2 in slots 1 and 2, the line gives 1 + 2 * 3 = 7.
		assertEquals(7.0, fit.compute(3.0, new double[] {0, 1, 2}));
		assertEquals("y = 2 * x + 1", fit.createEquation(new String[] {"", "1", "2"}, true));
		assertEquals("y = 1 + 2 * x", fit.createEquation(new String[] {"", "1", "2"}, false));
	}

	@Test
	void exponentialModelFitsInLogSpace() {
		CurveFitIF fit = new FitExponential();
		assertEquals(Math.log(8.0), fit.transformY(8.0), 1e-12);
		// Because the fit is done in log space, a fitted coefficient of 1 comes back as e^1.
		assertEquals(Math.E, fit.invTransformCoeff(1, 1.0), 1e-12);
		// y = 3 * 2^x at x = 3
		assertEquals(24.0, fit.compute(3.0, new double[] {0, 3, 2}), 1e-12);
		// The log of a negative value has no real result, so the transform fails with
		// AssertionException, as does a coefficient array that is too short.
		assertThrows(AssertionException.class, () -> fit.transformY(-1.0));
		assertThrows(AssertionException.class, () -> fit.compute(1.0, new double[] {0, 1}));
	}
}
