/*
 * Logs one mediation adapter's initialization state, description and latency at debug level,
 * through the logger of the given AdSource.
 */
package app.ads

import com.google.android.gms.ads.initialization.AdapterStatus

class AdapterStatusLogger(private val manager: AdSource) : (String, AdapterStatus) -> Unit {
    override fun invoke(adapter: String, status: AdapterStatus) {
        manager.logger.d("Admob mediation adapter: $adapter, State: ${status.initializationState}, Description: ${status.description}, Latency: ${status.latency}")
    }
}
