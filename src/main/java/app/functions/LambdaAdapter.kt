/*
 * Runs one of many small callbacks through a single class: the integer impl chooses a branch of
 * invoke, and kFunction holds the captured receiver, which that branch casts to the type it needs.
 * The argument p1 is cast per branch as well. Most branches act only by side effect and return
 * Unit. Others return a value: text for collection, map-entry and type-projection rendering, or a
 * debug card from the default branch. If impl and the runtime type of kFunction or p1 do not
 * match, the cast throws ClassCastException.
 */
package app.functions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.utils.s_2
import androidx.camera.core.t_2
import app.ads.GdprStatus
import app.analytics.AnalyticsTracker
import app.databinding.AdListBinding
import app.callback.AdAction
import app.callback.AdapterHelper
import app.format.abbreviateId
import app.placement.EventBuilder
import com.android.haki.ads.base.AdSession
import com.android.haki.debugger.DebugAction
import com.android.haki.debugger.DebugCard
import com.android.haki.iap.InAppProduct
import com.android.haki.sdk.appmetrica.AppmetricaInitializer
import com.android.haki.update.AppUpdateDialog
import com.android.haki.utils.getMetaDataValue
import com.android.haki.utils.openPlayStore
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.screen.imagesearch.ImageSearchWebFragment
import com.example.dr1_draw_sketch.screen.splash.SplashGdprHandler
import io.ktor.http.E_2
import io.ktor.http.F_2
import io.ktor.http.x_2
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.n_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.typeOf
import kotlin.text.g_2
import unnamed.CategoryClickAction

// Runs the callback body selected by [impl] against the captured [kFunction].
class LambdaAdapter(val kFunction: Any, val impl: Int) : AdapterHelper {

