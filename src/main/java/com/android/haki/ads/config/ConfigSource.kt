package com.android.haki.ads.config

/**
 * Where a placement value came from; ConfigResolver ranks them.
 */
enum class ConfigSource {
    DEFAULT,
    LOCAL_PRIMARY_SCOPE,
    REMOTE_PRIMARY_SCOPE,
    REMOTE_SECONDARY_SCOPE,
}
