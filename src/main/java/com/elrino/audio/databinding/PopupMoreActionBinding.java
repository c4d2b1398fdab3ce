/*
 * Wraps the inflated popup_more_action layout: a LinearLayout root and four AppCompatTextView
 * children, tvCutfile, tvDelete, tvRename and tvShare. bind looks up each child by id in turn and
 * builds the binding only when all four exist; otherwise it throws naming the first missing one.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

/**
 * Holds the entries of the record "more actions" popup.
 */
public final class PopupMoreActionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCutfile;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvRename;

  @NonNull
  public final AppCompatTextView tvShare;

  private PopupMoreActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCutfile, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvRename, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.tvCutfile = tvCutfile;
    this.tvDelete = tvDelete;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root itself, which bind needs;
    // attachToParent with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.popup_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the view that was
    // missing; later lookups are not attempted.
    missingId: {
      id = R.id.tvCutfile;
      AppCompatTextView tvCutfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCutfile == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRename;
      AppCompatTextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PopupMoreActionBinding((LinearLayout) rootView, tvCutfile, tvDelete, tvRename,
          tvShare);
    }
    // For example, with tvDelete absent the message names tvDelete even if tvShare is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
