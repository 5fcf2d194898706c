// Stand-in for the two-way scroll view library: a ScrollView around a HorizontalScrollView around one inner BALayout.
package flm.b4a.scrollview2d;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ScrollView2DWrapper extends ViewWrapper<ScrollView> {
    public void Initialize(BA ba, int innerWidth, int innerHeight, String eventName) {
        Context c = context(ba);
        ScrollView v = new ScrollView(c);
        HorizontalScrollView h = new HorizontalScrollView(c);
        h.addView(new BALayout(c), new FrameLayout.LayoutParams(innerWidth, innerHeight));
        v.addView(h);
        init(ba, v, eventName);
    }

    public PanelWrapper getPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                ((HorizontalScrollView) getObject().getChildAt(0)).getChildAt(0));
    }
}
