// Stand-in for the B4A runtime's Colors keyword: colour constants and builders (android.graphics.Color values).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK, White = Color.WHITE, Transparent = Color.TRANSPARENT, Red = Color.RED,
            Gray = Color.GRAY, LightGray = Color.LTGRAY, DarkGray = Color.DKGRAY;

    public static int RGB(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return Color.argb(a, r, g, b);
    }
}
