/*
 * Binds one effect cell of item_view_effect: an effect image, two separate selection images, a
 * lock icon and a label under a ConstraintLayout root. bind checks all five children in a fixed
 * order and creates the binding only if every one exists. The views are final, so callers switch
 * their visibility or content on the same objects for as long as the binding lives.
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
 * Binding for one voice effect in the effect list.
 */
public final class ItemViewEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgEffect;

  /**
   * imgSelect and ivSelect are distinct views under distinct ids, and bind requires both of them.
   */
  @NonNull
  public final AppCompatImageView imgSelect;

  /**
   * The lock icon is a required child like the others, so the layout must contain it even when it
   * is hidden.
   */
  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView txtEffect;

  /**
   * Called only from bind, once all five children have been found.
   */
  private ItemViewEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgEffect, @NonNull AppCompatImageView imgSelect,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatTextView txtEffect) {
    this.rootView = rootView;
    this.imgEffect = imgEffect;
    this.imgSelect = imgSelect;
    this.ivLock = ivLock;
    this.ivSelect = ivSelect;
    this.txtEffect = txtEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params but does not attach, so the effect cell root is
    // returned for bind to search.
    View root = inflater.inflate(R.layout.item_view_effect, parent, false);
    // The caller may request immediate attachment, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewEffectBinding bind(@NonNull View rootView) {
    int id;
    // Order is imgEffect, imgSelect, ivLock, ivSelect, txtEffect. With only ivLock missing, for
    // example, the search stops at the third lookup and the error names ivLock.
    missingId: {
      id = R.id.imgEffect;
      AppCompatImageView imgEffect = ViewBindings.findChildViewById(rootView, id);
      if (imgEffect == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.txtEffect;
      AppCompatTextView txtEffect = ViewBindings.findChildViewById(rootView, id);
      if (txtEffect == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; other root types fail at this cast.
      return new ItemViewEffectBinding((ConstraintLayout) rootView, imgEffect, imgSelect, ivLock,
          ivSelect, txtEffect);
    }
    // The stored id becomes a resource name so the failure message can identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
