/*
 * Each accelerometer or magnetometer event replaces the kept copy for its type; when both copies
 * exist and a rotation matrix can be built, the matrix becomes orientation angles and a new event
 * carrying only the azimuth goes on.
 */
package app.tools.location.world.ui.helpers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.name.location.techno.world.Techno_Compass_Activity;

/**
 * Keeps the latest accelerometer and magnetometer readings and, once it has both, hands the azimuth in
 * degrees from 0 to 360 on to the compass screen's onSensorChanged.
 */
public class CompassSensorListener implements SensorEventListener {
    private final Techno_Compass_Activity activity;
    private final float[] rotation = new float[9], orientation = new float[3];
    /**
     * These stay null until the first event of each type arrives, and nothing is forwarded before
     * both are set.
     */
    private float[] gravity, geomagnetic;

    public CompassSensorListener(Techno_Compass_Activity activity, SensorManager sensorManager, ImageView dial,
            TextView headingText) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The values are cloned because the platform may reuse the value arrays of its events.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        if (gravity != null && geomagnetic != null
                && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // The orientation angle is in radians from -pi to pi, so adding 360 after conversion
            // and taking the remainder maps -90 to 270 and leaves 90 at 90.
            float azimuth = (float) (Math.toDegrees(orientation[0]) + 360) % 360;
            activity.onSensorChanged(
                    new SensorEvent(event.sensor, event.accuracy, event.timestamp, new float[] {azimuth}));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
