/*
 * Binds one language row of item_speech_language: an icon, a selection image and a name TextView
 * in a ConstraintLayout root. bind verifies the three views in order and constructs the binding
 * only if all of them are present. Otherwise it throws, naming the first view it could not find.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

@SuppressWarnings("NullableProblems")
public final class ItemSpeechLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconLanguage;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, so every field receives a non-null view.
   */
  private ItemSpeechLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIconLanguage, @NonNull AppCompatImageView ivSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIconLanguage = ivIconLanguage;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params; attaching is a separate step
    // below, so the return value is the row root.
    View root = inflater.inflate(R.layout.item_speech_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechLanguageBinding bind(@NonNull View rootView) {
    int id;
    // ivIconLanguage is checked first, then ivSelect, then tvName; a break stops the search at the
    // first one that is absent.
    missingId: {
      id = R.id.ivIconLanguage;
      AppCompatImageView ivIconLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLanguage == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fixes the root type this layout must use.
      return new ItemSpeechLanguageBinding((ConstraintLayout) rootView, ivIconLanguage, ivSelect, tvName);
    }
    // The id resolves to a resource name so the exception names the absent view instead of showing
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
