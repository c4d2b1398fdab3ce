/*
 * Gathers typed references to the podcast preview screen's views: cover card and image, skip and
 * five-second seek buttons, toolbar, ad containers, seek bar and time labels. Both inflate
 * overloads create the tree and hand it to bind. bind resolves twenty-two child IDs in declaration
 * order and constructs the binding only when each one is present, so no public field of a returned
 * instance is null. The first missing ID aborts the sequence and appears in a NullPointerException
 * message. The fields are read directly by callers, and getRoot supplies the view to display.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class ActivityPreviewPodcastBinding implements ViewBinding {
/**
 * Kept private and returned by getRoot typed as ConstraintLayout, so callers get the concrete root
 * type without casting.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CardView btnAudioType;

@NonNull
public final ConstraintLayout clAudioController;

/**
 * Same type as btnAudioType, so only the resource ID tells the two cards apart in bind.
 */
@NonNull
public final CardView cvPodcastImage;

@NonNull
public final FrameLayout frAds;

@NonNull
public final AppCompatImageView imvNextPodcast;

@NonNull
public final AppCompatImageView imvPodcast;

@NonNull
public final AppCompatImageView imvPreviousPodcast;

@NonNull
public final AppCompatImageView imvRewind5s;

@NonNull
public final AppCompatImageView ivAudioType;

@NonNull
public final ImageView ivLeftNavIcon;

@NonNull
public final AppCompatImageView ivNext5s;

@NonNull
public final AppCompatImageView ivPlayPause;

@NonNull
public final ImageView ivRightNavIcon;

@NonNull
public final LinearLayout llAds;

@NonNull
public final LinearLayout llAudioButtonController;

@NonNull
public final AppCompatSeekBar sbPreview;

@NonNull
public final LinearLayout toolbar;

@NonNull
public final TextView toolbarTitle;

@NonNull
public final TextView tvDuration;

@NonNull
public final TextView tvPodcastName;

@NonNull
public final TextView tvTime;

@NonNull
public final TextView tvTimeCurrent;

/**
 * Private, so instances come only from bind, after each argument has passed a null check.
 */
