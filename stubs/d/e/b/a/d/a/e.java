// Stand-in for Play services' API client (shrunk d.e.b.a.d.a.e): connecting tells the callbacks, and
// disconnecting stops the location updates asked for through it from the platform's LocationManager.
package d.e.b.a.d.a;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class e {
    public final LocationManager manager;
    public final List<b_2> callbacks;
    public final List<c_2> failureListeners;
    public final List<LocationListener> updates = new ArrayList<>();

    e(a_2 builder) {
        manager = (LocationManager) builder.context.getSystemService(Context.LOCATION_SERVICE);
        callbacks = builder.o;
        failureListeners = builder.failureListeners;
    }

    /** Connects. */
    public void a() {
        for (b_2 callback : callbacks) {
            callback.c(null);
        }
    }

    /** Disconnects. */
    public void b() {
        for (LocationListener update : updates) {
            manager.removeUpdates(update);
        }
        updates.clear();
    }

    public interface b_2 {
        void c(Bundle connectionHint);

        void b(int cause);
    }

    public interface c_2 {
        void a(d.e.b.a.d.b_2 result);
    }

    public static class a_2 {
        public final ArrayList<b_2> o = new ArrayList<>();
        final ArrayList<c_2> failureListeners = new ArrayList<>();
        final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(c_2 listener) {
            failureListeners.add(listener);
            return this;
        }

        /** Adds an API; location is the one this stand-in serves. */
        public a_2 a(d.e.b.a.d.a.a_2 api) {
            return this;
        }

        public e a() {
            return new e(this);
        }
    }
}
