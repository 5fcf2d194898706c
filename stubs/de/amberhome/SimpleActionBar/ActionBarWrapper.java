// Stand-in for the simple action bar library: a horizontal bar (LinearLayout) with a home icon, a title and action
// icons; a click on an icon raises <event>_ItemClicked(ItemId).
package de.amberhome.SimpleActionBar;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ActionBarWrapper extends ViewWrapper<LinearLayout> {
    private BA ba;
    private String event;
    private TextView title;
    private int actionWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        event = eventName.toLowerCase(BA.cul) + "_itemclicked";
        LinearLayout bar = new LinearLayout(context(ba));
        bar.setOrientation(LinearLayout.HORIZONTAL);
        title = new TextView(bar.getContext());
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(0xffffffff);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        init(ba, bar, "");
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setActionWidth(int width) {
        actionWidth = width;
        for (int i = 0; i < getObject().getChildCount(); i++) {
            View v = getObject().getChildAt(i);
            if (v != title) {
                v.getLayoutParams().width = width;
            }
        }
        getObject().requestLayout();
    }

    private ImageView action(final int id, Drawable icon) {
        ImageView v = new ImageView(getObject().getContext());
        v.setImageDrawable(icon);
        v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        v.setTag(id);
        v.setOnClickListener(x -> ba.raiseEvent(getObject(), event, id));
        v.setLayoutParams(new LinearLayout.LayoutParams(actionWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    /** The home icon, at the left of the title. */
    public void AddHomeAction(int id, Drawable icon) {
        getObject().addView(action(id, icon), 0);
    }

    /** An action icon, at the right end. */
    public void AddAction(int id, Drawable icon) {
        getObject().addView(action(id, icon));
    }

    public void SetActionVisibility(int id, boolean visible) {
        getObject().findViewWithTag(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
