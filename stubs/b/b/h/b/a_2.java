// Stand-in for the support library's ContextCompat (shrunk b.b.h.b.a_2), handing on to the platform.
package b.b.h.b;

import android.content.Context;
import android.os.Process;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
