/*
 * Callback for CustomInputDialogClass's buttons, each given the trimmed input text or an empty
 * string.
 */
package com.valrivio.listener;

public interface CustomInputDialogClickListener {
    public void onPositiveInput(String value);
    public void onNegativeInput(String value);
}
