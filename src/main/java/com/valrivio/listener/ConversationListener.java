/*
 * Callback that passes a selected tense detail item and its list position.
 */
package com.valrivio.listener;

import com.valrivio.model.TensesDetailModel;

public interface ConversationListener {
    public void onTenseDetailSelected(int pos, TensesDetailModel model);
}
