/*
 * Binds the standard second onboarding page, which adds a guideline, an animation view and a swipe
 * hint to the next button, images, ad slot and texts of its variants. Both inflate overloads end
 * in bind. bind resolves eleven children in a fixed order and constructs the binding only when all
 * of them exist. The shimmer container is turned into a nested LayoutObAdNativeShimmerBinding
 * mid-way, so fields are never partly filled: the object is built either whole or not at all.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.audio.R;

public final class FragmentSecondOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNextOnboarding;

  /**
   * This field is required like every other, so a layout lacking the guideline id fails bind even
   * though a Guideline draws nothing on screen.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgOnboarding2;

  @NonNull
  public final AppCompatImageView imvIndicator;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * The wrapper type here is LayoutObAdNativeShimmerBinding, the same one the medium variant uses,
   * rather than the big-ad shimmer binding.
   */
  @NonNull
  public final LayoutObAdNativeShimmerBinding shimmerContainerNative;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSwipeToNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView wave;

  private FragmentSecondOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNextOnboarding, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imgOnboarding2, @NonNull AppCompatImageView imvIndicator,
      @NonNull LottieAnimationView lottieView, @NonNull FrameLayout nativeAdView,
      @NonNull LayoutObAdNativeShimmerBinding shimmerContainerNative,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSwipeToNext, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView wave) {
    this.rootView = rootView;
    this.btnNextOnboarding = btnNextOnboarding;
    this.guideline = guideline;
    this.imgOnboarding2 = imgOnboarding2;
    this.imvIndicator = imvIndicator;
    this.lottieView = lottieView;
    this.nativeAdView = nativeAdView;
    this.shimmerContainerNative = shimmerContainerNative;
    this.tvSubtitle = tvSubtitle;
    this.tvSwipeToNext = tvSwipeToNext;
    this.tvTitle = tvTitle;
    this.wave = wave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false so the root is attached at most once, through addView below. A
   * true attachToParent with a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentSecondOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_second_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondOnBoardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    // Lookups run in field order with id reassigned each time. The first absent view ends the
    // block, and later ones are never checked: a layout missing both guideline and tvSwipeToNext
    // reports only guideline.
    missingId: {
      id = R.id.btnNextOnboarding;
      // findChildViewById returns null rather than throwing when nothing under the root has this
      // id. It skips the root itself, so the id must be on a descendant.
      TextView btnNextOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (btnNextOnboarding == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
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
      // The nested binding wraps the found container right away, and this happens before
      // tvSubtitle, tvSwipeToNext, tvTitle and wave are looked up.
      LayoutObAdNativeShimmerBinding binding_shimmerContainerNative = LayoutObAdNativeShimmerBinding.bind(shimmerContainerNative);

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSwipeToNext;
      TextView tvSwipeToNext = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeToNext == null) {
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

      // This cast requires a ConstraintLayout root. A different root type passes every id check
      // and then throws ClassCastException here.
      return new FragmentSecondOnBoardingBinding((ConstraintLayout) rootView, btnNextOnboarding,
          guideline, imgOnboarding2, imvIndicator, lottieView, nativeAdView,
          binding_shimmerContainerNative, tvSubtitle, tvSwipeToNext, tvTitle, wave);
    }
    // The code gets here only by break. getResourceName turns the stored id into a name like
    // "com.elrino.audio:id/lottieView" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
