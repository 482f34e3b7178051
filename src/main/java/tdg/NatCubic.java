package tdg;

import java.awt.Polygon;

/** 
 *	The set of values are used to produce a curve of points using the natural cubic
 *	spline algorithm.
 */

public class NatCubic
	{
		/**
		 * Curve points generated per segment, so n+1 input points yield 1 + 12n output points.
		 */
		final int STEPS = 12;
		
		/**
		 *  Calculate a spline curve of points as a polygon given a 
		 *  polygon of points representing threshold points on a data
		 *  graph.
		 *  
		 *  The set of points given can be of any size.
		 *  
		 * @param p				the set of points for the graph (x,y)
		 * @return Polygon	a new polygon (set) of points compute from the multiple cubic forms.
		 */
		public Polygon interpolate(Polygon p) {
			Polygon r = new Polygon();
			// With fewer than two points there is no segment, so the result is empty.
			if(p.npoints < 2)
				return r;
			
			final int n = p.npoints-1;
			int x[] = p.xpoints;
			int y[] = p.ypoints;
			
			// x and y get separate splines in the same parameter, so output x values are not
			// limited to the input ones.
			Cubic cx[] = calcNaturalCubic(n, x);
			Cubic cy[] = calcNaturalCubic(n, y);
			
			// very start
			r.addPoint(
					Math.round(cx[0].eval(0)),
					Math.round(cy[0].eval(0)) );

			// intermediate points
			for (int i = 0; i < cx.length; i++) {
				// u runs from 1/12 to 1, so each segment adds its end point but not its start,
				// which the previous segment or the very start already added.
				for (int j = 1; j <= STEPS; j++) {
					float u = j / (float) STEPS;
					r.addPoint(
				 			Math.round(cx[i].eval(u)),
				 			Math.round(cy[i].eval(u)) );
				}
			}
		
			return r;
		}
		
		
		/**
		 *  Calculate the set of multiple cubic forms (f(x))
		 *  to decompose and map the curve to a polynomial. Each
		 *  cubic contains the abstract form: ax^3 + bx^2 + cx + d
		 *  and describes one part of the curve.
		 *  
		 *  Fitted to x[0..n]
		 *  
		 * @param n:		the number of segments, one less than the number
		 * 								of points in the data set (x[]).
		 * <br>
		 * @param x:		the set of values on the axis to be mapped to a curve.
		 * <br>
		 * @return Cubic[] :	the set of multiple cubic forms
		 */
		Cubic[] calcNaturalCubic(int n, int x[]) {
				float d[] = new float[n + 1];
				float c[] = new float[n + 1];
				float b[] = new float[n + 1];
				// Forward sweep of the tridiagonal system for the slopes, with natural end rows (2
				// on the diagonal) at both ends. For n = 1, c = {0.5, 2/3}.
				c[0] = 0.5f;
				for(int i = 1;i < n;i++)
					c[i] = 1f / (4f - c[i - 1]);
				c[n] = 1f / (2f - c[n - 1]);
				d[0] = 3 * (x[1] - x[0]) * c[0];
				for(int i = 1;i < n;i++)
					d[i] = (3 * (x[i + 1] - x[i - 1]) - d[i - 1]) * c[i];
				d[n] = (3 * (x[n] - x[n - 1]) - d[n - 1]) * c[n];

				// Back substitution gives the slope b[i] at each point.
				b[n] = d[n];
				for(int i = n - 1;i >= 0;i--)
					b[i] = d[i] - c[i] * b[i + 1];

				Cubic cubic[] = new Cubic[n];

				// With these coefficients, a + b*u + c*u^2 + d*u^3 equals x[i] at u = 0 and x[i+1]
				// at u = 1, with slopes b[i] and b[i+1] there.
				for(int i = 0;i < n;i++)
					cubic[i] = new Cubic((float) x[i], b[i], 3 * (x[i + 1] - x[i]) - 2 * b[i] 
						- b[i + 1], 2 * (x[i] - x[i + 1]) + b[i] + b[i + 1]);

				return cubic;
			}
	}
