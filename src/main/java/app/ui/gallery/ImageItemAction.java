/*
 * Wraps a deferred callback for one adapter row as a Kotlin Function0, and the constructor used
 * decides which branch invoke takes. Kind 0 hands the item to clickListener; kind 1 hands it to
 * changeListener and then rebinds that position. Both branches return Unit.INSTANCE.
 */
package app.ui.gallery;

import com.example.dr1_draw_sketch.data.model.ImageModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ImageItemAction implements Function0<Object> {
    // 0: pass the item on if it is still in the list; 1: pass the item on and rebind its row
    public final int kind;
    public final ImageAdapter adapter;
    public final int position;
    public final ImageModel item;

    public ImageItemAction(ImageAdapter imageAdapter, int position, ImageModel imageModel) {
        this.kind = 0;
        this.adapter = imageAdapter;
        this.position = position;
        this.item = imageModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ImageAdapter imageAdapter = this.adapter;
        switch (kind) {
            case 0:
                // Skips the call when the stored position is outside the list, e.g. position 5
                // against 5 items, because the row may have been removed after this action was
                // built.
                if (imageAdapter.items.size() > this.position) {
                    Function1 adapterHelper = imageAdapter.clickListener;
                    if (adapterHelper != null) {
                        adapterHelper.invoke(this.item);
                    }
                }
                return Unit.INSTANCE;
            default:
                Function1 adapterHelper2 = imageAdapter.changeListener;
                if (adapterHelper2 != null) {
                    adapterHelper2.invoke(this.item);
                }
                // Runs even when changeListener is null, so the row is redrawn either way.
                imageAdapter.notifyItemChanged(this.position);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the same parameters as the first constructor with item and position swapped; that
     * order alone selects kind 1.
     */
    public ImageItemAction(ImageAdapter imageAdapter, ImageModel imageModel, int position) {
        this.kind = 1;
        this.adapter = imageAdapter;
        this.item = imageModel;
        this.position = position;
    }
}
