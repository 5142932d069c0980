/*
 * A dialog with no title bar whose layout holds a single confirm control. Tapping that control
 * closes the dialog.
 */
package com.ralnolio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;

public class SetExitDialog extends Dialog {

    private Context context;

    public SetExitDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this. context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The feature must be requested before setContentView, which is why init is called after
        // this line.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A throwaway FrameLayout parent lets the layout root's size attributes be resolved
        // without attaching the view to it.
        View view = inflater.inflate(R.layout.exit_dialog, new FrameLayout(context), false);
        setContentView(view);
        ButterKnife.bind(this, view);

    }


    @OnClick(R.id.determine)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.determine) {
            dismiss();
        }
    }
}
