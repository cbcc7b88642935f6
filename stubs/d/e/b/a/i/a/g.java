// Stand-in for Play services' camera-update factory (shrunk d.e.b.a.i.a.g), in process: code 8 centres on the
// LatLng in the parcel, code 4 zooms to its float; the reply carries the change in a wrapper binder.
package d.e.b.a.i.a;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import d.e.b.a.e.b_2;
import d.e.b.a.g.f.a_2;

public class g extends a_2 {
    @Override
    public Parcel a(int code, Parcel data) {
        data.setDataPosition(0);
        Object change = code == 8 ? new LatLng(data.readDouble(), data.readDouble()) : (Object) data.readFloat();
        data.recycle();
        Parcel reply = Parcel.obtain();
        reply.writeStrongBinder(new b_2.a_2(change));
        reply.setDataPosition(0);
        return reply;
    }
}
