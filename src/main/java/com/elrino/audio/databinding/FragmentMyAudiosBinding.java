/*
 * Holds typed references to the views of the fragment_my_audios layout: a ConstraintLayout root
 * with a record button, a search field with a clear icon inside a search bar, an empty-state
 * LinearLayout and a RecyclerView. The inflate overloads inflate the layout without attaching it
 * and always finish in bind. bind checks six ids in a fixed order and either returns an object
 * holding all of them or throws with the name of the first missing id. The fields are final, so an
 * instance keeps pointing at the views it was bound to.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

@SuppressWarnings("NullableProblems")
public final class FragmentMyAudiosBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartRecord;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imvClearQuery;

  @NonNull
  public final LinearLayout llNoRecording;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RecyclerView rcvMyCording;

  private FragmentMyAudiosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartRecord, @NonNull EditText edtSearch,
      @NonNull ImageView imvClearQuery, @NonNull LinearLayout llNoRecording,
      @NonNull LinearLayout llSearchBar, @NonNull RecyclerView rcvMyCording) {
    this.rootView = rootView;
    this.btnStartRecord = btnStartRecord;
    this.edtSearch = edtSearch;
    this.imvClearQuery = imvClearQuery;
    this.llNoRecording = llNoRecording;
    this.llSearchBar = llSearchBar;
    this.rcvMyCording = rcvMyCording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind gets the layout's own root rather than the
    // parent. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_my_audios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAudiosBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnStartRecord;
      AppCompatButton btnStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      // The EditText type comes from the variable, so a view of an unrelated class under this id
      // throws ClassCastException instead of the missing-view message.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imvClearQuery;
      ImageView imvClearQuery = ViewBindings.findChildViewById(rootView, id);
      if (imvClearQuery == null) {
        break missingId;
      }

      id = R.id.llNoRecording;
      LinearLayout llNoRecording = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecording == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      // Both LinearLayout fields are looked up by separate ids, so each must exist on its own for
      // bind to succeed.
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.rcvMyCording;
      RecyclerView rcvMyCording = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyCording == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, for example when a
      // root from another layout is passed.
      return new FragmentMyAudiosBinding((ConstraintLayout) rootView, btnStartRecord, edtSearch,
          imvClearQuery, llNoRecording, llSearchBar, rcvMyCording);
    }
    // id holds the id that failed: if the first five views are found but rcvMyCording is not, the
    // message names rcvMyCording.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
