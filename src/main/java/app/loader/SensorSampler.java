/*
 * Takes on-demand readings of a three-value sensor and keeps a bounded history of them as JSON
 * arrays. readSensorSnapshot attaches the listener and waits until onSensorChanged marks data
 * ready or the waiting runs out. It then copies the three values rounded to two places and
 * detaches the listener. recordSample appends each snapshot to the history, and serializeSamples
 * joins the latest 50 into one string. registerSensor and unregisterSensor share a reference
 * count, so the listener stays attached while any snapshot is still waiting.
 */
package app.loader;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public final class SensorSampler implements SensorEventListener {
    /**
     * Volatile so the unlocked first check in getInstance sees a fully published instance; the
     * second check under the class lock stops two threads from each building one.
     */
    private static volatile SensorSampler instance = null;
    private SensorManager sensorManager = null;
    /**
     * Set to 1 by onSensorChanged and reset to 0 after every snapshot, so each snapshot waits for
     * a fresh reading.
     */
    private int dataReady = 0;
    /**
     * Starts as three zeros. A snapshot taken before any reading has arrived therefore reports
     * 0.00, 0.00, 0.00.
     */
    private float[] sensorValues = new float[3];
    /**
     * Number of registerSensor calls not yet matched by unregisterSensor. The listener is attached
     * on the step from 0 to 1 and detached when the count returns to 0.
     */
    private int listenerCount;
    /**
     * JSONArray snapshots in arrival order; recordSample trims the list so it never stays above
     * 100.
     */
    private ArrayList samples = new ArrayList();

    static {
        new DecimalFormat((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
    }

    public static SensorSampler getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorSampler.class) {
                if (instance == null) {
                    SensorSampler sensorSampler = new SensorSampler(context);
                    instance = sensorSampler;
                }
            }

        }
        return instance;
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        this.sensorValues = sensorEvent.values;
        this.dataReady = 1;
    }

    private SensorSampler(Context context) {
        Context appContext = context.getApplicationContext();
        // Without an application context the manager stays null, and registerSensor and
        // unregisterSensor then do nothing.
        if (appContext != null) {
            this.sensorManager = (SensorManager) appContext.getSystemService((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
        }
    }

    /**
     * Only the first outstanding caller actually registers the listener. If registration fails,
     * the method returns before counting, and exceptions are swallowed.
     */
    private synchronized void registerSensor() {
        try {
            if (this.sensorManager != null) {
                if (this.listenerCount == 0) {
                    Sensor sensor = this.sensorManager.getDefaultSensor(1);
                    if (!this.sensorManager.registerListener(this, sensor, 3)) {
                        return;
                    }
                }
                this.listenerCount++;
            }
        } catch (Exception ex) {
        }
    }

    private synchronized void unregisterSensor() {
        try {
            if (this.sensorManager != null) {
                this.listenerCount--;
                if (this.listenerCount == 0) {
                    this.sensorManager.unregisterListener(this);
                }
            }
        } catch (Exception ex) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
        }
    }

    /**
     * Returns null when DeviceUtils.getHardwareId is null or throws. Otherwise it always returns a
     * three-element array, even if the wait is interrupted or no reading ever arrives.
     */
    public final JSONArray readSensorSnapshot() {
        int hardwareAvailable = -1;
        JSONArray result = null;
        try {
            hardwareAvailable = DeviceUtils.getHardwareId() != null ? 1 : 0;
        } catch (Throwable th) {
        }
        if (hardwareAvailable != 1) return result;
        registerSensor();
        try {
            // waits up to ten seconds for a first sensor reading
            synchronized (this) {
                // The loop checks dataReady once per second. The wait releases this monitor, so
                // onSensorChanged and other synchronized methods can run meanwhile.
                for (int i = 0; this.dataReady == 0 && i < 10; i++) {
                    wait(1000);
                }
            }
        } catch (Exception ex) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
        } finally {
            // Built in finally so that an interrupted wait still yields a result. Rounding mode 4
            // is BigDecimal.ROUND_HALF_UP, so a reading of 9.806 becomes 9.81.
            result = new JSONArray();
            result.put(new BigDecimal((double) this.sensorValues[0]).setScale(2, 4));
            result.put(new BigDecimal((double) this.sensorValues[1]).setScale(2, 4));
            result.put(new BigDecimal((double) this.sensorValues[2]).setScale(2, 4));
            // Detaches before clearing the flag, so the next snapshot must see a new
            // onSensorChanged call.
            unregisterSensor();
            this.dataReady = 0;
        }
        return result;
    }

    /**
     * Holds this monitor for the whole snapshot wait of up to ten seconds. A null snapshot is not
     * recorded.
     */
    public final synchronized void recordSample() {
        JSONArray snapshot = readSensorSnapshot();
        if (snapshot == null) return;
        this.samples.add(snapshot);
        try {
            int count = this.samples.size();
            // keeps only the latest 50 samples once more than 100 are stored
            if (count > 100) {
                // With 101 entries, this keeps indices 51 to 100, so the list drops back to 50.
                // The copy detaches the new list from the old subList view before clear.
                ArrayList newList = new ArrayList(this.samples.subList(count - 50, count));
                this.samples.clear();
                this.samples = newList;
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns null when there are no samples. Otherwise each of the latest three values is
     * followed by the separator string from pgla.a. Exceptions end the loop early and return
     * whatever was built.
     */
    public final synchronized String serializeSamples() {
        StringBuilder sb = new StringBuilder();
        int sampleCount = this.samples.size();
        if (sampleCount <= 0) return null;
        try {
            // Start index is size minus 50, floored at 0. For example, 80 samples start at 30 and
            // emit 50 snapshots, while 20 samples start at 0.
            int k = sampleCount - 50 <= 0 ? 0 : sampleCount - 50;
            List targetListKotlinList = this.samples.subList(k, sampleCount);
            if (targetListKotlinList.size() > 0) {
                Iterator iter = targetListKotlinList.iterator();
                while (iter.hasNext()) {
                    Object item = iter.next();
                    JSONArray arr = (JSONArray) item;
                    if (arr != null) {
                        sb.append(arr.get(0).toString()).append((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
                        sb.append(arr.get(1).toString()).append((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
                        sb.append(arr.get(2).toString()).append((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
                    }
                }
            }
            int len = sb.length();
            // drops the trailing separator
            if (len > 0) {
                sb.delete(len - 1, len);
            }
        } catch (Throwable th) {
        }
        return sb.toString();
    }
}
