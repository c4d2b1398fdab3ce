/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout:
 * seven descendant views plus a nested binding for an included shimmer layout. Both inflate
 * overloads build the tree from the layout resource and delegate to bind, which can also be called
 * on an existing tree. bind looks each child up by ID in a fixed order and throws on the first
 * absent one, so a returned instance has every field set.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class FragmentThirdOnBoardingMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNextOnboarding;

  @NonNull
  public final AppCompatImageView imgOnboarding3;

  @NonNull
  public final AppCompatImageView imvIndicator;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final LayoutObAdNativeShimmerBinding shimmerContainerNative;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView wave;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; all fields
   * are final and set once here.
   */
  private FragmentThirdOnBoardingMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNextOnboarding, @NonNull AppCompatImageView imgOnboarding3,
      @NonNull AppCompatImageView imvIndicator, @NonNull FrameLayout nativeAdView,
      @NonNull LayoutObAdNativeShimmerBinding shimmerContainerNative, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView wave) {
    this.rootView = rootView;
    this.btnNextOnboarding = btnNextOnboarding;
    this.imgOnboarding3 = imgOnboarding3;
    this.imvIndicator = imvIndicator;
    this.nativeAdView = nativeAdView;
    this.shimmerContainerNative = shimmerContainerNative;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.wave = wave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdOnBoardingMediumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back detached; the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdOnBoardingMediumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the value passed to bind
    // is the layout's own root, not the parent. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_third_on_boarding_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdOnBoardingMediumBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the ID that
    // was not found. Lookups stop at the first miss: if tvSubtitle is absent, tvTitle and wave are
    // never searched.
    missingId: {
      id = R.id.btnNextOnboarding;
      TextView btnNextOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (btnNextOnboarding == null) {
        break missingId;
      }

      id = R.id.img_onboarding_3;
      AppCompatImageView imgOnboarding3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboarding3 == null) {
        break missingId;
      }

      id = R.id.imvIndicator;
      AppCompatImageView imvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imvIndicator == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.shimmer_container_native;
      View shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }
      // The included layout's root was found as a plain View; the nested binding's bind wraps it
      // so its children are reached through shimmerContainerNative.
      LayoutObAdNativeShimmerBinding binding_shimmerContainerNative = LayoutObAdNativeShimmerBinding.bind(shimmerContainerNative);

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wave;
      AppCompatImageView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      return new FragmentThirdOnBoardingMediumBinding((ConstraintLayout) rootView, btnNextOnboarding,
          imgOnboarding3, imvIndicator, nativeAdView, binding_shimmerContainerNative, tvSubtitle,
          tvTitle, wave);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
