/*
 * ButterKnife binder that finds the toolbar and vocabulary list by id in the source view and
 * assigns them straight into the activity's non-private fields, failing when either view is
 * missing. unbind nulls those fields and drops the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnglishVocabularyActivity_ViewBinding implements Unbinder {
  private EnglishVocabularyActivity target;

  @UiThread
  public EnglishVocabularyActivity_ViewBinding(EnglishVocabularyActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvVocabulary = Utils.findRequiredViewAsType(source, R.id.rvVocabulary, "field 'rvVocabulary'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnglishVocabularyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rvVocabulary = null;
  }
}
