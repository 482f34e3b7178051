/*
 * Checks PerspectiveBeanInfo through the standard Introspector. Every one of the 289 property
 * descriptions it lists must match a Perspective property with both a getter and a setter, and
 * GraphType must be an int. The bean descriptor must carry the expected short description and 16-
 * and 32-pixel color icons.
 */
package tdg.utilities.beans;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

import tdg.Perspective;
import tdg.PerspectiveBeanInfo;

class TDGSimpleBeanInfoTest {
	@Test
	void perspectiveBeanInfoGivesEveryListedPropertyTheDescriptionAndTheIcons() throws Exception {
		BeanInfo info = Introspector.getBeanInfo(Perspective.class);
		Map<String, PropertyDescriptor> found = new HashMap<>();
		for (PropertyDescriptor pd : info.getPropertyDescriptors()) found.put(pd.getName(), pd);

		TDGSimplePropertyDescriptor[] listed = new PerspectiveBeanInfo().getPropertyDescriptionInits();
		assertEquals(289, listed.length);
		// The failing names are gathered and compared with an empty list, so one run reports every
		// faulty property at once.
		List<String> bad = new ArrayList<>();
		for (TDGSimplePropertyDescriptor d : listed) {
			PropertyDescriptor pd = found.get(d.getName());
			if (pd == null || pd.getReadMethod() == null || pd.getWriteMethod() == null) bad.add(d.getName());
		}
		assertEquals(List.of(), bad);
		assertEquals(int.class, found.get("GraphType").getPropertyType());

		assertEquals("Perspective for Java from Three D Graphics, Inc.", info.getBeanDescriptor().getShortDescription());
		// ImageIcon waits for the image to load, so the width read is the real one and not -1 for
		// an unloaded image.
		assertEquals(16, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_16x16)).getIconWidth());
		assertEquals(32, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_32x32)).getIconWidth());
	}

}
