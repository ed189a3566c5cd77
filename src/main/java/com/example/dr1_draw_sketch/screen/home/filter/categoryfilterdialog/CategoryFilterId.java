/*
 * Category filter keyed by a numeric id, with value-based equals, hashCode and toString over
 * title, id and data.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog;


import java.util.ArrayList;

public final class CategoryFilterId extends CategoryFilter {
    /**
     * data2 and title2 keep the same references handed to the superclass, and equality, hashing
     * and toString read only these fields.
     */
    public final ArrayList data2;
    public final long id;
    public final String title2;

    public CategoryFilterId(long id, String title, ArrayList data) {
        super(title, data);
        this.title2 = title;
        this.id = id;
        this.data2 = data;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryFilterId)) {
            return false;
        }
        CategoryFilterId categoryFilterId = (CategoryFilterId) obj;
        return this.title2.equals(categoryFilterId.title2) && this.id == categoryFilterId.id && this.data2.equals(categoryFilterId.data2);
    }

    public final int hashCode() {
        String title = this.title2;
        long id = this.id;
        // Chains the three hashes with multiplier 31, matching the fields equals compares; for
        // example, a title hash of 1, id 2 and a data hash of 3 give 3 + (1*31 + 2)*31 = 1026.
        return this.data2.hashCode() + (title.hashCode() * 31 + Long.hashCode(id)) * 31;
    }

    public final String toString() {
        String title = this.title2;
        long id = this.id;
        ArrayList data = this.data2;
        StringBuilder sb = new StringBuilder("CategoryFilterId(title=");
        sb.append(title);
        sb.append(", id=");
        sb.append(id);
        sb.append(", data=");
        sb.append(data);
        sb.append(")");
        return sb.toString();
    }
}
