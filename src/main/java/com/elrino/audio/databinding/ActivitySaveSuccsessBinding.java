/*
 * Binds the views of the activity_save_succsess layout into one immutable holder. Callers get an
 * instance from inflate, which builds the layout and hands the new root to bind, or by calling
 * bind on a view tree that is already inflated. bind looks up each required id under the root in a
 * fixed order. It stops at the first absent id and throws with that id's resource name, so a
 * returned binding has every field non-null. The field main is the root ConstraintLayout itself,
 * and shimmerLayout is a nested binding built from one child view.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class ActivitySaveSuccsessBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that main refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final CardView btnAudioType;

  @NonNull
  public final AppCompatButton btnCreateNew;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final ConstraintLayout clAudioItem;

  @NonNull
  public final AppCompatImageView imvAudioType;

  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivPlaying;

  /**
   * Filled from the root itself rather than from a child lookup, so it is the object getRoot()
   * returns, not a separate view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * Nested binding created from the child view with id shimmerLayout, so that subtree's views are
   * reached through this object rather than through direct fields here.
   */
  @NonNull
  public final LayoutShimmerSaveSuccessNativeAdBinding shimmerLayout;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivitySaveSuccsessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull CardView btnAudioType,
      @NonNull AppCompatButton btnCreateNew, @NonNull AppCompatButton btnShare,
      @NonNull ConstraintLayout clAudioItem, @NonNull AppCompatImageView imvAudioType,
      @NonNull AppCompatImageView ivFolder, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivPlaying, @NonNull ConstraintLayout main,
      @NonNull FrameLayout nativeAdView, @NonNull LayoutShimmerSaveSuccessNativeAdBinding shimmerLayout,
      @NonNull TextView tvAudioName, @NonNull TextView tvDuration, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.btnAudioType = btnAudioType;
    this.btnCreateNew = btnCreateNew;
    this.btnShare = btnShare;
    this.clAudioItem = clAudioItem;
    this.imvAudioType = imvAudioType;
    this.ivFolder = ivFolder;
    this.ivHome = ivHome;
    this.ivPlaying = ivPlaying;
    this.main = main;
    this.nativeAdView = nativeAdView;
    this.shimmerLayout = shimmerLayout;
    this.tvAudioName = tvAudioName;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  /**
   * Returns exactly the view that bind was given, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the returned root is unattached.
   */
  @NonNull
  public static ActivitySaveSuccsessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveSuccsessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root; with true it
    // would return parent, and bind would then receive the parent instead.
    View root = inflater.inflate(R.layout.activity_save_succsess, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveSuccsessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Labelled block: a failed lookup jumps past the constructor call to the throw, and the block
    // cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.btnAudioType;
      CardView btnAudioType = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioType == null) {
        break missingId;
      }

      id = R.id.btnCreateNew;
      AppCompatButton btnCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clAudioItem;
      ConstraintLayout clAudioItem = ViewBindings.findChildViewById(rootView, id);
      if (clAudioItem == null) {
        break missingId;
      }

      id = R.id.imvAudioType;
      AppCompatImageView imvAudioType = ViewBindings.findChildViewById(rootView, id);
      if (imvAudioType == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      AppCompatImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivPlaying;
      AppCompatImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      // This cast runs after nine lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error, even if later views are also
      // absent.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Looked up as a plain View and then passed to the nested binding's bind, whose result is
      // what the shimmerLayout field stores.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      LayoutShimmerSaveSuccessNativeAdBinding binding_shimmerLayout = LayoutShimmerSaveSuccessNativeAdBinding.bind(shimmerLayout);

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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every local here has passed its null check, which matches the @NonNull fields; the root is
      // cast again for the rootView argument.
      return new ActivitySaveSuccsessBinding((ConstraintLayout) rootView, appCompatTextView2,
          btnAudioType, btnCreateNew, btnShare, clAudioItem, imvAudioType, ivFolder, ivHome,
          ivPlaying, main, nativeAdView, binding_shimmerLayout, tvAudioName, tvDuration, tvTime,
          viewLine);
    }
    // Reached only through a break, with id holding the first id that failed. Example: if ivHome
    // and tvTime are both absent, the checks stop at ivHome, so only R.id.ivHome is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name in the package:type/entry form that
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
