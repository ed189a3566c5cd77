/*
 * Maps a CustomState onto the screen in a single synchronous call. It shows at most one of the
 * brush, draw, root and side layouts, swaps the search, menu and redo icons, and then highlights
 * one of three texts. Nothing is kept between calls. Each call overwrites everything it touches,
 * except that only the custom branch sets the slider, preview alpha and detail text.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.view.View

import androidx.core.content.ContextCompat

import com.example.dr1_draw_sketch.R

class StateObserver(private val fragment: JalriLioFragment) {
    fun onState(state: CustomState) {
        fragment.binding?.apply {

            // Computed once and used both for branch selection and for the titleText colour below.
            var record = state is RecordStateSelected

            // drawImage is the redoImage view. The other locals are plain aliases of binding
            // properties.
            var drawImage = redoImage
            var menuImage = menuImage
            var searchImage = searchImage
            var sideLayout = sideLayout
            var rootLayout = rootLayout
            var drawLayout = drawLayout
            var brushLayout = brushLayout

            // record is tested first, so a RecordStateSelected state takes that branch even if a
            // later type check would also match it.
            when{

                record -> {
                    brushLayout.visibility = View.GONE
                    drawLayout.visibility = View.VISIBLE
                    rootLayout.visibility = View.GONE
                    sideLayout.visibility = View.GONE
                    searchImage.setImageResource(R.drawable.ic_search_enable)
                    menuImage.setImageResource(R.drawable.ic_menu)
                    drawImage.setImageResource(R.drawable.ic_draw)
                }
                state is CustomStateSelected -> {
                    zoomSlider.value = state.scale
                    // Maps scale linearly onto alpha: 0 gives 0.2, 0.5 gives 0.6 and 1 gives 1.0.
                    // This overrides the 0.5 set when an image loads.
                    previewImage.alpha = state.scale*(0.8f) + (0.2f)
                    // "%.0f" rounds to a whole number in the default locale, so a scale of 0.256
                    // becomes 25.6 and shows as "26%".
                    detailText.text = String.format("%.0f",(state.scale*100)) + "%"

                    brushLayout.visibility = View.VISIBLE
                    drawLayout.visibility = View.GONE
                    rootLayout.visibility = View.GONE
                    sideLayout.visibility = View.GONE
                    searchImage.setImageResource(R.drawable.ic_search)
                    menuImage.setImageResource(R.drawable.ic_menu_album)
                    drawImage.setImageResource(R.drawable.ic_draw)
                }
                state is AlbumStateSelected -> {
                    brushLayout.visibility = View.GONE
                    drawLayout.visibility = View.GONE
                    // The image value is read at call time. A local image shows sideLayout and
                    // hides rootLayout, and a remote one does the opposite, so exactly one of them
                    // is visible.
                    rootLayout.visibility =  if(fragment.viewModel.image.value.isImageLocal) View.GONE else View.VISIBLE
                    sideLayout.visibility =  if(fragment.viewModel.image.value.isImageLocal) View.VISIBLE else View.GONE
                    searchImage.setImageResource(R.drawable.ic_search_enable)
                    menuImage.setImageResource(R.drawable.ic_menu_album)
                    drawImage.setImageResource(R.drawable.ic_setting)
                }
                else ->{

                    // The fallback hides all four layouts.
                    drawLayout.visibility = View.GONE
                    brushLayout.visibility = View.GONE
                    brushLayout.visibility = View.GONE
                    rootLayout.visibility = View.GONE
                    sideLayout.visibility = View.GONE
                    searchImage.setImageResource(R.drawable.ic_search_enable)
                    menuImage.setImageResource(R.drawable.ic_menu_album)
                    drawImage.setImageResource(R.drawable.ic_draw)
                }


            }



            // Each of the three texts is highlighted for one state: statusText for custom,
            // titleText for record and nameText for album. In the fallback all three keep
            // color_default_text_2.
            statusText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    if(state is CustomStateSelected) R.color.color_default_bg else R.color.color_default_text_2
                )
            )
            titleText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    if(record) R.color.color_default_bg else R.color.color_default_text_2
                )
            )
            nameText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    if(state is AlbumStateSelected) R.color.color_default_bg else R.color.color_default_text_2
                )
            )
        }
    }
}
