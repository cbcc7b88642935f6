// Stand-in for the support library's ActivityCompat (shrunk b.b.h.a.b_2), handing on to the platform.
package b.b.h.a;

import android.app.Activity;

public class b_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
