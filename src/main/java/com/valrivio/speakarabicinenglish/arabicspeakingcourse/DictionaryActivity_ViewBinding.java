/*
 * Connects a DictionaryActivity to its layout. The constructor finds five views in the given root:
 * the results RecyclerView, Toolbar, not-found LinearLayout, online-search Button and SearchView.
 * It stores each view in the matching activity field. Any view that is missing or of another type
 * makes the lookup fail. unbind sets all five fields back to null so that the activity no longer
 * holds them.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DictionaryActivity_ViewBinding implements Unbinder {
  private DictionaryActivity target;

  @UiThread
  public DictionaryActivity_ViewBinding(DictionaryActivity target, View source) {
    this.target = target;

    // The string argument names the field for the error message the lookup raises if the view id
    // is absent.
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.llNotFound = Utils.findRequiredViewAsType(source, R.id.ll_not_found, "field 'llNotFound'", LinearLayout.class);
    target.btOnline = Utils.findRequiredViewAsType(source, R.id.bt_online, "field 'btOnline'", Button.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.msearch, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    DictionaryActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.mToolbar = null;
    target.llNotFound = null;
    target.btOnline = null;
    target.mSearchView = null;
  }
}
