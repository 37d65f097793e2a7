/*
 * Connects a DetailPageAll screen to its layout. The constructor finds the search-result
 * RecyclerView and the Toolbar in the given root view and stores them in the screen's fields.
 * unbind sets those fields back to null.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailPageAll_ViewBinding implements Unbinder {
  private DetailPageAll target;

  @UiThread
  public DetailPageAll_ViewBinding(DetailPageAll target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DetailPageAll target = this.target;
    // Clearing target first makes a second unbind fail here, so the fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.mToolbar = null;
  }
}
