/*
 * Wraps a layout whose root is a FrameLayout holding a single LottieAnimationView. inflate creates
 * the tree and passes it to bind, which either finds that view by ID and returns the binding or
 * throws naming the missing ID.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.audio.R;

public final class ItemAudioPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView ivRecord;

  private ItemAudioPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView ivRecord) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the FrameLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.item_audio_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRecord;
      LottieAnimationView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // The FrameLayout cast holds only if the view passed to bind is the layout's root.
      return new ItemAudioPreviewBinding((FrameLayout) rootView, ivRecord);
    }
    // Reached only when ivRecord is missing, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
