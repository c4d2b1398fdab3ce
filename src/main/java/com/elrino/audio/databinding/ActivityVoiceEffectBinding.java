/*
 * Binds the activity_voice_effect layout to typed fields. inflate creates the view tree, and bind
 * finds eighteen required ids under its root in a fixed order. The private constructor stores them
 * once all are present. inflate always hands its result to bind, which alone calls the
 * constructor, while bind can also be used directly on a root view inflated elsewhere. After
 * construction the object holds only these final references and the root, and shares no mutable
 * state. Any missing id ends bind with a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class ActivityVoiceEffectBinding implements ViewBinding {
  /**
   * The root of the layout; bind casts the view it receives to ConstraintLayout before storing it
   * here, and getRoot returns it.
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
  public final ImageView imgAudioType;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final ImageView imgRename;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RecyclerView rvEffect;

  @NonNull
  public final AppCompatSeekBar sbPreview;

  /**
   * Nested binding for the included layout with id shimmerLayout; the included views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutBannerControlBinding shimmerLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtNameFile;

  @NonNull
  public final TextView txtPlaceHolder;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtTimeCurrent;

  /**
   * Called from bind only, after all eighteen lookups succeeded, so every field receives a found
   * view and each is assigned once.
   */
  private ActivityVoiceEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout5,
      @NonNull FrameLayout flAds, @NonNull ImageView imgAudioType, @NonNull ImageView imgBack,
      @NonNull ImageView imgPlayPause, @NonNull ImageView imgRename,
      @NonNull LinearLayout linearLayout8, @NonNull RecyclerView rvEffect,
      @NonNull AppCompatSeekBar sbPreview, @NonNull LayoutBannerControlBinding shimmerLayout,
      @NonNull TextView textView, @NonNull TextView txtDate, @NonNull TextView txtDuration,
      @NonNull TextView txtNameFile, @NonNull TextView txtPlaceHolder, @NonNull TextView txtSave,
      @NonNull TextView txtTimeCurrent) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout5 = constraintLayout5;
    this.flAds = flAds;
    this.imgAudioType = imgAudioType;
    this.imgBack = imgBack;
    this.imgPlayPause = imgPlayPause;
    this.imgRename = imgRename;
    this.linearLayout8 = linearLayout8;
    this.rvEffect = rvEffect;
    this.sbPreview = sbPreview;
    this.shimmerLayout = shimmerLayout;
    this.textView = textView;
    this.txtDate = txtDate;
    this.txtDuration = txtDuration;
    this.txtNameFile = txtNameFile;
    this.txtPlaceHolder = txtPlaceHolder;
    this.txtSave = txtSave;
    this.txtTimeCurrent = txtTimeCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the returned root
    // has no parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation: with attachToRoot true inflate would return parent, not the
    // layout root, and bind would look for the ids in the wrong tree. Passing parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_voice_effect, parent, false);
    // Attaching is done by hand here; a true flag with a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order listed, so the reported view is the first absent one in this
      // order; if both imgRename and txtDate were missing, only imgRename is named, because the
      // break happens before txtDate is searched.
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

      id = R.id.imgAudioType;
      ImageView imgAudioType = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioType == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgPlayPause;
      ImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.imgRename;
      ImageView imgRename = ViewBindings.findChildViewById(rootView, id);
      if (imgRename == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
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
      // Found as a generic View since only the included layout's binding is kept;
      // LayoutBannerControlBinding.bind runs right after the null check, before textView and the
      // later ids are looked up.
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

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtNameFile;
      TextView txtNameFile = ViewBindings.findChildViewById(rootView, id);
      if (txtNameFile == null) {
        break missingId;
      }

      id = R.id.txtPlaceHolder;
      TextView txtPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceHolder == null) {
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

      // Only reached with all eighteen views found; the cast to ConstraintLayout assumes the
      // layout's root element is that type.
      return new ActivityVoiceEffectBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout5, flAds, imgAudioType, imgBack, imgPlayPause, imgRename, linearLayout8,
          rvEffect, sbPreview, binding_shimmerLayout, textView, txtDate, txtDuration, txtNameFile,
          txtPlaceHolder, txtSave, txtTimeCurrent);
    }
    // Turns the leftover id into its package:type/entry resource name, e.g. ending in id/txtDate
    // when txtDate was the first missing view, and reports it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
