/*
 * In debug mode only, listens to the accelerometer while the activity is resumed and calls
 * HostGlobals.release() when a strong shake is seen. onResume looks up the sensor service and
 * default accelerometer and registers a single ShakeListener per activity; onPause unregisters
 * that same listener. The listener reads lastShakeTime and getShakeThreshold from the enclosing
 * activity.
 */
package com.briroria.draritra.lib_common.base.show;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import app.host.global.HostGlobals;

public class BaseDebugActivity extends BaseActivity {
    /**
     * -1 means no shake yet, so the first reading always passes the 4000 ms gap check.
     */
    public long lastShakeTime = -1L;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public ShakeListener shakeListener = null;

    /**
     * Per-axis limit compared with the absolute value of each reading; subclasses can override it
     * to make shakes easier or harder to trigger.
     */
    public int getShakeThreshold() {
        return 30;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (HostGlobals.isDebugMode()) {
            if (!NullPointUtils.isEmpty(sensorManager, accelerometer)) {
                sensorManager.unregisterListener(shakeListener, accelerometer);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (HostGlobals.isDebugMode()) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

            if (sensorManager != null) {
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (accelerometer != null) {
                    // Kept across resumes so the instance unregistered in onPause is the one
                    // registered here.
                    if (this.shakeListener == null) {
                        this.shakeListener = new ShakeListener();
                    }

                    sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
                }
            }
        }
    }

    // Debug shake gesture: triggers the debug action at most once every 4 seconds
    public class ShakeListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (HostGlobals.isDebugMode()) {
                int sensorType = event.sensor.getType();

                if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                    long currentUpdateTime = System.currentTimeMillis();

                    long timeInterval = currentUpdateTime - lastShakeTime;
                    // For example, a shake at 10000 ms blocks further triggers until a reading at
                    // 14000 ms or later; Math.abs also lets a large backwards clock jump through.
                    if (Math.abs(timeInterval) >= 1000 * 4) {
                        float f1 = event.values[0];
                        float f2 = event.values[1];
                        float f3 = event.values[2];

                        // One axis beyond the threshold is enough: at 30, readings of (2, 31, 9)
                        // trigger while (25, 25, 25) do not.
                        if (Math.abs(f1) > getShakeThreshold() || Math.abs(f2) > getShakeThreshold() || Math.abs(f3) > getShakeThreshold()) {
                            lastShakeTime = System.currentTimeMillis();

                            HostGlobals.release();
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }
}
