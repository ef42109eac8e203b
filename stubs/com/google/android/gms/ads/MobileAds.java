// Stand-in for the Google Mobile Ads SDK start-up, which no registry here serves: initialization
// is complete at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  public interface OnInitializationCompleteListener {
    void onInitializationComplete();
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    // Calls back at once with no argument; the real listener receives an InitializationStatus.
    listener.onInitializationComplete();
  }
}
