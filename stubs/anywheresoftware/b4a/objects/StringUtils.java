// Stand-in for the B4A StringUtils: URL encoding with java.net.URLEncoder.
package anywheresoftware.b4a.objects;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {

    /** The charset is a Java charset name ("UTF8" is one of UTF-8's names). */
    public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, charset);
    }
}
