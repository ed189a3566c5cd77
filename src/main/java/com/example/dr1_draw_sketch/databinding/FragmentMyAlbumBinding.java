/*
 * Inflates layout fragment_my_album, whose root is a NestedScrollView, and binds fourteen views by
 * id, from the header and the action buttons to the two image lists and the albums block. bind
 * looks them up in field order and throws naming the first absent id; both inflate forms end in
 * bind, so a returned binding has every field set.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_my_album: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentMyAlbumBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView by the cast in bind, so a different root type fails with
   * ClassCastException.
   */
  private final NestedScrollView rootView;

  /**
   * Bound from id albumHeader, not an id named header, so renaming the id in the layout means
   * changing bind as well.
   */
  public final LinearLayout header;

  public final ImageView iconAni;

  public final TextView btnPhoto;

  public final TextView btnVideo;

  public final TextView btnAI;

  public final TextView btnCreateImage;

  public final LinearLayout layoutRecentImages;

  public final TextView tvRecentCreate;

  public final TextView tvSeeMoreImage;

  /**
   * rcvImg and rcyImgMedia are two separate RecyclerViews with distinct ids; swapping them in bind
   * would still compile since both share a type.
   */
  public final RecyclerView rcvImg;

  public final RecyclerView rcyImgMedia;

  public final TextView noData;

  public final TextView sdc;

  public final LinearLayout albums;

  /**
   * Private, so bind is the only way to make an instance.
   */
  private FragmentMyAlbumBinding(NestedScrollView rootView, LinearLayout header, ImageView iconAni, TextView btnPhoto, TextView btnVideo, TextView btnAI, TextView btnCreateImage, LinearLayout layoutRecentImages, TextView tvRecentCreate, TextView tvSeeMoreImage, RecyclerView rcvImg, RecyclerView rcyImgMedia, TextView noData, TextView sdc, LinearLayout albums) {
    this.rootView = rootView;
    this.header = header;
    this.iconAni = iconAni;
    this.btnPhoto = btnPhoto;
    this.btnVideo = btnVideo;
    this.btnAI = btnAI;
    this.btnCreateImage = btnCreateImage;
    this.layoutRecentImages = layoutRecentImages;
    this.tvRecentCreate = tvRecentCreate;
    this.tvSeeMoreImage = tvSeeMoreImage;
    this.rcvImg = rcvImg;
    this.rcyImgMedia = rcyImgMedia;
    this.noData = noData;
    this.sdc = sdc;
    this.albums = albums;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentMyAlbumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout parameters apply to the root but never attaches there; the
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all fourteen ids, running one search per id, fourteen in
   * all when every view is present.
   */
  public static FragmentMyAlbumBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      // If this first lookup fails, the exception names albumHeader, not header.
      id = R.id.albumHeader;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconAni;
      ImageView iconAni = ViewBindings.findChildViewById(rootView, id);
      if (iconAni == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      TextView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      TextView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btnAI;
      TextView btnAI = ViewBindings.findChildViewById(rootView, id);
      if (btnAI == null) {
        break missingId;
      }

      id = R.id.btnCreateImage;
      TextView btnCreateImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateImage == null) {
        break missingId;
      }

      id = R.id.layoutRecentImages;
      LinearLayout layoutRecentImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentImages == null) {
        break missingId;
      }

      id = R.id.tvRecentCreate;
      TextView tvRecentCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentCreate == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreImage;
      TextView tvSeeMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreImage == null) {
        break missingId;
      }

      id = R.id.rcvImg;
      RecyclerView rcvImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvImg == null) {
        break missingId;
      }

      id = R.id.rcyImgMedia;
      RecyclerView rcyImgMedia = ViewBindings.findChildViewById(rootView, id);
      if (rcyImgMedia == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.sdc;
      TextView sdc = ViewBindings.findChildViewById(rootView, id);
      if (sdc == null) {
        break missingId;
      }

      id = R.id.albums;
      LinearLayout albums = ViewBindings.findChildViewById(rootView, id);
      if (albums == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; argument order must match the
      // constructor, since neighbouring parameters share TextView or RecyclerView types and a swap
      // would compile.
      return new FragmentMyAlbumBinding((NestedScrollView) rootView, header, iconAni, btnPhoto, btnVideo, btnAI, btnCreateImage, layoutRecentImages, tvRecentCreate, tvSeeMoreImage, rcvImg, rcyImgMedia, noData, sdc, albums);
    }
    // Reached only by a break; id then holds the failing lookup, e.g. R.id.noData when only that
    // view is absent, and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
