package tdg;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLine;
import tdg.draw.IdentObj;
import tdg.model3d.Model3DFlatFace;
import tdg.model3d.Point3d;

/**
 * The 3D riser charts (graph types 0-11) and the base of the 3D surfaces (JChart_3D_Surf).
 *
 * The chart lives in a cube: x along the series (O2) axis, y along the value (Y1) axis, z along
 * the group (O1) axis, each from 0 to the cube size (CUBE_UNIT times CubeSizeX/Y/Z). The floor
 * is the plane y = 0, the left wall x = 0 and the right wall z = 0. The cube is turned so that
 * its corner (x, z) = (size, size) points towards the viewer along the world z axis; the viewer
 * (CubeViewerX/Y/Z, or a Viewing3DAnglePreset) looks from there at the centre of the cube.
 * transformPoint3d gives viewer coordinates (x right, y up, z away from the viewer) and
 * projectPoint3d the VC point, scaled so that the cube fills the frame.
 */
public class JChart_3D extends JChart_Base {
	static final double CUBE_UNIT = 10000.0;	// cube coordinates per unit of CubeSize
	private static final double SQRT_HALF = Math.sqrt(0.5);
	private static final double LABEL_MARGIN = 0.15;	// part of the frame kept for the axis labels
	/**
	 * Viewer positions of the Viewing3DAnglePreset values 1..n (0 = CubeViewerX/Y/Z).
	 */
	private static final double[][] VIEW_PRESETS = {
		{ -2.0, 1.5, 4.0 },		// 1: standard, facing the right wall
		{ 0.0, 1.5, 4.0 },		// 2: along the diagonal of the floor
		{ 2.0, 1.5, 4.0 },		// 3: facing the left wall
		{ -1.0, 4.0, 2.0 },		// 4: from above
		{ -2.5, 0.5, 4.0 },		// 5: low
	};

	public boolean m_bColorAutoshading;
	public boolean m_bGrid3DRiserDisplayX;
	public boolean m_bGrid3DRiserDisplayY;
	public boolean m_bGrid3DRiserDisplayZ;
	public int m_nEffColorMode;
	public Vector m_objectList;	// Model3DFlatFace

	protected Point3d m_cubeSize;
	protected double m_fThickX, m_fThickY, m_fThickZ;	// wall thickness in cube coordinates
	private Point3d m_translation;
	private boolean m_bIsometric;
	private double[] m_viewer;			// world
	private double[] m_right, m_up, m_fwd;	// viewer axes in world
	private double m_fViewDist;
	private double m_fFocal;
	private double[] m_light;			// unit light direction in viewer coordinates
	private double m_fScale = 1.0;
	private double m_fOffX, m_fOffY;

	//=================================================================================
	// calc
	//=================================================================================

	public void calc() {
		super.calc();
		// The axes and the data coordinates take their ranges from m_cubeSize, so the view has to
		// be set up first.
		calcView();
		createAxes();
		m_O1Axis.calc();
		m_O2Axis.calc();
		m_Y1Axis.calc();
		// getValueCoord needs the calculated Y1 axis.
		calcDataCoords();

		// Floor and walls go to the Detectiv before any riser, so the risers paint over them.
		calcWalls();

		m_objectList = new Vector();
		define3DMatrixObjects();
		paintObjects();

		m_O2Axis.calcLabels();
		m_O1Axis.calcLabels();
		m_Y1Axis.calcLabels();
	}

	/**
	 * Also copies the 3D settings, before JChart_Base.calc creates the legend by the colour mode.
	 */
	protected void copyParams() {
		super.copyParams();
		m_nEffColorMode = m_Perspective.getColorMode();
		// Colour mode 3 colours faces by height and switches the legend; values outside 0..3 fall
		// back to 0.
		if (m_nEffColorMode < 0 || m_nEffColorMode > 3)
			m_nEffColorMode = 0;
		m_bColorAutoshading = m_Perspective.getAutoshading();
		m_bGrid3DRiserDisplayX = m_Perspective.getGrid3DRiserDisplayX();
		m_bGrid3DRiserDisplayY = m_Perspective.getGrid3DRiserDisplayY();
		m_bGrid3DRiserDisplayZ = m_Perspective.getGrid3DRiserDisplayZ();

		// calcView reads these counts for square risers, and so do the riser widths, so they must
		// be set here.
		m_nSeries = new SeriesEnumerator(m_Perspective, m_Access).getNumSeries();
		m_nGroups = new GroupsEnumerator(m_Perspective, m_Access).getNumGroups();
	}

