/*
 * Binds the toolbar and tense list fields of an EnglishTensesCategories from its root view, and
 * clears them in unbind.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnglishTensesCategories_ViewBinding implements Unbinder {
  private EnglishTensesCategories target;

  @UiThread
  public EnglishTensesCategories_ViewBinding(EnglishTensesCategories target, View source) {
    this.target = target;

    // Each lookup throws if the view with that id is missing or has another type, and the quoted
    // field name appears in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvTenses = Utils.findRequiredViewAsType(source, R.id.rvTenses, "field 'rvTenses'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnglishTensesCategories target = this.target;
    // A second unbind throws instead of clearing twice, because the target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rvTenses = null;
  }
}
