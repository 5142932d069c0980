/*
 * Connects SimpleRegisterActivity's view fields and click handling in ButterKnife's binding style.
 * The constructor looks up each required view in a root view, casts it, and stores it in the
 * activity's package-visible fields. Clickable views get a DebouncingOnClickListener that forwards
 * to the activity's single onClick. unbind undoes this: it clears the fields, detaches the
 * listeners and drops its own references, and a second call throws.
 */
package com.ralnolio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnolio.R;

public class SimpleRegisterActivity_ViewBinding implements Unbinder {
    private SimpleRegisterActivity target;

    /**
     * References kept only so that unbind can detach the click listeners it attached.
     */
    private View rbWomenView;
    private View rbMaleView;
    private View btnGetCodeView;
    private View tvWomwenView;
    private View btnNextStepView;
    private View llChooseTypeView;
    private View llChooseAddressView;
    private View titleBackView;
    private View rlCloseView;

    @UiThread
    public SimpleRegisterActivity_ViewBinding(SimpleRegisterActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleRegisterActivity_ViewBinding(final SimpleRegisterActivity target, View source) {
        this.target = target;

        // The required lookups throw with the quoted description if the id is missing, so a layout
        // change that drops a view fails here rather than later.
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        View view;
        // A view that is both a field and a click target is looked up once, then cast and kept for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.rb_women, "field 'rbWomen' and method 'onClick'");
        target.rbWomen = Utils.castView(view, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
        rbWomenView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before handing the view to
        // onClick, which dispatches on its id.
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
        // These views are assigned without listeners; the activity reads their text and state
        // directly.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etReferees = Utils.findRequiredViewAsType(source, R.id.et_referees, "field 'etReferees'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
        target.tvServiceCategoray = Utils.findRequiredViewAsType(source, R.id.et_service_categoray, "field 'tvServiceCategoray'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // These ids have no matching field in the activity; they are looked up only to attach the
        // click forwarder.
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
        view = Utils.findRequiredView(source, R.id.ll_choose_type, "method 'onClick'");
        llChooseTypeView = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target and nulls this.target before clearing, so a repeated call hits the
        // IllegalStateException.
        SimpleRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTitle = null;
        target.rbWomen = null;
        target.rbMale = null;
        target.btnGetCode = null;
        target.etName = null;
        target.etReferees = null;
        target.etPhone = null;
        target.etCode = null;
        target.etPassword = null;
        target.etAddress = null;
        target.tvServiceCategoray = null;
        target.ivClose = null;

        // Detaching the listeners stops the views from holding anonymous classes that reference
        // the old target.
        rbWomenView.setOnClickListener(null);
        rbWomenView = null;
        rbMaleView.setOnClickListener(null);
        rbMaleView = null;
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        tvWomwenView.setOnClickListener(null);
        tvWomwenView = null;
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
        llChooseTypeView.setOnClickListener(null);
        llChooseTypeView = null;
        llChooseAddressView.setOnClickListener(null);
        llChooseAddressView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        rlCloseView.setOnClickListener(null);
        rlCloseView = null;
    }
}
