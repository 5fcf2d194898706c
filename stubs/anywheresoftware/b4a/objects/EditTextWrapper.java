// Stand-in for the B4A runtime's EditText type: an android.widget.EditText, raising <event>_FocusChanged(HasFocus).
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public void Initialize(BA ba, String eventName) {
        init(ba, new EditText(context(ba)), eventName);
    }

    @Override
    protected void innerInitialize(final BA ba, final String ev) {
        super.innerInitialize(ba, ev);
        // Only FocusChanged is connected in this stub, unlike the B4A EditText, which also raises
        // TextChanged and EnterPressed when those subs exist.
        if (ba.subExists(ev + "_focuschanged")) {
            getObject().setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(v, ev + "_focuschanged", hasFocus));
        }
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public void setSingleLine(boolean single) {
        getObject().setSingleLine(single);
    }

    /** Wrap off: the text scrolls sideways instead of breaking into lines. */
    public void setWrap(boolean wrap) {
        getObject().setHorizontallyScrolling(!wrap);
    }

    public void setSelectionStart(int start) {
        getObject().setSelection(start);
    }
}
