/*
 * Builds a small two-series, three-group chart, runs one axis on it directly, and reads back what
 * that axis registered with the Detectiv. The result is flattened into a string such as "Jan@0
 * Feb@1", so a single assertEquals checks the labels, their order and their group IDs together.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetObj;

/**
 * The labels and grid lines an axis registers with the Perspective's Detectiv for a small data
 * set.
 */
class AxisLabelsTest
{
	private static Perspective smallChart()
	{
		Perspective p = new Perspective();
		p.setGraphType(17);
		p.setDataMatrix(new double[][] { { 5, 12, 30 }, { 8, 20, 41 } });
		p.setGroupLabel(0, "Jan");
		p.setGroupLabel(1, "Feb");
		p.setGroupLabel(2, "Mar");
		// Clearing the list means the strings compared below hold only what the axis under test
		// registers.
		p.getDetectiv().removeAll();
		return p;
	}

	private static String registered(Perspective p, int objectID)
	{
		Vector v = p.getDetectiv().getDetList();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < v.size(); i++)
		{
			DetObj d = (DetObj)v.elementAt(i);
			// Only objects with the requested object ID count; a label appears as text@groupID, a
			// line as "line", and any other DetObj kind is skipped.
			if (d.getObjectID() != objectID)
				continue;
			if (d instanceof DetLabel)
				sb.append(sb.length() == 0 ? "" : " ").append(((DetLabel)d).getLabelString()).append('@').append(d.getGroupID());
			else if (d instanceof DetLine)
				sb.append(sb.length() == 0 ? "" : " ").append("line");
		}
		return sb.toString();
	}

	@Test
	void groupAxisRegistersOneLabelPerGroup()
	{
		Perspective p = smallChart();
		Access a = p.createAccess(p.getJGraphType().getDataFormat());
		RelativeAxisObj o1 = new Axis2DObj(p, a, AxisTemplate.O1_AXIS, 1, false, true);
		o1.calc();
		assertEquals("Jan@0 Feb@1 Mar@2", registered(p, AxisTemplate.O1_AXIS.getLabel().getObjectID()));
		// the slots of the groups divide the axis evenly
		assertEquals((o1.getCenterCoord(0) + o1.getCenterCoord(2)) / 2, o1.getCenterCoord(1), 1.0);
		// A coordinate one unit before the last centre still falls in the last group's slot.
		assertEquals(2, o1.getGroupAboveCoord((int)o1.getCenterCoord(2) - 1));
	}

	@Test
	void valueAxisRegistersScaleLabelsAndGrid()
	{
		Perspective p = smallChart();
		p.setY1ExcludeMinLabel(true);
		Access a = p.createAccess(p.getJGraphType().getDataFormat());
		// The data runs from 5 to 41, giving a scale of 0 to 50 in steps of 10; with the minimum
		// label excluded, labels start at 10 and all carry group ID -3, while the six grid lines
		// still include the one at 0.
		RelativeAxisObj y1 = new Axis2DObj(p, a, AxisTemplate.Y1_AXIS, new MinMaxObj(true, 5, 41), true, true, 0, 100);
		y1.calc();
		assertEquals("10@-3 20@-3 30@-3 40@-3 50@-3", registered(p, AxisTemplate.Y1_AXIS.getLabel().getObjectID()));
		assertEquals("line line line line line line", registered(p, AxisTemplate.Y1_AXIS.getMajor().getObjectID()));
		// the scale spans the frame from its bottom up
		java.awt.Rectangle frame = p.getFrameRect(false);
		// Value 0 lands on frame.y and value 50 on frame.y + height, so frame.y is the bottom edge
		// in these coordinates.
		assertEquals(frame.y, y1.getValueCoord(0), 1.0);
		assertEquals(frame.y + frame.height, y1.getValueCoord(50), 1.0);
	}

	@Test
	void threeDGroupAxisPairsEachLabelWithItsGroup()
	{
		Perspective p = smallChart();
		Access a = p.createAccess(p.getJGraphType().getDataFormat());
		// The 3D group axis builds its labels on construction; labels and idents are parallel
		// vectors, so label i must equal the group label of ident i's group.
		Axis3DObj o1 = new Axis3DObj(null, p, a, AxisTemplate.O1_AXIS, 2, 0, false, -8000, 16000);
		Vector labels = o1.getLabels();
		Vector idents = o1.getLabelIdents();
		assertEquals(3, labels.size());
		for (int i = 0; i < labels.size(); i++)
			assertEquals(p.getGroupLabel(((tdg.draw.IdentObj)idents.elementAt(i)).getGroupID()), labels.elementAt(i));
	}
}
