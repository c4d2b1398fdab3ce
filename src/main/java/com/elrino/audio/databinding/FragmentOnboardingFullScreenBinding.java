/*
 * Wraps the full-screen onboarding layout so callers reach its ad container and shimmer
 * placeholder as fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind checks the one required child and casts the root. The root FrameLayout
 * itself serves as nativeAdView, so getRoot() and nativeAdView return the same object.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class FragmentOnboardingFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final LayoutShimmerOnboardingAdFullScreenBinding shimmerContainerNative;

  private FragmentOnboardingFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout nativeAdView,
      @NonNull LayoutShimmerOnboardingAdFullScreenBinding shimmerContainerNative) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so parent only supplies layout parameters and
   * attaching is done separately. Passing true for attachToParent with a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static FragmentOnboardingFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFullScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      // No lookup happens here because the root itself is the ad container. A root that is not a
      // FrameLayout makes this cast throw ClassCastException.
      FrameLayout nativeAdView = (FrameLayout) rootView;

      id = R.id.shimmer_container_native;
      View shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }
      LayoutShimmerOnboardingAdFullScreenBinding binding_shimmerContainerNative = LayoutShimmerOnboardingAdFullScreenBinding.bind(shimmerContainerNative);

      return new FragmentOnboardingFullScreenBinding((FrameLayout) rootView, nativeAdView,
          binding_shimmerContainerNative);
    }
    // The code reaches this point only through the break, with id still set to
    // shimmer_container_native. getResourceName returns the full name, such as
    // "com.elrino.audio:id/shimmer_container_native", so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
