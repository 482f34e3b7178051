package tdg.draw;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.Serializable;

import tdg.Perspective;
import tdg.VC;

/**
 * a type of fill for drawing an object.
 * There are three types of fills: FILL_COLOR, FILL_GRADIENT, and
 * FILL_TEXTURE.
 *
 */

public abstract class FillObj implements Serializable {

/**
 * Codes for the three kinds of fill.
 */
public static final int FILL_COLOR = 1;
public static final int FILL_GRADIENT = 2;
public static final int FILL_TEXTURE = 3;

//---------------------------------
// high level fill routines

public void fillOval( Graphics g, Component comp, Rectangle d ) {
    fillOval( g, comp, d.x, d.y, d.width, d.height );
}

public void fillPolygon( Graphics g, Component comp, Polygon polygon ) {
    fillPolygon( g, comp, polygon.xpoints, polygon.ypoints, polygon.npoints );
}

public void fillRect( Graphics g, Component comp, Rectangle d ) {
    fillRect( g, comp, d.x, d.y, d.width, d.height );
}

//---------------------------------
// abstract fill routines that we describe and implement within
// the specific sub-class of treatment.

public abstract void copy( FillObj from );

public abstract void fillOval( Graphics g, Component comp, int x, int y, int width, int height );

public abstract void fillPolygon( Graphics g, Component comp, int[] xpoints, int[] ypoints, int npoints );

public abstract void fillRect( Graphics g, Component comp, int x, int y, int width, int height );

/**
 * a special fill that allows a portion of the fill to use overbar treatment
 * and shading.
 */
public abstract void fillShadedPolygon( Graphics g, Component comp, int[] x, int[] y, int n, int nShadeLines );

//---------------------------------
// helper functions

protected boolean waitForImage(Component comp, Image img) {

    // Waits until image 0 finishes loading. The loop repeats because waitForAll can return before
    // loading is complete.
    MediaTracker mediatracker = new MediaTracker(comp);
    try {
        mediatracker.addImage(img, 0);
        while (!mediatracker.checkID(0, true)) {
            mediatracker.waitForAll();
        }
    }
    catch (InterruptedException interruptedexception) {
        System.out.println("FillObj.waitForImage: InterruptedException caught");
    }
    catch ( Throwable t ) {
        System.out.println("FillObj.waitForImage: unexpected exception caught");
        t.printStackTrace();
    }

    // Returns false when the tracker reports a load error. Callers can still go on with a partly
    // loaded image.
    try {
        if (mediatracker.isErrorAny())
            throw new AWTException("error with image " + img.toString());
        return true;
    }
    catch (AWTException awtexception) {
        System.err.println("Error with image " + img.toString());
        return false;
    }
}

/**
 * Returns d.width*d.height ARGB pixels in row-major order, starting from the image's origin rather
 * than d.x and d.y. Returns null when interrupted, when an error occurs, or when the grabber sets
 * status bit 0x80 (ImageObserver.ABORT).
 */
protected int[] extractPixels(Component comp, Image img, Rectangle d) {

    int[] nImageData = new int[d.width*d.height];

    waitForImage(comp, img);

    int nMaxWidth = d.width;
    int nScanlineSize = d.width;
    PixelGrabber pixelgrabber = new PixelGrabber(img, 0, 0, nMaxWidth, d.height, nImageData, 0, nScanlineSize);

    try {
        pixelgrabber.grabPixels();
    }
    catch (InterruptedException ex) {
        System.out.println("interrupted waiting for pixels!");
        return null;
    }
    catch ( Throwable t ) {
        System.out.println("FillObj.extractPixels: unexpected error grabbing pixels");
        return null;
    }

    if ((pixelgrabber.status() & ImageObserver.ABORT) != 0) {
        System.out.println("image fetch aborted or errored");
        return null;
    }

    return nImageData;
}

/**
 * Builds a mask from the two images. Pixels of ip1 are made fully transparent, and they get full
 * alpha only where ip2 is not black. This way the fill shows only through the text.
 */
protected void applyFilter(Graphics g, Component comp, Image ip1, Image ip2, Rectangle d, Rectangle a, TextStyleObj style) {

    int pixels[] = extractPixels(comp, ip1, d);
    int nTextPixels[] = extractPixels(comp, ip2, d);
    for (int y = 0; y < d.height; y++) {
        for (int x = 0; x < d.width; x++) {
            // Clears the alpha byte so that pixels outside the text are transparent.
            pixels[y*d.width+x] = pixels[y*d.width+x] & 0xffffff;
            if ((nTextPixels[y*d.width+x] & 0xffffff) != 0)
                pixels[y*d.width+x] = pixels[y*d.width+x]| 0xff000000;
        }

    }

    // ip2 is flushed here, so the caller must not rely on it after this call.
    ip2.flush();
    Image image = comp.createImage(new MemoryImageSource(d.width, d.height, pixels, 0, d.width));
    Point point = new Point(a.x, a.y);
    if (style != null)
        point = style.getAlignPosition(new Dimension(d.width, d.height), a);
    g.drawImage(image, point.x, point.y, null);
    image.flush();
}

/**
 * Paints the text with this fill. The text is drawn white on black offscreen, rotated if needed,
 * and then used as a mask over an image filled with this fill. The style must not be null.
 */
public void fillText(Graphics g, Component comp, String s, Rectangle d, Color col, Dimension page, TextStyleObj style, VC vc, Color pagecolor, int nImageClipWidth, boolean doCache) {

    int nRotationAngle = style.getRotationAngle();
    boolean doRotation = false;
    if (nRotationAngle != 0)
        doRotation = true;
    Rectangle rectangle = new Rectangle(0, 0, d.width, d.height);
    if (d.width > 0 && d.height > 0) {
        // When rotated, the offscreen text area has its sides swapped. rectangle1 below swaps them
        // back after the rotation.
        if (doRotation) {
            int nTemp = rectangle.width;
            rectangle.width = rectangle.height;
            rectangle.height = nTemp;
        }
        Dimension d2 = style.preDraw(g, s, rectangle, vc, page);
        // The size is clipped to what preDraw says the text needs. Areas 1 pixel or smaller are
        // skipped.
        rectangle.width = Math.min(rectangle.width, d2.width);
        rectangle.height = Math.min(rectangle.height, d2.height);
        if (rectangle.width > 1 && rectangle.height > 1) {
            // comp has to be a Perspective, or this throws ClassCastException. If the offscreen
            // frame cannot create an image, comp itself is used to create it.
            Component frame = ((Perspective)comp).getOffscreenFrame();
            Image img = frame.createImage(rectangle.width, rectangle.height);
            if (img == null) {
                img = comp.createImage(rectangle.width, rectangle.height);
            }
            Graphics g2 = img.getGraphics();
            // The background must be black and the text white, because applyFilter treats any
            // pixel that is not black as text.
            g2.setColor(Color.black);
            g2.fillRect(0, 0, rectangle.width, rectangle.height);
            g2.setColor(Color.white);
            style.draw(g2, comp, s, rectangle, null, page, vc);
            g2.dispose();
            if (doRotation)
                img = comp.createImage(new FilteredImageSource(img.getSource(), new RotateImageFilter(style.getRotationAngle())));
            Rectangle rectangle1;
            if (doRotation)
                rectangle1 = new Rectangle(0, 0, rectangle.height, rectangle.width);
            else
                rectangle1 = new Rectangle(0, 0, rectangle.width, rectangle.height);
            Image img1 = frame.createImage(rectangle1.width, rectangle1.height);
            if (img1 == null)
                img1 = comp.createImage(rectangle1.width, rectangle1.height);
            Graphics g3 = img1.getGraphics();
            fillRect(g3, comp, 0, 0, rectangle1.width, rectangle1.height);
            g3.dispose();

            try {
                applyFilter(g, comp, img1, img, rectangle1, d, style);
            }
            catch ( Throwable t ) {
                System.out.println("FillObj.fillText: unexpected exception during applyFilter");
                t.printStackTrace();
            }
        }
    }
}

}
