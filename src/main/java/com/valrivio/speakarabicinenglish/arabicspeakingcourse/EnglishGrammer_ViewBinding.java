/*
 * Binds the toolbar and the grammar list from the given root view into an EnglishGrammer, and
 * unbind reverses this by setting both fields back to null.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EnglishGrammer_ViewBinding implements Unbinder {

   private EnglishGrammer target;

   @UiThread
   public EnglishGrammer_ViewBinding(EnglishGrammer target, View source) {

      this.target = target;

      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.rvGrammer = Utils.findRequiredViewAsType(source, R.id.rvGrammer, "field 'rvGrammer'", RecyclerView.class);
   }

   @Override
   public void unbind() {

      EnglishGrammer target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing target first makes any later unbind call fail the null check above instead of
      // clearing the fields twice.
      this.target = null;

      target.mToolbar = null;
      target.rvGrammer = null;
   }
}
