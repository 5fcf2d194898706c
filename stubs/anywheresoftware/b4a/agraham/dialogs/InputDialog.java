// Stand-in for the dialogs library: a text input dialog shown asynchronously (raising Dialog_Result(Result)) and a
// custom-view dialog shown modally (Show returns the DialogResponse), both android.app.AlertDialog.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;


public class InputDialog {
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private String input = "";

    public void setInputType(int type) {
        inputType = type;
    }

    public void setInput(String text) {
        input = text;
    }

    public String getInput() {
        return input;
    }

    /** Shows the dialog and returns it: the sender of the Dialog_Result(Result) event that the button raises. */
    public Object ShowAsync(String message, String title, String positive, String cancel, String negative, final BA ba,
            Bitmap icon, boolean cancelable) {
        final AlertDialog[] d = new AlertDialog[1];
        final EditText edit = new EditText(ba.currentActivity() != null ? ba.currentActivity() : ba.context);
        edit.setInputType(inputType);
        edit.setText(input);
        d[0] = Msgbox.builder(ba, title, positive, cancel, negative, icon, (dialog, which) -> {
            input = edit.getText().toString();
            ba.raiseEvent(d[0], "dialog_result", which);
        }).setMessage(message).setView(edit).setCancelable(cancelable)
                .setOnCancelListener(dialog -> ba.raiseEvent(d[0], "dialog_result", DialogResponse.CANCEL)).create();
        Msgbox.track(d[0]);
        d[0].show();
        return d[0];
    }

    public static class CustomDialog {
        private BALayout panel;
        private int result;

        public void AddView(View view, int left, int top, int width, int height) {
            if (panel == null) {
                panel = new BALayout(view.getContext());
            }
            panel.addView(view, new BALayout.LayoutParams(left, top, width, height));
        }

        /** Shows the dialog and waits for it to close, running the main looper's messages meanwhile. */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) throws Exception {
            result = DialogResponse.CANCEL;
            Msgbox.showModal(Msgbox.builder(ba, title, positive, cancel, negative, icon, (dialog, which) -> result = which)
                    .setView(panel).create());
            return result;
        }
    }
}
