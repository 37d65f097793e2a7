/*
 * Binds MainActivity's annotated view fields to views in an inflated layout. The constructor finds
 * each required view by id, checks its type and assigns it to the matching field. unbind sets
 * those fields and its own target reference to null so the views can be released. A second unbind
 * throws because the target is already gone, so each binding can be cleared only once.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolBar'", Toolbar.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.mDrawer, "field 'mDrawer'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.mNavigationView, "field 'mNavigationView'", NavigationView.class);
    target.llLessons = Utils.findRequiredViewAsType(source, R.id.ll_lesson, "field 'llLessons'", LinearLayout.class);
    target.llWordOfTheDay = Utils.findRequiredViewAsType(source, R.id.ll_wordofthday, "field 'llWordOfTheDay'", LinearLayout.class);
    target.llDictionary = Utils.findRequiredViewAsType(source, R.id.ll_dictionary, "field 'llDictionary'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target reference doubles as a one-shot flag: non-null means bound, null means already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mDrawer = null;
    target.mNavigationView = null;
    target.llLessons = null;
    target.llWordOfTheDay = null;
    target.llDictionary = null;
    target.recyclerView = null;
  }
}
