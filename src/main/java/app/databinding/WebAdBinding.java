/*
 * Abstract holder that stores a HakiAdView, an ImageView and a WebView in final fields, in the
 * order the constructor receives them. Subclasses supply the views after mapping their layout.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.android.haki.ads.base.HakiAdView;

public abstract class WebAdBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final HakiAdView adView;
    public final ImageView icon;
    public final WebView webView;

    public WebAdBinding(View root, HakiAdView adView2, ImageView icon2, WebView webView2) {
        super(root, 0, null);
        this.adView = adView2;
        this.icon = icon2;
        this.webView = webView2;
    }
}
