/*
 * Callbacks for the positive, negative and neutral buttons of a dialog.
 */
package com.valrivio.listener;

public interface DialogClickListener {
    public void onPositiveClick();
    public void onNegativeClick();
    public void onNeutralClick();
}
