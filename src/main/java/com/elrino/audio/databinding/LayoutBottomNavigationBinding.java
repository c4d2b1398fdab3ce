/*
 * Inflates or wraps the layout_bottom_navigation layout: a LinearLayout root holding two image
 * views, two text views and three inner LinearLayouts. Construction goes through inflate, then
 * bind, then the private constructor. bind checks seven child ids in a fixed order, stops at the
 * first one absent, and reports it by resource name. Fields are final and set once, so each
 * binding maps to exactly one view tree.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class LayoutBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAiPodcastTab;

  @NonNull
  public final AppCompatImageView ivVoiceTab;

  /**
   * llBottomNav is found by id under the root, so it is a separate view from the root LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llBottomNav;

  /**
   * bind checks only that each id exists somewhere under the root, not which container holds it,
   * so moving views between these containers still binds.
   */
  @NonNull
  public final LinearLayout tabAiPodcast;

  @NonNull
  public final LinearLayout tabVoice;

  @NonNull
  public final AppCompatTextView tvPodcastTab;

  @NonNull
  public final AppCompatTextView tvVoiceTab;

  private LayoutBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAiPodcastTab, @NonNull AppCompatImageView ivVoiceTab,
      @NonNull LinearLayout llBottomNav, @NonNull LinearLayout tabAiPodcast,
      @NonNull LinearLayout tabVoice, @NonNull AppCompatTextView tvPodcastTab,
      @NonNull AppCompatTextView tvVoiceTab) {
    this.rootView = rootView;
    this.ivAiPodcastTab = ivAiPodcastTab;
    this.ivVoiceTab = ivVoiceTab;
    this.llBottomNav = llBottomNav;
    this.tabAiPodcast = tabAiPodcast;
    this.tabVoice = tabVoice;
    this.tvPodcastTab = tvPodcastTab;
    this.tvVoiceTab = tvVoiceTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_navigation, parent, false);
    // Attaching after inflation keeps root as the inflated layout, since attaching during
    // inflation would return parent instead. parent must not be null here, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Order matters only for the error: if both ivVoiceTab and tvVoiceTab are absent, id is
    // R.id.ivVoiceTab at the break, so only that one is reported.
    missingId: {
      id = R.id.ivAiPodcastTab;
      AppCompatImageView ivAiPodcastTab = ViewBindings.findChildViewById(rootView, id);
      if (ivAiPodcastTab == null) {
        break missingId;
      }

      id = R.id.ivVoiceTab;
      AppCompatImageView ivVoiceTab = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTab == null) {
        break missingId;
      }

      id = R.id.llBottomNav;
      LinearLayout llBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNav == null) {
        break missingId;
      }

      id = R.id.tabAiPodcast;
      LinearLayout tabAiPodcast = ViewBindings.findChildViewById(rootView, id);
      if (tabAiPodcast == null) {
        break missingId;
      }

      id = R.id.tabVoice;
      LinearLayout tabVoice = ViewBindings.findChildViewById(rootView, id);
      if (tabVoice == null) {
        break missingId;
      }

      id = R.id.tvPodcastTab;
      AppCompatTextView tvPodcastTab = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastTab == null) {
        break missingId;
      }

      id = R.id.tvVoiceTab;
      AppCompatTextView tvVoiceTab = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTab == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException
      // after all seven lookups have succeeded.
      return new LayoutBottomNavigationBinding((LinearLayout) rootView, ivAiPodcastTab, ivVoiceTab,
          llBottomNav, tabAiPodcast, tabVoice, tvPodcastTab, tvVoiceTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
