// Stand-in for Google's fused location provider (not available here): Android's own LocationManager does the work.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;

public class FusedLocationProviderWrapper extends AbsObjectWrapper<LocationManager> {
    /** The connection result code for a disabled service. */
    private static final int SERVICE_DISABLED = 3;
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject((LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE));
    }

    /** Raises _ConnectionSuccess, or _ConnectionFailed when neither the GPS nor the network provider is on. */
    public void Connect() {
        final boolean on = getObject().isProviderEnabled(LocationManager.GPS_PROVIDER)
                || getObject().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                if (on) {
                    ba.raiseEvent(FusedLocationProviderWrapper.this, eventName + "_connectionsuccess");
                } else {
                    ba.raiseEvent(FusedLocationProviderWrapper.this, eventName + "_connectionfailed", SERVICE_DISABLED);
                }
            }
        });
    }

    /** High accuracy asks the GPS provider; the other qualities the network provider. */
    public void RequestLocationUpdates(android.location.LocationRequest request) {
        String provider = request.getQuality() == android.location.LocationRequest.QUALITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        getObject().requestLocationUpdates(provider, request, ba.context.getMainExecutor(), new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                ba.raiseEvent(FusedLocationProviderWrapper.this, eventName + "_locationchanged",
                        AbsObjectWrapper.ConvertToWrapper(new LocationWrapper(), location));
            }
        });
    }
}
