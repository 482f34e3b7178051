/*
 * Checks Java serialization of a Perspective. A 640 × 480 chart of type 57 with data and a title
 * is written to a byte array and read back. Both copies must give the same drawing, compared line
 * by line as each DetObj's identity reference and bounds in list order.
 */
package tdg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tdg.draw.DetObj;

class PerspectiveSerializationTest {

	static String drawing(Perspective p) {
		// The read copy is laid out here, so the two lists are compared after a calculation.
		p.calcIfNeeded();
		Vector v = p.getDetectiv().getDetList();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < v.size(); i++) {
			DetObj o = (DetObj) v.elementAt(i);
			sb.append(o.getIdentIDRef()).append(o.getBounds()).append('\n');
		}
		return sb.toString();
	}

	@Test
	void aReadChartDrawsAsTheSavedOne() throws Exception {
		Perspective p = new Perspective();
		p.setBounds(0, 0, 640, 480);
		p.setDataMatrix(new double[][] {{1, 2, 3}, {4, 5, 6}});
		p.setGraphType(57);
		p.setTitleString("Serialized");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(p);
		out.close();
		Perspective q = (Perspective) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(drawing(p), drawing(q));
	}
}
