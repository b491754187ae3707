/*
 * Collects plan inputs for a savings-plan calculator, sends them to a presenter, and shows the
 * results it returns. onCreate reads the person passed in the intent, wires the views, then picks
 * a default plan option. Each selection change runs a chain of updates: plan option, then payment
 * term (PPT), then policy term and optional-date limits, then the calculate label, then the amount
 * limits, then clamping the amount, then the sum-assured multiple choices. callGIFT copies the
 * checked radio texts into the shared GIFTInputDo and calls presenter.loadV8. v8Result stores the
 * output, fills the result rows, and finishes any pending PDF or snapshot share requested by the
 * two flags.
 */
package com.elleria.calc.traditional.gift.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elleria.calc.R;
import com.elleria.calc.common.BaseActivity;
import com.elleria.calc.personinfo.model.PersonInputDO;
import com.elleria.calc.traditional.gift.GIFTPDFGenerator;
import com.elleria.calc.traditional.gift.model.GIFTInputDo;
import com.elleria.calc.traditional.gift.model.GIFTOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.FirebaseUtil;

public class GIFTPreActivity extends BaseActivity implements View.OnClickListener, GIFTContract.View, DatePickerDialog.OnDateSetListener {

    private RadioButton rbCalculate1, rbCalculate2;
    private RadioButton rbPpt1, rbPpt2, rbPpt3, rbPpt4, rbPpt5;
    private RadioButton rbTerm1, rbTerm2, rbTerm3;
    private TextView tvAge, tvModel, tvSALabel;
    private View mainView;
    private TextView tvResultTitle, tvResultTitle2, tvResultValue, tvResultValue2;
    private EditText edOptDate;
    private ImageView ivHome;
    private PersonInputDO personInputDO;
    private Button btnCalculate;
    private EditText etModel;
    private GIFTContract.Presenter presenter;
    private GIFTInputDo inputDO;
    private GIFTOutputDO giftOutputDO;
    private View clPlanView;
    private View clFrequency;
    private ImageView ivBack;
    private ImageView ivModelPlus;
    private ImageView ivModelMinus;
    private RadioGroup rgCoronaRider, rgTerm, rgFrequency, rgModelAmt, rgOptDate, rgCoronaAmt, rgIncPeriod, rgCalculate;
    private RadioGroup rgPlanOption;
    private RadioGroup rgPpt;
    private RadioGroup rgSAMultiple;
    private RadioButton rbSAMultiple1;
    private RadioButton rbSAMultiple2;
    private RadioGroup rgIncomeFre;
    /**
     * Stays 0 when the intent carries no person, which then selects the youngest-age branches in
     * every age check below.
     */
    private int personAge = 0;
    /**
     * Starting limits only; minMaxModelAmt replaces both whenever the plan, PPT, frequency or
     * calculate choice changes.
     */
    private long modelAmtMin = 50000L;
    private long modelAmtMax = 100000000L;
    private long defaultPurAmt = 5000000L;
    /**
     * Month counts, not dates: updateOptMaxMinDate derives them from the policy term and the date
     * picker receives them as its lower and upper bounds.
     */
    private int optMinDate, optMaxDate;
    private View clMainView;
    private TextView tvHeaderTitle;
    private ImageView ivGender;
    private ImageView ivLogo;
    private ImageView ivEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_pre);

        // The person must be read before initView, because initView reads personAge and the gender
        // held in inputDO.
        if (getIntent() != null) {
            personInputDO = (PersonInputDO) getIntent().getSerializableExtra("analyDO");
            if (personInputDO != null) {
                personAge = personInputDO.getLaAge();
            }
            inputDO = new GIFTInputDo(personInputDO);
        }

        initView();
        // Must follow initView, since it checks radio buttons whose listeners expect every view
        // field to be assigned.
        setInitialValue();
        // The presenter field is assigned only through setPresenter, so callGIFT and onDestroy
        // depend on that callback having run.
        new GIFTPresenter(this, getApplication());
    }

    private void initView() {

        ivHome = findViewById(R.id.ivHome);
        ivHome.setOnClickListener(this);
        clMainView = findViewById(R.id.cl_main_view);

        tvAge = findViewById(R.id.tv_age);
        tvAge.setText(getString(R.string.age_year, personAge));
        ivEdit = findViewById(R.id.iv_edit);
        ivGender = findViewById(R.id.iv_gender);
        tvHeaderTitle = findViewById(R.id.tv_header_title);
        ivLogo = findViewById(R.id.iv_logo);
        // The gender comparison ignores case, and any value other than the male string shows the
        // female icon.
        if (inputDO.getGender().equalsIgnoreCase(getString(R.string.male))) {
            ivGender.setImageResource(R.drawable.ic_male);
        } else {
            ivGender.setImageResource(R.drawable.ic_female);
        }


        Button btnSharePdf = findViewById(R.id.btn_share_pdf);
        Button btnShareSnapshot = findViewById(R.id.btn_share_snapshot);
        btnSharePdf.setOnClickListener(this);
        btnShareSnapshot.setOnClickListener(this);

        mainView = findViewById(R.id.scroll_view_main);

        ivBack = findViewById(R.id.iv_back);
        rgPlanOption = findViewById(R.id.rg_plan_option);
        rgFrequency = findViewById(R.id.rg_frequency);
        clFrequency = findViewById(R.id.cl_premium_frequency);
        clPlanView = findViewById(R.id.cl_exp_plan);
        edOptDate = findViewById(R.id.ed_opt_date);
        rgOptDate = findViewById(R.id.rg_opt_date);
        rgIncPeriod = findViewById(R.id.rg_income_period);
        rgIncomeFre = findViewById(R.id.rg_income_fre);
        rgCoronaRider = findViewById(R.id.rg_opt_corona);
        rgCoronaAmt = findViewById(R.id.rg_corona_sum);
        rgCalculate = findViewById(R.id.rg_calculate);
        rbCalculate1 = findViewById(R.id.rb_calculate1);
        rbCalculate2 = findViewById(R.id.rb_calculate2);

        tvModel = findViewById(R.id.tv_model);
        tvSALabel = findViewById(R.id.tv_sa_multiple_lebel);
        etModel = findViewById(R.id.ed_model_amt);
        rgModelAmt = findViewById(R.id.rg_model_sum);
        ivModelMinus = findViewById(R.id.iv_model_minus);
        ivModelPlus = findViewById(R.id.iv_model_plus);
        btnCalculate = findViewById(R.id.btn_calculate);


        rgSAMultiple = findViewById(R.id.rg_sa_multiple);
        rbSAMultiple1 = findViewById(R.id.rb_sa_multiple1);
        rbSAMultiple2 = findViewById(R.id.rb_sa_multiple2);

        rgPpt = findViewById(R.id.rg_ppt);
        rbPpt1 = findViewById(R.id.rb_ppt1);
        rbPpt2 = findViewById(R.id.rb_ppt2);
        rbPpt3 = findViewById(R.id.rb_ppt3);
        rbPpt4 = findViewById(R.id.rb_ppt4);
        rbPpt5 = findViewById(R.id.rb_ppt5);


        rgTerm = findViewById(R.id.rg_policy_term);
        rbTerm1 = findViewById(R.id.rb_term1);
        rbTerm2 = findViewById(R.id.rb_term2);
        rbTerm3 = findViewById(R.id.rb_term3);

        tvResultTitle = findViewById(R.id.tv_result_title);
        tvResultTitle2 = findViewById(R.id.tv_result_title2);
        tvResultValue = findViewById(R.id.tv_result_value);
        tvResultValue2 = findViewById(R.id.tv_result_value2);

        btnCalculate.setOnClickListener(this);

        ivModelPlus.setOnClickListener(this);
        ivModelMinus.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        edOptDate.setOnClickListener(this);

        // Changing the plan option changes which PPT values are valid, which in turn changes the
        // terms, the calculate label, the amount limits and the optional-date window, so all three
        // updates run again.
        rgPlanOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updatePPT();
                updateCalculateLabel();
                updateOptMaxMinDate();
            }
        });

        rgCoronaRider.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_opt_corona_yes) {
                    rgCoronaAmt.setVisibility(View.VISIBLE);
                } else {
                    rgCoronaAmt.setVisibility(View.GONE);
                }
            }
        });

        rgOptDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_opt_date_yes) {
                    edOptDate.setVisibility(View.VISIBLE);
                } else {
                    edOptDate.setVisibility(View.GONE);
                }
            }
        });
        rgFrequency.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                minMaxModelAmt();
            }
        });

        // A one-time PPT under the lump-sum option has no premium frequency, so yearly is forced
        // and the section is hidden before the amount limits are recomputed. For the other options
        // the income period is refreshed, because outside the income option it mirrors the PPT
        // text.
        rgPpt.setOnCheckedChangeListener((group, checkedId) -> {
            boolean isLumpSum = getCheckedRBText(rgPpt).equalsIgnoreCase(getString(R.string.one_time));
            updateTerm();
            if (getCheckedRBText(rgPlanOption).equalsIgnoreCase(getString(R.string.lump_sum))) {
                if (isLumpSum) {
                    rgFrequency.check(R.id.rb_fre_yearly);
                    clFrequency.setVisibility(View.GONE);
                } else {
                    clFrequency.setVisibility(View.VISIBLE);
                }
                minMaxModelAmt();
            } else {
                updateIncPeriod();
                clFrequency.setVisibility(View.VISIBLE);
            }
        });


        rgCalculate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                updateModelAmtLebel();
            }
        });

        // A tap outside the focused amount field ends editing: it clears focus, hides the keyboard
        // and clamps the typed value through updateModelAmt. Returning false leaves the touch to
        // the scroll view as usual.
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (etModel.isFocused()) {
                        Rect outRect = new Rect();
                        etModel.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            etModel.clearFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            updateModelAmt();
                        }

                    }
                }
                return false;
            }
        });

        // A preset button writes its amount into the field, and updateModelAmt then clamps that
        // amount to the current limits.
        rgModelAmt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                etModel.setText(AppUtils.formatAmt(getRadioBtnAmt(checkedId)));
                updateModelAmt();
            }
        });
    }

    /**
     * Maps a preset button id to its amount, or to 0 for any other id. The button is then
     * unchecked so that tapping the same preset again fires a fresh check change.
     */
    private int getRadioBtnAmt(int checkedId) {
        int amt = 0;
        switch (checkedId) {
            case R.id.rb_model_amt1:
                amt = 100000;
                break;
            case R.id.rb_model_amt2:
                amt = 200000;
                break;
            case R.id.rb_model_amt3:
                amt = 300000;
                break;
            case R.id.rb_model_amt4:
                amt = 500000;
                break;
            case R.id.rb_model_amt5:
                amt = 1000000;
                break;
        }
        ((RadioButton) findViewById(checkedId)).setChecked(false);
        return amt;
    }

    private void setInitialValue() {
        ivLogo.setImageResource(R.drawable.logo_gift);
        tvHeaderTitle.setText(getString(R.string.icici_gift));

        // Below age 7 only the first plan option is offered. Checking a button fires the
        // plan-option listener, so the updates below run twice on first load.
        if (personAge < 7) {
            findViewById(R.id.rb_plan_option2).setVisibility(View.GONE);
            findViewById(R.id.rb_plan_option3).setVisibility(View.GONE);
            rgPlanOption.check(R.id.rb_plan_option1);
        } else {
            rgPlanOption.check(R.id.rb_plan_option2);
        }


        updatePPT();
        updateCalculateLabel();
        updateOptMaxMinDate();
    }

    /**
     * The date section applies to every plan option except the first. The lower bound is the
     * policy-term number, plus one for the income option. For example, term 12 with income gives
     * optMinDate 13 and optMaxDate 14, so the window is one month wide.
     */
    private void updateOptMaxMinDate() {
        if (rgPlanOption.getCheckedRadioButtonId() != R.id.rb_plan_option1) {
            clPlanView.setVisibility(View.VISIBLE);

            // The checked term text must be a plain integer here, otherwise parseInt throws.
            int dateMinMonths = Integer.parseInt(getCheckedRBText(rgTerm));
            if (getCheckedRBText(rgPlanOption).equalsIgnoreCase(getString(R.string.income))) {
                dateMinMonths = 1 + dateMinMonths;
            }
            String date = AppUtils.dateddMMyyyy(dateMinMonths);
            optMinDate = dateMinMonths;
            optMaxDate = optMinDate + 1;
            edOptDate.setText(date);
            updateIncPeriod();
        } else {
            clPlanView.setVisibility(View.GONE);
        }
    }

    /**
     * The income option offers three payout periods, the first labelled "5". Every other option
     * gets a single checked period whose text copies the checked PPT.
     */
    private void updateIncPeriod() {
        RadioButton rb = findViewById(R.id.rb_income_period1);
        if (getCheckedRBText(rgPlanOption).equalsIgnoreCase(getString(R.string.income))) {
            rb.setText("5");
            findViewById(R.id.rb_income_period2).setVisibility(View.VISIBLE);
            findViewById(R.id.rb_income_period3).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rb_income_period2).setVisibility(View.GONE);
            findViewById(R.id.rb_income_period3).setVisibility(View.GONE);
            rb.setText(getCheckedRBText(rgPpt));
            rb.setChecked(true);
        }
    }


    /**
     * The second calculate choice is labelled as maturity benefit for lump sum and as guaranteed
     * income otherwise. minMaxModelAmt later finds these same words inside the model label.
     */
    private void updateCalculateLabel() {

        if (getCheckedRBText(rgPlanOption).equalsIgnoreCase(getString(R.string.lump_sum))) {
            rbCalculate2.setText(getString(R.string.maturity_benefit));
        } else {
            rbCalculate2.setText(getString(R.string.guaranteed_income));
        }
        updateModelAmtLebel();
    }

    /**
     * The entry field is labelled with the opposite calculate choice. When the first choice
     * (premium) is checked, the user types the benefit, and the result title is premium with
     * taxes. Otherwise the user types the premium, and the title depends on the plan option.
     */
    private void updateModelAmtLebel() {

        String model = "";
        String resultTitle;
        if (rgCalculate.getCheckedRadioButtonId() == R.id.rb_calculate1) {
            model = rbCalculate2.getText().toString();
            resultTitle = getString(R.string.premium_inc_taxes);
        } else {
            model = rbCalculate1.getText().toString();
            String option = getCheckedRBText(rgPlanOption);
            if (option.equalsIgnoreCase(getString(R.string.lump_sum))) {
                resultTitle = getString(R.string.sum_assured_on_maturity);
            } else if (option.equalsIgnoreCase(getString(R.string.early_income))) {
                resultTitle = getString(R.string.gau_early_income);
            } else {
                resultTitle = getCheckedRBText(rgCalculate);
            }
        }

        tvModel.setText(getString(R.string.model_label, model));
        tvResultTitle.setText(resultTitle);
        minMaxModelAmt();

    }

    /**
     * Sets limits by looking for text in the model label: a guaranteed income entry has a minimum
     * of 60000 and a maturity benefit entry 250000, both with the full maximum. A premium entry
     * has an annual minimum of 50000 for one-time and 30000 otherwise, and both limits are then
     * scaled by the frequency divisor. For example, if getFrequency returned 12, 30000 becomes
     * ceil(2500.0) = 2500 and 100000000 becomes floor(8333333.33) = 8333333.
     */
    private void minMaxModelAmt() {

        // Reset first, because the premium branch divides the maximum and would otherwise shrink
        // it again on each call.
        modelAmtMax = 100000000L;
        String option = getCheckedRBText(rgPlanOption);
        String calLabel = tvModel.getText().toString();

        if (calLabel.contains(getString(R.string.guaranteed_income))) {
            modelAmtMin = 60000L;
            tvSALabel.setText(getString(R.string.sa_multiple));
        } else if (calLabel.contains(getString(R.string.maturity_benefit))) {
            modelAmtMin = 250000L;
            tvSALabel.setText(getString(R.string.sa_multiple));
        } else {

            tvSALabel.setText(getString(R.string.sum_assured));

            if (getCheckedRBText(rgPpt).equalsIgnoreCase(getString(R.string.one_time))) {
                modelAmtMin = 50000L;
            } else {
                modelAmtMin = 30000L;
            }

            long fre = getFrequency(rgFrequency);
            modelAmtMin = (long) Math.ceil(modelAmtMin / (double) fre);
            modelAmtMax = (long) Math.floor(modelAmtMax / (double) fre);
        }

        updateModelAmt();
    }

    /**
     * Clamps the displayed amount to [modelAmtMin, modelAmtMax] and writes it back formatted. For
     * example, 20000 typed against a minimum of 50000 is shown as 50000. The sum-assured choices
     * are recomputed afterwards because they depend on the amount.
     */
    private void updateModelAmt() {
        String amountStr = etModel.getText().toString();
        long amountLong = AppUtils.getLong(amountStr);
        if (amountLong < modelAmtMin) {
            amountLong = modelAmtMin;
        } else if (amountLong > modelAmtMax) {
            amountLong = modelAmtMax;
        }

        etModel.setText(AppUtils.formatAmt(amountLong));
        updateSAmultipleAmt();
    }

    /**
     * Defaults to the first multiple, visible and checked, before any rule narrows the choice.
     */
    private void updateSAmultipleAmt() {

        rbSAMultiple1.setVisibility(View.VISIBLE);
        rbSAMultiple2.setVisibility(View.GONE);
        rbSAMultiple1.setChecked(true);

        String amtType = getCheckedRBText(rgCalculate);
        String option = getCheckedRBText(rgPlanOption);
        long premiumAmt = AppUtils.getLong(etModel.getText().toString());
        String ppt = getCheckedRBText(rgPpt);
        String given_10;
        String given_1_25;

        // When the benefit is what the user entered, the buttons show the bare multiples.
        // Otherwise they show 10x and 1.25x the annualised premium. For example, a modal premium
        // of 10000 with a divisor of 12 gives 120000, which shows as 1200000 and 150000 through
        // formatAmt.
        if (amtType.equalsIgnoreCase(getString(R.string.premium))) {
            given_10 = "10";
            given_1_25 = "1.25";
        } else {
            long fre = getFrequency(rgFrequency);
            premiumAmt = premiumAmt * fre;

            given_10 = AppUtils.formatAmt(10 * premiumAmt);
            given_1_25 = AppUtils.formatAmt(Math.round(1.25 * premiumAmt));
        }

        rbSAMultiple1.setText(given_10);
        rbSAMultiple2.setText(given_1_25);

        // Only a one-time lump-sum plan offers the 1.25 multiple. From age 46 it is the only
        // choice and is checked.
        if (option.equalsIgnoreCase(getString(R.string.lump_sum)) && ppt.equalsIgnoreCase(getString(R.string.one_time))) {
            if (personAge < 46) {
                rbSAMultiple1.setVisibility(View.VISIBLE);
                rbSAMultiple2.setVisibility(View.VISIBLE);
            } else {
                rbSAMultiple1.setVisibility(View.GONE);
                rbSAMultiple2.setVisibility(View.VISIBLE);
                rbSAMultiple2.setChecked(true);
            }
        } else {
            rbSAMultiple1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All five PPT buttons are hidden first, then the age tier reveals its set. Lump sum offers
     * only "10" below age 3, offers "7", "10" and One Time from 3 to 5, and offers five values
     * from 6 up. The other options offer "10" alone below age 10, otherwise "7" and "10" with "7"
     * checked. Income from age 12 also offers "5" and checks it. Checking a button fires the PPT
     * listener.
     */
    private void updatePPT() {

        String option = getCheckedRBText(rgPlanOption);
        rbPpt1.setVisibility(View.GONE);
        rbPpt2.setVisibility(View.GONE);
        rbPpt3.setVisibility(View.GONE);
        rbPpt4.setVisibility(View.GONE);
        rbPpt5.setVisibility(View.GONE);

        if (option.equalsIgnoreCase(getString(R.string.lump_sum))) {
            //Lump sum
            rbPpt1.setVisibility(View.VISIBLE);
            rbPpt1.setChecked(true);
            if (personAge < 3) {
                rbPpt1.setText("10");
            } else if (personAge < 6) {
                rbPpt2.setVisibility(View.VISIBLE);
                rbPpt3.setVisibility(View.VISIBLE);
                rbPpt1.setText("7");
                rbPpt2.setText("10");
                // This literal must read the same, ignoring case, as R.string.one_time for the
                // one-time checks elsewhere to match.
                rbPpt3.setText("One Time");
            } else {
                rbPpt2.setVisibility(View.VISIBLE);
                rbPpt3.setVisibility(View.VISIBLE);
                rbPpt4.setVisibility(View.VISIBLE);
                rbPpt5.setVisibility(View.VISIBLE);
                rbPpt1.setText("5");
                rbPpt2.setText("6");
                rbPpt3.setText("7");
                rbPpt4.setText("10");
                rbPpt5.setText("One Time");
            }
        } else {
            rbPpt2.setVisibility(View.VISIBLE);
            rbPpt3.setVisibility(View.VISIBLE);
            rbPpt1.setText("5");
            rbPpt2.setText("7");
            rbPpt3.setText("10");
            if (personAge < 10) {
                rbPpt1.setVisibility(View.GONE);
                rbPpt2.setVisibility(View.GONE);
                rbPpt3.setChecked(true);
            } else {
                rbPpt1.setVisibility(View.GONE);
                rbPpt2.setChecked(true);
                if (option.equalsIgnoreCase(getString(R.string.income))) {
                    if (personAge > 11) {
                        rbPpt1.setVisibility(View.VISIBLE);
                        rbPpt1.setChecked(true);
                    }
                }
            }
        }

        updateTerm();
    }

    /**
     * Resets to one visible, checked term, then reveals more from the PPT and age table. For
     * example, lump sum with PPT "10" at age 5 offers 15 and 20.
     */
    private void updateTerm() {

        rbTerm1.setVisibility(View.VISIBLE);
        rbTerm2.setVisibility(View.GONE);
        rbTerm3.setVisibility(View.GONE);
        rbTerm1.setChecked(true);
        String option = getCheckedRBText(rgPlanOption);
        String ppt = getCheckedRBText(rgPpt);

        // Income and early-income plans have a single term of PPT plus one, for example PPT 7
        // gives term 8. The PPT must be numeric here, and these options never show One Time. The
        // date window is refreshed because it is derived from the term.
        if (option.equalsIgnoreCase(getString(R.string.income)) || option.equalsIgnoreCase(getString(R.string.early_income))) {
            int pptInt = Integer.parseInt(ppt);
            rbTerm1.setText(String.valueOf(pptInt + 1));
            updateOptMaxMinDate();
            return;
        }

        if (ppt.equalsIgnoreCase("5")) {
            if (personAge < 8) {
                rbTerm1.setText("12");
            } else {
                rbTerm1.setText("10");
                rbTerm2.setVisibility(View.VISIBLE);
                rbTerm2.setText("12");
            }
        } else if (ppt.equalsIgnoreCase("6")) {
            rbTerm1.setText("12");
        } else if (ppt.equalsIgnoreCase("7")) {
            if (personAge < 6) {
                rbTerm1.setText("15");
            } else {
                rbTerm1.setText("12");
                rbTerm2.setVisibility(View.VISIBLE);
                rbTerm2.setText("15");
            }
        } else if (ppt.equalsIgnoreCase("10")) {
            if (personAge < 3) {
                rbTerm1.setText("20");
            } else {
                rbTerm1.setText("15");
                rbTerm2.setVisibility(View.VISIBLE);
                rbTerm2.setText("20");
            }
        } else if (ppt.equalsIgnoreCase(getString(R.string.one_time))) {
            if (personAge < 8) {
                rbTerm1.setText("15");
            } else if (personAge < 13) {
                rbTerm1.setText("10");
                rbTerm2.setVisibility(View.VISIBLE);
                rbTerm2.setText("15");
            } else {
                rbTerm1.setText("5");
                rbTerm2.setVisibility(View.VISIBLE);
                rbTerm2.setText("10");
                rbTerm3.setVisibility(View.VISIBLE);
                rbTerm3.setText("15");
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_calculate:
                callGIFT();
                break;
            case R.id.btn_share_pdf:
                // A PDF needs an earlier result. The calculation is re-run with the flag set, so
                // createPDF in v8Result builds the PDF from fresh output.
                if (giftOutputDO != null) {
                    isDisplayPDF = true;
                    callGIFT();
                } else {
                    notifyUser(getResources().getString(R.string.result_error));
                }
                break;
            case R.id.btn_share_snapshot:
                // A snapshot needs no earlier result: the flag makes v8Result share the main view
                // after it draws the new values.
                isDisplaySnapshot = true;
                callGIFT();
                break;
            case R.id.ivHome:
                openProductScreen();
                break;
            case R.id.ed_opt_date:
                // The field's current text and the month bounds from updateOptMaxMinDate seed the
                // picker, and onDateSet writes the chosen date back.
                AppUtils.showDatePickerDialogDOB1(this, this, edOptDate.getText().toString(), optMinDate, optMaxDate);
                break;
            case R.id.iv_edit:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_model_plus:
                amtIncDec(etModel, modelAmtMin, modelAmtMax);
                updateSAmultipleAmt();
                break;
            case R.id.iv_model_minus:
                amtIncDec(etModel, modelAmtMin, 0L);
                updateSAmultipleAmt();
                break;
        }
    }

    /**
     * Overwrites every relevant field of the shared inputDO from the current UI state, then hands
     * it to the presenter. Income and date fields are written only while the plan section is
     * visible, so for the first plan option they keep whatever values they already held.
     */
    private void callGIFT() {
        String ppt = getCheckedRBText(rgPpt);
        // A one-time PPT is sent as "1" with its own product code. Every other PPT sends its
        // number with the other code.
        if (ppt.equalsIgnoreCase(getString(R.string.one_time))) {
            inputDO.setPpt("1");
            inputDO.setProductCode("E29");
        } else {
            inputDO.setPpt(ppt);
            inputDO.setProductCode("E28");
        }
        inputDO.setPaymentFrequency(getCheckedRBText(rgFrequency));
        inputDO.setTerm(getCheckedRBText(rgTerm));
        inputDO.setOptions(getCheckedRBText(rgPlanOption));

        // The amount is clamped before it is read, so a value still being typed cannot bypass the
        // limits.
        clampTypedAmt(etModel, modelAmtMin, modelAmtMax);
        String amountStr = etModel.getText().toString();
        amountStr = AppUtils.removeComma(amountStr);

        // A premium request is a reverse calculation: the entered benefit goes out as the maturity
        // amount and the premium fields are zeroed. Otherwise the entered modal premium is sent,
        // the annual premium is modal times the frequency divisor, and the death benefit is the
        // checked multiple's text without commas.
        if (getCheckedRBText(rgCalculate).equalsIgnoreCase(getString(R.string.premium))) {
            inputDO.setReverseCalculation("Y");
            inputDO.setAnnualPremium("0");
            inputDO.setModalPremium("0");
            inputDO.setDeathBenefit("0");
            inputDO.setMaturityAmount(amountStr);
        } else {
            inputDO.setReverseCalculation("N");
            long premiumAmt = AppUtils.getLong(amountStr);
            inputDO.setAnnualPremium(String.valueOf(premiumAmt * getFrequency(rgFrequency)));
            inputDO.setModalPremium(amountStr);
            inputDO.setDeathBenefit(AppUtils.removeComma(getCheckedRBText(rgSAMultiple)));
            inputDO.setMaturityAmount("0");
        }

        if (rgSAMultiple.getCheckedRadioButtonId() == R.id.rb_sa_multiple1) {
            inputDO.setSAMultiple("10");
        } else {
            inputDO.setSAMultiple("1.25");
        }
        if (clPlanView.getVisibility() == View.VISIBLE) {
            inputDO.setPensionFrequency(getCheckedRBText(rgIncomeFre));
            inputDO.setPayoutTerm(getCheckedRBText(rgIncPeriod));
            if (edOptDate.getVisibility() == View.VISIBLE) {
                inputDO.setSelectedOption(getString(R.string.special_date));
                String date = edOptDate.getText().toString();
                String ddMM = AppUtils.formatDateMMDD(date);
                inputDO.setSpecialDate(ddMM);
            } else {
                inputDO.setSelectedOption("false");
                inputDO.setSpecialDate("");
            }
        }
        if (getCheckedRBText(rgCoronaRider).equalsIgnoreCase(getString(R.string.yes))) {
            inputDO.setCoronaOpted("true");
            // The first space-separated word of the checked amount label must be an integer, which
            // is multiplied by 100000; for example, a label beginning "2 " gives 200000.
            int lac = Integer.parseInt(getCheckedRBText(rgCoronaAmt).split(" ")[0]);
            inputDO.setCoronaSumAssured(lac * 100000 + "");
            inputDO.setNameOfTheRider("ICICI Pru Corona Protect Rider");
            inputDO.setRiderUIN("105B040V01");
        } else {
            inputDO.setCoronaOpted("false");
            inputDO.setCoronaSumAssured("");
            inputDO.setNameOfTheRider("");
            inputDO.setRiderUIN("");
        }
        presenter.loadV8(inputDO);
    }

    /**
     * Plain calculations are tracked as "Calculate". PDF and snapshot re-runs are tracked under
     * their own labels instead.
     */
    @Override
    public void v8Result(GIFTOutputDO outputDO) {

        this.giftOutputDO = outputDO;
        if (!isDisplaySnapshot && !isDisplayPDF) {
            trackProduct("Calculate");
        }
        createPDF();
        // Posting to the UI thread lets this callback arrive from any thread while the views are
        // still updated safely.
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                String titleCalculate = tvResultTitle.getText().toString();
                long val1, val2 = 0;
                // The result title set by updateModelAmtLebel selects which output fields are
                // shown. In the last branch val2 stays 0, so the second row remains hidden.
                if (titleCalculate.equalsIgnoreCase(getString(R.string.premium_inc_taxes))) {
                    val1 = AppUtils.getLong(outputDO.getInstalmentPremiumWith1stYearGSTBasePlan());
                    val2 = outputDO.getGuaranteedIncome();
                    //Premium & Guaranteed Income
                } else if (titleCalculate.equalsIgnoreCase(getString(R.string.sum_assured_on_maturity))) {
                    val1 = AppUtils.getLong(outputDO.getSumAssuredOnMaturity_LumpSum());
                    val2 = outputDO.getGuaranteedIncome();
                    //Sum Assured and Guaranteed Income
                } else if (titleCalculate.equalsIgnoreCase(getString(R.string.gau_early_income))) {
                    val1 = AppUtils.getLong(outputDO.getGuaranteedEarlyIncome());
                    val2 = outputDO.getGuaranteedIncome();
                } else {
                    val1 = outputDO.getGuaranteedIncome();
                }

                tvResultValue.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(val1)));

                tvResultValue2.setVisibility(View.GONE);
                tvResultTitle2.setVisibility(View.GONE);
                if (val2 != 0) {
                    tvResultValue2.setVisibility(View.VISIBLE);
                    tvResultTitle2.setVisibility(View.VISIBLE);
                    tvResultValue2.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(val2)));
                }

                // The snapshot is taken only after the values are written, so the shared image
                // shows this result.
                if (isDisplaySnapshot) {
                    isDisplaySnapshot = false;
                    shareSnapshot(clMainView);
                    trackProduct("Share Snapshot");
                }
            }
        });
    }

    @Override
    public void setPresenter(GIFTContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        notifyUser(msg);
    }

    @Override
    public void showProgress(int message) {
        showProgressDialog(getString(message));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes setPresenter has already run; a null presenter would throw here.
        presenter.destroy();
    }

    @Override
    public void createPDF() {
        if (isDisplayPDF) {
            isDisplayPDF = false;
            new GIFTPDFGenerator(this, giftOutputDO).createPdf();
            trackProduct("Generate PDF");
        }
    }

    /**
     * Reads fields that callGIFT writes, so it must run only after callGIFT has filled inputDO.
     * The rider label is "ADB" when the corona flag is "true" and "None" otherwise.
     */
    private void trackProduct(String labelName) {
        personInputDO.setPpt(inputDO.getPpt());
        personInputDO.setPreFrequency(inputDO.getPaymentFrequency());
        personInputDO.setPolicyTerm(inputDO.getTerm());
        personInputDO.setModelPre(inputDO.getModalPremium());
        if (inputDO.getCoronaOpted().equalsIgnoreCase("true")) {
            personInputDO.setRiderSelected("ADB");
        } else {
            personInputDO.setRiderSelected("None");
        }
        FirebaseUtil.trackProduct(labelName, personInputDO);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picked date is stored as formatted text, which callGIFT later converts with
        // formatDateMMDD.
        String date = AppUtils.formatDate(year, month, day);
        edOptDate.setText(date);
    }
}
