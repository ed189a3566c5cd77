/*
 * Category filter keyed by a type string, with value-based equals, hashCode and toString over
 * title, type and data.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog;

import java.util.ArrayList;


public final class CategoryFilterType extends CategoryFilter {
    /**
     * data3 and title3 keep the same references handed to the superclass, and equality, hashing
     * and toString read only these fields and type.
     */
    public final ArrayList data3;
    public final String title3;
    public final String type;

    public CategoryFilterType(String title, String type, ArrayList data) {
        super(title, data);
        this.title3 = title;
        this.type = type;
        this.data3 = data;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryFilterType)) {
            return false;
        }
        CategoryFilterType categoryFilterType = (CategoryFilterType) obj;
        return this.title3.equals(categoryFilterType.title3) && this.type.equals(categoryFilterType.type) && this.data3.equals(categoryFilterType.data3);
    }

    public final int hashCode() {
        String title = this.title3;
        // Chains the three hashes with multiplier 31, over the same fields equals compares; for
        // example, a title hash of 1, type hash 2 and data hash 3 give 3 + (1*31 + 2)*31 = 1026.
        return this.data3.hashCode() + (title.hashCode() * 31 + this.type.hashCode()) * 31;
    }

    public final String toString() {
        String title = this.title3;
        String type = this.type;
        ArrayList data = this.data3;
        StringBuilder sb = new StringBuilder("CategoryFilterType(title=");
        sb.append(title);
        sb.append(", type=");
        sb.append(type);
        sb.append(", data=");
        sb.append(data);
        sb.append(")");
        return sb.toString();
    }
}