	/**
	 * Sets up the cube size and the view: the viewer axes, the light and the scale that fits the
	 * projected cube (with its walls) into the frame.
	 */
	protected void calcView() {
		// Zero or negative cube sizes count as 1.
		double sx = positive(m_Perspective.getCubeSizeX()) * CUBE_UNIT;
		double sy = positive(m_Perspective.getCubeSizeY()) * CUBE_UNIT;
		double sz = positive(m_Perspective.getCubeSizeZ()) * CUBE_UNIT;
		if (m_Perspective.getCubeSquareRisers() && m_nSeries > 0 && m_nGroups > 0) {
			// square floor cells: the smaller cell size on both floor axes
			double cell = Math.min(sx / m_nSeries, sz / m_nGroups);
			sx = cell * m_nSeries;
			sz = cell * m_nGroups;
		}
		m_cubeSize = new Point3d(sx, sy, sz);
		m_fThickX = Math.max(0.0, m_Perspective.getCubeWallThickX()) * sx;
		m_fThickY = Math.max(0.0, m_Perspective.getCubeWallThickY()) * sy;
		m_fThickZ = Math.max(0.0, m_Perspective.getCubeWallThickZ()) * sz;

		int preset = m_Perspective.getViewing3DAnglePreset();
		// Preset 0 or a value beyond the table uses CubeViewerX/Y/Z. The clone keeps the static
		// table from being shared through m_viewer.
		if (preset > 0 && preset <= VIEW_PRESETS.length)
			m_viewer = VIEW_PRESETS[preset - 1].clone();
		else
			m_viewer = new double[] { m_Perspective.getCubeViewerX(), m_Perspective.getCubeViewerY(), m_Perspective.getCubeViewerZ() };
		m_fViewDist = Math.sqrt(m_viewer[0] * m_viewer[0] + m_viewer[1] * m_viewer[1] + m_viewer[2] * m_viewer[2]);
		// A viewer at the origin gives no view direction, so the viewer falls back to (0, 0, 1).
		if (m_fViewDist < 1e-9) {
			m_viewer = new double[] { 0.0, 0.0, 1.0 };
			m_fViewDist = 1.0;
		}
		m_fwd = new double[] { -m_viewer[0] / m_fViewDist, -m_viewer[1] / m_fViewDist, -m_viewer[2] / m_fViewDist };
		double[] worldUp = { 0.0, 1.0, 0.0 };
		// When fwd is almost parallel to world y, cross(fwd, worldUp) would be close to zero and
		// m_right undefined.
		if (Math.abs(m_fwd[1]) > 0.999)	// looking straight down or up: the cube's back is up
			worldUp = new double[] { 0.0, 0.0, m_fwd[1] > 0 ? 1.0 : -1.0 };
		m_right = normalize(cross(m_fwd, worldUp));
		// m_right and m_fwd are unit vectors and perpendicular, so m_up is already a unit vector.
		m_up = cross(m_right, m_fwd);
		m_bIsometric = m_Perspective.getCubeIsometricProjection();
		// A larger CubeFocusFactor moves the centre of projection further back, so depth changes k
		// less and the perspective flattens. Non-positive factors count as 1.
		m_fFocal = m_fViewDist * positive(m_Perspective.getCubeFocusFactor());

		double[] light = { m_Perspective.getCubeLightSourceX(), m_Perspective.getCubeLightSourceY(), m_Perspective.getCubeLightSourceZ() };
		// The light is given in world axes and turned into viewer axes. A zero light vector
		// normalizes to zero, which gives every face a shading of 0.75.
		m_light = normalize(new double[] { dot(light, m_right), dot(light, m_up), dot(light, m_fwd) });

		// fit the untranslated cube into the frame, less a margin for the axis labels
		m_translation = new Point3d(0, 0, 0);
		m_fScale = 1.0;
		m_fOffX = 0.0;
		m_fOffY = 0.0;
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (int i = 0; i < 8; i++) {
			// Bits 0, 1 and 2 of i pick the low or high end of x, y and z. The low ends include
			// the wall thickness, so the slabs fit too; for example i = 5 gives (sx, -thickY, sz).
			Point3d p = new Point3d((i & 1) == 0 ? -m_fThickX : sx, (i & 2) == 0 ? -m_fThickY : sy, (i & 4) == 0 ? -m_fThickZ : sz);
			transformPoint3d(p);
			double[] xy = projectRaw(p);
			minX = Math.min(minX, xy[0]);
			maxX = Math.max(maxX, xy[0]);
			minY = Math.min(minY, xy[1]);
			maxY = Math.max(maxY, xy[1]);
		}
		Rectangle frame = getPlotRect();
		double w = frame.width * (1.0 - 2 * LABEL_MARGIN);
		double h = frame.height * (1.0 - 2 * LABEL_MARGIN);
		// The 1e-9 floor avoids a division by zero when the projected cube has no width or height.
		m_fScale = Math.min(w / Math.max(maxX - minX, 1e-9), h / Math.max(maxY - minY, 1e-9));
		m_fScale *= positive(m_Perspective.getCubeZoomFactor());
		// This centres the projected cube in the frame. Pan is a fraction of the frame size; PanX
		// 0.1 on a frame 1000 wide moves the cube 100 VC to the right.
		m_fOffX = frame.x + frame.width / 2.0 - m_fScale * (minX + maxX) / 2.0 + m_Perspective.getCubePanX() * frame.width;
		m_fOffY = frame.y + frame.height / 2.0 - m_fScale * (minY + maxY) / 2.0 + m_Perspective.getCubePanY() * frame.height;

		// The translation is set only after the fit, so CubeTranslation moves the cube inside the
		// fitted frame instead of being scaled away.
		m_translation = new Point3d(m_Perspective.getCubeTranslationX(), m_Perspective.getCubeTranslationY(), m_Perspective.getCubeTranslationZ());
	}

