// Stand-in for the ad SDK: an ad as handed to an AdEventListener.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
