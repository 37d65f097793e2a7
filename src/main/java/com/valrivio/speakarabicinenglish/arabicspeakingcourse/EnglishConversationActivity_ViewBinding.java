/*
 * Binds EnglishConversationActivity's toolbar and conversation list: the constructor looks both up
 * in the given view and assigns them to the activity's fields, and findRequiredViewAsType reports
 * the named field when a view is absent. unbind nulls both fields and drops the target, so calling
 * it a second time throws IllegalStateException.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnglishConversationActivity_ViewBinding implements Unbinder {
  private EnglishConversationActivity target;

  @UiThread
  public EnglishConversationActivity_ViewBinding(EnglishConversationActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvConversations = Utils.findRequiredViewAsType(source, R.id.rv_conversations, "field 'rvConversations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnglishConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rvConversations = null;
  }
}
