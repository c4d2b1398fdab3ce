/*
 * Inflates or wraps the layout_banner_control layout, whose RelativeLayout root holds two
 * FrameLayouts and an included layout. inflate builds the tree and hands it to bind. bind checks
 * three child ids in order, wraps the included layout in its own binding, and throws on the first
 * id it cannot find.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class LayoutBannerControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Holds the nested binding for the included layout, not the view itself; reach that layout's
   * views through this object.
   */
  @NonNull
  public final LoadFbBannerBinding bannerShimmer;

  @NonNull
  public final FrameLayout flShimmer;

  @NonNull
  public final RelativeLayout llAds;

  private LayoutBannerControlBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull LoadFbBannerBinding bannerShimmer,
      @NonNull FrameLayout flShimmer, @NonNull RelativeLayout llAds) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerShimmer = bannerShimmer;
    this.flShimmer = flShimmer;
    this.llAds = llAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerControlBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerShimmer;
      View bannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) {
        break missingId;
      }
      // Runs before flShimmer is looked up, so anything LoadFbBannerBinding.bind throws surfaces
      // ahead of a missing flShimmer.
      LoadFbBannerBinding binding_bannerShimmer = LoadFbBannerBinding.bind(bannerShimmer);

      id = R.id.flShimmer;
      FrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      // llAds is not looked up: it is the root view itself, so llAds and getRoot() return the same
      // RelativeLayout, and it has no missing-id case.
      RelativeLayout llAds = (RelativeLayout) rootView;

      // Both casts require the root to be a RelativeLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutBannerControlBinding((RelativeLayout) rootView, bannerContainer,
          binding_bannerShimmer, flShimmer, llAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
