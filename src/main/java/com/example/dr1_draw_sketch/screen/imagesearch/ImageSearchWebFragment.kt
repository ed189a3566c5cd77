package com.example.dr1_draw_sketch.screen.imagesearch

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.functions.LambdaAdapter
import com.android.haki.Tracker
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.databinding.FragmentImageSearchWebBinding
import com.example.dr1_draw_sketch.worker.logAndShowAd
import java.io.File
import app.listeners.DispatchClickListener

class ImageSearchWebFragment : ImageSearchFragmentBase<FragmentImageSearchWebBinding>() {

    lateinit var downloadDir: File
    var lastTime: Long = 0
    lateinit var repository: DrawRepository
    val startTime = System.currentTimeMillis()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentImageSearchWebBinding {
        return FragmentImageSearchWebBinding::inflate
    }

    override fun onViewReady() {
        Tracker.logScreen("scBrowserGG")

        binding?.icon?.setOnClickListener(DispatchClickListener(this@ImageSearchWebFragment, 14))

        downloadDir = File(context?.filesDir, "Download")

        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }

        binding?.webView?.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = WebViewClient()
            webView.webChromeClient = WebChromeClient()

            webView.addJavascriptInterface(ImageClickBridge(this@ImageSearchWebFragment), "Android")

            webView.loadUrl(
                "https://www.google.com/search?tbm=isch&q=Sketch photo of ${
                    arguments?.getString(
                        "key"
                    )
                } for drawing (only image)"
            )

            webView.webViewClient = ImageSearchWebViewClient(this@ImageSearchWebFragment, webView)
        }

        binding?.adView?.let { it.showAd() }
    }

    override fun handleBack() {
        if (isAdded) {
            logAndShowAd(
                eventName = "scBrowserGG_BACK",
                adType = AdType.INTERSTITIAL,
                callbacks = LambdaAdapter(this@ImageSearchWebFragment, 8)
            )
        }
    }
}
