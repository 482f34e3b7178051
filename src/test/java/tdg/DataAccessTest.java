package tdg;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class DataAccessTest {

	/**
	 * Each format is tried under all 16 layouts below.
	 */
	static final DataFormat[] FORMATS = {
		DataFormat.DF_GENERAL, DataFormat.DF_XY, DataFormat.DF_XY_LBL, DataFormat.DF_XYZ,
		DataFormat.DF_XYZ_LBL, DataFormat.DF_GANTT, DataFormat.DF_HL, DataFormat.DF_HLC,
		DataFormat.DF_OHLC, DataFormat.DF_HL_VOL, DataFormat.DF_HLC_VOL, DataFormat.DF_OHLC_VOL,
		DataFormat.DF_OC, DataFormat.DF_OC_VOL, DataFormat.DF_RESOURCE };

	/**
	 * Two series of three groups.
	 */
	static final int S = 2, G = 3;

	// value of item i of node (series s, group g)
	static double value(int s, int g, int i) {
		// For example, series 1, group 2, item 0 gives 120. Values stay distinct as long as groups
		// and items stay below 10.
		return 100 * s + 10 * g + i;
	}

	/**
	 * Each format, laid out in a DataStorage as the four flags say, reads back through Access by
	 * series, group and item.
	 */
	@Test
	void everyFormatReadsBackAsThePerspectiveSays() {
		for (DataFormat df : FORMATS) {
			for (int flags = 0; flags < 16; flags++) {
				// Bit 0 puts series on rows, bit 1 puts items along the series, and bits 2 and 3
				// reverse the series and the groups.
				boolean bRows = (flags & 1) != 0, bAlong = (flags & 2) != 0;
				boolean bRevS = (flags & 4) != 0, bRevG = (flags & 8) != 0;
				int n = df.getNumDataItems();
				DataStorage ds = new DataStorage();
				for (int s = 0; s < S; s++)
					for (int g = 0; g < G; g++)
						for (int i = 0; i < n; i++) {
							// where the chart expects the cell: series on rows or columns, the
							// node's items along the series or along the group
							int sp = bRevS ? S - 1 - s : s, gp = bRevG ? G - 1 - g : g;
							// For example, with n = 4, no flags, s = 1, g = 2 and i = 3: along = 1
							// * 4 + 3 = 7 and across = 2, so the cell is row 2, column 7.
							int along = (bAlong ? gp : sp) * n + i, across = bAlong ? sp : gp;
							int row = (bRows == bAlong) ? across : along;
							int col = (bRows == bAlong) ? along : across;
							// Label items are stored as the text "L" followed by the value.
							if (df.getDataItem(i).isLabel())
								ds.setData(row, col, "L" + value(s, g, i));
							else
								ds.setData(row, col, value(s, g, i));
						}
				Perspective p = new Perspective();
				p.setSeriesAreRows(bRows);
				p.setDataItemsAlongSeries(bAlong);
				p.setReverseSeries(bRevS);
				p.setReverseGroups(bRevG);
				// Uses the extents of what was written, so Access finds exactly S series and G
				// groups.
				Access a = new Access(p, ds, ds.getDataExtents(), df);
				// Names the format and layout in any failure message.
				String where = df + " flags " + flags;
				assertEquals(S, a.getNumSeries(), where);
				assertEquals(G, a.getNumGroups(), where);
				for (int s = 0; s < S; s++)
					for (int g = 0; g < G; g++)
						for (int i = 0; i < n; i++) {
							DataItem item = df.getDataItem(i);
							if (item.isLabel())
								assertEquals("L" + value(s, g, i), a.getDataAsString(s, g, item), where);
							else
								assertEquals(value(s, g, i), a.getDataAsDouble(s, g, item), 0, where);
						}
				if (df == DataFormat.DF_OHLC) {
					// the same cells read as High, Low, Open, Close
					assertEquals(value(1, 2, 0), a.getDataAsDouble(1, 2, DataItem.DI_HLOC_H), 0);
					assertEquals(value(1, 2, 1), a.getDataAsDouble(1, 2, DataItem.DI_HLOC_L), 0);
					assertEquals(value(1, 2, 2), a.getDataAsDouble(1, 2, DataItem.DI_HLOC_O), 0);
				}
			}
		}
	}

	@Test
	void aMissingLabelReadsEmptyAndAMissingValueFails() {
		DataStorage ds = new DataStorage();
		ds.setData(0, 0, 1.0);
		ds.setData(0, 1, 2.0);
		// The label cell is empty.
		ds.setData(0, 2, null);
		Perspective p = new Perspective();
		p.setSeriesAreRows(true);
		p.setDataItemsAlongSeries(true);
		// One node in row 0, with x, y and label in columns 0 to 2.
		Access a = new Access(p, ds, new DataRange(0, 0, 0, 2), DataFormat.DF_XY_LBL);
		// A missing label reads as an empty string.
		assertEquals("", a.getDataAsString(0, 0, DataItem.DI_XY_LBL_LBL));
		ds.setData(0, 1, null);
		// With y removed as well, reading it throws instead of giving a number.
		assertThrows(AssertionException.class, () -> a.getDataAsDouble(0, 0, DataItem.DI_XY_LBL_Y));
	}

	/** Cells far apart land in separate chunks; a copy does not share them; extents follow. */
	@Test
	void storageKeepsCellsAcrossChunksAndCopies() {
		DataStorage ds = new DataStorage();
		ds.setData(1, 2, 5.0);
		// This cell is far from (1, 2), so it falls in a chunk of its own.
		ds.setData(70, 40, 7.0);
		DataStorage copy = new DataStorage(ds);
		// Writing the copy's cell leaves the original at 7.
		copy.setData(70, 40, 8.0);
		assertEquals(7.0, ds.getDataAsDouble(70, 40), 0);
		assertEquals(8.0, copy.getDataAsDouble(70, 40), 0);
		// the copy keeps the filled-in flags
		ds.setFillMissingData(1, 2, true);
		assertTrue(new DataStorage(ds).isMissingDataFilledIn(1, 2));
		// the extents run from row 0, column 0 to the furthest cell
		DataRange r = ds.getDataExtents();
		assertEquals(0, r.getRowStart());
		assertEquals(70, r.getRowStop());
		// Columns 0 to 40 make 41.
		assertEquals(41, r.getNumCols());
		r.shrinkTo(0, 0, 0, 100);
		assertEquals(1, r.getNumRows());
		r.shrinkTo(1, 0, 0, 100);
		// The second shrink leaves no rows at all.
		assertEquals(0, r.getNumRows());
	}

	/**
	 * Deleting a series or group moves the later ones in, with their filled-in flags; an empty
	 * row or column past the data deletes nothing.
	 */
	@Test
	void deletingSeriesAndGroupsMovesCellsAndFlags() {
		DataStorage ds = new DataStorage(new double[][] { { 1, 2, 3 }, { 4, 5, 6 }, { 7, 8, 9 } });
		ds.setFillMissingData(1, 2, true);
		Perspective p = new Perspective();
		p.setSeriesAreRows(true);
		// The range reaches row and column 4, past the 3 by 3 data.
		Access a = new Access(p, ds, new DataRange(0, 0, 4, 4), DataFormat.DF_GENERAL);
		// Deleting the empty series and group 4 leaves the data and its 3 by 3 extents as they
		// were.
		a.deleteSeries(4);
		a.deleteGroup(4);
		assertEquals(9.0, ds.getDataAsDouble(2, 2), 0);
		assertEquals(3, ds.getDataExtents().getNumRows());
		assertEquals(3, ds.getDataExtents().getNumCols());
		// After series 0 and group 0 are deleted, 5 moves to (0, 0), 9 moves to (1, 1), and the
		// flag at (1, 2) moves to (0, 1).
		a.deleteSeries(0);
		a.deleteGroup(0);
		assertEquals(5.0, ds.getDataAsDouble(0, 0), 0);
		assertEquals(9.0, ds.getDataAsDouble(1, 1), 0);
		assertTrue(ds.isMissingDataFilledIn(0, 1));
		assertFalse(ds.isMissingDataFilledIn(0, 0));
		assertFalse(ds.isMissingDataFilledIn(1, 1));
	}

	/** Every key slot counts, the first one most. */
	@Test
	void radixSortOrdersByEveryKeySlot() {
		Integer[] a = { 0x0201, 0x0102, 0x0101, 0x0202 };
		// Key slot 0 is the high byte and slot 1 the low byte; for example, 0x0201 has keys 2 and
		// 1.
		RadixSort.sort(a, (o, i) -> ((Integer) o >> (i == 0 ? 8 : 0)) & 255, 2);
		assertArrayEquals(new Integer[] { 0x0101, 0x0102, 0x0201, 0x0202 }, a);
		Integer[] b = { 3, 1, 2 };
		RadixSort.sort(b, (o, i) -> (Integer) o, 1);
		assertArrayEquals(new Integer[] { 1, 2, 3 }, b);
	}

	/** The sample bubble-with-labels data gets its labels in the label column, not over Z. */
	@Test
	void sampleLabelsGoToTheLabelColumn() {
		final int[] cols = new int[2];
		Perspective p = new Perspective() {
			public void setData(int row, int col, String s) {
				// Counts the label writes by column. Column 3 is the label column of DF_XYZ_LBL,
				// after x, y and z.
				cols[col == 3 ? 0 : 1]++;
			}
		};
		p.PFJRes = ResourceBundle.getBundle("tdg.TDGResources");
		new TDGDataSampler(p, new JGraphType(68));		// BUBBLE_LABELS, DF_XYZ_LBL
		// Six labels, all of them in column 3.
		assertEquals(6, cols[0]);
		assertEquals(0, cols[1]);
	}
}
