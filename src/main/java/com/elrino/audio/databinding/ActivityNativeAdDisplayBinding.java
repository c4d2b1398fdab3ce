/*
 * Binds the activity_native_ad_display layout under a ConstraintLayout root: a CountdownTimerView,
 * the nativeAdView FrameLayout, and a nested LayoutShimmerNativeAdFullScreenBinding for the view
 * under shimmerLayout. inflate creates the tree and passes it to bind. bind resolves the three
 * children by id and throws NullPointerException naming the first one absent. Otherwise it wraps
 * the shimmerLayout view in its own binding before constructing this one.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;
import com.elrino.audio.ui.view.CountdownTimerView;

public final class ActivityNativeAdDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountdownTimerView countdownTimer;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * Stores the nested binding rather than the View found under R.id.shimmerLayout.
   */
  @NonNull
  public final LayoutShimmerNativeAdFullScreenBinding shimmerLayout;

  private ActivityNativeAdDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownTimerView countdownTimer, @NonNull FrameLayout nativeAdView,
      @NonNull LayoutShimmerNativeAdFullScreenBinding shimmerLayout) {
    this.rootView = rootView;
    this.countdownTimer = countdownTimer;
    this.nativeAdView = nativeAdView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeAdDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeAdDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root that bind expects. parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_native_ad_display, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeAdDisplayBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id it was looking for.
    int id;
    // With countdownTimer and nativeAdView both absent, the message names countdownTimer because
    // it is looked up first.
    missingId: {
      id = R.id.countdownTimer;
      CountdownTimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing shimmerLayout is reported by this bind rather
      // than inside the nested one.
      LayoutShimmerNativeAdFullScreenBinding binding_shimmerLayout = LayoutShimmerNativeAdFullScreenBinding.bind(shimmerLayout);

      // The root is cast only after all three lookups. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityNativeAdDisplayBinding((ConstraintLayout) rootView, countdownTimer,
          nativeAdView, binding_shimmerLayout);
    }
    // Message uses the failed id's full package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
