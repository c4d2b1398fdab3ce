/*
 * Binds one settings row from item_setting: a bottom bar view, a detail icon, and title and value
 * text views inside a ConstraintLayout. Every path into the class runs through bind, which looks
 * up each child and builds the binding only when all four exist.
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
 * Binding for one settings row.
 */
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id bottom_bar_view, so renaming that id in the layout must be matched in
   * bind.
   */
  @NonNull
  public final View bottomBarView;

  @NonNull
  public final AppCompatImageView ivDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBarView,
      @NonNull AppCompatImageView ivDetail, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.bottomBarView = bottomBarView;
    this.ivDetail = ivDetail;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root, not the parent, and bind needs that
    // root to find the children.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    // A true value with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, carrying the id of the
    // view that was not found.
    missingId: {
      // The first lookup uses the snake_case id even though the field is in camel case; the other
      // three ids match their field names.
      id = R.id.bottom_bar_view;
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      AppCompatImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root is cast to ConstraintLayout
      // here.
      return new ItemSettingBinding((ConstraintLayout) rootView, bottomBarView, ivDetail, tvTitle,
          tvValue);
    }
    // Resolves the failing id, for example the one for tvValue when only that view is absent, into
    // its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
