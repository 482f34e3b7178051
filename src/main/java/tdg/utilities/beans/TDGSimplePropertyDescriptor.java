package tdg.utilities.beans;

/**
 * One entry of a TDGSimpleBeanInfo property table: a property name and the names of its
 * accessors. Forms:
 * <PRE>
 *	("Title")				getTitle / setTitle
 *	("Title", 1)				getTitle only (read-only when not 0)
 *	("Font", "getFont", "setFont")		the named accessors
 *	("Font", "getFont", "setFont", true)	the named accessors
 * </PRE>
 * A setter that is named is always used; the flag of the four-argument form makes the property
 * read-only only when no setter is named (null).
 */
public class TDGSimplePropertyDescriptor
{
	protected String m_sName;
	protected String m_sGetter;
	protected String m_sSetter;

	public TDGSimplePropertyDescriptor(String name)
	{
		this(name, "get" + name, "set" + name);
	}

	public TDGSimplePropertyDescriptor(String name, int readOnly)
	{
		this(name, "get" + name, readOnly != 0 ? null : "set" + name);
	}

	public TDGSimplePropertyDescriptor(String name, String getter, String setter)
	{
		m_sName = name;
		m_sGetter = getter;
		m_sSetter = setter;
	}

	public TDGSimplePropertyDescriptor(String name, String getter, String setter, boolean readOnly)
	{
		this(name, getter, setter);
	}

	public String getName()
	{
		return m_sName;
	}

	public String getGetterName()
	{
		return m_sGetter;
	}

	/** null for a read-only property */
	public String getSetterName()
	{
		return m_sSetter;
	}
}
