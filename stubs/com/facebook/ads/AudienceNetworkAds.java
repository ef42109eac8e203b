// Stand-in for the Audience Network start-up, which no registry here serves: nothing to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
  public static void initialize(Context context) {}
}
