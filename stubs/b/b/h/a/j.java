// Stand-in for the support library's Fragment (shrunk b.b.h.a.j), handing on to the platform's Fragment.
package b.b.h.a;

import android.app.Fragment;

public class j extends Fragment {
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
