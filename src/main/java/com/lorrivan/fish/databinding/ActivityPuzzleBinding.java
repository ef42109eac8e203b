/*
 * Gives typed access to the views of the puzzle screen layout so callers reach them without
 * repeated lookups. The inflate overloads build the tree from R.layout.activity_puzzle and hand
 * its root to bind, which can also be called on its own with an existing tree. bind looks up 46
 * required children one by one in a fixed order. The first ID that cannot be found aborts the
 * whole binding with a NullPointerException naming that ID, so no partly filled binding ever
 * exists. The found views go to the private constructor, which stores each in a final field.
 */
package com.lorrivan.fish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.lorrivan.fish.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class ActivityPuzzleBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the view it receives to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ad fields pair outer layouts with banners: adView comes from the Google Mobile Ads
   * library and bannerView from a second ad library. Each is bound like any other child, so both
   * must be present in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final BannerAdView bannerView;

  /**
   * btHelp, btRefresh and btRefresh2 are ImageView while btShare is ImageButton. Each field's
   * declared type must match the view class in the layout, or the generic lookup in bind fails
   * with a ClassCastException when assigning it.
   */
  @NonNull
  public final ImageView btHelp;

  @NonNull
  public final ImageView btRefresh;

  @NonNull
  public final ImageView btRefresh2;

  @NonNull
  public final ImageButton btShare;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout controls;

  @NonNull
  public final ConstraintLayout cprng;

  /**
   * On the help screen goBk is an ImageButton, but here it is an ImageView. A handler shared by
   * both screens must work through ImageView, the common supertype.
   */
  @NonNull
  public final ImageView goBk;

  @NonNull
  public final ImageButton goList;

  @NonNull
  public final ImageView imageStars;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linerControl;

  /**
   * pimg1 to pimg25 are 25 separate ImageView fields with no array or list over them. The fields,
   * the constructor parameters and the lookups all run in string order, so pimg10 to pimg19 follow
   * pimg1 and come before pimg2.
   */
  @NonNull
  public final ImageView pimg1;

  @NonNull
  public final ImageView pimg10;

  @NonNull
  public final ImageView pimg11;

  @NonNull
  public final ImageView pimg12;

  @NonNull
  public final ImageView pimg13;

  @NonNull
  public final ImageView pimg14;

  @NonNull
  public final ImageView pimg15;

  @NonNull
  public final ImageView pimg16;

  @NonNull
  public final ImageView pimg17;

  @NonNull
  public final ImageView pimg18;

  @NonNull
  public final ImageView pimg19;

  @NonNull
  public final ImageView pimg2;

  @NonNull
  public final ImageView pimg20;

  @NonNull
  public final ImageView pimg21;

  @NonNull
  public final ImageView pimg22;

  @NonNull
  public final ImageView pimg23;

  @NonNull
  public final ImageView pimg24;

  @NonNull
  public final ImageView pimg25;

  @NonNull
  public final ImageView pimg3;

  @NonNull
  public final ImageView pimg4;

  @NonNull
  public final ImageView pimg5;

  @NonNull
  public final ImageView pimg6;

  @NonNull
  public final ImageView pimg7;

  @NonNull
  public final ImageView pimg8;

  @NonNull
  public final ImageView pimg9;

  /**
   * popUp is bound like every other child, so it must exist in the layout even while hidden, since
   * visibility does not affect the lookup.
   */
  @NonNull
  public final ConstraintLayout popUp;

  @NonNull
  public final TextView textRezTime;

  @NonNull
  public final ImageView timeline1;

  @NonNull
  public final ImageView timeline2;

  /**
   * Bound from the resource ID view_timer, so an error about it being missing reports view_timer,
   * not the field name.
   */
  @NonNull
  public final TextView viewTimer;

  /**
   * Takes 47 arguments in the same order as the fields. Many share a type, so swapping two
   * ImageView arguments here would still compile and bind the wrong views.
   */
  private ActivityPuzzleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull AdView adView, @NonNull LinearLayout bannerContainer,
      @NonNull BannerAdView bannerView, @NonNull ImageView btHelp, @NonNull ImageView btRefresh,
      @NonNull ImageView btRefresh2, @NonNull ImageButton btShare,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout controls,
      @NonNull ConstraintLayout cprng, @NonNull ImageView goBk, @NonNull ImageButton goList,
      @NonNull ImageView imageStars, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linerControl, @NonNull ImageView pimg1, @NonNull ImageView pimg10,
      @NonNull ImageView pimg11, @NonNull ImageView pimg12, @NonNull ImageView pimg13,
      @NonNull ImageView pimg14, @NonNull ImageView pimg15, @NonNull ImageView pimg16,
      @NonNull ImageView pimg17, @NonNull ImageView pimg18, @NonNull ImageView pimg19,
      @NonNull ImageView pimg2, @NonNull ImageView pimg20, @NonNull ImageView pimg21,
      @NonNull ImageView pimg22, @NonNull ImageView pimg23, @NonNull ImageView pimg24,
      @NonNull ImageView pimg25, @NonNull ImageView pimg3, @NonNull ImageView pimg4,
      @NonNull ImageView pimg5, @NonNull ImageView pimg6, @NonNull ImageView pimg7,
      @NonNull ImageView pimg8, @NonNull ImageView pimg9, @NonNull ConstraintLayout popUp,
      @NonNull TextView textRezTime, @NonNull ImageView timeline1, @NonNull ImageView timeline2,
      @NonNull TextView viewTimer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.bannerView = bannerView;
    this.btHelp = btHelp;
    this.btRefresh = btRefresh;
    this.btRefresh2 = btRefresh2;
    this.btShare = btShare;
    this.constraintLayout2 = constraintLayout2;
    this.controls = controls;
    this.cprng = cprng;
    this.goBk = goBk;
    this.goList = goList;
    this.imageStars = imageStars;
    this.linearLayout = linearLayout;
    this.linerControl = linerControl;
    this.pimg1 = pimg1;
    this.pimg10 = pimg10;
    this.pimg11 = pimg11;
    this.pimg12 = pimg12;
    this.pimg13 = pimg13;
    this.pimg14 = pimg14;
    this.pimg15 = pimg15;
    this.pimg16 = pimg16;
    this.pimg17 = pimg17;
    this.pimg18 = pimg18;
    this.pimg19 = pimg19;
    this.pimg2 = pimg2;
    this.pimg20 = pimg20;
    this.pimg21 = pimg21;
    this.pimg22 = pimg22;
    this.pimg23 = pimg23;
    this.pimg24 = pimg24;
    this.pimg25 = pimg25;
    this.pimg3 = pimg3;
    this.pimg4 = pimg4;
    this.pimg5 = pimg5;
    this.pimg6 = pimg6;
    this.pimg7 = pimg7;
    this.pimg8 = pimg8;
    this.pimg9 = pimg9;
    this.popUp = popUp;
    this.textRezTime = textRezTime;
    this.timeline1 = timeline1;
    this.timeline2 = timeline2;
    this.viewTimer = viewTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nowhere, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself, which bind
    // needs; a given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    // Attaching is done by hand afterwards and needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the children of rootView and below, never rootView itself. The 46 lookups are
   * paid once per binding, and after that the fields are read directly.
   */
  @NonNull
  public static ActivityPuzzleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup so that on a break id still names the view not found.
      // For example, if btShare is missing, id holds R.id.btShare and nothing after it is
      // searched.
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Layout IDs use underscores where fields use camel case, as with banner_container,
      // banner_view and, at the end, view_timer.
      id = R.id.banner_view;
      BannerAdView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btHelp;
      ImageView btHelp = ViewBindings.findChildViewById(rootView, id);
      if (btHelp == null) {
        break missingId;
      }

      id = R.id.btRefresh;
      ImageView btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      id = R.id.btRefresh2;
      ImageView btRefresh2 = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh2 == null) {
        break missingId;
      }

      id = R.id.btShare;
      ImageButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.controls;
      ConstraintLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.cprng;
      ConstraintLayout cprng = ViewBindings.findChildViewById(rootView, id);
      if (cprng == null) {
        break missingId;
      }

      id = R.id.goBk;
      ImageView goBk = ViewBindings.findChildViewById(rootView, id);
      if (goBk == null) {
        break missingId;
      }

      id = R.id.goList;
      ImageButton goList = ViewBindings.findChildViewById(rootView, id);
      if (goList == null) {
        break missingId;
      }

      id = R.id.imageStars;
      ImageView imageStars = ViewBindings.findChildViewById(rootView, id);
      if (imageStars == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linerControl;
      LinearLayout linerControl = ViewBindings.findChildViewById(rootView, id);
      if (linerControl == null) {
        break missingId;
      }

      // The 25 pimg lookups start here in string order. A missing pimg7, for instance, is reported
      // only after pimg1, pimg10 to pimg19, pimg2, pimg20 to pimg25 and pimg3 to pimg6 were all
      // found.
      id = R.id.pimg1;
      ImageView pimg1 = ViewBindings.findChildViewById(rootView, id);
      if (pimg1 == null) {
        break missingId;
      }

      id = R.id.pimg10;
      ImageView pimg10 = ViewBindings.findChildViewById(rootView, id);
      if (pimg10 == null) {
        break missingId;
      }

      id = R.id.pimg11;
      ImageView pimg11 = ViewBindings.findChildViewById(rootView, id);
      if (pimg11 == null) {
        break missingId;
      }

      id = R.id.pimg12;
      ImageView pimg12 = ViewBindings.findChildViewById(rootView, id);
      if (pimg12 == null) {
        break missingId;
      }

      id = R.id.pimg13;
      ImageView pimg13 = ViewBindings.findChildViewById(rootView, id);
      if (pimg13 == null) {
        break missingId;
      }

      id = R.id.pimg14;
      ImageView pimg14 = ViewBindings.findChildViewById(rootView, id);
      if (pimg14 == null) {
        break missingId;
      }

      id = R.id.pimg15;
      ImageView pimg15 = ViewBindings.findChildViewById(rootView, id);
      if (pimg15 == null) {
        break missingId;
      }

      id = R.id.pimg16;
      ImageView pimg16 = ViewBindings.findChildViewById(rootView, id);
      if (pimg16 == null) {
        break missingId;
      }

      id = R.id.pimg17;
      ImageView pimg17 = ViewBindings.findChildViewById(rootView, id);
      if (pimg17 == null) {
        break missingId;
      }

      id = R.id.pimg18;
      ImageView pimg18 = ViewBindings.findChildViewById(rootView, id);
      if (pimg18 == null) {
        break missingId;
      }

      id = R.id.pimg19;
      ImageView pimg19 = ViewBindings.findChildViewById(rootView, id);
      if (pimg19 == null) {
        break missingId;
      }

      id = R.id.pimg2;
      ImageView pimg2 = ViewBindings.findChildViewById(rootView, id);
      if (pimg2 == null) {
        break missingId;
      }

      id = R.id.pimg20;
      ImageView pimg20 = ViewBindings.findChildViewById(rootView, id);
      if (pimg20 == null) {
        break missingId;
      }

      id = R.id.pimg21;
      ImageView pimg21 = ViewBindings.findChildViewById(rootView, id);
      if (pimg21 == null) {
        break missingId;
      }

      id = R.id.pimg22;
      ImageView pimg22 = ViewBindings.findChildViewById(rootView, id);
      if (pimg22 == null) {
        break missingId;
      }

      id = R.id.pimg23;
      ImageView pimg23 = ViewBindings.findChildViewById(rootView, id);
      if (pimg23 == null) {
        break missingId;
      }

      id = R.id.pimg24;
      ImageView pimg24 = ViewBindings.findChildViewById(rootView, id);
      if (pimg24 == null) {
        break missingId;
      }

      id = R.id.pimg25;
      ImageView pimg25 = ViewBindings.findChildViewById(rootView, id);
      if (pimg25 == null) {
        break missingId;
      }

      id = R.id.pimg3;
      ImageView pimg3 = ViewBindings.findChildViewById(rootView, id);
      if (pimg3 == null) {
        break missingId;
      }

      id = R.id.pimg4;
      ImageView pimg4 = ViewBindings.findChildViewById(rootView, id);
      if (pimg4 == null) {
        break missingId;
      }

      id = R.id.pimg5;
      ImageView pimg5 = ViewBindings.findChildViewById(rootView, id);
      if (pimg5 == null) {
        break missingId;
      }

      id = R.id.pimg6;
      ImageView pimg6 = ViewBindings.findChildViewById(rootView, id);
      if (pimg6 == null) {
        break missingId;
      }

      id = R.id.pimg7;
      ImageView pimg7 = ViewBindings.findChildViewById(rootView, id);
      if (pimg7 == null) {
        break missingId;
      }

      id = R.id.pimg8;
      ImageView pimg8 = ViewBindings.findChildViewById(rootView, id);
      if (pimg8 == null) {
        break missingId;
      }

      id = R.id.pimg9;
      ImageView pimg9 = ViewBindings.findChildViewById(rootView, id);
      if (pimg9 == null) {
        break missingId;
      }

      // popUp, textRezTime, timeline1 and timeline2 follow the pimg run; found views stay in
      // locals, and nothing is stored until every lookup succeeds.
      id = R.id.popUp;
      ConstraintLayout popUp = ViewBindings.findChildViewById(rootView, id);
      if (popUp == null) {
        break missingId;
      }

      id = R.id.textRezTime;
      TextView textRezTime = ViewBindings.findChildViewById(rootView, id);
      if (textRezTime == null) {
        break missingId;
      }

      id = R.id.timeline1;
      ImageView timeline1 = ViewBindings.findChildViewById(rootView, id);
      if (timeline1 == null) {
        break missingId;
      }

      id = R.id.timeline2;
      ImageView timeline2 = ViewBindings.findChildViewById(rootView, id);
      if (timeline2 == null) {
        break missingId;
      }

      // Last lookup; passing it means all 46 IDs resolved.
      id = R.id.view_timer;
      TextView viewTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after all children were found.
      return new ActivityPuzzleBinding((ConstraintLayout) rootView, adLayout, adView,
          bannerContainer, bannerView, btHelp, btRefresh, btRefresh2, btShare, constraintLayout2,
          controls, cprng, goBk, goList, imageStars, linearLayout, linerControl, pimg1, pimg10,
          pimg11, pimg12, pimg13, pimg14, pimg15, pimg16, pimg17, pimg18, pimg19, pimg2, pimg20,
          pimg21, pimg22, pimg23, pimg24, pimg25, pimg3, pimg4, pimg5, pimg6, pimg7, pimg8, pimg9,
          popUp, textRezTime, timeline1, timeline2, viewTimer);
    }
    // Reached only through a break. getResourceName turns the kept id into a package:type/entry
    // name for the message, and the unchecked NullPointerException means callers are not forced to
    // catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
