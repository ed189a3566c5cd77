package com.example.dr1_draw_sketch.screen.language.adapter;

import functions.AdapterHelper;
import functions.Function3;

import app.adapters.ImageListAdapter;
import app.databinding.RootViewBinding;
import app.language.adapter.ImageAdapter;
import app.pager.TrendingImageAdapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.W_2;

import com.example.dr1_draw_sketch.data.model.ImageModel;
import com.example.dr1_draw_sketch.data.model.LanguageDto;
import com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumAdapter;
import com.example.dr1_draw_sketch.screen.language.LanguageCallback;

import kotlin.collections.p_2;

import java.util.ArrayList;

/**
 * Shared listener for several adapters, with action picking the case. target and owner are cast
 * per case, so an action that does not match its argument types throws ClassCastException.
 */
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
     * Same fields as the other constructor, but position comes before owner.
     */
    public LanguageAdapterClickListener(W_2 target, int position, Object owner, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
        this.owner = owner;
    }

    public void onClick(View v) {
        switch (action) {
            case 0:
                LanguageDto languageDto = (LanguageDto) target;
                // isSelected() must hold a non-null value, or unboxing throws.
                boolean selected = (Boolean) languageDto.isSelected().getValue();
                LanguageAdapter adapter = (LanguageAdapter) owner;
                // Clicking the language that is already selected skips the list update but still
                // reports to the callback.
                if (!selected) {
                    int index = 0;
                    // Single selection: only the item at the clicked position ends up selected,
                    // all others are cleared, and then the whole list is redrawn.
                    for (Object obj : (Iterable) adapter.items) {
                        // index overflow guard
                        if (index < 0) {
                            p_2.h0();
                            throw null;
                        }
                        LanguageDto dto = (LanguageDto) obj;
                        dto.updateSelected(index == this.position);
                        index++;
                    }
                    adapter.notifyDataSetChanged();
                }
                LanguageCallback callback = adapter.currentHolder;
                if (callback != null) {
                    callback.invoke(languageDto);
                }
                break;
            case 1:
                AnimeAlbumAdapter animeAdapter = (AnimeAlbumAdapter) target;
                Function3 function3 = (Function3) animeAdapter.selectedItems;
                // With no callback set, nothing happens. Otherwise the item and the row root's x
                // and y are passed.
                if (function3 != null) {
                    Object item = ((ArrayList) animeAdapter.items).get(position);
                    RootViewBinding binding = (RootViewBinding) owner;
                    function3.invoke(item, ((ConstraintLayout) binding.rootView).getX(), ((ConstraintLayout) binding.rootView).getY());
                }
                break;
            // Cases 2 and 5 run the callback before refreshing the row, while cases 3 and 4
            // refresh first. The default case behaves like case 5.
            case 2:
                ImageAdapter imageAdapter = (ImageAdapter) target;
                AdapterHelper helper = imageAdapter.onItemClick;
                if (helper != null) {
                    helper.invoke((ImageModel) owner);
                }
                imageAdapter.notifyItemChanged(position);
                break;
            case 3:
                imageAdapter = (ImageAdapter) target;
                imageAdapter.notifyItemChanged(position);
                helper = imageAdapter.onItemClick;
                if (helper != null) {
                    helper.invoke((ImageModel) owner);
                }
                break;
            case 4:
                TrendingImageAdapter trendingAdapter = (TrendingImageAdapter) target;
                trendingAdapter.notifyItemChanged(position);
                helper = trendingAdapter.onItemClick;
                if (helper != null) {
                    helper.invoke((ImageModel) owner);
                }
                break;
            case 5:
                ImageListAdapter listAdapter = (ImageListAdapter) target;
                helper = listAdapter.onItemClick;
                if (helper != null) {
                    helper.invoke((ImageModel) owner);
                }
                listAdapter.notifyItemChanged(position);
                break;
            default:
                listAdapter = (ImageListAdapter) target;
                helper = listAdapter.onItemClick;
                if (helper != null) {
                    helper.invoke((ImageModel) owner);
                }
                listAdapter.notifyItemChanged(position);
                break;
        }
    }
}
