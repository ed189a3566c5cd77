/*
 * Switch listener whose behavior depends on kind. Kind 0 syncs a DebugSwitchItem's enabled flag
 * and forwards the new value to its onToggle callback.
 */
package com.android.haki.debugger;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class SwitchChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        switch (kind)
        {
        // The owner must be a DebugSwitchItem. The enabled flag is written before onToggle runs,
        // so the callback already sees the item's new state.
        case 0:
            ((DebugSwitchItem)owner).enabled = flag;
            ((DebugSwitchItem)owner).onToggle.invoke(Boolean.valueOf(flag));
            break;

        // For any other kind, obj stays null, so a change of the switch has no effect here.
        default:
            Object obj = null; // R8-merged Chip internal: its stored listener is private in the served Chip, which forwards to it itself
            if (obj != null)
            {
                ((android.widget.CompoundButton.OnCheckedChangeListener) (obj)).onCheckedChanged(compoundbutton, flag);
            }
            break;
        }
    }

    public final int kind;
    public final Object owner;

    public SwitchChangeListener(Object obj, int k)
    {
        kind = k;
        owner = obj;
    }
}
