package garteto;

/**
 * Listener that is notified about system volume changes
 */
public interface VolumeListener {

    /**
     * Calls whenever system volume changes
     *
     * @param newVolume Ratio value of new volume. If volume has no changed but your have
     *                  a new subscriber than value will also be provided
     */
    void onVolumeChanged(float newVolume);

}
