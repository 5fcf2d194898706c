// Stand-in for the B4A runtime's View type: an android.view.View placed in a BALayout, raising <event>_Click/_LongClick.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    protected static Context context(BA ba) {
        Activity a = ba.currentActivity();
        return a != null ? a : ba.context;
    }

    /** Sets the new view and hooks the events whose subs exist in the module of ba. */
    @SuppressWarnings("unchecked")
    protected void init(BA ba, View v, String eventName) {
        v.setId(++lastId);
        setObject((T) v);
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    protected void innerInitialize(final BA ba, final String ev) {
        if (ba.subExists(ev + "_click")) {
            getObject().setOnClickListener(v -> ba.raiseEvent(v, ev + "_click"));
        }
        if (ba.subExists(ev + "_longclick")) {
            getObject().setOnLongClickListener(v -> {
                ba.raiseEvent(v, ev + "_longclick");
                return true;
            });
        }
    }

    ViewGroup.LayoutParams lp() {
        if (getObject().getLayoutParams() == null) {
            getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return getObject().getLayoutParams();
    }

    public void setLeft(int left) {
        ((BALayout.LayoutParams) lp()).left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
    }

    public void setTop(int top) {
        ((BALayout.LayoutParams) lp()).top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p == null || p.width < 0 ? getObject().getWidth() : p.width;
    }

    public void setWidth(int width) {
        lp().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p == null || p.height < 0 ? getObject().getHeight() : p.height;
    }

    public void setHeight(int height) {
        lp().height = height;
        getObject().requestLayout();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
        BitmapDrawable d = new BitmapDrawable();
        d.Initialize(bitmap);
        getObject().setBackground(d.getObject());
        return d;
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void setPadding(int[] p) {
        getObject().setPadding(p[0], p[1], p[2], p[3]);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void SendToBack() {
        View v = getObject();
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent != null) {
            parent.removeView(v);
            parent.addView(v, 0);
        }
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }
}
