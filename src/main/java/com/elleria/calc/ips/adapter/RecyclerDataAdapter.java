/*
 * Binds a list of payout-option rows into a RecyclerView, where each row has a header with its
 * amount and tenure and an expandable body holding one or two rider cards and share buttons.
 * onBindViewHolder chooses the payout text by row position (0 to 3, with a percentage spinner only
 * on row 3) and fills the rider cards from the row's child items. It also wires listeners that
 * edit the row's model objects in place and report rider amounts through OnItemClickListener.
 * Selecting or unselecting a rider adds or subtracts its amount from the row totals, then rebinds
 * every row with notifyDataSetChanged. The isLimited7Pay and isEnable flags, set through the
 * public refreshAdapter, decide whether the second rider is forced on and locked, and tapping a
 * header expands that row while collapsing all others.
 */
package com.elleria.calc.ips.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elleria.calc.R;
import com.elleria.calc.ips.model.IPSChildDO;
import com.elleria.calc.ips.model.IPSParentDO;
import com.elleria.calc.ips.model.IpsInputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.PdfUtil;

import java.util.ArrayList;

public class RecyclerDataAdapter extends RecyclerView.Adapter<RecyclerDataAdapter.MyViewHolder> {

    /**
     * Row models, mutated in place by the listeners and replaced as a whole by the public
     * refreshAdapter; getItemCount treats null as empty.
     */
    private ArrayList<IPSParentDO> parentDOs;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private IpsInputDO ipsInputDO;
    private int lumSumPer = 0;
    /**
     * Shared by every bind: set to false each time row 3 is bound, so the spinner's callback for
     * its initial selection updates the text without reporting to the listener, while later picks
     * do report.
     */
    private boolean isFirst;
    private int count = 0;
    /**
     * When true, the second rider's floor becomes 10% of the row's payout sum (capped at
     * 10,000,000), and the second rider is preselected and locked during binding; it changes only
     * through refreshAdapter.
     */
    private boolean isLimited7Pay;
    /**
     * Floor for the first rider's cover in both the step buttons and the typed path, and for the
     * second rider outside limited 7 pay mode.
     */
    private long minADBAmt = 100000;
    /**
     * Step applied by each plus or minus tap on either rider's cover.
     */
    private int addAmt = 5000;
    /**
     * Guards the forced selection in limited 7 pay mode: binding row 3 clears it so later binds
     * skip that block, and a bind outside that mode sets it back to true.
     */
    private boolean isEnable = true;


