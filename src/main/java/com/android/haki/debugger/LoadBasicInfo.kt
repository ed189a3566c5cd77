/*
 * Fetches the advertising ID off the main thread, then writes it into the builder's value,
 * subtitle and input; a null ID leaves the builder unchanged.
 */
package com.android.haki.debugger

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadBasicInfo(builder: TextFieldEntry, context: Context) {
  val advertisingId = withContext(Dispatchers.IO) {
    fetchAdvertisingId(context)
  }

  advertisingId?.let { id ->
    builder.value = id
    builder.subtitle = id
    builder.input?.setText(id)
  }
}
