package com.example.dr1_draw_sketch.screen.listimage;

/**
 * Holds the fragment and is installed as the popup menu's item click listener.
 */
public final class ListImageFragmentWrapper {

    public final ListImageFragment fragment;

    public ListImageFragmentWrapper(ListImageFragment fragment) {
        this.fragment = fragment;
    }

}