	/**
	 * The VC rectangle the cube is fitted into: the frame, or the whole virtual space.
	 */
	protected Rectangle getPlotRect() {
		Rectangle r = m_Perspective.getFrameRect(false);
		// A missing or empty frame means the whole virtual space.
		if (r == null || r.isEmpty())
			r = new Rectangle(-VC.VIRT_HALF, -VC.VIRT_HALF, VC.VIRT_SIZE, VC.VIRT_SIZE);
		return r;
	}

	private static double positive(double f) {
		return f > 0 ? f : 1.0;
	}

	private static double dot(double[] a, double[] b) {
		return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
	}

	private static double[] cross(double[] a, double[] b) {
		return new double[] { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
	}

	private static double[] normalize(double[] a) {
		double l = Math.sqrt(dot(a, a));
		// A near-zero vector returns zero rather than NaN components.
		if (l < 1e-12)
			return new double[] { 0.0, 0.0, 0.0 };
		return new double[] { a[0] / l, a[1] / l, a[2] / l };
	}

	//=================================================================================
	// the view
	//=================================================================================

	public Point3d getCubeSize() {
		return m_cubeSize;
	}

	/**
	 * Turns a point of the cube into viewer coordinates: x to the right, y up, z the depth away
	 * from the viewer.
	 */
	public void transformPoint3d(Point3d p) {
		// cube centred on the world origin, in units of CubeSize, moved by CubeTranslation
		double x = (p.x - m_cubeSize.x / 2.0) / CUBE_UNIT + m_translation.x;
		double y = (p.y - m_cubeSize.y / 2.0) / CUBE_UNIT + m_translation.y;
		double z = (p.z - m_cubeSize.z / 2.0) / CUBE_UNIT + m_translation.z;
		// turned by 45 degrees about y: the floor corner (size, size) points to world +z
		double[] d = { (x - z) * SQRT_HALF - m_viewer[0], y - m_viewer[1], (x + z) * SQRT_HALF - m_viewer[2] };
		p.x = dot(d, m_right);
		p.y = dot(d, m_up);
		p.z = dot(d, m_fwd);
	}

	/**
	 * Projects a point in viewer coordinates (transformPoint3d) into VC: orthographic when
	 * CubeIsometricProjection, else with a perspective that keeps the size at the depth of the
	 * cube's centre and weakens as CubeFocusFactor grows.
	 */
	public Point projectPoint3d(Point3d p) {
		double[] xy = projectRaw(p);
		return new Point((int) Math.round(m_fOffX + m_fScale * xy[0]), (int) Math.round(m_fOffY + m_fScale * xy[1]));
	}

	private double[] projectRaw(Point3d p) {
		if (m_bIsometric)
			return new double[] { p.x, p.y };
		// Clamping the denominator keeps points at or behind the viewer's near plane from dividing
		// by zero or flipping sign. At the cube centre z equals m_fViewDist, so k = 1. With dist 5
		// and focus factor 2 (focal 10), a point at depth 6 gets k = 10/11.
		double k = m_fFocal / Math.max(m_fFocal - m_fViewDist + p.z, 1e-6);
		return new double[] { p.x * k, p.y * k };
	}

	/**
	 * Unit vector from a point in viewer coordinates towards the viewer.
	 */
	public Point3d getDirectionToViewer(Point3d eye) {
		// In viewer coordinates z points away from the viewer, so -z points towards it for every
		// point.
		if (m_bIsometric)
			return new Point3d(0.0, 0.0, -1.0);
		double[] v = normalize(new double[] { -eye.x, -eye.y, -eye.z });
		return new Point3d(v[0], v[1], v[2]);
	}

	/**
	 * Distance of a point in viewer coordinates from the viewer (its depth when isometric).
	 */
	public double getViewerDistance(Point3d eye) {
		if (m_bIsometric)
			return eye.z;
		return Math.sqrt(eye.x * eye.x + eye.y * eye.y + eye.z * eye.z);
	}

	/**
	 * Brightness (DetPolygon blending) of a face with the given unit normal in viewer coordinates,
	 * lit from CubeLightSourceX/Y/Z: 0.5 facing away from the light up to 1.0 facing it.
	 */
	public double getShading(Point3d normal) {
		double d = normal.x * m_light[0] + normal.y * m_light[1] + normal.z * m_light[2];
		// With unit vectors d lies in [-1, 1], so the result lies in [0.5, 1.0].
		return 0.75 + 0.25 * d;
	}

	/**
	 * Whether the labels of an axis (0 = x/series, 1 = y/value, 2 = z/groups) are shown on the
	 * given side of the cube. The value axis has a label edge on each side: side 0 at the left
	 * wall's front edge, side 1 at the right wall's front edge; the side that AxisSide of the
	 * Y1 axis names is shown, both for a value of 2.
	 */
	public boolean isAxisVisible(int axis, int side) {
		// Only the value axis can be shown on side 1; the other axes only on side 0.
		if (axis != 1)
			return side == 0;
		int axisSide = m_Perspective.getAxisSide(AxisTemplate.Y1_AXIS.getAxis());
		return axisSide == 2 || axisSide == side;
	}

	//=================================================================================
	// axes and data
	//=================================================================================

	protected void createAxes() {
		m_O2Axis = new Axis3DObj(this, m_Perspective, m_Access, AxisTemplate.O2_AXIS, ObjClassID.kO2Axis, 0, false, 0, (int) m_cubeSize.x);
		m_O1Axis = new Axis3DObj(this, m_Perspective, m_Access, AxisTemplate.O1_AXIS, ObjClassID.kO1Axis, 0, false, 0, (int) m_cubeSize.z);
		m_Y1Axis = new Axis3DObj(this, m_Perspective, m_Access, AxisTemplate.Y1_AXIS, findLimits(), 0, true, 0, 100, 0, (int) m_cubeSize.y);
	}

	/**
	 * The data limits of the viewable series and groups; they include zero except for ribbons.
	 */
	protected MinMaxObj findLimits() {
		MinMaxObj mmo = new MinMaxObj(!m_gt.is3DRibbonType());
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		while (se.hasMoreElements()) {
			int s = se.nextSeries();
			GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
			while (ge.hasMoreElements()) {
				DatumObj d = getDataValue(s, ge.nextGroup());
				if (d.m_bOK)
					mmo.testRawValue(d.m_fValue);
			}
		}
		// With no valid value, the value axis falls back to the range 0..1.
		if (!mmo.isValid())
			mmo = new MinMaxObj(0.0, 1.0);
		return mmo;
	}

	/**
	 * Fills m_dataOK and m_numYCoords (the y of each value in the cube, kept inside it).
	 */
	protected void calcDataCoords() {
		// Both arrays are indexed by absolute series and group. Entries that are not viewable stay
		// false and 0.
		m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
		m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		while (se.hasMoreElements()) {
			int s = se.nextSeries();
			GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
			while (ge.hasMoreElements()) {
				int g = ge.nextGroup();
				DatumObj d = getDataValue(s, g);
				m_dataOK[s][g] = d.m_bOK;
				if (d.m_bOK) {
					double y = m_Y1Axis.getValueCoord(d.m_fValue);
					// Values outside the axis range are clamped to the floor or the top of the
					// cube and rounded to whole cube coordinates.
					m_numYCoords[s][g] = (int) Math.round(Math.max(0.0, Math.min(m_cubeSize.y, y)));
				}
			}
		}
	}

	/**
	 * Major grid positions (cube coordinates) of the x (0), y (1) or z (2) axis.
	 */
	public Vector getGridPositions(int axis) {
		RelativeAxisObj a = axis == 0 ? m_O2Axis : (axis == 1 ? m_Y1Axis : m_O1Axis);
		if (a instanceof Axis3DObj)
			return ((Axis3DObj) a).getMajorGridPositions();
		return null;
	}

	/**
	 * The look of a riser face: by height (y in the cube) in colour mode 3, else the series
	 * (or group) colour.
	 */
	public BlackBoxIF getFaceBlackBox(IdentObj id, int series, int group, double y) {
		if (m_nEffColorMode == 3)
			return getBlackBox(id, Math.max(0.0, Math.min(1.0, y / m_cubeSize.y)));
		return assignSeriesColor(new IdentObj(id.getObjectID(), series, group));
	}

	//=================================================================================
	// floor and walls
	//=================================================================================

	/**
	 * Registers the floor and the two walls (slabs of CubeWallThick) that are displayed, and
	 * their grids.
	 */
	protected void calcWalls() {
		double sx = m_cubeSize.x, sy = m_cubeSize.y, sz = m_cubeSize.z;
		// the floor under the walls; the two walls do not overlap seen from the front of the cube
		Vector faces = new Vector();
		if (m_Perspective.getDisplay3DFloor())
			addBox(faces, new IdentObj(ObjClassID.kCubeFloor), -m_fThickX, -m_fThickY, -m_fThickZ, sx, 0.0, sz, null);
		if (m_Perspective.getDisplay3DLeftWall())
			addBox(faces, new IdentObj(ObjClassID.kCubeLeftWall), -m_fThickX, 0.0, -m_fThickZ, 0.0, sy, sz, null);
		if (m_Perspective.getDisplay3DRightWall())
			addBox(faces, new IdentObj(ObjClassID.kCubeRightWall), 0.0, 0.0, -m_fThickZ, sx, sy, 0.0, null);
		// Cube faces are drawn in list order without a depth sort: the floor first, then the walls
		// on top of it.
		for (int i = 0; i < faces.size(); i++)
			((Model3DFlatFace) faces.elementAt(i)).draw(m_Detectiv);

		if (m_Perspective.getDisplay3DFloor()) {
			if (m_Perspective.getGrid3DFloorDisplayX())
				drawGrid(ObjClassID.kCubeFloorGridX, getGridPositions(0), 0, new Point3d(0, 0, 0), new Point3d(0, 0, sz));
			if (m_Perspective.getGrid3DFloorDisplayZ())
				drawGrid(ObjClassID.kCubeFloorGridZ, getGridPositions(2), 2, new Point3d(0, 0, 0), new Point3d(sx, 0, 0));
		}
		if (m_Perspective.getDisplay3DLeftWall()) {
			if (m_Perspective.getGrid3DLeftWallDisplayY())
				drawGrid(ObjClassID.kCubeLeftWallGridY, getGridPositions(1), 1, new Point3d(0, 0, 0), new Point3d(0, 0, sz));
			if (m_Perspective.getGrid3DLeftWallDisplayZ())
				drawGrid(ObjClassID.kCubeLeftWallGridZ, getGridPositions(2), 2, new Point3d(0, 0, 0), new Point3d(0, sy, 0));
		}
		if (m_Perspective.getDisplay3DRightWall()) {
			if (m_Perspective.getGrid3DRightWallDisplayX())
				drawGrid(ObjClassID.kCubeRightWallGridX, getGridPositions(0), 0, new Point3d(0, 0, 0), new Point3d(0, sy, 0));
			if (m_Perspective.getGrid3DRightWallDisplayY())
				drawGrid(ObjClassID.kCubeRightWallGridY, getGridPositions(1), 1, new Point3d(0, 0, 0), new Point3d(sx, 0, 0));
		}
	}

	/**
	 * Registers one grid line per position: from start to end, both moved to the position on the
	 * given axis.
	 */
	private void drawGrid(int objId, Vector positions, int axis, Point3d start, Point3d end) {
		if (positions == null)
			return;
		IdentObj id = new IdentObj(objId);
		BlackBoxObj bb = new BlackBoxObj(m_Perspective, id);
		int width = m_Perspective.getLineWidth(id);
		for (int i = 0; i < positions.size(); i++) {
			double pos = ((Double) positions.elementAt(i)).doubleValue();
			Point3d a = new Point3d(start);
			Point3d b = new Point3d(end);
			setCoord(a, axis, pos);
			setCoord(b, axis, pos);
			transformPoint3d(a);
			transformPoint3d(b);
			Point p1 = projectPoint3d(a);
			Point p2 = projectPoint3d(b);
			new DetLine(m_Detectiv, id, p1.x, p1.y, p2.x, p2.y, bb, null, width);
		}
	}

	private static void setCoord(Point3d p, int axis, double v) {
		if (axis == 0)
			p.x = v;
		else if (axis == 1)
			p.y = v;
		else
			p.z = v;
	}

	//=================================================================================
	// risers
	//=================================================================================

	/**
	 * Registers the faces of m_objectList with the Detectiv, far to near.
	 */
	protected void paintObjects() {
		// Painter's order: a face drawn later covers the faces drawn before it.
		new QSortAlgorithm().sortDistance(m_objectList, null);
		for (int i = 0; i < m_objectList.size(); i++)
			((Model3DFlatFace) m_objectList.elementAt(i)).draw(m_Detectiv);
	}

	/**
	 * Builds the faces of the risers of types 0-11 into m_objectList.
	 */
	public void define3DMatrixObjects() {
		// Types 6 to 11 are built as connected pieces instead of one riser per value.
		if (m_gt.equals(6) || m_gt.equals(7) || m_gt.equals(8)) {
			defineConnected(true);
			return;
		}
		if (m_gt.equals(9) || m_gt.equals(10) || m_gt.equals(11)) {
			defineConnected(false);
			return;
		}
		double fill = getRiserFill();
		// Half a riser's width. For example, sx 40000 with 4 series and fill 0.6 gives 10000 * 0.6
		// / 2 = 3000.
		double hx = m_cubeSize.x / Math.max(1, m_nSeries) * fill / 2.0;
		double hz = m_cubeSize.z / Math.max(1, m_nGroups) * fill / 2.0;
		double base = getBaseY();

		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		while (se.hasMoreElements()) {
			int s = se.nextSeries();
			// The position comes from the relative series, while the data arrays use the absolute
			// index s.
			double cx = m_O2Axis.getCenterCoord(se.getRelativeSeries(s));
			GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
			while (ge.hasMoreElements()) {
				int g = ge.nextGroup();
				if (!m_dataOK[s][g])
					continue;
				double cz = m_O1Axis.getCenterCoord(ge.getRelativeGroup(g));
				double y = m_numYCoords[s][g];
				IdentObj id = new IdentObj(ObjClassID.kCubeRiserFace, s, g);
				BlackBoxIF bb = getFaceBlackBox(id, s, g, y);
				Point3d foot = new Point3d(cx, base, cz);
				if (m_gt.equals(1))
					addPyramid(id, bb, cx, cz, hx, hz, base, y, foot);
				else if (m_gt.equals(2))
					addPrism(id, bb, octagon(cx, cz, hx, hz), base, y, foot);
				else if (m_gt.equals(3))
					addCutCorner(id, bb, cx, cz, hx, hz, base, y, foot);
				else if (m_gt.equals(4)) {
					// Type 4 is a cube with a half size of min(hx, hz) centred on the value, not
					// standing on the base.
					double h = Math.min(hx, hz);
					addBox(m_objectList, id, cx - hx, y - h, cz - hz, cx + hx, y + h, cz + hz, bb);
				} else if (m_gt.equals(5))
					addDiamond(id, bb, cx, cz, hx, hz, y);
				else
					addBox(m_objectList, id, cx - hx, Math.min(base, y), cz - hz, cx + hx, Math.max(base, y), cz + hz, bb);
			}
		}
	}

	/**
	 * Part of a floor cell that a riser takes: Riser3DThicknessY percent of 60%.
	 */
	protected double getRiserFill() {
		int t = m_Perspective.getRiser3DThicknessY();
		// Zero or a negative value means 100, giving 0.6. A value of 50 gives 0.3, and anything
		// from 167 up is capped at the full cell.
		double f = (t <= 0 ? 100 : t) * 0.006;
		return Math.min(1.0, f);
	}

	/**
	 * The y the risers stand on: the value axis base, inside the cube.
	 */
	protected double getBaseY() {
		return Math.max(0.0, Math.min(m_cubeSize.y, m_Y1Axis.getBaseCoord()));
	}

	/**
	 * Areas (6, 9), ribbons (7, 10) and steps (8, 11) that connect the values of each group along
	 * the series (bySeries) or of each series along the groups.
	 */
	private void defineConnected(boolean bySeries) {
		boolean ribbon = m_gt.equals(7) || m_gt.equals(10);
		boolean step = m_gt.equals(8) || m_gt.equals(11);
		double base = getBaseY();
		// A ribbon band is one twentieth of the cube height.
		double ribbonHeight = m_cubeSize.y / 20.0;
		SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access);
		GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access);
		int nRows = bySeries ? ge.getNumGroups() : se.getNumSeries();
		int nPoints = bySeries ? se.getNumSeries() : ge.getNumGroups();
		// along: the axis the values are connected on; across: the axis of the rows
		double cellAlong = (bySeries ? m_cubeSize.x : m_cubeSize.z) / Math.max(1, nPoints);
		double halfAcross = (bySeries ? m_cubeSize.z : m_cubeSize.x) / Math.max(1, nRows) * getRiserFill() / 2.0;

