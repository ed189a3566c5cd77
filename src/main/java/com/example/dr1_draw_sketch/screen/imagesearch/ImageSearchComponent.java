/*
 * Empty marker interface that the image-search base fragment casts its generated component to
 * before injecting members.
 */
package com.example.dr1_draw_sketch.screen.imagesearch;

public interface ImageSearchComponent {

}
