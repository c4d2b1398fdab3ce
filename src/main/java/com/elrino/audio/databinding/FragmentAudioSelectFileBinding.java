/*
 * Holds typed references to the views of the fragment_audio_select_file layout: a ConstraintLayout
 * root with a record button, an empty-state LinearLayout, a ProgressBar and a RecyclerView. Both
 * inflate overloads inflate that layout without attaching it and pass the root to bind, which is
 * also the entry point for an already inflated view. bind resolves the four ids one after another,
 * stops at the first missing one and throws with its resource name. Only a successful bind
 * constructs an instance, so each non-null field refers to a view found under the root.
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

@SuppressWarnings("NullableProblems")
public final class FragmentAudioSelectFileBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartRecord;

  @NonNull
  public final LinearLayout llNoRecording;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rcvAudio;

  private FragmentAudioSelectFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartRecord, @NonNull LinearLayout llNoRecording,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView rcvAudio) {
    this.rootView = rootView;
    this.btnStartRecord = btnStartRecord;
    this.llNoRecording = llNoRecording;
    this.progressLoading = progressLoading;
    this.rcvAudio = rcvAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the layout root rather than the
    // parent. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_audio_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioSelectFileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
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
      // The ProgressBar type is inferred from the variable, so a view of another class under this
      // id fails with ClassCastException, not the missing-view message.
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rcvAudio;
      RecyclerView rcvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rcvAudio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed view is not a
      // ConstraintLayout.
      return new FragmentAudioSelectFileBinding((ConstraintLayout) rootView, btnStartRecord,
          llNoRecording, progressLoading, rcvAudio);
    }
    // id holds the last id tried: if btnStartRecord and llNoRecording are found but
    // progressLoading is not, the message names progressLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
