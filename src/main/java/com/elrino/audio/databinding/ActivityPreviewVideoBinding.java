/*
 * Wraps the views of the activity_preview_video layout, a media player screen with a PlayerView,
 * seek bar, time labels and playback buttons, in one object of typed, non-null fields. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up every
 * required child by ID in a fixed order and passes them to the private constructor. The first
 * absent child stops binding with a NullPointerException naming its ID, so no partially bound
 * object exists.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

/**
 * These inspections would flag the fixed pattern of fields and labeled block; suppressing them has
 * no runtime effect.
 */
@SuppressWarnings({"UnnecessaryInitializer", "FieldCanBeLocal", "ClassInitializerMayBeStatic",
    "RedundantSuppression", "NullableProblems"})
public final class ActivityPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnAudioType;

  @NonNull
  public final ConstraintLayout clAudioController;

  @NonNull
  public final ConstraintLayout ctTitle;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final AppCompatImageView ivAudioRename;

  @NonNull
  public final AppCompatImageView ivAudioType;

  // Unlike ivCutAudio, this is an AppCompatImageButton, so the view under R.id.ivCut must be an
  // image button or a subclass.
  @NonNull
  public final AppCompatImageButton ivCut;

  @NonNull
  public final AppCompatImageView ivCutAudio;

  @NonNull
  public final ImageView ivLeftNavIcon;

  @NonNull
  public final AppCompatImageView ivNextAudio;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivPreviousAudio;

  @NonNull
  public final ImageView ivRightNavIcon;

  @NonNull
  public final LinearLayout llAudioButtonController;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatSeekBar sbPreview;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCurrent;

  // Only bind calls this constructor, after all lookups succeed, so every field is non-null.
  private ActivityPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnAudioType, @NonNull ConstraintLayout clAudioController,
      @NonNull ConstraintLayout ctTitle, @NonNull FrameLayout frAds,
      @NonNull AppCompatImageView ivAudioRename, @NonNull AppCompatImageView ivAudioType,
      @NonNull AppCompatImageButton ivCut, @NonNull AppCompatImageView ivCutAudio,
      @NonNull ImageView ivLeftNavIcon, @NonNull AppCompatImageView ivNextAudio,
      @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatImageView ivPreviousAudio,
      @NonNull ImageView ivRightNavIcon, @NonNull LinearLayout llAudioButtonController,
      @NonNull PlayerView playerView, @NonNull AppCompatSeekBar sbPreview,
      @NonNull LinearLayout toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvDuration,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTimeCurrent) {
    this.rootView = rootView;
    this.btnAudioType = btnAudioType;
    this.clAudioController = clAudioController;
    this.ctTitle = ctTitle;
    this.frAds = frAds;
    this.ivAudioRename = ivAudioRename;
    this.ivAudioType = ivAudioType;
    this.ivCut = ivCut;
    this.ivCutAudio = ivCutAudio;
    this.ivLeftNavIcon = ivLeftNavIcon;
    this.ivNextAudio = ivNextAudio;
    this.ivPlayPause = ivPlayPause;
    this.ivPreviousAudio = ivPreviousAudio;
    this.ivRightNavIcon = ivRightNavIcon;
    this.llAudioButtonController = llAudioButtonController;
    this.playerView = playerView;
    this.sbPreview = sbPreview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeCurrent = tvTimeCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the top of the inflated tree, the view handed to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is created detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's own root, which bind requires.
    // Attaching, when asked for, is done by the separate addView call.
    View root = inflater.inflate(R.layout.activity_preview_video, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the missing ID. Only that path reaches the throw
    // below the block.
    missingId: {
      // Lookups stop at the first miss. For example, if btnAudioType and tvTime are both absent,
      // only btnAudioType's ID appears in the message.
      id = R.id.btnAudioType;
      // A view found under this ID but of another type fails with a ClassCastException, not the
      // missing-ID message.
      CardView btnAudioType = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioType == null) {
        break missingId;
      }

      id = R.id.clAudioController;
      ConstraintLayout clAudioController = ViewBindings.findChildViewById(rootView, id);
      if (clAudioController == null) {
        break missingId;
      }

      id = R.id.ctTitle;
      ConstraintLayout ctTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.ivAudioRename;
      AppCompatImageView ivAudioRename = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioRename == null) {
        break missingId;
      }

      id = R.id.ivAudioType;
      AppCompatImageView ivAudioType = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioType == null) {
        break missingId;
      }

      id = R.id.ivCut;
      AppCompatImageButton ivCut = ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.ivCutAudio;
      AppCompatImageView ivCutAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCutAudio == null) {
        break missingId;
      }

      id = R.id.ivLeftNavIcon;
      ImageView ivLeftNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftNavIcon == null) {
        break missingId;
      }

      id = R.id.ivNextAudio;
      AppCompatImageView ivNextAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivNextAudio == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPreviousAudio;
      AppCompatImageView ivPreviousAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousAudio == null) {
        break missingId;
      }

      id = R.id.ivRightNavIcon;
      ImageView ivRightNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightNavIcon == null) {
        break missingId;
      }

      id = R.id.llAudioButtonController;
      LinearLayout llAudioButtonController = ViewBindings.findChildViewById(rootView, id);
      if (llAudioButtonController == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Resolving this as a PlayerView requires the media3 UI library on the classpath at runtime.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.sbPreview;
      AppCompatSeekBar sbPreview = ViewBindings.findChildViewById(rootView, id);
      if (sbPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout ID is toolbar_title but the field is toolbarTitle. Renaming the ID in the
      // layout means editing this line.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeCurrent;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. It is checked only
      // after all children are found.
      return new ActivityPreviewVideoBinding((ConstraintLayout) rootView, btnAudioType,
          clAudioController, ctTitle, frAds, ivAudioRename, ivAudioType, ivCut, ivCutAudio,
          ivLeftNavIcon, ivNextAudio, ivPlayPause, ivPreviousAudio, ivRightNavIcon,
          llAudioButtonController, playerView, sbPreview, toolbar, toolbarTitle, tvDuration, tvName,
          tvTime, tvTimeCurrent);
    }
    // getResourceName gives the full package:type/entry name, such as com.elrino.audio:id/tvTime,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers must catch NullPointerException to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
