/*
 * Gives typed access to the views of the help screen layout. Both inflate overloads build the tree
 * from R.layout.activity_help and pass its root to bind, and bind can also take a tree built
 * elsewhere. bind finds the eight required children by ID in a fixed order. The first ID it cannot
 * find ends the binding with a NullPointerException naming that ID, so a half-filled binding is
 * never returned.
 */
package com.lorrivan.fish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.lorrivan.fish.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class ActivityHelpBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it receives to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final BannerAdView bannerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout cprng;

  @NonNull
  public final ImageButton goBk;

  @NonNull
  public final ImageView imageHelp;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the final fields
   * can hold null.
   */
  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull AdView adView, @NonNull LinearLayout bannerContainer,
      @NonNull BannerAdView bannerView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout cprng, @NonNull ImageButton goBk, @NonNull ImageView imageHelp) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.bannerView = bannerView;
    this.constraintLayout = constraintLayout;
    this.cprng = cprng;
    this.goBk = goBk;
    this.imageHelp = imageHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs, rather than the parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // Attaching is done by hand, and a true flag with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the children of rootView and below, not rootView itself; each found view is held
   * in a local until all lookups succeed.
   */
  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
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

      id = R.id.banner_view;
      BannerAdView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cprng;
      ConstraintLayout cprng = ViewBindings.findChildViewById(rootView, id);
      if (cprng == null) {
        break missingId;
      }

      id = R.id.goBk;
      ImageButton goBk = ViewBindings.findChildViewById(rootView, id);
      if (goBk == null) {
        break missingId;
      }

      id = R.id.imageHelp;
      ImageView imageHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageHelp == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException even
      // though every child was found.
      return new ActivityHelpBinding((ConstraintLayout) rootView, adLayout, adView, bannerContainer,
          bannerView, constraintLayout, cprng, goBk, imageHelp);
    }
    // Reached only through a break; turns the kept numeric id into a package:type/entry name so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
