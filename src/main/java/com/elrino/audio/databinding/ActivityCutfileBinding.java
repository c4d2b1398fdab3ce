/*
 * Gives typed, non-null handles on the six child views of activity_cutfile, including the custom
 * CutVisualAudioPlayerView, and on its ConstraintLayout root. inflate builds the tree and defers
 * to bind. bind checks every id in a fixed order before calling the private constructor, so a
 * binding either holds all six views or is never created.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;
import com.elrino.audio.ui.view.CutVisualAudioPlayerView;

/**
 * Holds the views of activity_cutfile.
 */
public final class ActivityCutfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CutVisualAudioPlayerView cutVisualAudioPlayer;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgNextAudio;

  @NonNull
  public final AppCompatImageView imgPlayPause;

  @NonNull
  public final AppCompatImageView imgPreviousAudio;

  @NonNull
  public final AppCompatTextView txtSave;

  /**
   * Private, so every instance has passed through bind's full set of null checks.
   */
  private ActivityCutfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CutVisualAudioPlayerView cutVisualAudioPlayer, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgNextAudio, @NonNull AppCompatImageView imgPlayPause,
      @NonNull AppCompatImageView imgPreviousAudio, @NonNull AppCompatTextView txtSave) {
    this.rootView = rootView;
    this.cutVisualAudioPlayer = cutVisualAudioPlayer;
    this.imgBack = imgBack;
    this.imgNextAudio = imgNextAudio;
    this.imgPlayPause = imgPlayPause;
    this.imgPreviousAudio = imgPreviousAudio;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and a container's layout params are not applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the attach step below runs only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_cutfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutfileBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out of this block with id still holding that view's id; e.g. without
    // imgNextAudio, later lookups such as imgPlayPause never run.
    missingId: {
      id = R.id.cutVisualAudioPlayer;
      // Assigning to a CutVisualAudioPlayerView variable casts the found view, so a view of
      // another class at this id throws ClassCastException.
      CutVisualAudioPlayerView cutVisualAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cutVisualAudioPlayer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgNextAudio;
      AppCompatImageView imgNextAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgNextAudio == null) {
        break missingId;
      }

      id = R.id.imgPlayPause;
      AppCompatImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.imgPreviousAudio;
      AppCompatImageView imgPreviousAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousAudio == null) {
        break missingId;
      }

      id = R.id.txtSave;
      AppCompatTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityCutfileBinding((ConstraintLayout) rootView, cutVisualAudioPlayer, imgBack,
          imgNextAudio, imgPlayPause, imgPreviousAudio, txtSave);
    }
    // Turns the last id tried into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
