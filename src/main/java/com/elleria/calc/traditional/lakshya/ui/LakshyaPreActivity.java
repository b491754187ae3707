/*
 * Runs the input and result screen for two product variants: code E26 when the product name
 * matches the lakshya_lifelong string, code E25 otherwise. The person data from the intent seeds a
 * LakshyaInputDO. Radio groups for premium paying term, frequency and policy term recompute the
 * allowed terms, the modal premium bounds and the sum assured. Calculate, PDF and snapshot all go
 * through callLakshya, which fills the input object and asks the presenter for a result. v8Result
 * then stores the output, may build a PDF, fills the variant's result views and may share a
 * snapshot.
 */
package com.elleria.calc.traditional.lakshya.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elleria.calc.R;
import com.elleria.calc.common.BaseActivity;
import com.elleria.calc.personinfo.model.PersonInputDO;
import com.elleria.calc.traditional.lakshya.LakshyaPDFGenerator;
import com.elleria.calc.traditional.lakshya.model.BSOutput;
import com.elleria.calc.traditional.lakshya.model.LakshyaInputDO;
import com.elleria.calc.traditional.lakshya.model.LakshyaOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.FirebaseUtil;

/**
 * Acts as the view side of LakshyaContract: it receives results, messages and progress calls from
 * the presenter and forwards button taps and radio changes into its own recalculation methods.
 */
public class LakshyaPreActivity extends BaseActivity implements View.OnClickListener, LakshyaContract.View {

