/*
 * Shows one row per PayoutDO in a RecyclerView, with two labels carrying the 1-based row number
 * and two spinners filled from that item's own option lists. Each spinner's listener writes the
 * chosen index back into the same PayoutDO. Because the adapter keeps the caller's list reference,
 * getPayoutList hands back those very objects with the current choices. Each bind sets the spinner
 * adapter first, then restores the stored selection, then attaches the listener.
 */
package com.elleria.calc.ulip.signature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elleria.calc.R;
import com.elleria.calc.ulip.signature.model.PayoutDO;

import java.util.ArrayList;

public class PayoutAdapter extends RecyclerView.Adapter<PayoutAdapter.PayoutViewHolder> {

    private ArrayList<PayoutDO> payoutList;
    private Context context;

    public PayoutAdapter(Context context, ArrayList<PayoutDO> payoutList) {
        this.context = context;
        this.payoutList = payoutList;
    }

    @NonNull
    @Override
    public PayoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payout, parent, false);
        return new PayoutAdapter.PayoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayoutViewHolder holder, int position) {
        PayoutDO payoutDO = payoutList.get(position);

        // The label is the resource text plus the row number counted from 1, so position 0 shows
        // the text followed by " 1".
        holder.tvPayoutYear.setText(String.format("%s %d", context.getString(R.string.payout_year), (position + 1)));
        holder.tvPayoutPer.setText(String.format("%s %d", context.getString(R.string.payout_per), (position + 1)));

        // New spinner adapters are built on every bind from the item's lists, so a recycled row
        // never keeps options from its previous item.
        ArrayAdapter arrayAdapterYear = new ArrayAdapter(context, R.layout.spinner_item, payoutDO.getSpPayoutYear());
        ArrayAdapter arrayAdapterPer = new ArrayAdapter(context, R.layout.spinner_item, payoutDO.getSpPayoutPer());

        holder.spPayoutYear.setAdapter(arrayAdapterYear);
        holder.spPayoutPer.setAdapter(arrayAdapterPer);

        // The stored index must be within the item's option list. Restoring it here makes a
        // recycled row show this item's choice instead of the last one shown.
        holder.spPayoutYear.setSelection(payoutDO.getSelPayYearPosition());
        holder.spPayoutPer.setSelection(payoutDO.getSelPayPercPosition());

        // The listener captures the PayoutDO of this bind. Rebinding replaces it, so a recycled
        // spinner stops updating the item it showed before.
        holder.spPayoutYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int mPosition, long id) {
                payoutDO.setSelPayYearPosition(mPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        holder.spPayoutPer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int mPosition, long id) {
                payoutDO.setSelPayPercPosition(mPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows instead of a NullPointerException.
        if (payoutList != null && payoutList.size() > 0)
            return payoutList.size();
        else
            return 0;
    }

    public ArrayList<PayoutDO> getPayoutList() {
        return payoutList;
    }

    /**
     * Looks up the four views once per inflated row, so binding does no further findViewById
     * calls.
     */
    class PayoutViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPayoutYear, tvPayoutPer;
        private Spinner spPayoutYear, spPayoutPer;

        private PayoutViewHolder(View view) {
            super(view);

            spPayoutYear = view.findViewById(R.id.sp_payout_year);
            spPayoutPer = view.findViewById(R.id.sp_payout_per);
            tvPayoutYear = view.findViewById(R.id.tv_payout_year);
            tvPayoutPer = view.findViewById(R.id.tv_payout_per);
        }
    }
}
