/*
 * ButterKnife binding that looks up the toolbar in the source view and assigns it to
 * AboutActivity.mToolbar; unbind clears both the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // This is a required lookup, so a layout without this toolbar id fails here with an
        // exception.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
