// Stand-in for the ad SDK: told when a rewarded video was watched to the end.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {

    void onVideoCompleted();
}
