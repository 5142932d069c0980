/*
 * Shows a list of HelpBean question-and-answer rows that expand and collapse on tap. Each bean's
 * selected string holds its row's state, "0" for collapsed and any other value for expanded.
 * onBindViewHolder draws the row from that state and the question click flips it, so the state
 * survives scrolling and view recycling. setList replaces the items and append adds to them, both
 * redrawing the whole list.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnolio.R;
import com.ralnolio.entity.HelpBean;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<HelpBean> list;

    public HelpAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvQuestion.setText(list.get(position).getQuestion());
        // A reused row takes this row's own expanded state.
        holder.rlAnswer.setVisibility("0".equals(list.get(position).getSelected()) ? View.GONE : View.VISIBLE);
        holder.tvAnswer.setText(list.get(position).getAnswer());
        // iv is selected exactly when the answer container is visible.
        holder.iv.setSelected(!"0".equals(list.get(position).getSelected()));
        holder.rlQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here selected is read through its own equals, so it must be non-null, whereas
                // the bind code above treats a null value as expanded. The click writes the new
                // state back to the bean as well as to the views, so a later rebind of this
                // position shows the same state.
                if (list.get(position).getSelected().equals("0")) {
                    holder.rlAnswer.setVisibility(View.VISIBLE);
                    holder.tvAnswer.setText(list.get(position).getAnswer());
                    holder.iv.setSelected(true);
                    list.get(position).setSelected("1");
                } else {
                    holder.rlAnswer.setVisibility(View.GONE);
                    holder.tvAnswer.setText(list.get(position).getAnswer());
                    holder.iv.setSelected(false);
                    list.get(position).setSelected("0");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.rl_question)
        RelativeLayout rlQuestion;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.rl_answer)
        RelativeLayout rlAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clearing before append leaves exactly the given items, with a single notifyDataSetChanged.
     */
    public void setList(List<HelpBean> lists) {
        list.clear();
        append(lists);
    }

    public void append(List<HelpBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    @OnClick(R.id.rl_answer)
    public void onViewClicked() {

    }
}
