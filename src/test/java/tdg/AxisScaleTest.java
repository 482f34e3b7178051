/*
 * Each case builds a Y1 axis straight from a MinMaxObj and reads its scale through
 * getNumericLabelsAsDouble, joined into one string so a single comparison checks every label. The
 * Perspective carries the manual settings under test.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * Scale rules of the numeric axes: automatic and manual min/max/step, must include zero, log
 * scale, descending, and value <-> coordinate round trips.
 */
class AxisScaleTest
{
	private static RelativeAxisObj y1(Perspective p, double min, double max)
	{
		// No Access is passed; calcScale works from the given min/max and the Perspective's
		// settings alone.
		RelativeAxisObj axis = new Axis2DObj(p, null, AxisTemplate.Y1_AXIS, new MinMaxObj(min, max), true, true, 0, 100);
		axis.calcScale();
		return axis;
	}

	private static String values(RelativeAxisObj axis)
	{
		Vector v = axis.getNumericLabelsAsDouble();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < v.size(); i++)
			sb.append(i == 0 ? "" : " ").append(v.elementAt(i));
		return sb.toString();
	}

	@Test
	void automaticScaleWidensToNiceSteps()
	{
		// The range 3..87 widens to 0..100 in steps of 20, and -0.25..0.3 widens to -0.4..0.4 in
		// steps of 0.2.
		assertEquals("0.0 20.0 40.0 60.0 80.0 100.0", values(y1(new Perspective(), 3, 87)));
		assertEquals("-0.4 -0.2 0.0 0.2 0.4", values(y1(new Perspective(), -0.25, 0.3)));
	}

	@Test
	void mustIncludeZero()
	{
		Perspective p = new Perspective();
		// Data from 52 to 90 normally starts the scale at 50; with must-include-zero the scale
		// stretches down to 0, or up to 0 for all-negative data.
		assertEquals(50.0, y1(p, 52, 90).getMinValue());
		p.setY1MustIncludeZero(true);
		assertEquals(0.0, y1(p, 52, 90).getMinValue());
		assertEquals(0.0, y1(p, -90, -52).getMaxValue());
	}

	@Test
	void manualMinMaxStep()
	{
		Perspective p = new Perspective();
		p.setY1ScaleMinAuto(false);
		p.setY1ScaleMin(10);
		p.setY1ScaleMaxAuto(false);
		p.setY1ScaleMax(60);
		p.setY1MajorGridStepAuto(false);
		p.setY1MajorGridStep(25);
		RelativeAxisObj axis = y1(p, 3, 87);
		assertEquals("10.0 35.0 60.0", values(axis));
		// 35 lies halfway along 10..60, so its relative coordinate is 0.5.
		assertEquals(0.5, axis.getValueRelCoord(35), 1e-9);
		// a step that would give hundreds of intervals falls back to the automatic one
		p.setY1MajorGridStep(0.001);
		assertEquals("10.0 20.0 30.0 40.0 50.0 60.0", values(y1(p, 3, 87)));
	}

	@Test
	void logScale()
	{
		Perspective p = new Perspective();
		p.setY1LogScale(true);
		RelativeAxisObj axis = y1(p, 2, 5000);
		// On a log scale, 2..5000 widens to whole decades from 1 to 10000; 100 is two of the four
		// decades up, giving 0.5, and 0.75 maps back to 1000.
		assertEquals("1.0 10.0 100.0 1000.0 10000.0", values(axis));
		assertEquals(0.5, axis.getValueRelCoord(100), 1e-9);
		assertEquals(1000.0, axis.getValueFromRelCoord(0.75), 1e-6);
	}

	@Test
	void descendingAndRoundTrip()
	{
		Perspective p = new Perspective();
		p.setY1AxisDescending(true);
		RelativeAxisObj axis = y1(p, 0, 100);
		// Descending puts value 0 at the far end, 1.0, and the base line at value 0 goes there
		// with it.
		assertEquals(1.0, axis.getValueRelCoord(0), 1e-9);
		assertEquals(0.75, axis.getValueRelCoord(25), 1e-9);
		assertEquals(1.0, axis.getBaseRelCoord(), 1e-9);

		// through the 3D axis, which maps relative positions into VC by origin + length
		Axis3DObj a3 = new Axis3DObj(null, new Perspective(), null, AxisTemplate.Y1_AXIS, new MinMaxObj(-40, 75), 0, true, 0, 100, -8000, 16000);
		a3.calcScale();
		// The range -40..75 widens to -50..75, 125 wide; zero lies 50/125 of the way along the
		// 16000-unit axis from -8000, at -1600.
		assertEquals(-8000.0 + 16000.0 * 50 / 125, a3.getBaseCoord(), 1e-6);
		// The loop runs past the maximum of 75 up to 80; rounding coordinates to int costs at most
		// half of 1/128 of a value unit, since 16000 units span 125, which stays within 0.01.
		for (double v = -40; v <= 80; v += 7.5)
			assertEquals(v, a3.getValueFromCoord((int)Math.round(a3.getValueCoord(v))), 0.01);
	}
}
