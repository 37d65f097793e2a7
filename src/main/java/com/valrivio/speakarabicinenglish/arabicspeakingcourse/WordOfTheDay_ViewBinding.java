/*
 * Binds the four annotated view fields of a WordOfTheDay to views found under a given root view,
 * and clears them again on unbind. The constructor fails if an id is missing or has the wrong view
 * type, and the error message names the field. Target is nulled before the fields are, so only the
 * first unbind succeeds and any later call throws IllegalStateException.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WordOfTheDay_ViewBinding implements Unbinder {
    private WordOfTheDay target;

    @UiThread
    public WordOfTheDay_ViewBinding(WordOfTheDay target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tvEnglish, "field 'tvEnglish'", TextView.class);
        target.tvUrdu = Utils.findRequiredViewAsType(source, R.id.tvUrdu, "field 'tvUrdu'", TextView.class);
        target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
    }

    @Override
    public void unbind() {
        WordOfTheDay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvEnglish = null;
        target.tvUrdu = null;
        target.ivSpeak = null;
    }
}
