package tdg.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import tdg.Perspective;
import tdg.utilities.FileUtilities;

public class TDGRelativeURL
{

  public static URL getURL(Perspective p, String path) throws MalformedURLException
  {
    // 35 is the character code of '#'.
    if (System.getProperty("java.vendor").startsWith("Microsoft")
      && path.indexOf(35) > -1)
    {
      path = ieAnchorHack(path);
    }
    // Empty paths and paths containing "//" go straight to new URL(path).
    if (path.length() > 0 && path.indexOf("//") == -1)
    {
      URL url = p.getDocumentBase();
      if (path.indexOf("www.") == 0)
      {
        return new URL("http://" + path);
      }
      if (url != null)
      {
        return new URL(url, path);
      } else
      {
        File f = FileUtilities.fromHere(new String[] { path });
        path = "FILE:///" + f.getAbsolutePath();
        return new URL(path);
      }
    } else return new URL(path);
  }

  // doubles the last '#' of the path for the Microsoft VM
  private static String ieAnchorHack(String path)
  {
    // For example, "a.html#top" becomes "a.html##top".
    String result = path.substring(0, path.lastIndexOf(35));
    String anchor = path.substring(path.lastIndexOf(35));
    result += "#";
    result += anchor;
    return result;
  }
}
