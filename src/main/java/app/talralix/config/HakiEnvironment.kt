/*
 * Shares a log property built by LogTagDelegate and an atomic initialized flag that starts false.
 */
package app.talralix.config

import com.android.haki.plugin.LogTagDelegate
import java.util.concurrent.atomic.AtomicBoolean

object HakiEnvironment {

  val log by LogTagDelegate("HakiEnvironment")

  val initialized = AtomicBoolean(false)
}
