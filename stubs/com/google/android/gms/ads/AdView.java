// Stand-in for the Google Mobile Ads SDK banner, which no registry here serves: a plain View that
// a layout can inflate; loadAd fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
  /**
   * Only the inflation constructor; the real AdView also has one taking just a Context.
   */
  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void loadAd(AdRequest request) {}

  public void destroy() {}
}
