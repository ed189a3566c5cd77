/*
 * View binding for layout fragment_onboarding_category. inflate creates the view tree and hands it
 * to bind, which finds the RecyclerView by ID and keeps it together with the ConstraintLayout
 * root. getRoot returns that root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolderBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;

    public RecyclerHolderBinding(ConstraintLayout root2, RecyclerView list2) {
        this.root = root2;
        this.list = list2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static RecyclerHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which bind needs. Attaching is then done by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(com.example.dr1_draw_sketch.R.layout.fragment_onboarding_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerHolderBinding bind(View rootView) {
        int id = com.example.dr1_draw_sketch.R.id.list;
        // findChildViewById returns null when no view with this ID is found.
        RecyclerView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            // A missing list fails at once, with the ID's resource name in the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
        return new RecyclerHolderBinding((ConstraintLayout) rootView, list);
    }
}
