// Stand-in for Play services' location services (shrunk d.e.b.a.h.c_2): the API c, and the fused provider
// d_4, which hands on to the platform's GPS provider.
package d.e.b.a.h;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import d.e.b.a.d.a.e;

public class c_2 {
    public static final d.e.b.a.d.a.a_2 c = new d.e.b.a.d.a.a_2();

    public static class d_4 {
        /** Asks for updates at the request's interval until the client disconnects. */
        public static void a(e client, LocationRequest request, b_2 listener) {
            LocationListener update = listener::onLocationChanged;
            client.updates.add(update);
            client.manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0, update);
        }

        /** The last known location. */
        public static Location a(e client) {
            return client.manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
    }
}
