/*
 * Binds a ConstraintLayout-rooted layout to a Lottie animation view, a plain view, two image views
 * and a text view, and exposes the root a second time as rootLanguageItem. inflate creates the
 * tree and delegates to bind, which looks up the five children by ID, throws for the first absent
 * one, and otherwise returns an immutable binding.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.audio.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationTap;

  @NonNull
  public final View checkboxLanguageItem;

  @NonNull
  public final AppCompatImageView flagLanguageItem;

  @NonNull
  public final ImageView imgBgFocus;

  /**
   * Refers to the same object as rootView, since bind sets it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLanguageItem;

  @NonNull
  public final TextView titleLanguageItem;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationTap, @NonNull View checkboxLanguageItem,
      @NonNull AppCompatImageView flagLanguageItem, @NonNull ImageView imgBgFocus,
      @NonNull ConstraintLayout rootLanguageItem, @NonNull TextView titleLanguageItem) {
    this.rootView = rootView;
    this.animationTap = animationTap;
    this.checkboxLanguageItem = checkboxLanguageItem;
    this.flagLanguageItem = flagLanguageItem;
    this.imgBgFocus = imgBgFocus;
    this.rootLanguageItem = rootLanguageItem;
    this.titleLanguageItem = titleLanguageItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so bind always receives the layout root that both
    // root fields rely on.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationTap;
      LottieAnimationView animationTap = ViewBindings.findChildViewById(rootView, id);
      if (animationTap == null) {
        break missingId;
      }

      id = R.id.checkboxLanguageItem;
      // Kept as a plain View, so any view type with this ID is accepted.
      View checkboxLanguageItem = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLanguageItem == null) {
        break missingId;
      }

      id = R.id.flagLanguageItem;
      AppCompatImageView flagLanguageItem = ViewBindings.findChildViewById(rootView, id);
      if (flagLanguageItem == null) {
        break missingId;
      }

      id = R.id.imgBgFocus;
      ImageView imgBgFocus = ViewBindings.findChildViewById(rootView, id);
      if (imgBgFocus == null) {
        break missingId;
      }

      // No ID lookup here: the root view is used directly, so it is cast rather than searched for
      // and can never lead to the missing-ID error.
      ConstraintLayout rootLanguageItem = (ConstraintLayout) rootView;

      id = R.id.titleLanguageItem;
      TextView titleLanguageItem = ViewBindings.findChildViewById(rootView, id);
      if (titleLanguageItem == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootLanguageItem.
      return new ItemLanguageBinding((ConstraintLayout) rootView, animationTap,
          checkboxLanguageItem, flagLanguageItem, imgBgFocus, rootLanguageItem, titleLanguageItem);
    }
    // Only the four lookups before the cast and titleLanguageItem after it can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
