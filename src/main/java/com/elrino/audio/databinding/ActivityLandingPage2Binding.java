/*
 * Wraps the activity_landing_page2 view tree: a ConstraintLayout root, three views used directly,
 * and a nested binding for the included shimmer layout. bind checks btnStartRecord, imvClose,
 * nativeAdView and shimmerLayout in that order and throws at the first one that is absent. The
 * nested binding is built only after its container view has been found, so the outer binding
 * cannot exist without it.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

/**
 * Holds the views of activity_landing_page2; shimmerLayout is the included shimmer placeholder.
 */
public final class ActivityLandingPage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnStartRecord;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * This field holds a nested binding rather than a raw view. It is built from the view found
   * under the shimmerLayout id.
   */
  @NonNull
  public final LayoutShimmerNativeAdLandingPage2Binding shimmerLayout;

  private ActivityLandingPage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnStartRecord, @NonNull AppCompatImageView imvClose,
      @NonNull FrameLayout nativeAdView,
      @NonNull LayoutShimmerNativeAdLandingPage2Binding shimmerLayout) {
    this.rootView = rootView;
    this.btnStartRecord = btnStartRecord;
    this.imvClose = imvClose;
    this.nativeAdView = nativeAdView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the call returns the inflated root itself, which is
    // what bind searches.
    View root = inflater.inflate(R.layout.activity_landing_page2, parent, false);
    // Attaching happens after inflation, and only on request, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPage2Binding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and reaches the throw below, with id set
    // to the view that failed.
    missingId: {
      id = R.id.btnStartRecord;
      AppCompatTextView btnStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The view is looked up as a plain View because only its presence is checked here; typed
      // access to its children comes through the nested binding.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      // Anything it throws propagates out of this method.
      LayoutShimmerNativeAdLandingPage2Binding binding_shimmerLayout = LayoutShimmerNativeAdLandingPage2Binding.bind(shimmerLayout);

      return new ActivityLandingPage2Binding((ConstraintLayout) rootView, btnStartRecord, imvClose,
          nativeAdView, binding_shimmerLayout);
    }
    // If nativeAdView is absent, for example, the message names nativeAdView and shimmerLayout is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
