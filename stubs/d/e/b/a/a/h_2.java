// Stand-in for Play services' interstitial ad (shrunk d.e.b.a.a.h_2), with no network: loaded once its load
// is called; showing it opens and then closes it, telling its listener, and it is then no longer loaded.
package d.e.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class h_2 {
    public final Ad a = new Ad();
    public int shown;
    private AdListener listener;
    private boolean loaded;

    public h_2(Context context) {
    }

    public void a(String unitId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public class Ad {
        public void a(d_2 request) {
            loaded = true;
        }

        public void c() {
            shown++;
            loaded = false;
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
