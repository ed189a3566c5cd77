/*
 * Binds a layout whose only tracked view, slot 0, is a HakiAdView kept as adView. The constructor
 * maps the views, marks the binding dirty and requests a rebind. executeBindings sets no view
 * values and only clears dirtyFlags, which is what hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.android.haki.ads.base.HakiAdView;

public final class AdBannerBinding extends androidx.databinding.ViewDataBinding {
    public final HakiAdView adView;
    public long dirtyFlags;

    public AdBannerBinding(View view) {
        // A one-slot array with no ID table, so views[0] below is the only slot there is.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 1, (SparseIntArray) null));
    }

    private AdBannerBinding(View view, Object[] views) {
        super(view, 0, null);
        HakiAdView hakiAdView = (HakiAdView) views[0];
        this.adView = hakiAdView;
        this.dirtyFlags = -1L;
        hakiAdView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 0 set here keeps hasPendingBindings true until the scheduled executeBindings
            // clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static AdBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflates layout 2131558542 with attachToParent false, so the caller must add the root to
        // viewGroup itself.
        return (AdBannerBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, 2131558542, viewGroup, false, null);
    }
}
