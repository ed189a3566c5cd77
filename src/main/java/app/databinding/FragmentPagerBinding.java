/*
 * Inflates a screen layout, looks up eight required children by ID and keeps seven of them, along
 * with the ConstraintLayout root, in final fields. inflate checks the children one at a time in a
 * fixed order and throws at the first one missing, naming it by resource name. The public
 * constructor stores its arguments as given, so a binding built directly skips those checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds views found by ID in the inflated layout; getRoot() returns the root.
 */
public final class FragmentPagerBinding implements androidx.viewbinding.ViewBinding {
    public final ShapeableImageView avatarImage;
    public final CardView cardContainer;
    public final ImageView closeButton;
    public final PlayerView playerView;
    public final ViewPager2 pager;
    public final ConstraintLayout rootView;
    public final ShapeableImageView thumbnailImage;
    public final TextView titleText;

    /**
     * Arguments come in lookup order, card first and pager last, which differs from the field
     * declaration order.
     */
    public FragmentPagerBinding(ConstraintLayout rootView, CardView cardContainer, ShapeableImageView avatarImage, ShapeableImageView thumbnailImage, ImageView closeButton, PlayerView playerView, TextView titleText, ViewPager2 pager) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.closeButton = closeButton;
        this.playerView = playerView;
        this.titleText = titleText;
        this.pager = pager;
    }

    public static FragmentPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand, so root is the layout's own
        // root view rather than viewGroup. attachToParent true needs a non-null viewGroup.
        View root = layoutInflater.inflate(2131558473, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before the lookups, so if a required child is missing the root is
            // already in viewGroup when the exception is thrown.
            viewGroup.addView(root);
        }
        // missingId is updated just before each lookup, so at the throw it holds the ID of the
        // first child not found.
        int missingId = 2131362123;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362123);
        if (cardView != null) {
            missingId = 2131362151;
            ShapeableImageView avatar = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362151);
            if (avatar != null) {
                // Example: card and avatar found, thumbnail missing: missingId stays 2131362152
                // and the message carries that ID's resource name.
                missingId = 2131362152;
                ShapeableImageView thumbnail = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362152);
                if (thumbnail != null) {
                    missingId = 2131362366;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362366);
                    if (imageView != null) {
                        missingId = 2131362465;
                        // This LinearLayout must be present for inflate to succeed, but no field
                        // keeps it.
                        if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362465)) != null) {
                            missingId = 2131362647;
                            PlayerView playerView = (PlayerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362647);
                            if (playerView != null) {
                                missingId = 2131363018;
                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363018);
                                if (textView != null) {
                                    missingId = 2131363073;
                                    ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363073);
                                    if (viewPager2 != null) {
                                        // root is cast to ConstraintLayout here, so a layout with
                                        // another root type throws ClassCastException.
                                        return new FragmentPagerBinding((ConstraintLayout) root, cardView, avatar, thumbnail, imageView, playerView, textView, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
