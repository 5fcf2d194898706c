// Stand-in for the B4A runtime's Canvas type; only its Bitmap type is used (a loaded android.graphics.Bitmap).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
