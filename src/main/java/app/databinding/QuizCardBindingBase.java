/*
 * Abstract data-binding base that keeps nineteen views supplied by a subclass: three
 * RoundedImageViews, three ImageViews, four RadioButtons, three ConstraintLayouts and six
 * TextViews. inflate is the static route to an instance for its layout, returned under this base
 * type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class QuizCardBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_ID = 0;
    public final RoundedImageView backdropImage;
    public final ConstraintLayout footerLayout;
    public final RoundedImageView thumbnailImage;
    /**
     * The option buttons are declared 4, 3, 2, 1 but assigned by name in the constructor, so
     * declaration order has no effect.
     */
    public final RadioButton option4Button;
    public final RadioButton option3Button;
    public final RoundedImageView posterImage;
    public final RadioButton option2Button;
    public final RadioButton option1Button;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelSix;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelOne;
    public final ImageView lockIcon;
    public final ImageView shadowIcon;
    public final ImageView playIcon;
    public final ConstraintLayout answerLayout;
    public final ConstraintLayout questionLayout;

    /**
     * Parameter order is posterImage, backdropImage, the three ImageViews, thumbnailImage, the
     * four RadioButtons, the three ConstraintLayouts, then labelOne to labelSix. Field declaration
     * order differs, so subclasses must follow this list. No argument is checked, and nulls are
     * stored as given.
     */
    public QuizCardBindingBase(View view, RoundedImageView posterImage, RoundedImageView backdropImage, ImageView playIcon, ImageView shadowIcon, ImageView lockIcon, RoundedImageView thumbnailImage, RadioButton option1Button, RadioButton option2Button, RadioButton option3Button, RadioButton option4Button, ConstraintLayout questionLayout, ConstraintLayout answerLayout, ConstraintLayout footerLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
        super(view, 0, null);
        this.posterImage = posterImage;
        this.backdropImage = backdropImage;
        this.playIcon = playIcon;
        this.shadowIcon = shadowIcon;
        this.lockIcon = lockIcon;
        this.thumbnailImage = thumbnailImage;
        this.option1Button = option1Button;
        this.option2Button = option2Button;
        this.option3Button = option3Button;
        this.option4Button = option4Button;
        this.questionLayout = questionLayout;
        this.answerLayout = answerLayout;
        this.footerLayout = footerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    /**
     * Inflates layout bottomsheet_filter and binds it through the data-binding mapper.
     */
    public static QuizCardBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged to inflateInternal.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.bottomsheet_filter, root, attachToRoot, null);
    }
}
