/*
 * Binds the activity_settings layout, whose root is a LinearLayout, into a holder of eleven typed
 * child views. inflate creates the tree and passes its root to bind, and bind can also be called
 * on a tree made elsewhere. Lookups run in the same order as the field declarations. The first
 * absent id ends the search with a NullPointerException that names it, so any returned instance
 * has all fields set.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root that was passed to bind and is exposed through getRoot; unlike the other fields, it is
   * not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView btnCancelSub;

  @NonNull
  public final ConstraintLayout ctlPremium;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvSetting;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Field names are camelCase forms of the layout ids, for example tv_premium becomes tvPremium
   * and update_premium_button becomes updatePremiumButton, so searching the layout needs the
   * snake_case id.
   */
  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvUnlockAllFeatures;

  @NonNull
  public final AppCompatButton updatePremiumButton;

  /**
   * Only bind calls this, and only after every argument has been checked against null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelSub,
      @NonNull ConstraintLayout ctlPremium, @NonNull ImageView imageView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcvSetting, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull LinearLayout toolbar, @NonNull TextView tvPremium,
      @NonNull TextView tvUnlockAllFeatures, @NonNull AppCompatButton updatePremiumButton) {
    this.rootView = rootView;
    this.btnCancelSub = btnCancelSub;
    this.ctlPremium = ctlPremium;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.rcvSetting = rcvSetting;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvPremium = tvPremium;
    this.tvUnlockAllFeatures = tvUnlockAllFeatures;
    this.updatePremiumButton = updatePremiumButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root; with true the inflater
    // would return parent, and bind would receive that instead.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // absent.
    missingId: {
      id = R.id.btnCancelSub;
      TextView btnCancelSub = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSub == null) {
        break missingId;
      }

      id = R.id.ctlPremium;
      ConstraintLayout ctlPremium = ViewBindings.findChildViewById(rootView, id);
      if (ctlPremium == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcvSetting;
      RecyclerView rcvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rcvSetting == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_unlock_all_features;
      TextView tvUnlockAllFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockAllFeatures == null) {
        break missingId;
      }

      id = R.id.update_premium_button;
      AppCompatButton updatePremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePremiumButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnCancelSub, ctlPremium,
          imageView, ivBack, rcvSetting, textView, textView2, toolbar, tvPremium,
          tvUnlockAllFeatures, updatePremiumButton);
    }
    // Example: a layout that lacks rcvSetting but has every earlier view breaks at that check, and
    // the message ends with the resource name of R.id.rcvSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
