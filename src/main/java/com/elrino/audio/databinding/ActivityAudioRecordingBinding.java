/*
 * Gives typed, non-null handles on the twelve child views of activity_audio_recording and on its
 * ConstraintLayout root. The constructor is private, so instances come only from inflate, which
 * builds the tree and passes it to bind, or from bind on an existing tree. bind resolves every id
 * before constructing anything and throws, naming the first absent view, which is why the fields
 * need no null checks later.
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
import com.elrino.audio.ui.view.RecorderVisualizerView;

/**
 * Holds the views of activity_audio_recording; imvMic is the frame around the toggle image.
 */
public final class ActivityAudioRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final ConstraintLayout ctlGoToEffect;

  @NonNull
  public final ConstraintLayout ctlSaveAudio;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final FrameLayout imvMic;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivToggleRecording;

  @NonNull
  public final RecorderVisualizerView recorderVisualizer;

  @NonNull
  public final View timeCircleSignal;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvTapToStart;

  private ActivityAudioRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnDone,
      @NonNull ConstraintLayout ctlGoToEffect, @NonNull ConstraintLayout ctlSaveAudio,
      @NonNull FrameLayout flAds, @NonNull FrameLayout imvMic, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivToggleRecording,
      @NonNull RecorderVisualizerView recorderVisualizer, @NonNull View timeCircleSignal,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvTapToStart) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.ctlGoToEffect = ctlGoToEffect;
    this.ctlSaveAudio = ctlSaveAudio;
    this.flAds = flAds;
    this.imvMic = imvMic;
    this.ivBack = ivBack;
    this.ivToggleRecording = ivToggleRecording;
    this.recorderVisualizer = recorderVisualizer;
    this.timeCircleSignal = timeCircleSignal;
    this.tvDuration = tvDuration;
    this.tvTapToStart = tvTapToStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only below and only when asked; a
    // non-null parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_audio_recording, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecordingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it can read the last id tried.
    int id;
    // Each lookup breaks out on its first null, so later ids are never searched; e.g. if btnDone
    // is absent, id stays R.id.btnDone and the exception names that view.
    missingId: {
      id = R.id.btnCancel;
      // The lookup returns whatever type this variable asks for, so a view with this id but
      // another class throws ClassCastException here instead of the missing-view error.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ctlGoToEffect;
      ConstraintLayout ctlGoToEffect = ViewBindings.findChildViewById(rootView, id);
      if (ctlGoToEffect == null) {
        break missingId;
      }

      id = R.id.ctlSaveAudio;
      ConstraintLayout ctlSaveAudio = ViewBindings.findChildViewById(rootView, id);
      if (ctlSaveAudio == null) {
        break missingId;
      }

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.imvMic;
      FrameLayout imvMic = ViewBindings.findChildViewById(rootView, id);
      if (imvMic == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivToggleRecording;
      AppCompatImageView ivToggleRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleRecording == null) {
        break missingId;
      }

      id = R.id.recorderVisualizer;
      RecorderVisualizerView recorderVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (recorderVisualizer == null) {
        break missingId;
      }

      id = R.id.timeCircleSignal;
      View timeCircleSignal = ViewBindings.findChildViewById(rootView, id);
      if (timeCircleSignal == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTapToStart;
      AppCompatTextView tvTapToStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToStart == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityAudioRecordingBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          ctlGoToEffect, ctlSaveAudio, flAds, imvMic, ivBack, ivToggleRecording, recorderVisualizer,
          timeCircleSignal, tvDuration, tvTapToStart);
    }
    // getResourceName turns the int id back into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
