/*
 * Works only as a startup hook: the platform creates content providers before
 * Application.onCreate, and onCreate runs HakiInitializer once a context with an application
 * context exists. Every data operation throws IllegalStateException, so the provider never serves
 * data.
 */
package com.android.haki.system

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.android.haki.plugin.LogTagDelegate
import timber.log.Timber

internal class HakiContentProviderInitializer : ContentProvider() {

    private val logger = LogTagDelegate("HakiContentProviderInitializer")

    private val log: Timber.Tree by logger

    override fun onCreate(): Boolean {
        log.i("Init HakiApplication")
        val context = context
        // Returning false tells the platform that the provider failed to load, and HakiInitializer
        // is not run.
        if (context == null) {
            log.e("Context is null, cannot proceed with initialization.")
            return false
        }
        if (context.applicationContext == null) {
            log.e("Context is null, cannot proceed with initialization.")
            return false
        }
        // A second call to HakiInitializer, for example from androidx.startup, skips the main
        // setup block because HakiAdManager.enabled is already true.
        HakiInitializer().create(context)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?
    ): Cursor? {
        throw IllegalStateException("Not allowed.")
    }

    override fun getType(uri: Uri): String? {
        throw IllegalStateException("Not allowed.")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw IllegalStateException("Not allowed.")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        throw IllegalStateException("Not allowed.")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?, selection: String?,
        selectionArgs: Array<String?>?
    ): Int {
        throw IllegalStateException("Not allowed.")
    }
}
