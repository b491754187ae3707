/*
 * Screen that collects payment term, payment frequency, policy term and per-instalment premium for
 * a person passed in through the intent, sends them to the presenter and shows the estimated
 * maturity value. The person's age decides which payment terms are offered. Each payment-term
 * change recomputes the allowed policy terms and the premium bounds, and each frequency change
 * recomputes the bounds. The Calculate, snapshot and PDF buttons all go through callFP, which
 * clamps the amount, fills the shared FPInputDO and asks the presenter. The result comes back on
 * the presenter's thread into v8Result, where two inherited flags decide whether to also build a
 * PDF or share a snapshot.
 */
package com.elleria.calc.traditional.futureperfect.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.elleria.calc.traditional.futureperfect.FPPDFGenerator;
import com.elleria.calc.traditional.futureperfect.model.FPInputDO;
import com.elleria.calc.traditional.futureperfect.model.FPOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.FirebaseUtil;

public class FPPreActivity extends BaseActivity implements View.OnClickListener, FPContract.View {

    private View mainView;

    private ImageView ivBack,ivLogo;
    private RadioGroup rgPPT, rgFrequency, rgPolicyTerm, rgModelAmt,rgAPRPer;
    private RadioButton rbPolicyTenure1, rbPolicyTenure2, rbPolicyTenure3, rbPolicyTenure4, rbPolicyTenure5, rbPolicyTenure6;
    private ImageView ivModelMinus, ivModelPlus, ivGender,ivEdit;
    private EditText etModel;
    private Button btnCalculate;
    private TextView tvAge, tvMaturityValue,tvHeaderTitle;
    private FPContract.Presenter presenter;

    private PersonInputDO personInputDO;
    /**
     * Input sent to the presenter. It is built from personInputDO in onCreate and updated in place
     * by the policy-term listener, refreshTenure and callFP.
     */
    private FPInputDO pInputDO;
    /**
     * Last result from the presenter. It is null until the first calculation succeeds, and the PDF
     * button checks for that.
     */
    private FPOutputDO outputDO;

    private View clMainView;

