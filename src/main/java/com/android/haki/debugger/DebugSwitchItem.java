/*
 * Debugger row with a fixed title and a switch. The switch starts in the stored enabled state, and
 * each toggle is reported through a kind-0 SwitchChangeListener. That listener updates enabled and
 * calls onToggle with the new value.
 */
package com.android.haki.debugger;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.android.haki.R;

public final class DebugSwitchItem implements DebugItemFactory {
    public SwitchCompat switchView;
    public boolean enabled;
    public final DebugAction onToggle;

    public DebugSwitchItem(boolean enabled, DebugAction onToggle) {
        this.enabled = enabled;
        this.onToggle = onToggle;
    }

    @Override
    public final View inflate2(HakiDebuggerActivity activity, LinearLayout container) {
        // Inflates with the container only for layout params and does not attach, so the caller
        // must add the returned view itself.
        View view = LayoutInflater.from(activity).inflate(2131558561, container, false);
        TextView title = view.findViewById(R.id.funText);
        this.switchView = view.findViewById(R.id.funSwitch);

        title.setText("Debug Remote Server");

        SwitchCompat compat = this.switchView;
        // setChecked runs before the listener is attached, so showing the initial state does not
        // fire onToggle.
        if (compat != null) {
            compat.setChecked(this.enabled);
        }

        SwitchCompat compat2 = this.switchView;
        if (compat2 != null) {
            // The null checks mean a layout without the switch id still returns a row, but it has
            // no working toggle.
            compat2.setOnCheckedChangeListener(new SwitchChangeListener(this, 0));
        }

        return view;
    }
}
