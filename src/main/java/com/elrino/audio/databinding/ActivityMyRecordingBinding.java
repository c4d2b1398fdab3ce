/*
 * Binds the seven child views of the activity_my_recording layout and its ConstraintLayout root
 * into one object with final public fields. inflate creates the tree and calls bind. bind looks up
 * each child by id, throws NullPointerException naming the first one absent, and otherwise
 * constructs the binding. bind is the only caller of the private constructor, so every instance
 * has all fields non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrino.audio.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frBannerAds;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frBannerAds, @NonNull ImageView ivBack, @NonNull ImageView ivPremium,
      @NonNull LinearLayout llToolbar, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frBannerAds = frBannerAds;
    this.ivBack = ivBack;
    this.ivPremium = ivPremium;
    this.llToolbar = llToolbar;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received. It is the view a caller attaches when
    // showing this layout.
    return rootView;
  }

  @NonNull
  public static ActivityMyRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs. parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_my_recording, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecordingBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id it was looking for.
    int id;
    // Order fixes which id is reported. If ivPremium and view_pager are both absent, only
    // ivPremium appears in the message.
    missingId: {
      id = R.id.frBannerAds;
      FrameLayout frBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (frBannerAds == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      // The id here is R.id.tab_layout and, below, R.id.view_pager, unlike the camelCase field
      // names. Error messages show those ids, and renaming a field leaves its lookup unchanged.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups, so a root that is not a
      // ConstraintLayout but has every child throws ClassCastException here.
      return new ActivityMyRecordingBinding((ConstraintLayout) rootView, frBannerAds, ivBack,
          ivPremium, llToolbar, tabLayout, tvTitle, viewPager);
    }
    // Builds the message from the id of the failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
