/*
 * Supplies asset file descriptors for raw resources: it opens and closes them, reports their type
 * and a cache folder, and builds a fetcher chosen by kind. The kind given to the main constructor
 * picks the fetcher in createLoader. The second constructor fixes kind at 4, which falls to the
 * default branch.
 */
package app.image

import loader.ContextLoader
import loader.LoaderRegistry
import loader.RawResourceLoader
import loader.ResourceDecoderFactory
import loader.ResourceFetcher
import loader.ResourceLoaderFactory
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.view.GestureDetector
import android.view.ViewConfiguration
import com.applovin.impl.Q0
import gesture.CropGestureListener
import java.io.File
import java.io.InputStream

class AssetFdLoaderFactory(
    val context: Context,
    val kind: Int,
) : AdDefaults, ResourceLoaderFactory<AssetFileDescriptor>, ResourceDecoderFactory<AssetFileDescriptor> {

    // Reads the touch slop and builds a gesture detector; neither result is kept.
    constructor(context: Context, host: Q0) : this(context, 4) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, CropGestureListener(this, 1))
    }

    /**
     * Returns null when the context has no cache directory, otherwise a subfolder of it, which is
     * not created here.
     */
    override fun getCacheDirectory(): File? {
        val baseDirectory: File? = context.cacheDir
        if (baseDirectory == null) {
            return null
        }
        return File(baseDirectory, "image_manager_disk_cache")
    }


    override fun getResourceType(): Class<AssetFileDescriptor> {
        return AssetFileDescriptor::class.java
    }

    override fun openResource(id: Int, theme: Resources.Theme?, resources: Resources): AssetFileDescriptor {
        return resources.openRawResourceFd(id)
    }

    override fun closeResource(fd: AssetFileDescriptor) {
        fd.close()
    }

    override fun createLoader(registry: LoaderRegistry): ResourceFetcher<AssetFileDescriptor> {
        // Kind 1 makes this object the fetcher's source, and kind 2 reuses the registry's
        // Int-to-InputStream loader. Any other value, such as 4, yields a RawResourceLoader.
        when (kind) {
            1 -> {
                return ContextLoader(context, this)
            }
            2 -> {
                val streamRawLoader = registry.getLoader(Int::class.javaObjectType, InputStream::class.java)
                return ContextLoader(context, streamRawLoader)
            }
            else -> {
                return RawResourceLoader(context, 2)
            }
        }
    }


}
