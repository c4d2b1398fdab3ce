/*
 * Turns the activity_landing_page1 layout into an object holding its ConstraintLayout root and
 * three required child views. Both inflate overloads end in bind, which finds each child by id
 * before the private constructor runs. A binding therefore holds all of its views or is never
 * created, and the final fields do not change afterwards.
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
 * Holds the views of activity_landing_page1.
 */
public final class ActivityLandingPage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnOpenGift;

  @NonNull
  public final FrameLayout frBannerAds;

  @NonNull
  public final AppCompatImageView imvClose;

  private ActivityLandingPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOpenGift, @NonNull FrameLayout frBannerAds,
      @NonNull AppCompatImageView imvClose) {
    this.rootView = rootView;
    this.btnOpenGift = btnOpenGift;
    this.frBannerAds = frBannerAds;
    this.imvClose = imvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it can supply layout params while the
    // call still returns the inflated root and not the parent; bind needs that root to search
    // from.
    View root = inflater.inflate(R.layout.activity_landing_page1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPage1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found. The search order is btnOpenGift, frBannerAds, imvClose.
    missingId: {
      id = R.id.btnOpenGift;
      AppCompatTextView btnOpenGift = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGift == null) {
        break missingId;
      }

      id = R.id.frBannerAds;
      FrameLayout frBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (frBannerAds == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityLandingPage1Binding((ConstraintLayout) rootView, btnOpenGift, frBannerAds,
          imvClose);
    }
    // The numeric id is turned into its package:type/name resource name, for example one ending in
    // id/frBannerAds, so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
