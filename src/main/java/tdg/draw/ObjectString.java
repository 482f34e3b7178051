package tdg.draw;

import tdg.ObjClassID;

/**
 * Name and description of an object class id.
 */
public class ObjectString {

	/**
	 * The object's name as its accessors use it, e.g. "O1Label" for 270.
	 */
	public static String objectName(int objectID) {
		String s = ObjClassID.getObjMethodName(objectID);
		// Only a leading "get" is removed; any other name is returned unchanged.
		if (s.startsWith("get"))
			s = s.substring(3);
		return s;
	}

	/**
	 * The name split into words, e.g. "O1 Label" for 270.
	 */
	public static String objectDescription(int objectID) {
		String s = objectName(objectID);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// A space goes before a capital only when the character before it is not a capital, so
			// a run of capitals stays together.
			if (i > 0 && Character.isUpperCase(c) && !Character.isUpperCase(s.charAt(i - 1)))
				sb.append(' ');
			sb.append(c);
		}
		return sb.toString();
	}
}
