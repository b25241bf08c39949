package garteto;

/**
 * Class that calculates volume ratio value from the current and max
 * volume values
 */
public class VolumeRatioCalculator {

    /**
     * Calculates volume ratio value
     *
     * @param currentVolume Current volume value
     * @param maxVolume     Max volume value
     * @return current volume / max volume ratio
     */
    public float calculateRatio(int currentVolume, int maxVolume) {
        // Non-positive values yield 0, which also avoids dividing by zero.
        if (maxVolume <= 0 || currentVolume <= 0) {
            return 0;
        }

        float ratio = (float) currentVolume / maxVolume;
        // Clamped so the result stays within 0..1; e.g. 20 of 15 gives 1.
        if (ratio > 1) {
            return 1;
        }
        return ratio;
    }
}
