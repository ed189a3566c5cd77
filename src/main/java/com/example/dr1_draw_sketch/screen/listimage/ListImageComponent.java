/*
 * Empty marker interface that the list-image base fragment casts its generated component to on
 * attach.
 */
package com.example.dr1_draw_sketch.screen.listimage;

public interface ListImageComponent {
}
