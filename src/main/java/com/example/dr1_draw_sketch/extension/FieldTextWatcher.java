/*
 * Pushes edited text into one of two targets, chosen by type. Code 0 writes it into a
 * MutableStateFlow of String, and any other code stores it in the text field of an activity
 * target. Only afterTextChanged does work; the before-change and on-change callbacks route to
 * empty methods. The target is cast on each edit, so a mismatched type and target throws
 * ClassCastException at that point.
 */
package com.example.dr1_draw_sketch.extension;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.haki.system.HakiCrashHandlerActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FieldTextWatcher implements TextWatcher {

    public final int type;
    public final Object target;

    public FieldTextWatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void noopChangeFirst(int start, int before, int count, CharSequence charSequence) {
    }

    private final void noopChangeSecond(int start, int before, int count, CharSequence charSequence) {
    }

    private final void noopChangeThird(int start, int before, int count, CharSequence charSequence) {
    }

    private final void noopChangeFourth(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                String obj = "";
                // A null Editable gives an empty string, so the flow never receives null.
                if (editable != null && (obj = editable.toString()) == null) {
                    obj = "";
                }
                ((MutableStateFlow<String>) this.target).setValue(obj);
                break;
            default:
                // String.valueOf turns a null Editable into the four-character text "null", unlike
                // the empty string used for the flow.
                String nonNullString = String.valueOf(editable);
                Object custmPreference = this.target;
                ((HakiCrashHandlerActivity) custmPreference).text = nonNullString;
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.type) {
            case 0:
                this.noopChangeFirst(start, count, after, charSequence);
                break;
            default:
                this.noopChangeSecond(start, count, after, charSequence);
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.type) {
            case 0:
                this.noopChangeThird(start, before, count, charSequence);
                break;
            default:
                this.noopChangeFourth(start, before, count, charSequence);
                break;
        }
    }
}