private ActivityPreviewPodcastBinding(@NonNull ConstraintLayout rootView,
    @NonNull CardView btnAudioType, @NonNull ConstraintLayout clAudioController,
    @NonNull CardView cvPodcastImage, @NonNull FrameLayout frAds,
    @NonNull AppCompatImageView imvNextPodcast, @NonNull AppCompatImageView imvPodcast,
    @NonNull AppCompatImageView imvPreviousPodcast, @NonNull AppCompatImageView imvRewind5s,
    @NonNull AppCompatImageView ivAudioType, @NonNull ImageView ivLeftNavIcon,
    @NonNull AppCompatImageView ivNext5s, @NonNull AppCompatImageView ivPlayPause,
    @NonNull ImageView ivRightNavIcon, @NonNull LinearLayout llAds,
    @NonNull LinearLayout llAudioButtonController, @NonNull AppCompatSeekBar sbPreview,
    @NonNull LinearLayout toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvDuration,
    @NonNull TextView tvPodcastName, @NonNull TextView tvTime, @NonNull TextView tvTimeCurrent) {
  this.rootView = rootView;
  this.btnAudioType = btnAudioType;
  this.clAudioController = clAudioController;
  this.cvPodcastImage = cvPodcastImage;
  this.frAds = frAds;
  this.imvNextPodcast = imvNextPodcast;
  this.imvPodcast = imvPodcast;
  this.imvPreviousPodcast = imvPreviousPodcast;
  this.imvRewind5s = imvRewind5s;
  this.ivAudioType = ivAudioType;
  this.ivLeftNavIcon = ivLeftNavIcon;
  this.ivNext5s = ivNext5s;
  this.ivPlayPause = ivPlayPause;
  this.ivRightNavIcon = ivRightNavIcon;
  this.llAds = llAds;
  this.llAudioButtonController = llAudioButtonController;
  this.sbPreview = sbPreview;
  this.toolbar = toolbar;
  this.toolbarTitle = toolbarTitle;
  this.tvDuration = tvDuration;
  this.tvPodcastName = tvPodcastName;
  this.tvTime = tvTime;
  this.tvTimeCurrent = tvTimeCurrent;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityPreviewPodcastBinding inflate(@NonNull LayoutInflater inflater) {
  // The single-argument form yields a detached tree with no parent, so the caller attaches it, for
  // example as an activity content view.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityPreviewPodcastBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // False here lets the parent provide layout parameters without attaching; the optional attach
  // follows, and it needs a non-null parent when the flag is true.
  View root = inflater.inflate(R.layout.activity_preview_podcast, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityPreviewPodcastBinding bind(@NonNull View rootView) {
  // Look up each required view; the first missing one breaks out and is reported by its ID.
  int id;
  // Each step stores its ID in id before the lookup, so on a break id names exactly the view that
  // was not found.
  missingId: {
    id = R.id.btnAudioType;
    // The generic lookup is cast to CardView on assignment; a layout element of another type
    // throws ClassCastException rather than reaching the break.
    CardView btnAudioType = ViewBindings.findChildViewById(rootView, id);
    if (btnAudioType == null) {
      break missingId;
    }

    id = R.id.clAudioController;
    ConstraintLayout clAudioController = ViewBindings.findChildViewById(rootView, id);
    if (clAudioController == null) {
      break missingId;
    }

    id = R.id.cvPodcastImage;
    CardView cvPodcastImage = ViewBindings.findChildViewById(rootView, id);
    if (cvPodcastImage == null) {
      break missingId;
    }

    id = R.id.frAds;
    FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
    if (frAds == null) {
      break missingId;
    }

    id = R.id.imvNextPodcast;
    AppCompatImageView imvNextPodcast = ViewBindings.findChildViewById(rootView, id);
    if (imvNextPodcast == null) {
      break missingId;
    }

    id = R.id.imvPodcast;
    AppCompatImageView imvPodcast = ViewBindings.findChildViewById(rootView, id);
    if (imvPodcast == null) {
      break missingId;
    }

    id = R.id.imvPreviousPodcast;
    AppCompatImageView imvPreviousPodcast = ViewBindings.findChildViewById(rootView, id);
    if (imvPreviousPodcast == null) {
      break missingId;
    }

    // Fields named imv and iv are both AppCompatImageView; the prefix matters only for matching
    // the resource ID.
    id = R.id.imvRewind5s;
    AppCompatImageView imvRewind5s = ViewBindings.findChildViewById(rootView, id);
    if (imvRewind5s == null) {
      break missingId;
    }

    id = R.id.ivAudioType;
    AppCompatImageView ivAudioType = ViewBindings.findChildViewById(rootView, id);
    if (ivAudioType == null) {
      break missingId;
    }

    id = R.id.ivLeftNavIcon;
    ImageView ivLeftNavIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivLeftNavIcon == null) {
      break missingId;
    }

    id = R.id.ivNext5s;
    AppCompatImageView ivNext5s = ViewBindings.findChildViewById(rootView, id);
    if (ivNext5s == null) {
      break missingId;
    }

    id = R.id.ivPlayPause;
    AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
    if (ivPlayPause == null) {
      break missingId;
    }

    id = R.id.ivRightNavIcon;
    ImageView ivRightNavIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivRightNavIcon == null) {
      break missingId;
    }

    id = R.id.llAds;
    LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
    if (llAds == null) {
      break missingId;
    }

    id = R.id.llAudioButtonController;
    LinearLayout llAudioButtonController = ViewBindings.findChildViewById(rootView, id);
    if (llAudioButtonController == null) {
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

    // This resource ID is camelCase, unlike the toolbar_title ID used for the same field name in
    // the audio preview binding, so the two layouts cannot share this constant.
    id = R.id.toolbarTitle;
    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      break missingId;
    }

    id = R.id.tvDuration;
    TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
    if (tvDuration == null) {
      break missingId;
    }

    id = R.id.tvPodcastName;
    TextView tvPodcastName = ViewBindings.findChildViewById(rootView, id);
    if (tvPodcastName == null) {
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

    // Every child resolved; the root cast throws ClassCastException if the layout's root element
    // is not a ConstraintLayout.
    return new ActivityPreviewPodcastBinding((ConstraintLayout) rootView, btnAudioType,
        clAudioController, cvPodcastImage, frAds, imvNextPodcast, imvPodcast, imvPreviousPodcast,
        imvRewind5s, ivAudioType, ivLeftNavIcon, ivNext5s, ivPlayPause, ivRightNavIcon, llAds,
        llAudioButtonController, sbPreview, toolbar, toolbarTitle, tvDuration, tvPodcastName, tvTime,
        tvTimeCurrent);
  }
  // Reached only via a break; id is the failing lookup, so a missing sbPreview produces the
  // message with the full resource name of R.id.sbPreview appended.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
