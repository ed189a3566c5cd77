package com.example.dr1_draw_sketch.shared.permission

import androidx.annotation.StringRes

/**
 * One permission group the app asks for: what to run once it is granted or denied, the title
 * shown for its row in DialogAskPermissionFrag, and the handler that checks and requests it.
 */
abstract class PermissionItem(
    open val onGranted: () -> Unit,
    open val onDenied: () -> Unit,
    @StringRes val titleRes: Int,
    val permission: PermissionHandler,
)
