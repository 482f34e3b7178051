package tdg;

import java.io.Serializable;
import java.util.Vector;

/**
 * Nested O1 labels (the NestedLabels property): each group label holds its levels separated by
 * SEPARATOR, outermost first ("2023|Q1"). Level 0 is the innermost part.
 */
public class O1NestedLabels implements Serializable
{
	public static final String SEPARATOR = "|";

	private Perspective m_Perspective;
	private Access m_Access;

	public O1NestedLabels(Perspective perspective, Access access)
	{
		m_Perspective = perspective;
		m_Access = access;
	}

	/**
	 * One entry per viewable group: its label part of the given level. On the outer levels
	 * (above 0) a part equal to that of the group before is left empty, so each outer label shows
	 * once, at the first group it spans.
	 */
	public Vector getAllLabels(int level)
	{
		Vector v = new Vector();
		String prev = null;
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		while (ge.hasMoreElements())
		{
			String label = m_Perspective.getGroupLabel(ge.nextGroup());
			// A missing label counts as "", which is empty at every level.
			String part = getPart(label == null ? "" : label, level);
			// Only the group just before is compared, so a part that returns after a different one
			// shows again.
			if (level > 0 && part.equals(prev))
				v.addElement("");
			else
				v.addElement(part);
			prev = part;
		}
		return v;
	}

	private static String getPart(String label, int level)
	{
		Vector parts = new Vector();
		int start = 0;
		int i;
		while ((i = label.indexOf(SEPARATOR, start)) >= 0)
		{
			parts.addElement(label.substring(start, i));
			start = i + SEPARATOR.length();
		}
		parts.addElement(label.substring(start));
		// Levels count from the last part. For "2023|Q1", level 0 is "Q1", level 1 is "2023" and
		// level 2 is "". A label without SEPARATOR has only level 0.
		int idx = parts.size() - 1 - level;
		return (idx >= 0) ? (String)parts.elementAt(idx) : "";
	}
}
