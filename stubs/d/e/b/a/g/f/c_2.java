// Stand-in for Play services' parcel helper (shrunk d.e.b.a.g.f.c_2).
package d.e.b.a.g.f;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {
    public static void a(Parcel data, Parcelable value) {
        value.writeToParcel(data, 0);
    }
}
