package config

import com.android.haki.HakiAdManager

/**
 * App-wide switches read before using the in-house library.
 */
object AppConfig {
    /** True until the in-house library (billing, ads) has been initialised. */
    val disabled: Boolean
        get() = !HakiAdManager.isEnabled
}
