// Stand-in for the fused location provider's LocationRequest: an android.location.LocationRequest (interval, quality, distance).
package uk.co.martinpearman.b4a.fusedlocationprovider;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationRequest extends AbsObjectWrapper<android.location.LocationRequest> {

    public void Initialize() {
        setObject(new android.location.LocationRequest.Builder(60 * 60 * 1000).build());
    }

    private android.location.LocationRequest.Builder edit() {
        return new android.location.LocationRequest.Builder(getObject());
    }

    public void SetInterval(long intervalMillis) {
        setObject(edit().setIntervalMillis(intervalMillis).build());
    }

    /** 100 high accuracy, 102 balanced power, 104 low power: the same numbers as the platform's qualities. */
    public void SetPriority(int priority) {
        setObject(edit().setQuality(priority).build());
    }

    public void SetSmallestDisplacement(float meters) {
        setObject(edit().setMinUpdateDistanceMeters(meters).build());
    }
}
