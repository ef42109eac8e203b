// Stand-in for the Yandex Mobile Ads interstitial, which no registry here serves: a load fills at
// once and show() shows nothing.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequest;

public class InterstitialAd {
  private boolean loaded;

  public InterstitialAd(Context context) {}

  public void setBlockId(String blockId) {}

  public void loadAd(AdRequest request) {
    loaded = true;
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void show() {}

  public void destroy() {
    loaded = false;
  }
}
