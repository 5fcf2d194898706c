// Stand-in for the B4A runtime's Spinner type: an android.widget.Spinner of strings, raising <event>_ItemClick(Position, Value)
// when the user picks an item (not when the code sets SelectedIndex).
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    static class ItemAdapter extends ArrayAdapter<String> {
        Integer textColor, dropdownTextColor;
        float textSize = 16;
        int known = AdapterView.INVALID_POSITION;

        ItemAdapter(android.content.Context c) {
            super(c, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        private View style(View v, Integer color) {
            TextView t = (TextView) v;
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (color != null) {
                t.setTextColor(color);
            }
            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return style(super.getView(position, convertView, parent), textColor);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return style(super.getDropDownView(position, convertView, parent), dropdownTextColor);
        }
    }

    public void Initialize(final BA ba, String eventName) {
        Spinner s = new Spinner(context(ba));
        final ItemAdapter adapter = new ItemAdapter(s.getContext());
        s.setAdapter(adapter);
        init(ba, s, eventName);
        final String ev = eventName.toLowerCase(BA.cul) + "_itemclick";
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != adapter.known) {
                    adapter.known = position;
                    ba.raiseEvent(parent, ev, position, adapter.getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private ItemAdapter adapter() {
        return (ItemAdapter) getObject().getAdapter();
    }

    /** The position the spinner shows after a change of items: a change is no pick by the user. */
    private void changed() {
        adapter().notifyDataSetChanged();
        int pos = getObject().getSelectedItemPosition(), n = adapter().getCount();
        adapter().known = n == 0 ? AdapterView.INVALID_POSITION : pos < 0 || pos >= n ? 0 : pos;
    }

    public void Add(String item) {
        adapter().add(item);
        changed();
    }

    public String GetItem(int index) {
        return adapter().getItem(index);
    }

    public int IndexOf(String value) {
        return adapter().getPosition(value);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        adapter().known = index;
        getObject().setSelection(index);
    }

    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 ? "" : adapter().getItem(i);
    }

    public void setTextColor(int color) {
        adapter().textColor = color;
        adapter().notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        adapter().dropdownTextColor = color;
        adapter().notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        adapter().textSize = size;
        adapter().notifyDataSetChanged();
    }
}
