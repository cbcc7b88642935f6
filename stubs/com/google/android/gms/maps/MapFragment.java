// Stand-in for Play services' map fragment: a platform Fragment showing a plain view in place of the map,
// which hands its map to the ready callback once the main thread is free.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d.e.b.a.i.b_2;
import d.e.b.a.i.d_2;

public class MapFragment extends Fragment {
    public final b_2 map = new b_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(getActivity());
        view.setBackgroundColor(0xFFDCEDC8);
        return view;
    }

    public void a(d_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }
}
