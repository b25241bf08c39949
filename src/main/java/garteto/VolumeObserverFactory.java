/*
 * Builds a new VolumeObserver on each call, passing the handler, context, calculator and listener
 * through unchanged.
 */
package garteto;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {

    public VolumeObserver create(
            Handler handler,
            Context context,
            VolumeRatioCalculator calculator,
            VolumeListener listener) {

        return new VolumeObserver(handler, context, calculator, listener);
    }
}
