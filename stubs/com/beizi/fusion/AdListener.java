// Stand-in for the Beizi ad SDK's splash listener (com.beizi.fusion.AdListener), not served by any registry.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdTick(long millisUntilFinished);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
