/*
 * Pairs an ordinal count with an offset, both set by the constructor, and prints them as "(count,
 * offset)", for example "(5, 2)".
 */
package tdg;

import java.io.Serializable;

/**
	Holds the ordinal count and offset of an axis fragment.
*/
public class OrdinalAxisFragment implements Serializable
{
	protected int             m_nCount;
	protected int             m_nOffset;


	public OrdinalAxisFragment(int nCount, int nOffset)
	{
		m_nCount                = nCount;
		m_nOffset               = nOffset;
	}

	public int  getOrdinalCount()
	{
	    return m_nCount;
	}
	public int 	getOrdinalOffset()
	{
	    return m_nOffset;
	}
	public String   toString()
	{
	    // The count is printed first, then the offset.
	    return new StringBuffer("(").append(m_nCount).append(", ").
	                    append(m_nOffset).append(")").toString();
	}
}
