/*
 * Value object carrying one flag for whether to show the empty-data state; two instances are equal
 * exactly when their flags match, and the hash is Boolean.hashCode, 1231 for true and 1237 for
 * false.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag;

public final class NoSearchResult
{
    public final boolean showEmptyData;
    
    public NoSearchResult(final boolean showEmptyData) {
        this.showEmptyData = showEmptyData;
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof NoSearchResult && this.showEmptyData == ((NoSearchResult)o).showEmptyData);
    }
    
    @Override
    public int hashCode() {
        return Boolean.hashCode(this.showEmptyData);
    }
    
    @Override
    public String toString() {
        final boolean showEmptyData = this.showEmptyData;
        final StringBuilder sb = new StringBuilder();
        sb.append("NoSearchResult(showEmptyData=");
        sb.append(showEmptyData);
        sb.append(")");
        return sb.toString();
    }
}
