package tdg.utilities.beans;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

/**
 * A BeanInfo built from a few answers of the subclass: the bean class, its description, the
 * file names of its two icons (resources beside the subclass) and its property table.
 * Nothing is asked of the subclass in the constructor, since its fields are not yet set then;
 * the descriptors are built when first asked for.
 */
public abstract class TDGSimpleBeanInfo extends SimpleBeanInfo
{
	private PropertyDescriptor[] m_propertyDescriptors = null;

	public abstract Class getBeanClass();

	public abstract String getBeanDescription();

	public abstract String getIcon16FileName();

	public abstract String getIcon32FileName();

	public abstract TDGSimplePropertyDescriptor[] getPropertyDescriptionInits();

	public BeanDescriptor getBeanDescriptor()
	{
		// A new descriptor is made on each call; only the property table is cached.
		BeanDescriptor bd = new BeanDescriptor(getBeanClass());
		bd.setShortDescription(getBeanDescription());
		return bd;
	}

	/**
	 * One PropertyDescriptor for each entry of getPropertyDescriptionInits(). An entry whose
	 * accessors are not on the bean class is left out, and said so on the console.
	 */
	public synchronized PropertyDescriptor[] getPropertyDescriptors()
	{
		// The table is built on the first call and then kept. The method is synchronized so that
		// two first calls do not both build it.
		if (m_propertyDescriptors == null) {
			TDGSimplePropertyDescriptor[] inits = getPropertyDescriptionInits();
			// Entries that fail are dropped, so the result can be shorter than inits.
			Vector pds = new Vector(inits.length);
			for (int i = 0; i < inits.length; i++) {
				try {
					pds.addElement(new PropertyDescriptor(inits[i].getName(), getBeanClass(),
							inits[i].getGetterName(), inits[i].getSetterName()));
				} catch (IntrospectionException e) {
					// The failure is printed rather than thrown, so one bad entry does not cost
					// the bean its other properties.
					System.out.println("Bean property " + inits[i].getName() + " of "
							+ getBeanClass().getName() + ": " + e.getMessage());
				}
			}
			m_propertyDescriptors = new PropertyDescriptor[pds.size()];
			pds.copyInto(m_propertyDescriptors);
		}
		// A copy of the array is returned, so a caller changing it leaves the cache intact. The
		// descriptors in it are shared.
		return m_propertyDescriptors.clone();
	}

	public Image getIcon(int iconKind)
	{
		switch (iconKind) {
			case ICON_COLOR_16x16:
			// The mono kinds use the same files as the colour ones.
			case ICON_MONO_16x16:
				return loadImage(getIcon16FileName());
			case ICON_COLOR_32x32:
			case ICON_MONO_32x32:
				return loadImage(getIcon32FileName());
		}
		// Any other kind has no icon.
		return null;
	}
}