    /**
     * Each impl value picks exactly one branch. Any value outside 0 to 17, negative ones included,
     * falls to the else branch, which needs kFunction to be an AppmetricaInitializer and p1 a
     * Context.
     */
    override fun invoke(p1: Any?): Any? {
        when (impl) {
            0 -> return (kFunction as t_2).m
            1 -> {
                (kFunction as s_2).setValue(p1)
                return Unit
            }

            2 -> {
                ((kFunction as View)).rootView?.requestLayout()
                return Unit
            }

            3 -> {
                // The click is recorded first, then the Play Store is opened from the dialog's
                // context, and the dialog is dismissed last.
                with(kFunction as AppUpdateDialog) {
                    onUpdateClick()
                    context.openPlayStore()
                    dismiss()
                }
                return Unit
            }

            4 -> {
                (kFunction as CategoryClickAction)((p1 as AdSession))
                return Unit
            }

            5 -> {
                kFunction as BaseFragment
                kFunction.handleBack()
                return Unit
            }

            6 -> {
                p1 as EventBuilder
                // Because of orEmpty, a null category name still logs the parameter, as the bare
                // prefix with nothing after the colon.
                p1.param("custom_value_01", "filterCategory:${(kFunction as CategoryFilterModel).categoryName.orEmpty()}")
                return Unit
            }

            7 -> {
                p1 as EventBuilder
                // The search text is read when the event is built, not when this adapter was
                // created.
                p1.param("contentSearchBrowser", (kFunction as AdListBinding).searchInput.text.toString())
                return Unit
            }

            8 -> {
                (kFunction as ImageSearchWebFragment).continueAfterAd()
                return Unit
            }

            9 -> {
                // Example: the list holds models with ids 1, 2 and 3, and p1 has id 2 with
                // isSelected true; only item 2's flag changes. If no id matches, find returns null
                // and nothing is updated, but the event is still logged.
                val model = p1 as CategoryFilterModel
                (kFunction as Ref.ObjectRef<List<CategoryFilterModel>>).element.find {
                    it.id == model.id
                }?.isSelected = model.isSelected

                AnalyticsTracker.logEvent(
                    "user_category_prefer",
                    null,
                    Bundle().apply {
                        putString("category_id", model.id.toString())
                    }
                )

                return Unit
            }

            10 -> {
                p1 as EventBuilder
                p1.param("name", (kFunction as InAppProduct).productDetails.title)
                return Unit
            }

            11 -> {
                p1 as io.ktor.client.request.d_2
                // Branch 11 fills a request builder from the captured object: headers, the Prefer
                // list, query parameters, an optional select parameter, an optional body and a
                // profile header.
                p1.e((kFunction as q7.b_2).b())
                io.ktor.http.g_2.k(p1, io.ktor.http.b_2.a)
                with(kFunction as q7.b_2) {
                    val headersBuilder = p1.c
                    headersBuilder.e(a())
                    // Entries are joined with commas, so a list of a and b gives the header value
                    // "a,b", and an empty list gives an empty value.
                    headersBuilder.i("Prefer", h().joinToString(","))

                    val urlParameters = p1.a.j
                    // Each map value is wrapped in a one-element list, so a map of x to 1 becomes
                    // x to [1].
                    io.ktor.http.g_2.c(urlParameters.b as E_2, F_2(g().mapValues { listOf(it.value) }, 0))

                    // The select parameter is added only when l() returns the p7.b_2 subtype.
                    if (l() is p7.b_2) {
                        val select =
                            (l() as p7.b_2).c
                        // Name and value are URL-encoded before they are appended
                        (urlParameters.b as E_2).c(
                            io.ktor.http.a_2.f("select", false),
                            io.ktor.http.a_2.f(select, true)
                        )
                    }

                    // A body is attached only when it is non-null, and the same JSON type is given
                    // both as a reified KType and as a KClass.
                    body?.let {
                        p1.d = it
                        val bodyType = typeOf<kotlinx.serialization.json.l_2>()
                        p1.c(
                            com.google.firebase.b_2.D(
                                kotlin.reflect.D_2.d(bodyType),
                                kotlinx.serialization.json.l_2::class,
                                bodyType
                            )
                        )
                    }

                    // A blank e() adds no profile header.
                    if (!e().isBlank()) {
                        // Content-Profile is used unless p1.b equals x_2.b or x_2.e, in which case
                        // Accept-Profile is used.
                        if (p1.b != x_2.b && p1.b != x_2.e)
                            androidx.camera.core.impl.utils.executor.g_2.k(p1, "Content-Profile", e())
                        else
                            androidx.camera.core.impl.utils.executor.g_2.k(p1, "Accept-Profile", e())
                    }
                }
                return Unit
            }

            // Identity (===) is checked instead of equals, so a collection that contains itself
            // prints a placeholder and does not recurse.
            12 -> return if (p1 === kFunction) "(this Collection)" else p1.toString()
            13 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                // A null key or value prints as "null". Example: key k whose value is this same
                // map gives "k=(this Map)".
                return (if (key === kFunction) "(this Map)" else key).toString() + '=' +
                        (if (value === kFunction) "(this Map)" else value.toString())
            }

            14 -> {
                val kTypeProjection = p1 as KTypeProjection
                // A null variance marks a star projection. Otherwise type is non-null, and the
                // name gets an "in " or "out " prefix, or none when invariant.
                return when (val variance = kTypeProjection.variance) {
                    null -> "*"
                    else -> {
                        val type = kTypeProjection.type
                        val typeStringifier = type as? n_2
                        // An n_2 type is rendered through a(true). Any other type falls back to
                        // toString.
                        val typeName = typeStringifier?.a(true) ?: type.toString()
                        when (variance) {
                            KVariance.INVARIANT -> typeName
                            KVariance.IN -> "in $typeName"
                            KVariance.OUT -> "out $typeName"
                        }
                    }
                }
            }

            15 -> return (kFunction as AdAction)()
            // p1 must be an Int, or the cast throws.
            16 -> return (kFunction as g_2).b(p1 as Int)
            17 -> {
                ((kFunction as SplashGdprHandler)(GdprStatus(needConsent = true, isGdprCountry = null)))
                return Unit
            }

            else -> {
                p1 as Context
                with(kFunction as AppmetricaInitializer) {
                    log.i("Tạo debug card cho AppMetrica")
                    val debugAction = DebugAction(p1, 0)
                    val debugCard = DebugCard("Appmetrica Configuration")

                    // If reading the manifest value throws, the field shows a fixed not-found
                    // message with an empty value. The card is returned either way.
                    try {
                        val apiKey = p1.getMetaDataValue<String>(
                            "com.appmetrica.sdk.apiKey",
                            ""
                        )
                        log.i("Thêm API Key vào debug card")
                        // The shortened key is displayed, and the full key is passed as the
                        // field's value.
                        debugCard.addField("API Key", apiKey.abbreviateId(), apiKey, debugAction)
                    } catch (e: Exception) {
                        log.e("Lỗi khi lấy API Key cho debug card: ${e.message}")
                        debugCard.addField("API Key", "Không tìm thấy trong manifest", "", debugAction)
                    }

                    return debugCard
                }
            }
        }
    }
}
