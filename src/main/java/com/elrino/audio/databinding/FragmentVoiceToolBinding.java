/*
 * Binds a ConstraintLayout-rooted layout to two image views, a RecyclerView, two text views and a
 * nested LayoutFeatureHomeBinding for an included layout. Either inflate overload creates the tree
 * and delegates to bind, which finds each child by ID, wraps the included layout's root in its own
 * binding, and returns an immutable instance or throws for the first absent ID.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class FragmentVoiceToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LayoutFeatureHomeBinding layoutFeature;

  @NonNull
  public final RecyclerView rcvAudio;

  @NonNull
  public final AppCompatTextView tvMyRecording;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  /**
   * Receives the nested binding object rather than the included view, so layoutFeature's children
   * are reached through that binding.
   */
  private FragmentVoiceToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPremium, @NonNull AppCompatImageView ivSetting,
      @NonNull LayoutFeatureHomeBinding layoutFeature, @NonNull RecyclerView rcvAudio,
      @NonNull AppCompatTextView tvMyRecording, @NonNull AppCompatTextView tvSeeAll) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.ivSetting = ivSetting;
    this.layoutFeature = layoutFeature;
    this.rcvAudio = rcvAudio;
    this.tvMyRecording = tvMyRecording;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching afterwards keeps root equal to the layout's own root,
    // which bind expects. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_voice_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceToolBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break from any check leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.ivPremium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layoutFeature;
      // The include is looked up as a plain View and its presence checked before it is wrapped, so
      // the nested bind is never handed null.
      View layoutFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature == null) {
        break missingId;
      }
      LayoutFeatureHomeBinding binding_layoutFeature = LayoutFeatureHomeBinding.bind(layoutFeature);

      id = R.id.rcvAudio;
      RecyclerView rcvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rcvAudio == null) {
        break missingId;
      }

      id = R.id.tvMyRecording;
      AppCompatTextView tvMyRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRecording == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it runs only after all six
      // lookups have succeeded.
      return new FragmentVoiceToolBinding((ConstraintLayout) rootView, ivPremium, ivSetting,
          binding_layoutFeature, rcvAudio, tvMyRecording, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
