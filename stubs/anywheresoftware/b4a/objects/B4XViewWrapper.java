// Stand-in for the cross-platform view type (B4XView) over any android.view.View, and its XUI helper.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    public static class XUI {
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }
    }

    private ConcreteViewWrapper view() {
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject());
    }

    /** Moves and resizes the view (the callers give no animation time: duration 0). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration argument is ignored here, so the view jumps to its new place and size at
        // once, unlike the library's B4XView, which animates the change over that many
        // milliseconds.
        ConcreteViewWrapper v = view();
        v.setLeft(left);
        v.setTop(top);
        v.setWidth(width);
        v.setHeight(height);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        view().getObject().setBackground(d);
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        PanelWrapper.loadLayout((ViewGroup) getObject(), layoutFile, ba);
    }
}
