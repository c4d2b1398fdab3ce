/*
 * Inflates or wraps the layout_feature_home layout: a ConstraintLayout root holding a guideline,
 * three LinearLayoutCompat views, three image views and three text views. Every instance is
 * created through bind. bind looks up ten child ids in a fixed order and throws
 * NullPointerException naming the first one missing. Only when all ten are found does the private
 * constructor store them. No state is shared between instances, and getRoot returns the same
 * ConstraintLayout that was inflated or passed in.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class LayoutFeatureHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline takes part in the required-id check like any visible view, so removing it from
   * the XML makes every bind call throw.
   */
  @NonNull
  public final Guideline guidelineVertical50;

  @NonNull
  public final AppCompatImageView ivIconRecord;

  @NonNull
  public final AppCompatImageView ivSoundEffect;

  @NonNull
  public final AppCompatImageView ivSpeechToText;

  /**
   * These three are typed LinearLayoutCompat; if the XML declares a different class under one of
   * these ids, bind fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LinearLayoutCompat llRecord;

  @NonNull
  public final LinearLayoutCompat llSoundEffect;

  @NonNull
  public final LinearLayoutCompat llSpeechToText;

  @NonNull
  public final AppCompatTextView tvSoundEffect;

  @NonNull
  public final AppCompatTextView tvTitleRecord;

  @NonNull
  public final AppCompatTextView tvTitleSpeechToText;

  private LayoutFeatureHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVertical50, @NonNull AppCompatImageView ivIconRecord,
      @NonNull AppCompatImageView ivSoundEffect, @NonNull AppCompatImageView ivSpeechToText,
      @NonNull LinearLayoutCompat llRecord, @NonNull LinearLayoutCompat llSoundEffect,
      @NonNull LinearLayoutCompat llSpeechToText, @NonNull AppCompatTextView tvSoundEffect,
      @NonNull AppCompatTextView tvTitleRecord, @NonNull AppCompatTextView tvTitleSpeechToText) {
    this.rootView = rootView;
    this.guidelineVertical50 = guidelineVertical50;
    this.ivIconRecord = ivIconRecord;
    this.ivSoundEffect = ivSoundEffect;
    this.ivSpeechToText = ivSpeechToText;
    this.llRecord = llRecord;
    this.llSoundEffect = llSoundEffect;
    this.llSpeechToText = llSpeechToText;
    this.tvSoundEffect = tvSoundEffect;
    this.tvTitleRecord = tvTitleRecord;
    this.tvTitleSpeechToText = tvTitleSpeechToText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so root-level layout params in the XML are
    // not applied until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that root is the inflated layout and not the parent;
    // attachment happens on the next lines.
    View root = inflater.inflate(R.layout.layout_feature_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points reach bind, so a layout that lacks an id fails here even though inflation
    // itself succeeded.
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Example: if only tvTitleRecord is missing, nine lookups run, the ninth sets id to
    // R.id.tvTitleRecord and breaks, and tvTitleSpeechToText is never checked.
    missingId: {
      id = R.id.guidelineVertical50;
      Guideline guidelineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical50 == null) {
        break missingId;
      }

      id = R.id.ivIconRecord;
      AppCompatImageView ivIconRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRecord == null) {
        break missingId;
      }

      id = R.id.ivSoundEffect;
      AppCompatImageView ivSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundEffect == null) {
        break missingId;
      }

      id = R.id.ivSpeechToText;
      AppCompatImageView ivSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechToText == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayoutCompat llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.llSoundEffect;
      LinearLayoutCompat llSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (llSoundEffect == null) {
        break missingId;
      }

      id = R.id.llSpeechToText;
      LinearLayoutCompat llSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (llSpeechToText == null) {
        break missingId;
      }

      id = R.id.tvSoundEffect;
      AppCompatTextView tvSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundEffect == null) {
        break missingId;
      }

      id = R.id.tvTitleRecord;
      AppCompatTextView tvTitleRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecord == null) {
        break missingId;
      }

      id = R.id.tvTitleSpeechToText;
      AppCompatTextView tvTitleSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpeechToText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all ten lookups; a root of another type
      // throws ClassCastException here.
      return new LayoutFeatureHomeBinding((ConstraintLayout) rootView, guidelineVertical50,
          ivIconRecord, ivSoundEffect, ivSpeechToText, llRecord, llSoundEffect, llSpeechToText,
          tvSoundEffect, tvTitleRecord, tvTitleSpeechToText);
    }
    // Reached only through a break, so id always holds the lookup that returned null;
    // getResourceName turns it into a readable name such as com.elrino.audio:id/tvTitleRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
