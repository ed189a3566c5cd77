package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdListBinding2;
import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * Binding of layout fragment_explore as the screen sees it; AdCardBinding is the concrete class the mapper makes.
 */
public abstract class AdListBinding extends AdListBinding2 {
    protected AdListBinding(View view, HakiAdView adView, ImageView leftImage, ImageView rightImage, RecyclerView recyclerView) {
        super(view, adView, leftImage, rightImage, recyclerView);
    }

    public static AdListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, null);
    }
}
