/*
 * Binds one grid cell of item_video: a thumbnail image and a duration label inside a FrameLayout
 * root. bind finds the two children and builds the binding, or throws with the name of the first
 * one missing.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

/**
 * Binding for one video in the picker grid.
 */
public final class ItemVideoBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted rows, this layout's root is a FrameLayout, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView videoDuration;

  @NonNull
  public final AppCompatImageView videoThumbnail;

  private ItemVideoBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView videoDuration,
      @NonNull AppCompatImageView videoThumbnail) {
    this.rootView = rootView;
    this.videoDuration = videoDuration;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the cell root with the parent's layout
    // params, for example those of a grid.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // videoDuration is searched first, then videoThumbnail; the id of whichever is absent first
    // reaches the throw.
    missingId: {
      id = R.id.videoDuration;
      AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      AppCompatImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // The cast requires the item_video root to be a FrameLayout, matching the field and return
      // types.
      return new ItemVideoBinding((FrameLayout) rootView, videoDuration, videoThumbnail);
    }
    // Resolves the id of the missing child to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
