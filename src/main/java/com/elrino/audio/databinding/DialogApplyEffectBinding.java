/*
 * Binds the dialog_apply_effect layout, a LinearLayout root holding a LottieAnimationView and two
 * TextViews. inflate always feeds bind, which finds the three ids under the root and builds the
 * binding only when all exist. Otherwise it throws with the missing id's resource name.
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

public final class DialogApplyEffectBinding implements ViewBinding {
  /**
   * Layout root, cast from the view bind receives and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final TextView tvApplyEffect;

  @NonNull
  public final TextView tvDesc;

  private DialogApplyEffectBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavLoading, @NonNull TextView tvApplyEffect,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.lavLoading = lavLoading;
    this.tvApplyEffect = tvApplyEffect;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_apply_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // With lavLoading present but tvApplyEffect absent, the break happens with id set to
      // R.id.tvApplyEffect and tvDesc is never searched.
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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs the root element to be a LinearLayout, else a ClassCastException is thrown.
      return new DialogApplyEffectBinding((LinearLayout) rootView, lavLoading, tvApplyEffect,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
