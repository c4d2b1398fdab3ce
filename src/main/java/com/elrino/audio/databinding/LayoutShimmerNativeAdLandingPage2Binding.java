/*
 * Typed wrapper around the inflated layout_shimmer_native_ad_landing_page2 view, exposing its
 * FrameLayout root. The two inflate overloads lead to bind, which checks for null and casts;
 * nothing else is stored.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrino.audio.R;

/**
 * Binding for the layout_shimmer_native_ad_landing_page2 placeholder, which has no views of its own.
 */
public final class LayoutShimmerNativeAdLandingPage2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutShimmerNativeAdLandingPage2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerNativeAdLandingPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerNativeAdLandingPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind expects; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.layout_shimmer_native_ad_landing_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerNativeAdLandingPage2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a FrameLayout.
    return new LayoutShimmerNativeAdLandingPage2Binding((FrameLayout) rootView);
  }
}
