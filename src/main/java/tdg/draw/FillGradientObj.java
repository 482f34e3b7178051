/*
 * Paints a rectangle with colors from a ColorPinStripeObj, which maps each position between 0 and
 * 1 to a color, laid out along one of fourteen directions chosen by an integer code. fillSfxRect
 * switches on the stored direction and calls one private painter. Each painter walks a band index,
 * turns it into a stripe position, sets that color on the Graphics and draws a line, slanted
 * outline, oval or rectangle. Linear painters draw one line per pixel row or column, and diagonal
 * ones draw thin four-point outlines. Radial and rectangular ones draw shrinking filled shapes, so
 * inner shapes overwrite outer ones. The direction and the stripe are the only state, and copy,
 * equals, toString and every painter share them.
 */
package tdg.draw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import tdg.AssertionException;

/**
 * draw object with a gradient fill
 *
 */

public class FillGradientObj extends FillSfxObj {

    /**
     * Direction codes run from 1 to 14 with no gaps, because setDirection accepts exactly that
     * range; a new code must keep the run contiguous and raise GRADIENT_MAX.
     */
    public final static int RIGHT = 1;
    public final static int LEFT = 2;
    public final static int DOWN = 3;
    public final static int UP = 4;
    public final static int DOWN_LEFT = 5;
    public final static int UP_LEFT = 6;
    public final static int DOWN_RIGHT = 7;
    public final static int UP_RIGHT = 8;
    public final static int RADIAL = 9;
    public final static int RADIAL_TOPLEFT = 10;
    public final static int RADIAL_TOPRIGHT = 11;
    public final static int RADIAL_BOTTOMLEFT = 12;
    public final static int RADIAL_BOTTOMRIGHT = 13;
    public final static int RECTANGULAR = 14;

    /**
     * Upper bound checked by setDirection; it equals the largest direction code, RECTANGULAR.
     */
    private final static int GRADIENT_MAX = 14;

    /**
     * Read by fillSfxRect. Both constructors store any int unchecked, and a value outside 1..14
     * falls to the default case, which draws nothing.
     */
    private int m_nDirection;

    /**
     * Maps a position in [0,1] to a color for every painter and for getColorAt; only insertPin and
     * copy change its pins.
     */
    private ColorPinStripeObj m_ColorStripe = new ColorPinStripeObj();

    /**
     * DOWN is the default, so a new fill runs its stripe from top to bottom.
     */
    public FillGradientObj() { m_nDirection = DOWN; }

    public FillGradientObj(int direction) { m_nDirection = direction; }

    /**
     * Takes the other object's direction and has this object's own stripe copy the other's pins,
     * so the stripe instance is kept. The cast throws ClassCastException for any other FillObj
     * subclass.
     */
    public void copy(FillObj fillobj) {
        m_nDirection = ((FillGradientObj)fillobj).m_nDirection;
        m_ColorStripe.copy(((FillGradientObj)fillobj).m_ColorStripe);
    }

    /**
     * Equal only to another FillGradientObj with the same direction code and a stripe whose equals
     * reports a match.
     */
    public boolean equals(Object obj) {
        boolean result;
        if (obj instanceof FillGradientObj) {
            FillGradientObj fillobj = (FillGradientObj)obj;
            result = (m_nDirection == fillobj.m_nDirection)
                    && m_ColorStripe.equals(fillobj.m_ColorStripe);
        }
        else
            result = false;

        return result;
    }

    /**
     * Draws one horizontal line per pixel row, and row i gets position (i-y)/height. With height 4
     * the rows get 0, 0.25, 0.5 and 0.75, so position 1.0 is never drawn. Height 0 skips the loop,
     * so the division never runs.
     */
    private void downGradient(Graphics g, int x, int y, int width, int height) {
        // One ColorObj is reused: getColorAt fills it for each row before its Color is read.
        ColorObj color = new ColorObj();
        int right = x+width;
        int end = y+height;

        for (int i = y; i < end; i++) {
            m_ColorStripe.getColorAt((double)(i-y)/height, color);
            g.setColor(color.getColor());
            g.drawLine(x, i, right, i);
        }
    }

