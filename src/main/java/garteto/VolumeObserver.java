package garteto;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Observes system volume and sends notification to the listener when volume changes
 */
public final class VolumeObserver extends ContentObserver {

    private final Context context;
    private final AudioManager audioManager;
    private final VolumeRatioCalculator calculator;
    private final VolumeListener listener;

    /**
     * The ratio most recently sent to the listener; it starts at 0 until start() reads it.
     */
    private float lastVolume;

    public VolumeObserver(Handler handler, Context context,
                          VolumeRatioCalculator calculator, VolumeListener listener) {

        super(handler);
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.calculator = calculator;
        this.listener = listener;
    }

    /**
     * Checks whether volume value has changed
     *
     * @param currentVolume current system volume
     * @return true if volume has changed from the last time
     */
    private boolean hasChanged(float currentVolume) {
        return currentVolume != lastVolume;
    }

    /**
     * Reads system volume ratio
     *
     * @return current system volume level / max system volume level
     */
    private float readVolume() {
        // Only the music stream is measured.
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return calculator.calculateRatio(volume, maxVolume);
    }

    /**
     * Notifies listener about volume changes
     */
    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }

    /**
     *  Starts listening for volume changes
     */
    public void start() {
        // Reads and reports the volume right away, so a new listener gets the current value before
        // any change.
        lastVolume = readVolume();
        notifyListener();
        context
                .getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    /**
     * Stops listening for volume changes
     */
    public void stop() {

        // Must be called to balance start(); otherwise the resolver keeps a reference to this
        // observer.
        context
                .getContentResolver()
                .unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float volume = readVolume();

        // An exact float comparison is enough, since equal integer volumes always give the same
        // ratio.
        if (hasChanged(volume)) {
            lastVolume = volume;
            notifyListener();
        }
    }

}
