package com.android.haki.feedback.supabase

import com.android.haki.HakiAdManager
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks

import app.talralix.config.HakiConfig

import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.gotrue.providers.builtin.Phone
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.serializer.KotlinXSerializer

import kotlinx.serialization.json.Json

import app.settings.RemoteSettings

import kotlin.time.Duration.Companion.seconds

/**
 * Several function bodies grouped into one class, selected by [setupTaskIndex].
 */
class SupabaseSetupTask(private val setupTaskIndex: Int) : () -> Unit {

    /**
     * Every branch returns a different type, so callers cast the result for their index. Negative
     * indices and those above 7 fall to the last branch.
     */
    override fun invoke() {
        value()
    }

    fun value(): Any = when (setupTaskIndex) {
        // Supabase client with the Postgrest plugin
        0 -> createSupabaseClient(System.getProperty(SUPABASE_URL_PROPERTY) ?: "https://feedback-project.example", "YOUR_SUPABASE_ANON_KEY") {
            defaultSerializer = KotlinXSerializer(Json { ExploreCallbacks(24).invoke(this) })
            install(Postgrest)
            requestTimeout = 30.seconds
        }

        // Skip the next app open ad
        1 -> HakiAdManager.getAds().appOpenManager.let { mgr ->
            mgr.log.i("[APP_OPEN_SKIP] Setting skip flag to true - next app open will be skipped")
            mgr.skipNextOpen = true
            HakiConfig.haki_app_update_type = "none"
            Unit
        }

        // Indices 2 to 4 do nothing.
        2 -> Unit

        3 -> Unit

        4 -> Unit

        // The trailing Unit is required because an assignment cannot end a branch whose value is
        // returned.
        5 -> {
            RemoteSettings.history = false
            Unit
        }

        6 -> {
            RemoteSettings.likedTagPhotoIds = false
            Unit
        }

        // Returns the companion object itself, not a channel value.
        7 -> Phone.Channel.Companion

        // Directionality values mapped to their enum entries
        else -> CharDirectionality.entries.associateBy { it.value }
    }

    companion object {
        /** A run or a test points the Supabase URL at another server (the stand-in in stubs/). */
        const val SUPABASE_URL_PROPERTY = "haki.supabase.url"
    }
}
