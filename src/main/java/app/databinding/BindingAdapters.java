package app.databinding;

import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The binding adapter the data-binding classes call from executeBindings: paints a view's background with a
 * colour resource.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setBackgroundColorRes(View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
