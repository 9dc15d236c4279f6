/*
 * Stand-in for the ads SDK, which no registry here serves: it serves a blank ad and nothing else.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view, inflated from the layouts; its blank ad is its own background.
 */
public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ad arrives later on the main looper, never inside this call.
     */
    public void loadAd(AdRequest adRequest) {
        // Always succeeds, unlike the SDK, whose loads can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
