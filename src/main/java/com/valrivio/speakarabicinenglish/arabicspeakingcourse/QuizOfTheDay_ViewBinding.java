/*
 * Connects the quiz screen's views to its fields by id and later releases them. The constructor
 * finds each view in the given root and fails if one is missing or of the wrong type. unbind nulls
 * every bound field; a second call throws IllegalStateException.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuizOfTheDay_ViewBinding implements Unbinder {
  private QuizOfTheDay target;

  @UiThread
  public QuizOfTheDay_ViewBinding(QuizOfTheDay target, View source) {
    // Kept so that unbind can clear the same activity's fields.
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_qna, "field 'tvQuestion'", TextView.class);
    target.btOp1 = Utils.findRequiredViewAsType(source, R.id.op1, "field 'btOp1'", Button.class);
    target.btOp2 = Utils.findRequiredViewAsType(source, R.id.op2, "field 'btOp2'", Button.class);
    target.btOp3 = Utils.findRequiredViewAsType(source, R.id.op3, "field 'btOp3'", Button.class);
    target.btOp4 = Utils.findRequiredViewAsType(source, R.id.op4, "field 'btOp4'", Button.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    QuizOfTheDay target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvQuestion = null;
    target.btOp1 = null;
    target.btOp2 = null;
    target.btOp3 = null;
    target.btOp4 = null;
    target.btSubmit = null;
  }
}
