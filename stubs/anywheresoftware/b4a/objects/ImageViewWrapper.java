// Stand-in for the B4A runtime's ImageView type: an android.widget.ImageView.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        ImageView v = new ImageView(context(ba));
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        init(ba, v, eventName);
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    /** Where the bitmap (and a background bitmap) sits: FILL stretches, CENTER keeps its size in the middle. */
    public void setGravity(int gravity) {
        ImageView v = getObject();
        v.setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY
                : gravity == Gravity.CENTER ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
        if (v.getBackground() instanceof BitmapDrawable) {
            ((BitmapDrawable) v.getBackground()).setGravity(gravity);
        }
    }
}
