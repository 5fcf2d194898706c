// Stand-in for the B4A runtime's DialogResponse keyword: the answer of a dialog (android.content.DialogInterface buttons).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
