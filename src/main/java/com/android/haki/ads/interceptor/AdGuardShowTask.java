package com.android.haki.ads.interceptor;

import com.android.haki.ads.base.AdRequest2;
import com.android.haki.ads.base.AdSession;
import com.android.haki.utils.ContextUtilsKt;

import functions.AdAction;
import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class AdGuardShowTask implements AdAction
{

    public final AbstractAdInterceptor interceptor;

    public final Object payload;

    public final int kind;

    public AdGuardShowTask(AbstractAdInterceptor abstractadinterceptor, Object obj, int k)
    {
        this.kind = k;
        interceptor = abstractadinterceptor;
        payload = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an AdGuardInterceptor with an AdSession; any other kind expects an
        // AdTrackingInterceptor with an AdRequest2. A mismatch throws ClassCastException.
        switch(this.kind) {
            case 0:
                // Launches a coroutine rather than running inline, so invoke returns before the
                // show work completes.
                ContextUtilsKt.launchCoroutine(C_2.c(L_2.a),
                        new AdGuardInterceptor$show$1$1$1$1((AdGuardInterceptor)interceptor, (AdSession)payload, null));
                return kotlin.Unit.INSTANCE;
            default:
                AdTrackingInterceptor adtrackinginterceptor = (AdTrackingInterceptor)interceptor;
                adtrackinginterceptor.sendAdEvent(adtrackinginterceptor.config.adType, ((AdRequest2)payload).callback);
                return kotlin.Unit.INSTANCE;
        }
    }
}
