/*
 * Checks the pie chart types on a fixed matrix of three series by two groups. chart builds a
 * 640x480 Perspective of a given graph type and "other" percentage. dets and slice run
 * calcIfNeeded and then pick drawn objects out of the Detectiv list. The tests look at which
 * slices exist and where, what the legend lists and in what order, and the text of slice labels,
 * with types 55, 56 and 57 compared where the pie shape matters.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import tdg.draw.DetObj;
import tdg.draw.IdentObj;

class PieChartTest {

	// 3 series (rows) x 2 groups (columns); series 2 is 2% of group 0 and most of group 1
	private static final double[][] DATA = { { 50, 10 }, { 48, 10 }, { 2, 80 } };

	private static Perspective chart(int nGraphType, int nOtherPct) {
		Perspective p = new Perspective();
		p.setBounds(0, 0, 640, 480);
		// The data is set before the graph type and the other percentage, and every test that uses
		// chart gets this same matrix.
		p.setDataMatrix(DATA);
		p.setGraphType(nGraphType);
		p.setOtherPercentage(nOtherPct);
		return p;
	}

	private static List<DetObj> dets(Perspective p, int nObjectID) {
		p.calcIfNeeded();
		List<DetObj> v = new ArrayList<>();
		for (Object o : p.getDetectiv().getDetList())
			if (((DetObj) o).getObjectID() == nObjectID)
				v.add((DetObj) o);
		return v;
	}

	private static DetObj slice(Perspective p, int nSeries, int nGroup) {
		// Returns the first slice with that series and group, or null when none was drawn. Tests
		// use the null to show that a series went into Other.
		for (DetObj d : dets(p, ObjClassID.kSlice))
			if (d.getSeriesID() == nSeries && d.getGroupID() == nGroup)
				return d;
		return null;
	}

	@Test
	void singlePieDrawsOneSlicePerSeriesOfTheFirstGroup() {
		List<DetObj> v = dets(chart(55, 0), ObjClassID.kSlice);
		// With type 55 only group 0 is drawn: three series give three slices and group 1 is left
		// out.
		assertEquals(3, v.size());
		for (DetObj d : v)
			assertEquals(0, d.getGroupID());
	}

	@Test
	void multiPieDrawsOnePiePerGroupSideBySide() {
		Perspective p = chart(57, 0);
		TreeSet<Integer> groups = new TreeSet<>();
		for (DetObj d : dets(p, ObjClassID.kSlice))
			groups.add(d.getGroupID());
		assertEquals(List.of(0, 1), new ArrayList<>(groups));
		// two pies in a row: the pie of group 1 lies right of the pie of group 0
		Rectangle r0 = slice(p, 0, 0).getBounds().union(slice(p, 2, 0).getBounds());
		Rectangle r1 = slice(p, 0, 1).getBounds().union(slice(p, 2, 1).getBounds());
		assertTrue(r1.x >= r0.x + r0.width, r0 + " " + r1);
	}

	@Test
	void ringLeavesAHoleForItsTotal() {
		Perspective ring = chart(56, 0);
		List<DetObj> labels = dets(ring, ObjClassID.kPieRingLabel);
		assertEquals(1, labels.size());
		Rectangle rLabel = labels.get(0).getBounds();
		// The centre of the ring's single label is the probe point. The plain pie of the same data
		// has a slice covering it, and the ring has none.
		double x = rLabel.getCenterX(), y = rLabel.getCenterY();
		Perspective pie = chart(55, 0);
		boolean bPieCovers = false;
		for (DetObj d : dets(pie, ObjClassID.kSlice))
			bPieCovers |= d.getShape(pie.m_VC).contains(x, y);
		assertTrue(bPieCovers, "the plain pie covers its centre");
		for (DetObj d : dets(ring, ObjClassID.kSlice))
			assertFalse(d.getShape(ring.m_VC).contains(x, y), "a slice covers the ring's hole");
	}

	@Test
	void smallSlicesGoIntoOneOtherSliceShownInTheLegend() {
		// Group 0 sums to 100, so at 10 percent series 2 (value 2) falls under the threshold. It
		// gets no slice, series -1 is the Other slice, and the legend lists Other instead of
		// series 2.
		Perspective p = chart(55, 10);
		assertNull(slice(p, 2, 0));
		assertNotNull(slice(p, -1, 0));
		assertTrue(hasLegendLabel(p, -1));
		assertFalse(hasLegendLabel(p, 2));
	}

	@Test
	void multiPieKeepsTheLegendEntryOfASeriesDrawnInAnotherPie() {
		Perspective p = chart(57, 10);
		// With type 57, series 2 goes into Other only in group 0. In group 1 it is 80 of 100, so
		// it keeps its own slice and legend entry beside Other.
		assertNotNull(slice(p, -1, 0));
		assertNotNull(slice(p, 2, 1));
		assertTrue(hasLegendLabel(p, -1));
		assertTrue(hasLegendLabel(p, 2));
	}

	@Test
	void theLegendNamesTheSlicesDrawnAndOtherWithIgnoredOrReversedSeries() {
		// series 3 goes into "Other"; series 0 ignored, then the legend reversed
		for (int k = 0; k < 2; k++) {
			Perspective p = new Perspective();
			p.setBounds(0, 0, 640, 480);
			// The values total 140. Series 3 (value 2) is about 1.4 percent and goes into Other,
			// while 50, 48 and 40 stay above 10 percent.
			p.setDataMatrix(new double[][] { { 50 }, { 48 }, { 40 }, { 2 } });
			p.setGraphType(55);
			p.setOtherPercentage(10);
			if (k == 0)
				p.setAttribute(Attr.IGNORE_SERIES, new IdentObj(-3, 0), Boolean.TRUE);
			else
				p.setLegendReverse(true);
			List<Integer> labels = new ArrayList<>(), markers = new ArrayList<>();
			for (DetObj d : dets(p, ObjClassID.kLegendText))
				labels.add(d.getSeriesID());
			for (DetObj d : dets(p, ObjClassID.kLegendMarker))
				markers.add(d.getSeriesID());
			// The expected label order is series 1, 2, Other when series 0 is ignored, and 2, 1,
			// 0, Other when the legend is reversed.
			assertEquals(k == 0 ? List.of(1, 2, -1) : List.of(2, 1, 0, -1), labels);
			// the "Other" marker is drawn after the series' markers, without a legend marker id
			assertEquals(labels.subList(0, labels.size() - 1), markers);
		}
	}

	private static boolean hasLegendLabel(Perspective p, int nSeries) {
		for (DetObj d : dets(p, ObjClassID.kLegendText))
			if (d.getSeriesID() == nSeries)
				return true;
		return false;
	}

	@Test
	void detachMovesTheSliceOutward() {
		// The reference bounds come from a separate chart of the same data without a detach.
		Rectangle r0 = slice(chart(55, 0), 0, 0).getBounds();
		Perspective p = chart(55, 0);
		p.setAttribute(Attr.PIE_SLICE_DETACH, new IdentObj(ObjClassID.kSlice, 0, 0), Integer.valueOf(50));
		Rectangle r1 = slice(p, 0, 0).getBounds();
		// The detach moves the slice without resizing it, so only the location may differ.
		assertEquals(r0.getSize(), r1.getSize());
		assertNotEquals(r0.getLocation(), r1.getLocation());
	}

	@Test
	void sliceLabelsShowPercentagesByDefault() {
		Perspective p = chart(55, 0);
		p.calcIfNeeded();
		List<String> texts = new ArrayList<>();
		for (Object o : p.getDetectiv().getDetList())
			if (o instanceof tdg.draw.DetLabel && ((DetObj) o).getObjectID() == ObjClassID.kPieSliceLabel)
				texts.add(((tdg.draw.DetLabel) o).getLabelString().toString());
		// Group 0 sums to 100, so each percentage equals its value. Labels are matched as whole
		// strings.
		assertTrue(texts.contains("50%") && texts.contains("48%") && texts.contains("2%"), texts.toString());
	}
}
