/*
 * Fills the lesson list and toolbar fields of EnglishLessonsDetail from the root view by id,
 * failing at construction if either view is missing or has another type. unbind clears both
 * fields.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnglishLessonsDetail_ViewBinding implements Unbinder {

   private EnglishLessonsDetail target;

   @UiThread
   public EnglishLessonsDetail_ViewBinding(EnglishLessonsDetail target, View source) {

      this.target = target;

      target.rvLessonDetails = Utils.findRequiredViewAsType(source, R.id.rvLessonDetails, "field 'rvLessonDetails'", RecyclerView.class);
      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
   }

   @Override
   public void unbind() {

      EnglishLessonsDetail target = this.target;
      // Guards against a second unbind, because target is set to null next and any later call
      // lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rvLessonDetails = null;
      target.mToolbar = null;
   }
}
