// Stand-in for the B4A PhoneEvents: phone state broadcasts raised as <event>_PhoneStateChanged(State, IncomingNumber, Intent).
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class PhoneEvents {

    /**
     * Registers only the phone state broadcast; B4A's PhoneEvents also raises others, such as
     * BatteryChanged.
     */
    public void InitializeWithPhoneState(final BA ba, String eventName, Phone.PhoneId phoneId) {
        final String event = eventName.toLowerCase(BA.cul) + "_phonestatechanged";
        ba.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ba.raiseEvent(PhoneEvents.this, event, intent.getStringExtra(TelephonyManager.EXTRA_STATE),
                        intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER), intent);
            }
        }, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }
}
