// Stand-in for the Audience Network interstitial, which no registry here serves: a load fills at
// once and show() shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
  private boolean adLoaded;

  public InterstitialAd(Context context, String placementId) {}

  public LoadConfigBuilder buildLoadAdConfig() {
    return new LoadConfigBuilder();
  }

  public void loadAd(LoadAdConfig config) {
    // The config is ignored.
    adLoaded = true;
  }

  public boolean isAdLoaded() {
    return adLoaded;
  }

  public void show() {}

  public void destroy() {
    adLoaded = false;
  }

  public static class LoadConfigBuilder {
    public LoadAdConfig build() {
      return new LoadAdConfig();
    }
  }

  public static class LoadAdConfig {}
}
