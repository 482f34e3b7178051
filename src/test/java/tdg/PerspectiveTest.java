/*
 * Checks a Perspective chart end to end. Each test builds a 640x480 chart, changes settings or
 * attributes, then runs a calc and inspects the DetObj list held by its Detectiv. The helper drawn
 * forces the calc with calcIfNeeded. paintedTitle goes through paint instead, so only it can show
 * what manual redraw holds back. Some tests read package fields such as m_VC, m_Frame and
 * m_Legend, which needs the class to sit in package tdg.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetObj;
import tdg.draw.IdentObj;

class PerspectiveTest {

	/** The objects of one object id that the last calc registered. */
	static Vector drawn(Perspective p, int nObjectID) {
		// The calc runs first so the list matches the settings made since the last calc. Objects
		// are then filtered by object id alone and keep their list order.
		p.calcIfNeeded();
		Vector all = p.getDetectiv().getDetList(), v = new Vector();
		for (int i = 0; i < all.size(); i++)
			if (((DetObj) all.elementAt(i)).getObjectID() == nObjectID)
				v.addElement(all.elementAt(i));
		return v;
	}

	static Perspective newChart() {
		Perspective p = new Perspective();
		// Gives the chart a 640x480 area to lay its objects out in. Every test in this class that
		// uses newChart starts from this size.
		p.setBounds(0, 0, 640, 480);
		return p;
	}

	@Test
	void newChartShowsSampleDataWithTitlesLegendAndBackground() {
		Perspective p = newChart();
		// A new chart starts at graph type 0 with its sample data. The counts below depend on that
		// sample having five series.
		assertEquals(0, p.getGraphType());
		assertEquals(1, drawn(p, ObjClassID.kChartBackground).size());
		Vector titles = drawn(p, ObjClassID.kTitle);
		assertEquals(1, titles.size());
		// The drawn title label must carry exactly the text the chart reports as its title.
		assertEquals(p.getTitleString(), ((DetLabel) titles.elementAt(0)).getLabelString().toString());
		assertEquals(1, drawn(p, ObjClassID.kLegendArea).size());
		// one legend marker and one legend label for each of the sample's five series
		assertEquals(5, drawn(p, ObjClassID.kLegendMarker).size());
		assertEquals(5, drawn(p, ObjClassID.kLegendText).size());
	}

	@Test
	void settingsChangeTheNextCalc() {
		Perspective p = newChart();
		// Each assertion goes through drawn, which calls calcIfNeeded, so it sees every setting
		// made before it.
		p.setTitleString("Sales");
		assertEquals("Sales", ((DetLabel) drawn(p, ObjClassID.kTitle).elementAt(0)).getLabelString().toString());
		p.setLegendDisplay(false);
		assertEquals(0, drawn(p, ObjClassID.kLegendArea).size());
		// m_nTotalSeries is read without a drawn call, so this check relies on getGraphObject
		// returning a graph built with the new orientation.
		p.setSeriesAreRows(false);
		// the sample's 6 columns become the series
		assertEquals(6, p.getGraphObject().m_nTotalSeries);
		p.setTitleDisplay(false);
		assertEquals(0, drawn(p, ObjClassID.kTitle).size());
	}

	static String paintedTitle(Perspective p) {
		// Paints onto an off-screen 640x480 image. The object list then comes from whatever calc
		// paint ran, not from a forced calcIfNeeded.
		p.paint(new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics());
		Vector all = p.getDetectiv().getDetList();
		for (int i = 0; i < all.size(); i++)
			if (((DetObj) all.elementAt(i)).getObjectID() == ObjClassID.kTitle)
				return ((DetLabel) all.elementAt(i)).getLabelString().toString();
		// Returns null when no title object was drawn.
		return null;
	}

	@Test
	void manualRedrawHoldsChangesBackUntilAskedFor() {
		Perspective p = newChart();
		p.setManualRedraw(true);
		p.setTitleString("First");
		assertEquals("First", paintedTitle(p));
		// After the first paint has shown First, paint alone does not pick up the new title. Only
		// after redraw() does the following paint show it.
		p.setTitleString("Second");
		assertEquals("First", paintedTitle(p));
		p.redraw();
		assertEquals("Second", paintedTitle(p));
	}

	@Test
	void attributesFallBackFromObjectToSeriesToDefault() {
		Perspective p = newChart();
		// A bar riser of series 2, group 3. With nothing set it takes the palette colour
		// SERIES_COLORS[2].
		IdentObj riser = new IdentObj(ObjClassID.kBarRiser, 2, 3);
		assertEquals(Perspective.SERIES_COLORS[2], p.getFillColor(riser));
		// An ident with object id -3 and series 2 sets the colour for the series as a whole, and
		// the riser inherits pink from it.
		p.setAttribute(Attr.FILL_COLOR, new IdentObj(-3, 2), java.awt.Color.pink);
		assertEquals(java.awt.Color.pink, p.getFillColor(riser));
		// A colour set on the exact object wins over the series setting. Group 4 of the same
		// series still falls back to the series pink.
		p.setAttribute(Attr.FILL_COLOR, new IdentObj(ObjClassID.kBarRiser, 2, 3), java.awt.Color.cyan);
		assertEquals(java.awt.Color.cyan, p.getFillColor(riser));
		assertEquals(java.awt.Color.pink, p.getFillColor(new IdentObj(ObjClassID.kBarRiser, 2, 4)));
		// dual-axis types: the second half of the series goes on Y2 unless assigned
		assertEquals(0, p.getAxisAssignment(2));
		assertEquals(1, p.getAxisAssignment(3));
		// An explicit assignment overrides the default split between the two axes.
		p.setAxisAssignment(3, 0);
		assertEquals(0, p.getAxisAssignment(3));
		// The font size is returned as it was set. getFontSizeVC converts that same value through
		// the chart's VC.
		p.setAttribute(Attr.FONT_SIZE, new IdentObj(ObjClassID.kTitle), 28);
		assertEquals(28, p.getFontSize(new IdentObj(ObjClassID.kTitle)));
		assertEquals(p.m_VC.destToVirtHeight(28), p.getFontSizeVC(new IdentObj(ObjClassID.kTitle)));
	}

	@Test
	void aSeriesColourLeavesTextAndAColourGivenToOneRiserOrSliceColoursItAlone() {
		Perspective p = newChart();
		// Series 0 is red as a whole. Then, for each of two graph types, one object of series 1,
		// group 2 is set to green, so three colour sources coexist.
		p.setAttribute(Attr.FILL_COLOR, new IdentObj(-3, 0), Color.red);
		// The two arrays are indexed together by t: type 0 is checked on cube riser faces, type 57
		// on pie slices.
		int[] types = { 0, 57 }, objs = { ObjClassID.kCubeRiserFace, ObjClassID.kSlice };
		for (int t = 0; t < types.length; t++) {
			p.setGraphType(types[t]);
			p.setAttribute(Attr.FILL_COLOR, new IdentObj(objs[t], 1, 2), Color.green);
			p.calcIfNeeded();
			Vector all = p.getDetectiv().getDetList();
			int nText = 0, nOwn = 0;
			for (int i = 0; i < all.size(); i++) {
				DetObj d = (DetObj) all.elementAt(i);
				Color c = ((BlackBoxObj) d.getBlackBox()).getFillColor();
				int s = d.getSeriesID();
				// Text objects must keep a black fill even though series 0 has a colour, so a
				// series colour never reaches labels.
				if (d.getIdentIDRef().isText()) {
					nText++;
					assertEquals(Color.black, c);
				} else if (d.getObjectID() == objs[t] && s == 1 && d.getGroupID() == 2) {
					nOwn++;
					assertEquals(Color.green, c);
				} else if (d.getObjectID() == objs[t])
					assertEquals(s == 0 ? Color.red : Perspective.SERIES_COLORS[s], c);
			}
			// Guards against an empty pass: the loop must have met more than five text objects and
			// at least one green object.
			assertTrue(nText > 5 && nOwn > 0);
		}
	}

	@Test
	void everyGraphTypeWithAnEngineCalculates() {
		// Types whose createChart returns null have no engine and are skipped. Each of the others
		// must yield a graph object and more than three drawn objects, with the type's name as the
		// failure message.
		for (int t = 0; t < JGraphType.NUM_GRAPH_TYPES; t++) {
			JGraphType gt = new JGraphType(t);
			if (gt.createChart() == null)
				continue;
			Perspective p = newChart();
			p.setGraphType(t);
			assertNotNull(p.getGraphObject(), gt.toString());
			assertTrue(p.getDetectiv().getDetList().size() > 3, gt.toString());
		}
	}

	@Test
	void aFrameCalculatedAgainKeepsNoDepthItNoLongerHas() {
		Perspective p = newChart();
		// Type 17 is cast to JChart_2D below to reach its frame. The depth radius and angle give
		// the frame a depth offset before the first calc.
		p.setGraphType(17);
		p.setDepthRadius(50);
		p.setDepthAngle(45);
		p.calcIfNeeded();
		FrameObj f = ((JChart_2D) p.getGraphObject()).m_Frame;
		// The back wall bounds, taken while depth is on, are the reference for the recalculations
		// below.
		java.awt.Rectangle back = f.getBackWallBounds();
		// Only the frame's own calc runs after each depth change. With angle 0 the bottom edge
		// must equal the old back wall. With radius 0 the front wall must equal it too, and the
		// offset at 1.0 must be zero.
		p.setDepthAngle(0);
		f.calc();
		assertEquals(back, f.getBottomEdge());
		p.setDepthRadius(0);
		f.calc();
		assertEquals(back, f.getFrontWallBounds());
		assertEquals(new java.awt.Point(0, 0), f.getDepthOffset(1.0));
	}

	@Test
	void theLegendSaysWhetherItIsLaidOutHorizontally() {
		Perspective p = newChart();
		// A calc runs after each orientation change, so isHorz is checked in both directions.
		p.setLegendOrient(LegendObj.LAYOUT_HORZ);
		p.calcIfNeeded();
		assertTrue(p.getGraphObject().m_Legend.isHorz());
		p.setLegendOrient(LegendObj.LAYOUT_VERT);
		p.calcIfNeeded();
		assertFalse(p.getGraphObject().m_Legend.isHorz());
	}
}
