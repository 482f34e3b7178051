/*
 * Checks the stock, histogram and spectral chart types. It reuses JChart_2D_ScatTest's helpers to
 * build a chart of a graph type from a data matrix and to pick drawn objects by object id. Stock
 * data is one row per series, read as runs of values per day in the orders the comments give, so
 * the number of risers follows from the row length. Assertions compare the bounds (in virtual
 * coordinates) and the fill colours of drawn objects.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetObj;

class StockHistSpecTest {

	static Vector objs(Perspective p, int nObj) {
		return JChart_2D_ScatTest.objs(p, nObj);
	}

	static Rectangle bounds(Vector v, int i) {
		return ((DetObj) v.elementAt(i)).getBounds();
	}

	@Test
	void hiLoCloseDrawsBarsAndCloseTicks() {
		// high, low, close of two days
		Perspective p = JChart_2D_ScatTest.chart(82, new double[][] { { 10, 5, 8, 12, 6, 11 } });
		assertTrue(p.getGraphObject() instanceof JChart_2D_Hilo);
		Vector bars = objs(p, ObjClassID.kStockRiser);
		Vector ticks = objs(p, ObjClassID.kStockCloseTick);
		assertEquals(2, bars.size());
		assertEquals(2, ticks.size());
		Rectangle bar = bounds(bars, 0);
		int yClose = ((DetLine) ticks.elementAt(0)).getBeginPoint().y;
		// Day one closes at 8, between its low 5 and high 10, so the tick's y lies strictly inside
		// the bar. The tick starts at the bar's right edge.
		assertTrue(yClose > bar.y && yClose < bar.y + bar.height);
		assertEquals(bar.x + bar.width, ((DetLine) ticks.elementAt(0)).getBeginPoint().x);
	}

	@Test
	void offScaleIsJudgedOnTheSeriesOwnAxis() {
		Perspective p = JChart_2D_ScatTest.chart(80, new double[][] { { 8, 2, 9, 3 }, { 180, 120, 190, 110 } });
		// Series 1, from 110 to 190, moves to the second axis while Y1 is pinned to 0..10 with
		// off-scale values hidden. All four risers remain because series 1 is judged against its
		// own axis.
		p.setAxisAssignment(1, 1);
		p.setY1ScaleMinAuto(false);
		p.setY1ScaleMaxAuto(false);
		p.setY1ScaleMin(0);
		p.setY1ScaleMax(10);
		p.setY1OffScaleDisplay(false);
		assertEquals(4, objs(p, ObjClassID.kStockRiser).size());
	}

	@Test
	void volumeBarsGoBelowThePrices() {
		// high, low, volume
		Perspective p = JChart_2D_ScatTest.chart(88, new double[][] { { 50, 40, 1000000, 55, 45, 3000000 } });
		// The volumes are 1,000,000 and 3,000,000 on an axis that must include zero, so their bar
		// heights keep the 1:3 ratio checked below.
		p.setY2MustIncludeZero(true);
		Vector vol = objs(p, ObjClassID.kStockVolumeRiser);
		Vector bars = objs(p, ObjClassID.kStockRiser);
		assertEquals(2, vol.size());
		assertEquals(2, bars.size());
		Rectangle v1 = bounds(vol, 1);
		assertEquals(3.0, (double) bounds(vol, 1).height / bounds(vol, 0).height, 0.1);
		// The taller volume bar, v1, must end in y no later than each price bar starts, so the two
		// kinds never overlap.
		for (int i = 0; i < 2; i++)
			assertTrue(v1.y + v1.height <= bounds(bars, i).y);
	}

	static Color fill(Vector v, int i) {
		return ((BlackBoxObj) ((DetObj) v.elementAt(i)).getBlackBox()).getFillColor();
	}

	@Test
	void candleKindsVolumeFromZeroAndSpectralBandsMatchTheLegend() {
		// open, high, low, close, volume: a falling day, then a rising one
		Perspective p = JChart_2D_ScatTest.chart(77, new double[][] { { 50, 52, 40, 42, 1000, 42, 50, 41, 48, 3000 } });
		assertNotEquals(fill(objs(p, ObjClassID.kStockRisingRiser), 0), fill(objs(p, ObjClassID.kStockFallingRiser), 0));
		Vector vol = objs(p, ObjClassID.kStockVolumeRiser);
		// Volumes of 1000 and 3000 give a 1:3 height ratio only if the volume scale starts at
		// zero.
		assertEquals(3.0, (double) bounds(vol, 1).height / bounds(vol, 0).height, 0.1);
		// scale labels 0, 10 ... 40: 8 and 12 in the band of 10, 18 in that of 20
		p = JChart_2D_ScatTest.chart(95, new double[][] { { 3, 8, 12, 18, 38 } });
		Vector cells = objs(p, ObjClassID.kSpectralMarker);
		// Legend marker 2 is the band of 20, so cell 3, holding 18, must share its fill.
		assertEquals(fill(objs(p, ObjClassID.kSpectralLegendMarker), 2), fill(cells, 3));
		assertEquals(fill(cells, 1), fill(cells, 2));
		// With exact colouring by height, 8 and 12 no longer share a band colour.
		p.setExactColorByHeight(true);
		cells = objs(p, ObjClassID.kSpectralMarker);
		assertNotEquals(fill(cells, 1), fill(cells, 2));
	}

	@Test
	void candleAndVolumeChartsScaleAndDrawOnlyTheFirstSeries() {
		// open, high, low, close, volume: series 0 about 40-60, series 1 about 10-30
		Perspective p = JChart_2D_ScatTest.chart(77, new double[][] { { 50, 52, 40, 42, 1000, 42, 50, 41, 48, 2000 },
				{ 20, 22, 10, 12, 500, 12, 30, 11, 28, 700 } });
		// Only series 0's two days are drawn as rising or falling candles, with its two volume
		// bars.
		assertEquals(2, objs(p, ObjClassID.kStockRisingRiser).size() + objs(p, ObjClassID.kStockFallingRiser).size());
		assertEquals(2, objs(p, ObjClassID.kStockVolumeRiser).size());
		// A Y1 minimum above 22 shows that the lows 10 and 11 of series 1 were left out of the
		// scale.
		assertTrue(((JChart_2D_Hilo) p.getGraphObject()).m_Y1Axis.getMinValue() > 22);
	}

	@Test
	void histogramCountsValuesIntoIntervals() {
		// Three values of 1 and one value of 9. There is one riser per X1 interval, and the
		// interval holding the 1s must be three times as tall as the one holding 9.
		Perspective p = JChart_2D_ScatTest.chart(93, new double[][] { { 1, 1, 1, 9 } });
		JChart_2D_Hist h = (JChart_2D_Hist) p.getGraphObject();
		Vector risers = objs(p, ObjClassID.kHistogramRiser);
		assertEquals(h.m_X1Axis.getNumIntervals(), risers.size());
		int nLow = -1, nHigh = -1;
		for (int i = 0; i < risers.size(); i++) {
			int n = bounds(risers, i).height;
			// nLow takes the first non-empty riser's height and nHigh the last one's. Empty
			// intervals, with height 0, are skipped.
			if (nLow < 0 && n > 0)
				nLow = n;
			else if (n > 0)
				nHigh = n;
		}
		assertEquals(3.0, (double) nLow / nHigh, 0.05);
	}

	@Test
	void spectralCellsAreColouredByValue() {
		// The values 1 to 6 form two series of three groups, giving one cell per value.
		Perspective p = JChart_2D_ScatTest.chart(95, new double[][] { { 1, 2, 3 }, { 4, 5, 6 } });
		Vector cells = objs(p, ObjClassID.kSpectralMarker);
		assertEquals(6, cells.size());
		assertFalse(objs(p, ObjClassID.kSpectralLegendMarker).isEmpty());
		// the legend names its bands, not the series
		assertTrue(((DetLabel) objs(p, ObjClassID.kLegendText).elementAt(0)).getLabelString().toString().startsWith("< "));
		JChart_2D_Spec c = (JChart_2D_Spec) p.getGraphObject();
		for (int i = 0; i < cells.size(); i++) {
			DetObj d = (DetObj) cells.elementAt(i);
			// The cell's value is rebuilt from its indices: series 1, group 2 gives 1 + 3 + 2 = 6.
			// Its fill must be the colour spectralColor gives for that value's relative position
			// on Y1.
			double v = 1 + 3 * d.getSeriesID() + d.getGroupID();
			assertEquals(JChart_Base.spectralColor(c.m_Y1Axis.getValueRelCoord(v)),
					((BlackBoxObj) d.getBlackBox()).getFillColor());
		}
		// series along O2, groups along O1
		assertTrue(bounds(cells, 0).y < bounds(cells, 3).y);
		assertTrue(bounds(cells, 0).x < bounds(cells, 1).x);
	}

	@Test
	void frameZoomNarrowsTheSeriesOfTheSpectralMap() {
		// Four series of three groups. The zoom rectangle is the half of the frame with the larger
		// y, converted to destination pixels for zoomIn.
		Perspective p = JChart_2D_ScatTest.chart(95, new double[][] { { 1, 2, 3 }, { 4, 5, 6 }, { 7, 8, 9 }, { 1, 5, 9 } });
		assertEquals(12, objs(p, ObjClassID.kSpectralMarker).size());
		Rectangle f = p.getFrameRect(false);
		p.zoomIn(p.getVC().virtToDest(new Rectangle(f.x, f.y + f.height / 2, f.width, f.height / 2)));
		Vector cells = objs(p, ObjClassID.kSpectralMarker);
		// Half of the frame keeps two of the four series, six cells, starting at series 2.
		assertEquals(6, cells.size());
		assertEquals(2, ((DetObj) cells.elementAt(0)).getSeriesID());
	}
}
