/*
 * A single click listener shared by several adapters; the action code decides how target, owner
 * and position are read. Action 0 treats target as a LanguageDto and owner as the LanguageAdapter,
 * and makes the clicked row the only selected one. Actions 2 and 3 treat target as an ImageAdapter
 * and owner as the ImageModel passed to the favourite callback. Action 5 and every other code
 * treat target as an ImageListAdapter. Each branch invokes the adapter's callback only when one is
 * set.
 */
package com.example.dr1_draw_sketch.screen.language.adapter;

import kotlin.jvm.functions.Function1;

import app.adapters.ImageListAdapter;
import app.language.adapter.ImageAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dr1_draw_sketch.data.model.ImageModel;
import com.example.dr1_draw_sketch.data.model.LanguageDto;
import kotlin.collections.CollectionsKt;

public final class LanguageAdapterClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final int position;
    public final Object owner;

    public LanguageAdapterClickListener(Object target, Object owner, int position, int action) {
        this.action = action;
        this.target = target;
        this.owner = owner;
        this.position = position;
    }

    /**
     * Fills the same fields as the other constructor; only the parameter order and the declared
     * type of target differ.
     */
    public LanguageAdapterClickListener(RecyclerView.Adapter target, int position, Object owner, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
        this.owner = owner;
    }

    public void onClick(View v) {
        switch (action) {
            case 0:
                LanguageDto languageDto = (LanguageDto) target;
                boolean selected = (Boolean) languageDto.isSelected().getValue();
                LanguageAdapter adapter = (LanguageAdapter) owner;
                // Tapping a language that is already selected skips the reset and refresh, but the
                // item callback below still fires.
                if (!selected) {
                    int index = 0;
                    for (Object obj : (Iterable) adapter.getItems()) {
                        // index overflow guard
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        LanguageDto dto = (LanguageDto) obj;
                        // An item is selected only when its index equals the clicked position.
                        // With three items and position 1 the flags become false, true, false.
                        dto.updateSelected(index == this.position);
                        index++;
                    }
                    // The whole list is refreshed because the selection flag of every row may have
                    // changed, not just the clicked row's.
                    adapter.notifyDataSetChanged();
                }
                Function1 callback = adapter.getOnItemClick();
                if (callback != null) {
                    callback.invoke(languageDto);
                }
                break;
            // Case 2 runs the favourite callback before refreshing the row, case 3 refreshes first.
            // Case 5 runs the item callback first; the default case behaves like case 5.
            case 2:
                ImageAdapter imageAdapter = (ImageAdapter) target;
                Function1 helper = imageAdapter.getOnFavoriteClick();
                if (helper != null) {
                    helper.invoke((ImageModel) owner);
                }
                imageAdapter.notifyItemChanged(position);
                break;
            case 3:
                imageAdapter = (ImageAdapter) target;
                imageAdapter.notifyItemChanged(position);
                helper = imageAdapter.getOnFavoriteClick();
                if (helper != null) {
                    helper.invoke((ImageModel) owner);
                }
                break;
            case 5:
                ImageListAdapter listAdapter = (ImageListAdapter) target;
                helper = listAdapter.getOnItemClick();
                if (helper != null) {
                    helper.invoke((ImageModel) owner);
                }
                listAdapter.notifyItemChanged(position);
                break;
            default:
                listAdapter = (ImageListAdapter) target;
                helper = listAdapter.getOnItemClick();
                if (helper != null) {
                    helper.invoke((ImageModel) owner);
                }
                listAdapter.notifyItemChanged(position);
                break;
        }
    }
}
