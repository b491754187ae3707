/*
 * Collects the inputs for a unit-linked plan illustration, starting from the person's age and
 * gender passed in the launching intent. It keeps premium, sum assured and term choices inside
 * age-dependent limits, then sends the assembled SignatureInputDO to the presenter. Listeners
 * registered in initView drive a chain of recalculations: the payment type sets the term range
 * through refreshTenure, the premium limits through the minMaxAmtModel methods and the sum-assured
 * range through the saAmt methods, and each step resets the fields after it. The checked views,
 * the ptMin/ptMax and amount-bound fields and signatureInputDO's term are shared state, so
 * initView must run before setInitialValue triggers the first checks. Results arrive in v8Result,
 * which shows the end fund values and, if the share buttons set the isDisplayPDF or
 * isDisplaySnapshot flag, also builds a PDF or shares a snapshot.
 */
package com.elleria.calc.ulip.signature.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elleria.calc.R;
import com.elleria.calc.common.BaseActivity;
import com.elleria.calc.personinfo.model.PersonInputDO;
import com.elleria.calc.ulip.FundAllocation;
import com.elleria.calc.ulip.adapter.FundAllocationAdapter;
import com.elleria.calc.ulip.ltc.model.FundNameTitleDO;
import com.elleria.calc.ulip.popup.InfoDialog;
import com.elleria.calc.ulip.signature.SignaturePDFGenerator;
import com.elleria.calc.ulip.signature.model.FV4per;
import com.elleria.calc.ulip.signature.model.FV8per;
import com.elleria.calc.ulip.signature.model.PayoutDO;
import com.elleria.calc.ulip.signature.model.SignatureInputDO;
import com.elleria.calc.ulip.signature.model.SignatureOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.FirebaseUtil;

import java.util.ArrayList;
import java.util.List;

