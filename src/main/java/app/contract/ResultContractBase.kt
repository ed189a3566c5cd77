/*
 * Abstract contract whose subclasses build an Intent from untyped input and parse the result code
 * and returned Intent back into a value.
 */
package app.contract

import android.content.Context
import android.content.Intent
import com.android.haki.view.Wrapper

abstract class ResultContractBase {
    abstract fun createIntent(context: Context, input: Any?): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    open fun createPlaceholderView(context: Context, input: Any?): Wrapper? {
        return null
    }
}
