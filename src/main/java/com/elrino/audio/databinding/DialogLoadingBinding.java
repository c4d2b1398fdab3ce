/*
 * Binds the dialog_loading layout, a LinearLayout root with a LottieAnimationView and one
 * TextView. inflate hands the root to bind, which requires both ids and builds the binding only
 * when both are found. The ids lavLoading and tvApplyEffect also appear in dialog_apply_effect,
 * but bind searches only under the view it is given.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.audio.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final TextView tvApplyEffect;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavLoading, @NonNull TextView tvApplyEffect) {
    this.rootView = rootView;
    this.lavLoading = lavLoading;
    this.tvApplyEffect = tvApplyEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup, so a missing tvApplyEffect leaves id equal to
      // R.id.tvApplyEffect at the break.
      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.tvApplyEffect;
      TextView tvApplyEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyEffect == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, lavLoading, tvApplyEffect);
    }
    // Names the missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
