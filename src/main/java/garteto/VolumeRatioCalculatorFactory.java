/*
 * Returns a new VolumeRatioCalculator on each call; the factory holds no state.
 */
package garteto;

public class VolumeRatioCalculatorFactory {

    public VolumeRatioCalculator createCalculator() {
        return new VolumeRatioCalculator();
    }
}
