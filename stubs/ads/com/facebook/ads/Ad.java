// Stand-in for the Audience Network SDK (not served here): an ad that can be loaded and destroyed.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    boolean isAdLoaded();

    void destroy();
}
