/*
 * Shows income as at most two RecyclerView rows: a header built from total and mtotal, and one
 * body row that receives the whole list of IncomeBean.DataBean together with a date string. date
 * defaults to the current year and month, joined by a dash with the month not zero-padded, and
 * setDate overrides it. setListener must be called before the header row is created and setString
 * before it is bound, since neither notifies the view.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnolio.R;
import com.ralnolio.entity.IncomeBean;
import com.ralnolio.viewholder.IncomeBodyViewHolder;
import com.ralnolio.viewholder.IncomeHeadViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IncomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<IncomeBean.DataBean> lists;
    /**
     * View types; getItemViewType returns HEAD only for position 0.
     */
    public final int HEAD = 0;
    public final int BODY = 1;
    private IncomeHeadViewHolder.SubClickListener listener;
    String total, mtotal, date;

    public IncomeAdapter(Context context) {
        mContext = context;
        lists = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1, so March gives a value ending in "-3".
        date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed over only when a header holder is created, so a later setListener
        // reaches only headers created after that.
        if (viewType == HEAD) {
            return new IncomeHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_head, parent, false)
                    , parent.getContext(), listener);
        } else {
            return new IncomeBodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.income_body_layout, parent, false)
                    , parent.getContext());
        }

    }

    public void setListener(IncomeHeadViewHolder.SubClickListener sublistener) {
        this.listener = sublistener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case HEAD:
                IncomeHeadViewHolder incomeHeadViewHolder = (IncomeHeadViewHolder) holder;
                incomeHeadViewHolder.setData(total, mtotal, incomeHeadViewHolder);
                break;
            case BODY:
                IncomeBodyViewHolder incomeBodyViewHolder = (IncomeBodyViewHolder) holder;
                incomeBodyViewHolder.setData(lists,date,incomeBodyViewHolder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // one header row plus one body row holding the whole list
        if (lists.size() == 0) {
            // An empty list gives no rows at all, header included, so total and mtotal are not
            // shown until some data is set.
            return 0;
        } else {
            return 2;
        }
    }

    public void setList(List<IncomeBean.DataBean> list) {
        lists.clear();
        append(list);
    }

    public void append(List<IncomeBean.DataBean> list) {
        lists.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only stores the values without notifying, so they appear at the next bind, for example after
     * setList.
     */
    public void setString(String total, String mtotal) {
        this.total = total;
        this.mtotal = mtotal;
    }

    public void setDate(String dt) {
        this.date = dt;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and every other position is body.
        if (position == 0) {
            return HEAD;
        } else {
            return BODY;
        }
    }
}
