/*
 * Gives callers typed access to the sc_crash_handler layout: its LinearLayout root and the
 * TextViews description, link and confirmBtn. Each inflate path inflates without attaching, adds
 * the root to the parent if asked, and ends in bind. bind checks the views in the order
 * description, link, confirmBtn and builds the instance only when all three exist.
 */
package com.android.haki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.R;

/**
 * View binding for layout sc_crash_handler: holds the root and the views the screen reads, looked up by id.
 */
public final class ScCrashHandlerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView description;

  public final TextView link;

  public final TextView confirmBtn;

  private ScCrashHandlerBinding(LinearLayout rootView, TextView description, TextView link, TextView confirmBtn) {
    this.rootView = rootView;
    this.description = description;
    this.link = link;
    this.confirmBtn = confirmBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScCrashHandlerBinding inflate(LayoutInflater inflater) {
    // With no parent, the root comes back detached, and no parent layout params are generated for
    // it from the XML.
    return inflate(inflater, null, false);
  }

  public static ScCrashHandlerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_crash_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScCrashHandlerBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ScCrashHandlerBinding((LinearLayout) rootView, description, link, confirmBtn);
    }
    // Reached by break with id still holding the missing view's id; getResourceName turns it into
    // the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