		for (int row = 0; row < nRows; row++) {
			double across = bySeries ? m_O1Axis.getCenterCoord(row) : m_O2Axis.getCenterCoord(row);
			for (int i = 0; i < nPoints; i++) {
				int s = bySeries ? se.seriesAt(i) : se.seriesAt(row);
				int g = bySeries ? ge.groupAt(row) : ge.groupAt(i);
				if (!m_dataOK[s][g])
					continue;
				IdentObj id = new IdentObj(ObjClassID.kCubeRiserFace, s, g);
				double y = m_numYCoords[s][g];
				BlackBoxIF bb = getFaceBlackBox(id, s, g, y);
				double along = bySeries ? m_O2Axis.getCenterCoord(i) : m_O1Axis.getCenterCoord(i);
				if (step) {
					// A step is flat across its whole cell at the value's height and needs no
					// neighbour.
					addConnectedPiece(bySeries, id, bb, along - cellAlong / 2, y, along + cellAlong / 2, y, base, across, halfAcross, ribbonHeight, false);
					continue;
				}
				// The last point has no neighbour, and a value followed by a missing one yields no
				// piece, so gaps break the area or ribbon.
				if (i + 1 >= nPoints)
					continue;
				int sNext = bySeries ? se.seriesAt(i + 1) : s;
				int gNext = bySeries ? g : ge.groupAt(i + 1);
				if (!m_dataOK[sNext][gNext])
					continue;
				double alongNext = bySeries ? m_O2Axis.getCenterCoord(i + 1) : m_O1Axis.getCenterCoord(i + 1);
				addConnectedPiece(bySeries, id, bb, along, y, alongNext, m_numYCoords[sNext][gNext], base, across, halfAcross, ribbonHeight, ribbon);
			}
		}
	}

	/**
	 * One convex piece of a connected riser: the quadrilateral (a0, base), (a0, y0), (a1, y1),
	 * (a1, base) in the plane of the connecting axis and y, stretched by halfAcross on the other
	 * floor axis. A ribbon keeps only a band of ribbonHeight under the values.
	 */
	private void addConnectedPiece(boolean bySeries, IdentObj id, BlackBoxIF bb, double a0, double y0,
			double a1, double y1, double base, double across, double halfAcross, double ribbonHeight, boolean ribbon) {
		double b0 = ribbon ? y0 - ribbonHeight : base;
		double b1 = ribbon ? y1 - ribbonHeight : base;
		// min and max keep every edge running from low to high, whether the value lies below the
		// base or a ribbon band hangs under it.
		double[][] profile = { { a0, Math.min(b0, y0) }, { a0, Math.max(b0, y0) }, { a1, Math.max(b1, y1) }, { a1, Math.min(b1, y1) } };
		Point3d[] near = new Point3d[4];
		Point3d[] far = new Point3d[4];
		for (int i = 0; i < 4; i++) {
			near[i] = bySeries ? new Point3d(profile[i][0], profile[i][1], across + halfAcross) : new Point3d(across + halfAcross, profile[i][1], profile[i][0]);
			far[i] = bySeries ? new Point3d(profile[i][0], profile[i][1], across - halfAcross) : new Point3d(across - halfAcross, profile[i][1], profile[i][0]);
		}
		// The sort point is the middle of the piece at the base.
		Point3d foot = bySeries ? new Point3d((a0 + a1) / 2, base, across) : new Point3d(across, base, (a0 + a1) / 2);
		addPrismFaces(id, bb, far, near, foot);
	}

	private void addPyramid(IdentObj id, BlackBoxIF bb, double cx, double cz, double hx, double hz, double base, double y, Point3d foot) {
		Point3d[] b = square(cx, cz, hx, hz, base);
		Point3d apex = new Point3d(cx, y, cz);
		// A quarter of the height is the centroid height of a pyramid, so this point lies inside
		// the solid unless y equals base.
		Point3d inside = new Point3d(cx, base + (y - base) / 4.0, cz);
		addFace(m_objectList, id, bb, b, inside, foot);
		for (int i = 0; i < 4; i++)
			addFace(m_objectList, id, bb, new Point3d[] { b[i], b[(i + 1) % 4], apex }, inside, foot);
	}

	private void addDiamond(IdentObj id, BlackBoxIF bb, double cx, double cz, double hx, double hz, double y) {
		double h = Math.min(hx, hz);
		Point3d top = new Point3d(cx, y + h, cz);
		Point3d bottom = new Point3d(cx, y - h, cz);
		Point3d[] ring = square(cx, cz, hx, hz, y);
		Point3d centre = new Point3d(cx, y, cz);
		for (int i = 0; i < 4; i++) {
			// the diamond's corners are the middles of the square's sides
			Point3d a = mid(ring[i], ring[(i + 1) % 4]);
			Point3d b = mid(ring[(i + 1) % 4], ring[(i + 2) % 4]);
			addFace(m_objectList, id, bb, new Point3d[] { a, b, top }, centre, centre);
			addFace(m_objectList, id, bb, new Point3d[] { a, b, bottom }, centre, centre);
		}
	}

	private void addCutCorner(IdentObj id, BlackBoxIF bb, double cx, double cz, double hx, double hz, double base, double y, Point3d foot) {
		// a bar whose top edges are cut off: full size up to y - cut, then a smaller top
		double cut = Math.min(Math.min(hx, hz) * 0.5, Math.abs(y - base) / 2.0);
		double dir = y >= base ? 1.0 : -1.0;
		Point3d[] bottom = square(cx, cz, hx, hz, base);
		Point3d[] shoulder = square(cx, cz, hx, hz, y - dir * cut);
		Point3d[] top = square(cx, cz, hx - cut, hz - cut, y);
		Point3d inside = new Point3d(cx, (base + y) / 2.0, cz);
		addFace(m_objectList, id, bb, bottom, inside, foot);
		addFace(m_objectList, id, bb, top, inside, foot);
		for (int i = 0; i < 4; i++) {
			int j = (i + 1) % 4;
			addFace(m_objectList, id, bb, new Point3d[] { bottom[i], bottom[j], shoulder[j], shoulder[i] }, inside, foot);
			addFace(m_objectList, id, bb, new Point3d[] { shoulder[i], shoulder[j], top[j], top[i] }, inside, foot);
		}
	}

	private static Point3d mid(Point3d a, Point3d b) {
		return new Point3d((a.x + b.x) / 2, (a.y + b.y) / 2, (a.z + b.z) / 2);
	}

	private static Point3d[] square(double cx, double cz, double hx, double hz, double y) {
		return new Point3d[] { new Point3d(cx - hx, y, cz - hz), new Point3d(cx + hx, y, cz - hz),
			new Point3d(cx + hx, y, cz + hz), new Point3d(cx - hx, y, cz + hz) };
	}

	private static Point3d[] octagon(double cx, double cz, double hx, double hz) {
		Point3d[] p = new Point3d[8];
		for (int i = 0; i < 8; i++) {
			double a = Math.PI / 8 + i * Math.PI / 4;
			// Vertices sit at odd multiples of pi/8 and are scaled by 1/cos(pi/8), so the side
			// midpoints reach exactly hx and hz.
			p[i] = new Point3d(cx + hx * Math.cos(a) / Math.cos(Math.PI / 8), 0.0, cz + hz * Math.sin(a) / Math.cos(Math.PI / 8));
		}
		return p;
	}

	/**
	 * An upright prism on the floor outline ring (y ignored) from base to y.
	 */
	private void addPrism(IdentObj id, BlackBoxIF bb, Point3d[] ring, double base, double y, Point3d foot) {
		int n = ring.length;
		Point3d[] low = new Point3d[n];
		Point3d[] high = new Point3d[n];
		for (int i = 0; i < n; i++) {
			low[i] = new Point3d(ring[i].x, base, ring[i].z);
			high[i] = new Point3d(ring[i].x, y, ring[i].z);
		}
		addPrismFaces(id, bb, low, high, foot);
	}

	/**
	 * The faces of a convex prism between two matching outlines a and b.
	 */
	private void addPrismFaces(IdentObj id, BlackBoxIF bb, Point3d[] a, Point3d[] b, Point3d foot) {
		int n = a.length;
		Point3d inside = new Point3d();
		for (int i = 0; i < n; i++) {
			// The inside point is the mean of all vertices of both outlines, which lies inside a
			// convex prism.
			inside.x += (a[i].x + b[i].x) / (2 * n);
			inside.y += (a[i].y + b[i].y) / (2 * n);
			inside.z += (a[i].z + b[i].z) / (2 * n);
		}
		addFace(m_objectList, id, bb, a, inside, foot);
		addFace(m_objectList, id, bb, b, inside, foot);
		for (int i = 0; i < n; i++) {
			int j = (i + 1) % n;
			addFace(m_objectList, id, bb, new Point3d[] { a[i], a[j], b[j], b[i] }, inside, foot);
		}
	}

	/**
	 * The six faces of the box (x0, y0, z0) - (x1, y1, z1); a null look means the box is part of
	 * the cube (floor, wall), whose look comes from its id.
	 */
	private void addBox(Vector list, IdentObj id, double x0, double y0, double z0, double x1, double y1, double z1, BlackBoxIF bb) {
		// A null look makes the face take its look from the perspective by id.
		if (bb == null)
			bb = new BlackBoxObj(m_Perspective, id);
		Point3d[] low = { new Point3d(x0, y0, z0), new Point3d(x1, y0, z0), new Point3d(x1, y0, z1), new Point3d(x0, y0, z1) };
		Point3d[] high = { new Point3d(x0, y1, z0), new Point3d(x1, y1, z0), new Point3d(x1, y1, z1), new Point3d(x0, y1, z1) };
		Point3d inside = new Point3d((x0 + x1) / 2, (y0 + y1) / 2, (z0 + z1) / 2);
		Point3d foot = new Point3d((x0 + x1) / 2, y0, (z0 + z1) / 2);
		addFace(list, id, bb, low, inside, foot);
		addFace(list, id, bb, high, inside, foot);
		for (int i = 0; i < 4; i++) {
			int j = (i + 1) % 4;
			addFace(list, id, bb, new Point3d[] { low[i], low[j], high[j], high[i] }, inside, foot);
		}
	}

	/**
	 * Adds a face of a riser (with its riser grids) or of the cube to the list when it faces the
	 * viewer.
	 */
	private void addFace(Vector list, IdentObj id, BlackBoxIF bb, Point3d[] pts, Point3d inside, Point3d sortPoint) {
		boolean riser = id.getObjectID() == ObjClassID.kCubeRiserFace;
		boolean[] grids = riser ? new boolean[] { m_bGrid3DRiserDisplayX, m_bGrid3DRiserDisplayY, m_bGrid3DRiserDisplayZ } : null;
		// Riser faces use the 3D autoshading setting; floor and walls use the perspective's own
		// setting.
		Model3DFlatFace face = new Model3DFlatFace(this, id, bb, pts, inside, sortPoint, grids, riser ? m_bColorAutoshading : m_Perspective.getAutoshading());
		// Faces that do not face the viewer are dropped before their grids are computed.
		if (!face.isVisible())
			return;
		face.calcGrids();
		list.addElement(face);
	}

	//=================================================================================
	// legend
	//=================================================================================

	/**
	 * The series legend, or the colour-by-height legend in colour mode 3.
	 */
	public void createLegend() {
		m_Legend = new LegendObj(m_Perspective, m_Access, this, m_nEffColorMode == 3);
	}

	public void calcLegend() {
		if (m_Legend == null)
			return;
		// A spectral legend takes its scale from the value axis.
		if (m_Legend.isSpectralLegend())
			m_Legend.setY1Axis(m_Y1Axis);
		m_Legend.calc();
	}
}
