/*
 * Binds one record row from item_record: a thumbnail inside a card, an indicator view, play and
 * more-action icons, and five text views for the name, duration, time and two status labels. bind
 * checks all ten children in a fixed order and constructs the binding only if every one exists.
 * Because each field is final and non-null, a row holder built from this binding can read any of
 * them without null checks.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

/**
 * Binding for the record list item; the root must be a ConstraintLayout, as adapters edit its constraints.
 */
public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvThumbnail;

  @NonNull
  public final AppCompatImageView imvThumbnail;

  /**
   * Typed as a plain View, so the layout may use any view class under the indicator id without
   * breaking this binding.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final AppCompatImageView ivMoreAction;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUnseen;

  /**
   * Takes all ten children plus the root in one call. bind is the only caller, and only after
   * every lookup has succeeded.
   */
  private ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvThumbnail,
      @NonNull AppCompatImageView imvThumbnail, @NonNull View indicator,
      @NonNull AppCompatImageView ivMoreAction, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNew, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvUnseen) {
    this.rootView = rootView;
    this.cvThumbnail = cvThumbnail;
    this.imvThumbnail = imvThumbnail;
    this.indicator = indicator;
    this.ivMoreAction = ivMoreAction;
    this.ivPlay = ivPlay;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvTime = tvTime;
    this.tvUnseen = tvUnseen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row. For a list item it is usually the three-argument form with the
    // list as parent that supplies the correct layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the row its layout params, for example from a list, while
    // attachToRoot false keeps the row detached and returns the row itself.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    // A list that adds rows on its own passes false here; true adds the row to parent at once, and
    // parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before every search, so after a break it names the first absent view. With
    // cvThumbnail present and imvThumbnail missing, for instance, the throw names imvThumbnail and
    // the remaining eight are not searched.
    missingId: {
      id = R.id.cvThumbnail;
      // imvThumbnail is searched from the row root and not from this card, so it is found wherever
      // it sits in the tree.
      CardView cvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnail == null) {
        break missingId;
      }

      id = R.id.imvThumbnail;
      AppCompatImageView imvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivMoreAction;
      AppCompatImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      AppCompatTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnseen;
      AppCompatTextView tvUnseen = ViewBindings.findChildViewById(rootView, id);
      if (tvUnseen == null) {
        break missingId;
      }

      // Casts the row root to ConstraintLayout; a row layout with a different root type fails
      // here.
      return new ItemRecordBinding((ConstraintLayout) rootView, cvThumbnail, imvThumbnail,
          indicator, ivMoreAction, ivPlay, tvDuration, tvName, tvNew, tvTime, tvUnseen);
    }
    // Converts the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
