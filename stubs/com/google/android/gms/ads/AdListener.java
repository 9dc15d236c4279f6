/*
 * Stand-in for the ads SDK, which no registry here serves: it serves a blank ad and nothing else.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
