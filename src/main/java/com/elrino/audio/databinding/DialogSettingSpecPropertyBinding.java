/*
 * Holds typed references to the views of the dialog_setting_spec_property layout: a
 * ConstraintLayout root with a confirm button, a LinearLayout, a RecyclerView and a title text.
 * Both inflate overloads inflate that layout detached and hand the root to bind. bind checks the
 * four child ids in declaration order and either returns a fully populated object or throws,
 * naming the first id it could not find. The fields are final, so one instance always refers to
 * the same views.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

@SuppressWarnings("NullableProblems")
public final class DialogSettingSpecPropertyBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView rcvProperty;

  @NonNull
  public final TextView tvTitle;

  private DialogSettingSpecPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull LinearLayout linearLayout5,
      @NonNull RecyclerView rcvProperty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.linearLayout5 = linearLayout5;
    this.rcvProperty = rcvProperty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingSpecPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingSpecPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the returned view is the layout root that bind
    // expects. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_setting_spec_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingSpecPropertyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.rcvProperty;
      // The lookup searches the root's descendants, and the RecyclerView type is taken from the
      // variable, so a different view class under this id throws ClassCastException.
      RecyclerView rcvProperty = ViewBindings.findChildViewById(rootView, id);
      if (rcvProperty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      return new DialogSettingSpecPropertyBinding((ConstraintLayout) rootView, btnConfirm,
          linearLayout5, rcvProperty, tvTitle);
    }
    // Only the first missing id is reported. With btnConfirm found and linearLayout5 absent, the
    // message names linearLayout5 even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
