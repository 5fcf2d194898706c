// Stand-in for the B4A Phone library: device facts from android.os.Build, TelephonyManager and Settings, and wake locks.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;

public class Phone {
    private static final String[] PHONE_TYPES = {"NONE", "GSM", "CDMA", "SIP"};
    private static final String[] DATA_STATES = {"DISCONNECTED", "CONNECTING", "CONNECTED", "SUSPENDED"};

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String GetNetworkOperatorName() {
        return telephony().getNetworkOperatorName();
    }

    public static String GetPhoneType() {
        return PHONE_TYPES[telephony().getPhoneType()];
    }

    public static String GetDataState() {
        return DATA_STATES[telephony().getDataState()];
    }

    /** A system setting; those the platform moved to the global table (e.g. "wifi_on") are read there. */
    public static String GetSettings(String setting) {
        ContentResolver cr = BA.applicationContext.getContentResolver();
        String value = Settings.System.getString(cr, setting);
        return value != null ? value : Settings.Global.getString(cr, setting);
    }

    public static class PhoneWakeState {
        private static PowerManager.WakeLock keepAlive, partial;

        @SuppressWarnings("deprecation")
        public static void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            keepAlive = acquire(ba, (brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK)
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "B4A:KeepAlive");
        }

        public static void PartialLock(BA ba) {
            ReleasePartialLock();
            partial = acquire(ba, PowerManager.PARTIAL_WAKE_LOCK, "B4A:PartialLock");
        }

        private static PowerManager.WakeLock acquire(BA ba, int flags, String tag) {
            PowerManager.WakeLock lock = ((PowerManager) ba.context.getSystemService(Context.POWER_SERVICE)).newWakeLock(flags, tag);
            lock.acquire();
            return lock;
        }

        public static void ReleaseKeepAlive() {
            if (keepAlive != null && keepAlive.isHeld()) {
                keepAlive.release();
            }
            keepAlive = null;
        }

        public static void ReleasePartialLock() {
            if (partial != null && partial.isHeld()) {
                partial.release();
            }
            partial = null;
        }
    }

    /** The phone's identity; PhoneEvents takes it as a parameter. */
    public static class PhoneId {
    }

    /**
     * The log reader: while started, hands each line that the runtime's Log writes (tag B4A) to its LogCatData
     * event, as bytes, at once (the app logs on the main thread).
     */
    public static class LogCat {
        private static LogCat started;
        private BA ba;
        private String event;

        public void LogCatStart(BA ba, String[] args, String eventName) {
            this.ba = ba;
            event = eventName + "_logcatdata";
            started = this;
        }

        public void LogCatStop() {
            if (started == this) {
                started = null;
            }
        }

        /** Called by the runtime's Log for each line it writes. */
        public static void write(String line) {
            LogCat reader = started;
            if (reader == null) {
                return;
            }
            byte[] data = (line + "\n").getBytes(StandardCharsets.UTF_8);
            reader.ba.raiseEvent(reader, reader.event, data, data.length);
        }
    }
}
