/*
 * Base for the ways an object's area can be filled. Subclasses supply the oval, polygon, rectangle
 * and shaded-polygon fills; the Rectangle and Polygon overloads here only unpack their arguments
 * into the int forms. fillText makes a text-shaped fill: it draws the text white on black into one
 * offscreen image, fills a second image of matching size through fillRect, and hands both to
 * applyFilter. applyFilter reads both images' pixels through extractPixels, which first calls
 * waitForImage. It then builds a masked image and draws it at the aligned spot in the destination.
 */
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
 * Type codes for the three fill kinds; no code in this class reads them.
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

/**
 * These int overloads are what subclasses implement. The Rectangle and Polygon forms above call
 * them, and fillText calls fillRect on an offscreen Graphics at origin 0,0.
 */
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

    // Tracks the image under id 0 and loops until checkID, which also starts loading, reports it
    // done. An interruption is only printed and the method goes on to the error check, so it
    // returns false only when the tracker reports an error.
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

    try {
        // The AWTException is thrown only to reach the catch that logs the error and returns
        // false.
        if (mediatracker.isErrorAny())
            throw new AWTException("error with image " + img.toString());
        return true;
    }
    catch (AWTException awtexception) {
        System.err.println("Error with image " + img.toString());
        return false;
    }
}

protected int[] extractPixels(Component comp, Image img, Rectangle d) {

    // Holds d.width*d.height ARGB ints in row order, with pixel (px, py) at py*d.width+px; a 3 by
    // 2 area gives 6 ints, with (2,1) at index 5. Only d's size is used, and the grab always
    // starts at the image's 0,0.
    int[] nImageData = new int[d.width*d.height];

    waitForImage(comp, img);

    int nMaxWidth = d.width;
    int nScanlineSize = d.width;
    PixelGrabber pixelgrabber = new PixelGrabber(img, 0, 0, nMaxWidth, d.height, nImageData, 0, nScanlineSize);

    try {
        // Blocks until the pixels arrive. The method returns null on interruption, on any other
        // throwable, or when the status has the ABORT bit set.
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
 * Builds a mask from the two images. Pixels of imgFill are made fully transparent, and they get
 * full alpha only where imgText is not black. This way the fill shows only through the text.
 */
protected void applyFilter(Graphics g, Component comp, Image imgFill, Image imgText, Rectangle d, Rectangle rDest, TextStyleObj style) {

    // If either call returns null, the loop below throws NullPointerException.
    int pixels[] = extractPixels(comp, imgFill, d);
    int nTextPixels[] = extractPixels(comp, imgText, d);
    for (int y = 0; y < d.height; y++) {
        for (int x = 0; x < d.width; x++) {
            // Example: fill pixel 0x80FF0000 becomes 0x00FF0000. It then becomes 0xFFFF0000 if the
            // text pixel has any non-zero RGB, and stays transparent where the text pixel is
            // black.
            pixels[y*d.width+x] = pixels[y*d.width+x] & 0xffffff;
            if ((nTextPixels[y*d.width+x] & 0xffffff) != 0)
                pixels[y*d.width+x] = pixels[y*d.width+x]| 0xff000000;
        }

    }

    // imgText is flushed here, so the caller must not rely on it after this call.
    imgText.flush();
    Image image = comp.createImage(new MemoryImageSource(d.width, d.height, pixels, 0, d.width));
    Point point = new Point(rDest.x, rDest.y);
    // With a style, the d-sized image goes where the style aligns it inside rDest; without one it
    // goes to rDest's top-left.
    if (style != null)
        point = style.getAlignPosition(new Dimension(d.width, d.height), rDest);
    g.drawImage(image, point.x, point.y, null);
    image.flush();
}

public void fillText(Graphics g, Component comp, String s, Rectangle d, Color col, Dimension page, TextStyleObj style, VC vc, Color pagecolor, int nImageClipWidth, boolean doCache) {

    // style is dereferenced at once, so unlike in applyFilter it must not be null here.
    int nRotationAngle = style.getRotationAngle();
    boolean doRotation = false;
    if (nRotationAngle != 0)
        doRotation = true;
    Rectangle rectText = new Rectangle(0, 0, d.width, d.height);
    if (d.width > 0 && d.height > 0) {
        // When rotated, the offscreen text area has its sides swapped. rectFill below swaps them
        // back after the rotation.
        if (doRotation) {
            int nTemp = rectText.width;
            rectText.width = rectText.height;
            rectText.height = nTemp;
        }
        // preDraw returns the size the text needs, and each side of the offscreen area is shrunk
        // to it, never grown. Example: d of 100 by 30 rotated gives 30 by 100, and a need of 80 by
        // 20 leaves 30 by 20, so rectFill below is 20 by 30.
        Dimension dimNeed = style.preDraw(g, s, rectText, vc, page);
        rectText.width = Math.min(rectText.width, dimNeed.width);
        rectText.height = Math.min(rectText.height, dimNeed.height);
        // Both sides must exceed one pixel, or nothing is drawn.
        if (rectText.width > 1 && rectText.height > 1) {
            // comp must be a Perspective, or the cast throws ClassCastException. The offscreen
            // frame is tried first, and comp is the fallback when it yields no image.
            Component frame = ((Perspective)comp).getOffscreenFrame();
            Image imgText = frame.createImage(rectText.width, rectText.height);
            if (imgText == null) {
                imgText = comp.createImage(rectText.width, rectText.height);
            }
            Graphics g2 = imgText.getGraphics();
            // White text on black gives applyFilter its mask: any non-black pixel lets the fill
            // through.
            g2.setColor(Color.black);
            g2.fillRect(0, 0, rectText.width, rectText.height);
            g2.setColor(Color.white);
            style.draw(g2, comp, s, rectText, null, page, vc);
            g2.dispose();
            if (doRotation)
                imgText = comp.createImage(new FilteredImageSource(imgText.getSource(), new RotateImageFilter(style.getRotationAngle())));
            Rectangle rectFill;
            if (doRotation)
                rectFill = new Rectangle(0, 0, rectText.height, rectText.width);
            else
                rectFill = new Rectangle(0, 0, rectText.width, rectText.height);
            Image imgFill = frame.createImage(rectFill.width, rectFill.height);
            if (imgFill == null)
                imgFill = comp.createImage(rectFill.width, rectFill.height);
            Graphics g3 = imgFill.getGraphics();
            // The fill is drawn at the image's origin and spans only rectFill, so a gradient
            // stretches over the text box rather than over d.
            fillRect(g3, comp, 0, 0, rectFill.width, rectFill.height);
            g3.dispose();

            // Any throwable from applyFilter, including one caused by a null pixel array, is
            // printed and not rethrown.
            try {
                applyFilter(g, comp, imgFill, imgText, rectFill, d, style);
            }
            catch ( Throwable t ) {
                System.out.println("FillObj.fillText: unexpected exception during applyFilter");
                t.printStackTrace();
            }
        }
    }
}

}
