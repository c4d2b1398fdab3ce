/*
 * Binds the medium-ad variant of the second onboarding page. Its fields match the big variant, but
 * the shimmer placeholder is wrapped in LayoutObAdNativeShimmerBinding instead. inflate produces
 * the view tree and delegates to bind. bind resolves eight required children in a fixed order and
 * either returns a fully populated binding or throws naming the first child it could not find.
 * Every field is final and set once in the private constructor, so the only way to get an instance
 * is through bind.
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

public final class FragmentSecondOnBoardingMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNextOnboarding;

  @NonNull
  public final AppCompatImageView imgOnboarding2;

  @NonNull
  public final AppCompatImageView imvIndicator;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * This nested binding is built from the shimmer_container_native view. Callers reach the
   * placeholder's inner views through it rather than through a plain View.
   */
  @NonNull
  public final LayoutObAdNativeShimmerBinding shimmerContainerNative;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView wave;

  private FragmentSecondOnBoardingMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNextOnboarding, @NonNull AppCompatImageView imgOnboarding2,
      @NonNull AppCompatImageView imvIndicator, @NonNull FrameLayout nativeAdView,
      @NonNull LayoutObAdNativeShimmerBinding shimmerContainerNative,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull AppCompatImageView wave) {
    this.rootView = rootView;
    this.btnNextOnboarding = btnNextOnboarding;
    this.imgOnboarding2 = imgOnboarding2;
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
  public static FragmentSecondOnBoardingMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is kept separate from inflation, and parent only informs the root's layout
   * parameters. When attachToParent is true, parent must not be null or addView throws.
   */
  @NonNull
  public static FragmentSecondOnBoardingMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_second_on_boarding_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondOnBoardingMediumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    // Every lookup first stores its id, and on null the block is left at once. The exception
    // therefore names the earliest missing view in this order: with img_onboarding_2 and tvTitle
    // both absent, img_onboarding_2 is reported.
    missingId: {
      id = R.id.btnNextOnboarding;
      // The search covers the descendants of rootView, not rootView itself. A miss gives null,
      // which the check below turns into the break.
      TextView btnNextOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (btnNextOnboarding == null) {
        break missingId;
      }

      id = R.id.img_onboarding_2;
      AppCompatImageView imgOnboarding2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboarding2 == null) {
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
      // The nested binding wraps the container as soon as it is found, before tvSubtitle, tvTitle
      // and wave are verified.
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

      // The root is cast to ConstraintLayout only after all lookups pass. A different root type
      // throws ClassCastException at this point.
      return new FragmentSecondOnBoardingMediumBinding((ConstraintLayout) rootView,
          btnNextOnboarding, imgOnboarding2, imvIndicator, nativeAdView,
          binding_shimmerContainerNative, tvSubtitle, tvTitle, wave);
    }
    // The exception text uses the full resource name of the missing id, for example
    // "com.elrino.audio:id/wave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
