// Stand-in for the B4A GPS object: the android.location.LocationManager's GPS provider state.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.location.LocationManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class GPS extends AbsObjectWrapper<LocationManager> {

    /**
     * The eventName is ignored in this stub, unlike B4A, where it names the LocationChanged and
     * other GPS events.
     */
    public void Initialize(String eventName) {
        setObject((LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE));
    }

    public boolean getGPSEnabled() {
        return getObject().isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