    /**
     * Draws d bands. Each band is an outline from a point on the top edge to a point on the right
     * edge, with its other side shifted 5 pixels left and down. Band position r grows from 0, so
     * stripe position 0 sits at the top-right corner and later bands move away from it.
     */
    private void downLeftGradient(Graphics g, int x, int y, int width, int height) {
        // Keeps the two divisions below from dividing by zero.
        if (width == 0 || height == 0)
            return; // nothing to fill
        // integer division
        double dWidth = (height*height)/width;
        // dWidth/dHeight comes out as height/width (integer rounding aside), so each band is
        // perpendicular to the diagonal and the last band passes through the bottom-left corner.
        // Example with width 4 and height 2: dWidth = 4/4 = 1, then 5; dHeight = 16/2 = 8, then
        // 10; d = 10 bands.
        double dHeight = (width*width)/height;

        dWidth += width;
        dHeight += height;
        // The number of bands is the longer extended axis.
        int d = (int)Math.max(dWidth, dHeight);

        ColorObj color = new ColorObj();

        int[] xpoints = new int[4];
        int[] ypoints = new int[4];

        // Trace with width 4 and height 2, at i = 5: r = 0.5. The top point is x + (int)(4 - 2.5)
        // = x + 1 and the right point is y + (int)(0.5*10) = y + 5, below the rectangle. Bands may
        // run past the edges, and this code does no clipping of its own.
        for (int i = 0; i < d; i++) {
            double r = (double)i/d;
            m_ColorStripe.getColorAt(r, color);
            g.setColor(color.getColor());

            xpoints[0] = (int)(width - r*dWidth) + x;
            ypoints[0] = y;
            xpoints[1] = x + width;
            ypoints[1] = (int)(r*dHeight) + y;
            xpoints[2] = xpoints[1] - 5;
            ypoints[2] = ypoints[1] + 5;
            xpoints[3] = xpoints[0] - 5;
            ypoints[3] = ypoints[0] + 5;

            g.drawPolygon(xpoints, ypoints, 4);
        }
    }

    /**
     * Mirror of downLeftGradient: bands join a point on the top edge to a point on the left edge,
     * with the offset side 5 pixels up and left. Position 0 sits at the top-left corner, and the
     * last band passes through the bottom-right corner.
     */
    private void downRightGradient(Graphics g, int x, int y, int width, int height) {
        if (width == 0 || height == 0)
            return; // nothing to fill
        // integer division
        double dWidth = (height*height)/width;
        double dHeight = (width*width)/height;

        dWidth += width;
        dHeight += height;
        int d = (int)Math.max(dWidth, dHeight);

        ColorObj color = new ColorObj();

        int[] xpoints = new int[4];
        int[] ypoints = new int[4];

        for (int i = 0; i < d; i++) {
            double r = (double)i/d;
            m_ColorStripe.getColorAt(r, color);
            g.setColor(color.getColor());

            xpoints[0] = (int)(r*dWidth) + x;
            ypoints[0] = y;
            xpoints[1] = x;
            ypoints[1] = (int)(r*dHeight) + y;
            xpoints[2] = xpoints[1] - 5;
            ypoints[2] = ypoints[1] - 5;
            xpoints[3] = xpoints[0] - 5;
            ypoints[3] = ypoints[0] - 5;

            g.drawPolygon(xpoints, ypoints, 4);
        }
    }

