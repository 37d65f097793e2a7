/*
 * ButterKnife binder that finds the result list, toolbar and no-favourites text by id in the
 * source view and writes them into the activity's fields, failing when any of them is missing.
 * unbind nulls those three fields and drops the target, and a second call throws
 * IllegalStateException because the target is already gone.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavouritesActivity_ViewBinding implements Unbinder {
  private FavouritesActivity target;

  @UiThread
  public FavouritesActivity_ViewBinding(FavouritesActivity target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvNoFav = Utils.findRequiredViewAsType(source, R.id.tvNoFav, "field 'tvNoFav'", TextView.class);
  }

  @Override
  public void unbind() {
    FavouritesActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.mToolbar = null;
    target.tvNoFav = null;
  }
}
