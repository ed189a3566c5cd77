/*
 * Deferred task that selects its work by kind. Kind 0 runs the ad-guard show action for an
 * AdSession, and any other kind sends a tracking event through an AdTrackingInterceptor. The
 * interceptor and payload are cast to the types that kind needs.
 */
package com.android.haki.ads.interceptor;

import com.android.haki.ads.base.AdSession;
import kotlin.jvm.functions.Function0;

public final class AdGuardShowTask implements Function0<Object>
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
        switch(this.kind) {
            case 0:
                // Kind 0 requires an AdGuardInterceptor and an AdSession payload, or the casts
                // throw ClassCastException.
                AdGuardShowActionKt.runAdGuardShow((AdGuardInterceptor)interceptor, (AdSession)payload);
                return kotlin.Unit.INSTANCE;
            default:
                // For other kinds the payload is ignored. The event name is the ad type turned
                // into a string, which is "null" if it is null, and the builder lambda adds no
                // fields.
                AdTrackingInterceptor adtrackinginterceptor = (AdTrackingInterceptor)interceptor;
                adtrackinginterceptor.sendAdEvent(String.valueOf(adtrackinginterceptor.getConfig().getAdType()), builder -> kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