    /**
     * Every painter gets the same rectangle, but the radial, rectangular and diagonal ones draw
     * past its edges. Only a clip already set on the Graphics keeps the paint inside it.
     */
    public void fillSfxRect(Graphics g, Component c, int x, int y, int width, int height) {

        switch (m_nDirection) {
        case RIGHT:
            rightGradient(g, x, y, width, height);
            break;
        case LEFT:
            leftGradient(g, x, y, width, height);
            break;
        case UP:
            upGradient(g, x, y, width, height);
            break;
        case DOWN:
            downGradient(g, x, y, width, height);
            break;
        case UP_LEFT:
            upLeftGradient(g, x, y, width, height);
            break;
        case DOWN_LEFT:
            downLeftGradient(g, x, y, width, height);
            break;
        case UP_RIGHT:
            upRightGradient(g, x, y, width, height);
            break;
        case DOWN_RIGHT:
            downRightGradient(g, x, y, width, height);
            break;
        case RECTANGULAR:
            rectangularGradient(g, x, y, width, height);
            break;
        case RADIAL:
            radialGradient(g, x, y, width, height);
            break;
        case RADIAL_TOPLEFT:
            radialTopLeftGradient(g, x, y, width, height);
            break;
        case RADIAL_TOPRIGHT:
            radialTopRightGradient(g, x, y, width, height);
            break;
        case RADIAL_BOTTOMLEFT:
            radialBottomLeftGradient(g, x, y, width, height);
            break;
        case RADIAL_BOTTOMRIGHT:
            radialBottomRightGradient(g, x, y, width, height);
            break;
        default:
            break;
        }
    }

    /**
     * Adds a pin to the shared stripe, which changes the colors that every painter and getColorAt
     * produce.
     */
    public void insertPin(double position, ColorObj left, ColorObj right) {
        m_ColorStripe.insertPin(position, left, right);
    }

    /** The direction, then the stripe's pins, as a chart text file holds the gradient. */
    public String toString() {
        // int + String concatenation puts the decimal direction code directly before the stripe's
        // text, with no separator.
        return m_nDirection + m_ColorStripe.toString();
    }

    /**
     * Walks columns from right to left with position 1 - (i-x)/width. For width 4 the columns from
     * the left get 1.0, 0.75, 0.5 and 0.25, the reverse of rightGradient. Width 0 skips the loop.
     */
    private void leftGradient(Graphics g, int x, int y, int width, int height) {
        ColorObj color = new ColorObj();

        int right = x+width;
        int end = y+height;

        for (int i = right-1; i >= x; i--) {
            m_ColorStripe.getColorAt(1.0 - (double)(i-x)/width, color);
            g.setColor(color.getColor());
            g.drawLine(i, y, i, end);
        }
    }

    /**
     * Works like radialTopLeftGradient, but origHeight is added to every oval's top, so the shared
     * center sits on the bottom-left corner.
     */
    private void radialBottomLeftGradient(Graphics g, int x, int y, int width, int height) {
        int origHeight = height;
        width*=3;
        height*=3;

        x-=width/2;
        y-=height/2;
        int d = Math.max(width, height) / 2;

        ColorObj color = new ColorObj();

        for (int i = d-1; i >= 0; i--) {
            double r = (double)i/d;
            m_ColorStripe.getColorAt(r, color);
            g.setColor(color.getColor());

            g.fillOval((int)(x + ((1.0-r)*width)/2), (int)(y + ((1.0-r)*height)/2 + origHeight), (int)(width*r), (int)(height*r));
        }
    }

    /**
     * Adds both the original width and the original height, so every oval is centered on the
     * bottom-right corner.
     */
    private void radialBottomRightGradient(Graphics g, int x, int y, int width, int height) {
        int origWidth = width;
        int origHeight = height;
        width*=3;
        height*=3;
        x-=width/2;
        y-=height/2;

        int d = Math.max(width, height) / 2;

        ColorObj color = new ColorObj();

        for (int i = d-1; i >= 0; i--) {
            double r = (double)i/d;
            m_ColorStripe.getColorAt(r, color);
            g.setColor(color.getColor());

            g.fillOval((int)(x + ((1.0-r)*width)/2 + origWidth), (int)(y + ((1.0-r)*height)/2 + origHeight), (int)(width*r), (int)(height*r));
        }
    }

