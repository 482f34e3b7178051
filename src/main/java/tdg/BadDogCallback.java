/*
 * Checks whether a chart is valid and draws a replacement when it is not.
 */
package tdg;

import java.awt.Graphics;

public interface BadDogCallback {

	public boolean isValidChart();
	
	public void drawBadDog(Graphics g);
	
}
