package tdg;

import java.awt.Image;

/**
	Helper interface through which other classes can reach
	the editor's images and its current chart.
*/
public interface PFJEditor
{
	/**
		Retrieves the image for the given name.
	*/
	public Image		getTDGImage(String fileStr);

	/**
		Fetches the current TDG editor MVC chart that
		the user is designing.
	*/
	public Perspective	getTDGChart();
}
