/*
 * Connects the toolbar and the three lesson tiles of EnglishLessonMain to views found by id in the
 * given root, failing at construction if any of them is absent or has the wrong type. unbind sets
 * them back to null so the activity stops holding the views.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnglishLessonMain_ViewBinding implements Unbinder {

   private EnglishLessonMain target;

   @UiThread
   public EnglishLessonMain_ViewBinding(EnglishLessonMain target, View source) {

      this.target = target;

      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.llVocabulary = Utils.findRequiredViewAsType(source, R.id.llVocabulary, "field 'llVocabulary'", LinearLayout.class);
      target.llConversation = Utils.findRequiredViewAsType(source, R.id.llConversation, "field 'llConversation'", LinearLayout.class);
      target.llPhrase = Utils.findRequiredViewAsType(source, R.id.llPhrase, "field 'llPhrase'", LinearLayout.class);
   }

   @Override
   public void unbind() {

      EnglishLessonMain target = this.target;
      // Calling unbind twice throws here, since the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mToolbar = null;
      target.llVocabulary = null;
      target.llConversation = null;
      target.llPhrase = null;
   }
}
