/*
 * Connects a DictionaryDetail screen to its layout. The constructor finds the Toolbar, the speaker
 * ImageView and the English and Urdu TextViews in the given root view. It stores each one in the
 * screen's fields, and a missing or mistyped view makes the lookup fail. unbind sets all four
 * fields back to null.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DictionaryDetail_ViewBinding implements Unbinder {
  private DictionaryDetail target;

  @UiThread
  public DictionaryDetail_ViewBinding(DictionaryDetail target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
    target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tvEnglish'", TextView.class);
    target.tvUrdu = Utils.findRequiredViewAsType(source, R.id.tv_urdu, "field 'tvUrdu'", TextView.class);
  }

  @Override
  public void unbind() {
    DictionaryDetail target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivSpeak = null;
    target.tvEnglish = null;
    target.tvUrdu = null;
  }
}
