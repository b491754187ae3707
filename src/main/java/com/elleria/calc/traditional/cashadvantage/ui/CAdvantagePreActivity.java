/*
 * Collects the premium-paying term, payment frequency, cash-benefit mode and per-instalment
 * premium for one person. As the user changes these, it keeps the derived policy term, amount
 * bounds and sum-assured labels in step, then hands the gathered input to a presenter for
 * calculation. Input flows from the widgets through callCA into a shared input object and on to
 * the presenter. The result comes back through v8Result and is shown as a maturity amount. The
 * last result, the sum-assured multiple and the amount bounds live in fields that the listeners
 * share. The PDF and snapshot flags are set before a recalculation and read when its result
 * arrives, so a share uses freshly sent input.
 */
package com.elleria.calc.traditional.cashadvantage.ui;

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
import com.elleria.calc.traditional.cashadvantage.CAPDFGenerator;
import com.elleria.calc.traditional.cashadvantage.model.CAOutputDO;
import com.elleria.calc.traditional.cashadvantage.model.CAdvantageInput;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.FirebaseUtil;

public class CAdvantagePreActivity extends BaseActivity implements View.OnClickListener,
        CAdvantageContract.View {

    private ImageView ivBack;
    private RadioGroup rgPPT, rgCashMode, rgFrequency;
    private RadioGroup rgSASingle, rgModelAmt;
    private RadioButton rbSASingle2, rbSASingle1;
    private ImageView ivModelMinus, ivModelPlus;
    private EditText etSA, etModel;
    private Button btnCalculate;
    /**
     * Input sent to the presenter; it is built once in onCreate from the passed person and updated
     * in place before each calculation.
     */
    private CAdvantageInput caInputDO;
    private CAdvantageContract.Presenter presenter;
    private PersonInputDO personInputDO;
    private TextView tvAge;
    private ImageView ivEdit;
    private ImageView ivGender;
    private RadioButton rbPolicyTenure1;
    private TextView tvHeaderTitle;
    private ImageView ivLogo;
    private View mainView;
    /**
     * Most recent calculation result; it stays null until the first one arrives, which is why the
     * PDF button refuses to run before then.
     */
    private CAOutputDO outputDO;
    /**
     * Multiple of the annual premium used for the sum assured, set to 10 or 7 by saAmt and the
     * sum-assured group.
     */
    private long saMultiple;
    private RadioGroup rgAPRPer;
    private TextView tvValueABC;
    /**
     * Life-assured age; it stays 0 when no person data arrives, and setInitialValue treats 0 as a
     * case of its own.
     */
    private int personAge = 0;
    /**
     * Per-instalment premium bounds, recomputed in minMaxAmtModel from the PPT and the frequency.
     */
    private long modelAmtMin;
    private long modelAmtMax = 100000000L;
    /**
     * Amount written into the premium field whenever the PPT or frequency changes.
     */
    private long defaultAmt = 100000;
    private View clMainView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadvantage_pre);

        if (getIntent() != null) {
            // The person comes from the "analyDO" extra, and the input object is created from it
            // even when it is null; initView reads the gender from that input object.
            personInputDO = (PersonInputDO) getIntent().getSerializableExtra("analyDO");
            if (personInputDO != null) {
                personAge = personInputDO.getLaAge();
            }
            caInputDO = new CAdvantageInput(personInputDO);
        }

        // Views must exist before defaults are applied. The presenter is built last because its
        // constructor calls setPresenter and starts loading the engine behind a progress dialog.
        initView();
        setInitialValue();

        presenter = new CAdvantagePresenter(this, getApplication());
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


        // Any gender other than the localised male string gets the female icon.
        if (caInputDO.getGender().equalsIgnoreCase(getString(R.string.male))) {
            ivGender.setImageResource(R.drawable.ic_male);
        } else {
            ivGender.setImageResource(R.drawable.ic_female);
        }

        Button btnPDF = (Button) findViewById(R.id.btn_share_pdf);
        Button btnSnapshot = (Button) findViewById(R.id.btn_share_snapshot);

        btnPDF.setOnClickListener(this);
        btnSnapshot.setOnClickListener(this);

        mainView = findViewById(R.id.scroll_view_main);
        ivBack = (ImageView) findViewById(R.id.iv_back);

        rgPPT = (RadioGroup) findViewById(R.id.rg_ppt);
        rgCashMode = (RadioGroup) findViewById(R.id.rg_cash_mode);
        rgFrequency = (RadioGroup) findViewById(R.id.rg_frequency);
        etModel = (EditText) findViewById(R.id.ed_model_amt);
        rgSASingle = (RadioGroup) findViewById(R.id.rg_sa_single);
        rbSASingle1 = (RadioButton) findViewById(R.id.rb_sa_single1);
        rbSASingle2 = (RadioButton) findViewById(R.id.rb_sa_single2);

        rgModelAmt = (RadioGroup) findViewById(R.id.rg_model_sum);
        ivModelMinus = (ImageView) findViewById(R.id.iv_model_minus);
        ivModelPlus = (ImageView) findViewById(R.id.iv_model_plus);

        btnCalculate = (Button) findViewById(R.id.btn_calculate);

        rgAPRPer = (RadioGroup) findViewById(R.id.rg_apr_per);
        tvValueABC = (TextView) findViewById(R.id.tv_muturity_abc_value);
        rbPolicyTenure1 = (RadioButton) findViewById(R.id.rb_pre_tenure1);

        btnCalculate.setOnClickListener(this);
        ivModelPlus.setOnClickListener(this);
        ivModelMinus.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        // The second button picks 7× the annual premium; any other choice picks 10×.
        rgSASingle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_sa_single2) {
                    saMultiple = 7l;
                } else {
                    saMultiple = 10l;
                }
            }
        });

        // A new PPT changes both the policy term and the premium bounds, and it resets the amount.
        rgPPT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // Switching the rate only re-renders the stored result without recalculating, so nothing
        // appears before the first result.
        rgAPRPer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateResult(outputDO);
            }
        });

        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (etModel.isFocused()) {
                        Rect outRect = new Rect();
                        etModel.getGlobalVisibleRect(outRect);
                        // A tap outside the focused premium field commits the typed value. Focus
                        // and keyboard are dropped, the value is clamped to the current bounds
                        // (5,000 becomes 30,000 when the minimum is 30,000) and the sum-assured
                        // labels are refreshed.
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            etModel.clearFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext().
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            long modelVal = AppUtils.getLong(etModel.getText().toString());

                            if (modelVal < modelAmtMin) modelVal = modelAmtMin;
                            else if (modelVal > modelAmtMax) modelVal = modelAmtMax;

                            etModel.setText(AppUtils.formatAmt(modelVal));

                            saAmt();
                        }
                    }
                }
                // Returning false leaves the touch to the scroll view, so scrolling keeps working.
                return false;
            }
        });

        // Preset buttons write their amount straight into the field; the amount is not clamped to
        // the bounds here.
        rgModelAmt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                etModel.setText(AppUtils.formatAmt(getRadioBtnAmt(checkedId)));
                saAmt();
            }
        });

    }

    /**
     * Maps a preset button id to its amount, or 0 for any other id, and unchecks that button after
     * reading it.
     */
    private int getRadioBtnAmt(final int checkedId) {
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
        }

        RadioButton rb = (RadioButton) findViewById(checkedId);
        rb.setChecked(false);

        return amt;
    }

    private void setInitialValue() {
        ivLogo.setImageResource(R.drawable.logo_ca);
        tvHeaderTitle.setText(getString(R.string.cash_advantage));

        // Age 0 hides the 5- and 7-year PPT options and selects 10. Ages 1–2 hide only 5 and
        // select 7, and older ages start on 5.
        if (personAge == 0) {
            findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_7).setVisibility(View.GONE);
            rgPPT.check(R.id.rb_ppt_10);
        } else if (personAge > 0 && personAge < 3) {
            findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
            rgPPT.check(R.id.rb_ppt_7);
        } else {
            rgPPT.check(R.id.rb_ppt_5);
        }
        rgFrequency.check(R.id.rb_fre_yearly);

        // Called explicitly so the term, bounds and labels reflect both defaults once both groups
        // are checked.
        updateMinMaxPT();
        minMaxAmtModel();
    }

    /**
     * The policy term is the PPT plus 10 (PPT 7 gives a term of 17); it is shown as the single
     * tenure option and stored on the input.
     */
    private void updateMinMaxPT() {
        int ppt = Integer.parseInt(getCheckedRBText(rgPPT));
        int pt = ppt + 10;

        rbPolicyTenure1.setVisibility(View.VISIBLE);
        rbPolicyTenure1.setChecked(true);

        caInputDO.setTerm(String.valueOf(pt));
        rbPolicyTenure1.setText(String.valueOf(pt));
    }

    private void minMaxAmtModel() {
        modelAmtMax = 100000000;
        int ppt = Integer.parseInt(getCheckedRBText(rgPPT));
        if (ppt == 5) {
            modelAmtMin = 30000;
        } else if (ppt == 7) {
            modelAmtMin = 18000;
        } else modelAmtMin = 12000;

        long fqc = getFrequency(rgFrequency);

        // Bounds start as annual amounts: a minimum of 30,000, 18,000 or 12,000 by PPT and a
        // maximum of 100,000,000. They are divided by the instalments per year from getFrequency,
        // rounding the minimum up and the maximum down so both stay inside the annual limits. If
        // getFrequency gave 12 at PPT 5, the bounds would be 2,500 and 8,333,333.
        modelAmtMin = (long) Math.ceil(modelAmtMin / (double) fqc);
        modelAmtMax = (long) Math.floor(modelAmtMax / (double) fqc);

        // Any change to the bounds resets the field to the default amount rather than re-clamping
        // the old one.
        etModel.setText(AppUtils.formatAmt(defaultAmt));

        saAmt();
    }

    /**
     * Recomputes the sum-assured labels from the field's amount times the instalments per year.
     */
    private void saAmt() {
        long modelAmt = Long.parseLong(AppUtils.removeComma(etModel.getText().toString()));
        long fqc = getFrequency(rgFrequency);
        long annualAmt = modelAmt * fqc;

        rbSASingle2.setVisibility(View.GONE);

        // Ages up to 44 get only the 10× option, ages 45–54 also see a 7× option, and ages 55 and
        // over use 7×. For example, 10,000 per instalment at 12 a year is 120,000 a year, giving a
        // 10× label of 1,200,000.
        if (personAge <= 44) {
            saMultiple = 10;
        } else if (personAge <= 54) {
            saMultiple = 10;
            rbSASingle2.setVisibility(View.VISIBLE);
            rbSASingle2.setText(AppUtils.formatAmt(annualAmt * 7));
        } else {
            saMultiple = 7;
        }

        rbSASingle1.setChecked(true);
        rbSASingle1.setText(AppUtils.formatAmt(annualAmt * saMultiple));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHome:
                openProductScreen();
                break;
            case R.id.btn_calculate:
                callCA();
                break;
            case R.id.btn_share_pdf:
                // A PDF needs a prior result, but the calculation still reruns first so the PDF
                // matches the current inputs; createPDF consumes the flag.
                if (outputDO != null) {
                    isDisplayPDF = true;
                    callCA();
                } else
                    notifyUser(getResources().getString(R.string.result_error));
                break;
            case R.id.btn_share_snapshot:
                // A snapshot skips the prior-result check; its flag is consumed when the result is
                // shown.
                isDisplaySnapshot = true;
                callCA();
                break;
            case R.id.iv_back:
            case R.id.iv_edit:
                finish();
                break;
            // The steppers change the amount in place and then refresh the sum-assured labels.
            case R.id.iv_model_minus:
                amtIncDec(etModel, modelAmtMin, 0);
                saAmt();
                break;
            case R.id.iv_model_plus:
                amtIncDec(etModel, modelAmtMin, modelAmtMax);
                saAmt();
                break;
        }
    }

    private void callCA() {
        // The typed amount is first passed with the current bounds to clampTypedAmt, before it is
        // read back.
        clampTypedAmt(etModel, modelAmtMin, modelAmtMax);
        long modalAmt = Long.parseLong(AppUtils.removeComma(etModel.getText().toString()));
        long fqc = getFrequency(rgFrequency);
        // The annual premium is the instalment times the instalments per year; it is sent along
        // with the instalment and the multiple.
        long annualAmt = modalAmt * fqc;

        caInputDO.setPaymentFrequency(getCheckedRBText(rgFrequency));
        caInputDO.setCashBenefitMode(getCheckedRBText(rgCashMode));
        caInputDO.setPpt(getCheckedRBText(rgPPT));
        caInputDO.setModalPremium(String.valueOf(modalAmt));
        caInputDO.setSAMultiple(String.valueOf(saMultiple));
        caInputDO.setAnnualPremium(String.valueOf(annualAmt));

        // The presenter runs the calculation off the main thread and answers through v8Result or
        // showMessage.
        presenter.loadV8(caInputDO);
    }

    @Override
    public void v8Result(final CAOutputDO result) {
        // This arrives on the presenter's worker thread, so the PDF is generated there and only
        // the widget updates are posted to the UI thread.
        outputDO = result;

        // Only a plain calculation is tracked as "Calculate"; share-triggered runs are tracked
        // under their own events.
        if (!isDisplaySnapshot && !isDisplayPDF)
            trackProduct("Calculate");

        createPDF();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateResult(result);

                if (isDisplaySnapshot) {
                    // The flag is cleared before sharing so a later plain calculation does not
                    // share again.
                    isDisplaySnapshot = false;
                    shareSnapshot(clMainView);
                    trackProduct("Share Snapshot");
                }
            }
        });
    }

    /**
     * Shows the maturity amount for the checked rate: rb_apr_8 selects the 8 figure and any other
     * button the 4 figure. A null result leaves the text unchanged.
     */
    private void updateResult(CAOutputDO result) {
        if (result != null) {
            if (rgAPRPer.getCheckedRadioButtonId() == R.id.rb_apr_8)
                tvValueABC.setText(getString(R.string.rupee_symbol,
                        AppUtils.formatAmt(result.getEstimatedTotalMaturityAmount8().longValue())));
            else
                tvValueABC.setText(getString(R.string.rupee_symbol,
                        AppUtils.formatAmt(result.getEstimatedTotalMaturityAmount4().longValue())));
        }
    }

    @Override
    public void setPresenter(CAdvantageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int messageId) {
        showProgressDialog(getString(messageId));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown is queued on the presenter's worker thread, behind any pending calculation.
        presenter.destroy();
    }

    @Override
    public void createPDF() {
        // Does nothing unless the PDF button started this calculation; the flag is cleared first
        // so each tap yields one PDF.
        if (isDisplayPDF) {
            isDisplayPDF = false;
            new CAPDFGenerator(this, outputDO).createPdf();
            trackProduct("Generate PDF");
        }
    }

    /**
     * Copies the last sent input and the checked sum-assured label, commas removed, onto the
     * person object before logging the event, so it relies on callCA having filled the input.
     */
    private void trackProduct(final String eventName) {

        personInputDO.setPpt(caInputDO.getPpt());
        personInputDO.setPreFrequency(caInputDO.getPaymentFrequency());
        personInputDO.setPolicyTerm(caInputDO.getTerm());
        personInputDO.setModelPre(caInputDO.getModalPremium());
        personInputDO.setSumAssu(AppUtils.removeComma(getCheckedRBText(rgSASingle)));

        FirebaseUtil.trackProduct(eventName, personInputDO);
    }
}
