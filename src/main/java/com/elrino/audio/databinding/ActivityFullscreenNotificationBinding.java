/*
 * Gives typed, non-null handles on the eight child views of activity_fullscreen_notification and
 * on its ConstraintLayout root. Instances come only from inflate or bind. bind looks each id up in
 * declaration order and either returns a binding with every field set or throws, naming the first
 * absent view, so callers never see a partly filled binding.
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

/**
 * Holds the views of activity_fullscreen_notification: the clock and the podcast card.
 */
public final class ActivityFullscreenNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotificationItem;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final AppCompatImageView imvDescription;

  @NonNull
  public final AppCompatTextView tvClaimNow;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: only bind calls it, once all eight views are known to be present.
   */
  private ActivityFullscreenNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotificationItem, @NonNull AppCompatImageView imvClose,
      @NonNull AppCompatImageView imvDescription, @NonNull AppCompatTextView tvClaimNow,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clNotificationItem = clNotificationItem;
    this.imvClose = imvClose;
    this.imvDescription = imvDescription;
    this.tvClaimNow = tvClaimNow;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, when given, serves only for layout params until
    // the step below.
    View root = inflater.inflate(R.layout.activity_fullscreen_notification, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks here, so the exception below always reports the first id that
    // failed; e.g. if both tvDate and tvTime are absent, only tvDate is named.
    missingId: {
      id = R.id.clNotificationItem;
      // The result's type comes from this variable, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException on assignment.
      ConstraintLayout clNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationItem == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvDescription;
      AppCompatImageView imvDescription = ViewBindings.findChildViewById(rootView, id);
      if (imvDescription == null) {
        break missingId;
      }

      id = R.id.tvClaimNow;
      AppCompatTextView tvClaimNow = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimNow == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new ActivityFullscreenNotificationBinding((ConstraintLayout) rootView,
          clNotificationItem, imvClose, imvDescription, tvClaimNow, tvDate, tvDescription, tvTime,
          tvTitle);
    }
    // Resolves the int id to its package:type/name text so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
