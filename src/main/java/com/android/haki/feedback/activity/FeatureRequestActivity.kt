/*
 * Lists this app's feature requests, fetched by package name and sorted by most likes, and lets
 * the user toggle a like on each. Loading runs in lifecycleScope on create, on resume and on
 * pull-to-refresh, and merges each server row with a liked flag stored locally in FeedbackPrefs.
 * Like taps arrive through FeatureRequestCallback, which calls updateLikeStatus. That method
 * updates prefs and the adapter row first, then writes the new count to the server and reverts
 * both on failure. The add button shows an interstitial ad before opening
 * CreateFeatureRequestActivity.
 */
package com.android.haki.feedback.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.haki.R
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.showAd
import com.android.haki.feedback.data.FeatureRequestModel
import com.android.haki.feedback.supabase.FeedbackRepository
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

import feature.FeatureRequest
import feedback.FeedbackPrefs

import kotlinx.coroutines.launch

import unnamed.MixedListAdapter

class FeatureRequestActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MixedListAdapter
    private lateinit var progressView: View
    private lateinit var emptyView: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    suspend fun updateLikeStatus(featureRequest: FeatureRequest) {
        val originalLikeState = featureRequest.isLiked
        val newLikeState = !originalLikeState
        // The count moves with the flag: a liked row with 5 likes becomes unliked with 4, and an
        // unliked row with 5 becomes liked with 6. The absolute count is sent to the server, not
        // an increment.
        val newLikeCount = if (originalLikeState) featureRequest.likeCount - 1 else featureRequest.likeCount + 1

        FeedbackPrefs.setItemChecked(featureRequest.id, newLikeState)
        adapter.replaceItem(
            featureRequest.copy(
                likeCount = newLikeCount,
                isLiked = newLikeState
            )
        )

        // A new repository is made per call, and any failed Result counts as a rejection.
        val success = FeedbackRepository().updateFeatureRequestLikeCount(featureRequest.id, newLikeCount).isSuccess
        // Roll back the optimistic update when the server rejects it
        if (!success) {
            FeedbackPrefs.setItemChecked(featureRequest.id, originalLikeState)
            // The original object's count and flag are put back, undoing the row shown above.
            adapter.replaceItem(
                featureRequest.copy(
                    likeCount = featureRequest.likeCount,
                    isLiked = originalLikeState
                )
            )
        }
    }

    private fun loadFeatureRequests() {
        lifecycleScope.launch {
            // During a pull-to-refresh the layout's own spinner is already showing, so the center
            // progress view stays hidden.
            if (!swipeRefreshLayout.isRefreshing) {
                progressView.visibility = View.VISIBLE
            }
            emptyView.visibility = View.GONE

            try {
                // getOrThrow turns a failed fetch into an exception, which the catch below
                // handles.
                val featureRequests: List<FeatureRequestModel> = FeedbackRepository().fetchFeatureRequestsByPackage(packageName).getOrThrow()

                val features = featureRequests.map { request ->
                    val requestId = request.id?.toString().orEmpty()
                    val isLiked = FeedbackPrefs.containsItem(requestId)
                    request.toFeatureRequest(isLiked)
                }.sortedByDescending { it.likeCount }

                if (features.isEmpty()) {
                    adapter.submitList(features)
                    emptyView.visibility = View.VISIBLE
                } else {
                    adapter.submitList(features)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, a list that was loaded earlier stays visible; the empty view appears
                // only if the adapter holds nothing.
                if (adapter.itemCount == 0) emptyView.visibility = View.VISIBLE
            } finally {
                // Runs on success and on failure alike, clearing both spinners.
                progressView.visibility = View.GONE
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsLogger.logScreen("scFeatureRequest")
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feature_request)

        val appName: String = packageManager.getApplicationLabel(applicationInfo).toString()
        val tvAppName = findViewById<TextView>(R.id.appName)!!
        tvAppName.text = appName

        val appIcon: Drawable = this.packageManager.getApplicationIcon(this.applicationInfo)
        val icon = findViewById<ImageView>(R.id.appIcon)!!
        icon.setImageDrawable(appIcon)

        findViewById<ImageView>(R.id.backButton)!!.setOnClickListener {
            finish()
        }
        recyclerView = findViewById(R.id.rvFeatureRequest)!!
        adapter = MixedListAdapter(
            FeatureRequestCallback(
                this
            ))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        progressView = findViewById(R.id.progressBar)!!
        emptyView = findViewById(R.id.emptyView)!!
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)!!
        swipeRefreshLayout.setOnRefreshListener {
            loadFeatureRequests()
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)

        findViewById<View>(R.id.btnAddNew)!!.setOnClickListener {
            // The new activity is started from the ad's completion lambda rather than directly.
            HakiAdManager.createAd("scFeatureRequest_Add_CLICK", AdType.INTERSTITIAL).showAd(this) {
                startActivity(Intent(this, CreateFeatureRequestActivity::class.java))
            }
        }

        loadFeatureRequests()
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the screen comes back, so a request created in
        // CreateFeatureRequestActivity shows up after that screen closes.
        loadFeatureRequests()
    }
}
