// Stand-in for the B4A runtime's Common keywords: units, formatting, dialogs, module calls and resumable subs.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final File File = null;
    public static final DateTime DateTime = null;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final DialogResponse DialogResponse = null;
    public static final TypefaceWrapper Typeface = null;
    public static final Regex Regex = null;
    public static final Bit Bit = null;
    private static ProgressDialog progressDialog;

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
        public boolean getCompleted() {
            return getObject().completed;
        }
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return Math.round(percent / 100f * size(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return Math.round(percent / 100f * size(ba, false));
    }

    private static int size(BA ba, boolean width) {
        if (ba.vg != null && ba.vg.getWidth() > 0) {
            return width ? ba.vg.getWidth() : ba.vg.getHeight();
        }
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Round2(double d, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(d * f) / f;
    }

    public static String NumberFormat2(double number, int minInt, int maxFraction, int minFraction, boolean grouping) {
        DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(BA.cul));
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFraction);
        f.setMinimumFractionDigits(minFraction);
        f.setGroupingUsed(grouping);
        f.setGroupingSize(3);
        return f.format(number);
    }

    /**
     * The format argument is ignored in this stub, so every value comes out as plain
     * ObjectToString text, unlike B4A, where smart string formats such as a number format or Date
     * and Time change the text.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset.equalsIgnoreCase("UTF8") ? "UTF-8" : charset));
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        for (Object o : array) {
            l.Add(o);
        }
        return l;
    }

    /**
     * The id and color arguments are ignored in this stub, unlike B4A, where the colour given to
     * LogColor shows in the IDE's log.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
        Phone.LogCat.write(message);
    }

    public static B4AException LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        try (InputStream in = File.open(dir, fileName)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) {
                throw new IOException("Error loading bitmap: " + fileName);
            }
            return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
        }
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
            boolean keepAspectRatio) throws IOException {
        Bitmap b = LoadBitmap(dir, fileName).getObject();
        if (keepAspectRatio) {
            float scale = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
            width = Math.round(b.getWidth() * scale);
            height = Math.round(b.getHeight() * scale);
        }
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                Bitmap.createScaledBitmap(b, width, height, true));
    }

    private static Context dialogContext(BA ba) {
        Activity a = ba.currentActivity();
        if (a == null) {
            throw new RuntimeException("No activity to show a dialog on.");
        }
        return a;
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Shows the dialog; its answer is raised as msgbox_result (a DialogResponse value). */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final AlertDialog[] dialog = new AlertDialog[1];
        AlertDialog.Builder b = Msgbox.builder(ba, title, positive, cancel, negative,
                icon == null || !icon.IsInitialized() ? null : icon.getObject(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ba.raiseEvent(dialog[0], "msgbox_result", which);
                    }
                });
        b.setMessage(message).setCancelable(cancelable);
        dialog[0] = b.create();
        dialog[0].setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                ba.raiseEvent(dialog[0], "msgbox_result", DialogResponse.CANCEL);
            }
        });
        Msgbox.track(dialog[0]);
        dialog[0].show();
        return dialog[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(dialogContext(ba));
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        Msgbox.track(progressDialog);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private static Intent intentFor(BA ba, Object component) {
        Intent i = component instanceof Intent ? (Intent) component
                : new Intent(ba.context, (Class<?>) component);
        if (!(ba.context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return i;
    }

    public static void StartActivity(BA ba, Object activity) {
        ba.context.startActivity(intentFor(ba, activity));
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(intentFor(ba, service));
    }

    /** Ends the app's process. */
    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static BA targetBA(Object module) {
        return BA.processBAOf(module);
    }

    public static boolean SubExists(BA ba, Object module, String sub) {
        BA target = targetBA(module);
        return target != null && target.subExists(sub);
    }

    public static Object CallSubNew(BA ba, Object module, String sub) {
        return CallSubNew3(ba, module, sub, new Object[0]);
    }

    public static Object CallSubNew2(BA ba, Object module, String sub, Object arg) {
        return CallSubNew3(ba, module, sub, arg);
    }

    public static Object CallSubNew3(BA ba, Object module, String sub, Object... args) {
        BA target = targetBA(module);
        if (target == null) {
            return "";
        }
        return target.raiseEvent2(ba.eventsTarget, true, sub, false, args);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BA.resumeSub(rs, ba, null);
            }
        }, Math.max(0, milliseconds));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }

    /** Ends a resumable sub: its value is raised as "complete" to the sub waiting for it. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        rs.completed = true;
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                if (rs.waitForBA != null) {
                    rs.waitForBA.raiseEvent(rs, "complete", value);
                }
            }
        });
    }
}
