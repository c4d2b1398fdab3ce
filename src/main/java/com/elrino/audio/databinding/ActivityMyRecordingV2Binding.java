/*
 * Gives typed access to the eleven child views of the activity_my_recording_v2 layout plus its
 * ConstraintLayout root. An instance comes from inflate, which builds the tree and hands its root
 * to bind, or from bind on a tree the caller already has. bind resolves each child by id in a
 * fixed order, throws NullPointerException naming the first absent one, and only then calls the
 * private constructor. Fields are final, so the binding stays tied to the tree it was created
 * from.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.audio.R;

public final class ActivityMyRecordingV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout frBannerAds;

  @NonNull
  public final ImageView imvClearQuery;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final LinearLayout llNoRecording;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final LinearLayout llToolbar;

  /**
   * Field and looked-up id share the name rcvMyCording, so renaming the layout id means renaming
   * it in the lookup too.
   */
  @NonNull
  public final RecyclerView rcvMyCording;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create instances, and only after every view below has been found.
   */
  private ActivityMyRecordingV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull FrameLayout frBannerAds,
      @NonNull ImageView imvClearQuery, @NonNull ImageView ivBack, @NonNull ImageView ivPremium,
      @NonNull LinearLayout llNoRecording, @NonNull LinearLayout llSearchBar,
      @NonNull LinearLayout llToolbar, @NonNull RecyclerView rcvMyCording,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.frBannerAds = frBannerAds;
    this.imvClearQuery = imvClearQuery;
    this.ivBack = ivBack;
    this.ivPremium = ivPremium;
    this.llNoRecording = llNoRecording;
    this.llSearchBar = llSearchBar;
    this.llToolbar = llToolbar;
    this.rcvMyCording = rcvMyCording;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, the view to add when showing this
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityMyRecordingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecordingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent. A given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_recording_v2, parent, false);
    // parent is dereferenced only here. attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecordingV2Binding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id it was looking for.
    int id;
    // The first absent view in this order is the one reported. If edtSearch and tvTitle are both
    // missing, the message names edtSearch.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.frBannerAds;
      FrameLayout frBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (frBannerAds == null) {
        break missingId;
      }

      id = R.id.imvClearQuery;
      ImageView imvClearQuery = ViewBindings.findChildViewById(rootView, id);
      if (imvClearQuery == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.llNoRecording;
      LinearLayout llNoRecording = ViewBindings.findChildViewById(rootView, id);
      if (llNoRecording == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rcvMyCording;
      RecyclerView rcvMyCording = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyCording == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // findChildViewById searches below rootView, so swipeRefreshLayout must be a descendant of
      // the root, not the root itself.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityMyRecordingV2Binding((ConstraintLayout) rootView, edtSearch, frBannerAds,
          imvClearQuery, ivBack, ivPremium, llNoRecording, llSearchBar, llToolbar, rcvMyCording,
          swipeRefreshLayout, tvTitle);
    }
    // id holds the failed lookup, and getResourceName expands it to package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
