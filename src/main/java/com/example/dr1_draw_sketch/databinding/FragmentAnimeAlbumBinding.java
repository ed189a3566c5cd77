/*
 * Binds the album layout, whose root is a NestedScrollView, to typed view fields. inflate builds
 * the view tree and passes it to bind. bind finds an ImageView, two TextViews and two
 * RecyclerViews by id and hands them to the private constructor. The result does not change after
 * construction, and getRoot returns the same root that bind received, so the caller attaches that
 * view to the screen.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_anime_album: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentAnimeAlbumBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to
   * NestedScrollView so callers need no cast.
   */
  private final NestedScrollView rootView;

  public final ImageView btnBack;

  public final TextView tvTitle;

  public final TextView btnUnlockPremium;

  public final RecyclerView rcvImages;

  public final RecyclerView rcvAlbums;

  private FragmentAnimeAlbumBinding(NestedScrollView rootView, ImageView btnBack, TextView tvTitle, TextView btnUnlockPremium, RecyclerView rcvImages, RecyclerView rcvAlbums) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnUnlockPremium = btnUnlockPremium;
    this.rcvImages = rcvImages;
    this.rcvAlbums = rcvAlbums;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentAnimeAlbumBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  public static FragmentAnimeAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps one path for both cases;
    // when attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_anime_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAnimeAlbumBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        // break jumps past the return to the code after the labelled block, so that code runs only
        // on failure, with id still holding the id that was not found.
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnUnlockPremium;
      TextView btnUnlockPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockPremium == null) {
        break missingId;
      }

      id = R.id.rcvImages;
      RecyclerView rcvImages = ViewBindings.findChildViewById(rootView, id);
      if (rcvImages == null) {
        break missingId;
      }

      id = R.id.rcvAlbums;
      RecyclerView rcvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rcvAlbums == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose top view is not a NestedScrollView
      // throws ClassCastException here, after every child was found.
      return new FragmentAnimeAlbumBinding((NestedScrollView) rootView, btnBack, tvTitle, btnUnlockPremium, rcvImages, rcvAlbums);
    }
    // For example, if rcvAlbums is absent, the first four lookups succeed, id is left at
    // R.id.rcvAlbums, and the message ends with a name of the form package:id/rcvAlbums.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
