// Stand-in for the support library's FragmentActivity (shrunk b.b.i.a.m): a platform Activity with the
// support fragments c and the pending permission requests l_3 that onRequestPermissionsResult reads.
package b.b.i.a;

import android.app.Activity;
import android.util.SparseArray;

import java.util.HashMap;

import b.b.h.a.j;

public class m extends Activity {
    public final Fragments c = new Fragments();
    public final Requests l_3 = new Requests();

    /** The support fragments by their internal name. */
    public static class Fragments extends HashMap<String, j> {
        /** Notes that state is not saved; the platform's fragment manager keeps that itself. */
        public void c() {
        }

        public j a(String who) {
            return get(who);
        }
    }

    /** The name of the fragment that asked, by request index. */
    public static class Requests extends SparseArray<String> {
        public String a(int index) {
            return get(index);
        }

        public void c(int index) {
            remove(index);
        }
    }
}
