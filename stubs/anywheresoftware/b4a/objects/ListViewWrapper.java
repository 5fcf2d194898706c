// Stand-in for the B4A runtime's ListView type: an android.widget.ListView of two-line rows with a bitmap,
// raising <event>_ItemClick(Position, Value). Rows are built from the TwoLinesAndBitmap template views.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    /** The row template: its labels' and image's positions, sizes and text styles are copied to every row. */
    public static class TwoLinesAndBitmapLayout {
        public LabelWrapper Label = new LabelWrapper();
        /**
         * Package-private here, so module code cannot reach the template's second label or image
         * as it can in B4A, where TwoLinesAndBitmap.SecondLabel and TwoLinesAndBitmap.ImageView
         * are public.
         */
        final LabelWrapper SecondLabel = new LabelWrapper();
        final ImageViewWrapper ImageView = new ImageViewWrapper();
        /**
         * This value is final and has no setter, so every row is 60dip high. In B4A,
         * TwoLinesAndBitmap.ItemHeight can be set to change the row height.
         */
        final int itemHeight = Common.DipToCurrent(60);

        TwoLinesAndBitmapLayout(Context c) {
            Label.setObject(new TextView(c));
            Label.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(60), 0,
                    ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(35)));
            SecondLabel.setObject(new TextView(c));
            SecondLabel.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(60), Common.DipToCurrent(35),
                    ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(25)));
            ImageView.setObject(new ImageView(c));
            ImageView.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(5), Common.DipToCurrent(5),
                    Common.DipToCurrent(50), Common.DipToCurrent(50)));
        }

        public int getItemHeight() {
            return itemHeight;
        }
    }

    static class Item {
        CharSequence line1, line2;
        Bitmap bitmap;
        Object value;
    }

    static class Adapter extends BaseAdapter {
        final ArrayList<Item> items = new ArrayList<Item>();
        TwoLinesAndBitmapLayout layout;

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position).value;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private static BALayout.LayoutParams copy(ViewGroup.LayoutParams p) {
            BALayout.LayoutParams b = (BALayout.LayoutParams) p;
            return new BALayout.LayoutParams(b.left, b.top, b.width, b.height);
        }

        private static TextView copy(TextView t, CharSequence text) {
            TextView v = new TextView(t.getContext());
            v.setLayoutParams(copy(t.getLayoutParams()));
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
            v.setTextColor(t.getTextColors());
            v.setGravity(t.getGravity());
            v.setTypeface(t.getTypeface());
            v.setPadding(t.getPaddingLeft(), t.getPaddingTop(), t.getPaddingRight(), t.getPaddingBottom());
            v.setText(text);
            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item it = items.get(position);
            BALayout row = new BALayout(parent.getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.itemHeight));
            ImageView img = new ImageView(parent.getContext());
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageBitmap(it.bitmap);
            row.addView(img, copy(layout.ImageView.getObject().getLayoutParams()));
            row.addView(copy(layout.Label.getObject(), it.line1));
            row.addView(copy(layout.SecondLabel.getObject(), it.line2));
            return row;
        }
    }

    public void Initialize(final BA ba, String eventName) {
        ListView lv = new ListView(context(ba));
        Adapter a = new Adapter();
        a.layout = new TwoLinesAndBitmapLayout(lv.getContext());
        lv.setAdapter(a);
        init(ba, lv, eventName);
        final String ev = eventName.toLowerCase(BA.cul) + "_itemclick";
        lv.setOnItemClickListener((parent, view, position, id) ->
                ba.raiseEvent(parent, ev, position, parent.getAdapter().getItem(position)));
    }

    private Adapter adapter() {
        return (Adapter) getObject().getAdapter();
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return adapter().layout;
    }

    public void AddTwoLinesAndBitmap(CharSequence line1, CharSequence line2, Bitmap bitmap) {
        AddTwoLinesAndBitmap2(line1, line2, bitmap, line1);
    }

    public void AddTwoLinesAndBitmap2(CharSequence line1, CharSequence line2, Bitmap bitmap, Object value) {
        Item it = new Item();
        it.line1 = line1;
        it.line2 = line2;
        it.bitmap = bitmap;
        it.value = value;
        adapter().items.add(it);
        adapter().notifyDataSetChanged();
    }

    public void Clear() {
        adapter().items.clear();
        adapter().notifyDataSetChanged();
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }
}
