/*
 * Wraps the views of the activity_preview_stt layout in one object whose public fields give typed,
 * non-null access to each named child. Either inflate overload builds the view tree from the
 * layout resource and passes its root to bind. bind can also be called on a tree that already
 * exists. It looks up every required child by ID, wraps the shimmerLayout child in its own
 * LayoutBannerControlBinding, and hands all of them to the private constructor. If any child is
 * absent, bind throws a NullPointerException naming that ID, so a binding is either complete or
 * never created.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

/**
 * These inspections would flag the fixed pattern of fields, constructor and labeled block;
 * suppressing them changes no runtime behaviour.
 */
@SuppressWarnings({"UnnecessaryInitializer", "FieldCanBeLocal", "ClassInitializerMayBeStatic",
    "RedundantSuppression", "NullableProblems"})
public final class ActivityPreviewSttBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlAction;

  @NonNull
  public final ConstraintLayout ctlToolbar;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackForward;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivCutFile;

  @NonNull
  public final AppCompatImageView ivFastForward;

  @NonNull
  public final AppCompatImageView ivIconAudio;

  @NonNull
  public final AppCompatImageView ivRename;

  // Although its name starts like the image fields, this view is typed as a FrameLayout. The view
  // under R.id.ivShare must therefore be a FrameLayout or a subclass.
  @NonNull
  public final FrameLayout ivShare;

  @NonNull
  public final AppCompatImageView ivTogglePreview;

  @NonNull
  public final LinearLayout llContentAction;

  @NonNull
  public final LinearLayout llContentFile;

  @NonNull
  public final RecyclerView rvSpeechText;

  @NonNull
  public final AppCompatSeekBar sbPreview;

  // This field holds a nested binding, not a View, so callers reach that included layout's
  // children through it. Its root is the view found under R.id.shimmerLayout.
  @NonNull
  public final LayoutBannerControlBinding shimmerLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNameFile;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTitle;

  // Only bind calls this constructor, and it does so after every lookup has succeeded, so no field
  // is ever null on a constructed instance.
  private ActivityPreviewSttBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlAction, @NonNull ConstraintLayout ctlToolbar,
      @NonNull FrameLayout flAds, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBackForward, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivCutFile, @NonNull AppCompatImageView ivFastForward,
      @NonNull AppCompatImageView ivIconAudio, @NonNull AppCompatImageView ivRename,
      @NonNull FrameLayout ivShare, @NonNull AppCompatImageView ivTogglePreview,
      @NonNull LinearLayout llContentAction, @NonNull LinearLayout llContentFile,
      @NonNull RecyclerView rvSpeechText, @NonNull AppCompatSeekBar sbPreview,
      @NonNull LayoutBannerControlBinding shimmerLayout, @NonNull TextView tvDate,
      @NonNull TextView tvDuration, @NonNull TextView tvNameFile, @NonNull TextView tvSave,
      @NonNull TextView tvTimeCurrent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlAction = ctlAction;
    this.ctlToolbar = ctlToolbar;
    this.flAds = flAds;
    this.ivBack = ivBack;
    this.ivBackForward = ivBackForward;
    this.ivCopy = ivCopy;
    this.ivCutFile = ivCutFile;
    this.ivFastForward = ivFastForward;
    this.ivIconAudio = ivIconAudio;
    this.ivRename = ivRename;
    this.ivShare = ivShare;
    this.ivTogglePreview = ivTogglePreview;
    this.llContentAction = llContentAction;
    this.llContentFile = llContentFile;
    this.rvSpeechText = rvSpeechText;
    this.sbPreview = sbPreview;
    this.shimmerLayout = shimmerLayout;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvNameFile = tvNameFile;
    this.tvSave = tvSave;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the top of the inflated tree, the view to place in a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityPreviewSttBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is created detached and gets no layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewSttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root rather than the parent, and
    // bind needs that root. The parent, when given, still supplies layout params. Attaching is
    // done separately just below.
    View root = inflater.inflate(R.layout.activity_preview_stt, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewSttBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with id still holding the ID that was not found. Only
    // that path reaches the throw after the block; success returns from inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both ctlAction
      // and tvTitle are absent, only ctlAction's ID is reported.
      id = R.id.ctlAction;
      // The lookup searches rootView's descendants and returns null when no view has the ID. The
      // result is assigned to the declared type, so a view of another type fails with a
      // ClassCastException instead of the missing-ID message.
      ConstraintLayout ctlAction = ViewBindings.findChildViewById(rootView, id);
      if (ctlAction == null) {
        break missingId;
      }

      id = R.id.ctlToolbar;
      ConstraintLayout ctlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ctlToolbar == null) {
        break missingId;
      }

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackForward;
      AppCompatImageView ivBackForward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackForward == null) {
        break missingId;
      }

      // The layout ID is iv_Copy while the field is ivCopy. Renaming the ID in the layout means
      // changing this line, not the field.
      id = R.id.iv_Copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivCutFile;
      AppCompatImageView ivCutFile = ViewBindings.findChildViewById(rootView, id);
      if (ivCutFile == null) {
        break missingId;
      }

      id = R.id.ivFastForward;
      AppCompatImageView ivFastForward = ViewBindings.findChildViewById(rootView, id);
      if (ivFastForward == null) {
        break missingId;
      }

      id = R.id.ivIconAudio;
      AppCompatImageView ivIconAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAudio == null) {
        break missingId;
      }

      id = R.id.ivRename;
      AppCompatImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.ivShare;
      FrameLayout ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTogglePreview;
      AppCompatImageView ivTogglePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePreview == null) {
        break missingId;
      }

      id = R.id.llContentAction;
      LinearLayout llContentAction = ViewBindings.findChildViewById(rootView, id);
      if (llContentAction == null) {
        break missingId;
      }

      id = R.id.llContentFile;
      LinearLayout llContentFile = ViewBindings.findChildViewById(rootView, id);
      if (llContentFile == null) {
        break missingId;
      }

      id = R.id.rvSpeechText;
      RecyclerView rvSpeechText = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeechText == null) {
        break missingId;
      }

      id = R.id.sbPreview;
      AppCompatSeekBar sbPreview = ViewBindings.findChildViewById(rootView, id);
      if (sbPreview == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // The nested binding is built here, before tvDate and the later views are looked up. The
      // field therefore exposes that layout's children rather than the bare view.
      LayoutBannerControlBinding binding_shimmerLayout = LayoutBannerControlBinding.bind(shimmerLayout);

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvNameFile;
      TextView tvNameFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFile == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTimeCurrent;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. It is checked only
      // after every child has been found.
      return new ActivityPreviewSttBinding((ConstraintLayout) rootView, ctlAction, ctlToolbar,
          flAds, ivBack, ivBackForward, ivCopy, ivCutFile, ivFastForward, ivIconAudio, ivRename,
          ivShare, ivTogglePreview, llContentAction, llContentFile, rvSpeechText, sbPreview,
          binding_shimmerLayout, tvDate, tvDuration, tvNameFile, tvSave, tvTimeCurrent, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // com.elrino.audio:id/tvTitle, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Callers
    // catching exceptions from bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
