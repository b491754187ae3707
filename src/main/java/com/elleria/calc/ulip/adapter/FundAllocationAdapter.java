/*
 * Shows one row per fund, with its name and an editable value, and writes every edit straight back
 * into the matching FundNameTitleDO. Rows for disabled funds get a gray, non-editable field. Each
 * holder keeps its current TextWatcher, so when a row is reused for another fund, the old watcher
 * is removed before the new values are shown and a new watcher is attached. Callers read the
 * edited values from fundlist.
 */
package com.elleria.calc.ulip.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elleria.calc.R;
import com.elleria.calc.ulip.ltc.model.FundNameTitleDO;

import java.util.ArrayList;

public class FundAllocationAdapter extends RecyclerView.Adapter<FundAllocationAdapter.FundViewHolder> {
    /**
     * The edits made in the rows change the objects in this list directly, so it holds the current
     * values the user has typed.
     */
    public ArrayList<FundNameTitleDO> fundlist;
    private Context context;

    public FundAllocationAdapter(Context context, ArrayList<FundNameTitleDO> list) {
        this.context = context;
        this.fundlist = list;
    }

    @Override
    public FundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fund_allocation, viewGroup, false);
        return new FundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FundViewHolder fundViewHolder, int i) {
        final FundNameTitleDO fundDO = fundlist.get(i);
        // a recycled holder still carries the watcher of the item it showed before
        if (fundViewHolder.fundWatcher != null) {
            fundViewHolder.edFundValue.removeTextChangedListener(fundViewHolder.fundWatcher);
        }
        fundViewHolder.tvfundName.setText(fundDO.getFundName());
        // The old watcher has already been removed, and the new one is attached only after this
        // text is set, so showing the stored value does not write it back.
        fundViewHolder.edFundValue.setText(String.valueOf(fundDO.getFundValue()));
        if(!fundDO.isEnable()){
            fundViewHolder.edFundValue.setEnabled(false);
            fundViewHolder.edFundValue.setBackgroundResource(R.drawable.bg_rounded_gray);
        }
        else {
            fundViewHolder.edFundValue.setEnabled(true);
            fundViewHolder.edFundValue.setBackgroundResource(R.drawable.bg_radiobtn_rounded_white);
        }
        fundViewHolder.fundWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field stores 0, not an empty value.
                if (TextUtils.isEmpty(fundViewHolder.edFundValue.getText())) {
                    fundDO.setFundValue(0);

                } else {

                    // The text is parsed as a whole int each time it changes, so typing 1 and then
                    // 2 stores 1 and then 12.
                    fundDO.setFundValue(Integer.parseInt(fundViewHolder.edFundValue.getText().toString()));
                }


            }
        };
        fundViewHolder.edFundValue.addTextChangedListener(fundViewHolder.fundWatcher);

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        if (fundlist != null && fundlist.size() > 0)
            return fundlist.size();
        else
            return 0;
    }

    /**
     * The adapter switches to the new list and redraws every row, with no comparison to the old
     * list.
     */
    public void refreshAdapter(ArrayList<FundNameTitleDO> list) {
        this.fundlist = list;
        notifyDataSetChanged();
    }

    class FundViewHolder extends RecyclerView.ViewHolder {
        private TextView tvfundName;
        private EditText edFundValue;
        private TextWatcher fundWatcher;

        private FundViewHolder(View itemView) {
            super(itemView);
            // The fund name goes into the view with the id tv_payout_year from the item layout.
            tvfundName = itemView.findViewById(R.id.tv_payout_year);
            edFundValue = itemView.findViewById(R.id.ed_fundallocation);
        }
    }

}
