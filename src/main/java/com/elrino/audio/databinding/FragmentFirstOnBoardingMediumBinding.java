/*
 * Holds typed references to the views of the fragment_first_on_boarding_medium layout: title and
 * subtitle text, a next-button text, images, a FrameLayout ad slot and a nested shimmer section.
 * Both inflate overloads inflate the layout detached and send its root to bind. bind resolves
 * eight ids in a fixed order and turns the shimmer container into a LayoutObAdNativeShimmerBinding
 * through that class's own bind. It throws on the first missing id, so a returned instance has
 * every field filled. Apart from the layout and the nested binding type, the lookups match the big
 * onboarding variant.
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

@SuppressWarnings("NullableProblems")
public final class FragmentFirstOnBoardingMediumBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNextOnboarding;

  @NonNull
  public final AppCompatImageView imgOnboarding1;

  @NonNull
  public final AppCompatImageView imvIndicator;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * A nested binding object, not a view; its child views are reached through it.
   */
  @NonNull
  public final LayoutObAdNativeShimmerBinding shimmerContainerNative;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView wave;

  private FragmentFirstOnBoardingMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNextOnboarding, @NonNull AppCompatImageView imgOnboarding1,
      @NonNull AppCompatImageView imvIndicator, @NonNull FrameLayout nativeAdView,
      @NonNull LayoutObAdNativeShimmerBinding shimmerContainerNative,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull AppCompatImageView wave) {
    this.rootView = rootView;
    this.btnNextOnboarding = btnNextOnboarding;
    this.imgOnboarding1 = imgOnboarding1;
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
  public static FragmentFirstOnBoardingMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstOnBoardingMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout root bind
    // expects. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_first_on_boarding_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstOnBoardingMediumBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnNextOnboarding;
      TextView btnNextOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (btnNextOnboarding == null) {
        break missingId;
      }

      id = R.id.img_onboarding_1;
      AppCompatImageView imgOnboarding1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboarding1 == null) {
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
      // Stored as a plain View because it is only passed on to the nested bind.
      View shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }
      // Runs before tvSubtitle, tvTitle and wave are looked up, so an exception from the nested
      // bind comes before any report about those ids.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. The nested
      // binding, not the raw shimmer view, goes into the constructor.
      return new FragmentFirstOnBoardingMediumBinding((ConstraintLayout) rootView,
          btnNextOnboarding, imgOnboarding1, imvIndicator, nativeAdView,
          binding_shimmerContainerNative, tvSubtitle, tvTitle, wave);
    }
    // Reports only the first missing id: with nativeAdView absent, the message names nativeAdView,
    // and the shimmer section is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
