/*
 * Binds the inflated layout_shimmer_onboarding_ad_full_screen view, giving callers its root as a
 * FrameLayout. inflate creates and optionally attaches the view, then bind checks it is non-null
 * and casts it once.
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
 * Binding for the layout_shimmer_onboarding_ad_full_screen placeholder, which has no views of its own.
 */
public final class LayoutShimmerOnboardingAdFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutShimmerOnboardingAdFullScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerOnboardingAdFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerOnboardingAdFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root rather than the parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.layout_shimmer_onboarding_ad_full_screen, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerOnboardingAdFullScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The exception message names the argument, rootView.
      throw new NullPointerException("rootView");
    }

    return new LayoutShimmerOnboardingAdFullScreenBinding((FrameLayout) rootView);
  }
}
