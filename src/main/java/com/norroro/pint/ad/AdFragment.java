/*
 * Subclasses put the work that follows an ad in onAdFinished or onDeferredAction; each show method
 * calls its hook at once, on the same thread, and adds nothing to the screen.
 */
package com.norroro.pint.ad;

import android.widget.FrameLayout;

import com.norroro.pint.base.BaseFragment;

/**
 * Ads are a service that is not rebuilt here: this plain stand-in shows none. The interstitial
 * ends at once, so the action that waits for it runs.
 */
public abstract class AdFragment extends BaseFragment {

    /** Stand-in: the banner's container stays as it is. */
    protected void showBannerAd(FrameLayout container) {
    }

    protected void showInterstitialAd() {
        onAdFinished();
    }

    protected void onAdFinished() {
    }

    protected void showAdThenAction() {
        onDeferredAction();
    }

    protected void onDeferredAction() {
    }
}
