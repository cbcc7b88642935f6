package com.tools.name.location.techno.world;

import android.app.Activity;
import android.os.Bundle;

/**
 * The exit screen that Back opens on the start screen: it ends the app.
 */
public class Activity_Exit extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
