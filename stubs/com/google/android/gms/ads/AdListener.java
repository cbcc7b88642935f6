// Stand-in for Play services' ad listener: told when an ad opens and when it closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
