/*
 * Looks up six views in the supplied root view and stores each one into the matching field of an
 * EnglishGrammerDetail, and unbind clears them again. Each lookup is required, so a missing id or
 * a view of the wrong type fails when this object is constructed.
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

public class EnglishGrammerDetail_ViewBinding implements Unbinder {

   private EnglishGrammerDetail target;

   @UiThread
   public EnglishGrammerDetail_ViewBinding(EnglishGrammerDetail target, View source) {

      this.target = target;

      // The quoted field name is used only in the error message raised when the id is absent or
      // the view has another type.
      target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.ivSpeak, "field 'ivSpeak'", ImageView.class);
      target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tvDefinition, "field 'tvDefinition'", TextView.class);
      target.tvDefinitionUrdu = Utils.findRequiredViewAsType(source, R.id.tvDefinitionUrdu, "field 'tvDefinitionUrdu'", TextView.class);
      target.rvWords = Utils.findRequiredViewAsType(source, R.id.rvWords, "field 'rvWords'", RecyclerView.class);
      target.rvSentences = Utils.findRequiredViewAsType(source, R.id.rvSentences, "field 'rvSentences'", RecyclerView.class);
   }

   @Override
   public void unbind() {

      EnglishGrammerDetail target = this.target;
      // A second call to unbind throws here, because target is set to null right after this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mToolbar = null;
      target.ivSpeak = null;
      target.tvDefinition = null;
      target.tvDefinitionUrdu = null;
      target.rvWords = null;
      target.rvSentences = null;
   }
}
