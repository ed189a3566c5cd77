/*
 * Base holder pairing a title with a list of category filter models, which CategoryFilterId and
 * CategoryFilterType extend with a key and value equality.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog;

import com.example.dr1_draw_sketch.data.model.CategoryFilterModel;
import java.util.ArrayList;

public abstract class CategoryFilter {
    public final String title;
    public final ArrayList<CategoryFilterModel> data;

    public CategoryFilter(String title, ArrayList<CategoryFilterModel> data) {
        this.title = title;
        this.data = data;
    }
}
