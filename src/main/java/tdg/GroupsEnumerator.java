package tdg;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This enumerates the absolute group numbers in the viewable column range. Relative position is
 * the index into that list.
 */
public class GroupsEnumerator implements Enumeration
{
	///////////////////////////////////////////////////////////////////////////

	// ================
	// members
	// ================
	Vector m_groupVector;
	int m_index;			// current enumeration index

	///////////////////////////////////////////////////////////////////////////

	// ================
	// Ctor
	// ================
	GroupsEnumerator(Perspective P, Access A)
	{
		this(P, A, true);
	}

	GroupsEnumerator(Perspective P, Access A, boolean bFwd)
	{
		DataRange dr = A.getViewableDataRangeSG(P);

		int nColStart = dr.getColStart();
		int nColStop = dr.getColStop();

		m_groupVector = new Vector();

		// Add all the groups
		for (int i = nColStart; i <= nColStop; i++)
		{
			if (bFwd)
			{
				m_groupVector.addElement(new Integer(i));	// forward
			}
			else
			{
				// Inserting at index 0 reverses the order. For columns 2..4 the list becomes 4, 3,
				// 2.
				m_groupVector.insertElementAt(new Integer(i), 0);
			}
		}

		m_index = 0;
	}

	GroupsEnumerator(GroupsEnumerator gen)
	{
		Assert.assert_(gen != null);
		// The copy has its own list and cursor, so advancing one enumerator does not move the
		// other.
		m_groupVector = (Vector)gen.m_groupVector.clone();
		m_index = gen.m_index;
	}

	// ================
	// Methods
	// ================

	public int getAbsoluteGroup(int nGroupRel)
	{
		// return absolute enumerator group # given relative #
		return groupAt(nGroupRel);
	}

	public int getFirstGroup()
	{
		// return absolute enumerator group # of first
		return groupAt(0);
	}

	public int getLastGroup()
	{
		// return absolute enumerator group # of last
		return groupAt(m_groupVector.size() - 1);
	}

	public int getNumGroups()
	{
		return m_groupVector.size();				// # of groups
	}

	public int getRelativeGroup(int nGroup)
	{
		// return relative enumerator group # given absolute #

		Integer i = new Integer(nGroup);
		// This returns -1 when the group is not in the viewable range.
		return m_groupVector.indexOf(i);
	}

	public boolean hasMoreElements()
	{
		return (m_index < m_groupVector.size());
	}

	public int nextGroup()
	{
		// return absolute enumerator group #

		return (Integer) nextElement();
	}

	///////////////////////////////////////////////////////////////////////////

	// ================
	// Enumeration interface
	// ================
	public Object nextElement()
	{
		// This throws once past the end, so callers should check hasMoreElements first.
		return m_groupVector.elementAt(m_index++);
	}

	// ================
	// Methods (non-inheritable)
	// ================
	public int groupAt(int i)	// return absolute group # given relative #
	{
		int n;

		try
		{
			// Fetch absolute index
			n = (Integer) m_groupVector.elementAt(i);
		}
		catch (Exception e)
		{
			// Any out-of-range relative index, including on an empty list, gives -1 instead of an
			// exception.
			n = -1;		// invalid index
		}

		return n;
	}

	// we can do all this before using the enum		
	public int peekAtNextGroup()	// return abs value of enumerator NEXT group
	{
		return groupAt(m_index);
	}

	public int peekAtGroupAfter(int val)	// return abs value of enum. group 
	{
		// after val (or -1) if none.

		int n = getRelativeGroup(val);		// relative index

		int nRV = -1;		// not found

		// If val is the last group, groupAt(n + 1) is out of range and yields -1.
		if (n >= 0)
		{
			// n is in the range 0 to count-1; compare
			nRV = groupAt(n + 1);
		}

		return nRV;		// return found value
	}

	public int peekAtGroupBefore(int val)	// return abs value of enum. group 
	{
		// BEFORE val (or -1) if none.


		int n = getRelativeGroup(val);		// relative index

		int nRV = -1;		// not found

		// A start of 1 rules out both "not found" (-1) and the first group, which has nothing
		// before it.
		if (n >= 1)
		{
			// n is in the range 0 to count-1; compare
			nRV = groupAt(n - 1);
		}

		return nRV;		// return found value
	}

	public void reset()
	{
		m_index = 0;
	}
}
