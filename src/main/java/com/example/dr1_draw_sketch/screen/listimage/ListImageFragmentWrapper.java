/*
 * Popup-menu listener for the list image screen that turns a chosen view-mode item into a ViewMode
 * change on the fragment's view model. Only the three view-mode item ids are consumed; any other
 * id returns false, so the menu does not treat the click as handled.
 */
package com.example.dr1_draw_sketch.screen.listimage;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.example.dr1_draw_sketch.R;

public final class ListImageFragmentWrapper implements PopupMenu.OnMenuItemClickListener {

    public final ListImageFragment fragment;

    public ListImageFragmentWrapper(ListImageFragment fragment) {
        this.fragment = fragment;
    }

    /** Each menu item picks the view mode whose icon the list screen shows for it. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_view_grid) {
            fragment.getViewModel().changeViewMode(ViewMode.GRID_2);
        } else if (id == R.id.menu_view_masonry) {
            fragment.getViewModel().changeViewMode(ViewMode.GRID_3);
        } else if (id == R.id.menu_view_staggered) {
            fragment.getViewModel().changeViewMode(ViewMode.LIST);
        } else {
            return false;
        }
        return true;
    }

}
