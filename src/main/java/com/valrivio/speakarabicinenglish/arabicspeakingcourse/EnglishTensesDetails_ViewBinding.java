/*
 * Binds the toolbar, the two definition text views, the three sentence RecyclerViews and the
 * speaker icon of an EnglishTensesDetails from its root view, and clears them in unbind. Must run
 * on the UI thread.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnglishTensesDetails_ViewBinding implements Unbinder {
  private EnglishTensesDetails target;

  @UiThread
  public EnglishTensesDetails_ViewBinding(EnglishTensesDetails target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the bound layout or the view has another type,
    // naming the quoted field in the message. All seven views must exist for binding to succeed.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tvDefinition, "field 'tvDefinition'", TextView.class);
    target.tvDefinitionUrdu = Utils.findRequiredViewAsType(source, R.id.tvDefinitionUrdu, "field 'tvDefinitionUrdu'", TextView.class);
    target.rvAffirmative = Utils.findRequiredViewAsType(source, R.id.rvAffirmative, "field 'rvAffirmative'", RecyclerView.class);
    target.rvNegative = Utils.findRequiredViewAsType(source, R.id.rvNegative, "field 'rvNegative'", RecyclerView.class);
    target.rvInterogative = Utils.findRequiredViewAsType(source, R.id.rvInterogative, "field 'rvInterogative'", RecyclerView.class);
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.ivSpeak, "field 'ivSpeak'", ImageView.class);
  }

  @Override
  public void unbind() {
    EnglishTensesDetails target = this.target;
    // Unbinding twice throws. The target reference is dropped before the fields are nulled, which
    // is how a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvDefinition = null;
    target.tvDefinitionUrdu = null;
    target.rvAffirmative = null;
    target.rvNegative = null;
    target.rvInterogative = null;
    target.ivSpeak = null;
  }
}
