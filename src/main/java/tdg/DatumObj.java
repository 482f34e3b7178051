/*
 * Pairs a double value with a boolean flag, both in public fields, and prints them through
 * toString.
 */
package tdg;

import java.io.Serializable;

public class DatumObj implements Serializable {
	public double m_fValue;
	public boolean m_bOK;

	public DatumObj(double value, boolean OK) {
		m_fValue = value;
		m_bOK = OK;
	}

	public String toString() {
		return "[fValue: " + m_fValue + ", bOK: " + m_bOK + ")";
	}
}
