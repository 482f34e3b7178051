/*
 * Holds a border color and a fill color, either of which may be marked transparent, and paints
 * lines, polygons, rectangles, ovals and text with them through a Graphics. The constructor reads
 * both transparency flags and both colors from a Perspective for one id, storing a transparent
 * color as null. Each paint method skips the fill or border step whose flag is set, and fills
 * before drawing the border so the outline lies on top. The color setters store opaque copies and
 * leave the flags alone.
 */
package tdg.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

import tdg.Perspective;
import tdg.VC;

/**
 * 简单黑盒对象, 按边框色和填充色绘制线段、多边形、矩形及文本
 */
public class SimpleBlackBoxObj implements BlackBoxIF, Serializable {
    /**
     * Read only by the constructor. copy shares it, and releaseReferences clears it.
     */
    private Perspective m_Perspective;
    private IdentObj m_id;
    private boolean m_bTransparentBorderColor;
    private boolean m_bTransparentFillColor;
    private Color m_borderColor;
    private Color m_fillColor;

    public SimpleBlackBoxObj(Perspective perspective, IdentObj id, boolean bAllowTransparentBorderColor) {
        m_Perspective = perspective;
        m_id = id;
        // When transparent borders are not allowed, the border is forced opaque rather than
        // taken from the perspective.
        m_bTransparentBorderColor = bAllowTransparentBorderColor &&
            m_Perspective.getTransparentBorderColor(id);
        m_bTransparentFillColor = m_Perspective.getTransparentFillColor(id);

        // A transparent flag leaves the color null, so the paint methods test the flag before
        // using the color.
        if (m_bTransparentBorderColor) {
            m_borderColor = null;
        } else {
            m_borderColor = m_Perspective.getBorderColor(id);
        }

        if (m_bTransparentFillColor) {
            m_fillColor = null;
        } else {
            m_fillColor = m_Perspective.getFillColor(id);
        }
    }

    /**
     * Assigns references, so the Perspective, id and Color objects are shared with rSrc rather
     * than duplicated.
     */
    public void copy(SimpleBlackBoxObj rSrc) {
        m_Perspective = rSrc.m_Perspective;
        m_id = rSrc.m_id;
        m_bTransparentBorderColor = rSrc.m_bTransparentBorderColor;
        m_bTransparentFillColor = rSrc.m_bTransparentFillColor;
        m_borderColor = rSrc.m_borderColor;
        m_fillColor = rSrc.m_fillColor;
    }

    /**
     * Compares only the flags and colors, not m_id or the Perspective. Two objects built for
     * different ids with the same colors are therefore equal.
     */
    public boolean equals(Object obj) {
        boolean bEqual = false;

        if (obj instanceof SimpleBlackBoxObj) {
            SimpleBlackBoxObj rSrc = (SimpleBlackBoxObj) obj;

            // colors are null when transparent
            bEqual = ((m_bTransparentBorderColor == rSrc.m_bTransparentBorderColor) &&
                    (m_bTransparentFillColor == rSrc.m_bTransparentFillColor) &&
                    ((m_borderColor == null) ? (rSrc.m_borderColor == null) : m_borderColor.equals(rSrc.m_borderColor)) &&
                    ((m_fillColor == null) ? (rSrc.m_fillColor == null) : m_fillColor.equals(rSrc.m_fillColor)));
        }

        return bEqual;
    }

    public Color getBorderColor() {
        return m_borderColor;
    }

    public Color getFillColor() {
        return m_fillColor;
    }

    public int getFillType() {
        return FillObj.FILL_COLOR;
    }

    public boolean getTransparentBorderColor() {
        return m_bTransparentBorderColor;
    }

    public boolean getTransparentFillColor() {
        return m_bTransparentFillColor;
    }

    /**
     * Only the flag changes. m_fillColor keeps its value, which is null if the fill was
     * transparent at construction.
     */
    public void setTransparentFillColor(boolean b) {
        m_bTransparentFillColor = b;
    }

    public void setTransparentBorderColor(boolean b) {
        m_bTransparentBorderColor = b;
    }

    /**
     * A line has only a border, so the fill flag plays no part here.
     */
    public void paint(Graphics g, Point pt1, Point pt2) {
        if (m_bTransparentBorderColor == false) {
            g.setColor(m_borderColor);
            g.drawLine(pt1.x, pt1.y, pt2.x, pt2.y);
        }
    }

    public void paint(Graphics g, Polygon polygon) {
        if (m_bTransparentFillColor == false) {
            g.setColor(m_fillColor);
            g.fillPolygon(polygon);
        }

        if (m_bTransparentBorderColor == false) {
            g.setColor(m_borderColor);
            g.drawPolygon(polygon);
        }
    }

    public void paint(Graphics g, Rectangle rect) {
        if (m_bTransparentFillColor == false) {
            g.setColor(m_fillColor);
            g.fillRect(rect.x, rect.y, rect.width, rect.height);
        }

        if (m_bTransparentBorderColor == false) {
            g.setColor(m_borderColor);
            g.drawRect(rect.x, rect.y, rect.width, rect.height);
        }
    }

    /**
     * cornered 为 true 时绘制椭圆, 否则绘制矩形; fillEllipse 为 true 时不填充
     */
    public void paint(Graphics g, Rectangle rect, boolean cornered, boolean fillEllipse) {
        // Both branches use the same bounds, so the oval is inscribed in the rectangle the other
        // branch would draw.
        if (cornered) {
            if (m_bTransparentFillColor == false && fillEllipse == false) {
                g.setColor(m_fillColor);
                g.fillOval(rect.x, rect.y, rect.width, rect.height);
            }

            if (m_bTransparentBorderColor == false) {
                g.setColor(m_borderColor);
                g.drawOval(rect.x, rect.y, rect.width, rect.height);
            }
        } else {
            if (m_bTransparentFillColor == false && fillEllipse == false) {
                g.setColor(m_fillColor);
                g.fillRect(rect.x, rect.y, rect.width, rect.height);
            }

            if (m_bTransparentBorderColor == false) {
                g.setColor(m_borderColor);
                g.drawRect(rect.x, rect.y, rect.width, rect.height);
            }
        }
    }

    public void paint(Graphics g, String text, Rectangle rect,
        TextStyleObj ts, VC vc) {
        // Text is painted only when the fill is opaque and uses the fill color; the border flag
        // and color are ignored. preDraw is called before draw with the same text, rect and vc.
        if (m_bTransparentFillColor == false) {
            g.setColor(m_fillColor);

            ts.preDraw(g, text, rect, vc, null);

            ts.draw(g, null, text, rect, null, null, vc);
        }
    }

    /**
     * The colors and flags were already read from the Perspective in the constructor, so dropping
     * it leaves them unchanged.
     */
    public void releaseReferences() {
        m_Perspective = null;
    }

    /**
     * Copies only red, green and blue, so any alpha in color is dropped and the stored border is
     * opaque. m_bTransparentBorderColor is not changed.
     */
    public void setBorderColor(Color color) {
        m_borderColor = new Color(color.getRed(), color.getGreen(),
                color.getBlue());
    }

    // alpha is ignored
    public void setFillColor(int red, int green, int blue, int alpha) {
        m_fillColor = new Color(red, green, blue);
    }

    /**
     * Same as setBorderColor: only RGB is kept, and a null newColor throws NullPointerException
     * from getRed.
     */
    public void setFillColor(Color newColor) {
        m_fillColor = new Color(newColor.getRed(), newColor.getGreen(),
                newColor.getBlue());
    }
}
