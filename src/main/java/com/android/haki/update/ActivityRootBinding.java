package com.android.haki.update;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.R;
import com.android.haki.view.FullscreenFrameLayout;

/**
 * View binding for layout activity_haki_app_update: holds the root and the views the screen reads, looked up by id.
 */
public final class ActivityRootBinding implements ViewBinding {
  private final FullscreenFrameLayout rootView;

  public final FragmentContainerView fragment;

  private ActivityRootBinding(FullscreenFrameLayout rootView, FragmentContainerView fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @Override
  public FullscreenFrameLayout getRoot() {
    return rootView;
  }

  public static ActivityRootBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_haki_app_update, null, false);
    return bind(root);
  }

  public static ActivityRootBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      return new ActivityRootBinding((FullscreenFrameLayout) rootView, fragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
