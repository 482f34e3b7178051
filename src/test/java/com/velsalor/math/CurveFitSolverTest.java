package com.velsalor.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class CurveFitSolverTest {

	@Test
	void exponentialFitSkipsPointsItCannotTransform() {
		// y = 3 * 2^x, plus a point at y = 0 that the log form cannot use
		double[] x = {0, 1, 2, 3, 4};
		double[] y = {3, 6, 12, 24, 0};
		// The 5 matches the number of points. Since log 0 is undefined, the fifth point is skipped
		// and the other four fit exactly.
		double[] p = CurveFitSolver.fit(new FitExponential(), x, y, 5);
		assertEquals(3.0, p[1], 1e-9);
		assertEquals(2.0, p[2], 1e-9);
	}

	@Test
	void tooFewPointsGiveNoFit() {
		// A single point cannot fix the two coefficients of a line.
		assertNull(CurveFitSolver.fit(new FitLinear(), new double[] {1}, new double[] {2}, 1));
	}
}
