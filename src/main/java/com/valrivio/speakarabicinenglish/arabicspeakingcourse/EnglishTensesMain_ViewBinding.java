/*
 * Binds the toolbar and the present-tense row of an EnglishTensesMain from its root view, and
 * clears both in unbind.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnglishTensesMain_ViewBinding implements Unbinder {
  private EnglishTensesMain target;

  @UiThread
  public EnglishTensesMain_ViewBinding(EnglishTensesMain target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.llPresentTense = Utils.findRequiredViewAsType(source, R.id.llPresentTense, "field 'llPresentTense'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnglishTensesMain target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llPresentTense = null;
  }
}
