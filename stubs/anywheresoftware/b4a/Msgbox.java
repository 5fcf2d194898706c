// Stand-in for the B4A runtime's Msgbox: the dialogs an activity shows, closed when it pauses, and modal waiting.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    public static void track(Dialog d) {
        open.add(d);
    }

    public static void dismiss(boolean includeAsync) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open)) {
            d.dismiss();
        }
        open.clear();
    }

    /** An alert on the module's activity with the buttons that have a text (positive, cancel as neutral, negative). */
    public static AlertDialog.Builder builder(BA ba, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, DialogInterface.OnClickListener l) {
        Activity a = ba.currentActivity();
        Context c = a != null ? a : ba.context;
        AlertDialog.Builder b = new AlertDialog.Builder(c).setTitle(title);
        if (icon != null) {
            b.setIcon(new BitmapDrawable(c.getResources(), icon));
        }
        if (positive.length() > 0) {
            b.setPositiveButton(positive, l);
        }
        if (cancel.length() > 0) {
            b.setNeutralButton(cancel, l);
        }
        if (negative.length() > 0) {
            b.setNegativeButton(negative, l);
        }
        return b;
    }

    /** Shows the dialog and waits until it is dismissed, running the main looper's messages meanwhile. */
    public static void showModal(Dialog d) throws Exception {
        final boolean[] closed = {false};
        d.setOnDismissListener(x -> closed[0] = true);
        track(d);
        d.show();
        MessageQueue queue = Looper.myQueue();
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        while (!closed[0]) {
            Message m = (Message) next.invoke(queue);
            m.getTarget().dispatchMessage(m);
        }
    }
}
