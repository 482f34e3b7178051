/*
 * Builds a closed outline for a thick line through the given points. The points are copied, and
 * each one is shifted down and then up by half the thickness, giving a polygon that can be moved
 * and measured.
 */
package tdg.draw;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

import tdg.Assert;
import tdg.AssertionException;

/**
 * 线段 所谓Polyline实际上是一个多边形,
 * 由轨迹线上的各点分别上下偏移半个线宽后首尾相连构成
 */

public class Polyline implements Serializable {
    public int m_npoints;
    public int[] m_xpoints = new int[4];
    public int[] m_ypoints = new int[4];
    public int m_nThickness;
    public Polygon m_polygon;

    public Polyline(int axisX[], int axisY[], int nPoint, int nThickness)
        throws AssertionException {
        Assert.assert_(nPoint >= 2);
        Assert.assert_(axisX.length >= nPoint);
        Assert.assert_(axisY.length >= nPoint);
        Assert.assert_(nThickness > 0);

        m_npoints = nPoint;
        m_xpoints = new int[m_npoints];
        m_ypoints = new int[m_npoints];

        System.arraycopy(axisX, 0, m_xpoints, 0, m_npoints);
        System.arraycopy(axisY, 0, m_ypoints, 0, m_npoints);

        m_nThickness = nThickness;

        // Integer halving: a thickness of 5 gives an offset of 2, so the band is 4 pixels tall. A
        // thickness of 1 gives 0, so both edges coincide.
        int nOffset = m_nThickness / 2;

        m_polygon = new Polygon();

        for (int i = 0; i < m_npoints; i++)
            m_polygon.addPoint(m_xpoints[i], (m_ypoints[i] + nOffset));

        for (int i = (m_npoints - 1); i >= 0; i--)
            m_polygon.addPoint(m_xpoints[i], (m_ypoints[i] - nOffset));

        // Repeats the first lower point so the outline returns explicitly to where it started.
        m_polygon.addPoint(m_xpoints[0], (m_ypoints[0] + nOffset));
    }

    public void translate(int nDeltaX, int nDeltaY) {
        // Only the polygon moves. m_xpoints and m_ypoints keep the constructor's coordinates.
        m_polygon.translate(nDeltaX, nDeltaY);
    }

    public Rectangle getBounds() {
        return m_polygon.getBounds();
    }
}