    /**
     * ptMin and ptMax bound the candidate policy terms for the chosen payment term. personAge
     * stays 0 when no person is passed in.
     */
    private int personAge = 0,ptMin = 0, ptMax = 0;
    /**
     * Per-instalment premium bounds, recomputed by minMaxAmtModel. defaultAmt is the value the
     * amount field is reset to on each recompute.
     */
    private long modelAmtMax = 100000000, modelAmtMin, saMultiple = 0,defaultAmt = 100000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fppre);
        if (getIntent() != null) {
            // When the extra is missing, personInputDO stays null and the age stays 0.
            personInputDO = (PersonInputDO) getIntent().getSerializableExtra("analyDO");
            if (personInputDO != null) {
                personAge = personInputDO.getLaAge();
            }
            pInputDO = new FPInputDO(personInputDO);
        }
        // initView must run first, because setInitialValue uses its views and the radio-group
        // listeners must already be attached when the default payment term is checked.
        initView();
        setInitialValue();
        // The presenter registers itself through setPresenter and at once starts loading the
        // engine on its own thread, with progress shown meanwhile.
        new FPPresenter(this, getApplication());
    }

    private void initView() {
        ((ImageView) findViewById(R.id.ivHome)).setOnClickListener(this);

        clMainView = findViewById(R.id.cl_main_view);

        //Header section....
        tvAge=findViewById(R.id.tv_age);
        tvAge.setText(getString(R.string.age_year, personAge));
        ivEdit=findViewById(R.id.iv_edit);
        ivGender=findViewById(R.id.iv_gender);
        tvHeaderTitle=findViewById(R.id.tv_header_title);
        ivLogo=findViewById(R.id.iv_logo);
        // Any gender text other than the male string gets the female icon.
        if (pInputDO.getGender().equalsIgnoreCase(getString(R.string.male))) {
            ivGender.setImageResource(R.drawable.ic_male);
        } else {
            ivGender.setImageResource(R.drawable.ic_female);
        }
        //Header section....

        Button btnSharePdf = findViewById(R.id.btn_share_pdf);
        Button btnSnap = findViewById(R.id.btn_share_snapshot);
        btnSharePdf.setOnClickListener(this);
        btnSnap.setOnClickListener(this);

        mainView = findViewById(R.id.scroll_view_main);
        ivBack = findViewById(R.id.iv_back);

        rgPPT = findViewById(R.id.rg_ppt);
        rgFrequency = findViewById(R.id.rg_frequency);
        rgPolicyTerm = findViewById(R.id.rg_policy_term);
        etModel = findViewById(R.id.ed_model_amt);
        rgAPRPer=findViewById(R.id.rg_apr_per);
        rgModelAmt = findViewById(R.id.rg_model_sum);
        ivModelMinus = findViewById(R.id.iv_model_minus);
        ivModelPlus = findViewById(R.id.iv_model_plus);
        btnCalculate = findViewById(R.id.btn_calculate);
        tvMaturityValue = findViewById(R.id.tv_mat_benefit_value);

        rbPolicyTenure1 = findViewById(R.id.rb_pre_tenure1);
        rbPolicyTenure2 = findViewById(R.id.rb_pre_tenure2);
        rbPolicyTenure3 = findViewById(R.id.rb_pre_tenure3);
        rbPolicyTenure4 = findViewById(R.id.rb_pre_tenure4);
        rbPolicyTenure5 = findViewById(R.id.rb_pre_tenure5);
        rbPolicyTenure6 = findViewById(R.id.rb_pre_tenure6);

        btnCalculate.setOnClickListener(this);
        ivModelPlus.setOnClickListener(this);
        ivModelMinus.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        rgAPRPer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching the rate only re-displays the stored result and does not recalculate.
                // Before the first result outputDO is null, so nothing changes.
                updateResult(outputDO);
            }
        });

        rgPPT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // A new payment term changes both the allowed policy terms and the premium bounds.
                // minMaxAmtModel also resets the amount field to defaultAmt.
                updateMinMaxPT();
                minMaxAmtModel();
            }
        });

        rgFrequency.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Frequency affects only the per-instalment bounds, not the policy terms.
                minMaxAmtModel();
            }
        });

        rgPolicyTerm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // When the group is cleared the id is -1, and findViewById then returns null, so
                // only a real button updates the term.
                RadioButton rbPt = findViewById(id);
                if (rbPt != null) {
                    pInputDO.setTerm(rbPt.getText().toString());
                }
            }
        });

        // Typed amounts are clamped here and in callFP: a touch down outside the focused field clears
        // focus, hides the keyboard and pulls the value into the modelAmtMin to modelAmtMax range.
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (etModel.isFocused()) {
                        Rect outRect = new Rect();
                        etModel.getGlobalVisibleRect(outRect);
                        // A tap inside the field's visible area keeps focus and leaves the text
                        // untouched.
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            etModel.clearFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            /*If the amt less than min amt. set min;
                              if the amt more than max amt. set max;
                              otherwise set amt
                             */
                            String toCheckAmt = etModel.getText().toString();
                            // An empty field counts as 0 and is raised to the minimum. For
                            // example, with a minimum of 18000, typing 5000 becomes 18000 and is
                            // written back formatted.
                            long amt = TextUtils.isEmpty(toCheckAmt) ? 0 : Long.parseLong(AppUtils.removeComma(toCheckAmt));
                            if (amt < modelAmtMin) {
                                amt = modelAmtMin;
                            } else if (amt > modelAmtMax) {
                                amt = modelAmtMax;
                            }
                            etModel.setText(AppUtils.formatAmt(amt));
                        }
                    }
                }
                // Returning false lets the scroll view still handle the touch.
                return false;
            }
        });

        rgModelAmt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Presets are written without clamping. They are pulled into range on the next
                // outside tap or in callFP.
                etModel.setText(AppUtils.formatAmt(getRadioBtnAmt(id)));
            }
        });
    }

    /**
     * Maps a preset button id to its amount, and any other id yields 0. The id must belong to a
     * button in this layout, because that button is looked up and unchecked.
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
        // Unchecking leaves the group without a selection, so tapping the same preset again fires
        // the listener again.
        RadioButton rb = findViewById(id);
        rb.setChecked(false);
        return amt;
    }

    /**
     * Age bands set which payment-term options remain and which one is preselected. Age 0 hides 5
     * and 7 and picks 10. Under 3 hides 5 and picks 7. 3 to 45 picks 5. 46 to 50 hides 5 and 20.
     * 51 to 55 hides 5, 15 and 20. 56 and over hides 5, 10, 15 and 20. Every band from 46 up picks
     * 7.
     */
    private void setInitialValue() {
        ivLogo.setImageResource(R.drawable.logo_fp);
        tvHeaderTitle.setText(getString(R.string.future_perfect));
        if (personAge == 0) {
            findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_7).setVisibility(View.GONE);
            // Checking fires the payment-term listener, which recomputes the terms and bounds.
            rgPPT.check(R.id.rb_ppt_10);
        } else if (personAge < 3) {
            findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
            rgPPT.check(R.id.rb_ppt_7);
        } else if (personAge < 46) {
            rgPPT.check(R.id.rb_ppt_5);
        } else if (personAge < 51) {
            findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_20).setVisibility(View.GONE);
            rgPPT.check(R.id.rb_ppt_7);
        } else if (personAge < 56) {
            findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_15).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_20).setVisibility(View.GONE);
            rgPPT.check(R.id.rb_ppt_7);
        } else {
            findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_10).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_15).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_20).setVisibility(View.GONE);
            rgPPT.check(R.id.rb_ppt_7);
        }

        // The explicit calls below repeat the listeners' work, because check fires nothing when it
        // does not change the selection.
        rgFrequency.check(R.id.rb_fre_yearly);
        updateMinMaxPT();
        minMaxAmtModel();
    }

    /*
        This method calculate the Min & Max PT
        Tenure
        && then call the refreshTenure() method
     */
    private void updateMinMaxPT() {
        // The policy term runs from five to ten years past the payment term, so a payment term of
        // 7 gives 12 to 17. The checked button's label must be a plain integer.
        int iPpt = Integer.parseInt(getCheckedRBText(rgPPT));
        ptMin = iPpt + 5;
        ptMax = iPpt + 10;
        refreshTenure();
    }

    /*
        This method sets the min & max modal premium for the selected PPT and frequency
    */
    private void minMaxAmtModel() {
        // The ceiling is reset before dividing, otherwise repeated changes would keep shrinking
        // it.
        modelAmtMax = 100000000;
        int iPpt = Integer.parseInt(getCheckedRBText(rgPPT));

        // Annual minimums fall as the payment term grows. Any term other than 5, 7, 10 or 15, such
        // as 20, gets 8400.
        if (iPpt == 5) {
            modelAmtMin = 40000;
        } else if (iPpt == 7) {
            modelAmtMin = 18000;
        } else if (iPpt == 10) {
            modelAmtMin = 12000;
        } else if (iPpt == 15) {
            modelAmtMin = 9600;
        } else {
            modelAmtMin = 8400;
        }

        long freq = getFrequency(rgFrequency);

        // Annual bounds become per-instalment bounds using the factor from getFrequency. If it
        // returned 12, payment term 7 gives a minimum of ceil(18000/12) = 1500 and a maximum of
        // floor(100000000/12) = 8333333. Rounding the minimum up and the maximum down keeps both
        // annualised values inside the annual range.
        modelAmtMin = (long) Math.ceil((double) modelAmtMin / freq);
        modelAmtMax = (long) Math.floor((double) modelAmtMax / freq);
        // The amount is reset without clamping, so it may lie outside the new bounds until the
        // next outside tap or callFP.
        etModel.setText(AppUtils.formatAmt(defaultAmt));
    }

    /**
     * Shows one radio button per candidate term, in ascending order, skipping any term that would
     * put the person's age at the end of the term below 18 or above maxTenAge.
     */
    private void refreshTenure() {
        //hide all the Policy Tenure options
        rbPolicyTenure1.setVisibility(View.GONE);
        rbPolicyTenure2.setVisibility(View.GONE);
        rbPolicyTenure3.setVisibility(View.GONE);
        rbPolicyTenure4.setVisibility(View.GONE);
        rbPolicyTenure5.setVisibility(View.GONE);
        rbPolicyTenure6.setVisibility(View.GONE);

        // A payment term of 5 caps the age at the end of the term at 60, and every other payment
        // term allows 70.
        int maxTenAge=Integer.parseInt(getCheckedRBText(rgPPT))==5 ? 60 : 70;

        // Calculate the policy Tenure
        int rbCheck = 0;
        // ptMin to ptMax spans six values, matching the six buttons, so every valid candidate gets
        // a button.
        if (ptMin > 0) {
            for (int i = ptMin; i <= ptMax; i++) {
                // Example: age 55 with payment term 7 tries 12 to 17. Terms 12 to 15 give ages 67
                // to 70 and pass, while 16 and 17 exceed 70, so four buttons show. Age 0 with
                // payment term 10 tries 15 to 20, and only 18, 19 and 20 reach 18.
                if (personAge + i >= 18 && personAge + i <= maxTenAge) {
                    switch (rbCheck) {
                        case 0:
                            rbPolicyTenure1.setVisibility(View.VISIBLE);
                            rbPolicyTenure1.setText(String.valueOf(i));
                            // The first valid term is stored and checked directly, so the input
                            // has a term before the user taps one.
                            pInputDO.setTerm(String.valueOf(i));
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
                        case 5:
                            rbPolicyTenure6.setVisibility(View.VISIBLE);
                            rbPolicyTenure6.setText(String.valueOf(i));
                            break;
                    }
                    rbCheck++;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_edit:
                finish();
                break;
            case R.id.ivHome:
                openProductScreen();
                break;
            case R.id.iv_model_plus:
                amtIncDec(etModel, modelAmtMin, modelAmtMax);
                break;
            case R.id.iv_model_minus:
                amtIncDec(etModel, modelAmtMin, 0);
                break;
            case R.id.btn_calculate:
                callFP();
                break;
            case R.id.btn_share_snapshot:
                // The snapshot and PDF flags are read after the result arrives, so setting them
                // before callFP makes v8Result share or print the fresh result.
                isDisplaySnapshot = true;
                callFP();
                break;
            case R.id.btn_share_pdf:
                // A PDF needs at least one earlier result. When one exists, the inputs are
                // recalculated first so the PDF matches the current fields.
                if (outputDO != null) {
                    isDisplayPDF = true;
                    callFP();
                } else {
                    notifyUser(getResources().getString(R.string.result_error));
                }
                break;
        }
    }

    /**
     * Every request path goes through here. The typed amount is clamped to the current bounds, the
     * modal premium is annualised, and all selections are copied into pInputDO before the
     * presenter runs the engine. For example, a modal premium of 10000 with a factor of 2 sends an
     * annual premium of 20000.
     */
    private void callFP() {
        clampTypedAmt(etModel, modelAmtMin, modelAmtMax);
        // Parsing relies on the field holding only digits once commas are removed.
        long modelInPut = Long.parseLong(AppUtils.removeComma(etModel.getText().toString()));
        long annualPremium = modelInPut * getFrequency(rgFrequency);

        pInputDO.setPaymentFrequency(getCheckedRBText(rgFrequency));
        pInputDO.setPpt(getCheckedRBText(rgPPT));
        pInputDO.setAnnualPremium(String.valueOf(annualPremium));
        pInputDO.setModalPremium(String.valueOf(modelInPut));
        pInputDO.setSAMultiple(String.valueOf(saMultiple));

        presenter.loadV8(pInputDO);
    }

    @Override
    public void v8Result(FPOutputDO outputDO) {
        this.outputDO = outputDO;

        // Only a plain Calculate is logged as such, because the share paths log their own events.
        if (!isDisplaySnapshot && !isDisplayPDF) {
            trackProduct("Calculate");
        }

        // This acts only when the share-PDF button set the flag, and it clears the flag.
        createPDF();
        runOnUiThread(() -> {
            updateResult(outputDO);
            if (isDisplaySnapshot) {
                // The flag is cleared before sharing so a later Calculate does not share again.
                // The snapshot runs after updateResult, so it shows the new value.
                isDisplaySnapshot = false;
                shareSnapshot(clMainView);
                trackProduct("Share Snapshot");
            }

        });

    }

    /**
     * Shows the ...8 estimate when rb_apr_8 is checked and the ...4 estimate otherwise, truncated
     * to a whole number and formatted. A null result leaves the text as it is.
     */
    private void updateResult(FPOutputDO outputDO) {
        if (outputDO != null) {
            if(rgAPRPer.getCheckedRadioButtonId()==R.id.rb_apr_8)
                tvMaturityValue.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(outputDO.getEstimatedTotalMaturityAmount8().longValue())));
            else
                tvMaturityValue.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(outputDO.getEstimatedTotalMaturityAmount4().longValue())));
        }
    }

    @Override
    public void setPresenter(FPContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int stringId) {
        showProgressDialog(getString(stringId));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy queues the engine's close behind any calculation still pending on the
        // presenter's thread.
        presenter.destroy();
    }

    @Override
    public void createPDF() {
        if (isDisplayPDF) {
            // Clearing the flag first yields one PDF per button press.
            isDisplayPDF = false;
            new FPPDFGenerator(this, outputDO).createPdf();
            trackProduct("Generate PDF");
        }
    }

    /**
     * Copies the latest selections onto the person record passed in through the intent, then logs
     * the event with that record.
     */
    private void trackProduct(String eventName) {
        personInputDO.setPpt(pInputDO.getPpt());
        personInputDO.setPreFrequency(pInputDO.getPaymentFrequency());
        personInputDO.setPolicyTerm(pInputDO.getTerm());
        personInputDO.setModelPre(pInputDO.getModalPremium());
        FirebaseUtil.trackProduct(eventName, personInputDO);
    }
}
