package tdg.draw;

import java.awt.Color;
import java.awt.image.ColorModel;
import java.awt.image.ImageFilter;

/**
 * 旋转图像过滤器
 */
public class RotateImageFilter extends ImageFilter {
    private int m_nAngle;
    private int m_nWidth;
    private int m_nHeight;

    /**
     * The colour argument is not used; this always builds a filter with no rotation.
     */
    public RotateImageFilter(Color backgroundColor) {
        this(0);
    }

    // 1 = 90 degrees (a quarter turn anticlockwise), 2 = 270 degrees (a quarter turn clockwise),
    // anything else = no rotation
    public RotateImageFilter(int nAngle) {
        if ((nAngle == 1) || (nAngle == 2))
            m_nAngle = nAngle;
        else
            m_nAngle = 0;
    }

    public void setDimensions(int nWidth, int nHeight) {
        m_nWidth = nWidth;
        m_nHeight = nHeight;

        // Both accepted angle values are quarter turns, so they report swapped width and height to
        // the consumer.
        if ((m_nAngle == 1) || (m_nAngle == 2))
            consumer.setDimensions(m_nHeight, m_nWidth);
        else
            consumer.setDimensions(m_nWidth, m_nHeight);
    }

    /**
     * Pixels are delivered out of top-down, left-to-right order after rotation, so those hints are
     * stripped before passing on.
     */
    public void setHints(int nHints) {
        // neither TOPDOWNLEFTRIGHT nor COMPLETESCANLINES are supported
        consumer.setHints(nHints & ~(TOPDOWNLEFTRIGHT | COMPLETESCANLINES));
    }

    public void setPixels(int nX, int nY, int nWidth, int nHeight, ColorModel model, int[] pixels, int nOffset, int nScanSize) {
        // Buffer is sized from the full image dimensions given to setDimensions, not from this
        // block, so setDimensions must be called first.
        int[] newPixels = new int[(m_nWidth * m_nHeight)];
        int x;
        int y;
        int nIndex;

        switch (m_nAngle) {
            case 1: // 90 degrees
                for (y = 1; y <= nHeight; y++) {
                    for (x = 1; x <= nWidth; x++) {
                        // With 1-based x and y, y * nScanSize - x is the last pixel of row y-1
                        // stepping leftward; for nScanSize 10, y 1, x 1 it reads index 9 plus
                        // nOffset.
                        nIndex = (((y * nScanSize) - x) + nOffset);
                        // Column x of the source becomes row x-1 of the output, with rows nHeight
                        // wide; for x 1, y 1 the target index is 0.
                        newPixels[(((x - 1) * nHeight) - 1) + y] = pixels[nIndex];
                    }
                }

                // Origin and size are swapped to match the rotated layout, and the scan size
                // becomes the block height.
                consumer.setPixels(nY, nX, nHeight, nWidth, model, newPixels, 0, nHeight);
                break;

            case 2: // 270 degrees
                for (y = 1; y <= nHeight; y++) {
                    for (x = 1; x <= nWidth; x++) {
                        nIndex = (((y * nScanSize) - x) + nOffset);
                        // Read as in case 1 (column nWidth-x of row y-1 when the scan is the
                        // block width), it goes to row nWidth-x, column nHeight-y of the output,
                        // with rows nHeight wide.
                        newPixels[((nWidth - x) * nHeight) + (nHeight - y)] = pixels[nIndex];
                    }
                }

                // Mirrors the rows against the stored image height; for height 100, nY 0 and a
                // block of 1 row this gives column 99.
                nY = ((
                        m_nHeight - nY) - nHeight);
                consumer.setPixels(nY, nX, nHeight, nWidth, model, newPixels, 0, nHeight);
                break;

            default: // no rotation
                consumer.setPixels(nX, nY, nWidth, nHeight, model, pixels, nOffset, nScanSize);
                break;
        }
    }

    /**
     * Byte-pixel twin of the int version; the index arithmetic is identical.
     */
    public void setPixels(int nX, int nY, int nWidth, int nHeight, ColorModel model, byte[] pixels, int nOffset, int nScanSize) {
        byte[] newPixels = new byte[(m_nWidth * m_nHeight)];
        int x;
        int y;
        int nIndex;

        switch (m_nAngle) {
            case 1: // 90 degrees
                for (y = 1; y <= nHeight; y++) {
                    for (x = 1; x <= nWidth; x++) {
                        nIndex = (((y * nScanSize) - x) + nOffset);
                        newPixels[(((x - 1) * nHeight) - 1) + y] = pixels[nIndex];
                    }
                }

                consumer.setPixels(nY, nX, nHeight, nWidth, model, newPixels, 0, nHeight);
                break;

            case 2: // 270 degrees
                for (y = 1; y <= nHeight; y++) {
                    for (x = 1; x <= nWidth; x++) {
                        nIndex = (((y * nScanSize) - x) + nOffset);
                        newPixels[((nWidth - x) * nHeight) + (nHeight - y)] = pixels[nIndex];
                    }
                }

                nY = ((
                        m_nHeight - nY) - nHeight);
                consumer.setPixels(nY, nX, nHeight, nWidth, model, newPixels, 0, nHeight);
                break;

            default: // no rotation
                consumer.setPixels(nX, nY, nWidth, nHeight, model, pixels, nOffset, nScanSize);
                break;
        }
    }
}
