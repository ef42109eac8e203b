// Stand-in for the Audience Network banner, which no registry here serves: a plain View; loadAd
// fetches nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
  }

  public void loadAd() {}

  public void destroy() {}
}
