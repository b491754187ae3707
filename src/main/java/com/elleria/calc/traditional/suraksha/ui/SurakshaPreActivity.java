/*
 * Collects premium, payment-term and policy-term choices for a savings plan, works out the allowed
 * ranges from the person's age and current selections, and sends the assembled input to a
 * presenter whose answer fills the premium and maturity panels. Data enters as a serialized person
 * record from the launching intent and is copied into an input object. Radio-group listeners then
 * recompute term limits, amount limits and the sum assured as selections change. Calculate, PDF
 * sharing and snapshot sharing all use one request path; flags set before the request decide what
 * v8Result does with the answer, and each outcome is sent to Firebase.
 */
package com.elleria.calc.traditional.suraksha.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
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

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.elleria.calc.R;
import com.elleria.calc.common.BaseActivity;
import com.elleria.calc.personinfo.model.PersonInputDO;
import com.elleria.calc.traditional.asip.model.ASIPInputDO;
import com.elleria.calc.traditional.suraksha.SurakshaPDFGenerator;
import com.elleria.calc.traditional.suraksha.model.SurakshaOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.FirebaseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click handler for the buttons and icons and as the view side of the contract; the
 * presenter calls back into showProgress, dismissProgress, showMessage and v8Result.
 */
public class SurakshaPreActivity extends BaseActivity implements View.OnClickListener, SurakshaContract.View {

    private TextView tvAge, tvSelectedYr;
    /**
     * personAge is the age from the intent's person record, or 0 when that record is absent; ptMin
     * and ptMax are the allowed policy-term bounds in years, recomputed by updateMinMaxPT.
     */
    private int personAge = 0, ptMin = 0, ptMax = 0;
    /**
     * The modal premium bounds are recomputed by minMaxAmtModel for each payment type, PPT and
     * frequency; saMultiple is the factor applied to the annual premium to give the sum assured
     * and is also sent with the request; defaultAmt is the value the amount field is reset to.
     */
    private long modelAmtMin = 12000, modelAmtMax = 100000000, saMultiple = 10, defaultAmt = 100000;
    private ASIPInputDO asipInputDO;
    private View mainView, clTotalab;
    private RadioButton rbPolicyTenure1, rbPolicyTenure2, rbPolicyTenure3, rbPolicyTenure4, rbPolicyTenure5;
    private RadioGroup rgPPT, rgFrequency, rgPolicyTerm, rgModelAmt, rgAPRPer, rgPaymentType, rgSASingle;
    private RadioButton rbSASingle1, rbSASingle2;
    private Button btnCalculate;
    private PersonInputDO personInputDO;
    private EditText etModel, etSA;
    private ImageView ivModelMinus, ivModelPlus, ivBack, ivGender, ivPolicyTenure, ivEdit, ivLogo;
    private View clPPT, clMaturityab;
    private TextView tvIpwtValue, tvIpwt1yrValue, tvIpwt2yrValue, tvValueA, tvTitleA, tvValueB, tvTitleB, tvValueAB,
            tvValueD, tvTitleD, tvValueE, tvTitleE, tvValueTotal, tvHeaderTitle;
    /**
     * Holds the latest calculation result. It stays null until the first v8Result, which blocks
     * PDF sharing and leaves the maturity panel untouched.
     */
    private SurakshaOutputDO surakshaOutputDO;
    private ImageView ivArrow1, ivArrow2;

