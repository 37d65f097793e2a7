/*
 * Callback that delivers the selected vocabulary category and its position.
 */
package com.valrivio.listener;

import com.valrivio.model.VocabularyCategoryModel;

public interface VocabCategorySelectedListener {

    public void onCategorySelected(int pos, VocabularyCategoryModel model);
}