    /**
     * Grows the box by half around the same center, so the outermost oval reaches the original
     * corners. It then fills d concentric ovals from largest to smallest, and the i = 0 oval has
     * size 0. Example: width 100 and height 60 become x-25, y-15, 150 by 90, d = 75. At i = 74, r
     * ≈ 0.987 and the oval is 148 by 88, centered at x+75 in the shifted box.
     */
    private void radialGradient(Graphics g, int x, int y, int width, int height) {
        x-=width/4;
        y-=height/4;
        width+=width/2;
        height+=height/2;

        int d = Math.max(width, height) / 2;

        for (int i = d-1; i >= 0; i--) {
            // A new ColorObj is made for each band here, while the other painters reuse one.
            ColorObj color = new ColorObj();

            double r = (double)i/d;
            m_ColorStripe.getColorAt(r, color);
            g.setColor(color.getColor());

            g.fillOval((int)(x + (width/2) - r*width/2), (int)(y + (height/2) - r*height/2), (int)(2.0*(width*r/2)), (int)(2.0*(height*r/2)));
        }
    }

    /**
     * Triples the size and moves the origin back by half of the tripled size, so every oval is
     * centered on the original top-left corner. The largest oval has semi-axes of 1.5 times width
     * and height, so it covers the rectangle. Example: width 40 and height 20 become 120 by 60,
     * with x-60, y-30 and d = 60.
     */
    private void radialTopLeftGradient(Graphics g, int x, int y, int width, int height) {
        width*=3;
        height*=3;

        x-=width/2;
        y-=height/2;
        int d = Math.max(width, height) / 2;

        ColorObj color = new ColorObj();

        for (int i = d-1; i >= 0; i--) {
            double r = (double)i/d;
            m_ColorStripe.getColorAt(r, color);
            g.setColor(color.getColor());

            g.fillOval((int)(x + ((1.0-r)*width)/2), (int)(y + ((1.0-r)*height)/2), (int)(width*r), (int)(height*r));
        }
    }

    /**
     * origWidth moves each oval's center right, onto the top-right corner.
     */
    private void radialTopRightGradient(Graphics g, int x, int y, int width, int height) {
        int origWidth = width;
        width*=3;
        height*=3;
        x-=width/2;
        y-=height/2;

        int d = Math.max(width, height) / 2;

        ColorObj color = new ColorObj();

        for (int i = d-1; i >= 0; i--) {
            double r = (double)i/d;
            m_ColorStripe.getColorAt(r, color);
            g.setColor(color.getColor());

            g.fillOval((int)(x + ((1.0-r)*width)/2 + origWidth), (int)(y + ((1.0-r)*height)/2), (int)(width*r), (int)(height*r));
        }
    }

    /**
     * Draws one vertical line per column at position (i-x)/width, from 0 at the left edge up to
     * (width-1)/width. Width 0 skips both the loop and the division.
     */
    private void rightGradient(Graphics g, int x, int y, int width, int height) {
        ColorObj color = new ColorObj();

        int right = x+width;
        int end = y+height;

        for (int i = x; i < right; i++) {
            m_ColorStripe.getColorAt((double)(i-x)/width, color);
            g.setColor(color.getColor());
            g.drawLine(i, y, i, end);
        }
    }

    /**
     * The only checked way to set the direction. Codes 1..14 are stored; any other value throws
     * AssertionException, which carries the allowed range and the rejected value, and leaves the
     * old direction in place.
     */
    public void setDirection( int direction ) {
        if (direction >= RIGHT && direction <= GRADIENT_MAX) {
            m_nDirection = direction;
        }
        else {
            throw new AssertionException(RIGHT, GRADIENT_MAX, direction);
        }
    }

    /**
     * Walks rows from bottom to top with position 1 - (i-y)/height, so the top row gets 1.0 and
     * the bottom row gets 1/height.
     */
    private void upGradient(Graphics g, int x, int y, int width, int height) {
        ColorObj color = new ColorObj();

        int right = x+width;
        int end = y+height;

        for (int i = end-1; i >= y; i--) {
            m_ColorStripe.getColorAt(1.0 - (double)(i-y)/height, color);
            g.setColor(color.getColor());
            g.drawLine(x, i, right, i);
        }
    }

