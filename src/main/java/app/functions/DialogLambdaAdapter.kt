package app.functions

import com.android.haki.update.AppUpdateDialog
import com.android.haki.utils.openPlayStore

/**
 * The app's kinds of LambdaAdapter, whose other kinds name classes the app lacks: runs the callback
 * body selected by [impl] against the captured [kFunction].
 */
class DialogLambdaAdapter(val kFunction: Any, val impl: Int) : (Any?) -> Any? {

    /**
     * Each impl value fixes the type kFunction must have; a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (impl) {
            3 -> {
                with(kFunction as AppUpdateDialog) {
                    onUpdateClick()
                    context.openPlayStore()
                    dismiss()
                }
                return Unit
            }

            else -> return Unit
        }
    }
}