    private SurakshaContract.Presenter presenter;
    private View clMainView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surakshapre);

        if (getIntent() != null) {
            // Keyed by "analyDO". personAge keeps its default of 0 when the record is missing.
            personInputDO = (PersonInputDO) getIntent().getSerializableExtra("analyDO");
            if (personInputDO != null)
                personAge = personInputDO.getLaAge();

            // All term, PPT, premium and benefit choices are written into this input object, and
            // callSavingSuraksha hands it to the presenter.
            asipInputDO = new ASIPInputDO(personInputDO);
        }

        // initView has to run first. setInitialValue checks radio buttons whose listeners initView
        // registers, and those listeners then compute the term and amount limits.
        initView();
        setInitialValue();

        // The presenter registers itself with this view via setPresenter
        new SurakshaPresenter(this, getApplication());
    }

    private void initView() {
        findViewById(R.id.ivHome).setOnClickListener(this);
        clMainView = findViewById(R.id.cl_main_view);
        tvAge = findViewById(R.id.tv_age);
        tvAge.setText(getString(R.string.age_year, personAge));

        ivEdit = findViewById(R.id.iv_edit);
        ivGender = findViewById(R.id.iv_gender);
        tvHeaderTitle = findViewById(R.id.tv_header_title);
        ivLogo = findViewById(R.id.iv_logo);
        ivPolicyTenure = findViewById(R.id.iv_tenure);
        tvSelectedYr = findViewById(R.id.tv_selected_yr);
        rgPaymentType = findViewById(R.id.rg_payment_type);

        rgSASingle = findViewById(R.id.rg_sa_single);
        rbSASingle1 = findViewById(R.id.rb_sa_single1);
        rbSASingle2 = findViewById(R.id.rb_sa_single2);

        clPPT = findViewById(R.id.cl_ppt);

        clTotalab = findViewById(R.id.cl_totalab);

        clMaturityab = findViewById(R.id.cl_maturityab);

        ivArrow1 = findViewById(R.id.iv_arrow1);
        ivArrow2 = findViewById(R.id.iv_arrow2);

        // The gender label is compared case-insensitively with the localized male string; any
        // other value shows the female icon.
        if (asipInputDO.getGender().equalsIgnoreCase(getString(R.string.male))) {
            ivGender.setImageResource(R.drawable.ic_male);
        } else {
            ivGender.setImageResource(R.drawable.ic_female);
        }

        Button btnSharePdf, btnShareSnapshot;
        btnSharePdf = findViewById(R.id.btn_share_pdf);
        btnShareSnapshot = findViewById(R.id.btn_share_snapshot);
        btnSharePdf.setOnClickListener(this);
        btnShareSnapshot.setOnClickListener(this);
        mainView = findViewById(R.id.scroll_view_main);

        ivBack = findViewById(R.id.iv_back);
        rgPPT = findViewById(R.id.rg_ppt);
        rgFrequency = findViewById(R.id.rg_frequency);
        rgPolicyTerm = findViewById(R.id.rg_policy_term);
        etModel = findViewById(R.id.ed_model_amt);
        etSA = findViewById(R.id.ed_sa_amt);
        // The sum assured field cannot be edited, because saAmt always derives it from the modal
        // premium.
        etSA.setEnabled(false);
        rgModelAmt = findViewById(R.id.rg_model_sum);
        ivModelMinus = findViewById(R.id.iv_model_minus);
        ivModelPlus = findViewById(R.id.iv_model_plus);
        btnCalculate = findViewById(R.id.btn_calculate);

        tvIpwtValue = findViewById(R.id.tv_ipwt_value);
        tvIpwt1yrValue = findViewById(R.id.tv_ipwt1yr_value);
        tvIpwt2yrValue = findViewById(R.id.tv_ipwt2yr_value);

        tvValueA = findViewById(R.id.tv_muturity_a_value);
        tvTitleA = findViewById(R.id.tv_muturity_a_title);
        tvValueB = findViewById(R.id.tv_muturity_b_value);
        tvTitleB = findViewById(R.id.tv_muturity_b_title);
        tvValueAB = findViewById(R.id.tv_muturity_ab_value);
        tvValueD = findViewById(R.id.tv_muturity_d_value);
        tvTitleD = findViewById(R.id.tv_muturity_d_title);
        tvValueE = findViewById(R.id.tv_muturity_e_value);
        tvTitleE = findViewById(R.id.tv_muturity_e_title);
        tvValueTotal = findViewById(R.id.tv_muturity_total_value);
        rgAPRPer = findViewById(R.id.rg_apr_per);

        rbPolicyTenure1 = findViewById(R.id.rb_pre_tenure1);
        rbPolicyTenure2 = findViewById(R.id.rb_pre_tenure2);
        rbPolicyTenure3 = findViewById(R.id.rb_pre_tenure3);
        rbPolicyTenure4 = findViewById(R.id.rb_pre_tenure4);
        rbPolicyTenure5 = findViewById(R.id.rb_pre_tenure5);

        btnCalculate.setOnClickListener(this);
        ivModelPlus.setOnClickListener(this);
        ivModelMinus.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivPolicyTenure.setOnClickListener(this);

        // Switching the rate option only redraws the maturity panel from the stored result; no new
        // request is made.
        rgAPRPer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateResultMaturity(surakshaOutputDO);

                    }
                });
            }
        });

        rgPaymentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {

                // Entire pay hides the PPT choices. Limited pay shows them and selects the 5-year
                // option first, so updateMinMaxPT and minMaxAmtModel can parse a checked PPT
                // label.
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_pay_entire) {
                    clPPT.setVisibility(View.GONE);
                    updateMinMaxPT();
                    minMaxAmtModel();
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_pay_limited) {
                    clPPT.setVisibility(View.VISIBLE);
                    rgPPT.check(R.id.rb_ppt_5);
                    updateMinMaxPT();
                    minMaxAmtModel();
                }
            }
        });


        rgPPT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                updateMinMaxPT();
                minMaxAmtModel();
            }
        });

        rgFrequency.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                minMaxAmtModel();
            }
        });
        rgPolicyTerm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // clearCheck in the term dialog reports an id of -1, for which findViewById
                // returns null. The null check keeps the term picked in the dialog from being
                // overwritten.
                RadioButton rb = findViewById(id);
                if (null != rb) {
                    tvSelectedYr.setVisibility(View.GONE);
                    asipInputDO.setTerm(rb.getText().toString());
                    minMaxAmtModel();
                }
            }
        });
        // This applies only to the age band where the two sum-assured options are shown. Note that
        // saAmt checks the 10x option again whenever the amount changes.
        rgSASingle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rb_sa_single2) {
                    saMultiple = 7;
                } else {
                    saMultiple = 10;
                }
            }
        });

        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the user touches anywhere outside the focused amount field, focus is
                // dropped, the keyboard is hidden and the typed amount is clamped.
                if (event.getAction() == MotionEvent.ACTION_DOWN && etModel.isFocused()) {
                    Rect outRect = new Rect();
                    etModel.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        etModel.clearFocus();
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        long amt = AppUtils.getLong(etModel.getText().toString());
                        //Check min and max amount
                        if (amt < modelAmtMin) {
                            amt = modelAmtMin;
                        } else if (amt > modelAmtMax) {
                            amt = modelAmtMax;
                        }
                        etModel.setText(AppUtils.formatAmt(amt));
                        saAmt();
                    }
                }
                // Returning false lets the touch continue to the scroll view, so scrolling still
                // works.
                return false;
            }
        });

        rgModelAmt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // A preset button replaces the amount field. saAmt then refreshes the sum assured
                // from the new amount.
                etModel.setText(AppUtils.formatAmt(getRadioBtnAmt(id)));
                saAmt();
            }
        });

    }

    /**
     * Maps each preset button id to its fixed modal amount; any other id gives 0. The tapped
     * button is unchecked after its amount is read.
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


    private void setInitialValue() {
        ivLogo.setImageResource(R.drawable.logo_savings_suraksha);
        tvHeaderTitle.setText(getString(R.string.icici_saving_suraksha));
        etSAVisivility();

        // Hides the longer PPT options as age rises. Ages 54–55 lose 12; ages 56–58 lose 10 and
        // 12; ages above 58 lose 7, 10 and 12.
        if (personAge > 53 && personAge <= 55) {
            findViewById(R.id.rb_ppt_12).setVisibility(View.GONE);
        } else if (personAge > 55 && personAge <= 58) {
            findViewById(R.id.rb_ppt_10).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_12).setVisibility(View.GONE);
        } else if (personAge > 58) {
            findViewById(R.id.rb_ppt_12).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_10).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_7).setVisibility(View.GONE);
        }

        // Checking these defaults fires the payment-type and frequency listeners, which set the
        // term buttons and amount limits. The amount field and sum assured are then reset
        // explicitly.
        rgPaymentType.check(R.id.rb_pay_entire);
        rgFrequency.check(R.id.rb_fre_yearly);
        etModel.setText(AppUtils.formatAmt(defaultAmt));
        saAmt();
    }


    private void updateMinMaxPT() {

        // Worked example for age 30 with entire pay: ptMax = min(30, 70-30) = 30 and ptMin =
        // max(10, 18-30) = 10.
        ptMax = Math.min(30, 70 - personAge);
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_entire) {
            ptMin = Math.max(10, 18 - personAge);
        } else {
            // Only the first space-separated token of the PPT label is used. A label starting "7 "
            // gives ptMin = max(12, 18-age), so the term is always at least five years longer than
            // the PPT.
            int pptFinal = Integer.parseInt(getCheckedRBText(rgPPT).split(" ")[0]);
            ptMin = Math.max((pptFinal + 5), 18 - personAge);
        }

        refreshTenure();

    }

    private void minMaxAmtModel() {
        modelAmtMax = 100000000;
        // The minimum annual premium depends on payment type and PPT: 30000 for PPT 5, 18000 for
        // PPT 7, and 12000 otherwise. It is then divided by the frequency value.
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_entire) {
            modelAmtMin = 12000;
        } else {
            String ppt = getCheckedRBText(rgPPT).split(" ")[0];
            if (ppt.equalsIgnoreCase("5")) {
                modelAmtMin = 30000;
            } else if (ppt.equalsIgnoreCase("7")) {
                modelAmtMin = 18000;
            } else
                modelAmtMin = 12000;
        }

        long frequencyVal = getFrequency(rgFrequency);
        // The minimum rounds up and the maximum rounds down, so both bounds stay inside the annual
        // limits. With a divisor of 7, 12000 becomes 1715 and 100000000 becomes 14285714.
        modelAmtMin = (long) Math.ceil((double) modelAmtMin / frequencyVal);
        modelAmtMax = (long) Math.floor((double) modelAmtMax / frequencyVal);

        // Any change to payment type, PPT, frequency or term resets the amount to defaultAmt and
        // recomputes the sum assured. The reset value is not clamped to the new bounds.
        etModel.setText(AppUtils.formatAmt(defaultAmt));
        saAmt();
    }

    private void saAmt() {
        // Sum assured = frequency value × modal amount × multiple. For example, a frequency value
        // of 1 and 100000 at 10x gives 1000000.
        long frequencyVal = getFrequency(rgFrequency);
        long modelAmt = AppUtils.getLong(etModel.getText().toString());

        // In the fixed-field band the multiple comes from age alone: 10 below 45 and 7 otherwise.
        // Ages 45–54 never reach this branch, so in practice 7 applies from 55 upward.
        if (etSA.getVisibility() == View.VISIBLE) {
            if (personAge < 45) {
                saMultiple = 10;
            } else {
                saMultiple = 7;
            }
            etSA.setText(AppUtils.formatAmt(frequencyVal * modelAmt * saMultiple));
        } else {
            // In the choice band both options are relabelled with their amounts, and the selection
            // and multiple return to 10x.
            saMultiple = 10;
            rbSASingle1.setChecked(true);
            rbSASingle1.setText(AppUtils.formatAmt(frequencyVal * modelAmt * 10));
            rbSASingle2.setText(AppUtils.formatAmt(frequencyVal * modelAmt * 7));
        }

    }

    private void etSAVisivility() {
        // Ages 45 to 54 choose between a 10x and a 7x sum assured; every other age sees one
        // computed value. saAmt reads this visibility, so it must be set before saAmt first runs.
        if (personAge > 44 && personAge <= 54) {
            etSA.setVisibility(View.INVISIBLE);
            rgSASingle.setVisibility(View.VISIBLE);
        } else {
            etSA.setVisibility(View.VISIBLE);
            rgSASingle.setVisibility(View.GONE);
        }
    }


    private void refreshTenure() {
        rbPolicyTenure1.setVisibility(View.GONE);
        rbPolicyTenure2.setVisibility(View.GONE);
        rbPolicyTenure3.setVisibility(View.GONE);
        rbPolicyTenure4.setVisibility(View.GONE);
        rbPolicyTenure5.setVisibility(View.GONE);
        int radioButtonCount = 0;
        // ptMin is still 0 before the first updateMinMaxPT call; this guard leaves every term
        // button hidden until then.
        if (ptMin > 0) {
            for (int i = ptMin; i <= ptMax; i++) {
                // Terms that would end the policy before age 18 or after age 70 are skipped and
                // use no button.
                if ((personAge + i) < 18 || (personAge + i) > 70)
                    continue;
                // The first five valid terms fill the five buttons in order. The first one is
                // checked and written as the term. Later values only advance the counter; they are
                // offered in the dialog instead.
                switch (radioButtonCount) {
                    case 0:
                        rbPolicyTenure1.setVisibility(View.VISIBLE);
                        rbPolicyTenure1.setText(String.valueOf(i));
                        asipInputDO.setTerm(String.valueOf(i));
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
                }
                ++radioButtonCount;
            }
        }
        tvSelectedYr.setVisibility(View.GONE);
        // The dialog icon appears only when terms beyond the five buttons exist. For example, with
        // ptMin 10 and ptMax 30 the buttons show 10–14 and the dialog offers 15–30.
        if ((ptMin + 5) <= ptMax) {
            ivPolicyTenure.setVisibility(View.VISIBLE);
        } else {
            ivPolicyTenure.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_model_minus:
                // amtIncDec receives the current bounds for each step. The sum assured is
                // recomputed after every step so it matches the field.
                amtIncDec(etModel, modelAmtMin, 0);
                saAmt();
                break;
            case R.id.iv_model_plus:
                amtIncDec(etModel, modelAmtMin, modelAmtMax);
                saAmt();
                break;
            case R.id.btn_calculate:
                callSavingSuraksha();
                break;
            case R.id.iv_tenure:
                showAlertDialog();
                break;
            case R.id.ivHome:
                openProductScreen();
                break;
            case R.id.iv_back:
            case R.id.iv_edit:
                finish();
                break;
            // PDF sharing needs an earlier result. It sets the flag and sends a fresh request;
            // createPDF uses the flag when the answer arrives.
            case R.id.btn_share_pdf:
                if (null != surakshaOutputDO) {
                    isDisplayPDF = true;
                    callSavingSuraksha();
                } else {
                    notifyUser(getResources().getString(R.string.result_error));
                }
                break;
            case R.id.btn_share_snapshot:
                // Snapshot sharing needs no earlier result. The flag is cleared in v8Result just
                // before the view is shared.
                isDisplaySnapshot = true;
                callSavingSuraksha();
                break;
            default:
                break;
        }
    }

    private void callSavingSuraksha() {
        // The typed amount is clamped first, so the premium and death benefit below use a value
        // inside the current bounds.
        clampTypedAmt(etModel, modelAmtMin, modelAmtMax);
        long frequencyVal = getFrequency(rgFrequency);
        long modelAmt = AppUtils.getLong(etModel.getText().toString());
        asipInputDO.setPaymentFrequency(getCheckedRBText(rgFrequency));
        // With entire pay the PPT equals the policy term and the option is "Regular Pay". With
        // limited pay the PPT is the first token of the checked label, and the option string is
        // empty.
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_entire) {
            asipInputDO.setPpt(asipInputDO.getTerm());
            asipInputDO.setPremiumPaymentOption("Regular Pay");
        } else {
            asipInputDO.setPpt(getCheckedRBText(rgPPT).split(" ")[0]);
            asipInputDO.setPremiumPaymentOption("");
        }
        // For example, a frequency value of 12, a modal amount of 10000 and a 10x multiple give an
        // annual premium of 120000 and a death benefit of 1200000.
        asipInputDO.setAnnualPremium(String.valueOf(frequencyVal * modelAmt));
        asipInputDO.setModalPremium(AppUtils.removeComma(etModel.getText().toString()));
        asipInputDO.setSAMultiple(String.valueOf(saMultiple));
        asipInputDO.setDeathBenefit(String.valueOf(frequencyVal * modelAmt * saMultiple));
        // The presenter answers through v8Result, showing progress and messages through the
        // contract methods.
        presenter.loadV8(asipInputDO);
    }


    private void showAlertDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        GridView gridView = new GridView(this);
        final List<Integer> termOptions = new ArrayList<>();
        // The dialog lists every term from ptMin+5 to ptMax in five columns, which is the range
        // above the five radio buttons.
        if ((ptMin + 5) <= ptMax) {
            for (int i = (ptMin + 5); i <= ptMax; i++) {
                termOptions.add(i);
            }
        }
        gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, termOptions));
        gridView.setNumColumns(5);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Clearing the radio group moves the selection to the text label. The term is
                // written after the clear, so the listener's null check keeps this value.
                rgPolicyTerm.clearCheck();
                tvSelectedYr.setVisibility(View.VISIBLE);
                tvSelectedYr.setText(String.valueOf(termOptions.get(position)));
                asipInputDO.setTerm(String.valueOf(termOptions.get(position)));
            }
        });
        dialog.setView(gridView);
        dialog.setCancelable(true);
        dialog.setTitle(getResources().getString(R.string.policy_term));
        dialog.show();
    }

    @Override
    public void v8Result(SurakshaOutputDO surakshaOutputDO) {
        this.surakshaOutputDO = surakshaOutputDO;

        // A plain calculation is tracked here. PDF and snapshot requests record their own events
        // instead.
        if (!isDisplaySnapshot && !isDisplayPDF) {
            trackProduct("Calculate");
        }

        // createPDF is called before the UI update and does nothing unless the PDF flag is set; it
        // also clears that flag.
        createPDF();
        SurakshaPreActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvIpwtValue.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(surakshaOutputDO
                        .getIPWithoutApplicableTaxesTotalInstalmentPremium().longValue())));
                tvIpwt1yrValue.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(surakshaOutputDO
                        .getIPWithFirstYearApplicableTaxesTotalInstalmentPremium().longValue())));
                tvIpwt2yrValue.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(surakshaOutputDO
                        .getIPWithApplicableTaxes2ndYearOnwardsTotalInstalmentPremium().longValue())));
                updateResultMaturity(surakshaOutputDO);

                // The flag is cleared before sharing, so a later plain calculation does not share
                // again.
                if (isDisplaySnapshot) {
                    isDisplaySnapshot = false;
                    shareSnapshot(clMainView);
                    trackProduct("Share Snapshot");
                }


            }
        });

    }

    private void updateResultMaturity(SurakshaOutputDO surakshaOutputDO) {
        boolean is4 = false;
        if (null != surakshaOutputDO) {
            // The 4 series is used only when its button is checked; otherwise the 8 series is
            // shown.
            if (rgAPRPer.getCheckedRadioButtonId() == R.id.rb_apr_4) {
                is4 = true;
            }
            long gmba = is4 ? surakshaOutputDO.getGuaranteedMaturityBenefit4() : surakshaOutputDO.getGuaranteedMaturityBenefit8();
            long gaab = is4 ? surakshaOutputDO.getGuaranteedAdditions4() : surakshaOutputDO.getGuaranteedAdditions8();
            long tgmb = is4 ? surakshaOutputDO.getTotalGuaranteedMaturityBenefit4() : surakshaOutputDO.getTotalGuaranteedMaturityBenefit8();
            long eara = is4 ? surakshaOutputDO.getEstimatedAccumulatedReversionaryBonus4() : surakshaOutputDO.getEstimatedAccumulatedReversionaryBonus8();
            long etb = is4 ? surakshaOutputDO.getEstimatedTerminalBonus4() : surakshaOutputDO.getEstimatedTerminalBonus8();
            long etma = is4 ? surakshaOutputDO.getEstimatedTotalMaturityAmount4() : surakshaOutputDO.getEstimatedTotalMaturityAmount8();


            tvValueA.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(gmba)));
            tvValueB.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(gaab)));
            tvValueAB.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(tgmb)));
            tvValueD.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(eara)));
            tvValueE.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(etb)));
            tvValueTotal.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(etma)));

            // The two collapsible groups are re-registered on every refresh. Each click toggles
            // its pair of rows based on the current visibility of the first title and swaps the
            // arrow icon.
            clTotalab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvTitleA.getVisibility() == View.VISIBLE) {
                        tvTitleA.setVisibility(View.GONE);
                        tvValueA.setVisibility(View.GONE);
                        tvTitleB.setVisibility(View.GONE);
                        tvValueB.setVisibility(View.GONE);
                        ivArrow1.setImageResource(R.drawable.ic_arrow_right);
                    } else {
                        tvTitleA.setVisibility(View.VISIBLE);
                        tvValueA.setVisibility(View.VISIBLE);
                        tvTitleB.setVisibility(View.VISIBLE);
                        tvValueB.setVisibility(View.VISIBLE);
                        ivArrow1.setImageResource(R.drawable.ic_arrow_top);
                    }
                }
            });

            clMaturityab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvTitleD.getVisibility() == View.VISIBLE) {
                        tvTitleD.setVisibility(View.GONE);
                        tvValueD.setVisibility(View.GONE);
                        tvTitleE.setVisibility(View.GONE);
                        tvValueE.setVisibility(View.GONE);
                        ivArrow2.setImageResource(R.drawable.ic_arrow_right);
                    } else {
                        tvTitleD.setVisibility(View.VISIBLE);
                        tvValueD.setVisibility(View.VISIBLE);
                        tvTitleE.setVisibility(View.VISIBLE);
                        tvValueE.setVisibility(View.VISIBLE);
                        ivArrow2.setImageResource(R.drawable.ic_arrow_top);
                    }
                }
            });
        }
    }

    @Override
    public void setPresenter(SurakshaContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String s) {
        notifyUser(s);
    }

    @Override
    public void showProgress(@StringRes int resId) {
        showProgressDialog(getString(resId));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released when the activity is destroyed.
        presenter.destroy();
    }

    @Override
    public void createPDF() {
        // The flag is consumed before the PDF is built, so each PDF share request produces only
        // one file.
        if (isDisplayPDF) {
            isDisplayPDF = false;
            SurakshaPDFGenerator surakshaPDFGenerator = new SurakshaPDFGenerator(this, surakshaOutputDO);
            surakshaPDFGenerator.createPdf();
            trackProduct("Generate PDF");
        }
    }

    private void trackProduct(String firebaseEvents) {
        // Copies the fields that the last request set on the input object into the person record,
        // so the Firebase event carries the chosen term, PPT, frequency, premium and sum assured.
        personInputDO.setPolicyType(asipInputDO.getPremiumPaymentOption());
        personInputDO.setPpt(asipInputDO.getPpt());
        personInputDO.setPreFrequency(asipInputDO.getPaymentFrequency());
        personInputDO.setPolicyTerm(asipInputDO.getTerm());
        personInputDO.setModelPre(asipInputDO.getModalPremium());
        personInputDO.setSumAssu(asipInputDO.getDeathBenefit());

        FirebaseUtil.trackProduct(firebaseEvents, personInputDO);

    }
}