    /**
     * Draws the same bands as downLeftGradient, but from last to first and with position 1 - r.
     * Position 1.0 sits at the top-right corner, so the stripe runs the other way.
     */
    private void upLeftGradient(Graphics g, int x, int y, int width, int height) {
        if (width == 0 || height == 0)
            return; // nothing to fill
        // integer division
        double dWidth = (height*height)/width;
        double dHeight = (width*width)/height;

        dWidth += width;
        dHeight += height;
        int d = (int)Math.max(dWidth, dHeight);

        ColorObj color = new ColorObj();
        int[] xpoints = new int[4];
        int[] ypoints = new int[4];

        for (int i = d-1; i >= 0; i--) {
            double r = (double)i/d;
            m_ColorStripe.getColorAt(1.0-r, color);
            g.setColor(color.getColor());

            xpoints[0] = (int)(width - r*dWidth) + x;
            ypoints[0] = y;
            xpoints[1] = x + width;
            ypoints[1] = (int)(r*dHeight) + y;
            xpoints[2] = xpoints[1] - 5;
            ypoints[2] = ypoints[1] + 5;
            xpoints[3] = xpoints[0] - 5;
            ypoints[3] = ypoints[0] + 5;

            g.drawPolygon(xpoints, ypoints, 4);
        }
    }

    /**
     * Bands join the top edge to the left edge as in downRightGradient, with the offset side 5
     * pixels down and right. They are drawn from last to first with position 1 - r, so position
     * 1.0 sits at the top-left corner.
     */
    private void upRightGradient(Graphics g, int x, int y, int width, int height) {
        if (width == 0 || height == 0)
            return; // nothing to fill
        // integer division
        double dWidth = (height*height)/width;
        double dHeight = (width*width)/height;

        dWidth += width;
        dHeight += height;
        int d = (int)Math.max(dWidth, dHeight);

        ColorObj color = new ColorObj();
        int[] xpoints = new int[4];
        int[] ypoints = new int[4];

        for (int i = d-1; i >= 0; i--) {
            double r = (double)i/d;
            m_ColorStripe.getColorAt(1.0-r, color);
            g.setColor(color.getColor());

            xpoints[0] = (int)(r*dWidth) + x;
            ypoints[0] = y;
            xpoints[1] = x;
            ypoints[1] = (int)(r*dHeight) + y;
            xpoints[2] = xpoints[1] + 5;
            ypoints[2] = ypoints[1] + 5;
            xpoints[3] = xpoints[0] + 5;
            ypoints[3] = ypoints[0] + 5;

            g.drawPolygon(xpoints, ypoints, 4);
        }
    }

    /**
     * Uses the same growth and band count as radialGradient but fills rectangles, which gives
     * nested boxes around the center. Since the box is 1.5 times the original, bands with r above
     * 2/3 reach past the original edges.
     */
    private void rectangularGradient(Graphics g, int x, int y, int width, int height) {
        x-=width/4;
        y-=height/4;
        width+=width/2;
        height+=height/2;

        int d = Math.max(width, height) / 2;

        for (int i = d-1; i >= 0; i--) {
            ColorObj color = new ColorObj();

            double r = (double)i / d;
            m_ColorStripe.getColorAt(r, color);
            g.setColor(color.getColor());

            g.fillRect((int)(x + (width/2) - r*width/2), (int)(y + (height/2) - r*height/2), (int)(2.0*(width*r/2)), (int)(2.0*(height*r/2)));
        }
    }

    /**
     * Samples the stripe with the same lookup the painters use, filling a fresh ColorObj on each
     * call.
     */
    public Color getColorAt(double position) {
        ColorObj color = new ColorObj();
        m_ColorStripe.getColorAt(position, color);
        return color.getColor();
    }
}
