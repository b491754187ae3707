/*
 * Collects the ASIP plan inputs on one screen and works out which premium-paying terms, policy
 * terms and instalment amounts are allowed from the life assured's age and the chosen options,
 * then hands the filled ASIPInputDO to the presenter. The radio-group listeners chain together:
 * changing PPT rebuilds the term choices and amount limits, and changing frequency or term
 * recomputes the limits and resets the amount field. Calculate, share-PDF and share-snapshot all
 * go through callASIP. The presenter answers through v8Result, which updates the figures and
 * builds a PDF or shares a snapshot according to flags set before the call.
 */
package com.elleria.calc.traditional.asip.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.elleria.calc.traditional.asip.ASIPPDFGenerator;
import com.elleria.calc.traditional.asip.model.ASIPInputDO;
import com.elleria.calc.traditional.asip.model.ASIPOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.FirebaseUtil;

public class ASIPPreActivity extends BaseActivity implements View.OnClickListener, ASIPContract.View {

    private TextView tvAge, tvHeaderTitle, tvSaValue, tvValueAB, tvValueC, tvValueD, tvValueE;
    private ImageView ivEdit, ivBack, ivGender, ivLogo, ivModelMinus, ivModelPlus;
    private RadioGroup rgPolicyTerm, rgPPT, rgFrequency, rgModelAmt;
    private View clMainView, mainView;
    private EditText etModel;
    private Button btnCalculate;
    private PersonInputDO personInputDO;
    /**
     * Policy-term range in years, set by updateMinMaxPT just before refreshTenure reads it.
     */
    private int personAge = 0, ptMin = 0, ptMax = 0;
    /**
     * The amount limits apply per instalment and are overwritten by minMaxAmtModel. saMultiple
     * turns the instalment into the death benefit, and defaultAmt is written to the amount field
     * whenever the limits are recomputed.
     */
    private long modelAmtMin = 30000L, modelAmtMax = 100000000L, saMultiple = 10, defaultAmt = 100000L;
    private String productName;
    private ASIPContract.Presenter presenter;
    private ASIPInputDO asipInputDO;
    private ASIPOutputDO asipOutputDO;
    private RadioButton rbPolicyTenure1, rbPolicyTenure2, rbPolicyTenure3,
            rbPolicyTenure4, rbPolicyTenure5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asippre);
        if (getIntent() != null) {
            // The person record comes from the starting intent; without it the age stays 0 and the
            // product name stays null.
            personInputDO = (PersonInputDO) getIntent().getSerializableExtra("analyDO");
            if (personInputDO != null) {
                personAge = personInputDO.getLaAge();
                productName = personInputDO.getProductName();
            }
            // Built even when the person record is null, and it must exist before initView, which
            // reads its gender.
            asipInputDO = new ASIPInputDO(personInputDO);
        }

        initView();
        setInitialValue();

        // Created last: the constructor registers itself through setPresenter and immediately
        // starts loading the script runtime on its own thread.
        new ASIPPresenter(this, getApplication());

    }

    private void initView() {
        ((ImageView) findViewById(R.id.ivHome)).setOnClickListener(this);

        clMainView = findViewById(R.id.cl_main_view);

        tvAge = (TextView) findViewById(R.id.tv_age);
        tvAge.setText(getString(R.string.age_year, personAge));

        ivEdit = (ImageView) findViewById(R.id.iv_edit);
        ivGender = (ImageView) findViewById(R.id.iv_gender);
        tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
        ivLogo = (ImageView) findViewById(R.id.iv_logo);

        // Any gender text other than the male string, compared case-insensitively, shows the
        // female icon.
        if (asipInputDO.getGender().equalsIgnoreCase(getString(R.string.male))) {
            ivGender.setImageResource(R.drawable.ic_male);
        } else {
            ivGender.setImageResource(R.drawable.ic_female);
        }

        Button btnSharePdf = (Button) findViewById(R.id.btn_share_pdf);
        Button btnShareSnap = (Button) findViewById(R.id.btn_share_snapshot);
        btnSharePdf.setOnClickListener(this);
        btnShareSnap.setOnClickListener(this);

        mainView = findViewById(R.id.scroll_view_main);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        rgPPT = (RadioGroup) findViewById(R.id.rg_ppt);
        rgFrequency = (RadioGroup) findViewById(R.id.rg_frequency);
        rgPolicyTerm = (RadioGroup) findViewById(R.id.rg_policy_term);

        etModel = (EditText) findViewById(R.id.ed_model_amt);
        rgModelAmt = (RadioGroup) findViewById(R.id.rg_model_sum);

        ivModelMinus = (ImageView) findViewById(R.id.iv_model_minus);
        ivModelPlus = (ImageView) findViewById(R.id.iv_model_plus);
        btnCalculate = (Button) findViewById(R.id.btn_calculate);

        tvSaValue = (TextView) findViewById(R.id.tv_sa_value);
        tvValueAB = (TextView) findViewById(R.id.tv_ab_value);
        tvValueC = (TextView) findViewById(R.id.tv_c_value);
        tvValueD = (TextView) findViewById(R.id.tv_d_value);
        tvValueE = (TextView) findViewById(R.id.tv_e_value);

        rbPolicyTenure1 = (RadioButton) findViewById(R.id.rb_pre_tenure1);
        rbPolicyTenure2 = (RadioButton) findViewById(R.id.rb_pre_tenure2);
        rbPolicyTenure3 = (RadioButton) findViewById(R.id.rb_pre_tenure3);
        rbPolicyTenure4 = (RadioButton) findViewById(R.id.rb_pre_tenure4);
        rbPolicyTenure5 = (RadioButton) findViewById(R.id.rb_pre_tenure5);

        btnCalculate.setOnClickListener(this);
        ivModelPlus.setOnClickListener(this);
        ivModelMinus.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);

        // A new premium-paying term changes the allowed policy terms, so the tenure buttons are
        // rebuilt before the amount limits are recomputed, because the limits depend on the
        // selected term.
        rgPPT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                updateMinMaxPT();
                minMaxAmtModel();
            }
        });
        rgFrequency.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                minMaxAmtModel();
            }
        });

        rgPolicyTerm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is -1 when the group is cleared, findViewById then returns null, and
                // the term is left unchanged.
                RadioButton btnTerm = (RadioButton) findViewById(checkedId);
                if (btnTerm != null) {
                    asipInputDO.setTerm(btnTerm.getText().toString());
                    minMaxAmtModel();
                }
            }
        });

        // Tapping outside the focused amount field commits the typed value: focus and the keyboard
        // go away and the amount is clamped into the current limits, so 1000 typed against a 50000
        // minimum becomes 50000. Returning false lets the scroll view still handle the touch.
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

                            long etAmt = AppUtils.getLong(etModel.getText().toString());
                            if (etAmt < modelAmtMin) {
                                etAmt = modelAmtMin;
                            } else if (etAmt > modelAmtMax) {
                                etAmt = modelAmtMax;
                            }
                            etModel.setText(AppUtils.formatAmt(etAmt));
                        }
                    }
                }
                return false;
            }
        });
        rgModelAmt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                etModel.setText(AppUtils.formatAmt(getRadioBtnAmt(checkedId)));
            }
        });
    }

    /**
     * Maps a preset button to its instalment amount, and any other id gives 0. The button is
     * unchecked afterwards, so the presets only fill the amount field and do not stay selected.
     */
    private int getRadioBtnAmt(int checkedId) {
        int amt;
        switch (checkedId) {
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
            default:
                amt = 0;
                break;
        }
        ((RadioButton) findViewById(checkedId)).setChecked(false);
        return amt;
    }

    /**
     * Checking a PPT button fires the PPT listener, so the term range and limits are computed
     * there first; the calls at the end repeat that work after the frequency has been set.
     */
    private void setInitialValue() {
        ivLogo.setImageResource(R.drawable.logo_asip);
        tvHeaderTitle.setText(getString(R.string.icici_asip));

        // Above age 57 the 7-year PPT option is hidden and 5 years is forced.
        if (personAge > 57) {
            findViewById(R.id.rb_ppt_7).setVisibility(View.GONE);
            rgPPT.check(R.id.rb_ppt_5);
        } else {
            rgPPT.check(R.id.rb_ppt_7);
        }

        rgFrequency.check(R.id.rb_fre_yearly);
        updateMinMaxPT();
        minMaxAmtModel();
    }

    /**
     * Age bands: up to 7 allows only a 15-year term; 8 to 57 allows up to 15 years, starting at 10
     * when PPT is 5 and at 15 otherwise; above 57 allows only 10 years. Example: age 30 with PPT 5
     * gives a range of 10 to 15.
     */
    private void updateMinMaxPT() {
        if (personAge <= 7) {
            ptMin = 15;
            ptMax = 15;
        } else if (personAge <= 57) {
            ptMax = 15;
            if (rgPPT.getCheckedRadioButtonId() == R.id.rb_ppt_5) {
                ptMin = 10;
            } else {
                ptMin = 15;
            }
        } else {
            ptMin = 10;
            ptMax = 10;
        }

        refreshTenure();
    }

    /**
     * The yearly minimum is 40000 for a 10-year term and 50000 otherwise, and the yearly maximum
     * is 100000000. Both are divided by the getFrequency value, with the minimum rounded up and
     * the maximum rounded down; a divisor of 12 turns 50000 into 4167 and 100000000 into 8333333.
     * The field is then reset to defaultAmt, which discards any typed amount.
     */
    private void minMaxAmtModel() {
        modelAmtMax = 100000000L;
        if (getCheckedRBText(rgPolicyTerm).equalsIgnoreCase("10")) {
            modelAmtMin = 40000L;
        } else {
            modelAmtMin = 50000L;
        }

        long freq = getFrequency(rgFrequency);
        modelAmtMin = (long) Math.ceil(modelAmtMin / (double) freq);
        modelAmtMax = (long) Math.floor(modelAmtMax / (double) freq);

        etModel.setText(AppUtils.formatAmt(defaultAmt));
    }

    /**
     * Hides all five term buttons, then shows one button, in order, for each candidate term that
     * keeps age plus term between 18 and 70. Only the first button shown is checked and written to
     * the input, and when that changes the selection it also fires the term listener.
     */
    private void refreshTenure() {
        rbPolicyTenure1.setVisibility(View.GONE);
        rbPolicyTenure2.setVisibility(View.GONE);
        rbPolicyTenure3.setVisibility(View.GONE);
        rbPolicyTenure4.setVisibility(View.GONE);
        rbPolicyTenure5.setVisibility(View.GONE);

        if (ptMin > 0) {
            // Candidates step by 5, except that 12 steps by 3 to reach 15. Example: age 30 with
            // range 10 to 15 puts 10 on button one and 15 on button two, and 20 ends the loop. Age
            // 61 with range 10 to 10 gives 71, so no button is shown.
            for (int i = ptMin, j = 0; i <= ptMax; ) {
                if (personAge + i >= 18 && personAge + i <= 70) {
                    switch (j) {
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
                    j++;
                }

                if (i == 12) {
                    i = i + 3;
                } else {
                    i = i + 5;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHome:
                openProductScreen();
                break;
            case R.id.iv_model_minus:
                amtIncDec(etModel, modelAmtMin, 0);
                break;
            case R.id.iv_model_plus:
                amtIncDec(etModel, modelAmtMin, modelAmtMax);
                break;
            case R.id.iv_back:
            case R.id.iv_edit:
                finish();
                break;
            case R.id.btn_calculate:
                callASIP();
                break;
            // A PDF can only be shared after a result exists; the flag makes the next v8Result
            // build the PDF from a fresh calculation of the current inputs.
            case R.id.btn_share_pdf:
                if (asipOutputDO != null) {
                    isDisplayPDF = true;
                    callASIP();
                }else{
                    notifyUser(getResources().getString(R.string.result_error));
                }
                break;
            case R.id.btn_share_snapshot:
                // A snapshot needs no earlier result, because the calculation it triggers fills in
                // the values before sharing.
                isDisplaySnapshot = true;
                callASIP();
                break;
        }
    }

    /**
     * Clamps the typed amount, then builds the request: the annual premium is the getFrequency
     * value times the instalment, and the death benefit is the instalment times saMultiple.
     * Example: 100000 with a value of 2 gives an annual premium of 200000 and a death benefit of
     * 1000000. The presenter runs the calculation on its own thread.
     */
    private void callASIP() {
        clampTypedAmt(etModel, modelAmtMin, modelAmtMax);
        // The field text is parsed only after clamping and after the commas added by formatting
        // are removed.
        long model = Long.parseLong(AppUtils.removeComma(etModel.getText().toString()));
        long annual = getFrequency(rgFrequency) * model;

//        UI to model
        asipInputDO.setPaymentFrequency(getCheckedRBText(rgFrequency));
        asipInputDO.setPpt(getCheckedRBText(rgPPT));

//        model to v8
        asipInputDO.setAnnualPremium(String.valueOf(annual));
        asipInputDO.setModalPremium(String.valueOf(model));
        asipInputDO.setSAMultiple(String.valueOf(saMultiple));
        asipInputDO.setDeathBenefit(String.valueOf(model * saMultiple));

        presenter.loadV8(asipInputDO);
    }

    @Override
    public void v8Result(final ASIPOutputDO ao) {
        this.asipOutputDO = ao;
        if (!isDisplaySnapshot && !isDisplayPDF)
            trackProduct("Calculate");

        createPDF();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvSaValue.setText(getString(R.string.rupee_symbol,
                        AppUtils.formatAmt(AppUtils.getLong(ao.getSumAssuredOnDeath()))));
                tvValueAB.setText(getString(R.string.rupee_symbol,
                        AppUtils.formatAmt(AppUtils.getLong(ao.getTotalMaturityAmount()))));
                tvValueC.setText(getString(R.string.rupee_symbol,
                        AppUtils.formatAmt(AppUtils.getLong(ao.getInstalmentPremiumWithoutApplicableTaxes()))));
                tvValueD.setText(getString(R.string.rupee_symbol,
                        AppUtils.formatAmt(AppUtils.getLong(ao.getInstalmentPremiumWithFirstYearApplicableTaxes()))));
                tvValueE.setText(getString(R.string.rupee_symbol,
                        AppUtils.formatAmt(AppUtils.getLong(ao.getInstalmentPremiumWithApplicableTaxes2ndYearOnwards()))));

                // The flag is cleared before sharing, so a later calculation does not share again.
                if (isDisplaySnapshot) {
                    isDisplaySnapshot = false;
                    shareSnapshot(clMainView);
                    trackProduct("Share Snapshot");
                }
            }
        });

    }

    @Override
    public void setPresenter(ASIPContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String msg) {
        notifyUser(msg);
    }

    @Override
    public void showProgress(int msgSrcId) {
        showProgressDialog(getString(msgSrcId));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands cleanup to the presenter, which closes the runtime on its worker thread after any
        // queued work has run.
        presenter.destroy();
    }

    @Override
    public void createPDF() {
        if (isDisplayPDF) {
            isDisplayPDF = false;
            ASIPPDFGenerator asipPdf = new ASIPPDFGenerator(ASIPPreActivity.this, asipOutputDO);
            asipPdf.createPdf();
            trackProduct("Generate PDF");
        }
    }

    /**
     * Copies the current plan choices into the person record before sending the analytics event,
     * so the event reflects the inputs of the latest request.
     */
    private void trackProduct(String action) {
        personInputDO.setPpt(asipInputDO.getPpt());
        personInputDO.setPreFrequency(asipInputDO.getPaymentFrequency());
        personInputDO.setPolicyTerm(asipInputDO.getTerm());
        personInputDO.setModelPre(asipInputDO.getModalPremium());
        personInputDO.setSumAssu(asipInputDO.getDeathBenefit());

        FirebaseUtil.trackProduct(action, personInputDO);
    }
}
