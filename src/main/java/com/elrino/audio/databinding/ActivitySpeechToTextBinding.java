/*
 * Binds the activity_speech_to_text layout into a holder of nineteen child views under a
 * ConstraintLayout root. inflate builds the tree without attaching it, adds it to a parent if
 * asked, then calls bind; bind can also wrap a tree built elsewhere. bind resolves the ids one at
 * a time in a fixed order. On the first id not found it throws a NullPointerException naming that
 * id, so a returned object never carries a null field. The holder keeps no state beyond these
 * final references.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class ActivitySpeechToTextBinding implements ViewBinding {
  /**
   * Root of the bound tree: the view that bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClear;

  @NonNull
  public final AppCompatImageButton btnDone;

  @NonNull
  public final ConstraintLayout ctlAction;

  @NonNull
  public final ConstraintLayout ctlSTT;

  @NonNull
  public final ConstraintLayout ctlSelectLanguage;

  @NonNull
  public final FrameLayout frBannerAds;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final AppCompatImageView ivToggleListening;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final TextView tvLanguageSpeech;

  @NonNull
  public final TextView tvTapToStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Kept as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View vSignal;

  /**
   * Takes the root plus nineteen views, and the argument order must match the call in bind.
   * Neighbouring parameters such as ctlAction, ctlSTT and ctlSelectLanguage share a type, so a
   * swap would still compile.
   */
  private ActivitySpeechToTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClear, @NonNull AppCompatImageButton btnDone,
      @NonNull ConstraintLayout ctlAction, @NonNull ConstraintLayout ctlSTT,
      @NonNull ConstraintLayout ctlSelectLanguage, @NonNull FrameLayout frBannerAds,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivLanguage,
      @NonNull AppCompatImageView ivPremium, @NonNull AppCompatImageView ivToggleListening,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvResult,
      @NonNull AppCompatTextView tvClear, @NonNull TextView tvDescription,
      @NonNull AppCompatTextView tvDuration, @NonNull TextView tvLanguageSpeech,
      @NonNull TextView tvTapToStart, @NonNull AppCompatTextView tvTitle, @NonNull View vSignal) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.ctlAction = ctlAction;
    this.ctlSTT = ctlSTT;
    this.ctlSelectLanguage = ctlSelectLanguage;
    this.frBannerAds = frBannerAds;
    this.ivBack = ivBack;
    this.ivLanguage = ivLanguage;
    this.ivPremium = ivPremium;
    this.ivToggleListening = ivToggleListening;
    this.rlHeader = rlHeader;
    this.rvResult = rvResult;
    this.tvClear = tvClear;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvLanguageSpeech = tvLanguageSpeech;
    this.tvTapToStart = tvTapToStart;
    this.tvTitle = tvTitle;
    this.vSignal = vSignal;
  }

  /**
   * Returns the same object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; parent, when
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_speech_to_text, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechToTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // A single shared id variable carries the current lookup into the throw after the block.
    missingId: {
      id = R.id.btnClear;
      // Assigning to a typed local casts the generic result, so a view that has this id but a
      // different class throws ClassCastException here instead of the missing-view error.
      AppCompatImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatImageButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ctlAction;
      ConstraintLayout ctlAction = ViewBindings.findChildViewById(rootView, id);
      if (ctlAction == null) {
        break missingId;
      }

      // ctlAction, ctlSTT and ctlSelectLanguage are all ConstraintLayout, so only their ids tell
      // them apart.
      id = R.id.ctlSTT;
      ConstraintLayout ctlSTT = ViewBindings.findChildViewById(rootView, id);
      if (ctlSTT == null) {
        break missingId;
      }

      id = R.id.ctlSelectLanguage;
      ConstraintLayout ctlSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ctlSelectLanguage == null) {
        break missingId;
      }

      id = R.id.frBannerAds;
      FrameLayout frBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (frBannerAds == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      AppCompatImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivToggleListening;
      AppCompatImageView ivToggleListening = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleListening == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tvClear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLanguageSpeech;
      TextView tvLanguageSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSpeech == null) {
        break missingId;
      }

      id = R.id.tvTapToStart;
      TextView tvTapToStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSignal;
      View vSignal = ViewBindings.findChildViewById(rootView, id);
      if (vSignal == null) {
        break missingId;
      }

      // The argument order is the only link between each local and its field; same-typed
      // neighbours such as tvDescription and tvLanguageSpeech would still compile if swapped.
      return new ActivitySpeechToTextBinding((ConstraintLayout) rootView, btnClear, btnDone,
          ctlAction, ctlSTT, ctlSelectLanguage, frBannerAds, ivBack, ivLanguage, ivPremium,
          ivToggleListening, rlHeader, rvResult, tvClear, tvDescription, tvDuration, tvLanguageSpeech, tvTapToStart, tvTitle, vSignal
          );
    }
    // Example: if vSignal is the only absent view, all eighteen earlier checks pass, id is
    // R.id.vSignal at the break, and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
