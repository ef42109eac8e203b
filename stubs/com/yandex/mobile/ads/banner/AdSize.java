// Stand-in for the Yandex Mobile Ads banner sizes, which no registry here serves.
package com.yandex.mobile.ads.banner;

public class AdSize {
  public static final AdSize BANNER_320x50 = new AdSize();
  public static final AdSize BANNER_300x300 = new AdSize();
}
