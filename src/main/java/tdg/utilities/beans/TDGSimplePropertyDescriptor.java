package tdg.utilities.beans;

/**
 * One entry of a TDGSimpleBeanInfo property table: a property name and the names of its
 * accessors, ("Title") for getTitle / setTitle, or ("Font", "getFont", "setFont", flag) for the
 * named ones. The flag makes no difference: a named setter is always used, and a null one makes
 * the property read-only.
 */
public class TDGSimplePropertyDescriptor
{
	protected String m_sName;
	protected String m_sGetter;
	protected String m_sSetter;

	public TDGSimplePropertyDescriptor(String name)
	{
		// For example, ("Title") gives getTitle and setTitle. An "is" getter needs the named form.
		this(name, "get" + name, "set" + name, false);
	}

	/**
	 * getter and setter are method names on the bean class.
	 */
	public TDGSimplePropertyDescriptor(String name, String getter, String setter, boolean readOnly)
	{
		m_sName = name;
		m_sGetter = getter;
		m_sSetter = setter;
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
