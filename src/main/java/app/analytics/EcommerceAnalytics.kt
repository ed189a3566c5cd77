/*
 * Builds Firebase Analytics e-commerce events from image and album models. createItemBundle gives
 * every item the same id, name, category, brand, variant, price, quantity and currency keys. Each
 * log method wraps its items in an event Bundle with value 0.0 and currency USD. Most methods send
 * through the shared firebaseAnalytics instance, but logViewAlbum sends through
 * AnalyticsLogger.logEvent. Both list-view methods return without logging when they have no items.
 */
package app.analytics

import android.os.Bundle
import android.os.Parcelable
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

object EcommerceAnalytics {
    @JvmField val firebaseAnalytics: FirebaseAnalytics =
        FirebaseAnalytics.getInstance(AnalyticsLogger.appContext())

    // Track shipping info added
    fun logAddShippingInfo(image: ImageModel, shippingTier: String?) {
        val params = Bundle()
        // The category is empty here, so item_category is an empty string.
        val itemBundle = createItemBundle(image, "")
        params.putParcelableArray("items", arrayOf<Parcelable>(itemBundle))
        params.putString("shipping_tier", shippingTier)
        params.putDouble("value", 0.0)
        params.putString("currency", "USD")

        firebaseAnalytics.logEvent("add_shipping_info", params)
    }

    fun logCartChange(image: ImageModel) {
        // Only an explicit true logs add_to_cart; a false or null isFavorite logs
        // remove_from_cart.
        val eventName =
            if (image.isFavorite == true) "add_to_cart" else "remove_from_cart"

        // Create parameters for the event
        val params = Bundle()
        val itemBundle = createItemBundle(image, "")
        params.putParcelableArray("items", arrayOf<Parcelable>(itemBundle))
        params.putDouble("value", 0.0)
        params.putString("currency", "USD")

        firebaseAnalytics.logEvent(eventName, params)
    }

    // Track when items are refunded/returned
    fun logRefund(image: ImageModel) {
        val params = Bundle()
        val itemBundle = createItemBundle(image, "")
        params.putParcelableArray("items", arrayOf<Parcelable>(itemBundle))
        params.putDouble("value", 0.0)
        params.putString("currency", "USD")

        firebaseAnalytics.logEvent("refund", params)
    }

    // Track any item being viewed or selected
    fun logSelectItem(image: ImageModel, listId: String, category: String) {
        val params = Bundle()
        params.putString("item_list_id", listId)
        params.putString("item_list_name", listId)

        val itemBundle = createItemBundle(image, category)
        params.putParcelableArray("items", arrayOf<Parcelable>(itemBundle))
        params.putDouble("value", 0.0)
        params.putString("currency", "USD")

        firebaseAnalytics.logEvent("select_item", params)
    }

    // Helper method to create consistent item bundles
    fun createItemBundle(model: ImageModel, category: String?): Bundle {
        val item = Bundle()
        item.putString("item_id", model.id.toString())
        item.putString("item_name", model.imageName)
        item.putString("item_category", category)
        item.putString("item_brand", "in_app_content")

        // Only the text before the first comma is kept, so the keyword "cat,dog" gives "cat". A
        // keyword with no comma is used whole, and a null keyword stores null.
        item.putString("item_variant", model.keyword?.split(",")?.get(0))
        // Every item gets price 1 and quantity 1, while each event sets its own value to 0.0.
        item.putInt("price", 1)
        item.putInt("quantity", 1)
        item.putString("currency", "USD")
        return item
    }


    // Track when a list of products is viewed
    fun logViewAlbum(album: AlbumWithImages, screen: String) {
        // At most the first five images are reported, indexed 0 to 4 in album order.
        val items = album.images.take(5).mapIndexed { index, image ->
            createItemBundle(image, album.album.name).apply {
                putInt("index", index)
            }
        }.toTypedArray()

        if (items.isEmpty()) return

        // Create parameters for the event
        val params = Bundle()
        // The list id joins the screen and the album name, so screen home and album Cats give
        // home_Cats.
        params.putString("item_list_id", "${screen}_${album.album.name}")
        params.putString("item_list_name", "${screen}_${album.album.name}")
        params.putParcelableArray("items", items)
        params.putDouble("value", 0.0)
        params.putString("currency", "USD")

        AnalyticsLogger.logEvent("view_item_list", null, params)
    }

    fun logViewItemList(
        event: String,
        category: String = "",
        images: List<ImageModel> = emptyList()
    ) {
        // Every image is included, with no five-item cap as in logViewAlbum. The event string is
        // used as both the list id and the list name.
        val items = images.mapIndexed { index, image ->
            createItemBundle(image, category).apply {
                putInt("index", index)
            }
        }.toTypedArray()

        // An empty or omitted images list logs nothing.
        if (items.isEmpty()) return
        val params = Bundle()
        params.putString("item_list_id", event)
        params.putString("item_list_name", event)
        params.putParcelableArray("items", items)
        params.putDouble("value", 0.0)
        params.putString("currency", "USD")

        firebaseAnalytics.logEvent("view_item_list", params)
    }


}
