/*
 * Binds one row of item_setting_spec_property_item: a CheckBox plus two TextViews, for the item's
 * name and its audio specification, under a ConstraintLayout root. bind finds the three children
 * in order and fails fast on the first one that is absent. The instance that results is immutable.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

@SuppressWarnings("NullableProblems")
public final class ItemSettingSpecPropertyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The CheckBox's checked state lives in the view itself and is not stored by this binding.
   */
  @NonNull
  public final CheckBox cbButtonItem;

  @NonNull
  public final TextView tvAudioSpecification;

  @NonNull
  public final TextView tvItemName;

  private ItemSettingSpecPropertyItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbButtonItem, @NonNull TextView tvAudioSpecification, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.cbButtonItem = cbButtonItem;
    this.tvAudioSpecification = tvAudioSpecification;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSpecPropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; its layout params come from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSpecPropertyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the method receives the row root even when
    // a parent is given.
    View root = inflater.inflate(R.layout.item_setting_spec_property_item, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSpecPropertyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cbButtonItem, tvAudioSpecification, tvItemName, and the error reports the
    // first one missing.
    missingId: {
      id = R.id.cbButtonItem;
      CheckBox cbButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (cbButtonItem == null) {
        break missingId;
      }

      id = R.id.tvAudioSpecification;
      TextView tvAudioSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSpecification == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws before any binding exists.
      return new ItemSettingSpecPropertyItemBinding((ConstraintLayout) rootView, cbButtonItem, tvAudioSpecification, tvItemName);
    }
    // The id left by the failed lookup is resolved to its resource name and placed in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
