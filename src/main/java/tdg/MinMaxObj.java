/*
 * Tracks the minimum and maximum of a set of values, as a raw range and an adjusted one. The
 * default bounds are inverted sentinels, so the first testRawValue call replaces both. In
 * quantitative mode the adjusted range is widened to include zero. isValid reports whether both
 * raw bounds have moved off their sentinels.
 */
package tdg;

import java.io.Serializable;

/**
 * Used to communicate min and max raw and adjusted values.
 *
 */

  public class MinMaxObj implements Serializable
    {
      /**
       * Min starts at the largest double and max at its negation, so any real value replaces them.
       */
      public static final double DEFAULT_MIN = Double.MAX_VALUE;
      public static final double DEFAULT_MAX = -Double.MAX_VALUE;
      double m_rawMin;
      double m_rawMax;
      double m_adjMin;
      double m_adjMax;
      boolean m_bDataDerived;

      public MinMaxObj()
	{
	  this(false, DEFAULT_MIN, DEFAULT_MAX);
	}

	  public MinMaxObj(double mn, double mx){
		this(false,mn,mx);
	  }

      public MinMaxObj(boolean bQuantitative)
	{
	  this(bQuantitative, DEFAULT_MIN, DEFAULT_MAX);
	}

      /**
       * Quantitative with 5 and 20 gives an adjusted range of 0 to 20; with -3 and -1 it gives -3
       * to 0; with the default sentinels it gives 0 to 0.
       */
      public MinMaxObj(boolean bQuantitative, double mn, double mx)
	{
	  m_rawMin = mn;
	  m_rawMax = mx;
	  if(bQuantitative)
	    {
	      m_adjMin = Math.min(0.0, mn);
	      m_adjMax = Math.max(0.0, mx);
	    }
	  else
	    {
	      m_adjMin = mn;
	      m_adjMax = mx;
	    }

	  // Every constructor marks the object as data-derived; only setDataDerived changes this.
	  m_bDataDerived = true;
	}

      public double getAdjMax()
      {
          return m_adjMax;
      }

      public double getAdjMin()
      {
          return m_adjMin;
      }

      public double getRawMax()
      {
          return m_rawMax;
      }

      public double getRawMin()
      {
          return m_rawMin;
      }

      public boolean isDataDerived()
      {
          return m_bDataDerived;
      }

      /**
       * checks to see if this MinMaxObj holds a valid MinMax
       *
       */
      public boolean isValid()
	{
	  // Compares exactly against the sentinels.
	  return m_rawMin != DEFAULT_MIN && m_rawMax != DEFAULT_MAX;
	}

      void setDataDerived(boolean bDataDerived)
      {
        m_bDataDerived = bDataDerived;
      }

      public void testRawValue(double rawValue)
	{
	  if(rawValue < m_rawMin)
	    m_rawMin = rawValue;

	  if(rawValue > m_rawMax)
	    m_rawMax = rawValue;

	  // Adjusted bounds only widen, so a zero added in quantitative mode stays in the range.
	  if(rawValue < m_adjMin)
	    m_adjMin = rawValue;

	  if(rawValue > m_adjMax)
	    m_adjMax = rawValue;
	}

	public String toString()
	  {
	    return "[raw: (" + m_rawMin + ", " + m_rawMax +
	      ")  adj: (" + m_adjMin + ", " + m_adjMax + ")]";
	  }

    }
