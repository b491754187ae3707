/*
 * Collects the choices for a premium quote (payment type, premium term, policy term, sum assured,
 * death-benefit payout style and two rider covers), packs them into an IpsInputDO, sends it to the
 * presenter and renders the IpsOutputDO that comes back. The flow is onCreate, then initViews to
 * wire the listeners, then presenter.initIPSHandler; once the presenter reports through
 * loadFirstTime, setInitialValue seeds the defaults. Each calculation runs callIps, prepareInput,
 * presenter.loadV8, v8Result and bindResult. The radio-group listeners keep policyTermMin and
 * policyTermMax in step, refreshTenure turns them into term choices, and updateSumAssure writes
 * the sum assured and recomputes the rider caps. Rider selection is held in the visibility of the
 * two detail panels, which bindResult, the toggle helpers, createPDF and trackProduct all read.
 * PDF and snapshot sharing set a flag, rerun the calculation and act on that flag when the result
 * arrives.
 */
package com.elleria.calc.ips.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.ChipGroup;
import com.elleria.calc.R;
import com.elleria.calc.common.BaseActivity;
import com.elleria.calc.ips.IPSPDFGenerator;
import com.elleria.calc.ips.model.IpsInputDO;
import com.elleria.calc.ips.model.IpsOutputDO;
import com.elleria.calc.personinfo.model.PersonInputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.FirebaseUtil;
import com.elleria.calc.utils.PdfUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the IPSContract.View side of a view-presenter pair. It is also the click listener for
 * the header icons, the top-level steppers and the action buttons; the rider-card controls get
 * their own listeners inside bindResult.
 */
