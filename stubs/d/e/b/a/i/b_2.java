// Stand-in for Play services' map (shrunk d.e.b.a.i.b_2): renders nothing, and keeps the centre and the zoom
// the camera was moved and animated to, and whether my-location is on.
package d.e.b.a.i;

import com.google.android.gms.maps.model.LatLng;

public class b_2 {
    public boolean myLocation;
    public LatLng centre;
    public float zoom;

    public void a(boolean enabled) {
        myLocation = enabled;
    }

    /** Moves the camera. */
    public void b(a_2 update) {
        Object change = ((d.e.b.a.e.b_2.a_2) update.a).value;
        if (change instanceof LatLng) {
            centre = (LatLng) change;
        } else {
            zoom = (Float) change;
        }
    }

    /** Animates the camera; this stand-in moves it at once. */
    public void a(a_2 update) {
        b(update);
    }
}
