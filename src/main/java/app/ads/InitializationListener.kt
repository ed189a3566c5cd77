/*
 * When mobile ads initialization completes, writes one log line for each entry in the adapter
 * status map, through an AdapterStatusLogger bound to the given AdSource.
 */
package app.ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitializationListener(private val manager: AdSource) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        initializationStatus.adapterStatusMap.forEach(AdapterStatusLogger(manager)::invoke)
    }
}
