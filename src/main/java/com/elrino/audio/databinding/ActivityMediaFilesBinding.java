/*
 * Keeps typed references to the views of the activity_media_files layout, including a nested
 * binding for the block under shimmerLayout. inflate builds the tree and delegates to bind. bind
 * resolves each child by id in a fixed order, throws NullPointerException naming the first absent
 * id, and otherwise builds the instance through the private constructor. The nested
 * LayoutBannerControlBinding is created inside bind from the view found in the same tree, so both
 * bindings refer to one hierarchy.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrino.audio.R;

public final class ActivityMediaFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAudio;

  @NonNull
  public final TextView btnVideo;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds a binding object, not a View. bind wraps the view found under R.id.shimmerLayout with
   * LayoutBannerControlBinding.bind.
   */
  @NonNull
  public final LayoutBannerControlBinding shimmerLayout;

  @NonNull
  public final LinearLayout tabViewPager;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * viewLineAudio and viewLineVideo are typed as plain View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View viewLineAudio;

  @NonNull
  public final View viewLineVideo;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMediaFilesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAudio,
      @NonNull TextView btnVideo, @NonNull FrameLayout flAds, @NonNull AppCompatImageView ivBack,
      @NonNull LayoutBannerControlBinding shimmerLayout, @NonNull LinearLayout tabViewPager,
      @NonNull LinearLayout toolbar, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLineAudio, @NonNull View viewLineVideo, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnVideo = btnVideo;
    this.flAds = flAds;
    this.ivBack = ivBack;
    this.shimmerLayout = shimmerLayout;
    this.tabViewPager = tabViewPager;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewLineAudio = viewLineAudio;
    this.viewLineVideo = viewLineVideo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. A given
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_media_files, parent, false);
    if (attachToParent) {
      // The only place parent is dereferenced, so a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaFilesBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id it was looking for.
    int id;
    // Stops at the first failed lookup in this order. With flAds and viewPager both absent, the
    // exception names flAds.
    missingId: {
      id = R.id.btnAudio;
      TextView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      TextView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Looked up as a plain View and checked for null first, so a missing shimmerLayout is
      // reported by this bind before the nested bind is ever called.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws ends this bind
      // before tabViewPager is checked.
      LayoutBannerControlBinding binding_shimmerLayout = LayoutBannerControlBinding.bind(shimmerLayout);

      id = R.id.tabViewPager;
      LinearLayout tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLineAudio;
      View viewLineAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewLineAudio == null) {
        break missingId;
      }

      id = R.id.viewLineVideo;
      View viewLineVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineVideo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all eleven lookups. A root of
      // another type passes every check and then throws ClassCastException.
      return new ActivityMediaFilesBinding((ConstraintLayout) rootView, btnAudio, btnVideo, flAds,
          ivBack, binding_shimmerLayout, tabViewPager, toolbar, tvTitle, viewLineAudio,
          viewLineVideo, viewPager);
    }
    // id still holds the failed lookup, which getResourceName turns into the package:type/entry
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
