/*
 * Connects YyRegisterActivity's annotated view fields and its click handler to views in its
 * layout, in the ButterKnife style. The constructor looks up each view by id, assigns the typed
 * fields on the target, and gives eight clickable views a listener that forwards to
 * target.onClick. unbind reverses all of this. The clickable views are kept in fields here so
 * unbind can detach their listeners.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class YyRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; once it is null, the binding is finished.
     */
    private YyRegisterActivity target;

    /**
     * Kept so unbind can remove the listeners; five of these views have no matching field on the
     * target.
     */
    private View rbWomenView;
    private View tvWomwenView;
    private View btnGetCodeView;
    private View btnNextStepView;
    private View titleBackView;
    private View rbMaleView;
    private View rlCloseView;
    private View llChooseAddressView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     */
    @UiThread
    public YyRegisterActivity_ViewBinding(YyRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YyRegisterActivity_ViewBinding(final YyRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed forms throw if the id is missing from the layout, naming
        // the field in the message.
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_women, "field 'rbWomen' and method 'onClick'");
        // A view that is both a field and a click target is looked up once, cast for the field,
        // and then given the listener.
        target.rbWomen = Utils.castView(view, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
        rbWomenView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_male, "field 'rbMale' and method 'onClick'");
        target.rbMale = Utils.castView(view, R.id.rb_male, "field 'rbMale'", RadioButton.class);
        rbMaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        btnGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.etAddressCategoray = Utils.findRequiredViewAsType(source, R.id.et_address_categoray, "field 'etAddressCategoray'", TextView.class);
        target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
        // Bound for clicks only, with no field on the target.
        view = Utils.findRequiredView(source, R.id.tv_womwen, "method 'onClick'");
        tvWomwenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
        btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
        rlCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_address, "method 'onClick'");
        llChooseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called only once: a second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        YyRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the target's references to every bound view.
        target.titleTitle = null;
        target.rbWomen = null;
        target.rbMale = null;
        target.btnGetCode = null;
        target.etName = null;
        target.etPhone = null;
        target.etCode = null;
        target.etPassword = null;
        target.ivClose = null;
        target.etAddressCategoray = null;
        target.rlLocation = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        rbWomenView.setOnClickListener(null);
        rbWomenView = null;
        tvWomwenView.setOnClickListener(null);
        tvWomwenView = null;
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        rbMaleView.setOnClickListener(null);
        rbMaleView = null;
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        rlCloseView.setOnClickListener(null);
        rlCloseView = null;
        llChooseAddressView.setOnClickListener(null);
        llChooseAddressView = null;
    }
}
