/*
 * Shows a Google Images search in a WebView for the keyword passed under "key" and lets a page
 * image be downloaded into the app. ImageDownloadTask and OpenDrawOptionTask read downloadDir,
 * repository and startTime. downloadDir is set in onViewReady, and repository is lateinit, so both
 * must be assigned before a download runs. JavaScript is enabled, and ImageClickBridge is exposed
 * to pages as "Android". Back shows an interstitial ad and then navigates back directly.
 */
package com.example.dr1_draw_sketch.screen.imagesearch

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.databinding.FragmentImageSearchWebBinding
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import java.io.File
import app.listeners.ScreenClickListener

class ImageSearchWebFragment : ImageSearchFragmentBase<FragmentImageSearchWebBinding>() {

    lateinit var downloadDir: File
    var lastTime: Long = 0
    lateinit var repository: DrawRepository
    /**
     * Fixed when the instance is created; it names the saved PNG and gives the image id.
     */
    val startTime = System.currentTimeMillis()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentImageSearchWebBinding =
        FragmentImageSearchWebBinding::inflate

    override fun onViewReady() {
        AnalyticsLogger.logScreen("scBrowserGG")

        binding?.icon?.setOnClickListener(ScreenClickListener(this@ImageSearchWebFragment, 14))

        downloadDir = File(context?.filesDir, "Download")

        // Creates the folder on the first visit so the later FileOutputStream can write into it.
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }

        binding?.webView?.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = WebViewClient()
            webView.webChromeClient = WebChromeClient()

            webView.addJavascriptInterface(ImageClickBridge(this@ImageSearchWebFragment), "Android")

            // A missing "key" argument is inserted into the query as the text null.
            webView.loadUrl(
                "https://www.google.com/search?tbm=isch&q=Sketch photo of ${
                    arguments?.getString(
                        "key"
                    )
                } for drawing (only image)"
            )

            // ImageSearchWebViewClient, which receives this fragment and the WebView, replaces the
            // plain client set above.
            webView.webViewClient = ImageSearchWebViewClient(this@ImageSearchWebFragment, webView)
        }

        binding?.adView?.let { HakiAdView.showAd(it) }
    }

    /** The close icon leaves the screen the same way Back does. */
    fun onCloseClicked() = handleBack()

    override fun handleBack() {
        if (isAdded) {
            AnalyticsLogger.logAndShowAd(
                name = "scBrowserGG_BACK",
                adType = AdType.INTERSTITIAL,
                callback = { navigateBack() }
            )
        }
    }
}
