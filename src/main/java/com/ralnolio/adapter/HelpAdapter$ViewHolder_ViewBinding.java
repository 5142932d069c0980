/*
 * Finds the five views of one help row by id and assigns them to a HelpAdapter.ViewHolder, and
 * unbind sets them back to null. The constructor runs once per holder, and a second unbind throws
 * because target is already null.
 */
package com.ralnolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class HelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpAdapter.ViewHolder target;

  @UiThread
  public HelpAdapter$ViewHolder_ViewBinding(HelpAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the field name if the id is absent or the view has another
    // class, so a completed constructor leaves no field null.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.rlQuestion = null;
    target.iv = null;
    target.tvAnswer = null;
    target.rlAnswer = null;
  }
}
