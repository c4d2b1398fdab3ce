/*
 * Holds typed references to the views of the activity_lock_screen_notification layout, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id in a fixed order, throws NullPointerException
 * naming the first one that is absent, and otherwise hands every view to the private constructor.
 * All references are final and set once, so an instance stays tied to the single tree it was bound
 * to, and a new tree needs a new bind call.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class ActivityLockScreenNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bntClaim;

  @NonNull
  public final Button bntLater;

  @NonNull
  public final Button btnGiftBox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvImage;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final ImageView imvSymbol;

  /**
   * Same object as rootView. bind takes it from the root cast instead of a child lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout llConstraintLayout;

  @NonNull
  public final LinearLayout llHallowenDiwali;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has checked for null.
   */
  private ActivityLockScreenNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bntClaim, @NonNull Button bntLater, @NonNull Button btnGiftBox,
      @NonNull Guideline guideline, @NonNull ImageView imvClose, @NonNull ImageView imvImage,
      @NonNull ImageView imvLogo, @NonNull ImageView imvSymbol,
      @NonNull ConstraintLayout llConstraintLayout, @NonNull LinearLayout llHallowenDiwali,
      @NonNull RelativeLayout rlNotification, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bntClaim = bntClaim;
    this.bntLater = bntLater;
    this.btnGiftBox = btnGiftBox;
    this.guideline = guideline;
    this.imvClose = imvClose;
    this.imvImage = imvImage;
    this.imvLogo = imvLogo;
    this.imvSymbol = imvSymbol;
    this.llConstraintLayout = llConstraintLayout;
    this.llHallowenDiwali = llHallowenDiwali;
    this.rlNotification = rlNotification;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, typed as ConstraintLayout rather than the plain View of the
    // ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached, so the
    // caller must place getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. A non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_lock_screen_notification, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenNotificationBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id it was looking for.
    int id;
    // The first missing view in this order decides the message. If both tvDate and tvTime are
    // absent, id still holds R.id.tvDate when the block is left, so only tvDate is named.
    missingId: {
      id = R.id.bntClaim;
      Button bntClaim = ViewBindings.findChildViewById(rootView, id);
      if (bntClaim == null) {
        break missingId;
      }

      id = R.id.bntLater;
      Button bntLater = ViewBindings.findChildViewById(rootView, id);
      if (bntLater == null) {
        break missingId;
      }

      id = R.id.btnGiftBox;
      Button btnGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftBox == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvImage;
      ImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.imvLogo;
      ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.imvSymbol;
      ImageView imvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (imvSymbol == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout but has the first
      // eight children throws ClassCastException here, before llHallowenDiwali is checked.
      ConstraintLayout llConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.llHallowenDiwali;
      LinearLayout llHallowenDiwali = ViewBindings.findChildViewById(rootView, id);
      if (llHallowenDiwali == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeeded. The root is cast again for the
      // rootView field, which ends up the same object as llConstraintLayout.
      return new ActivityLockScreenNotificationBinding((ConstraintLayout) rootView, bntClaim,
          bntLater, btnGiftBox, guideline, imvClose, imvImage, imvLogo, imvSymbol,
          llConstraintLayout, llHallowenDiwali, rlNotification, tvContent, tvDate, tvTime, tvTitle);
    }
    // id holds the lookup that failed, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
