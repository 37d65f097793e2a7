/*
 * Assigns the toolbar and the grammar and tenses tiles of EnglishPracticeMain from views found by
 * id in the supplied root. A missing or wrongly typed view fails at construction, and unbind sets
 * the three fields back to null.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnglishPracticeMain_ViewBinding implements Unbinder {

   private EnglishPracticeMain target;

   @UiThread
   public EnglishPracticeMain_ViewBinding(EnglishPracticeMain target, View source) {

      this.target = target;

      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.llEngGrammar = Utils.findRequiredViewAsType(source, R.id.llEngGrammar, "field 'llEngGrammar'", LinearLayout.class);
      target.llEngTenses = Utils.findRequiredViewAsType(source, R.id.llEngTenses, "field 'llEngTenses'", LinearLayout.class);
   }

   @Override
   public void unbind() {

      EnglishPracticeMain target = this.target;
      // A repeated unbind throws here, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mToolbar = null;
      target.llEngGrammar = null;
      target.llEngTenses = null;
   }
}
