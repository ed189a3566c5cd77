/*
 * Copies the placement id of the given DebugInterceptor's config to the clipboard as plain text.
 * The clicked view is ignored, and the TextView only supplies the context.
 */
package com.android.haki.ads.interceptor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView

class CopyTextClickListener(val textView: TextView, val info: DebugInterceptor) :
	View.OnClickListener {
	override fun onClick(v: View?) {
		val context = textView.context
		val text = info.config.placementId
		val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
	}
}
