/*
 * Checks the feature-request screens against a Supabase-style server running locally, started once
 * for the class. row() seeds the server's feature_requests table; Robolectric then drives the list
 * and create activities, and the test compares the table with what the views show. The table is
 * emptied before each test. The server URL reaches the app as a system property set before any
 * test runs. Replies to network calls arrive asynchronously, so idleUntil turns the looper in
 * steps until a condition holds.
 */
package com.android.haki.feedback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.haki.feedback.activity.CreateFeatureRequestActivity
import com.android.haki.feedback.activity.FeatureRequestActivity
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.StartApp
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.SupabaseStandInServer

/** Feature requests listed, liked and created against the Supabase stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class FeatureRequestsTest {

    /**
     * The app's own package; rows stored under another pkg must not appear in its list.
     */
    private val pkg get() = RuntimeEnvironment.getApplication().packageName

    @Before
    fun setUp() {
        // The server outlives each test, so earlier rows are cleared before the app's start-up
        // runs again.
        server.rows("feature_requests").clear()
        StartApp.startProviders()
    }

    companion object {
        /** One stand-in for the class: the app's Supabase client is built once per process. */
        lateinit var server: SupabaseStandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 picks a free port; the property is set before the app builds its client, and
            // the client is built only once.
            server = SupabaseStandInServer.start(0)
            System.setProperty(SupabaseSetupTask.SUPABASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * Returns the inserted object; the like test reads its count after the server updates it, so
     * this must be the row the server keeps.
     */
    private fun row(pkg: String, title: String, count: Int) = server.insert("feature_requests", JsonObject().apply {
        addProperty("pkg", pkg)
        addProperty("title", title)
        addProperty("content", "$title, please")
        addProperty("count", count)
    })

    /** Lets the main looper and the IO calls to the stand-in run until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // At most 100 single idle rounds. If done never holds, it returns without failing and
        // leaves the report to the assertion that follows.
        repeat(100) {
            if (done()) return
            StartApp.idle(1)
        }
    }

    private fun list(): RecyclerView {
        // A new activity on each call, so the list is loaded from the server again; the wait needs
        // at least one row and never ends early for an empty table.
        val activity = Robolectric.buildActivity(FeatureRequestActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvFeatureRequest)
        idleUntil { list.childCount > 0 }
        return list
    }

    /**
     * Titles of the rows currently laid out, in screen order.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }

    @Test
    fun listShowsThisAppsRequestsMostLikedFirstAndALikeIsStoredOnce() {
        // The counts are 2, 7 and 9. The 9 belongs to another package and is left out; the rest
        // are sorted by count, highest first, so More brushes (7) comes before Dark mode (2).
        row(pkg, "Dark mode", 2)
        val liked = row(pkg, "More brushes", 7)
        row("other.app", "Not ours", 9)
        val list = list()
        assertEquals(listOf("More brushes", "Dark mode"), titles(list))
        // A lambda, so each tap finds the vote icon of whichever row is at position 0 after the
        // list rebinds.
        val vote = { list.getChildAt(0).findViewById<View>(R.id.ivVote) }
        StartApp.tap(vote())
        // The like is done when the stored count goes from 7 to 8; the next two idle rounds let
        // the reply reach the row's count text.
        idleUntil { server.rows("feature_requests").first { it == liked }["count"].asInt == 8 }
        StartApp.idle(2)
        assertEquals(8, liked["count"].asInt)
        assertEquals("8", list.getChildAt(0).findViewById<TextView>(R.id.tvVoteCount).text.toString())
        // A request already liked takes no second like.
        StartApp.tap(vote())
        StartApp.idle()
        // The second tap left the server's count unchanged.
        assertEquals(8, liked["count"].asInt)
        // Shown again, from the stand-in, still liked once.
        assertEquals("8", list().getChildAt(0).findViewById<TextView>(R.id.tvVoteCount).text.toString())
    }

    @Test
    fun createRefusesEmptyOrShortFieldsAndABadEmail() {
        val create = Robolectric.buildActivity(CreateFeatureRequestActivity::class.java).setup().get()
        StartApp.idle(1)
        val app = RuntimeEnvironment.getApplication()
        // Each case fills all three fields, so text from an earlier case cannot carry over, and it
        // checks the latest toast against the expected refusal.
        fun submit(title: String, content: String, email: String, refusal: Int) {
            create.titleInput.setText(title)
            create.descriptionInput.setText(content)
            create.emailInput.setText(email)
            StartApp.tap(create.btnSubmit)
            StartApp.idle(2)
            assertEquals(app.getString(refusal), ShadowToast.getTextOfLatestToast())
        }
        submit("", "A long enough description", "", com.android.haki.R.string.feature_request_title_required)
        submit("Layers", "", "", com.android.haki.R.string.feature_request_content_required)
        // "Too short" has 9 characters and is refused as too short, while "A long enough
        // description" passes that check.
        submit("Layers", "Too short", "", com.android.haki.R.string.feature_request_content_too_short)
        submit("Layers", "A long enough description", "not-an-email", com.android.haki.R.string.feature_request_invalid_email)
        // After every refusal the button is still enabled and no row has been written.
        assertTrue(create.btnSubmit.isEnabled)
        assertTrue(server.rows("feature_requests").isEmpty())
    }

    @Test
    fun createdRequestIsStoredAfterTheRewardedAdAndListed() {
        val create = Robolectric.buildActivity(CreateFeatureRequestActivity::class.java).setup().get()
        StartApp.idle(1)
        create.titleInput.setText("Layers")
        create.descriptionInput.setText("Let me trace on several layers")
        create.emailInput.setText("me@mail.example")
        StartApp.tap(create.btnSubmit)
        // The button is disabled as soon as submit is tapped, before the rewarded ad is closed.
        assertFalse(create.btnSubmit.isEnabled)
        // The row is written only after the rewarded ad closes; the activity then finishes.
        StartApp.closeAd()
        idleUntil { create.isFinishing }
        // single() also checks that exactly one row was stored.
        val stored = server.rows("feature_requests").single()
        assertEquals(pkg, stored["pkg"].asString)
        assertEquals("Layers", stored["title"].asString)
        assertEquals("me@mail.example", stored["email"].asString)
        assertTrue(create.isFinishing)
        // A freshly loaded list shows the new request.
        assertEquals(listOf("Layers"), titles(list()))
    }
}