    /**
     * Caches one row's views. Both rider cards use the same inner ids, so their views are looked
     * up inside llChildFirst and llChildSecond separately; a lookup on the whole row could not
     * tell the two cards apart.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPreTitle, tvPreAmt, tvPreTenure, tvTitle, tvGetPayout, tvIncreAmt;
        private LinearLayout llChildView;
        private ImageView iv_arrow;
        private View llChildFirst, llChildSecond, llHeaderPaid, llIncre;
        private TextView tvDecFirst, tvPayOtionFirst, tvCoverSumFirst;
        private ImageView ivPlusFirst, ivPlusAmtFirst, ivMinusAmtFirst;
        private EditText edInvestAmtFirst;
        private View selectedDetailsFirst;

        private TextView tvDecSecond, tvPayOtionSecond, tvCoverSumSecond;
        private ImageView ivPlusSecond, ivPlusAmtSecond, ivMinusAmtSecond;
        private EditText edInvestAmtSecond;
        private View selectedDetailsSecond;
        private Spinner spPayout;
        private TextView tvPayout2;
        private Button btnPDF, btnSaveSnapshot;
        private View clShare;

        private MyViewHolder(View view) {
            super(view);

            tvPreTitle = view.findViewById(R.id.tv_pre_title);
            tvPreAmt = view.findViewById(R.id.tv_pre_amount);
            tvPreTenure = view.findViewById(R.id.tv_pre_tenure);
            tvTitle = view.findViewById(R.id.tv_title);
            tvGetPayout = view.findViewById(R.id.tvGetPayout);
            tvIncreAmt = view.findViewById(R.id.tv_pre_amt_incr);

            llChildView = view.findViewById(R.id.ll_child_items);
            iv_arrow = view.findViewById(R.id.iv_arrow);
            llChildFirst = view.findViewById(R.id.llChildFirst);
            llChildSecond = view.findViewById(R.id.llChildSecond);
            llHeaderPaid = view.findViewById(R.id.ll_header_paid);
            llIncre = view.findViewById(R.id.ll_incre);
            spPayout = view.findViewById(R.id.sp_payout);
            tvPayout2 = view.findViewById(R.id.tv_payout2);
            clShare = view.findViewById(R.id.cl_share);
            btnPDF = view.findViewById(R.id.btn_share_pdf);
            btnSaveSnapshot = view.findViewById(R.id.btn_share_snapshot);

            tvDecFirst = llChildFirst.findViewById(R.id.tv_cellchild_dec);
            tvPayOtionFirst = llChildFirst.findViewById(R.id.tv_payOption_amt);
            ivPlusFirst = llChildFirst.findViewById(R.id.iv_child_plus);
            selectedDetailsFirst = llChildFirst.findViewById(R.id.cl_details);
            ivPlusAmtFirst = llChildFirst.findViewById(R.id.iv_plus);
            ivMinusAmtFirst = llChildFirst.findViewById(R.id.iv_minus);
            edInvestAmtFirst = llChildFirst.findViewById(R.id.ed_sa_amt);
            tvCoverSumFirst = llChildFirst.findViewById(R.id.cellsub_cover);
            // Detail panels and the child list start hidden, and a detail panel's visibility later
            // serves as that rider's selected state.
            selectedDetailsFirst.setVisibility(View.GONE);

            tvDecSecond = llChildSecond.findViewById(R.id.tv_cellchild_dec);
            tvPayOtionSecond = llChildSecond.findViewById(R.id.tv_payOption_amt);
            ivPlusSecond = llChildSecond.findViewById(R.id.iv_child_plus);
            selectedDetailsSecond = llChildSecond.findViewById(R.id.cl_details);
            ivPlusAmtSecond = llChildSecond.findViewById(R.id.iv_plus);
            ivMinusAmtSecond = llChildSecond.findViewById(R.id.iv_minus);
            edInvestAmtSecond = llChildSecond.findViewById(R.id.ed_sa_amt);
            tvCoverSumSecond = llChildSecond.findViewById(R.id.cellsub_cover);
            llChildView.setVisibility(View.GONE);
            selectedDetailsSecond.setVisibility(View.GONE);

        }

    }

    /**
     * Keeps the given list itself rather than a copy, so the caller and the adapter see the same
     * expand and selection changes.
     */
    public RecyclerDataAdapter(Context context, ArrayList<IPSParentDO> dataSet, OnItemClickListener onItemClickListener,
                               IpsInputDO ipsInputDO) {
        this.parentDOs = dataSet;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.ipsInputDO = ipsInputDO;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Every position uses the same row layout; attachToRoot is false so RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_parent_child_listing, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // All listeners below capture this parentDO and the child objects, so taps change the
        // models of the row that was bound last into this holder.
        final IPSParentDO parentDO = parentDOs.get(position);
        //get max rider amount for ADB/CI: this row's own, as its listeners read them later
        final long maxRiderAmt = Math.min(parentDO.getSumPayoutAmt(), 10000000);
        // Floor for the second rider: in limited 7 pay mode it is 10% of the payout sum, capped at
        // 10,000,000 (a sum of 2,000,000 gives 200,000, and integer division turns 1,234,567 into
        // 123,456); otherwise it is minADBAmt.
        final long minCIAmt = isLimited7Pay ? Math.min(((parentDO.getSumPayoutAmt() * 10) / 100), 10000000) : minADBAmt;

        holder.tvPreTitle.setText(parentDO.getPayoutOptionTitle());
        holder.tvPreAmt.setText(context.getString(R.string.rupee_symbol,
                AppUtils.formatAmt(parentDO.getPayoutOptionAmt())));

        holder.tvPreTenure.setText(parentDO.getTitlePayPre());

        // Payout text depends only on position: row 0 shows the full sum, and rows 1 and 2 show
        // the sum divided by 120 (1,200,000 gives 10,000), with row 2 adding a fixed 10% figure.
        if (position == 0)
            holder.tvGetPayout.setText(context.getString(R.string.pay_option_lumpsum,
                    AppUtils.formatAmt(parentDO.getSumPayoutAmt())));

        if (position == 1)
            holder.tvGetPayout.setText(context.getString(R.string.pay_option_income,
                    AppUtils.formatAmt(parentDO.getSumPayoutAmt() / 120)));

        if (position == 2) {
            holder.tvGetPayout.setText(context.getString(R.string.pay_option_incre,
                    AppUtils.formatAmt(parentDO.getSumPayoutAmt() / 120),
                    "10%"));
        }

        if (position == 3) {
            // Spinner entries run from 5% to 95% of the payout sum in 5% steps, so entry index i
            // stands for (i + 1) * 5 percent.
            final ArrayList<String> listAmt = getSumAssPercent(parentDO.getSumPayoutAmt());
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_item, listAmt);
            holder.spPayout.setAdapter(dataAdapter);

            holder.tvGetPayout.setText(context.getString(R.string.pay_option_lump));

            isFirst = false;

            //setSpinner selected item
            holder.spPayout.setSelection((parentDO.getLumSumpPer() / 5) - 1);

            holder.spPayout.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Here position is the spinner index, shadowing the row position. The shown
                    // amount is read back from the spinner, stripped of formatting and divided by
                    // 120 for the second payout line, and the percentage for the index is stored,
                    // so index 3 stores 20.
                    String value = AppUtils.removeSpecialChar((String) holder.spPayout.getSelectedItem());
                    holder.tvPayout2.setText(context.getString(R.string.pay_option_lup_income,
                            AppUtils.formatAmt(Integer.parseInt(value) / 120)));
                    parentDO.setLumSumpPer((position + 1) * 5);

                    // Skips reporting on the callback that follows binding and reports each later
                    // pick with an empty type, amount 0 and the updated parent.
                    if (isFirst)
                        onItemClickListener.onItemClicked(holder.getAdapterPosition(), "",
                                0, parentDO);
                    isFirst = true;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });
        }

        // Index 0 is read without a check below, so every row needs at least one child item; the
        // second card appears only with two or more.
        final int childSize = parentDO.getChildDataItems().size();

        // A positive increment means a rider was added, so the header shows it. At zero the row
        // has no selection, so both cards' visuals are reset to unselected, which also clears
        // selection visuals left on a recycled holder by another row.
        if (parentDO.getPayoutIncreAmt() > 0) {
            holder.llIncre.setVisibility(View.VISIBLE);
            holder.tvIncreAmt.setText(context.getString(R.string.rupee_symbol,
                    AppUtils.formatAmt(parentDO.getPayoutIncreAmt())));
        } else {
            holder.llIncre.setVisibility(View.GONE);

            //reset view
            holder.ivPlusFirst.setImageResource(R.drawable.ic_round_plus);
            holder.llChildFirst.setBackgroundResource(R.drawable.bg_card_default);
            holder.selectedDetailsFirst.setVisibility(View.GONE);

            if (childSize > 1) {
                holder.selectedDetailsSecond.setVisibility(View.GONE);
                holder.llChildSecond.setBackgroundResource(R.drawable.bg_card_default);
                holder.ivPlusSecond.setImageResource(R.drawable.ic_round_plus);
            }
        }

        //first child item details
        final IPSChildDO childDOFirst = parentDO.getChildDataItems().get(0);
        holder.tvDecFirst.setText(childDOFirst.getPayOptionChildTitle());
        holder.tvPayOtionFirst.setText(context.getString(R.string.rupee_symbol,
                AppUtils.formatAmt(childDOFirst.getRiderAmt())));
        holder.edInvestAmtFirst.setText(AppUtils.formatAmt(childDOFirst.getRiderSumAssAmt()));

        // Accident cover runs until age 80 or the policy tenure, whichever is shorter: tenure 30
        // at age 60 gives 20 years.
        int tenureACC = Math.min(parentDO.getPolicyTenure(),
                80 - parentDO.getPersonAge());
        holder.tvCoverSumFirst.setText(String.format("Cover of %d for tenure %d years",
                childDOFirst.getRiderSumAssAmt(), tenureACC));

        //on focus out from input field -> validate the entered amount
        holder.llChildFirst.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a press outside the focused field's on-screen bounds commits the edit;
                // presses inside it, or while it has no focus, change nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (holder.edInvestAmtFirst.isFocused()) {
                        Rect outRect = new Rect();
                        holder.edInvestAmtFirst.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            holder.edInvestAmtFirst.clearFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                            String amount = holder.edInvestAmtFirst.getText().toString();
                            // An empty field counts as 0 and so becomes the floor; otherwise the
                            // value is clamped to [minADBAmt, maxRiderAmt], so 50,000 becomes
                            // 100,000 and, with a payout sum of 2,500,000, 3,000,000 becomes
                            // 2,500,000.
                            long amt = TextUtils.isEmpty(amount) ? 0 : Long.parseLong(AppUtils.removeComma(amount));
                            if (amt < minADBAmt) amt = minADBAmt;
                            else if (amt > maxRiderAmt) amt = maxRiderAmt;

                            // The field shows the clamped value, and the model and listener
                            // receive it as an int with type "Accidental".
                            holder.edInvestAmtFirst.setText(AppUtils.formatAmt(amt));
                            childDOFirst.setRiderSumAssAmt((int) amt);
                            onItemClickListener.onItemClicked(holder.getAdapterPosition(), "Accidental",
                                    (int) amt, parentDO);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the card's usual touch handling
                // still runs after this check.
                return false;
            }
        });


        // Adds addAmt while the cover is below maxRiderAmt, so 100,000 becomes 105,000; at or
        // above the cap, the unchanged value is still stored and reported.
        holder.ivPlusAmtFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sumAssuredFirst = childDOFirst.getRiderSumAssAmt();
                if (sumAssuredFirst < maxRiderAmt)
                    sumAssuredFirst += addAmt;

                childDOFirst.setRiderSumAssAmt(sumAssuredFirst);

                onItemClickListener.onItemClicked(holder.getAdapterPosition(), "Accidental",
                        sumAssuredFirst, parentDO);
            }
        });

        // Subtracts addAmt only while the cover is above minADBAmt, so a tap at the 100,000 floor
        // reports the same value again.
        holder.ivMinusAmtFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sumAssuredFirst = childDOFirst.getRiderSumAssAmt();


                if (sumAssuredFirst > minADBAmt)
                    sumAssuredFirst -= addAmt;
                childDOFirst.setRiderSumAssAmt(sumAssuredFirst);
                onItemClickListener.onItemClicked(holder.getAdapterPosition(), "Accidental",
                        sumAssuredFirst, parentDO);
            }
        });


        // Selection state is the visibility of the details panel, not a model field. Selecting
        // adds the rider amount to both the increment and the option total, and unselecting
        // subtracts it, so an option of 12,000 with a rider of 500 becomes 12,500 and back.
        holder.ivPlusFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (holder.selectedDetailsFirst.getVisibility() == View.VISIBLE) {
                    //unSelect

                    holder.selectedDetailsFirst.setVisibility(View.GONE);
                    holder.ivPlusFirst.setImageResource(R.drawable.ic_round_plus);
                    holder.llChildFirst.setBackgroundResource(R.drawable.bg_card_default);

                    parentDO.setPayoutIncreAmt(parentDO.getPayoutIncreAmt() - childDOFirst.getRiderAmt());
                    parentDO.setPayoutOptionAmt(parentDO.getPayoutOptionAmt() - childDOFirst.getRiderAmt());

                    // The full rebind is what redraws the header totals, and a zero increment
                    // after unselecting makes the bind reset the card visuals.
                    notifyDataSetChanged();
                } else {
                    holder.selectedDetailsFirst.setVisibility(View.VISIBLE);
                    holder.ivPlusFirst.setImageResource(R.drawable.ic_circle_check_gray);
                    holder.llChildFirst.setBackgroundResource(R.drawable.bg_card_color_border);

                    parentDO.setPayoutIncreAmt(parentDO.getPayoutIncreAmt() + childDOFirst.getRiderAmt());
                    parentDO.setPayoutOptionAmt(parentDO.getPayoutOptionAmt() + childDOFirst.getRiderAmt());

                    notifyDataSetChanged();
                }
            }
        });


        if (childSize > 1) {
            holder.llChildSecond.setVisibility(View.VISIBLE);

            final IPSChildDO childDOSecond = parentDO.getChildDataItems().get(1);
            holder.tvDecSecond.setText(childDOSecond.getPayOptionChildTitle());
            holder.tvPayOtionSecond.setText(context.getString(R.string.rupee_symbol,
                    AppUtils.formatAmt(childDOSecond.getRiderAmt())));
            holder.edInvestAmtSecond.setText(AppUtils.formatAmt(childDOSecond.getRiderSumAssAmt()));

            // Illness cover stops at age 75 and never runs past 30 years or the policy tenure:
            // tenure 40 at age 50 gives min(30, 25) = 25.
            int tenure = Math.min(Math.min(parentDO.getPolicyTenure(), 30),
                    75 - parentDO.getPersonAge());
            holder.tvCoverSumSecond.setText(String.format("Cover of %d for tenure %d years",
                    childDOSecond.getRiderSumAssAmt(), tenure));

            // Same stepping and cap as the first card, reported with type "illness".
            holder.ivPlusAmtSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sumAssured = childDOSecond.getRiderSumAssAmt();
                    if (sumAssured < maxRiderAmt)
                        sumAssured += addAmt;

                    childDOSecond.setRiderSumAssAmt(sumAssured);
                    onItemClickListener.onItemClicked(holder.getAdapterPosition(), "illness",
                            sumAssured, parentDO);
                }
            });

            // The floor here is minCIAmt, so in limited 7 pay mode the cover can't be stepped
            // below 10% of the payout sum.
            holder.ivMinusAmtSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sumAssured = childDOSecond.getRiderSumAssAmt();
                    if (sumAssured > minCIAmt)
                        sumAssured -= addAmt;

                    childDOSecond.setRiderSumAssAmt(sumAssured);
                    onItemClickListener.onItemClicked(holder.getAdapterPosition(), "illness",
                            sumAssured, parentDO);
                }
            });

            // Same toggle as the first card, with both branches ending in one full rebind.
            holder.ivPlusSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (holder.selectedDetailsSecond.getVisibility() == View.VISIBLE) {
                        //unSelect
                        holder.selectedDetailsSecond.setVisibility(View.GONE);
                        holder.llChildSecond.setBackgroundResource(R.drawable.bg_card_default);
                        holder.ivPlusSecond.setImageResource(R.drawable.ic_round_plus);

                        parentDO.setPayoutIncreAmt(parentDO.getPayoutIncreAmt() - childDOSecond.getRiderAmt());
                        parentDO.setPayoutOptionAmt(parentDO.getPayoutOptionAmt() - childDOSecond.getRiderAmt());

                    } else {
                        //select
                        holder.selectedDetailsSecond.setVisibility(View.VISIBLE);
                        holder.ivPlusSecond.setImageResource(R.drawable.ic_circle_check_gray);
                        holder.llChildSecond.setBackgroundResource(R.drawable.bg_card_color_border);

                        parentDO.setPayoutIncreAmt(parentDO.getPayoutIncreAmt() + childDOSecond.getRiderAmt());
                        parentDO.setPayoutOptionAmt(parentDO.getPayoutOptionAmt() + childDOSecond.getRiderAmt());

                    }

                    refreshAdapter();
                }
            });

            //on editable amount when focus is out from that edit text
            holder.llChildSecond.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (holder.edInvestAmtSecond.isFocused()) {
                            Rect outRect = new Rect();
                            holder.edInvestAmtSecond.getGlobalVisibleRect(outRect);
                            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                                holder.edInvestAmtSecond.clearFocus();
                                InputMethodManager imm = (InputMethodManager) v.getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                                String amount = holder.edInvestAmtSecond.getText().toString();
                                long amt = TextUtils.isEmpty(amount) ? 0 : Long.parseLong(AppUtils.removeComma(amount));
                                // Clamped to [minCIAmt, maxRiderAmt] rather than the first card's
                                // floor, so in limited 7 pay mode with a sum of 2,000,000, typing
                                // 150,000 gives 200,000.
                                if (amt < minCIAmt) amt = minCIAmt;
                                else if (amt > maxRiderAmt) amt = maxRiderAmt;

                                holder.edInvestAmtSecond.setText(AppUtils.formatAmt(amt));
                                childDOSecond.setRiderSumAssAmt((int) amt);
                                onItemClickListener.onItemClicked(holder.getAdapterPosition(), "illness",
                                        (int) amt, parentDO);
                            }
                        }
                    }
                    return false;
                }
            });


            //in limited 7 pay mode select CI by default in payOption and disable it for selection
            if (isLimited7Pay && isEnable) {
                // Bind order matters: the block runs for each row bound while isEnable is still
                // true, and binding row 3 clears it, so rows bound later in that mode skip the
                // forced selection.
                if (position == 3) isEnable = false;

                // The second rider is locked on, with its toggle disabled and its card drawn as
                // selected.
                holder.ivPlusSecond.setEnabled(false);

                holder.selectedDetailsSecond.setVisibility(View.VISIBLE);
                holder.ivPlusSecond.setImageResource(R.drawable.ic_circle_check_gray);
                holder.llChildSecond.setBackgroundResource(R.drawable.bg_card_color_border);

                // Counted into the row's totals once: a rebind finds them already holding it.
                if (parentDO.getPayoutIncreAmt() == 0) {
                    parentDO.setPayoutIncreAmt(parentDO.getPayoutIncreAmt() + childDOSecond.getRiderAmt());
                    parentDO.setPayoutOptionAmt(parentDO.getPayoutOptionAmt() + childDOSecond.getRiderAmt());
                }

                // The header increment and option amount are redrawn here because the totals may
                // have just changed after this bind first wrote them.
                holder.llIncre.setVisibility(View.VISIBLE);
                holder.tvIncreAmt.setText(context.getString(R.string.rupee_symbol,
                        AppUtils.formatAmt(parentDO.getPayoutIncreAmt())));

                holder.tvPreAmt.setText(context.getString(R.string.rupee_symbol,
                        AppUtils.formatAmt(parentDO.getPayoutOptionAmt())));
            }

            // Leaving limited 7 pay mode unlocks the toggle and sets isEnable again for the next
            // time the mode is turned on.
            if (!isLimited7Pay) {
                holder.ivPlusSecond.setEnabled(true);
                isEnable = true;
            }

        } else {
            holder.llChildSecond.setVisibility(View.GONE);
        }

        //Expand
        if (parentDO.getShouldBeExpanded()) {
            holder.llChildView.setVisibility(View.VISIBLE);
            holder.iv_arrow.setImageResource(R.drawable.ic_up_chevron);

            //show button and getPayoutTitle visible
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.clShare.setVisibility(View.VISIBLE);
            holder.tvGetPayout.setVisibility(View.VISIBLE);

            if (position == 3) {
                holder.tvPayout2.setVisibility(View.VISIBLE);
                holder.spPayout.setVisibility(View.VISIBLE);
            } else {
                holder.tvPayout2.setVisibility(View.GONE);
                holder.spPayout.setVisibility(View.GONE);
            }
        }
        //Collapse
        else {
            holder.iv_arrow.setImageResource(R.drawable.ic_down_chevron);
            holder.llChildView.setVisibility(View.GONE);

            holder.tvTitle.setVisibility(View.GONE);
            holder.clShare.setVisibility(View.GONE);
            holder.tvGetPayout.setVisibility(View.GONE);
            holder.tvPayout2.setVisibility(View.GONE);
            holder.spPayout.setVisibility(View.GONE);
        }

        holder.iv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles this row, collapses every other row, then rebinds with the current flags
                // unchanged. getAdapterPosition can return -1 (NO_POSITION), which collapses all
                // rows.
                refreshAdapter(changeStateOfItemsInLayout(parentDOs, holder.getAdapterPosition()),
                        isLimited7Pay, isEnable);
            }
        });


        // The header area behaves the same as the arrow.
        holder.llHeaderPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                refreshAdapter(changeStateOfItemsInLayout(parentDOs, holder.getAdapterPosition()),
                        isLimited7Pay, isEnable);
            }
        });

        //pick the benefit option matching the selected riders
        holder.btnPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Maps the two rider panels to a benefit option: entry 0 when both are shown, 1
                // for only the first, 2 for only the second, and 3 for neither.
                String riderType = (holder.selectedDetailsFirst.getVisibility() == View.VISIBLE
                        && holder.selectedDetailsSecond.getVisibility() == View.VISIBLE) ? PdfUtil.IPS_BENFIT_OPTION[0]
                        : (holder.selectedDetailsFirst.getVisibility() == View.VISIBLE) ? PdfUtil.IPS_BENFIT_OPTION[1]
                        : (holder.selectedDetailsSecond.getVisibility() == View.VISIBLE)
                        ? PdfUtil.IPS_BENFIT_OPTION[2] : PdfUtil.IPS_BENFIT_OPTION[3];
            }
        });


        holder.btnSaveSnapshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0.
        return parentDOs != null && parentDOs.size() > 0 ? parentDOs.size() : 0;
    }

    /**
     * Rebinds every row without touching the list or flags; the second card's toggle uses it.
     */
    private void refreshAdapter() {
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and both mode flags, then rebinds; the header listeners pass the adapter's
     * own list and flags, so there it only rebinds.
     */
    public void refreshAdapter(ArrayList<IPSParentDO> arrayList, boolean is7LimitedPay, boolean isEnable) {
        this.parentDOs = arrayList;
        this.isLimited7Pay = is7LimitedPay;
        this.isEnable = isEnable;
        notifyDataSetChanged();
    }

    /**
     * Accordion rule: the row at index flips its expanded state and every other row collapses,
     * with the list changed in place and returned. An index outside the list collapses all rows.
     */
    private ArrayList<IPSParentDO> changeStateOfItemsInLayout(ArrayList<IPSParentDO> arrayList, int index) {
        for (int i = 0; i < arrayList.size(); i++)
            arrayList.get(i).setShouldBeExpanded(i == index ? !arrayList.get(i).getShouldBeExpanded() : false);

        return arrayList;
    }

    /**
     * Builds 19 labels for 5% to 95% of the sum, multiplying before dividing in long arithmetic so
     * fractions are dropped only at the end, so 5% of 1,234,567 gives 61,728.
     */
    private ArrayList<String> getSumAssPercent(long sumAssured) {
        ArrayList<String> sumAssuredList = new ArrayList<>();
        for (int i = 5; i <= 95; i += 5)
            sumAssuredList.add(AppUtils.formatAmt(i * sumAssured / 100));

        return sumAssuredList;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the position and not the row's content.
        return position;
    }

    /**
     * Receives rider changes with type "Accidental" or "illness" and spinner picks with an empty
     * type and amount 0, always together with the changed parent row.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, String payOpType, int amount, IPSParentDO parentDO);
    }
}
