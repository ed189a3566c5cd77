/*
 * Marker interface the Hilt component is cast to when the search fragment attaches.
 */
package com.example.dr1_draw_sketch.screen.home.search;

public interface SearchHost
{
}
