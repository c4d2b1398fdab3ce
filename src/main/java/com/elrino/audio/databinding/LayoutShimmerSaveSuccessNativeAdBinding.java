/*
 * Gives typed access to the inflated layout_shimmer_save_success_native_ad view through its
 * FrameLayout root. Inflation always goes through bind, which checks and casts the root; the
 * binding keeps just that reference.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrino.audio.R;

/**
 * Binding for the layout_shimmer_save_success_native_ad placeholder, which has no views of its own.
 */
public final class LayoutShimmerSaveSuccessNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutShimmerSaveSuccessNativeAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerSaveSuccessNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerSaveSuccessNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; returning the inflated root, not the parent,
    // is why attaching is left to addView.
    View root = inflater.inflate(R.layout.layout_shimmer_save_success_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerSaveSuccessNativeAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-FrameLayout root throws ClassCastException.
    return new LayoutShimmerSaveSuccessNativeAdBinding((FrameLayout) rootView);
  }
}
