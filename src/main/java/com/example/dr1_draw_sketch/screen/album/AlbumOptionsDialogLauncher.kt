/*
 * Shows a record-options popup near a touch point. It inflates dialog_record_options, sizes the
 * dialog to 80% of screen width, places it at the touch position plus a fixed offset and the
 * header's y, and wires its three text views to AlbumFragmentAction codes before showing it.
 */
package com.example.dr1_draw_sketch.screen.album

import android.app.AlertDialog
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.example.dr1_draw_sketch.R
import app.listeners.ScreenClickListener

class AlbumOptionsDialogLauncher(
    private val fragment: AlbumFragment,
    private val rawX: Float,
    private val rawY: Float
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        // A detached fragment returns here without creating a dialog.
        val context = fragment.context ?: return
        val MAXIMUM_ITEM_SIZE = 100f
        val finalX = rawX + MAXIMUM_ITEM_SIZE
        // Example: rawY 300 with the header at y 50 gives 450; without a binding the header counts
        // as 0.
        val finalY = rawY + (fragment.binding?.header?.y ?: 0f) + MAXIMUM_ITEM_SIZE
        
        // Codes 2, 3 and 4 each show the coming-soon message in AlbumFragmentAction.
        val recordPhotoAction: () -> Unit = AlbumFragmentAction(fragment, 2)
        val recordVideoAction: () -> Unit = AlbumFragmentAction(fragment, 3)
        val permissionSettingsAction: () -> Unit = AlbumFragmentAction(fragment, 4)
        
        val dialog = AlertDialog.Builder(context, R.style.CustomAlertDialog).create()
        val window = dialog.window
        val params = window?.attributes
        // A 1080-pixel-wide screen gives 864.
        val width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        params?.width = width
        dialog.window?.attributes = params as WindowManager.LayoutParams
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val inflater = android.view.LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_record_options, null, false)

        // A missing child view throws a NullPointerException naming its resource, so a layout
        // mismatch fails when the dialog opens.
        val dialogRecordSettingsTitle = ViewBindings.findChildViewById<TextView>(view, R.id.dialogRecordSettingsTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dialogRecordSettingsTitle))
        val recBtnVideo = ViewBindings.findChildViewById<TextView>(view, R.id.recBtnVideo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recBtnVideo))
        val voiceBtnPhoto = ViewBindings.findChildViewById<TextView>(view, R.id.voiceBtnPhoto)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.voiceBtnPhoto))

        // The layout root must be a LinearLayout or this cast throws.
        val linearLayout = view as LinearLayout
        dialog.window?.apply {
            val layoutParams = attributes
            // TOP or START gravity makes x and y offsets from the top-left corner rather than from
            // the centre.
            layoutParams.gravity = Gravity.TOP or Gravity.START
            layoutParams.x = finalX.toInt()
            layoutParams.y = finalY.toInt()
            attributes = layoutParams
        }

        dialog.setView(linearLayout)

        recBtnVideo.setOnClickListener(ScreenClickListener(recordPhotoAction, 9))

        voiceBtnPhoto.setOnClickListener(ScreenClickListener(recordVideoAction, 10))
        
        dialogRecordSettingsTitle.setOnClickListener(ScreenClickListener(permissionSettingsAction, 11))

        dialog.show()
    }
}
