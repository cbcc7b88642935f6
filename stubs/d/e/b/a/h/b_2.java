// Stand-in for Play services' location listener (shrunk d.e.b.a.h.b_2).
package d.e.b.a.h;

import android.location.Location;

public interface b_2 {
    void onLocationChanged(Location location);
}
