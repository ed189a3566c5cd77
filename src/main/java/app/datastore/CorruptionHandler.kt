/*
 * Forwards each CorruptionException to the wrapped handler and returns that handler's result
 * unchanged.
 */
package app.datastore

import callbacks.AdapterHelper
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.b_2

class CorruptionHandler(val handler: AdapterHelper) : b_2 {

    override fun a(e: CorruptionException): Any {
        return handler(e)
    }
}
