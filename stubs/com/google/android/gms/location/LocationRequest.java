// Stand-in for Play services' location request.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public long interval;

    /**
     * The priority is ignored here; Play services' LocationRequest keeps it.
     */
    public LocationRequest a(int priority) {
        return this;
    }

    public LocationRequest b(long interval) {
        this.interval = interval;
        return this;
    }
}
