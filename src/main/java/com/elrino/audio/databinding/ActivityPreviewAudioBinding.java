/*
 * Gathers typed references to the audio preview screen's views: pager and tab layout, toolbar, ad
 * containers, playback buttons, seek bar and time labels. Either inflate overload creates the tree
 * and passes it to bind. bind resolves twenty-four child IDs in a fixed sequence and builds the
 * binding only if all are found, so every public field of a returned instance is non-null. The
 * first absent ID ends the lookups and is reported in a NullPointerException. Callers read the
 * fields directly and use getRoot as the content view; instances keep no other state.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrino.audio.R;

public final class ActivityPreviewAudioBinding implements ViewBinding {
/**
 * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather than
 * plain View.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Declared as TableLayout, so the layout element with this ID must be a TableLayout; otherwise the
 * assignment in bind throws ClassCastException instead of the missing-view exception.
 */
@NonNull
public final TableLayout audioTabLayout;

@NonNull
public final ViewPager2 audioViewPager;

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

/**
 * Unlike the other icon fields this is an AppCompatImageButton, and the lookup in bind must match
 * that type.
 */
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
public final TextView tvAudioName;

@NonNull
public final TextView tvDuration;

@NonNull
public final TextView tvTime;

@NonNull
public final TextView tvTimeCurrent;

/**
 * Private, so bind is the only way to obtain an instance, and each argument has already passed its
 * null check there.
 */
private ActivityPreviewAudioBinding(@NonNull ConstraintLayout rootView,
    @NonNull TableLayout audioTabLayout, @NonNull ViewPager2 audioViewPager,
    @NonNull CardView btnAudioType, @NonNull ConstraintLayout clAudioController,
    @NonNull ConstraintLayout ctTitle, @NonNull FrameLayout frAds,
    @NonNull AppCompatImageView ivAudioRename, @NonNull AppCompatImageView ivAudioType,
    @NonNull AppCompatImageButton ivCut, @NonNull AppCompatImageView ivCutAudio,
    @NonNull ImageView ivLeftNavIcon, @NonNull AppCompatImageView ivNextAudio,
    @NonNull AppCompatImageView ivPlayPause, @NonNull AppCompatImageView ivPreviousAudio,
    @NonNull ImageView ivRightNavIcon, @NonNull LinearLayout llAds,
    @NonNull LinearLayout llAudioButtonController, @NonNull AppCompatSeekBar sbPreview,
    @NonNull LinearLayout toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvAudioName,
    @NonNull TextView tvDuration, @NonNull TextView tvTime, @NonNull TextView tvTimeCurrent) {
  this.rootView = rootView;
  this.audioTabLayout = audioTabLayout;
  this.audioViewPager = audioViewPager;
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
  this.llAds = llAds;
  this.llAudioButtonController = llAudioButtonController;
  this.sbPreview = sbPreview;
  this.toolbar = toolbar;
  this.toolbarTitle = toolbarTitle;
  this.tvAudioName = tvAudioName;
  this.tvDuration = tvDuration;
  this.tvTime = tvTime;
  this.tvTimeCurrent = tvTimeCurrent;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityPreviewAudioBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes a null parent with attachToParent false, so the returned tree is detached and its root
  // has no parent layout parameters.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityPreviewAudioBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
  // parameters on the root while leaving attachment optional.
  View root = inflater.inflate(R.layout.activity_preview_audio, parent, false);
  // A true flag with a null parent makes addView throw.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityPreviewAudioBinding bind(@NonNull View rootView) {
  // Look up each required view; the first missing one breaks out and is reported by its ID.
  int id;
  // Lookups follow field order and stop at the first null, so if both ivCut and tvTime are absent
  // only ivCut is named in the exception.
  missingId: {
    id = R.id.audioTabLayout;
    // findChildViewById searches the descendants of rootView, and the assignment casts the result
    // to the field type.
    TableLayout audioTabLayout = ViewBindings.findChildViewById(rootView, id);
    if (audioTabLayout == null) {
      break missingId;
    }

    // The resource ID here is snake_case while the field is camelCase; renaming the layout ID
    // breaks this constant reference, not the field name.
    id = R.id.audio_view_pager;
    ViewPager2 audioViewPager = ViewBindings.findChildViewById(rootView, id);
    if (audioViewPager == null) {
      break missingId;
    }

    id = R.id.btnAudioType;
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

    // Another snake_case resource ID mapped to a camelCase field; the field toolbarTitle comes
    // from R.id.toolbar_title.
    id = R.id.toolbar_title;
    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      break missingId;
    }

    id = R.id.tvAudioName;
    TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
    if (tvAudioName == null) {
      break missingId;
    }

    id = R.id.tvDuration;
    TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
    if (tvDuration == null) {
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

    // The cast requires the layout's root element to be a ConstraintLayout; another root type
    // throws ClassCastException even when every child was found.
    return new ActivityPreviewAudioBinding((ConstraintLayout) rootView, audioTabLayout,
        audioViewPager, btnAudioType, clAudioController, ctTitle, frAds, ivAudioRename, ivAudioType,
        ivCut, ivCutAudio, ivLeftNavIcon, ivNextAudio, ivPlayPause, ivPreviousAudio, ivRightNavIcon,
        llAds, llAudioButtonController, sbPreview, toolbar, toolbarTitle, tvAudioName, tvDuration,
        tvTime, tvTimeCurrent);
  }
  // Reached only by a break; id still holds the failing constant, so a missing tvTime yields the
  // message with the full resource name of R.id.tvTime appended.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
