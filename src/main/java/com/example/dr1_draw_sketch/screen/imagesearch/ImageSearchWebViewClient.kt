/*
 * After each page finishes loading, runs script in the constructor's WebView that sends image
 * clicks to handleImageClick through the object exposed as window.Android.
 */
package com.example.dr1_draw_sketch.screen.imagesearch

import android.webkit.WebView
import android.webkit.WebViewClient

class ImageSearchWebViewClient(private val fragment: ImageSearchWebFragment, private val webView: WebView) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Only img elements present when loading finishes get a listener; ones the page inserts
        // later do not.
        webView.apply {
            // Forward clicks on every image of the page to the JavaScript bridge
            evaluateJavascript(
                "javascript:(function() {\n    const images = document.querySelectorAll('img');\n    images.forEach(img => {\n        img.addEventListener('click', function() {\n            window.Android.handleImageClick(this.src);\n        });\n    });\n})();",
                null
            )
        }
    }
}
