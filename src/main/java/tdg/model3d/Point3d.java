package tdg.model3d;

import java.io.Serializable;

/**
 * A point (or vector) in the 3D cube: x along the series (O2) axis, y along the value (Y1) axis,
 * z along the group (O1) axis; after JChart_3D.transformPoint3d, in viewer coordinates.
 */
public class Point3d implements Serializable {
	public double x;
	public double y;
	public double z;

	/**
	 * The origin, (0, 0, 0).
	 */
	public Point3d() {
	}

	public Point3d(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * A new point with p's coordinates; a later change to either point leaves the other as it is.
	 */
	public Point3d(Point3d p) {
		this(p.x, p.y, p.z);
	}
}
