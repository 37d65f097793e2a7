/*
 * Callback that reports the position of the chosen main menu option.
 */
package com.valrivio.listener;

public interface MainOptionsListener {
    public void onMainOptionSelected(int pos);
}
