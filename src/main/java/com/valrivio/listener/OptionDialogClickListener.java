/*
 * Callbacks for an option dialog's two buttons and for picking a list item by position.
 */
package com.valrivio.listener;

public interface OptionDialogClickListener {
    void onPositiveClick();
    void onNegativeClick();
    void onItemChosen(int pos);
}