public class IPSPremiumActivity extends BaseActivity
        implements View.OnClickListener, IPSContract.View {
    /**
     * Root of the result layout: createSnapshot captures this view, and after the first result its
     * touch listener commits edits to the rider amounts.
     */
    public View mainView;
    /**
     * Holds the lump-sum and monthly-income inputs; it is shown only while the
     * lump-sum-plus-income payout chip is checked.
     */
    public View cl_lumpsum_income_payout;
    /**
     * Scroll container whose touch listener commits the sum-assured, lump-sum and monthly-income
     * fields when the user taps outside them.
     */
    public View scrollViewMain;
    /**
     * Bounds for the sum assured, 5,000,000 to 1,000,000,000. callIps and both share buttons
     * reject any value outside them, and the monthly-income ceiling is derived from maxAmt.
     */
    private long minAmt = 5000000;
    private long maxAmt = 1000000000;
    /**
     * Current accidental-death rider cover. It starts at 100,000, is reset by setInitialValue and
     * updateSumAssure, changes with the rider steppers, and prepareInput sends it to the
     * calculation.
     */
    private long acciSumAssAmt = 100000;
    /**
     * Current critical-illness rider cover, kept the same way as acciSumAssAmt; prepareInput sends
     * it for every type except single pay, where the cover is set to 0.
     */
    private long illSumAssAmt = 100000;

    /**
     * Bounds for the lump-sum field; the plus and minus buttons move it in steps and stop at these
     * values.
     */
    private long lumpsumMinAmt = 125000;
    private long lumpsumMaxAmt = 950000000;
    /**
     * Floor for the monthly income. Its ceiling is not fixed: it is computed as (maxAmt - lump
     * sum) / 120, which keeps the derived sum assured within maxAmt.
     */
    private long monthlyIncomeMinAmt = 5000;

    /**
     * Allowed policy terms in years for the current payment type and premium term. Both stay 0
     * until a payment type is checked, and refreshTenure and showAlertDialog read them.
     */
    private int policyTermMin = 0;
    private int policyTermMax = 0;
    /**
     * Premium totals shown on the result card: payoutIncreAmt is the rider premium alone, and
     * payoutOptionAmt adds the waiver premium to it. bindResult rebuilds both, and the rider
     * toggles add or subtract from them.
     */
    private long payoutIncreAmt = 0;
    private long payoutOptionAmt = 0;
    /**
     * Field initializers run in order, so both rider minimums copy the starting 100,000 of
     * acciSumAssAmt and do not follow later changes to it.
     */
    private long minCIAmt = acciSumAssAmt;
    /**
     * Rider caps are 0 until updateSumAssure first runs; setInitialValue calls it before clamping
     * the rider defaults against these caps.
     */
    private long maxCIAmt;
    private long maxADBAmt;
    private long minADBAmt = acciSumAssAmt;
    /**
     * Amount by which the rider plus and minus buttons move a cover.
     */
    private int addAmt = 5000;
    private boolean calPer = true;
    /**
     * Age of the life assured, taken from the incoming PersonInputDO. It stays 0 if no data was
     * passed, and every age-based term limit subtracts from it.
     */
    private int personAge;
    /**
     * True only for limited pay with a 7-year premium term. In that case bindResult forces the
     * critical-illness rider on and disables its toggle.
     */
    private boolean isLimited7Pay;
    private RadioGroup rgPaymentType, rgPreFrequency, rgPPT, rgPolicyTerm, rgSumAssured;
    private ChipGroup rgDeathBenfitPayout;
    private EditText edSAAmt, edLumpsum, edMonthlyIncome;
    private View paymentFrequency, payPremiumTerm, sumAssuredGet,
            selectedDetailsFirst, selectedDetailsSecond;
    private TextView tvSelectedYr, tvPreAmt, tvPreTitle, tvPreTenure,
            tvGetPayout, tvDecFirst, tvDecSecond, tvPayOtionFirst, tvPayOtionSecond,
            tvCoverSumFirst, tvCoverSumSecond, tvIncreAmt;
    private RadioButton rbPolicyTenure1, rbPolicyTenure2, rbPolicyTenure3,
            rbPolicyTenure4, rbPolicyTenure5;
    private ImageView ivPolicyTenure, ivPlusAmtFirst, ivPlusAmtSecond, ivPlusFirst, ivPlusSecond,
            ivMinusAmtFirst, ivMinusAmtSecond;
    private EditText edInvestAmtFirst, edInvestAmtSecond;
    private View llChildFirst, llChildSecond, llIncre;
    /**
     * Set only through setPresenter; onCreate calls initIPSHandler straight after constructing
     * IPSPresenter, so the field must be assigned by then.
     */
    private IPSContract.Presenter presenter;
    /**
     * Latest calculation result. btn_share_pdf refuses to run while it is null, and createPDF
     * passes it straight to the PDF generator when both riders are on.
     */
    private IpsOutputDO ipsOutputDO;
    /**
     * One input object is reused for every calculation. prepareInput overwrites its fields in
     * place, so a term written by the listeners or the dialog carries over between runs.
     */
    private IpsInputDO ipsInputDO;
    private PersonInputDO personInputDO;
    /**
     * Set by the share buttons before they recalculate, and cleared in v8Result once the matching
     * PDF or snapshot has been produced.
     */
    private boolean isDisplayPDF, isDisplaySnapshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ips_pre);
        // The incoming person data must be read before initViews. That method dereferences
        // ipsInputDO for the gender and tobacco icons and uses personAge for the age text and for
        // hiding options.
        if (getIntent() != null) {
            personInputDO =
                    (PersonInputDO) getIntent().getSerializableExtra("analyDO");
            if (personInputDO != null)
                personAge = personInputDO.getLaAge();
            // The input is seeded from the person data. Its staff flag picks the discount option:
            // "yes" in any letter case means With Discount, and any other value means Without
            // Discount.
            ipsInputDO = new IpsInputDO(personInputDO);
            if (ipsInputDO.getStaff()
                    .equalsIgnoreCase(getString(R.string.yes)))
                ipsInputDO.setDiscountOption("With Discount");
            else
                ipsInputDO.setDiscountOption("Without Discount");
        }
        // Views and listeners are wired before the presenter starts, so its callbacks, such as
        // loadFirstTime, find every field already initialised.
        initViews();
        // The new instance is not stored here. The presenter field is assigned only in
        // setPresenter, and the next line dereferences it.
        new IPSPresenter(this, getApplication());
        presenter.initIPSHandler();
    }

    private void initViews() {
        findViewById(R.id.ivHome).setOnClickListener(this);
        mainView = findViewById(R.id.cl_main_view);
        cl_lumpsum_income_payout = findViewById(R.id.cl_lumpsum_income_payout);
        scrollViewMain = findViewById(R.id.scroll_view_main);
        ImageView ivEdit = findViewById(R.id.iv_edit);
        ImageView ivBack = findViewById(R.id.iv_back);
        ImageView ivGender = findViewById(R.id.iv_gender);
        ImageView ivTobacco = findViewById(R.id.iv_tobacco);
        ivTobacco.setVisibility(View.VISIBLE);
        // Gender and tobacco are compared case-insensitively with localized strings; any value
        // that is not male or smoker gets the female or non-smoker icon.
        if (ipsInputDO.getGender().equalsIgnoreCase(getString(R.string.male))) {
            ivGender.setImageResource(R.drawable.ic_male);
        } else {
            ivGender.setImageResource(R.drawable.ic_female);
        }
        if (ipsInputDO.getTobacco().equalsIgnoreCase(getString(R.string.smoker))) {
            ivTobacco.setImageResource(R.drawable.ic_smoker);
        } else {
            ivTobacco.setImageResource(R.drawable.ic_non_smoker);
        }

        TextView tvHeaderTitle = findViewById(R.id.tv_header_title);
        ImageView ivLogo = findViewById(R.id.iv_logo);
        tvHeaderTitle.setText(getString(R.string.icici_ips));
        ivLogo.setImageResource(R.drawable.logo_ips);

        ivPolicyTenure = findViewById(R.id.iv_tenure);
        ImageView ivPlusAmt = findViewById(R.id.iv_plus);
        ImageView ivMinusAmt = findViewById(R.id.iv_minus);
        ImageView ivLumpsumPlus = findViewById(R.id.iv_lumpsum_plus);
        ImageView ivLumpMinus = findViewById(R.id.iv_lump_minus);
        ImageView ivMiPlus = findViewById(R.id.iv_mi_plus);
        ImageView ivMiMinus = findViewById(R.id.iv_mi_minus);

        ivLumpsumPlus.setOnClickListener(this);
        ivLumpMinus.setOnClickListener(this);
        ivMiPlus.setOnClickListener(this);
        ivMiMinus.setOnClickListener(this);

        edSAAmt = findViewById(R.id.ed_sa_amt);
        edLumpsum = findViewById(R.id.ed_lumpsum);
        edMonthlyIncome = findViewById(R.id.ed_monthly_income);

        tvSelectedYr = findViewById(R.id.tv_selected_yr);

        rgPolicyTerm = findViewById(R.id.rg_policy_term);
        paymentFrequency = findViewById(R.id.cl_premium_frequency);
        payPremiumTerm = findViewById(R.id.cl_ppt);
        rgPaymentType = findViewById(R.id.rg_payment_type);
        rgPreFrequency = findViewById(R.id.rg_frequency);
        rgPPT = findViewById(R.id.rg_pre_payment_term);
        rgDeathBenfitPayout = findViewById(R.id.rg_pay_option);
        sumAssuredGet = findViewById(R.id.cl_sum_paid);

        rbPolicyTenure1 = findViewById(R.id.rb_pre_tenure1);
        rbPolicyTenure2 = findViewById(R.id.rb_pre_tenure2);
        rbPolicyTenure3 = findViewById(R.id.rb_pre_tenure3);
        rbPolicyTenure4 = findViewById(R.id.rb_pre_tenure4);
        rbPolicyTenure5 = findViewById(R.id.rb_pre_tenure5);
        TextView tvAge = findViewById(R.id.tv_age);
        rgSumAssured = findViewById(R.id.rg_sa_amt);
        RadioGroup rgMonthlyAmt = findViewById(R.id.rg_monthly_amt);
        RadioGroup rgLumpAmt = findViewById(R.id.rg_lump_amt);

        // Age-dependent options are hidden once, here: the till-60 premium term above age 55 and
        // limited pay above age 60. No listener shows them again.
        tvAge.setText(getString(R.string.age_year, personAge));
        if (personAge > 55)
            findViewById(R.id.rb_ppt_till60).setVisibility(View.GONE);

        if (personAge > 60)
            findViewById(R.id.rb_pay_limited).setVisibility(View.GONE);

        Button btnCalculate = findViewById(R.id.btn_calculate);
        btnCalculate.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivPolicyTenure.setOnClickListener(this);
        ivPlusAmt.setOnClickListener(this);
        ivMinusAmt.setOnClickListener(this);
        scrollViewMain.performClick();

        Button btnSharePdf = findViewById(R.id.btn_share_pdf);
        Button btnShareSnapshot = findViewById(R.id.btn_share_snapshot);
        btnSharePdf.setOnClickListener(this);
        btnShareSnapshot.setOnClickListener(this);

        // Both rider cards reuse one layout, so their child views share ids such as iv_plus and
        // ed_sa_amt and have to be looked up inside each card.
        llChildFirst = findViewById(R.id.llChildFirst);
        llChildSecond = findViewById(R.id.llChildSecond);
        tvDecFirst = llChildFirst.findViewById(R.id.tv_cellchild_dec);
        tvPayOtionFirst = llChildFirst.findViewById(R.id.tv_payOption_amt);
        ivPlusFirst = llChildFirst.findViewById(R.id.iv_child_plus);
        selectedDetailsFirst = llChildFirst.findViewById(R.id.cl_details);
        ivPlusAmtFirst = llChildFirst.findViewById(R.id.iv_plus);
        ivMinusAmtFirst = llChildFirst.findViewById(R.id.iv_minus);
        edInvestAmtFirst = llChildFirst.findViewById(R.id.ed_sa_amt);
        tvCoverSumFirst = llChildFirst.findViewById(R.id.cellsub_cover);
        // Only the first card's detail panel is hidden here. setInitialValue later shows both
        // panels, which marks both riders as selected by default.
        selectedDetailsFirst.setVisibility(View.GONE);
        tvDecSecond = llChildSecond.findViewById(R.id.tv_cellchild_dec);
        tvPayOtionSecond = llChildSecond.findViewById(R.id.tv_payOption_amt);
        ivPlusSecond = llChildSecond.findViewById(R.id.iv_child_plus);
        selectedDetailsSecond = llChildSecond.findViewById(R.id.cl_details);
        ivPlusAmtSecond = llChildSecond.findViewById(R.id.iv_plus);
        ivMinusAmtSecond = llChildSecond.findViewById(R.id.iv_minus);
        edInvestAmtSecond = llChildSecond.findViewById(R.id.ed_sa_amt);
        tvCoverSumSecond = llChildSecond.findViewById(R.id.cellsub_cover);

        // Result-card views: premium total, rider-only extra, premium title, payout description
        // and frequency label, all filled by updateResultMain.
        llIncre = findViewById(R.id.ll_incre);
        tvIncreAmt = findViewById(R.id.tv_pre_amt_incr);
        tvPreAmt = findViewById(R.id.tv_pre_amount);
        tvPreTitle = findViewById(R.id.tv_pre_title);
        tvGetPayout = findViewById(R.id.tvGetPayout);
        tvPreTenure = findViewById(R.id.tv_pre_tenure);

        // Each payment type sets the allowed policy-term range and then rebuilds the term buttons.
        // For age 30: entire pay gives 5 to 55, limited pay 10 to 55, single pay 5 to min(20, 45)
        // = 20, and whole life 69 to 69, a single choice.
        rgPaymentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Visibility is first reset to the common state, so each branch only hides what
                // its type does not use. The 7-pay flag is cleared until the premium-term listener
                // sets it again.
                payPremiumTerm.setVisibility(View.VISIBLE);
                paymentFrequency.setVisibility(View.VISIBLE);
                findViewById(R.id.rb_ppt_5).setVisibility(View.VISIBLE);
                findViewById(R.id.rb_ppt_7).setVisibility(View.VISIBLE);
                isLimited7Pay = false;
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_pay_entire) {
                    payPremiumTerm.setVisibility(View.GONE);
                    policyTermMin = 5;
                    policyTermMax = 85 - personAge;
                    refreshTenure();
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_pay_limited) {
                    isLimited7Pay = false;
                    ((RadioButton) rgPPT.getChildAt(3))
                            .setText(getString(R.string.policy_term_5_yr));
                    // Checking a premium term here also fires the rgPPT listener, which sets its
                    // own range before this branch writes 10 to 85 - age.
                    rgPPT.check(R.id.rb_ppt_5);
                    policyTermMin = 10;
                    policyTermMax = 85 - personAge;
                    refreshTenure();
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_pay_year) {
                    // Single pay needs neither a frequency nor a premium term; prepareInput later
                    // fixes the frequency to Yearly and the premium term to 1.
                    paymentFrequency.setVisibility(View.GONE);
                    payPremiumTerm.setVisibility(View.GONE);
                    policyTermMin = 5;
                    policyTermMax = Math.min(20, 75 - personAge);
                    refreshTenure();
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_pay_life) {
                    // Whole life hides the 5- and 7-year terms, relabels the fourth premium-term
                    // button and selects 10. The rgPPT listener ignores whole life, so the range
                    // set here stays.
                    findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
                    findViewById(R.id.rb_ppt_7).setVisibility(View.GONE);
                    policyTermMin = policyTermMax = 99 - personAge;
                    ((RadioButton) rgPPT.getChildAt(3))
                            .setText(getString(R.string.entire_policy_term));
                    rgPPT.check(R.id.rb_ppt_10);
                    refreshTenure();
                }

            }
        });
        // Switching the payout style changes where the sum assured comes from. For lump sum plus
        // income it is derived and the field is locked; for the other styles it is typed or
        // stepped directly.
        rgDeathBenfitPayout.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                if (checkedId == R.id.rb_pay_lump_income) {
                    // Sum assured is the lump sum plus 120 monthly incomes
                    edSAAmt.setEnabled(false);
                    ivPlusAmt.setVisibility(View.GONE);
                    ivMinusAmt.setVisibility(View.GONE);
                    rgSumAssured.setVisibility(View.GONE);
                    edSAAmt.setBackgroundResource(R.drawable.bg_rounded_gray);
                    cl_lumpsum_income_payout.setVisibility(View.VISIBLE);
                    edLumpsum.setText(AppUtils.formatAmt(lumpsumMinAmt));
                    edMonthlyIncome.setText(AppUtils.formatAmt(monthlyIncomeMinAmt));
                    updateSumAssure(lumpsumMinAmt + (monthlyIncomeMinAmt * 120));
                } else {
                    edSAAmt.setEnabled(true);
                    ivPlusAmt.setVisibility(View.VISIBLE);
                    ivMinusAmt.setVisibility(View.VISIBLE);
                    edSAAmt.setBackgroundResource(R.drawable.bg_radiobtn_rounded_white);
                    cl_lumpsum_income_payout.setVisibility(View.GONE);
                    rgSumAssured.setVisibility(View.VISIBLE);
                    // On leaving the derived mode, any value outside 5,000,000 to 1,000,000,000 is
                    // replaced by the minimum. So the derived starting total 125,000 + 5,000 × 120
                    // = 725,000 is not carried over.
                    long sumAssAmt = AppUtils.getLong(edSAAmt.getText().toString());
                    if (sumAssAmt < minAmt || sumAssAmt > maxAmt)
                        sumAssAmt = minAmt;
                    updateSumAssure(sumAssAmt);
                }

            }
        });


        // Sets the policy-term range from the chosen premium term; for whole life the fixed range
        // from the payment-type listener is kept.
        rgPPT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rgPaymentType.getCheckedRadioButtonId() != R.id.rb_pay_life) {
                    // Limited pay over 7 years makes the critical-illness rider mandatory. The sum
                    // assured is re-applied so the rider caps are refreshed, and the user is told.
                    isLimited7Pay =
                            (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_limited
                                    && radioGroup.getCheckedRadioButtonId() == R.id.rb_ppt_7);

                    if (isLimited7Pay) {
                        updateSumAssure(
                                AppUtils.getLong(edSAAmt.getText().toString()));
                        notifyUser(getString(R.string.ci_mandatory));
                    }
                    // Premium terms of 7 years or less allow policies from 10 years, a 10-year
                    // premium term allows them from 15, and till 60 from five years past age 60.
                    // For age 30, till 60 gives 35 to 55.
                    if (radioGroup.getCheckedRadioButtonId() == R.id.rb_ppt_5
                            || radioGroup.getCheckedRadioButtonId() == R.id.rb_ppt_7
                            || radioGroup.getCheckedRadioButtonId() == R.id.rb_ppt_less5) {
                        policyTermMin = 10;
                        policyTermMax = 85 - personAge;
                        refreshTenure();
                    } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_ppt_10) {
                        policyTermMin = 15;
                        policyTermMax = 85 - personAge;
                        refreshTenure();
                    } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_ppt_till60) {
                        policyTermMin = 60 - personAge + 5;
                        policyTermMax = 85 - personAge;
                        refreshTenure();
                    }
                }
            }
        });

        // A term picked from the buttons replaces any term chosen in the dialog and hides that
        // label. clearCheck in showAlertDialog fires this listener with -1, for which findViewById
        // returns null, so the dialog's choice is not overwritten.
        rgPolicyTerm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rbPolicyTerm = findViewById(i);
                if (rbPolicyTerm != null) {
                    tvSelectedYr.setVisibility(View.GONE);
                    ipsInputDO.setPolicyTerm(rbPolicyTerm.getText().toString());
                }
            }
        });

        // Preset sum-assured values run from 10,000,000 to 100,000,000. The tapped button is
        // unchecked again, and the amount is kept only in the sum-assured field.
        rgSumAssured.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                long amt = 0;
                if (i == R.id.rb_sa_amt1) {
                    amt = 10000000;
                } else if (i == R.id.rb_sa_amt2) {
                    amt = 20000000;
                } else if (i == R.id.rb_sa_amt3) {
                    amt = 30000000;
                } else if (i == R.id.rb_sa_amt4) {
                    amt = 50000000;
                } else if (i == R.id.rb_sa_amt5) {
                    amt = 100000000;
                }
                RadioButton rb = findViewById(i);
                rb.setChecked(false);
                updateSumAssure(amt);
            }
        });

        // Lump-sum presets keep the current monthly income, so the sum assured becomes preset +
        // 120 × income. For 2,500,000 and 25,000 a month that is 5,500,000.
        rgLumpAmt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                long amt = 0;
                if (i == R.id.rb_lump_amt1) {
                    amt = 500000;
                } else if (i == R.id.rb_lump_amt2) {
                    amt = 1000000;
                } else if (i == R.id.rb_lump_amt3) {
                    amt = 2500000;
                } else if (i == R.id.rb_lump_amt4) {
                    amt = 5000000;
                } else if (i == R.id.rb_lump_amt5) {
                    amt = 10000000;
                }
                RadioButton rb = findViewById(i);
                rb.setChecked(false);
                long monthlyIncomeAmt = AppUtils.getLong(edMonthlyIncome.getText().toString());
                edLumpsum.setText(AppUtils.formatAmt(amt));
                updateSumAssure(amt + (monthlyIncomeAmt * 120));
            }
        });

        // Monthly-income presets keep the current lump sum. For a lump sum of 125,000 and 10,000 a
        // month, the sum assured becomes 125,000 + 1,200,000 = 1,325,000.
        rgMonthlyAmt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                long amt = 0;
                if (i == R.id.rb_monthly_amt1) {
                    amt = 10000;
                } else if (i == R.id.rb_monthly_amt2) {
                    amt = 25000;
                } else if (i == R.id.rb_monthly_amt3) {
                    amt = 50000;
                } else if (i == R.id.rb_monthly_amt4) {
                    amt = 100000;
                } else if (i == R.id.rb_monthly_amt5) {
                    amt = 200000;
                }
                RadioButton rb = findViewById(i);
                rb.setChecked(false);
                long lumpsumAmt = AppUtils.getLong(edLumpsum.getText().toString());
                edMonthlyIncome.setText(AppUtils.formatAmt(amt));
                updateSumAssure(lumpsumAmt + (amt * 120));
            }
        });

        // When a new touch starts on the scroll view, the focused amount field is committed and
        // clamped, and the sum assured is updated. Returning false lets the scroll view still
        // handle the touch.
        scrollViewMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (edSAAmt.isFocused()) {
                        touchInputUpdate(v, event, edSAAmt, minAmt, maxAmt);
                        long sumassured = AppUtils.getLong(edSAAmt.getText().toString());
                        updateSumAssure(sumassured);
                    } else if (edLumpsum.isFocused()) {
                        touchInputUpdate(v, event, edLumpsum, lumpsumMinAmt, lumpsumMaxAmt);
                        long monthlyIncomeAmt = AppUtils.getLong(edMonthlyIncome.getText().toString());
                        long lumpsumAmt = AppUtils.getLong(edLumpsum.getText().toString());
                        updateSumAssure(lumpsumAmt + (monthlyIncomeAmt * 120));
                    } else if (edMonthlyIncome.isFocused()) {
                        // The income ceiling leaves room for the lump sum within maxAmt, using
                        // long division. For a lump sum of 125,000: (1,000,000,000 - 125,000) /
                        // 120 = 8,332,291.
                        long lumpsumAmt = AppUtils.getLong(edLumpsum.getText().toString());
                        long maxMonthlyAmt = (long) Math.floor((maxAmt - lumpsumAmt) / 120);
                        touchInputUpdate(v, event, edMonthlyIncome, monthlyIncomeMinAmt, maxMonthlyAmt);
                        long monthlyIncomeAmt = AppUtils.getLong(edMonthlyIncome.getText().toString());
                        updateSumAssure(lumpsumAmt + (monthlyIncomeAmt * 120));
                    }
                }
                return false;
            }
        });
    }

    /**
     * Acts only when the touch lands outside the field: it drops focus, hides the keyboard and
     * rewrites the field with its value clamped to min..max. A touch inside the field leaves
     * typing undisturbed, and callers still recompute from the field in both cases.
     */
    private void touchInputUpdate(View v, MotionEvent event, EditText editText, long min, long max) {
        Rect outRect = new Rect();
        editText.getGlobalVisibleRect(outRect);
        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
            editText.clearFocus();
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            // A field holding only a dot is emptied before parsing.
            String amtStr = editText.getText().toString();
            if (amtStr.equalsIgnoreCase("."))
                amtStr = amtStr.replace(".", "");
            long amt = AppUtils.getLong(amtStr);
            // With bounds of 5,000,000 and 1,000,000,000, a typed 1,000 is raised to 5,000,000.
            if (amt < min)
                amt = min;
            else if (amt > max)
                amt = max;
            editText.setText(AppUtils.formatAmt(amt));
        }
    }


    /**
     * Every amount change handled here ends in updateSumAssure, so the rider caps follow the new
     * sum assured.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit:
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivHome:
                openProductScreen();
                break;
            // The rider cards also contain these ids, but their copies get their own listeners in
            // bindResult, so only the main sum-assured stepper reaches this case.
            case R.id.iv_plus:
                amtIncDec(edSAAmt, minAmt, maxAmt);
                updateSumAssure(AppUtils.getLong(edSAAmt.getText().toString()));
                break;
            case R.id.iv_minus:
                amtIncDec(edSAAmt, minAmt, 0);
                updateSumAssure(AppUtils.getLong(edSAAmt.getText().toString()));
                break;
            case R.id.iv_tenure:
                showAlertDialog();
                break;
            case R.id.btn_calculate:
                callIps();
                break;
            // PDF sharing needs an earlier result and a valid sum assured. It then recalculates
            // with the flag set, and v8Result builds the PDF from the fresh output.
            case R.id.btn_share_pdf:
                if (ipsOutputDO != null) {
                    long sumAssAmt = AppUtils.getLong(edSAAmt.getText().toString());
                    if (sumAssAmt < minAmt || sumAssAmt > maxAmt) {
                        notifyUser(getResources().getString(R.string.sum_assu_validation));
                        return;
                    }
                    isDisplayPDF = true;
                    callIps();
                } else {
                    notifyUser(getResources().getString(R.string.get_result));
                }

                break;
            // Snapshot sharing does not need an earlier result; it recalculates, and v8Result
            // captures the screen after binding.
            case R.id.btn_share_snapshot:
                long sumAssAmt = AppUtils.getLong(edSAAmt.getText().toString());
                if (sumAssAmt < minAmt || sumAssAmt > maxAmt) {
                    notifyUser(getResources().getString(R.string.sum_assu_validation));
                    return;
                }
                isDisplaySnapshot = true;
                callIps();
                break;
            case R.id.iv_lumpsum_plus:
                // An empty field counts as its minimum. The lump sum moves in steps of 500,000 and
                // the income in steps of 10,000, each kept within its bounds.
                long lumpsumAmt = (TextUtils.isEmpty(edLumpsum.getText().toString()))
                        ? lumpsumMinAmt : AppUtils.getLong(edLumpsum.getText().toString());
                long monthlyIncomeAmt = (TextUtils.isEmpty(edMonthlyIncome.getText().toString()))
                        ? monthlyIncomeMinAmt : AppUtils.getLong(edMonthlyIncome.getText().toString());
                // 125,000 steps to 625,000. Near the top, 949,800,000 would step to 950,300,000
                // and is held at 950,000,000.
                if (lumpsumAmt < lumpsumMaxAmt)
                    lumpsumAmt = Math.min(lumpsumMaxAmt, lumpsumAmt + 500000);
                edLumpsum.setText(AppUtils.formatAmt(lumpsumAmt));
                updateSumAssure(lumpsumAmt + (monthlyIncomeAmt * 120));
                break;
            case R.id.iv_lump_minus:
                lumpsumAmt = (TextUtils.isEmpty(edLumpsum.getText().toString()))
                        ? lumpsumMinAmt : AppUtils.getLong(edLumpsum.getText().toString());
                monthlyIncomeAmt = (TextUtils.isEmpty(edMonthlyIncome.getText().toString()))
                        ? monthlyIncomeMinAmt : AppUtils.getLong(edMonthlyIncome.getText().toString());
                if (lumpsumAmt > lumpsumMinAmt)
                    lumpsumAmt = Math.max(lumpsumMinAmt, lumpsumAmt - 500000);
                edLumpsum.setText(AppUtils.formatAmt(lumpsumAmt));
                updateSumAssure(lumpsumAmt + (monthlyIncomeAmt * 120));
                break;
            case R.id.iv_mi_plus:
                lumpsumAmt = (TextUtils.isEmpty(edLumpsum.getText().toString()))
                        ? lumpsumMinAmt : AppUtils.getLong(edLumpsum.getText().toString());
                monthlyIncomeAmt = (TextUtils.isEmpty(edMonthlyIncome.getText().toString()))
                        ? monthlyIncomeMinAmt : AppUtils.getLong(edMonthlyIncome.getText().toString());
                // The income cap depends on the lump sum: at the maximum lump sum of 950,000,000
                // it is 50,000,000 / 120 = 416,666. An income already at or above the cap is left
                // as it is.
                long maxMonthlyIncomeAmt = (long) Math.floor((maxAmt - lumpsumAmt) / 120);

                if (monthlyIncomeAmt < maxMonthlyIncomeAmt)
                    monthlyIncomeAmt = Math.min(maxMonthlyIncomeAmt, monthlyIncomeAmt + 10000);
                edMonthlyIncome.setText(AppUtils.formatAmt(monthlyIncomeAmt));
                updateSumAssure(lumpsumAmt + (monthlyIncomeAmt * 120));
                break;
            case R.id.iv_mi_minus:
                lumpsumAmt = (TextUtils.isEmpty(edLumpsum.getText().toString()))
                        ? lumpsumMinAmt : AppUtils.getLong(edLumpsum.getText().toString());
                monthlyIncomeAmt = (TextUtils.isEmpty(edMonthlyIncome.getText().toString()))
                        ? monthlyIncomeMinAmt : AppUtils.getLong(edMonthlyIncome.getText().toString());
                // 15,000 steps down to 5,000; 8,000 would step to -2,000 and is held at the 5,000
                // floor.
                if (monthlyIncomeAmt > monthlyIncomeMinAmt)
                    monthlyIncomeAmt = Math.max(monthlyIncomeMinAmt, monthlyIncomeAmt - 10000);
                edMonthlyIncome.setText(AppUtils.formatAmt(monthlyIncomeAmt));
                updateSumAssure(lumpsumAmt + (monthlyIncomeAmt * 120));
                break;
            default:
        }
    }

    /**
     * Turns the term range into at most five buttons starting at policyTermMin, checks the first
     * one and stores it as the policy term. Later values are reached through the dialog icon.
     */
    private void refreshTenure() {
        rbPolicyTenure1.setVisibility(View.GONE);
        rbPolicyTenure2.setVisibility(View.GONE);
        rbPolicyTenure3.setVisibility(View.GONE);
        rbPolicyTenure4.setVisibility(View.GONE);
        rbPolicyTenure5.setVisibility(View.GONE);
        // When there is a range, the loop walks policyTermMin through policyTermMin + 5, which is
        // six values, but only positions 0 to 4 have buttons. For age 30 with entire pay this
        // shows 5, 6, 7, 8, 9; a single-value range such as whole life shows one button.
        int newMax = policyTermMin;
        // policyTermMin is 0 before any payment type is chosen, which leaves every button hidden.
        if (newMax > 0) {
            if (policyTermMax != policyTermMin)
                newMax += 5;
            int j = 0;
            for (int i = policyTermMin; i <= newMax; i++) {
                switch (j) {
                    case 0:
                        rbPolicyTenure1.setVisibility(View.VISIBLE);
                        rbPolicyTenure1.setText(String.valueOf(i));
                        // The first value shown becomes the term immediately, so a term from the
                        // dialog is replaced whenever the range is rebuilt.
                        ipsInputDO.setPolicyTerm(String.valueOf(i));
                        rbPolicyTenure1.setChecked(true);
                        break;
                    case 1:
                        rbPolicyTenure2.setVisibility(View.VISIBLE);
                        rbPolicyTenure2.setText(String.valueOf(i));
                        break;
                    case 2:
                        rbPolicyTenure3.setVisibility(View.VISIBLE);
                        rbPolicyTenure3.setText(String.valueOf(i));
                        break;
                    case 3:
                        rbPolicyTenure4.setVisibility(View.VISIBLE);
                        rbPolicyTenure4.setText(String.valueOf(i));
                        break;
                    case 4:
                        rbPolicyTenure5.setVisibility(View.VISIBLE);
                        rbPolicyTenure5.setText(String.valueOf(i));
                        break;
                    default:
                        break;
                }
                j++;
            }
        }
        // The dialog icon appears only when there are values beyond the buttons; for a range of 5
        // to 55 the dialog offers 10 to 55.
        tvSelectedYr.setVisibility(View.GONE);
        if ((policyTermMin + 5) <= policyTermMax) {
            ivPolicyTenure.setVisibility(View.VISIBLE);
        } else {
            ivPolicyTenure.setVisibility(View.GONE);
        }
    }

    /**
     * Lists policyTermMin + 5 through policyTermMax in a five-column grid, starting just after the
     * values the term buttons cover; an empty range gives an empty grid.
     */
    private void showAlertDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        GridView gridView = new GridView(this);
        final List<Integer> mList = new ArrayList<>();
        if ((policyTermMin + 5) <= policyTermMax) {
            for (int i = (policyTermMin + 5); i <= policyTermMax; i++) {
                mList.add(i);
            }
        }
        gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mList));
        gridView.setNumColumns(5);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The group is cleared first to drop the button selection. Its listener ignores
                // the -1 id, so the label shown next and the stored term are not undone.
                dialog.dismiss();
                rgPolicyTerm.clearCheck();
                tvSelectedYr.setVisibility(View.VISIBLE);
                tvSelectedYr.setText(String.valueOf(mList.get(position)));
                ipsInputDO.setPolicyTerm(String.valueOf(mList.get(position)));
            }
        });
        dialog.setView(gridView);
        dialog.setCancelable(true);
        dialog.setTitle(getResources().getString(R.string.policy_term));
        dialog.show();
    }

    /**
     * Validates and sends one calculation request. A sum assured outside the bounds shows a
     * message, while a missing premium term, or one longer than the policy term, returns with no
     * message.
     */
    private void callIps() {
        long sumAssAmt = AppUtils.getLong(edSAAmt.getText().toString());
        long adbAmt = AppUtils.getLong(edInvestAmtFirst.getText().toString());
        long cibAmt = AppUtils.getLong(edInvestAmtSecond.getText().toString());
        if (sumAssAmt < minAmt || sumAssAmt > maxAmt) {
            notifyUser(getResources().getString(R.string.sum_assu_validation));
            return;
        }
        IpsInputDO ipsInputDO = prepareInput();

        // Till 60 at age 30 gives a premium term of 30, which passes for any policy term from 35
        // upward.
        if (ipsInputDO.getPpt() == null || ipsInputDO.getPpt().isEmpty()) return;
        if (Integer.parseInt(ipsInputDO.getPpt()) > Integer.parseInt(
                ipsInputDO.getPolicyTerm()))
            return;
        presenter.loadV8(ipsInputDO);
    }

    /**
     * Turns the radio selections into the option text, frequency and premium-term fields of the
     * shared ipsInputDO, and returns that same object.
     */
    private IpsInputDO prepareInput() {
        String ppt = "";
        String paymentFre, preOption = "";
        // Entire pay uses the whole policy term as the premium term. The premium-term row is
        // hidden for it, so the switch below does not override this.
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_entire) {
            preOption = "Regular Pay";
            ppt = ipsInputDO.getPolicyTerm();
        }
        // Single pay fixes a yearly frequency, a premium term of 1 and no critical-illness cover.
        // Every other type uses the chosen frequency and the current critical-illness amount.
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) {
            paymentFre = "Yearly";
            preOption = "Single Pay";
            ppt = "1";
            ipsInputDO.setCriticalIllnessBenefit(0L);
        } else {
            paymentFre = getCheckedRBText(rgPreFrequency);
            ipsInputDO.setCriticalIllnessBenefit(illSumAssAmt);
        }
        // Only limited pay and whole life show the premium-term row, so only they reach this
        // switch.
        if (payPremiumTerm.getVisibility() == View.VISIBLE) {
            switch (rgPPT.getCheckedRadioButtonId()) {
                case R.id.rb_ppt_less5:
                    // The premium term is five years shorter than the chosen policy term, so a
                    // 20-year term pays for 15 years. On whole life this button is the entire term.
                    if (!TextUtils.isEmpty(ipsInputDO.getPolicyTerm()))
                        ppt = String.valueOf(Integer.parseInt(ipsInputDO.getPolicyTerm()) - 5);
                    if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_life) {
                        ppt = ipsInputDO.getPolicyTerm();
                        preOption = "Whole Life Regular Pay";
                    } else {
                        preOption = "Limited Pay Term-5 years";
                    }
                    break;
                case R.id.rb_ppt_5:
                    ppt = "5";
                    preOption = "Limited Pay 5 years";
                    break;
                case R.id.rb_ppt_7:
                    ppt = "7";
                    preOption = "Limited Pay 7 years";
                    break;
                case R.id.rb_ppt_10:
                    ppt = "10";
                    if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_life) {
                        preOption = "Whole Life Limited Pay 10";
                    } else {
                        preOption = "Limited Pay 10 years";
                    }
                    break;
                case R.id.rb_ppt_till60:
                    // At age 40 this gives a premium term of 20.
                    ppt = String.valueOf((60 - personAge));
                    if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_life) {
                        preOption = "Whole Life Limited Pay 60 - age";
                    } else {
                        preOption = "Limited Pay 60-Age";
                    }
                    break;
            }

        }

        // The sum assured is sent as the field text with commas removed. The rider covers are sent
        // from acciSumAssAmt and illSumAssAmt, not from the rider text boxes.
        ipsInputDO.setPpt(ppt);
        ipsInputDO.setSumAssured(AppUtils.removeComma(edSAAmt.getText().toString()));

        ipsInputDO.setPremiumPaymentOption(preOption);
        ipsInputDO.setPaymentFrequency(paymentFre);
        ipsInputDO.setAccidentalDeathBenefit(acciSumAssAmt);
        ipsInputDO.setDeathBenefitPayoutOption(getCheckedChipText(rgDeathBenfitPayout));
        ipsInputDO.setLumpsumPercentage("50");
        ipsInputDO.setIncomePercentage("50");
        // The default split is 50/50; for lump sum plus income it is computed from the actual
        // amounts.
        if (rgDeathBenfitPayout.getCheckedChipId() == R.id.rb_pay_lump_income) {
            long lumpsumAmt = AppUtils.getLong(edLumpsum.getText().toString());
            long sumAssAmt = AppUtils.getLong(edSAAmt.getText().toString());
            long miAmt = AppUtils.getLong(edMonthlyIncome.getText().toString());

            ipsInputDO.setLumpSumPayout(lumpsumAmt);
            ipsInputDO.setMonthlyIncome(miAmt);

            // Lump-sum share in percent, rounded to two decimals. For 2,500,000 of 5,500,000 it is
            // 45.4545..., stored as 45.45; BigDecimal then gives the income share as exactly 54.55
            // rather than a binary floating-point remainder.
            double lumpPer = ((lumpsumAmt * 100d) / sumAssAmt);
            lumpPer = Math.round(lumpPer * 100.0) / 100.0;
            BigDecimal miPer = BigDecimal.valueOf(100).subtract(BigDecimal.valueOf(lumpPer));
            ipsInputDO.setLumpsumPercentage(String.valueOf(lumpPer));
            ipsInputDO.setIncomePercentage(String.valueOf(miPer));
        }
        return ipsInputDO;
    }

    /**
     * Releases the presenter together with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Hands over the presenter; onCreate relies on this having run before it calls initIPSHandler.
     */
    @Override
    public void setPresenter(IPSContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int message) {
        showProgressDialog(getString(message));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Presenter callback once setup is done; the defaults touch views, so they are applied on the
     * UI thread.
     */
    @Override
    public void loadFirstTime() {
        dismissProgress();
        runOnUiThread(this::setInitialValue);
    }

    /**
     * Receives each calculation result. A plain calculation is logged as "Calculate"; share runs
     * skip that and log their own event.
     */
    @Override
    public void v8Result(IpsOutputDO v8OutputDO) {
        this.ipsOutputDO = v8OutputDO;
        if (!isDisplaySnapshot && !isDisplayPDF)
            trackProduct("Calculate");
        // The PDF is built from the new output before the views are rebound. The snapshot waits
        // until after bindResult, so the captured screen shows the new figures.
        if (isDisplayPDF) {
            isDisplayPDF = false;
            createPDF();
        }
        // View updates are posted with runOnUiThread, and the snapshot flag is read and cleared
        // inside that block.
        runOnUiThread(() -> {
            sumAssuredGet.setVisibility(View.VISIBLE);
            bindResult(v8OutputDO);
            if (isDisplaySnapshot) {
                isDisplaySnapshot = false;
                createSnapshot();
            }
        });
    }

    /**
     * Seeds the defaults: entire pay, yearly premiums, lump-sum payout, the minimum sum assured,
     * and both riders selected. Checking the groups fires their listeners, which set the term
     * range and the buttons.
     */
    private void setInitialValue() {
        rgPaymentType.check(R.id.rb_pay_entire);
        rgPreFrequency.check(R.id.rb_fre_yearly);
        rgDeathBenfitPayout.check(R.id.rb_pay_lump);
        updateSumAssure(minAmt);
        selectedDetailsFirst.setVisibility(View.VISIBLE);
        ivPlusFirst.setImageResource(R.drawable.ic_circle_check_gray);
        llChildFirst.setBackgroundResource(R.drawable.bg_card_color_border);
        selectedDetailsSecond.setVisibility(View.VISIBLE);
        ivPlusSecond.setImageResource(R.drawable.ic_circle_check_gray);
        llChildSecond.setBackgroundResource(R.drawable.bg_card_color_border);
        // Riders start at 20% and 10% of the sum assured, clamped to the rider limits. 5,000,000
        // gives 1,000,000 and 500,000, both inside the 100,000 floor and the 5,000,000 caps set by
        // updateSumAssure.
        long sumAss = AppUtils.getLong(edSAAmt.getText().toString());
        long twentyPercent = (20 * sumAss) / 100;
        long tenPercent = (10 * sumAss) / 100;
        acciSumAssAmt = (twentyPercent < minADBAmt) ? minADBAmt
                : (twentyPercent > maxADBAmt) ? maxADBAmt
                : twentyPercent;
        illSumAssAmt = (tenPercent < minCIAmt) ? minCIAmt
                : (tenPercent > maxCIAmt) ? maxCIAmt
                : tenPercent;
    }

    /**
     * Renders a result and rewires the rider controls around it. The new listeners capture the
     * rider premiums parsed from this output, so each result replaces the previous handlers.
     * Toggling a rider reuses these amounts without recalculating, while a stepper change calls
     * callIps.
     */
    public void bindResult(IpsOutputDO ipsOutputDO) {
        payoutIncreAmt = 0;
        payoutOptionAmt = 0;
        // The term is the first space-separated word of the output's policy term, so "20 years"
        // gives 20; it limits the rider cover terms.
        int tenure = Integer.parseInt(ipsOutputDO.getPolicyTerm().split(" ")[0]);
        long adbAmt = AppUtils.removeConvertLong(ipsOutputDO.getTotalPremiumAccidentalDeathBenefit());
        long cibAmt = AppUtils.removeConvertLong(ipsOutputDO.getTotalPremiumCriticalIllnessBenefit());
        long waivAmt = AppUtils.removeConvertLong(ipsOutputDO.getTotalPremiumDeathTerminalWaiverPremiumOnPD());
        ivPlusAmtFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amt = edInvestAmtFirst.getText().toString();
                long sumAssAmt = (TextUtils.isEmpty(amt)) ? minADBAmt : AppUtils.getLong(amt);
                // Steps the accidental cover up by 5,000 unless that would pass the cap, in which
                // case it stays. With a cap of 5,000,000, a value of 4,997,000 stays because it is
                // above 4,995,000. An empty box starts from the minimum.
                sumAssAmt = (sumAssAmt > (maxADBAmt - addAmt)) ? sumAssAmt
                        : sumAssAmt + addAmt;
                acciSumAssAmt = sumAssAmt;
                edInvestAmtFirst.setText(AppUtils.formatAmt(sumAssAmt));
                calPer = false;
                callIps();
            }
        });
        ivMinusAmtFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amt = edInvestAmtFirst.getText().toString();
                long sumAssAmt = (TextUtils.isEmpty(amt)) ? minADBAmt : AppUtils.getLong(amt);
                // Steps down by 5,000 unless the value is under 105,000 (the floor plus one step).
                // So 105,000 goes to 100,000, and 104,000 stays.
                sumAssAmt = (sumAssAmt < (minADBAmt + addAmt)) ? sumAssAmt
                        : sumAssAmt - addAmt;
                edInvestAmtFirst.setText(AppUtils.formatAmt(sumAssAmt));
                acciSumAssAmt = sumAssAmt;
                calPer = false;
                callIps();
            }
        });

        ivPlusAmtSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amt = edInvestAmtSecond.getText().toString();
                long sumAssAmt = (TextUtils.isEmpty(amt)) ? minCIAmt : AppUtils.getLong(amt);
                sumAssAmt = (sumAssAmt > (maxCIAmt - addAmt)) ? sumAssAmt
                        : sumAssAmt + addAmt;
                illSumAssAmt = sumAssAmt;

                edInvestAmtSecond.setText(AppUtils.formatAmt(sumAssAmt));
                calPer = false;
                callIps();
            }
        });
        ivMinusAmtSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amt = edInvestAmtSecond.getText().toString();
                long sumAssAmt = (TextUtils.isEmpty(amt)) ? minCIAmt : AppUtils.getLong(amt);
                sumAssAmt = (sumAssAmt < (minCIAmt + addAmt)) ? sumAssAmt
                        : sumAssAmt - addAmt;
                edInvestAmtSecond.setText(AppUtils.formatAmt(sumAssAmt));
                illSumAssAmt = sumAssAmt;
                calPer = false;
                callIps();
            }
        });

        // The rider toggles change only what is shown and the totals; they reuse this result's
        // rider premiums and do not recalculate.
        ivPlusFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adbEnableDisabled(adbAmt);
                updateResultMain(ipsOutputDO);
            }
        });
        ivPlusSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ciEnabledDisabled(cibAmt);
                updateResultMain(ipsOutputDO);
            }
        });

        // Once a result exists, a touch elsewhere on the main view commits a focused rider box,
        // clamps it to the rider limits and recalculates.
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (edInvestAmtFirst.isFocused()) {
                        touchInputUpdate(v, event, edInvestAmtFirst, minADBAmt, maxADBAmt);
                        acciSumAssAmt =
                                AppUtils.getLong(edInvestAmtFirst.getText().toString());
                        calPer = false;
                        callIps();
                    } else if (edInvestAmtSecond.isFocused()) {
                        touchInputUpdate(v, event, edInvestAmtSecond, minCIAmt, maxCIAmt);
                        illSumAssAmt =
                                AppUtils.getLong(edInvestAmtSecond.getText().toString());
                        calPer = false;
                        callIps();
                    }
                }
                return false;
            }
        });

        // Under 7-year limited pay, ciEnabledDisabled always takes its show branch. This forces
        // the critical-illness rider on before the totals below are computed from panel
        // visibility, and the disabled toggle keeps it from being switched off.
        if (isLimited7Pay) {
            ivPlusSecond.setEnabled(false);
            ciEnabledDisabled(cibAmt);
        } else {
            ivPlusSecond.setEnabled(true);
        }
        // Totals are rebuilt from which rider panels are visible. With rider premiums of 500 and
        // 1,200 and a waiver of 20,000, both shown gives 1,700 extra and 21,700 in total; with
        // neither shown, the total is just 20,000.
        if (selectedDetailsFirst.getVisibility() == View.VISIBLE && selectedDetailsSecond.
                getVisibility() == View.VISIBLE) {
            payoutIncreAmt = cibAmt + adbAmt;
            payoutOptionAmt = waivAmt + cibAmt + adbAmt;
        } else if (selectedDetailsFirst.getVisibility() == View.VISIBLE) {
            payoutIncreAmt = adbAmt;
            payoutOptionAmt = waivAmt + adbAmt;
        } else if (selectedDetailsSecond.getVisibility() == View.VISIBLE) {
            payoutIncreAmt = cibAmt;
            payoutOptionAmt = waivAmt + cibAmt;
        } else {
            payoutOptionAmt = waivAmt;
        }

        updateResultMain(ipsOutputDO);
        updateADB(ipsOutputDO, adbAmt, tenure);
        updateCIB(ipsOutputDO, cibAmt, tenure);
    }

    /**
     * Toggles the critical-illness panel and moves its premium into or out of both totals; under
     * 7-year limited pay it only ever shows. It does not refresh the card, so callers call
     * updateResultMain.
     */
    private void ciEnabledDisabled(long cibAmt) {
        if (selectedDetailsSecond.getVisibility() == View.VISIBLE && !isLimited7Pay) {
            selectedDetailsSecond.setVisibility(View.GONE);
            ivPlusSecond.setImageResource(R.drawable.ic_round_plus);
            llChildSecond.setBackgroundResource(R.drawable.bg_card_default);
            payoutIncreAmt = payoutIncreAmt - cibAmt;
            payoutOptionAmt = payoutOptionAmt - cibAmt;
        } else {
            selectedDetailsSecond.setVisibility(View.VISIBLE);
            ivPlusSecond.setImageResource(R.drawable.ic_circle_check_gray);
            llChildSecond.setBackgroundResource(R.drawable.bg_card_color_border);
            payoutIncreAmt = payoutIncreAmt + cibAmt;
            payoutOptionAmt = payoutOptionAmt + cibAmt;
        }
    }

    /**
     * Toggles the accidental-death panel, moves its premium into or out of both totals, then
     * refreshes the card from the stored result.
     */
    private void adbEnableDisabled(long adbAmt) {

        if (selectedDetailsFirst.getVisibility() == View.VISIBLE) {
            selectedDetailsFirst.setVisibility(View.GONE);
            ivPlusFirst.setImageResource(R.drawable.ic_round_plus);
            llChildFirst.setBackgroundResource(R.drawable.bg_card_default);
            payoutIncreAmt = payoutIncreAmt - adbAmt;
            payoutOptionAmt = payoutOptionAmt - adbAmt;

        } else {
            selectedDetailsFirst.setVisibility(View.VISIBLE);
            ivPlusFirst.setImageResource(R.drawable.ic_circle_check_gray);
            llChildFirst.setBackgroundResource(R.drawable.bg_card_color_border);
            payoutIncreAmt = payoutIncreAmt + adbAmt;
            payoutOptionAmt = payoutOptionAmt + adbAmt;

        }
        updateResultMain(ipsOutputDO);
    }

    /**
     * Writes the premium totals, the premium label and a sentence describing the death-benefit
     * payout named in the result.
     */
    private void updateResultMain(IpsOutputDO ipsOutputDO) {
        String[] benHeader = AppUtils.getStringArray(this, R.array.ips_header);
        String[] benOption = AppUtils.getStringArray(this, R.array.ips_payOption);

        tvPreAmt.setText(getString(R.string.rupee_symbol,
                AppUtils.formatAmt(payoutOptionAmt)));
        // The extra-premium line appears only when the selected riders carry a positive premium.
        if (payoutIncreAmt > 0) {
            llIncre.setVisibility(View.VISIBLE);
            tvIncreAmt.setText(getString(R.string.rupee_symbol,
                    AppUtils.formatAmt(payoutIncreAmt)));
        } else {
            llIncre.setVisibility(View.GONE);
        }
        // Single pay is labelled as plain premium; any other option uses the result's frequency
        // text.
        String preTerm = (ipsOutputDO.getPremiumPaymentOption()
                .equalsIgnoreCase("Single Pay")) ? "Premium" : ipsOutputDO.getPaymentFrequency() + " premium";
        tvPreTenure.setText(preTerm);
        long suAssu = AppUtils.getLong(edSAAmt.getText().toString());

        // The payout option is matched by position in the ips_payOption array, and the title uses
        // the same index in ips_header; an option matching none of the four leaves both texts
        // unchanged.
        if (ipsOutputDO.getPayoutOption().equalsIgnoreCase(benOption[0])) {
            tvPreTitle.setText(benHeader[0]);
            tvGetPayout.setText(getString(R.string.pay_option_lumpsum,
                    AppUtils.formatAmt(suAssu)));
        } else if (ipsOutputDO.getPayoutOption().equalsIgnoreCase(benOption[1])) {
            tvPreTitle.setText(benHeader[1]);
            // Income options spread the sum assured over 120 months, rounding up: 5,000,000 / 120
            // = 41,666.67, shown as 41,667.
            long amt = (long) Math.ceil(suAssu / 120D);
            tvGetPayout.setText(getString(R.string.pay_option_income,
                    AppUtils.formatAmt(amt)));
        } else if (ipsOutputDO.getPayoutOption().equalsIgnoreCase(benOption[2])) {
            tvPreTitle.setText(benHeader[2]);
            long amt = (long) Math.ceil(suAssu / 120D);
            tvGetPayout.setText(getString(R.string.pay_option_incre,
                    AppUtils.formatAmt(amt), "10%"));
        } else if (ipsOutputDO.getPayoutOption().equalsIgnoreCase(benOption[3])) {
            // This text uses the input fields directly, not values from the result.
            long lumpsum = AppUtils.getLong(edLumpsum.getText().toString());
            long mi = AppUtils.getLong(edMonthlyIncome.getText().toString());
            tvPreTitle.setText(benHeader[3]);
            tvGetPayout.setText(getString(R.string.pay_option_lump,
                    AppUtils.formatAmt(lumpsum), AppUtils.formatAmt(mi)));
        }
    }

    /**
     * Fills the accidental-death card from the result; the cover term stops at age 80, so a
     * 40-year term at age 50 shows 30.
     */
    private void updateADB(IpsOutputDO ipsOutputDO, long premiumAmt, int tenure) {
        long adbAmt = AppUtils.removeConvertLong(ipsOutputDO.getAccidentalDeathBenefit());
        tvDecFirst.setText(getString(R.string.adb));
        tvPayOtionFirst.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(premiumAmt)));
        edInvestAmtFirst.setText(AppUtils.formatAmt(adbAmt));
        int adbPT = Math.min(tenure, (80-personAge));
        tvCoverSumFirst.setText(getString(R.string.cover_option, adbAmt, adbPT));
    }

    /**
     * Fills the critical-illness card, or hides it for single pay. Its cover term is the smallest
     * of the policy term, 30 and 75 - age, so a 40-year term at age 50 shows 25.
     */
    private void updateCIB(IpsOutputDO ipsOutputDO, long premiumAmt, int tenure) {
        if (rgPaymentType.getCheckedRadioButtonId() != R.id.rb_pay_year) {
            llChildSecond.setVisibility(View.VISIBLE);
            long cibAmt = AppUtils.removeConvertLong(ipsOutputDO.getCriticalIllnessBenefit());
            tvDecSecond.setText(getString(R.string.cic));
            tvPayOtionSecond.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(premiumAmt)));
            edInvestAmtSecond.setText(AppUtils.formatAmt(cibAmt));
            int cibPT = Math.min(Math.min(tenure, 30), (75 - personAge));
            tvCoverSumSecond.setText(getString(R.string.cover_option, cibAmt, cibPT));
        } else {
            llChildSecond.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the sum assured, resets the rider caps from it and pulls the rider covers inside the
     * new limits. 50,000,000 gives caps of 20,000,000 and 10,000,000; lowering it to 5,000,000
     * cuts a 10,000,000 accidental cover to 5,000,000.
     */
    private void updateSumAssure(long suAmount) {
        edSAAmt.setText(AppUtils.formatAmt(suAmount));
        // Rider covers are capped by the sum assured
        maxADBAmt = Math.min(suAmount, 20000000);
        maxCIAmt = Math.min(suAmount, 10000000);

        // Rider values come from the card text boxes; a value under the 100,000 floor falls back
        // to the stored amount instead.
        long adbAmt = AppUtils.getLong(edInvestAmtFirst.getText().toString());
        long cibAmt = AppUtils.getLong(edInvestAmtSecond.getText().toString());
        adbAmt = (adbAmt < minADBAmt) ? acciSumAssAmt
                : (adbAmt > maxADBAmt) ? maxADBAmt
                : adbAmt;
        acciSumAssAmt = adbAmt;

        cibAmt = (cibAmt < minCIAmt) ? illSumAssAmt
                : (cibAmt > maxCIAmt) ? maxCIAmt
                : cibAmt;
        illSumAssAmt = cibAmt;
    }

    /**
     * Logs the share and hands the main result view to shareSnapshot.
     */
    private void createSnapshot() {
        trackProduct("Share Snapshot");
        shareSnapshot(mainView);
    }

    /**
     * With both riders on, the current result already matches and goes straight to showPDF.
     * Otherwise the presenter is asked for output with a PdfUtil.IPS_BENFIT_OPTION entry: index 1
     * for accidental only, 2 for critical illness only, 3 for neither.
     */
    private void createPDF() {
        if (selectedDetailsFirst.getVisibility() == View.VISIBLE
                && selectedDetailsSecond.getVisibility() == View.VISIBLE) {
            showPDF(ipsOutputDO);
        } else {
            String benOption = (selectedDetailsFirst.getVisibility() == View.VISIBLE)
                    ? PdfUtil.IPS_BENFIT_OPTION[1] :
                    (selectedDetailsSecond.getVisibility() == View.VISIBLE)
                            ? PdfUtil.IPS_BENFIT_OPTION[2]
                            : PdfUtil.IPS_BENFIT_OPTION[3];
            presenter.loadPDFV8(ipsInputDO, benOption);
        }
    }

    /**
     * Being part of the view contract, this can also be reached through the presenter; the PDF
     * pairs the given output with the shared input object.
     */
    @Override
    public void showPDF(IpsOutputDO ipsOutputDO) {
        trackProduct("Generate PDF");
        new IPSPDFGenerator(IPSPremiumActivity.this,
                ipsOutputDO, ipsInputDO)
                .createPdf();
    }

    /**
     * Copies the current plan choices into the person data and labels the selected riders from
     * panel visibility, then passes the event to FirebaseUtil.trackProduct.
     */
    private void trackProduct(String eventName) {
        personInputDO.setPolicyType(ipsInputDO.getPremiumPaymentOption());
        personInputDO.setPpt(ipsInputDO.getPpt());
        personInputDO.setPreFrequency(ipsInputDO.getPaymentFrequency());
        personInputDO.setPolicyTerm(ipsInputDO.getPolicyTerm());
        personInputDO.setSumAssu(ipsInputDO.getSumAssured());
        if (selectedDetailsFirst.getVisibility() == View.VISIBLE
                && selectedDetailsSecond.getVisibility() == View.VISIBLE) { // Both
            personInputDO.setRiderSelected("ADB | CIC");
        } else if (selectedDetailsFirst.getVisibility() == View.VISIBLE) { //ADB
            personInputDO.setRiderSelected("ADB");
        } else if (selectedDetailsSecond.getVisibility() == View.VISIBLE) { //Cib
            personInputDO.setRiderSelected("CIC");
        } else { //None
            personInputDO.setRiderSelected("None");
        }
        FirebaseUtil.trackProduct(eventName, personInputDO);
    }
}
