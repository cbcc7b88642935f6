// Stand-in for Play services' location request.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public int priority;
    public long interval;

    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest b(long interval) {
        this.interval = interval;
        return this;
    }
}
