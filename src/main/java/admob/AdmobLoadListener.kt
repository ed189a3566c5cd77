package admob

import com.android.haki.ads.base.AdSession
import com.google.android.gms.ads.AdListener

/**
 * AdMob listener of an inline ad's session: clicks go to the session's listener.
 */
open class AdmobLoadListener(private val session: AdSession) : AdListener() {
    override fun onAdClicked() {
        session.let { s -> s.listener?.onAdClicked(s) }
    }
}
