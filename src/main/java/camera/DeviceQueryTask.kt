/*
 * Runs one camera capability lookup chosen by an integer task id, reading every input from a
 * shared DeviceQueryHolder. Id 0 builds a CameraQuery from up to two loaded sources. Id 1 fetches
 * a device setup object, id 2 reads camera characteristics, and id 3 converts dynamic range data
 * to profiles. Any other id checks the app's service metadata for a provider key. The result is
 * returned untyped, so each caller must cast it to the type its id produces.
 */
package camera

import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import action.AdAction
import profiles.RangeProfiles
import query.CameraQuery
import query.QuerySource
import ranges.DynamicRanges
import source.SourceLoader
import util.Checks

class DeviceQueryTask(
    private val holder: DeviceQueryHolder,
    private val taskId: Int,
) : AdAction {
    override fun invoke(): Any? =
        when (taskId) {
            0 -> {
                SourceLoader(holder.context, 8)
                    .run {
                        val queries = mutableListOf<CameraQuery>()
                        val id = holder.cameraId
                        (first as QuerySource?)?.let {
                            queries.add(CameraQuery(it.handle, id))
                        }
                        (second as QuerySource?)?.let {
                            try {
                                queries.add(CameraQuery(it.handle, id))
                            } catch (e: UnsupportedOperationException) {
                                // The second source is optional; skip it when unsupported
                            }
                        }
                        // Builds the combined query from the collected list, which holds zero, one
                        // or two entries.
                        CameraQuery(queries)
                    }
            }
            1 -> {
                (holder.camera.impl.cameraManager as CameraManager).let { manager ->
                    val cameraId = holder.cameraId
                    // Returns null instead of fetching when the device cannot give a setup object
                    // for this camera.
                    if (manager.isCameraDeviceSetupSupported(cameraId)) {
                        manager.getCameraDeviceSetup(cameraId)
                    } else {
                        null
                    }
                }
            }
            2 -> {
                try {
                    holder.camera.getCharacteristics(holder.cameraId)
                } catch (e: CameraAccessExceptionCompat) {
                    // Access failures are rethrown under one exception type, with the original
                    // failure kept as the cause.
                    throw CameraUnavailableException(e)
                }
            }
            3 -> {
                val ranges = DynamicRanges.fromCharacteristics(holder.dynamicRanges.value)
                Checks.checkState(
                    "DynamicRangesCompat can only be converted to DynamicRangeProfiles on API 33 or higher.",
                    Build.VERSION.SDK_INT >= 33,
                )
                (ranges.impl as RangeProfiles).unwrap()
            }
            else -> {
                val context = holder.context
                try {
                    val appInfo =
                        context.packageManager.getPackageInfo(
                            context.packageName,
                            PackageManager.GET_META_DATA or PackageManager.GET_SERVICES,
                        )
                    // True only when no service declares the provider key. A null services array
                    // also gives true, since null != true, and a missing package gives false.
                    appInfo.services?.any {
                        it.metaData?.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY") != null
                    } != true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
        }
}
