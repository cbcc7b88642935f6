// Stand-in for Play services' binder proxy base (shrunk d.e.b.a.g.f.a_2): a call takes a parcel and answers one.
package d.e.b.a.g.f;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class a_2 {
    public Parcel Ma() {
        return Parcel.obtain();
    }

    public abstract Parcel a(int code, Parcel data) throws RemoteException;
}
