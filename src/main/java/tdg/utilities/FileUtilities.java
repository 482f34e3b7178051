package tdg.utilities;

import java.io.File;

/**
 * File helpers for the desktop program, which has no document base to resolve paths against.
 */
public class FileUtilities
{
	/**
	 * The file that the path parts name, taken from the current directory ("user.dir"): each part
	 * is a file or directory name, or a relative path, below the one before it; an absolute part
	 * starts again from itself.
	 */
	public static File fromHere(String[] parts)
	{
		File f = new File(System.getProperty("user.dir"));
		// For example, the parts {"data", "/tmp", "a.txt"} give /tmp/a.txt, and an empty array
		// gives the current directory itself.
		for (int i = 0; i < parts.length; i++) {
			File part = new File(parts[i]);
			// A relative part is joined with File, which puts in the platform's separator.
			f = part.isAbsolute() ? part : new File(f, parts[i]);
		}
		return f;
	}
}
