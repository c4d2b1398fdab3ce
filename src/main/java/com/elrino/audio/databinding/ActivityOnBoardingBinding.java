/*
 * Holds a typed reference to the one ViewPager inside a layout whose root is a ConstraintLayout.
 * Both inflate overloads build the view tree and hand it to bind. bind looks the pager up by ID
 * and throws a NullPointerException naming that ID if it is absent, so a returned binding always
 * has both references set.
 */
package com.elrino.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elrino.audio.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ViewPager viewPagerOnboarding;

private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager viewPagerOnboarding
) {
  this.rootView = rootView;
  this.viewPagerOnboarding = viewPagerOnboarding;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // False keeps the parent to supplying layout parameters only; attaching happens below, so parent
  // must be non-null whenever attachToParent is true.
  View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
  // Look up each required view; the first missing one breaks out and is reported by its ID.
  int id;
  missingId: {
    id = R.id.viewPagerOnboarding;
    ViewPager viewPagerOnboarding = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerOnboarding == null) {
      break missingId;
    }

    // The cast assumes the root element is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ActivityOnBoardingBinding((ConstraintLayout) rootView, viewPagerOnboarding
    );
  }
  // Reached only through the break, with id still holding R.id.viewPagerOnboarding, which is
  // turned into its full resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
