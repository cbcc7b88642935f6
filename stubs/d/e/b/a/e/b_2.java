// Stand-in for Play services' object wrapper (shrunk d.e.b.a.e.b_2): a binder that carries one object.
package d.e.b.a.e;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface b_2 extends IInterface {
    class a_2 extends Binder implements b_2 {
        public final Object value;

        public a_2(Object value) {
            this.value = value;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static b_2 a(IBinder binder) {
            return (b_2) binder;
        }
    }
}
