/*
 * Settings screen with three rows that each open an activity and a switch that keeps a per-user
 * voice flag. onCreateView inflates the layout, and onViewCreated wires the rows to onClick and
 * loads the switch state. Each later switch change is written straight back to the same
 * preferences file.
 */
package com.ralnolio.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ralnolio.R;
import com.ralnolio.activity.AboutActivity;
import com.ralnolio.activity.FeedBackActivity;
import com.ralnolio.activity.HelpActivity;
import com.ralnolio.util.PreferenceUtil;

/**
 * 更多: the voice-broadcast switch and the help, feedback and about rows.
 */
public class MoreFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.rl_help).setOnClickListener(this);
        view.findViewById(R.id.rl_feedback).setOnClickListener(this);
        view.findViewById(R.id.rl_about).setOnClickListener(this);

        // The voice setting read by MyReceiver: file and key are both userid + "open", "1" speaks
        // (also when unset) and "0" stays silent.
        String id = PreferenceUtil.getPrefString(getContext(), "userid", "");
        // For example, userid "42" gives the file name and key "42open".
        final String key = id + "open";
        final SharedPreferences voice = getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        Switch swVoice = (Switch) view.findViewById(R.id.sw_voice);
        // An unset value reads as "1", so the switch starts checked. Any stored value other than
        // "1" leaves it unchecked.
        swVoice.setChecked("1".equals(voice.getString(key, "1")));
        // The listener is attached after setChecked, so loading the saved state does not write it
        // back.
        swVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply updates memory at once and writes to disk in the background.
                voice.edit().putString(key, isChecked ? "1" : "0").apply();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A click on any view other than these three rows does nothing.
        switch (view.getId()) {
            case R.id.rl_help:
                startActivity(new Intent(getContext(), HelpActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
        }
    }
}
