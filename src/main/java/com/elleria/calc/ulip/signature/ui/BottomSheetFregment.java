/*
 * Shows a bottom sheet where the user fills up to five payout rows, each a year and a percentage,
 * and passes the rows to the host activity. Rows either come ready-made from the arguments under
 * the fund-value key or are built from the age and term arguments. On submit, the adapter's
 * current rows go through three checks in order: at least one complete row, no half-filled row,
 * and no repeated year. The first failing check shows a message and leaves the sheet open. The
 * host must implement ItemClickListener and be a SignaturePreActivity, since onAttach enforces the
 * first and the submit handler casts to the second.
 */
package com.elleria.calc.ulip.signature.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elleria.calc.R;
import com.elleria.calc.ulip.signature.adapter.PayoutAdapter;
import com.elleria.calc.ulip.signature.model.PayoutDO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class BottomSheetFregment extends BottomSheetDialogFragment {
    /**
     * When ARG_FUND_VALUE is present, the age and term arguments are not read.
     */
    public static final String ARG_AGE = "age";
    public static final String ARG_TERM = "term";
    public static final String ARG_FUND_VALUE = "fundValue";

    /**
     * Set in onAttach and cleared in onDetach, so it holds the host only while the fragment is
     * attached.
     */
    private ItemClickListener itemClickListener;
    /**
     * Created in onViewCreated; the submit handler reads the rows back from it, so it carries the
     * user's current selections.
     */
    private PayoutAdapter adapter;
    private int personAge;
    private int term;

    public BottomSheetFregment() {

    }

    public static BottomSheetFregment newInstance() {
        return new BottomSheetFregment();
    }

    /**
     * Receives the adapter's rows once they pass every check; rows left at NA are still included
     * in the list.
     */
    public interface ItemClickListener {
        void onItemClick(ArrayList<PayoutDO> payoutList);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // A host without the listener fails here, at attach time, instead of later on submit.
        if (context instanceof ItemClickListener) {
            itemClickListener = (ItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + "must be Item click");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        itemClickListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays null when the fragment has no arguments, and the adapter is then built with a null
        // list.
        ArrayList<PayoutDO> payoutList = null;
        RecyclerView recycler_view = view.findViewById(R.id.rv_payout);
        Button btn_Submit = view.findViewById(R.id.btn_Submit);
        Button btn_close = view.findViewById(R.id.btn_close);

        if (getArguments() != null) {
            // A parcelled list under ARG_FUND_VALUE is shown as it is, instead of building new
            // rows.
            if (getArguments().containsKey(ARG_FUND_VALUE)) {
                payoutList = getArguments().getParcelableArrayList(ARG_FUND_VALUE);
            } else {
                // getInt returns 0 for a missing key. Term 0 then yields no year options beyond
                // NA, because the year loop starts at 6 or more.
                personAge = getArguments().getInt(ARG_AGE);
                term = getArguments().getInt(ARG_TERM);
                payoutList = getPayoutList();
            }

        }

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the rows from the adapter at click time, so it reflects what the user
                // picked rather than the list passed in.
                ArrayList<PayoutDO> payoutList = adapter.getPayoutList();
                // Order matters: with no complete row the generic message wins, and a half-filled
                // row is reported before a repeated year.
                if (isSelected(payoutList)) {
                    if (!checkPer(payoutList))
                        ((SignaturePreActivity) getActivity()).notifyUser(getString(R.string.payout_msg_per_yr));
                    else if (checkDuplicate(payoutList))
                        ((SignaturePreActivity) getActivity()).notifyUser(getString(R.string.payout_yr_msg));
                    else {
                        itemClickListener.onItemClick(adapter.getPayoutList());
                        dismiss();
                    }
                } else {
                    ((SignaturePreActivity) getActivity()).notifyUser(getString(R.string.payout_msg));
                }
            }
        });

        adapter = new PayoutAdapter(getActivity(), payoutList);

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(adapter);
        recycler_view.setHasFixedSize(true);

    }

    // Five payout rows, each offering years from max(6, 19 - age) to the term and 1..15 percent, with "NA" first.
    private ArrayList<PayoutDO> getPayoutList() {
        ArrayList<PayoutDO> payoutList = new ArrayList<>();
        ArrayList<String> years = new ArrayList<>();
        ArrayList<String> per = new ArrayList<>();
        years.add("NA");
        per.add("NA");
        // Example: age 10 gives max(6, 9) = 9, so term 20 offers NA and 9..20. Age 30 gives max(6,
        // -11) = 6. A term below the start leaves only NA.
        int startAge = Math.max(6, 19 - personAge);
        for (int i = startAge; i <= term; i++) {
            years.add(i + "");
        }
        for (int j = 1; j <= 15; j++) {
            per.add(j + "");
        }
        for (int k = 0; k < 5; k++) {
            // Builds five identical rows from the same two option lists; the rows differ only in
            // the selections later stored on them.
            payoutList.add(new PayoutDO(years, per));
        }
        return payoutList;
    }

    /**
     * Compares selected year positions, not year values. Position 0 is NA and is skipped, so
     * several NA rows never count as duplicates. Example: positions 3, 0, 3 return true at the
     * third row.
     */
    public boolean checkDuplicate(ArrayList<PayoutDO> list) {
        Set<Integer> set = new HashSet<Integer>();
        int year = 0;
        for (PayoutDO payoutDO : list) {
            year = payoutDO.getSelPayYearPosition();
            if (year==0)continue;
            if (!set.add(year)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes only when every row is either fully NA or has both year and percentage chosen, and
     * the first half-filled row returns false at once. A null list and an empty list both return
     * false.
     */
    public boolean checkPer(ArrayList<PayoutDO> list) {
        boolean isPass = false;
        if (list == null) return isPass;
        for (PayoutDO payoutDO : list) {
            int year = payoutDO.getSelPayYearPosition();
            int per = payoutDO.getSelPayPercPosition();
            if ((year == 0 && per == 0) || ((year != 0 && per != 0))) {
                isPass = true;
            } else {
                isPass = false;
                break;
            }
        }
        return isPass;
    }

    /**
     * True when at least one row has both a year and a percentage. Unlike checkPer it scans every
     * row and ignores half-filled ones.
     */
    public boolean isSelected(ArrayList<PayoutDO> list) {
        boolean isPass = false;
        if (list == null) return isPass;
        for (PayoutDO payoutDO : list) {
            int year = payoutDO.getSelPayYearPosition();
            int per = payoutDO.getSelPayPercPosition();
            if (year != 0 && per != 0) {
                isPass = true;
            }
        }
        return isPass;
    }
}
