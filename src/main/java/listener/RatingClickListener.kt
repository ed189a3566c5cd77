package listener

import android.view.View

/**
 * Click listener of the rate dialog's submit text: reports the chosen star index (zero-based).
 * viewType tells which view of the dialog it is set on (1 = the submit text).
 */
class RatingClickListener(
    val rating: Int,
    val viewType: Int,
    val onRateChanged: (Int) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onRateChanged(rating)
    }
}
