/*
 * Holds one shared set of settings as properties of a single object. Each property hands its reads
 * and writes to a LongRemoteValue, BooleanRemoteValue or StringRemoteValue delegate, built from a
 * string key and a default value. Callers get and set the properties directly, and any storage or
 * lookup happens inside those delegate classes. Several string values hold JSON text, so parsing
 * is left to the code that reads them.
 */
package app.settings

import com.android.haki.remote.BooleanRemoteValue
import com.android.haki.remote.LongRemoteValue
import com.android.haki.remote.StringRemoteValue

/**
 * Because this is a Kotlin object, there is one instance per process, and every caller sees the
 * same values.
 */
object RemoteSettings {
    var countAllCategories: Long by LongRemoteValue("countAllCategories", 38)
    /**
     * With a private setter, any code can read this value, but only code inside this object can
     * assign it.
     */
    var isOrganic: Boolean by BooleanRemoteValue("isOrganic", false)
        private set
    var countAllImages: Long by LongRemoteValue("countAllImages", 1046)

    var countAllAnimeAlbums: Long by LongRemoteValue("countAllAnimeAlbums", 10)
    var countImageSuccess: Long by LongRemoteValue("countImageSuccess", 0)
    var countImageDrawn: Long by LongRemoteValue("countImageDrawn", 0)
    var countImageUploaded: Long by LongRemoteValue("countImageUploaded", 0)
    private var isHideOnboarding: Boolean by BooleanRemoteValue("isHideOnboarding", false)
    var feat_DirectlyGoToDraw_enable: Boolean by
        BooleanRemoteValue("feat_DirectlyGoToDraw_enable", false)
        private set
    var isPremiumSubscribed: Boolean by BooleanRemoteValue("isPremiumSubscribed", false)
    /**
     * The key "thumbnailImage" differs from the property name. Renaming either the key or the
     * property changes which stored value is read.
     */
    var sizeThumbnailImage: Long by LongRemoteValue("thumbnailImage", 0)
    var sizeFullImage: Long by LongRemoteValue("sizeFullImage", 0)
    var feat_CheckInternet_enable: Boolean by BooleanRemoteValue("feat_CheckInternet_enable", false)
        private set
    var isGuidelineVideo: Boolean by BooleanRemoteValue("isGuidelineVideo", true)
    private var isClaimGift: Boolean by BooleanRemoteValue("isClaimGift", false)
    private var isFirstTimeUsage: Boolean by BooleanRemoteValue("isFirstTimeUsage", true)
    var countTimeUsage: Long by LongRemoteValue("countTimeUsage", 0)
    private var countTimeStartSurvey: Long by LongRemoteValue("countTimeStartSurvey", 0)
    private var isDoneSurvey: Boolean by BooleanRemoteValue("isDoneSurvey", false)
    private var countTimeUsageHome: Long by LongRemoteValue("countTimeUsageHome", 0)
    var countTimeUsageJalriLio: Long by LongRemoteValue("countTimeUsageJalriLio", 0)
    /**
     * The key is snake_case and unrelated to the property name. The default of 2 applies until the
     * delegate supplies another value.
     */
    var countTimeUsageJalriLioToRate: Long by LongRemoteValue("count_time_usage_draw_sketch_to_rate", 2)
        private set

    var isFirstTimeUsJalriLio: Boolean by BooleanRemoteValue("isFirstTimeUsJalriLio", true)
    var isFirstTimeUsDrawPaper: Boolean by BooleanRemoteValue("isFirstTimeUsDrawPaper", true)
    var timeClickImage: Long by LongRemoteValue("timeClickImage", 0)
    var isRatedApp: Boolean by BooleanRemoteValue("isRatedApp", false)
    var countShowRatingHome: Long by LongRemoteValue("countShowRatingHome", 0)
    private var countRequestPermission: Long by LongRemoteValue("countRequestPermission", 0)
    private var feat_PermissionScreen_enable: Long by LongRemoteValue("feat_PermissionScreen_enable", 0)
    var language: String by StringRemoteValue("language", "")
    /**
     * The default is a JSON array of ten search strings, stored as one string.
     */
    var searchRecommendation: String by StringRemoteValue(
        "search_recommendation",
        "[\"Luffy\",\"Anime\",\"Naruto\",\"Goku\",\"Jujutsu kaisen\",\"Gojo\",\"BTS\",\"Kpop\", \"Sexy\", \"Girl\"]"
    )
    /**
     * The default "[]" is an empty JSON array, so a parser gets zero entries.
     */
    var homeTrendingAlbumSort: String by StringRemoteValue(
        "home_trending_album_sort",
        "[]"
    )
    /**
     * The default is a JSON object with two numbers, 10000 under "banner" and 120000 under
     * "collapsible".
     */
    var bannerSketchRefresh: String by StringRemoteValue(
        "banner_sketch_refresh",
        "{\"banner\":10000,\"collapsible\":120000}"
    )

    var showReMarketing: Long by LongRemoteValue("show_re_marketing", 0)
    var history: Boolean by BooleanRemoteValue("history", false)
    var likedTagPhotoIds: Boolean by BooleanRemoteValue("likedTagPhotoIds", false)
    /**
     * The default JSON sets "enable" to false and gives an empty "keywords" list.
     */
    var browserImageSearch: String by StringRemoteValue(
        "browserImageSearch",
        "{\"enable\":false,\"keywords\":[]}"
    )
}
