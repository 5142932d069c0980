/*
 * Binds the views of ShRegisterNextThreeActivity and routes clicks on two of them to its
 * onViewClicked. The constructor looks up each annotated view by id under a root view, casts it to
 * the field's type, stores it in the activity, and puts a debouncing listener on title_back and
 * btn_next_step. Those two views are also held here so that unbind can detach their listeners.
 * unbind nulls every field it set and clears this binding's target, and calling it a second time
 * throws.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class ShRegisterNextThreeActivity_ViewBinding implements Unbinder {
  private ShRegisterNextThreeActivity target;

  private View titleBackView;

  private View btnNextStepView;

  @UiThread
  public ShRegisterNextThreeActivity_ViewBinding(ShRegisterNextThreeActivity target) {
    // With this constructor the window's decor view is the search root, so it only finds views
    // after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShRegisterNextThreeActivity_ViewBinding(final ShRegisterNextThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    // Held only so that unbind can remove the click listener later.
    titleBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, but they are still required, so the layout must contain each
    // id.
    target.tvShopCategory = Utils.findRequiredViewAsType(source, R.id.tv_shop_category, "field 'tvShopCategory'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etShenfen = Utils.findRequiredViewAsType(source, R.id.et_shenfen, "field 'etShenfen'", EditText.class);
    target.etAddressCategoray = Utils.findRequiredViewAsType(source, R.id.et_address_categoray, "field 'etAddressCategoray'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShRegisterNextThreeActivity target = this.target;
    // A null target means unbind already ran, and a repeated call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleBack = null;
    target.btnNextStep = null;
    target.tvShopCategory = null;
    target.etName = null;
    target.etShenfen = null;
    target.etAddressCategoray = null;
    target.tvAddressDetail = null;

    // The listeners capture target, so detaching them lets the released activity be collected.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
