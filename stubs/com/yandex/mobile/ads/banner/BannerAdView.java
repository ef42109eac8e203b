// Stand-in for the Yandex Mobile Ads banner, which no registry here serves: a plain View that a
// layout can inflate; loadAd fetches nothing.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends View {
  public BannerAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setBlockId(String blockId) {}

  public void setAdSize(AdSize adSize) {}

  public void loadAd(AdRequest request) {}

  public void destroy() {}
}
