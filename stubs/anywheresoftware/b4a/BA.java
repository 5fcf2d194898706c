// Stand-in for the B4A runtime's BA: a module's context, its subs found by name, events raised to them, and
// the Wait For / Sleep machinery of resumable subs. Written from the generated code's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.objects.B4AException;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Locale cul = Locale.US;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Application applicationContext;
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public Activity activity;
    public Service service;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public final Object eventsTarget;
    public final String className;
    private static Exception lastException;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
        boolean activityPaused = true;
    }

    static class Waiter {
        final String event;
        final Object sender;
        final ResumableSub rs;
        final BA ba;

        Waiter(String event, Object sender, ResumableSub rs, BA ba) {
            this.event = event;
            this.sender = sender;
            this.rs = rs;
            this.ba = ba;
        }
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String method, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public BA waitForBA;
        public boolean completed;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** A static module's BA: an activity's (with its layout and process BA) or a process / service BA. */
    public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (applicationContext == null) {
            applicationContext = (Application) context.getApplicationContext();
            packageName = pkg;
        }
        anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
        if (processBA != null) {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        } else {
            sharedProcessBA = new SharedProcessBA();
        }
    }

    /** A class instance's BA: its events go to the instance. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        sharedProcessBA = new SharedProcessBA();
        sharedProcessBA.activityBA = parent.activity != null ? new WeakReference<BA>(parent)
                : parent.sharedProcessBA.activityBA;
        sharedProcessBA.activityPaused = false;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    /** The activity a module shows on now: its own, or the one its process BA last created. */
    public Activity currentActivity() {
        if (activity != null) {
            return activity;
        }
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.activityPaused = paused;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.activityPaused;
    }

    /**
     * Always false here, ignoring the hook name and arguments; B4A's runtime looks the hook up
     * among the module's subs and runs it when found.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * Empty here, so any result is dropped; B4A's runtime passes it to the object that started the
     * activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Fixed at false, as in a release build; B4A's runtime gives true when the module runs in its
     * debugger's shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public B4AException getLastException() {
        B4AException b = new B4AException();
        b.setObject(lastException);
        return b;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEventFromUI(Object sender, String event, Object... params) {
        return raiseEventFromDifferentThread(sender, null, 0, event, false, params);
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int tag, final String event,
            boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                raiseEvent2(sender, true, event, false, params);
            }
        });
        return null;
    }

    /** Runs the sub named event (lower case) of this module, or resumes the resumable sub waiting for it. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        event = event.toLowerCase(cul);
        Waiter w = takeWaiter(event, sender);
        if (w != null) {
            Object prev = senderHolder.get();
            senderHolder.set(sender);
            try {
                resumeSub(w.rs, w.ba, params);
            } finally {
                senderHolder.set(prev);
            }
            return null;
        }
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound) {
                    return r;
                }
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) {
                if (throwErrorIfMissingSub) {
                    throw new RuntimeException("Sub " + event + " was not found.");
                }
                return null;
            }
            return m.invoke(eventsTarget, convertArgs(m, params));
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw uncaught(t instanceof Exception ? (Exception) t : new RuntimeException(t));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw uncaught(e);
        } finally {
            senderHolder.set(prev);
        }
    }

    private static Object[] convertArgs(Method m, Object[] params) throws Exception {
        Class<?>[] types = m.getParameterTypes();
        if (params == null || params.length != types.length) {
            return params == null && types.length == 0 ? null : params;
        }
        Object[] out = params.clone();
        for (int i = 0; i < types.length; i++) {
            if (ObjectWrapper.class.isAssignableFrom(types[i]) && out[i] != null && !types[i].isInstance(out[i])) {
                out[i] = AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) types[i].newInstance(), out[i]);
            }
        }
        return out;
    }

    private Waiter takeWaiter(String event, Object sender) {
        Object s = unwrap(sender);
        for (Iterator<Waiter> it = sharedProcessBA.waiters.iterator(); it.hasNext(); ) {
            Waiter w = it.next();
            if (w.event.equals(event) && (w.sender == null || w.sender == s || w.sender.equals(s))) {
                it.remove();
                return w;
            }
        }
        return null;
    }

    static Object unwrap(Object o) {
        return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o;
    }

    /** Wait For: the next event of that name (from that sender, if given) resumes rs instead of running a sub. */
    public void waitFor(String event, ResumableSub rs, Object sender) {
        final Object s = unwrap(sender);
        sharedProcessBA.waiters.add(new Waiter(event.toLowerCase(cul), s, rs, this));
        if (s instanceof ResumableSub) {
            final ResumableSub inner = (ResumableSub) s;
            inner.waitForBA = this;
        }
    }

    /** Resumes a resumable sub; what it throws is an uncaught error of the app. */
    public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            throw ba.uncaught(e);
        }
    }

    /** An error no sub caught: the starter's Application_Error sees it first; then the app stops with it. */
    RuntimeException uncaught(Exception e) {
        if (e instanceof B4AUncaughtException) {
            return (RuntimeException) e;
        }
        Log.e("B4A", "Error occurred on line: " + className, e);
        try {
            Class<?> starter = Class.forName(packageName + ".starter");
            Method m = starter.getMethod("_application_error", B4AException.class, String.class);
            B4AException ex = new B4AException();
            ex.setObject(e);
            m.invoke(null, ex, Log.getStackTraceString(e));
        } catch (ClassNotFoundException | NoSuchMethodException ignored) {
        } catch (Exception report) {
            Log.e("B4A", "Application_Error failed", report);
        }
        return new B4AUncaughtException(e);
    }

    static class B4AUncaughtException extends RuntimeException {
        B4AUncaughtException(Exception cause) {
            super(cause);
        }
    }

    /** The process BA of a static module given as its class (the value of getObject()). */
    public static BA processBAOf(Object module) {
        try {
            if (module instanceof Class) {
                return (BA) ((Class<?>) module).getField("processBA").get(null);
            }
            return ((B4AClass) module).getBA();
        } catch (Exception e) {
            return null;
        }
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String NumberToString(double value) {
        if (value == Math.floor(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    public static String NumberToString(float value) {
        return NumberToString((double) value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String NumberToString(Number value) {
        return NumberToString(value.doubleValue());
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o instanceof Number ? NumberToString((Number) o) : o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        return Double.parseDouble(String.valueOf(o));
    }

    /** The position of the first value equal to o, or -1 (the Select Case of the generated code). */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) v).doubleValue()) {
                    return i;
                }
            } else if (o == null ? v == null : o.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                sb.append(f.getName());
            }
        }
        return sb.append(']').toString();
    }
}
