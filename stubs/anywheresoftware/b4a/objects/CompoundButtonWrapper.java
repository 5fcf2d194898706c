// Stand-in for the B4A runtime's compound buttons; only the RadioButton is used (an android.widget.RadioButton,
// grouped with the other radio buttons of its parent: checking one unchecks them).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
    public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
        public void Initialize(BA ba, String eventName) {
            RadioButton r = new RadioButton(context(ba));
            r.setOnCheckedChangeListener((b, checked) -> {
                ViewGroup parent = (ViewGroup) b.getParent();
                for (int i = 0; checked && parent != null && i < parent.getChildCount(); i++) {
                    View v = parent.getChildAt(i);
                    if (v != b && v instanceof RadioButton) {
                        ((RadioButton) v).setChecked(false);
                    }
                }
            });
            init(ba, r, eventName);
        }

        public void setChecked(boolean checked) {
            getObject().setChecked(checked);
        }

        public boolean getChecked() {
            return getObject().isChecked();
        }
    }
}
