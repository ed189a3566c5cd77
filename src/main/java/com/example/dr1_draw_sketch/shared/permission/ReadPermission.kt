/*
 * Pairs the read permission title with StoragePermissionHandler for a permission list, taking
 * optional onGranted and onDenied callbacks.
 */
package com.example.dr1_draw_sketch.shared.permission

import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.example.dr1_draw_sketch.R

data class ReadPermission(
    override val onGranted: () -> Unit = SupabaseSetupTask(3),
    override val onDenied: () -> Unit = SupabaseSetupTask(3)
) : PermissionItem(onGranted, onDenied, R.string.request_permission_read, StoragePermissionHandler)
