/*
 * Inflates layout item_language, a language row, through the data binding runtime and returns it
 * under this type, with the icon, row layout, radio button and label held by
 * OptionItemBindingBase.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.OptionItemBindingBase;

import com.example.dr1_draw_sketch.R;

/**
 * Binding of layout item_language (a language row); OptionItemBinding is the concrete class the mapper makes.
 */
public abstract class ItemLanguageBinding extends OptionItemBindingBase {
    /**
     * Adds no fields; the views pass to the base unchanged.
     */
    protected ItemLanguageBinding(View view, ImageView iconView, LinearLayout rowLayout, RadioButton radioButton, TextView labelText) {
        super(view, iconView, rowLayout, radioButton, labelText);
    }

    /**
     * Has no one-argument overload, so every caller states the root and whether to attach.
     */
    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_language, root, attachToRoot, null);
    }
}
