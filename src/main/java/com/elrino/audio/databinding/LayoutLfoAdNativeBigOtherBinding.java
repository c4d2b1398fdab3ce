/*
 * Inflates or wraps layout_lfo_ad_native_big_other, binding a NativeAdView root and four required
 * children: a call-to-action button, a headline, a label and a media view. inflate delegates to
 * bind. bind checks the ids in that order and throws NullPointerException with the resource name
 * of the first one missing. Otherwise it builds a binding whose fields never change.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutLfoAdNativeBigOtherBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * There is no adBody field: bind never looks up ad_body, so this layout may omit it without
   * failing.
   */
  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final MediaView adMedia;

  private LayoutLfoAdNativeBigOtherBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull TextView adLabel, @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adLabel = adLabel;
    this.adMedia = adMedia;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLfoAdNativeBigOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLfoAdNativeBigOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the inflated NativeAdView rather than parent;
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_lfo_ad_native_big_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLfoAdNativeBigOtherBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // With ad_call_to_action absent, the first check breaks at once, so the headline, label and
    // media lookups never run.
    missingId: {
      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a NativeAdView
      // throws ClassCastException here.
      return new LayoutLfoAdNativeBigOtherBinding((NativeAdView) rootView, adCallToAction,
          adHeadline, adLabel, adMedia);
    }
    // id still holds the failed lookup, so the message names that view, for example
    // com.elrino.audio:id/ad_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
