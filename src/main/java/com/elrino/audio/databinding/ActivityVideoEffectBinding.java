/*
 * Gives typed access to the views of the activity_video_effect layout, either by inflating it or
 * by wrapping a root view that already holds it. Both inflate overloads end in bind, which looks
 * up fifteen required ids under the root in a fixed order. It calls the private constructor only
 * when every one of them is found. The object then keeps those views in final fields and holds no
 * other state. A layout lacking any of the ids makes bind throw rather than return a partial
 * binding.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class ActivityVideoEffectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so a root that is not a
   * ConstraintLayout fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvEffect;

  @NonNull
  public final AppCompatSeekBar sbPreview;

  /**
   * Holds the binding of the layout included under R.id.shimmerLayout rather than the included
   * view itself, so its inner views are reached through that nested binding.
   */
  @NonNull
  public final LayoutBannerControlBinding shimmerLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtTimeCurrent;

  private ActivityVideoEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout5,
      @NonNull FrameLayout flAds, @NonNull ImageView imgBack, @NonNull ImageView ivPlayPause,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout llSeekBar,
      @NonNull PlayerView playerView, @NonNull RecyclerView rvEffect,
      @NonNull AppCompatSeekBar sbPreview, @NonNull LayoutBannerControlBinding shimmerLayout,
      @NonNull TextView textView, @NonNull TextView txtDuration, @NonNull TextView txtSave,
      @NonNull TextView txtTimeCurrent) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout5 = constraintLayout5;
    this.flAds = flAds;
    this.imgBack = imgBack;
    this.ivPlayPause = ivPlayPause;
    this.linearLayout8 = linearLayout8;
    this.llSeekBar = llSeekBar;
    this.playerView = playerView;
    this.rvEffect = rvEffect;
    this.sbPreview = sbPreview;
    this.shimmerLayout = shimmerLayout;
    this.textView = textView;
    this.txtDuration = txtDuration;
    this.txtSave = txtSave;
    this.txtTimeCurrent = txtTimeCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the layout's root are not turned into layout
    // params; use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make inflate return
    // parent and bind would then search from the wrong view; parent is still passed so the root
    // gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_video_effect, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the failed view; for
      // example, if flAds is absent, id holds R.id.flAds and the two ConstraintLayout lookups
      // before it have already succeeded.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.llSeekBar;
      LinearLayout llSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvEffect;
      RecyclerView rvEffect = ViewBindings.findChildViewById(rootView, id);
      if (rvEffect == null) {
        break missingId;
      }

      id = R.id.sbPreview;
      AppCompatSeekBar sbPreview = ViewBindings.findChildViewById(rootView, id);
      if (sbPreview == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Looked up as a plain View and then wrapped by LayoutBannerControlBinding.bind, whose
      // result is what the shimmerLayout field stores.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      LayoutBannerControlBinding binding_shimmerLayout = LayoutBannerControlBinding.bind(shimmerLayout);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txtTimeCurrent;
      TextView txtTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeCurrent == null) {
        break missingId;
      }

      return new ActivityVideoEffectBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout5, flAds, imgBack, ivPlayPause, linearLayout8, llSeekBar, playerView,
          rvEffect, sbPreview, binding_shimmerLayout, textView, txtDuration, txtSave,
          txtTimeCurrent);
    }
    // getResourceName gives the id in package:type/entry form, so the message for a missing flAds
    // ends in id/flAds; ids after the first missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
