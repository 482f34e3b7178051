/*
 * Checks the circular axis on graph type 73: the angle convention of polarToCartesian, and that
 * the group axis gives each group a spoke 360/n degrees apart with one label each.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Point;

import org.junit.jupiter.api.Test;

class CircularAxisTest
{
	@Test
	void anglesGoClockwiseFromTheTop()
	{
		Perspective p = new Perspective();
		p.setGraphType(73);
		// Angle 0 lands above the centre (top.y > c.y, so y grows upward here), and 90 degrees
		// lands to the right at the same y.
		Point c = new Point(100, -200);
		Point top = new Point(), right = new Point();
		CircularAxisObj.polarToCartesian(top, 0, 1.0, new Dimension(20000, 10000), c, p.m_VC);
		CircularAxisObj.polarToCartesian(right, 90, 0.5, new Dimension(20000, 10000), c, p.m_VC);
		assertEquals(c.x, top.x);
		assertTrue(top.y > c.y);
		assertEquals(c.y, right.y);
		assertTrue(right.x > c.x);
	}

	@Test
	void groupAxisPutsOneLabelPerSpoke()
	{
		Perspective p = new Perspective();
		p.setGraphType(73);
		p.setDataMatrix(new double[][] { { 5, 12, 30, 7 } });
		p.getDetectiv().removeAll();
		Access a = p.createAccess(p.getJGraphType().getDataFormat());
		CircularAxisObj o1 = new CircularAxisObj(p, a, AxisTemplate.O1_AXIS, true, 0, 100, false);
		o1.calc();
		// Four groups share 360 degrees, so group 1's spoke is at 90.
		assertEquals(90.0, o1.getCenterCoord(1), 1e-9);
		int labels = 0;
		for (Object d : p.getDetectiv().getDetList())
			if (((tdg.draw.DetObj)d).getObjectID() == AxisTemplate.O1_AXIS.getLabel().getObjectID())
				labels++;
		// One label per group, counted by the label object ID.
		assertEquals(4, labels);
	}
}
