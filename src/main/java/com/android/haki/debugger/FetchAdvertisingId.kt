/*
 * Reads the advertising ID from Play services, returning a message with the exception text if the
 * lookup throws.
 */
package com.android.haki.debugger

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal fun fetchAdvertisingId(context: Context): String? {
  return try {
    AdvertisingIdClient.getAdvertisingIdInfo(context).id
  } catch (e: Exception) {
    "Not available: ${e.message}"
  }
}
