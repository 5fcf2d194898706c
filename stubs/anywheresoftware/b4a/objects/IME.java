// Stand-in for the B4A IME library: the soft keyboard (InputMethodManager) and key filters of EditTexts.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
    public void Initialize(String eventName) {
    }

    /** The EditText accepts only the given characters, with the given keyboard type. */
    public void SetCustomFilter(EditText edit, final int inputType, final String chars) {
        edit.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return chars.toCharArray();
            }

            @Override
            public int getInputType() {
                return inputType;
            }
        });
    }

    public void HideKeyboard(BA ba) {
        Activity a = ba.currentActivity();
        View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