    /**
     * Built from personInputDO in onCreate and updated in place by every listener; callLakshya
     * sends this same object to the presenter.
     */
    private LakshyaInputDO lakshyaInputDO;
    /**
     * Last result from v8Result; the PDF button is refused with result_error until it is non-null.
     */
    private LakshyaOutputDO lakshyaOutputDO;
    private PersonInputDO personInputDO;
    /**
     * Life-assured age from the intent, 0 if none was passed; it drives the PPT options, the term
     * range and the fixed lifelong term of 99 minus age.
     */
    private int personAge = 0;
    private String productName;
    private LakshyaContract.Presenter presenter;
    private RadioButton rbPolicyTenure1, rbPolicyTenure2, rbPolicyTenure3, rbPolicyTenure4, rbPolicyTenure5;
    /**
     * Inclusive policy-term range in years that refreshTenure walks; updateMinMaxPT sets it and it
     * is used only for the E25 variant.
     */
    private int ptMin = 0, ptMax = 0;
    /**
     * modelAmtMin and modelAmtMax hold modal premium bounds after division by the payment
     * frequency in minMaxAmtModel. modelAmtDefault is the amount the modal field is reset to
     * whenever PPT, frequency or term changes.
     */
    private long modelAmtMin = 30000, modelAmtMax = 100000000, modelAmtDefault = 100000, saAmtMin = 0, saAmtMax = 0, saAmt = 0;
    private TextView tvAge, tvValueA, tvValueB, tvValueAB, tvValueC, tvValueABC, tvValueRegular, tvHeaderTitle, tvDate1, tvDate2, tvDate3,
            tvLifeLongValueA, tvLifeLongValueB, tvLifeLongTitleA, tvLifeLongTitleB, tvLifeLongValueAB, tvMuturityValueA, tvMuturityValueB, tvMuturityValueAB;
    private ImageView ivModelMinus, ivModelPlus, ivBack, ivLogo, ivArrow, ivGender, ivEdit;
    private Button btnCalculate;
    private RadioGroup rgAPRPer, rgFrequency, rgPPT, rgPolicyTerm, rgModelAmt, rgAPRPer1, rgAPRPer2, rg1timePer;
    /**
     * Latest BSOutput. The percentage radio listeners redraw from it, and each update method skips
     * work while it is still null.
     */
    private BSOutput bsOutput;
    private View mainView, clABtotal, clMainView, clFrequency, clPPT;
    private EditText etSA, etModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lakshya_pre);

        // getIntent normally returns non-null for a started activity. If "analyDO" is missing,
        // personAge stays 0, productName stays null and LakshyaInputDO gets a null argument.
        if (getIntent() != null) {
            personInputDO = (PersonInputDO) getIntent().getSerializableExtra("analyDO");
            if (personInputDO != null) {
                personAge = personInputDO.getLaAge();
                productName = personInputDO.getProductName();
            }
            lakshyaInputDO = new LakshyaInputDO(personInputDO);
        }

        // initView must run before setInitialValue: the rgPPT and rgFrequency listeners have to be
        // attached before setInitialValue checks those groups, or the term list, premium bounds
        // and sum assured would never be set up.
        initView();
        setInitialValue();

        // The presenter field is assigned only in setPresenter, and callLakshya and onDestroy rely
        // on it.
        new LakshyaPresenter(this, getApplication(), lakshyaInputDO.getProductCode());
    }

    private void initView() {

        findViewById(R.id.ivHome).setOnClickListener(this);

        clMainView = findViewById(R.id.cl_main_view);
        clABtotal = findViewById(R.id.cl_abtotal);

        tvAge = findViewById(R.id.tv_age);
        tvAge.setText(getString(R.string.age_year, personAge));
        ivEdit = findViewById(R.id.iv_edit);
        ivGender = findViewById(R.id.iv_gender);
        tvHeaderTitle = findViewById(R.id.tv_header_title);
        ivLogo = findViewById(R.id.iv_logo);
        // Any gender other than "male", ignoring case, shows the female icon.
        if (lakshyaInputDO.getGender().equalsIgnoreCase("male")) {
            ivGender.setImageResource(R.drawable.ic_male);
        } else {
            ivGender.setImageResource(R.drawable.ic_female);
        }

        Button btnSharePDF = findViewById(R.id.btn_share_pdf);
        Button btnSnapshot = findViewById(R.id.btn_share_snapshot);
        btnSharePDF.setOnClickListener(this);
        btnSnapshot.setOnClickListener(this);

        mainView = findViewById(R.id.scroll_view_main);
        ivBack = findViewById(R.id.iv_back);
        clPPT = findViewById(R.id.cl_ppt);
        rgPPT = findViewById(R.id.rg_ppt);
        clFrequency = findViewById(R.id.cl_premium_frequency);
        rgFrequency = findViewById(R.id.rg_frequency);
        rgPolicyTerm = findViewById(R.id.rg_policy_term);
        etModel = findViewById(R.id.ed_model_amt);
        etSA = findViewById(R.id.ed_sa_amt);

        // The sum assured is never typed; saAmt derives it from the modal premium, so the field is
        // disabled and its plus and minus icons are hidden.
        etSA.setEnabled(false);
        etSA.setBackgroundResource(R.drawable.bg_rounded_gray);
        rgModelAmt = findViewById(R.id.rg_model_sum);
        findViewById(R.id.iv_sa_minus).setVisibility(View.GONE);
        findViewById(R.id.iv_sa_plus).setVisibility(View.GONE);
        ivModelMinus = findViewById(R.id.iv_model_minus);
        ivModelPlus = findViewById(R.id.iv_model_plus);
        btnCalculate = findViewById(R.id.btn_calculate);
        tvValueA = findViewById(R.id.tv_a_value);
        tvValueB = findViewById(R.id.tv_b_value);
        tvValueAB = findViewById(R.id.tv_ab_value);

        tvValueC = findViewById(R.id.tv_c_value);
        tvValueABC = findViewById(R.id.tv_abc_value);
        rgAPRPer = findViewById(R.id.rg_apr_per);

        rbPolicyTenure1 = findViewById(R.id.rb_pre_tenure1);
        rbPolicyTenure2 = findViewById(R.id.rb_pre_tenure2);
        rbPolicyTenure3 = findViewById(R.id.rb_pre_tenure3);
        rbPolicyTenure4 = findViewById(R.id.rb_pre_tenure4);
        rbPolicyTenure5 = findViewById(R.id.rb_pre_tenure5);

        //Lakshya lifelong
        ivArrow = findViewById(R.id.iv_arrow);

        rgAPRPer1 = findViewById(R.id.rg_apr_per1);
        rgAPRPer2 = findViewById(R.id.rg_apr_per2);
        rg1timePer = findViewById(R.id.rg_1time_per);

        // The lifelong result views are looked up only in this branch. For the E25 variant the
        // tvLifeLong*, tvMuturity*, tvDate* and tvValueRegular fields stay null.
        if (productName.equalsIgnoreCase(getString(R.string.lakshya_lifelong))) {
            findViewById(R.id.ll_result_lakshya_income).setVisibility(View.VISIBLE);
            tvValueRegular = findViewById(R.id.tv_regular_value);
            tvLifeLongValueA = findViewById(R.id.tv_lifelong_a_value);
            tvLifeLongValueB = findViewById(R.id.tv_lifelong_b_value);
            tvLifeLongTitleA = findViewById(R.id.tv_lifelong_a_title);
            tvLifeLongTitleB = findViewById(R.id.tv_lifelong_b_title);
            tvLifeLongValueAB = findViewById(R.id.tv_lifelong_ab_value);
            tvMuturityValueA = findViewById(R.id.tv_muturity_a_value);
            tvMuturityValueB = findViewById(R.id.tv_muturity_b_value);
            tvMuturityValueAB = findViewById(R.id.tv_muturity_ab_value);
            tvDate1 = findViewById(R.id.tv_date1);
            tvDate2 = findViewById(R.id.tv_date2);
            tvDate3 = findViewById(R.id.tv_date3);
        } else {
            findViewById(R.id.ll_result_lakshya_wealth).setVisibility(View.VISIBLE);
        }

        btnCalculate.setOnClickListener(this);
        ivModelPlus.setOnClickListener(this);
        ivModelMinus.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);

        rgAPRPer1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // The listener already runs on the main thread, and runOnUiThread then runs the
                // Runnable at once, so the redraw happens right after the selection changes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateResultLifeLongIncome(bsOutput);
                    }
                });

            }
        });

        rgAPRPer2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateResultLifeLongIncomeMaturity(bsOutput);
                    }
                });

            }
        });

        rg1timePer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Redraws the regular addition amount from the stored result when the rb_1time_per
                // selection changes; no new calculation is requested.
                updateResultLifeLongIncomeRegularAdd(bsOutput);
            }
        });

        // A change of premium paying term resets the policy term. Lifelong uses one fixed term of
        // 99 minus age (age 40 gives 59) on the first tenure button. E25 rebuilds the tenure
        // buttons through updateMinMaxPT. Both branches then reset the premium bounds and the
        // modal amount.
        rgPPT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (productName.equalsIgnoreCase(getString(R.string.lakshya_lifelong))) {
                    int term = 99 - personAge;
                    rbPolicyTenure1.setVisibility(View.VISIBLE);
                    rbPolicyTenure1.setText(String.valueOf(term));
                    lakshyaInputDO.setTerm(String.valueOf(term));
                    rbPolicyTenure1.setChecked(true);
                } else {
                    updateMinMaxPT();
                }

                minMaxAmtModel();
            }
        });

        // Changing frequency rescales the modal premium bounds and resets the modal amount to the
        // default.
        rgFrequency.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                minMaxAmtModel();
            }
        });

        rgPolicyTerm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // checkedId may have no view here, so the null check keeps the term unchanged in
                // that case.
                RadioButton rb = findViewById(checkedId);
                if (rb != null) {
                    lakshyaInputDO.setTerm(rb.getText().toString());

                    minMaxAmtModel();
                }
            }
        });

        // Switches the E25 bonus figures between the two bonus sets from the stored result without
        // recalculating.
        rgAPRPer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateResultABC(bsOutput);
                    }
                });
            }
        });

        // Commits a typed modal premium when the user touches outside the field. It clears focus,
        // hides the keyboard, clamps the value into the current bounds, reformats it and
        // recomputes the sum assured. The listener returns false so the scroll view still handles
        // the touch.
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (etModel.isFocused()) {

                        Rect outRect = new Rect();
                        etModel.getGlobalVisibleRect(outRect);

                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            etModel.clearFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                            // Example: bounds 4167 to 8333333 and typed 1,000 gives 4,167; typed
                            // 9,000,000 gives 8,333,333.
                            long typeAmt = AppUtils.getLong(etModel.getText().toString());
                            if (typeAmt < modelAmtMin) {
                                typeAmt = modelAmtMin;
                            } else if (typeAmt > modelAmtMax) {
                                typeAmt = modelAmtMax;
                            }
                            etModel.setText(AppUtils.formatAmt(typeAmt));
                            saAmt();
                        }
                    }
                }

                return false;
            }

        });

        // A preset chip only copies its amount into the modal field and recomputes the sum
        // assured; the amount is not clamped to the current bounds here.
        rgModelAmt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                etModel.setText(AppUtils.formatAmt(getRadioBtnAmt(checkedId)));
                saAmt();
            }
        });

    }

    /**
     * Maps a preset chip id to its fixed amount and returns 0 for any other id. It unchecks the
     * chip after reading it, so the group has no checked chip and tapping the same preset again
     * raises a new check change.
     */
    private int getRadioBtnAmt(int id) {
        int amt = 0;
        switch (id) {
            case R.id.rb_model_amt1:
                amt = 100000;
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

        }
        ((RadioButton) findViewById(id)).setChecked(false);
        return amt;
    }

    /**
     * Sets the product code and the PPT choices offered, then checks one PPT and the yearly
     * frequency. Each check fires the listeners attached in initView, which build the terms and
     * bounds. The modal amount and sum assured are reset last.
     */
    private void setInitialValue() {
        if (productName.equalsIgnoreCase(getString(R.string.lakshya_lifelong))) {
            tvHeaderTitle.setText(getString(R.string.icici_lakshya_lifelong));
            ivLogo.setImageResource(R.drawable.logo_lakshya_lifelong_income);
            lakshyaInputDO.setProductCode("E26");

            findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_7).setVisibility(View.GONE);

            // E26 offers PPT 10, 12 and 15 from the start. Ages 51 to 53 lose 15, and ages 54 to
            // 55 lose both 15 and 12, leaving only the checked 10.
            rgPPT.check(R.id.rb_ppt_10);

            if (personAge > 50 && personAge <= 53) {
                findViewById(R.id.rb_ppt_15).setVisibility(View.GONE);
            } else if (personAge > 53 && personAge <= 55) {
                findViewById(R.id.rb_ppt_15).setVisibility(View.GONE);
                findViewById(R.id.rb_ppt_12).setVisibility(View.GONE);
            }


        } else {
            tvHeaderTitle.setText(getString(R.string.icici_lakshya_wealth));
            ivLogo.setImageResource(R.drawable.logo_lakshya_wealth);
            lakshyaInputDO.setProductCode("E25");

            findViewById(R.id.rb_ppt_15).setVisibility(View.GONE);

            // E25 never offers 15. Above age 50 it also drops 5 and 12 and starts on 7; otherwise
            // it starts on 5.
            if (personAge > 50) {
                findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
                findViewById(R.id.rb_ppt_12).setVisibility(View.GONE);
                rgPPT.check(R.id.rb_ppt_7);
            } else {
                rgPPT.check(R.id.rb_ppt_5);
            }
        }

        rgFrequency.check(R.id.rb_fre_yearly);

        etModel.setText(AppUtils.formatAmt(modelAmtDefault));
        saAmt();
    }

    /**
     * Sets the term range from age and the checked PPT, then rebuilds the buttons. Up to age 40
     * the maximum is 30; ages 41 to 45 allow up to 25, with minimum 12 for PPT 5 or 7 and 15
     * otherwise. Ages 46 to 50 allow up to 20, with minimum 12 only for PPT 7. Above 50 only 15 is
     * allowed.
     */
    private void updateMinMaxPT() {
        if (personAge <= 45) {
            ptMax = (personAge <= 40) ? 30 : 25;

            if (rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_5 ||
                    rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_7) {
                ptMin = 12;
            } else {
                ptMin = 15;
            }
        } else if (personAge <= 50) {
            ptMax = 20;

            if (rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_7) {
                ptMin = 12;
            } else {
                ptMin = 15;
            }
        } else {
            ptMax = 15;
            ptMin = 15;
        }
        refreshTenure();

    }

    /**
     * Recomputes the modal premium bounds from an annual minimum and the 100000000 maximum, both
     * divided by the payment frequency. It then resets the modal field to the default, so any
     * typed or preset amount is discarded.
     */
    private void minMaxAmtModel() {
        modelAmtMax = 100000000;

        if (productName.equalsIgnoreCase(getString(R.string.lakshya_lifelong))) {
            modelAmtMin = 30000;
        } else {
            // For E25 the annual minimum depends on PPT and the checked term. PPT 5 needs 50000 at
            // term 12 and 40000 otherwise. PPT 7 needs 30000. PPT 10 or 12 needs 24000 at term 15
            // and 12000 otherwise.
            String tenure = getCheckedRBText(rgPolicyTerm);

            if (rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_5) {
                if (tenure.equalsIgnoreCase("12")) {
                    modelAmtMin = 50000;
                } else {
                    modelAmtMin = 40000;
                }
            } else if (rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_7) {
                modelAmtMin = 30000;
            } else if (rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_10
                    || rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_12) {
                if (tenure.equalsIgnoreCase("15")) {
                    modelAmtMin = 24000;
                } else {
                    modelAmtMin = 12000;
                }
            }

        }
        long frequency = getFrequency(rgFrequency);

        // The minimum rounds up and the maximum rounds down, so both bounds stay inside the annual
        // limits. If getFrequency returns 12 at minimum 50000: ceil(4166.67) = 4167 and
        // floor(8333333.33) = 8333333.
        modelAmtMin = (long) Math.ceil(((double) modelAmtMin / frequency));
        modelAmtMax = (long) Math.floor(((double) modelAmtMax / frequency));

        etModel.setText(AppUtils.formatAmt(modelAmtDefault));
        saAmt();
    }

    /**
     * Derives sum assured as modal premium times frequency times a year count. Lifelong uses the
     * checked PPT as that count. E25 uses 12 for PPT 12 and 10 for every other PPT. Example:
     * lifelong, modal 100,000, frequency 1, PPT 10 gives 1,000,000.
     */
    private void saAmt() {

        long modelAmt = AppUtils.getLong(etModel.getText().toString());
        long sa = 0;
        long freq = getFrequency(rgFrequency);

        if (productName.equalsIgnoreCase(getString(R.string.lakshya_lifelong))) {
            // Assumes the checked PPT button text is a plain integer such as "10"; otherwise
            // parseInt throws.
            long tenure = Integer.parseInt(getCheckedRBText(rgPPT));
            sa = modelAmt * freq * tenure;
        } else {
            if (rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_12) {
                sa = modelAmt * freq * 12;
            } else {
                sa = modelAmt * freq * 10;
            }
        }

        etSA.setText(AppUtils.formatAmt(sa));
    }

    /**
     * Hides all five tenure buttons, then shows the terms from ptMin to ptMax whose age-plus-term
     * lies from 18 to 70. Only the first qualifying term is checked and stored as the input term.
     * A sixth qualifying term would be counted but not shown.
     */
    private void refreshTenure() {
        rbPolicyTenure1.setVisibility(View.GONE);
        rbPolicyTenure2.setVisibility(View.GONE);
        rbPolicyTenure3.setVisibility(View.GONE);
        rbPolicyTenure4.setVisibility(View.GONE);
        rbPolicyTenure5.setVisibility(View.GONE);
        int term = ptMin;

        // With ptMin still 0, as for lifelong, every tenure button stays hidden.
        if (term > 0) {
            int shown = 0;
            while (term <= ptMax) {
                // Example: age 30 and PPT 5 gives range 12 to 30, so terms 12, 15, 20, 25 and 30
                // reach ages 42 to 60 and all five are shown. Age 52 gives the single term 15,
                // ending at age 67.
                if (personAge + term >= 18 && personAge + term <= 70) {

                    switch (shown) {
                        case 0:
                            rbPolicyTenure1.setVisibility(View.VISIBLE);
                            rbPolicyTenure1.setText(String.valueOf(term));
                            lakshyaInputDO.setTerm(String.valueOf(term));
                            rbPolicyTenure1.setChecked(true);
                            break;
                        case 1:
                            rbPolicyTenure2.setVisibility(View.VISIBLE);
                            rbPolicyTenure2.setText(String.valueOf(term));
                            break;
                        case 2:
                            rbPolicyTenure3.setVisibility(View.VISIBLE);
                            rbPolicyTenure3.setText(String.valueOf(term));
                            break;
                        case 3:
                            rbPolicyTenure4.setVisibility(View.VISIBLE);
                            rbPolicyTenure4.setText(String.valueOf(term));
                            break;
                        case 4:
                            rbPolicyTenure5.setVisibility(View.VISIBLE);
                            rbPolicyTenure5.setText(String.valueOf(term));
                            break;
                    }
                    shown++;
                }

                // terms step 12 -> 15, then by 5
                term = (term == 12) ? term + 3 : term + 5;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_calculate:
                callLakshya();
                break;
            case R.id.btn_share_pdf:
                if (lakshyaOutputDO != null) {
                    // The PDF flag is read in createPDF after the new result arrives, so the PDF
                    // is built from a fresh calculation with the current inputs.
                    isDisplayPDF = true;
                    callLakshya();
                } else {
                    notifyUser(getString(R.string.result_error));
                }

                break;
            case R.id.btn_share_snapshot:
                // Unlike PDF, the snapshot needs no earlier result; the flag makes v8Result share
                // the screen after it has been refreshed.
                isDisplaySnapshot = true;
                callLakshya();
                break;
            case R.id.iv_model_minus:
                // The minus and plus icons step the modal field through amtIncDec and then
                // recompute the sum assured from the new amount.
                amtIncDec(etModel, modelAmtMin, 0);
                saAmt();
                break;

            case R.id.iv_model_plus:
                amtIncDec(etModel, modelAmtMin, modelAmtMax);
                saAmt();
                break;


            case R.id.ivHome:
                openProductScreen();
                break;

            case R.id.iv_edit:
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Collects the current selections into lakshyaInputDO and starts a calculation. The modal
     * field is clamped first so the premiums sent match its shown value. The term is not set here;
     * it is already kept current by the tenure listeners and refreshTenure.
     */
    private void callLakshya() {
        clampTypedAmt(etModel, modelAmtMin, modelAmtMax);
        long modelAmt = AppUtils.getLong(etModel.getText().toString());
        lakshyaInputDO.setPaymentFrequency(getCheckedRBText(rgFrequency));
        lakshyaInputDO.setPpt(getCheckedRBText(rgPPT));
        // Annual premium is modal premium times frequency; if getFrequency returns 12, a modal
        // 10,000 gives 120,000. Modal premium and sum assured are sent as plain digit strings.
        lakshyaInputDO.setAnnualPremium(String.valueOf(modelAmt * getFrequency(rgFrequency)));
        lakshyaInputDO.setModalPremium(String.valueOf(modelAmt));
        lakshyaInputDO.setSumAssured(AppUtils.removeComma(etSA.getText().toString()));
        presenter.loadV8(lakshyaInputDO);
    }

    @Override
    public void v8Result(final LakshyaOutputDO lakshyaOutputDO) {
        this.lakshyaOutputDO = lakshyaOutputDO;
        // A plain Calculate is tracked only when neither share flag is set, so share actions are
        // not also counted as calculations.
        if (!isDisplaySnapshot && !isDisplayPDF) {
            trackProduct("Calculate");
        }
        createPDF();

        bsOutput = lakshyaOutputDO.getBSOutput();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (lakshyaInputDO.getProductCode().equalsIgnoreCase("E25")) {
                    tvValueA.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(AppUtils.getLong(bsOutput.getSumAssuredMaturity()))));
                    // B is the guaranteed maturity benefit minus the sum assured on maturity; for
                    // example 1,500,000 minus 1,000,000 shows 500,000.
                    tvValueB.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGuaranteedMaturityBenefit()) - AppUtils.getLong(bsOutput.getSumAssuredMaturity()))));
                    tvValueAB.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(AppUtils.getLong(bsOutput.getGuaranteedMaturityBenefit()))));

                    updateResultABC(bsOutput);
                } else {
                    // e26
                    updateResultLifeLongIncomeRegularAdd(bsOutput);
                    updateResultLifeLongIncome(bsOutput);
                    updateResultLifeLongIncomeMaturity(bsOutput);

                    // Both values are read back as integers: the PPT comes from the checked button
                    // and the term from the last tenure choice. With PPT 10 and term 59, the dates
                    // are built from 15, then 16 and 59, then 59.
                    int ppt = Integer.parseInt(lakshyaInputDO.getPpt());
                    int term = Integer.parseInt(lakshyaInputDO.getTerm());

                    SpannableString ssDate1 = new SpannableString(AppUtils.dateMMMMyyyy(ppt + 5));
                    ssDate1.setSpan(new UnderlineSpan(), 0, ssDate1.length(), 0);

                    SpannableString ssDate2 = new SpannableString(getString(R.string.date_to, AppUtils.dateMMMMyyyy(ppt + 6), AppUtils.dateMMMMyyyy(term)));
                    ssDate2.setSpan(new UnderlineSpan(), 0, ssDate2.length(), 0);

                    SpannableString ssDate3 = new SpannableString(AppUtils.dateMMMMyyyy(term));
                    ssDate3.setSpan(new UnderlineSpan(), 0, ssDate3.length(), 0);

                    tvDate1.setText(ssDate1);
                    tvDate2.setText(ssDate2);
                    tvDate3.setText(ssDate3);
                }

                // The snapshot is taken after the result views are filled in this same Runnable,
                // so it shows the new figures; the flag is cleared first so later results do not
                // share again.
                if (isDisplaySnapshot) {
                    trackProduct("Share Snapshot");
                    isDisplaySnapshot = false;
                    shareSnapshot(clMainView);
                }
            }
        });
    }

    /**
     * C adds accumulated reversionary bonus and terminal bonus from the ...8 getters when rb_apr_8
     * is checked, and from the ...4 getters otherwise. The total comes directly from the matching
     * TotalMaturityBenefit getter rather than from summing the figures shown.
     */
    private void updateResultABC(BSOutput bsOutput) {
        if (bsOutput != null) {
            if (rgAPRPer.getCheckedRadioButtonId() == R.id.rb_apr_8) {
                tvValueC.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(AppUtils.getLong(bsOutput.getAccumulatedReversionaryBonus8()) + AppUtils.getLong(bsOutput.getTerminalBonus8()))));
                tvValueABC.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(AppUtils.getLong(bsOutput.getTotalMaturityBenefit8()))));
            } else {
                tvValueC.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(AppUtils.getLong(bsOutput.getAccumulatedReversionaryBonus4()) + AppUtils.getLong(bsOutput.getTerminalBonus4()))));
                tvValueABC.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(AppUtils.getLong(bsOutput.getTotalMaturityBenefit4()))));
            }
        }
    }

    /**
     * The rb_1time_per_8 selection reads Scene1 and any other selection reads Scene2.
     */
    private void updateResultLifeLongIncomeRegularAdd(BSOutput bsOutput) {
        if (bsOutput != null) {
            long amt;
            if (rg1timePer.getCheckedRadioButtonId() == R.id.rb_1time_per_8) {
                amt = AppUtils.getLong(bsOutput.getEstimatedAccumulatedReversionaryBonusScene1());
            } else {
                amt = AppUtils.getLong(bsOutput.getEstimatedAccumulatedReversionaryBonusScene2());
            }

            tvValueRegular.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(amt)));
        }
    }

    /**
     * Shows the guaranteed addition and the total cash benefit for the chosen scene, plus their
     * sum. It also sets a click listener on the total row, replacing any earlier one, that toggles
     * the A and B rows and switches the arrow icon.
     */
    private void updateResultLifeLongIncome(BSOutput bsOutput) {
        if (bsOutput != null) {
            long amtA;
            long amtB;

            if (rgAPRPer1.getCheckedRadioButtonId() == R.id.rb_apr_8) {
                amtA = AppUtils.getLong(bsOutput.getGuaranteedAdditionScene1());
                amtB = AppUtils.getLong(bsOutput.getTotalGuaranteedCashBenefitScene1());
            } else {
                amtA = AppUtils.getLong(bsOutput.getGuaranteedAdditionScene2());
                amtB = AppUtils.getLong(bsOutput.getTotalGuaranteedCashBenefitScene2());
            }

            tvLifeLongValueA.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(amtA)));
            tvLifeLongValueB.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(amtB)));
            tvLifeLongValueAB.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(amtA + amtB)));

            clABtotal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvLifeLongValueA.getVisibility() == View.VISIBLE) {
                        tvLifeLongValueA.setVisibility(View.GONE);
                        tvLifeLongValueB.setVisibility(View.GONE);
                        tvLifeLongTitleA.setVisibility(View.GONE);
                        tvLifeLongTitleB.setVisibility(View.GONE);
                        ivArrow.setImageResource(R.drawable.ic_arrow_right);
                    } else {
                        tvLifeLongValueA.setVisibility(View.VISIBLE);
                        tvLifeLongValueB.setVisibility(View.VISIBLE);
                        tvLifeLongTitleA.setVisibility(View.VISIBLE);
                        tvLifeLongTitleB.setVisibility(View.VISIBLE);
                        ivArrow.setImageResource(R.drawable.ic_arrow_top);
                    }
                }
            });

        }
    }

    /**
     * A is the death sum assured, the same under both scenes; only the terminal bonus B changes
     * with the rb_apr2_8 selection, and the total is A plus B.
     */
    private void updateResultLifeLongIncomeMaturity(BSOutput bsOutput) {
        if (bsOutput != null) {
            long amtA = AppUtils.getLong(bsOutput.getSumAssuredDeath());
            long amtB;

            if (rgAPRPer2.getCheckedRadioButtonId() == R.id.rb_apr2_8) {
                amtB = AppUtils.getLong(bsOutput.getTerminalBonusScene1());
            } else {
                amtB = AppUtils.getLong(bsOutput.getTerminalBonusScene2());
            }


            tvMuturityValueA.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(amtA)));
            tvMuturityValueB.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(amtB)));
            tvMuturityValueAB.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(amtA + amtB)));

        }
    }

    @Override
    public void setPresenter(LakshyaContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int resId) {
        showProgressDialog(getString(resId));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void createPDF() {
        if (isDisplayPDF) {
            trackProduct("Generate PDF");
            isDisplayPDF = false;
            LakshyaPDFGenerator pdfGenerator = new LakshyaPDFGenerator(this, lakshyaOutputDO, lakshyaInputDO.getProductCode());
            pdfGenerator.createPdf();
        }
    }

    /**
     * Copies the current PPT, frequency, term, modal premium and sum assured from the input object
     * onto personInputDO, so the tracked event carries the values used in the last calculation.
     */
    private void trackProduct(String tagName) {
        personInputDO.setPpt(lakshyaInputDO.getPpt());
        personInputDO.setPreFrequency(lakshyaInputDO.getPaymentFrequency());
        personInputDO.setPolicyTerm(lakshyaInputDO.getTerm());
        personInputDO.setModelPre(lakshyaInputDO.getModalPremium());
        personInputDO.setSumAssu(lakshyaInputDO.getSumAssured());
        FirebaseUtil.trackProduct(tagName, personInputDO);
    }
}
