/*
 * Binds the activity_splash layout: a ConstraintLayout root holding a banner container, an icon, a
 * Lottie animation view and a text view. inflate builds the tree and passes its root to bind. bind
 * fetches the four child ids in order and throws a NullPointerException naming the first one that
 * is absent. bgMain is not looked up but is the root itself, so bgMain and getRoot() return the
 * same object.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.audio.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ConstraintLayout bgMain;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as the Lottie library's animation view, so the view with this id must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView progressBarHorizontal;

  @NonNull
  public final TextView tvLoadAds;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull ConstraintLayout bgMain,
      @NonNull ImageView ivIcon, @NonNull LottieAnimationView progressBarHorizontal,
      @NonNull TextView tvLoadAds) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.bgMain = bgMain;
    this.ivIcon = ivIcon;
    this.progressBarHorizontal = progressBarHorizontal;
    this.tvLoadAds = tvLoadAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      // Taken from the cast root, so a root that is not a ConstraintLayout fails here with
      // ClassCastException after only bannerAdView has been checked.
      ConstraintLayout bgMain = (ConstraintLayout) rootView;

      // The layout ids iv_icon and tv_load_ads map to the camelCase fields ivIcon and tvLoadAds.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progressBarHorizontal;
      LottieAnimationView progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_load_ads;
      TextView tvLoadAds = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadAds == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, bannerAdView, bgMain, ivIcon,
          progressBarHorizontal, tvLoadAds);
    }
    // Example: if progressBarHorizontal is absent, the break leaves id at
    // R.id.progressBarHorizontal and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
