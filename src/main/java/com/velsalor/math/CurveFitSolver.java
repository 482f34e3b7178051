package com.velsalor.math;

/**
 * Least squares solver for the curve fit models: builds the design matrix of a CurveFitIF
 * (columns from eval, right hand side from transformY), decomposes it by singular values
 * (one-sided Jacobi rotations) and solves through the pseudo inverse. Arrays of parameters
 * start at CurveFitIF.SVD_ARRAY_OFFSET, as the models expect.
 */
public final class CurveFitSolver {

	/**
	 * Caps the number of Jacobi sweeps. If the columns are still not orthogonal after 60 sweeps,
	 * the solve goes on with what it has.
	 */
	private static final int MAX_SWEEPS = 60;

	private CurveFitSolver()
	{
	}

	/**
	 * Fits the model to the points (x[i], y[i]), i < nPoints. Points whose y the model cannot
	 * transform (for example y <= 0 for a logarithmic form) are left out.
	 *
	 * @return the coefficients, already passed through invTransformCoeff, at indices
	 * SVD_ARRAY_OFFSET .. numCoeffs; null when fewer usable points than coefficients.
	 */
	public static double[] fit(CurveFitIF model, double[] x, double[] y, int nPoints)
	{
		int off = CurveFitIF.SVD_ARRAY_OFFSET;
		int ma = model.numCoeffs();
		// Only the first m rows of a are filled with usable points, and solve reads only those. A
		// rejected point's partly written row is overwritten by the next point.
		double[][] a = new double[nPoints][ma];
		double[] b = new double[nPoints];
		// eval writes the coefficients from index off on, so row needs off extra leading slots.
		double[] row = new double[ma + off];
		int m = 0;

		for (int i = 0; i < nPoints; i++)
		{
			double ty;
			try
			{
				ty = model.transformY(y[i]);
				model.eval(x[i], row);
			}
			catch (RuntimeException e)
			{
				// A point whose transform or eval throws is skipped, the same as one that gives
				// NaN or infinity.
				continue;
			}
			if (Double.isNaN(ty) || Double.isInfinite(ty))
				continue;
			boolean bOK = true;
			for (int j = 0; j < ma; j++)
			{
				a[m][j] = row[j + off];
				if (Double.isNaN(a[m][j]) || Double.isInfinite(a[m][j]))
					bOK = false;
			}
			if (!bOK)
				continue;
			b[m] = ty;
			m++;
		}
		// An underdetermined fit gives null rather than a solution. For example, 3 coefficients
		// with 2 usable points gives null.
		if (m < ma)
			return null;

		double[] sol = solve(a, b, m, ma);
		double[] params = new double[ma + off];
		for (int j = 0; j < ma; j++)
			params[j + off] = model.invTransformCoeff(j + off, sol[j]);
		return params;
	}

	/**
	 * Solves the m x n system a * s = b in the least squares sense. The rows of a are
	 * overwritten.
	 */
	static double[] solve(double[][] a, double[] b, int m, int n)
	{
		double[][] v = new double[n][n];
		for (int i = 0; i < n; i++)
			v[i][i] = 1.0;

		// rotate pairs of columns until all are orthogonal: a = U * diag(w), U orthonormal
		for (int sweep = 0; sweep < MAX_SWEEPS; sweep++)
		{
			boolean bRotated = false;
			for (int p = 0; p < n - 1; p++)
			{
				for (int q = p + 1; q < n; q++)
				{
					double alpha = 0.0, beta = 0.0, gamma = 0.0;
					for (int i = 0; i < m; i++)
					{
						alpha += a[i][p] * a[i][p];
						beta += a[i][q] * a[i][q];
						gamma += a[i][p] * a[i][q];
					}
					// Skips a pair that is already orthogonal to 1e-15 relative. The gamma == 0
					// test also covers a zero column, where zeta would divide by zero.
					if (gamma == 0.0 || Math.abs(gamma) <= 1.0e-15 * Math.sqrt(alpha * beta))
						continue;
					bRotated = true;
					// zeta is the cotangent of twice the rotation angle. t takes the smaller root,
					// so |t| <= 1 and the rotation is at most 45 degrees.
					double zeta = (beta - alpha) / (2.0 * gamma);
					double t = (zeta >= 0 ? 1.0 : -1.0) / (Math.abs(zeta) + FP.pythag(1.0, zeta));
					double c = 1.0 / FP.pythag(1.0, t);
					double s = c * t;
					for (int i = 0; i < m; i++)
					{
						double ap = a[i][p];
						double aq = a[i][q];
						a[i][p] = c * ap - s * aq;
						a[i][q] = s * ap + c * aq;
					}
					for (int i = 0; i < n; i++)
					{
						double vp = v[i][p];
						double vq = v[i][q];
						v[i][p] = c * vp - s * vq;
						v[i][q] = s * vp + c * vq;
					}
				}
			}
			// A sweep with no rotation means every column pair is orthogonal, so the solution has
			// converged.
			if (!bRotated)
				break;
		}

		// singular values are the column norms
		double[] w = new double[n];
		double wMax = 0.0;
		for (int j = 0; j < n; j++)
		{
			double norm = 0.0;
			for (int i = 0; i < m; i++)
				norm = FP.pythag(norm, a[i][j]);
			w[j] = norm;
			if (norm > wMax)
				wMax = norm;
		}

		// s = V * diag(1/w) * U^T * b, with tiny singular values dropped
		double wMin = wMax * 1.0e-12;
		double[] wInvUtb = new double[n];
		for (int j = 0; j < n; j++)
		{
			if (w[j] <= wMin)
				continue;
			double sum = 0.0;
			for (int i = 0; i < m; i++)
				sum += a[i][j] * b[i];
			// With u = a column / w, the term (u . b) / w equals (a column . b) / w^2.
			wInvUtb[j] = sum / (w[j] * w[j]);	// U column is a column / w
		}
		double[] sol = new double[n];
		for (int i = 0; i < n; i++)
		{
			double sum = 0.0;
			for (int j = 0; j < n; j++)
				sum += v[i][j] * wInvUtb[j];
			sol[i] = sum;
		}
		return sol;
	}
}
