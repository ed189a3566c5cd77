package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolderBinding implements G2.a_2 {
    public final ConstraintLayout root;
    public final RecyclerView list;

    public RecyclerHolderBinding(ConstraintLayout root2, RecyclerView list2) {
        this.root = root2;
        this.list = list2;
    }

    /**
     * Returns the root ConstraintLayout given to the constructor, not the RecyclerView.
     */
    @Override
    public final View b() {
        return this.root;
    }
}
