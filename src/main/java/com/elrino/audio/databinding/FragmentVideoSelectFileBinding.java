/*
 * Binds a ConstraintLayout-rooted layout to four typed child views: a button, a linear layout, a
 * progress bar and a RecyclerView. inflate builds the tree from the layout resource and passes its
 * root to bind, which resolves the children by ID and either returns a fully populated, immutable
 * binding or throws naming the first absent view.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class FragmentVideoSelectFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartRecord;

  @NonNull
  public final LinearLayout llNoRecording;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rcVideo;

  private FragmentVideoSelectFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartRecord, @NonNull LinearLayout llNoRecording,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView rcVideo) {
    this.rootView = rootView;
    this.btnStartRecord = btnStartRecord;
    this.llNoRecording = llNoRecording;
    this.progressLoading = progressLoading;
    this.rcVideo = rcVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that root is always the layout's own root view,
    // which bind casts to ConstraintLayout; a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_video_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSelectFileBinding bind(@NonNull View rootView) {
    int id;
    // Order decides which view the error names: with both progressLoading and rcVideo missing, id
    // is left at progressLoading when the break happens, so the exception names that one.
    missingId: {
      id = R.id.btnStartRecord;
      AppCompatButton btnStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
        break missingId;
      }

      id = R.id.llNoRecording;
      LinearLayout llNoRecording = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecording == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rcVideo;
      RecyclerView rcVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcVideo == null) {
        break missingId;
      }

      return new FragmentVideoSelectFileBinding((ConstraintLayout) rootView, btnStartRecord,
          llNoRecording, progressLoading, rcVideo);
    }
    // The break leaves id pointing at the missing view; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
