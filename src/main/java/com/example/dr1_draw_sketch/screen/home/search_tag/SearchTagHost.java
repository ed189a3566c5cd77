/*
 * Marker interface the Hilt component is cast to when the tag fragment attaches.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag;

public interface SearchTagHost
{
}
