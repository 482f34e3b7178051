package tdg;

/**
 * One segment of a cubic spline: a + b*u + c*u^2 + d*u^3 for u in 0..1.
 */
public class Cubic {
	float m_a, m_b, m_c, m_d;

	public Cubic(float a, float b, float c, float d) {
		m_a = a;
		m_b = b;
		m_c = c;
		m_d = d;
	}

	public float eval(float u) {
		// Horner form. u = 0 gives a, and u = 1 gives a + b + c + d.
		return (((m_d * u) + m_c) * u + m_b) * u + m_a;
	}
}
