package tdg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;

import org.junit.jupiter.api.Test;

class LineTest {

	/** A vertical segment meets others at its own x, and is no 45 degree line. */
	@Test
	void verticalLineMeetsOthersAtItsX() {
		Line vert = new Line(2, 0, 2, 10);
		Line diag = new Line(0, 0, 10, 10);
		assertEquals(new Point(2, 5), vert.intersection(new Line(0, 5, 10, 5)));
		assertEquals(new Point(2, 2), vert.intersection(diag));
		assertEquals(new Point(2, 2), diag.intersection(vert));
		assertEquals(2.0, vert.xAtY(7), 0);
		// Two parallel vertical segments never meet, so the result is null.
		assertNull(vert.intersection(new Line(5, 0, 5, 3)));
	}
}