public class SignaturePreActivity extends BaseActivity implements View.OnClickListener, SignatureContract.View,
        BottomSheetFregment.ItemClickListener {
    /**
     * personAge comes from the intent's PersonInputDO and stays 0 without one. ptMin and ptMax
     * bound the policy terms on offer; the payment-type and PPT handlers rewrite them before
     * refreshTenure reads them.
     */
    private int personAge = 0, ptMin = 0, ptMax = 0;
    /**
     * Bounds for clamping the typed and stepped modal premium and sum assured. The starting model
     * bounds are replaced by minMaxAmtModelLimitedEntire or minMaxAmtModelSingle as soon as
     * setInitialValue checks a payment type. accDeathBenfitAmt mirrors the sum assured, capped at
     * accDeathBenfitMaxAmt, for the rider switch label.
     */
    private long modelAmtMin = 30000, modelAmtMax = 100000000, saAmtMin = 0, saAmtMax = 0,
            accDeathBenfitAmt = 0, accDeathBenfitMaxAmt = 5000000;
    private PersonInputDO personInputDO;
    private ImageView ivInfo, ivPolicyTenure, ivCloseAllocation, ivBack, ivEdit, ivSAMinus, ivSAPlus, ivModelMinus,
            ivModelPlus, ivGender;
    private TextView tvInfo, tvSelectedYr, tvFundAmt1, tvFundAmt2, tvPortfolio, tvAge;
    private Button btnDoItYrself, btnCalculate;
    private SignatureInputDO signatureInputDO;
    private SignatureOutputDO signatureOutputDO;
    private EditText etModel, etSA;
    private RecyclerView rvFundAllocation;
    private RadioGroup rgPaymentType, rgPolicyTerm, rgModelAmt, rgSASingle, rgPPT, rgFrequency, rgWithdrawPlan,
            rgGoal, rgPayoutMode, rgPayoutDate;
    private RadioButton rbSASingle1, rbSASingle2, rbPolicyTenure1, rbPolicyTenure2, rbPolicyTenure3, rbPolicyTenure4,
            rbPolicyTenure5;
    private Switch accSwitch;
    private View mainView, cl_ppt, cl_frequency, viewFundAllocation, cl_mainView;
    private Spinner spRegularPayout, spYearlyIncomePer;
    private TabLayout tabLayout;
    private Context context;
    private FundAllocationAdapter fundAdapter;
    /**
     * Backing list handed to FundAllocationAdapter. addFund clears and refills this same list, and
     * callSignature reads the adapter's fundlist to build the allocation.
     */
    private ArrayList<FundNameTitleDO> arrFundAlco = new ArrayList<>();
    private SignatureContract.Presenter presenter;
    /**
     * Payout choices returned by the bottom sheet through onItemClick. It is null until then and
     * is used only while checkValue accepts it.
     */
    private ArrayList<PayoutDO> payoutList;
    private View cl_plan, cl_wp_plan, cl_goal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signaturepre);
        context = this;
        if (getIntent() != null) {
            // The person details arrive serialized under the "analyDO" extra. signatureInputDO is
            // built from them here, and initView reads its gender at once, so it must exist before
            // initView runs.
            personInputDO = (PersonInputDO) getIntent().getSerializableExtra("analyDO");
            if (personInputDO != null) {
                personAge = personInputDO.getLaAge();
            }
            signatureInputDO = new SignatureInputDO(personInputDO);
        }
        // Order matters: initView registers the listeners before setInitialValue checks the
        // default radio buttons, so those checks run the full recalculation chain.
        initView();
        setInitialValue();
        // The presenter field is assigned only through setPresenter, and both callSignature and
        // onDestroy dereference it.
        new SignaturePresenter(this, getApplication());
    }

    private void initView() {
        findViewById(R.id.ivHome).setOnClickListener(this);
        cl_mainView = findViewById(R.id.cl_main_view);
        tvAge = findViewById(R.id.tv_age);
        ivGender = findViewById(R.id.iv_gender);
        tvAge.setText(getString(R.string.age_year, personAge));
        // Any gender text other than the male string, compared case-insensitively, shows the
        // female icon.
        if (signatureInputDO.getGender().equalsIgnoreCase(getString(R.string.male))) {
            ivGender.setImageResource(R.drawable.ic_male);
        } else {
            ivGender.setImageResource(R.drawable.ic_female);
        }
        ivEdit = findViewById(R.id.iv_edit);
        TextView tvTitle = findViewById(R.id.tv_header_title);
        ImageView ivLogo = findViewById(R.id.iv_logo);
        tvTitle.setText(getString(R.string.icici_signature));
        ivLogo.setImageResource(R.drawable.logo_signature);

        Button btnSharePdf = findViewById(R.id.btn_share_pdf);
        Button btnShareSnapShot = findViewById(R.id.btn_share_snapshot);
        btnSharePdf.setOnClickListener(this);
        btnShareSnapShot.setOnClickListener(this);

        mainView = findViewById(R.id.scroll_view_main);
        tvPortfolio = findViewById(R.id.tv_portfolio);
        ivBack = findViewById(R.id.iv_back);
        ivInfo = findViewById(R.id.iv_info);
        tvInfo = findViewById(R.id.tv_info);
        cl_ppt = findViewById(R.id.cl_ppt);
        rgPPT = findViewById(R.id.rg_ppt);
        btnDoItYrself = findViewById(R.id.btn_do_it_yrself);
        cl_frequency = findViewById(R.id.cl_premium_frequency);
        rgFrequency = findViewById(R.id.rg_frequency);

        rgPaymentType = findViewById(R.id.rg_payment_type);
        rgPolicyTerm = findViewById(R.id.rg_policy_term);
        etModel = findViewById(R.id.ed_model_amt);
        etSA = findViewById(R.id.ed_sa_amt);
        rgModelAmt = findViewById(R.id.rg_model_sum);
        rgSASingle = findViewById(R.id.rg_sa_single);
        rbSASingle1 = findViewById(R.id.rb_sa_single1);
        rbSASingle2 = findViewById(R.id.rb_sa_single2);
        ivSAMinus = findViewById(R.id.iv_sa_minus);
        ivSAPlus = findViewById(R.id.iv_sa_plus);
        ivModelMinus = findViewById(R.id.iv_model_minus);
        ivModelPlus = findViewById(R.id.iv_model_plus);
        accSwitch = findViewById(R.id.switch_acc);
        tvSelectedYr = findViewById(R.id.tv_selected_yr);
        ivPolicyTenure = findViewById(R.id.iv_tenure);
        rbPolicyTenure1 = findViewById(R.id.rb_pre_tenure1);
        rbPolicyTenure2 = findViewById(R.id.rb_pre_tenure2);
        rbPolicyTenure3 = findViewById(R.id.rb_pre_tenure3);
        rbPolicyTenure4 = findViewById(R.id.rb_pre_tenure4);
        rbPolicyTenure5 = findViewById(R.id.rb_pre_tenure5);
        tabLayout = findViewById(R.id.tab);
        rvFundAllocation = findViewById(R.id.rv_fund_allocation);
        ivCloseAllocation = findViewById(R.id.iv_cross_allocation);
        viewFundAllocation = findViewById(R.id.cl_fund_allocation);
        btnCalculate = findViewById(R.id.btn_calculate);
        tvFundAmt1 = findViewById(R.id.tv_fundAmt1);
        tvFundAmt2 = findViewById(R.id.tv_fundAmt2);

        cl_plan = findViewById(R.id.cl_plan);
        cl_wp_plan = findViewById(R.id.cl_wd_plan);
        cl_goal = findViewById(R.id.cl_goal);
        rgWithdrawPlan = findViewById(R.id.rg_plan);
        rgGoal = findViewById(R.id.rg_goal);
        rgPayoutMode = findViewById(R.id.rg_payout_mode);
        rgPayoutDate = findViewById(R.id.rg_payout_date);
        spRegularPayout = findViewById(R.id.sp_payout_year);
        spYearlyIncomePer = findViewById(R.id.sp_payout_per);
        ivCloseAllocation.setOnClickListener(this);
        ivPolicyTenure.setOnClickListener(this);
        ivInfo.setOnClickListener(this);
        tvInfo.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);
        ivModelPlus.setOnClickListener(this);
        ivModelMinus.setOnClickListener(this);
        ivSAMinus.setOnClickListener(this);
        ivSAPlus.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        btnDoItYrself.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        // The adapter receives the shared arrFundAlco list; addFund later refills that list and
        // calls refreshAdapter.
        fundAdapter = new FundAllocationAdapter(this, arrFundAlco);
        rvFundAllocation.setLayoutManager(new LinearLayoutManager(this));
        rvFundAllocation.setAdapter(fundAdapter);
        // Nested scrolling is turned off so the list moves with the enclosing scroll view instead
        // of scrolling on its own.
        rvFundAllocation.setHasFixedSize(true);
        rvFundAllocation.setNestedScrollingEnabled(false);

        rgWithdrawPlan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing to withdraw shows the payout options and rebuilds the payout-year
                // spinner from the current term.
                if (group.getCheckedRadioButtonId() == R.id.rb_wp_yes) {
                    cl_wp_plan.setVisibility(View.VISIBLE);
                    updatePayoutYear();
                } else {
                    cl_wp_plan.setVisibility(View.GONE);
                }
            }
        });

        rgGoal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Regular payout uses the spinners, so the do-it-yourself button is hidden and its
                // label is reset. Resetting the label makes checkValue reject any earlier
                // payoutList.
                if (group.getCheckedRadioButtonId() == R.id.rb_goal_reg_payout) {
                    cl_goal.setVisibility(View.VISIBLE);
                    btnDoItYrself.setVisibility(View.GONE);
                    btnDoItYrself.setText(getResources().getString(R.string.do_it_yourself));
                    updatePayoutYear();
                } else {
                    cl_goal.setVisibility(View.GONE);
                    btnDoItYrself.setVisibility(View.VISIBLE);
                }
            }
        });

        rgPaymentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each payment type sets which sections show, the rider switch, the term range and
                // the premium limits. In the limited branch, updateLimPPTUI runs before
                // setMinMaxPTLimited because the latter parses the checked PPT button, which
                // updateLimPPTUI sets to 7.
                if (group.getCheckedRadioButtonId() == R.id.rb_pay_entire) {
                    cl_ppt.setVisibility(View.GONE);
                    etSAEnable();
                    cl_frequency.setVisibility(View.VISIBLE);
                    checkRiderOption();
                    setMinMaxPTRegular();
                    minMaxAmtModelLimitedEntire();
                } else if (group.getCheckedRadioButtonId() == R.id.rb_pay_limited) {
                    cl_ppt.setVisibility(View.VISIBLE);
                    cl_frequency.setVisibility(View.VISIBLE);
                    checkRiderOption();
                    etSAEnable();
                    updateLimPPTUI();
                    setMinMaxPTLimited();
                    minMaxAmtModelLimitedEntire();
                } else if (group.getCheckedRadioButtonId() == R.id.rb_pay_year) {
                    cl_ppt.setVisibility(View.GONE);
                    cl_frequency.setVisibility(View.GONE);
                    checkRiderOption();
                    etSAEnable();
                    // Single pay allows terms from 10 (or 18 minus age, if higher) up to 30,
                    // capped at 80 minus age. For age 70 this gives 10 to 10, so only one term
                    // button appears.
                    ptMin = Math.max(10, 18 - personAge);
                    ptMax = Math.min(30, 80 - personAge);
                    refreshTenure();
                    minMaxAmtModelSingle();
                } else if (group.getCheckedRadioButtonId() == R.id.rb_whole_life) {
                    cl_ppt.setVisibility(View.VISIBLE);
                    cl_frequency.setVisibility(View.VISIBLE);
                    checkRiderOption();
                    etSAEnable();
                    // Whole life fixes the term at 99 minus age, so refreshTenure shows one
                    // button. For age 40 the term is 59 and the extra-term icon is hidden.
                    ptMin = ptMax = 99 - personAge;
                    refreshTenure();
                    minMaxAmtModelLimitedEntire();
                    updateLimPPTUI();
                }
            }
        });

        rgFrequency.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new frequency changes the modal premium limits. This resets the model premium
                // to its new minimum and the sum assured along with it.
                minMaxAmtModelLimitedEntire();
            }
        });

        rgPPT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only limited pay derives the term range from the PPT. At ages 57 and 58 the
                // 5-year PPT also raises the premium minimum, so the limits are recomputed.
                if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_limited) {
                    setMinMaxPTLimited();
                    if (personAge > 56 && personAge <= 58)
                        minMaxAmtModelLimitedEntire();
                }
            }
        });

        rgPolicyTerm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck from the term dialog calls this with -1, for which findViewById
                // returns null. The guard therefore keeps a term chosen in the dialog from being
                // overwritten.
                RadioButton rb = findViewById(checkedId);
                if (rb != null) {
                    // The button text is the term itself, as refreshTenure writes it. Hiding
                    // tvSelectedYr drops any term picked in the dialog, and resetting the
                    // do-it-yourself label invalidates payouts chosen for the previous term.
                    tvSelectedYr.setVisibility(View.GONE);
                    signatureInputDO.setTerm(rb.getText().toString());
                    btnDoItYrself.setText(getResources().getString(R.string.do_it_yourself));
                    // Only single pay derives its sum-assured options from the term. updateGoal
                    // then decides whether the payout plan applies to the new maturity age.
                    if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year)
                        saAmtSingle();
                    if (rgGoal.getCheckedRadioButtonId() == R.id.rb_goal_reg_payout)
                        updatePayoutYear();
                    updateGoal();
                }
            }
        });

        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On a touch down outside a focused amount field, the field loses focus, the
                // keyboard closes, and the typed amount is clamped to its bounds and reformatted.
                // Returning false leaves the touch for the scroll view to handle.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (etSA.isFocused()) {
                        Rect outRect = new Rect();
                        etSA.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            etSA.clearFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            // Example: with saAmtMin 875,000 and saAmtMax 2,500,000, a typed
                            // 3,000,000 is shown as 2,500,000, and the rider label uses
                            // min(2,500,000, 5,000,000).
                            long amt = AppUtils.getLong(etSA.getText().toString());
                            if (amt < saAmtMin)
                                amt = saAmtMin;
                            else if (amt > saAmtMax)
                                amt = saAmtMax;
                            etSA.setText(AppUtils.formatAmt(amt));
                            accDeathBenfitAmt = Math.min(amt, accDeathBenfitMaxAmt);
                            accSwitch.setText(getString(R.string.acc_death_benfit, AppUtils.formatAmt(accDeathBenfitAmt)));
                        }
                    } else if (etModel.isFocused()) {
                        Rect outRect = new Rect();
                        etModel.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            etModel.clearFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            // The clamped model premium feeds the sum-assured calculation for the
                            // current payment type. Outside single pay this also resets the sum
                            // assured field to its minimum.
                            long amt = AppUtils.getLong(etModel.getText().toString());
                            if (amt < modelAmtMin)
                                amt = modelAmtMin;
                            else if (amt > modelAmtMax)
                                amt = modelAmtMax;
                            etModel.setText(AppUtils.formatAmt(amt));
                            if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year)
                                saAmtSingle();
                            else
                                saAmtLimitedEntire();
                        }
                    }
                }

                return false;
            }
        });


        rgModelAmt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Preset amounts are written as they are, without clamping to modelAmtMin and
                // modelAmtMax, and then the sum assured is recomputed.
                etModel.setText(AppUtils.formatAmt(getRadioBtnAmt(checkedId)));
                if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year)
                    saAmtSingle();
                else
                    saAmtLimitedEntire();
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                manangePortfolio(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Shows the allocation panel and fills it for the chosen portfolio tab. Tab 0 sets the first
     * fund's share by age, 75 for ages 26 to 35, so age 50 gets 55 and 45. Tabs 1 and 2 list every
     * fund at zero for the user to fill in, and tab 3 is a fixed 75 and 25.
     */
    private void manangePortfolio(int pos) {
        viewFundAllocation.setVisibility(View.VISIBLE);
        ivCloseAllocation.setVisibility(View.VISIBLE);
        int eq = 75;
        switch (pos) {
            case 0:
                if (personAge <= 25)
                    eq = 80;
                else if (personAge > 35 && personAge <= 45)
                    eq = 65;
                else if (personAge > 45 && personAge <= 55)
                    eq = 55;
                else if (personAge > 55 && personAge <= 65)
                    eq = 45;
                else if (personAge > 65 && personAge <= 80)
                    eq = 35;
                else if (personAge > 80)
                    eq = 0;
                addFund(eq);
                break;
            case 1:
                addFund(0);
                break;
            case 2:
                addFund(0);
                break;
            case 3:
                addFund(75);
                break;
        }
    }

    /**
     * A non-zero share gives exactly two entries, the first two fund names at eq and 100 - eq, so
     * they total 100. A zero share gives one entry per fund name at 0 with the flag set, leaving
     * the total to the user; callSignature later checks that total against 100.
     */
    private void addFund(int eq) {
        String[] fund_alco = AppUtils.getStringArray(this, R.array.ltc_fundName);
        arrFundAlco.clear();
        if (eq != 0) {
            arrFundAlco.add(new FundNameTitleDO(fund_alco[0], eq, false));
            arrFundAlco.add(new FundNameTitleDO(fund_alco[1], 100 - eq, false));
        } else {
            for (int i = 0; i < fund_alco.length; i++)
                arrFundAlco.add(new FundNameTitleDO(fund_alco[i], 0, true));
        }
        fundAdapter.refreshAdapter(arrFundAlco);
    }

    /**
     * Adds one custom tab per title with the matching icon, then loads tab 0's allocation. Tab
     * indexes come from the loop, so the layout must start with no tabs. The TypedArray is
     * recycled once it has been read.
     */
    private void setupCustomTab() {
        String[] tileArr = AppUtils.getStringArray(this, R.array.ltc_portfolio_title);
        TypedArray iconArr = AppUtils.getTypedArray(this, R.array.ltc_portfolio_icon);
        for (int i = 0; i < tileArr.length; i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.custom_tab, null, false);
            TextView tv = v.findViewById(R.id.tv_title);
            ImageView imageView = v.findViewById(R.id.iv_icon);
            tv.setText(tileArr[i]);
            imageView.setImageResource(iconArr.getResourceId(i, -1));
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setCustomView(v);
        }
        iconArr.recycle();
        manangePortfolio(0);
    }


    /**
     * Maps a preset button to its amount, or 0 for any other id. It also unchecks the button so no
     * preset stays selected after it is applied.
     */
    private int getRadioBtnAmt(int id) {
        int amt = 0;
        switch (id) {
            case R.id.rb_model_amt1:
                amt = 500000;
                break;
            case R.id.rb_model_amt2:
                amt = 1000000;
                break;
            case R.id.rb_model_amt3:
                amt = 2500000;
                break;
            case R.id.rb_model_amt4:
                amt = 5000000;
                break;
            case R.id.rb_model_amt5:
                amt = 7500000;
                break;
            default:
                break;
        }

        RadioButton rb = findViewById(id);
        rb.setChecked(false);
        return amt;
    }

    private void setInitialValue() {
        // Checking limited pay and yearly frequency runs their listeners, which set the term
        // range, premium limits and sum assured before the model field is set to the resulting
        // minimum.
        rgPaymentType.check(R.id.rb_pay_limited);
        rgFrequency.check(R.id.rb_fre_yearly);
        etModel.setText(AppUtils.formatAmt(modelAmtMin));
        rgWithdrawPlan.check(R.id.rb_wp_no);
        // setupCustomTab selects the first portfolio and fills its allocation.
        setupCustomTab();

        // Above 65 only single pay is offered. Entire pay is removed, while limited pay and whole
        // life only become invisible and keep their space in the layout.
        if (personAge > 65) {
            findViewById(R.id.rb_pay_entire).setVisibility(View.GONE);
            findViewById(R.id.rb_pay_limited).setVisibility(View.INVISIBLE);
            findViewById(R.id.rb_whole_life).setVisibility(View.INVISIBLE);
            rgPaymentType.check(R.id.rb_pay_year);
            saAmtSingle();
        }
    }


    /**
     * Sets the regular-pay maximum term by age band, then caps it so maturity stays at or below
     * 75; the minimum is 10, or 18 minus age if higher. Example: age 52 gives band 20 and cap 23,
     * so the range is 10 to 20; age 60 gives 10 to 10.
     */
    private void setMinMaxPTRegular() {
        if (personAge <= 41)
            ptMax = 30;
        else if (personAge <= 50)
            ptMax = 25;
        else if (personAge <= 53)
            ptMax = 20;
        else if (personAge <= 56)
            ptMax = 15;
        else if (personAge <= 65)
            ptMax = 10;

        ptMin = Math.max(10, 18 - personAge);
        ptMax = Math.min(ptMax, 75 - personAge);
        refreshTenure();
    }

    private void setMinMaxPTLimited() {
        // The minimum term is the PPT years plus 5, parsed from the first word of the checked PPT
        // button, so a PPT must be checked. Example: age 45 with PPT 7 gives a range of 12 to 25,
        // shown as buttons 12 to 16 with 17 to 25 in the dialog.
        ptMin = Integer.parseInt(getCheckedRBText(rgPPT).split(" ")[0]) + 5;
        if (personAge <= 41)
            ptMax = 30;
        else if (personAge <= 50)
            ptMax = 25;
        else if (personAge <= 53)
            ptMax = 20;
        else if (personAge <= 56) {
            if (rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_5)
                ptMax = 10;
            else
                ptMax = 15;
        } else if (personAge <= 65) {
            // Ages 57 to 65 get exactly a 10-year term, whatever the PPT.
            ptMax = ptMin = 10;
        }

        // These caps keep maturity between 18 and 75.
        ptMin = Math.max(ptMin, 18 - personAge);
        ptMax = Math.min(ptMax, 75 - personAge);
        refreshTenure();
    }

    /**
     * Shows the free sum-assured entry and sets the modal premium range by dividing an annual
     * range by the frequency factor. The minimum is rounded up and the maximum down, so both stay
     * within the annual limits. Example: with a factor of 12, 125,000 becomes 10,417 and
     * 100,000,000 becomes 8,333,333.
     */
    private void minMaxAmtModelLimitedEntire() {
        rgSASingle.setVisibility(View.GONE);
        etSA.setVisibility(View.VISIBLE);
        ivSAMinus.setVisibility(View.VISIBLE);
        ivSAPlus.setVisibility(View.VISIBLE);

        // Ages 57 and 58 on limited pay with a 5-year PPT need an annual premium of at least
        // 500,000.
        if (personAge > 56 && personAge <= 58 && rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_limited
                && rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_5) {
            modelAmtMin = 500000;
        } else
            modelAmtMin = 125000;
        modelAmtMax = 100000000;

        long fre = getFrequency(rgFrequency);

        modelAmtMin = (long) Math.ceil((double) modelAmtMin / fre);
        modelAmtMax = (long) Math.floor((double) modelAmtMax / fre);

        // The model premium restarts at its minimum, and saAmtLimitedEntire then resets the sum
        // assured to match it.
        etModel.setText(AppUtils.formatAmt(modelAmtMin));
        saAmtLimitedEntire();
    }

    /**
     * Single pay picks the sum assured from radio buttons instead of the free field, and its
     * premium range is not divided by a frequency.
     */
    private void minMaxAmtModelSingle() {
        rgSASingle.setVisibility(View.VISIBLE);
        etSA.setVisibility(View.INVISIBLE);
        ivSAMinus.setVisibility(View.GONE);
        ivSAPlus.setVisibility(View.GONE);
        modelAmtMin = 200000;
        modelAmtMax = 100000000;
        etModel.setText(AppUtils.formatAmt(modelAmtMin));
        saAmtSingle();
    }

    private void saAmtSingle() {
        // The base option is 1.25 times the premium, rounded up; for example, 200,000 gives
        // 250,000. It is checked so single pay always has a sum assured selected. The term is read
        // from signatureInputDO, so it must already be set.
        long amt = (long) Math.ceil(Double.parseDouble(AppUtils.removeComma(etModel.getText().toString())) * 1.25);
        rbSASingle1.setText(AppUtils.formatAmt(amt));
        rbSASingle1.setChecked(true);
        // The 10x sum assured option is offered only for certain age and term combinations
        boolean isHide = true;
        int term = Integer.parseInt(signatureInputDO.getTerm());
        // Ages 28 to 39 get the 10x option only up to a term limit that drops 5 years per 3-year
        // age band, from 25 for ages 28 to 30 down to 10 for ages 37 to 39. The final branch
        // catches only ages up to 27, which always get it; ages over 39 never do.
        if (personAge > 27 && personAge <= 30) {
            if (term <= 25)
                isHide = false;
        } else if (personAge > 30 && personAge <= 33) {
            if (term <= 20)
                isHide = false;
        } else if (personAge > 33 && personAge <= 36) {
            if (term <= 15)
                isHide = false;
        } else if (personAge > 36 && personAge <= 39) {
            if (term <= 10)
                isHide = false;
        } else if (personAge <= 39)
            isHide = false;

        if (isHide)
            rbSASingle2.setVisibility(View.GONE);
        else {
            rbSASingle2.setVisibility(View.VISIBLE);
            // Example: a 200,000 premium gives a 2,000,000 option.
            rbSASingle2.setText(AppUtils.formatAmt(AppUtils.getLong(etModel.getText().toString()) * 10));
        }
    }

    private void saAmtLimitedEntire() {
        // The annual premium is the model premium times the frequency factor, and the sum assured
        // must be at least 7 times that. Example: at age 30 on limited pay with an annual 125,000,
        // the range is 875,000 to 2,500,000.
        long amt = AppUtils.getLong(etModel.getText().toString()) * getFrequency(rgFrequency);
        saAmtMin = amt * 7;

        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_entire ||
                rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_limited) {
            // Entire and limited pay cap the sum assured at an age-based multiple of the annual
            // premium: 20 for ages 18 to 36, falling to 1 above 65.
            double sa = 15;
            if (personAge <= 17)
                sa = 15;
            else if (personAge <= 36)
                sa = 20;
            else if (personAge <= 41)
                sa = 15;
            else if (personAge <= 46)
                sa = 12.5;
            else if (personAge <= 60)
                sa = 10;
            else if (personAge <= 65)
                sa = 7;
            else
                sa = 1;
            saAmtMax = (long) Math.floor(amt * sa);
        } else if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_whole_life) {
            // For whole life up to age 44, the cap is the larger of 10 times the annual premium
            // and half of it per year left to 70, so age 30 gets 20 times. Ages 45 to 57 get 10
            // times. Ages 58 to 65 get a fixed sum assured equal to the minimum, which matches the
            // field that etSAEnable disables.
            if (personAge <= 44) {
                saAmtMax = (long) Math.floor(Math.max(amt * 10, amt * 0.5 * (70 - personAge)));
            } else if (personAge <= 57) {
                saAmtMax = amt * 10;
            } else if (personAge <= 65) {
                saAmtMax = saAmtMin;
            }
        }

        // The sum assured field restarts at its minimum after every recalculation, and the rider
        // label follows it, capped at 5,000,000.
        etSA.setText(AppUtils.formatAmt(saAmtMin));
        accDeathBenfitAmt = Math.min(saAmtMin, accDeathBenfitMaxAmt);
        accSwitch.setText(getString(R.string.acc_death_benfit, AppUtils.formatAmt(accDeathBenfitAmt)));
    }

    private void etSAEnable() {
        // Only ages 58 to 65 change the field's state. Whole life locks it because its minimum and
        // maximum are equal there, and the other payment types unlock it.
        if (personAge >= 58 && personAge <= 65) {
            if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_whole_life) {
                etSA.setEnabled(false);
                etSA.setBackgroundResource(R.drawable.bg_rounded_gray);
                ivSAPlus.setVisibility(View.GONE);
                ivSAMinus.setVisibility(View.GONE);
            } else {
                etSA.setEnabled(true);
                etSA.setBackgroundResource(R.drawable.bg_radiobtn_rounded_white);
                ivSAPlus.setVisibility(View.VISIBLE);
                ivSAMinus.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows up to five term buttons from ptMin, none beyond ptMax. The loop can run a sixth pass
     * that matches no case. Terms from ptMin + 5 up are offered through the dialog
     * behind ivPolicyTenure.
     */
    private void refreshTenure() {
        rbPolicyTenure1.setVisibility(View.GONE);
        rbPolicyTenure2.setVisibility(View.GONE);
        rbPolicyTenure3.setVisibility(View.GONE);
        rbPolicyTenure4.setVisibility(View.GONE);
        rbPolicyTenure5.setVisibility(View.GONE);
        btnDoItYrself.setText(getResources().getString(R.string.do_it_yourself));
        // Every term button is hidden first; then the first shown button gets ptMin, becomes the
        // stored term and is checked, which also runs the term listener. Example: regular pay at
        // age 30 has a range of 10 to 30, so the buttons show 10 to 14 and the dialog offers 15 to
        // 30. When ptMin equals ptMax, as for whole life, only one button appears.
        if (ptMin > 0) {
            int i = 0;
            int ptEnd = ptMin;
            if (ptMax != ptMin)
                ptEnd = Math.min(ptMin + 5, ptMax);
            for (int j = ptMin; j <= ptEnd; j++) {
                switch (i) {
                    case 0:
                        rbPolicyTenure1.setVisibility(View.VISIBLE);
                        // The text is set before the check so the term listener reads the new
                        // term.
                        rbPolicyTenure1.setText(String.valueOf(j));
                        signatureInputDO.setTerm(String.valueOf(j));
                        rbPolicyTenure1.setChecked(true);
                        break;
                    case 1:
                        rbPolicyTenure2.setVisibility(View.VISIBLE);
                        rbPolicyTenure2.setText(String.valueOf(j));
                        break;
                    case 2:
                        rbPolicyTenure3.setVisibility(View.VISIBLE);
                        rbPolicyTenure3.setText(String.valueOf(j));
                        break;
                    case 3:
                        rbPolicyTenure4.setVisibility(View.VISIBLE);
                        rbPolicyTenure4.setText(String.valueOf(j));
                        break;
                    case 4:
                        rbPolicyTenure5.setVisibility(View.VISIBLE);
                        rbPolicyTenure5.setText(String.valueOf(j));
                        break;
                }
                i++;
            }
        }
        tvSelectedYr.setVisibility(View.GONE);
        // The dialog icon appears only when there are terms from ptMin + 5 up to ptMax to list.
        if (ptMin + 5 <= ptMax)
            ivPolicyTenure.setVisibility(View.VISIBLE);
        else
            ivPolicyTenure.setVisibility(View.GONE);
        // A new range changes the term, so the term-dependent sum assured, payout years and goal
        // options are refreshed.
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year)
            saAmtSingle();
        if (rgGoal.getCheckedRadioButtonId() == R.id.rb_goal_reg_payout)
            updatePayoutYear();
        updateGoal();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_edit:
                // Editing the person details returns to the previous screen, just as the back
                // arrow does.
                finish();
                break;
            case R.id.iv_cross_allocation:
                viewFundAllocation.setVisibility(View.GONE);
                ivCloseAllocation.setVisibility(View.GONE);
                break;
            case R.id.iv_info:
            case R.id.tv_info:
                InfoDialog infoDialog = new InfoDialog(this);
                infoDialog.setCancelable(false);
                infoDialog.show();
                break;
            case R.id.iv_tenure:
                showAlertDialog();
                break;
            case R.id.iv_model_plus:
                // amtIncDec steps the model premium using the values given. Either way the sum
                // assured is then recomputed, and outside single pay that resets it to its
                // minimum.
                amtIncDec(etModel, modelAmtMin, modelAmtMax);
                if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year)
                    saAmtSingle();
                else
                    saAmtLimitedEntire();
                break;
            case R.id.iv_model_minus:
                amtIncDec(etModel, modelAmtMin, 0);
                if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year)
                    saAmtSingle();
                else
                    saAmtLimitedEntire();
                break;
            case R.id.iv_sa_minus:
                long amt = AppUtils.getLong(etSA.getText().toString());
                // The sum assured moves in steps of 10,000. Each button acts only while the amount
                // is strictly inside its bound, and stops at the bound.
                if (amt > saAmtMin) {
                    // Example: with a minimum of 875,000 and 880,000 shown, one press gives
                    // 875,000, and a further press does nothing.
                    amt = Math.max(saAmtMin, amt - 10000);
                    etSA.setText(AppUtils.formatAmt(amt));
                    accDeathBenfitAmt = Math.min(amt, accDeathBenfitMaxAmt);
                    accSwitch.setText(getString(R.string.acc_death_benfit, AppUtils.formatAmt(accDeathBenfitAmt)));
                }
                break;
            case R.id.iv_sa_plus:
                amt = AppUtils.getLong(etSA.getText().toString());
                if (amt < saAmtMax) {
                    amt = Math.min(saAmtMax, amt + 10000);
                    etSA.setText(AppUtils.formatAmt(amt));
                    accDeathBenfitAmt = Math.min(amt, accDeathBenfitMaxAmt);
                    accSwitch.setText(getString(R.string.acc_death_benfit, AppUtils.formatAmt(accDeathBenfitAmt)));
                }
                break;
            case R.id.btn_calculate:
                callSignature();
                break;
            case R.id.ivHome:
                openProductScreen();
                break;
            case R.id.btn_do_it_yrself:
                // A valid earlier choice reopens the sheet with those payouts under "fundValue".
                // Otherwise the sheet gets the age and the current term under "age" and "term" to
                // build a fresh set.
                if (checkValue(payoutList)) {
                    BottomSheetFregment bottomSheetFregment = BottomSheetFregment.newInstance();
                    bottomSheetFregment.setCancelable(false);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("fundValue", payoutList);
                    bottomSheetFregment.setArguments(bundle);
                    bottomSheetFregment.show(getSupportFragmentManager(), "bottomsheet_signature");
                } else {
                    BottomSheetFregment bottomSheetFregment = BottomSheetFregment.newInstance();
                    bottomSheetFregment.setCancelable(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("age", personAge);
                    bundle.putInt("term", Integer.parseInt(signatureInputDO.getTerm()));
                    bottomSheetFregment.setArguments(bundle);
                    bottomSheetFregment.show(getSupportFragmentManager(), "bottomsheet_signature");
                }
                break;
            case R.id.btn_share_pdf:
                // The PDF needs an earlier result. The flag makes the next v8Result generate it
                // after recalculating with the current inputs.
                if (signatureOutputDO != null) {
                    isDisplayPDF = true;
                    callSignature();
                } else {
                    notifyUser(getString(R.string.result_error));
                }
                break;
            case R.id.btn_share_snapshot:
                // updateResult consumes the snapshot flag once the new fund values are on screen.
                isDisplaySnapshot = true;
                callSignature();
                break;
        }
    }

    private void callSignature() {
        // Builds signatureInputDO from the current form and asks the presenter for the projection.
        // Any validation failure shows a message and returns without calling the presenter.
        String premiumPaymentOption = "";
        // Single pay is recorded as a 1-year PPT with frequency "SP", and entire pay pays for the
        // whole term. Limited pay and whole life take the PPT from the first word of the checked
        // PPT button.
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) {
            signatureInputDO.setPpt("1");
            signatureInputDO.setPaymentFrequency("SP");
            premiumPaymentOption = "Single Pay";
        } else if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_entire) {
            signatureInputDO.setPpt(signatureInputDO.getTerm());
            signatureInputDO.setPaymentFrequency(getCheckedRBText(rgFrequency));
            premiumPaymentOption = "Regular Pay";
        } else if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_limited ||
                rgPaymentType.getCheckedRadioButtonId() == R.id.rb_whole_life) {
            signatureInputDO.setPaymentFrequency(getCheckedRBText(rgFrequency));
            String[] p = getCheckedRBText(rgPPT).split(" ");
            signatureInputDO.setPpt(p[0]);
            premiumPaymentOption = rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_limited ? "Limited Pay" :
                    "Limited Pay - Whole Life";
        }
        signatureInputDO.setPremiumPaymentOption(premiumPaymentOption);

        // For the regular payment types the annual premium is the model premium times the
        // frequency factor; for single pay it is the model premium itself.
        long ap = AppUtils.getLong(etModel.getText().toString());
        double sam;
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_entire ||
                rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_limited ||
                rgPaymentType.getCheckedRadioButtonId() == R.id.rb_whole_life) {
            ap = ap * getFrequency(rgFrequency);
            signatureInputDO.setDeathBenefit(AppUtils.removeComma(etSA.getText().toString()));
            // The sum assured multiple is rounded to two decimals. Example: 2,000,000 over 150,000
            // is 13.333, stored as 13.33; 875,000 over 125,000 is exactly 7 and is stored as "7"
            // with no decimal part.
            sam = Math.round((AppUtils.getDouble(etSA.getText().toString()) / ap) * 100) / 100d;
        } else {
            signatureInputDO.setDeathBenefit(AppUtils.removeComma(getCheckedRBText(rgSASingle)));
            sam = Math.round((AppUtils.getDouble(getCheckedRBText(rgSASingle)) / ap) * 100) / 100d;
        }
        if (sam % 1 == 0)
            signatureInputDO.setSAMultiple(String.valueOf((int) sam));
        else
            signatureInputDO.setSAMultiple(String.valueOf(sam));
        signatureInputDO.setAnnualPremium(String.valueOf(ap));
        signatureInputDO.setModalPremium(AppUtils.removeComma(etModel.getText().toString()));

        // The portfolio name is looked up by the selected tab position, so the portfolio array and
        // the tabs must be in the same order.
        String[] portfolioList = AppUtils.getStringArray(context, R.array.ltc_portfolio);
        signatureInputDO.setPortfolioStrategy(portfolioList[tabLayout.getSelectedTabPosition()]);
        if (accSwitch.isChecked()) {
            signatureInputDO.setRider("1");
            signatureInputDO.setRiderName("Unit Linked Accidental Death Rider");
        } else {
            signatureInputDO.setRider("0");
            signatureInputDO.setRiderName("");
        }
        // Allocations must total exactly 100. Otherwise both share flags are cleared, dropping the
        // pending PDF or snapshot.
        int total = 0;
        FundAllocation fundAllocation = new FundAllocation();
        if (fundAdapter.fundlist != null && fundAdapter.fundlist.size() > 0) {
            for (FundNameTitleDO fundNameTitleDO : fundAdapter.fundlist)
                total = total + fundNameTitleDO.getFundValue();
            if (total != 100) {
                notifyUser(getResources().getString(R.string.per_alloc_100));
                isDisplayPDF = isDisplaySnapshot = false;
                return;
            } else {
                int value;
                // Entries map to named funds by list position, and positions past 12 are not
                // recorded. With two entries, only positions 0 and 1 are assigned.
                for (int i = 0; i < fundAdapter.fundlist.size(); i++) {
                    value = fundAdapter.fundlist.get(i).getFundValue();
                    switch (i) {
                        case 0:
                            fundAllocation.setMultiCapGrowth(value);
                            break;
                        case 1:
                            fundAllocation.setIncome(value);
                            break;
                        case 2:
                            fundAllocation.setOpportunities(value);
                            break;
                        case 3:
                            fundAllocation.setBluechip(value);
                            break;
                        case 4:
                            fundAllocation.setMaximiser(value);
                            break;
                        case 5:
                            fundAllocation.setMultiCapBalanced(value);
                            break;
                        case 6:
                            fundAllocation.setMoneyMarket(value);
                            break;
                        case 7:
                            fundAllocation.setMaximiseIndia(value);
                            break;
                        case 8:
                            fundAllocation.setActiveAssetAllocationBalanced(value);
                            break;
                        case 9:
                            fundAllocation.setValueEnhancerFund(value);
                            break;
                        case 10:
                            fundAllocation.setSecureOpportunitiesFund(value);
                            break;
                        case 11:
                            fundAllocation.setFocus(value);
                            break;
                        case 12:
                            fundAllocation.setIndiaGrowth(value);
                            break;
                    }
                }
            }
            List<FundAllocation> fundAllocationList = new ArrayList<>();
            fundAllocationList.add(fundAllocation);
            signatureInputDO.setFundAllocations(fundAllocationList);

            // When updateGoal has hidden the plan section, the withdrawal choice is forced to no
            // so that stale payout options are not sent.
            if (cl_plan.getVisibility() == View.GONE)
                rgWithdrawPlan.check(R.id.rb_wp_no);
            signatureInputDO.setSWP(getCheckedRBText(rgWithdrawPlan));
            if (rgWithdrawPlan.getCheckedRadioButtonId() == R.id.rb_wp_yes) {
                signatureInputDO.setPayoutMode(getCheckedRBText(rgPayoutMode));
                // Any payout date other than the 1st button is sent as the 15th.
                if (rgPayoutDate.getCheckedRadioButtonId() == R.id.rb_pdate_1st)
                    signatureInputDO.setPayoutDate("1");
                else
                    signatureInputDO.setPayoutDate("15");
                if (rgGoal.getCheckedRadioButtonId() == R.id.rb_goal_reg_payout) {
                    signatureInputDO.setGoal("Retirement");
                    signatureInputDO.setRetirementAge(spRegularPayout.getSelectedItem().toString());
                    signatureInputDO.setRetireYearlyINC(spYearlyIncomePer.getSelectedItem().toString());
                } else {
                    // Up to five do-it-yourself payouts are copied by position and any further
                    // entries are ignored. Without a valid choice the request is abandoned.
                    if (checkValue(payoutList)) {
                        signatureInputDO.setGoal("Do-it-Yourself");
                        for (int i = 0; i < payoutList.size(); i++) {
                            long yr = payoutList.get(i).getSelPayYear();
                            long per = payoutList.get(i).getSelPayPer();
                            switch (i) {
                                case 0:
                                    signatureInputDO.setDoItYourSelfYear1(yr);
                                    signatureInputDO.setDoItYourSelfPayOut1(per);
                                    break;
                                case 1:
                                    signatureInputDO.setDoItYourSelfYear2(yr);
                                    signatureInputDO.setDoItYourSelfPayOut2(per);
                                    break;
                                case 2:
                                    signatureInputDO.setDoItYourSelfYear3(yr);
                                    signatureInputDO.setDoItYourSelfPayOut3(per);
                                    break;
                                case 3:
                                    signatureInputDO.setDoItYourSelfYear4(yr);
                                    signatureInputDO.setDoItYourSelfPayOut4(per);
                                    break;
                                case 4:
                                    signatureInputDO.setDoItYourSelfYear5(yr);
                                    signatureInputDO.setDoItYourSelfPayOut5(per);
                                    break;
                            }
                        }
                    } else {
                        notifyUser(getResources().getString(R.string.error_do_it_yrself));
                        return;
                    }
                }
            }
            // Reached only when the allocation totals 100 and the payout inputs are complete.
            presenter.loadV8(signatureInputDO);
        } else {
            notifyUser(getResources().getString(R.string.per_alloc_100));
        }
    }

    /**
     * Limited pay hides the 15-year PPT, checks 7 years, and removes options by age: 10 years goes
     * from 57, and 5 years also goes above 58. The other branch, used for whole life, moves off 5
     * years to 7 before hiding it, and shows 7, 10 and 15.
     */
    private void updateLimPPTUI() {
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_limited) {
            findViewById(R.id.rb_ppt_15).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_5).setVisibility(View.VISIBLE);
            rgPPT.check(R.id.rb_ppt_7);
            if (personAge > 56 && personAge <= 58) {
                findViewById(R.id.rb_ppt_10).setVisibility(View.GONE);
                findViewById(R.id.rb_ppt_5).setVisibility(View.VISIBLE);
            } else if (personAge > 58) {
                findViewById(R.id.rb_ppt_10).setVisibility(View.GONE);
                findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
            if (rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_5)
                rgPPT.check(R.id.rb_ppt_7);
            findViewById(R.id.rb_ppt_7).setVisibility(View.VISIBLE);
            findViewById(R.id.rb_ppt_10).setVisibility(View.VISIBLE);
            findViewById(R.id.rb_ppt_15).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists the terms beyond the radio buttons, ptMin + 5 to ptMax, five per row. Example: a range
     * of 10 to 30 lists 15 through 30.
     */
    private void showAlertDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        GridView gridView = new GridView(this);
        final List<Integer> mList = new ArrayList<>();
        if (ptMin + 5 <= ptMax)
            for (int m = ptMin + 5; m <= ptMax; m++)
                mList.add(m);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, mList);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(5);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                // Clearing the group check calls its listener with no button, which the listener
                // skips. The chosen term is then shown in tvSelectedYr and stored, followed by the
                // same term-dependent refreshes as a button choice.
                rgPolicyTerm.clearCheck();
                tvSelectedYr.setVisibility(View.VISIBLE);
                tvSelectedYr.setText(String.valueOf(mList.get(i)));
                btnDoItYrself.setText(getResources().getString(R.string.do_it_yourself));
                signatureInputDO.setTerm(String.valueOf(mList.get(i)));
                if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year)
                    saAmtSingle();
                if (rgGoal.getCheckedRadioButtonId() == R.id.rb_goal_reg_payout)
                    updatePayoutYear();
                updateGoal();
            }
        });
        dialog.setView(gridView);
        dialog.setCancelable(true);
        dialog.setTitle(getResources().getString(R.string.policy_term));
        dialog.show();
    }

    @Override
    public void setPresenter(SignatureContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        notifyUser(msg);
    }

    @Override
    public void showProgress(int msgId) {
        showProgressDialog(getString(msgId));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void v8Result(final SignatureOutputDO outputDO) {
        // The output is kept so the PDF button can later check that a result exists.
        signatureOutputDO = outputDO;

        // Only calculations not started by a share button are tracked as "Calculate".
        if (!isDisplaySnapshot && !isDisplayPDF)
            trackProduct("Calculate");


        // createPDF acts only when the PDF button has set its flag.
        createPDF();


        List<FV4per> fv4perList = outputDO.getFV4per();
        List<FV8per> fv8perList = outputDO.getFV8per();

        // The fund-at-end values of the last FV4per and FV8per rows are shown, and both lists are
        // indexed by the FV4per list's last position. A zero in either value shows blank amounts,
        // and an empty list shows an error.
        if (!fv4perList.isEmpty() && !fv8perList.isEmpty()) {
            long fund8perVal = AppUtils.getLong(fv8perList.get(fv4perList.size() - 1).getFundAtEnd());
            long fund4perVal = AppUtils.getLong(fv4perList.get(fv4perList.size() - 1).getFundAtEnd());

            if (fund8perVal != 0 && fund4perVal != 0) {
                final String strFund8per = AppUtils.formatAmt(fund8perVal);
                final String strFund4per = AppUtils.formatAmt(fund4perVal);
                updateResult(strFund4per, strFund8per);
            } else
                updateResult("", "");
        } else {
            notifyUser(getString(R.string.something_went_wrong));
        }


    }

    private void updateResult(String fund4perVal, String fund8perVal) {
        // runOnUiThread keeps the view updates on the main thread, whichever thread delivers the
        // result. A pending snapshot is shared only after the amounts are written, so the capture
        // includes them.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvFundAmt1.setText(getString(R.string.rupee_symbol, fund4perVal));
                tvFundAmt2.setText(getString(R.string.rupee_symbol, fund8perVal));
                if (isDisplaySnapshot) {
                    isDisplaySnapshot = false;
                    shareSnapshot(cl_mainView);
                    trackProduct("Share Snapshot");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter.destroy requires setPresenter to have run.
        presenter.destroy();
    }

    @Override
    public void onItemClick(ArrayList<PayoutDO> list) {
        // The changed label marks the list as chosen. checkValue compares against the default
        // label, and any term change restores it.
        payoutList = list;
        btnDoItYrself.setText(getResources().getString(R.string.do_it_yrself_chosen));
    }

    public boolean checkValue(ArrayList<PayoutDO> payoutLists) {
        // True only for a non-null list, a label other than the default, and at least one entry
        // whose year position and percentage position are both non-zero. An empty list gives
        // false.
        boolean flag = false;
        if (payoutLists != null)
            if (!btnDoItYrself.getText().toString().
                    equalsIgnoreCase(getResources().getString(R.string.do_it_yourself))) {
                for (PayoutDO payoutDO : payoutLists)
                    if (payoutDO.getSelPayYearPosition() != 0 && payoutDO.getSelPayPercPosition() != 0)
                        flag = true;
            }
        return flag;
    }

    private void updatePayoutYear() {
        ArrayList<String> list = new ArrayList<>();
        // Payout ages run from 10 years after the current age (at least 18) to the age in the last
        // policy year. Example: age 30 with a 20-year term gives 40 to 49; with a 10-year term the
        // list is empty.
        int start = Math.max(18, personAge + 10);
        int end = Integer.parseInt(signatureInputDO.getTerm()) + personAge - 1;
        for (int i = start; i <= end; i++)
            list.add(String.valueOf(i));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item, list);
        spRegularPayout.setAdapter(adapter);
    }

    private void updateGoal() {
        // Maturity at 18 or younger hides the plan section. Maturity at 19, or a 10-year term,
        // hides regular payout and selects self, which matches a 10-year term leaving
        // updatePayoutYear no ages.
        int term = Integer.parseInt(signatureInputDO.getTerm());
        int age = personAge + term;
        if (age <= 18)
            cl_plan.setVisibility(View.GONE);
        else if (age == 19 || term == 10) {
            cl_plan.setVisibility(View.VISIBLE);
            findViewById(R.id.rb_goal_reg_payout).setVisibility(View.GONE);
            rgGoal.check(R.id.rb_self);
        } else {
            cl_plan.setVisibility(View.VISIBLE);
            findViewById(R.id.rb_goal_reg_payout).setVisibility(View.VISIBLE);
        }
    }

    private void checkRiderOption() {
        // The rider is offered only for ages 18 to 55 and not for single pay, and it is switched
        // on by default when shown. Under single pay it is also switched off, so callSignature
        // sends no rider.
        if (personAge >= 18 && personAge <= 55) {
            if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) {
                accSwitch.setChecked(false);
                accSwitch.setVisibility(View.GONE);
            } else {
                accSwitch.setVisibility(View.VISIBLE);
                accSwitch.setChecked(true);
            }
        } else
            accSwitch.setVisibility(View.GONE);
    }

    @Override
    public void createPDF() {
        // The flag is cleared before generating so a later plain calculation does not produce
        // another PDF.
        if (isDisplayPDF) {
            trackProduct("Generate PDF");
            isDisplayPDF = false;
            SignaturePDFGenerator pdfGenerator = new SignaturePDFGenerator(context, signatureOutputDO,
                    signatureInputDO);
            pdfGenerator.createPdf();
        }
    }

    private void trackProduct(String key) {
        // Copies the submitted choices into the person record and logs it under the given key. The
        // rider field must hold a number, which callSignature guarantees by setting "1" or "0".
        personInputDO.setPolicyType(signatureInputDO.getPremiumPaymentOption());
        personInputDO.setPpt(signatureInputDO.getPpt());
        personInputDO.setPreFrequency(signatureInputDO.getPaymentFrequency());
        personInputDO.setPolicyTerm(signatureInputDO.getTerm());
        personInputDO.setModelPre(signatureInputDO.getModalPremium());
        personInputDO.setSumAssu(signatureInputDO.getDeathBenefit());
        if (Integer.parseInt(signatureInputDO.getRider()) == 1)
            personInputDO.setRiderSelected("ADB");
        else
            personInputDO.setRiderSelected("None");
        FirebaseUtil.trackProduct(key, personInputDO);

    }
}
