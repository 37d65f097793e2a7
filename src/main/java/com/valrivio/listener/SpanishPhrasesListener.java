package com.valrivio.listener;

import com.valrivio.model.SpanishDataModel;

/**
 * DetailPageAll treats english true as "speak the English text", false as Arabic.
 */
public interface SpanishPhrasesListener {
    public void onPhraseSelected(int pos, SpanishDataModel model, boolean english);
}
