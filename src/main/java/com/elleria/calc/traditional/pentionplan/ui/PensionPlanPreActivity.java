/*
 * Collects the inputs for a pension plan quote, sends them to a presenter and shows the returned
 * amount, with optional PDF or snapshot sharing. onCreate reads the person profile from the
 * intent, builds a GPPInputDO from it, wires the views, sets default values and then creates a
 * GPPPresenter; the presenter field is only ever assigned through setPresenter. Radio group
 * listeners show or hide the two-life and deferment sections and rebuild the annuity option
 * spinner through updateAnnuityOption. callGPP copies the form into gppInputDO and calls
 * presenter.loadV8, and the answer comes back through v8Result. There, the isDisplayPDF and
 * isDisplaySnapshot flags set by the share buttons decide whether a PDF is generated or a snapshot
 * shared.
 */
package com.elleria.calc.traditional.pentionplan.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.elleria.calc.R;
import com.elleria.calc.common.BaseActivity;
import com.elleria.calc.personinfo.model.PersonInputDO;
import com.elleria.calc.traditional.pentionplan.GPPPDFGenerator;
import com.elleria.calc.traditional.pentionplan.model.GPPInputDO;
import com.elleria.calc.traditional.pentionplan.model.GPPOutputDO;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.FirebaseUtil;

import java.util.ArrayList;

public class PensionPlanPreActivity extends BaseActivity
        implements View.OnClickListener, GPPContract.View, DatePickerDialog.OnDateSetListener {

    /**
     * Profile received under the "analyDO" extra; when it is absent, personAge stays 0.
     */
    private PersonInputDO personInputDO;
    /**
     * Request object built from the profile and overwritten field by field on each callGPP, so
     * values from an earlier calculation persist unless reset there.
     */
    private GPPInputDO gppInputDO;
    /**
     * Last result from v8Result; the PDF share button refuses to run until it is set.
     */
    private GPPOutputDO gppOutputDO;
    private GPPContract.Presenter presenter;

    private View mainView, clAnnuityTwoLives, clDefPeriod, clMainView;
    private ImageView ivBack, ivEdit, ivGender, ivModelPlus, ivModelMinus, ivLogo;
    private RadioGroup rgAnnuStart, rgLoybenefit, rgModelAmt, rgAnnuityFor, rgAnnuTwoLivesRelation, rgAnnuTwoLivesGender, rgCalculate, rgNPSSub;
    private ChipGroup rgFrequency;
    private Spinner spAnnOption, spDefSpinner;
    private Button btnCalculate;
    private EditText etModel, edAnnuTwoLivesName, edAnnuTwoLivesDOB, edSecAnnAge;
    private RadioButton rbAnn2liveRel1, rbAnn2liveRel2, rbAnn2liveRel3, rbAnn2liveRel4;
    private TextView tvModel, tvResultTitle, tvResultValue, tvAge, tvHeaderTitle;

    /**
     * modelAmtMin switches between 1 (purchase price mode) and 12000 (annuity amount mode) in
     * updateLebelCalculte; modelAmtMax stays fixed and both bound the clamping of the amount
     * field.
     */
    private long modelAmtMin = 1, modelAmtMax = 99999999, defaultPurAmt = 500000;
    /**
     * Captured in callGPP and read in v8Result, so the result is interpreted by the mode that was
     * selected when the request was sent.
     */
    private boolean isAnnuityCal;
    /**
     * personAge gates the deferred start option (shown only under 86) and the annuity option
     * lists; the min and max ages bound the second life's age and its date picker.
     */
    private int personAge = 0, secAnnuMinAge = 30, secAnnuMaxAge = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pensionplan_pre);
        // The profile must be read before initView, which uses personAge for the age label and
        // gppInputDO for the gender icon.
        if (getIntent() != null) {
            personInputDO = (PersonInputDO) getIntent().getSerializableExtra("analyDO");
            if (personInputDO != null)
                personAge = personInputDO.getLaAge();
            gppInputDO = new GPPInputDO(personInputDO);
        }
        // Listeners are registered in initView before setInitialValue fills the amount and the
        // option spinner.
        initView();
        setInitialValue();
        // The constructed presenter is not kept here; the reference arrives through setPresenter.
        new GPPPresenter(this, getApplication());
    }

    private void initView() {
        ImageView ivHome = findViewById(R.id.ivHome);
        ivHome.setOnClickListener(this);

        clMainView = findViewById(R.id.cl_main_view);

        tvAge = findViewById(R.id.tv_age);
        tvAge.setText(getString(R.string.age_year, personAge));

        ivEdit = findViewById(R.id.iv_edit);
        ivGender = findViewById(R.id.iv_gender);
        tvHeaderTitle = findViewById(R.id.tv_header_title);
        ivLogo = findViewById(R.id.iv_logo);

        // Case-insensitive match against the male label; any other value shows the female icon.
        String gender = gppInputDO.getGender();
        if (gender.equalsIgnoreCase(getString(R.string.male)))
            ivGender.setImageResource(R.drawable.ic_male);
        else
            ivGender.setImageResource(R.drawable.ic_female);

        Button gpp_share_pdf = findViewById(R.id.btn_share_pdf);
        Button gpp_share_snapshot = findViewById(R.id.btn_share_snapshot);
        gpp_share_pdf.setOnClickListener(this);
        gpp_share_snapshot.setOnClickListener(this);

        mainView = findViewById(R.id.scroll_view_main);
        ivBack = findViewById(R.id.iv_back);

        rgLoybenefit = findViewById(R.id.rg_loy_benefit);

        rgNPSSub = findViewById(R.id.rg_nps_subsciber);
        rgFrequency = findViewById(R.id.rg_frequency);
        rgAnnuityFor = findViewById(R.id.rg_annuity_for);
        edSecAnnAge = findViewById(R.id.ed_sec_ann_age_count);

        clAnnuityTwoLives = findViewById(R.id.cl_annuity_two_lives);
        edAnnuTwoLivesName = findViewById(R.id.ed_ann_two_lives_person);
        edAnnuTwoLivesDOB = findViewById(R.id.ed_ann_two_lives_dob);
        edAnnuTwoLivesDOB.setOnClickListener(this);

        rgAnnuTwoLivesGender = findViewById(R.id.rg_ann_two_lives_gender);
        rgAnnuTwoLivesRelation = findViewById(R.id.rg_ann_two_lives_relation);

        rbAnn2liveRel1 = findViewById(R.id.rb_ann_2live_rel1);
        rbAnn2liveRel2 = findViewById(R.id.rb_ann_2live_rel2);
        rbAnn2liveRel3 = findViewById(R.id.rb_ann_2live_rel3);
        rbAnn2liveRel4 = findViewById(R.id.rb_ann_2live_rel4);


        rgAnnuStart = findViewById(R.id.rg_ann_start);
        clDefPeriod = findViewById(R.id.cl_def_period);
        spDefSpinner = findViewById(R.id.sp_def_period);

        spAnnOption = findViewById(R.id.sp_ann_option);
        rgCalculate = findViewById(R.id.rg_calculate);
        tvModel = findViewById(R.id.tv_model);
        etModel = findViewById(R.id.ed_model_amt);
        rgModelAmt = findViewById(R.id.rg_model_sum);

        ivModelMinus = findViewById(R.id.iv_model_minus);
        ivModelPlus = findViewById(R.id.iv_model_plus);

        btnCalculate = findViewById(R.id.btn_calculate);
        tvResultTitle = findViewById(R.id.tv_result_title);
        tvResultValue = findViewById(R.id.tv_result_value);

        btnCalculate.setOnClickListener(this);
        ivModelPlus.setOnClickListener(this);
        ivModelMinus.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);

        // Typing an age for the second life fills its date of birth.
        edSecAnnAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The focus check keeps text written by code, such as in onDateSet, from
                // recomputing the date unless the field is focused; the length check limits this
                // to one or two digits, e.g. "45" converts but "100" does not.
                if (edSecAnnAge.hasFocus() && s.length() <= 2) {
                    setSecDOBFromAge();
                }
            }
        });

        rgAnnuityFor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing two lives reveals the second-life section and then rebuilds the option
                // list, whose contents depend on the life count.
                if (checkedId == R.id.rb_annuity_for_2life) {
                    clAnnuityTwoLives.setVisibility(View.VISIBLE);
                } else {
                    clAnnuityTwoLives.setVisibility(View.GONE);
                }
                updateAnnuityOption();
            }
        });

        rgNPSSub.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Deferred start is offered only to non-subscribers under 86; otherwise it is
                // hidden and immediate start is forced, which, if that changes the selection, also
                // fires the start listener below.
                if (checkedId == R.id.rb_nps_subsciber_no && personAge < 86) {
                    findViewById(R.id.rb_ann_start_defe).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rb_ann_start_defe).setVisibility(View.GONE);
                    rgAnnuStart.check(R.id.rb_ann_start_immd);
                }
                updateAnnuityOption();
            }
        });

        rgAnnuTwoLivesGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                refresh2LiveGender();
            }
        });

        rgCalculate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching what to calculate relabels the fields and resets the amount to the new
                // mode's default.
                updateLebelCalculte();
            }
        });

        rgAnnuStart.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // callGPP picks the product code from this section's visibility, so it must follow
                // the start selection.
                if (checkedId == R.id.rb_ann_start_defe) {
                    clDefPeriod.setVisibility(View.VISIBLE);
                } else {
                    clDefPeriod.setVisibility(View.GONE);
                }

                updateAnnuityOption();
            }
        });

        // Touching outside the amount field commits it, clamped to the allowed range
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press is checked, and only while the amount field has focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN && etModel.isFocused()) {
                    Rect outRect = new Rect();
                    etModel.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        etModel.clearFocus();
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        // Clamps to the current range; e.g. in annuity amount mode (min 12000), a
                        // typed 5000 is rewritten as 12,000.
                        long modelAmt = AppUtils.getLong(etModel.getText().toString());
                        if (modelAmt < modelAmtMin)
                            modelAmt = modelAmtMin;
                        else if (modelAmt > modelAmtMax)
                            modelAmt = modelAmtMax;
                        setModelAmt(modelAmt);

                    }
                }
                // Returning false leaves the touch unconsumed, so the view's own handling of the
                // gesture still runs.
                return false;
            }
        });
        rgModelAmt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A preset button writes its amount into the field; getRadioBtnAmt also clears the
                // button's checked state after reading it.
                etModel.setText(AppUtils.formatAmt(getRadioBtnAmt(checkedId)));
            }
        });

    }


    /**
     * Purchase price mode: the field holds the purchase price, min 1, reset to defaultPurAmt.
     * Otherwise the field holds the wanted annuity, min 12000, reset to that minimum. Either way,
     * a typed amount is replaced on every switch.
     */
    private void updateLebelCalculte() {
        String calculate = getCheckedRBText(rgCalculate);
        if (calculate.equalsIgnoreCase(getString(R.string.ann_amt))) {
            tvModel.setText(getString(R.string.pur_pr));
            tvResultTitle.setText(getString(R.string.ann_amt));
            modelAmtMin = 1;
            setModelAmt(defaultPurAmt);
        } else {
            modelAmtMin = 12000;
            setModelAmt(modelAmtMin);
            tvModel.setText(getString(R.string.annuity_amt));
            tvResultTitle.setText(getString(R.string.pur_price));
        }

    }


    /**
     * Relation labels follow the second life's gender: female gives wife, daughter, mother,
     * sister; anything else gives husband, son, father, brother. The label text is sent as the
     * nominee relation, and the first relation is selected each time.
     */
    private void refresh2LiveGender() {
        String secondGender = getCheckedRBText(rgAnnuTwoLivesGender);

        if (secondGender.equalsIgnoreCase(getString(R.string.female))) {
            rbAnn2liveRel4.setVisibility(View.VISIBLE);
            rbAnn2liveRel1.setText(getString(R.string.wife));
            rbAnn2liveRel2.setText(getString(R.string.daughter));
            rbAnn2liveRel3.setText(getString(R.string.mother));
            rbAnn2liveRel4.setText(getString(R.string.sister));
        } else {
            rbAnn2liveRel4.setVisibility(View.VISIBLE);
            rbAnn2liveRel1.setText(getString(R.string.husband));
            rbAnn2liveRel2.setText(getString(R.string.son));
            rbAnn2liveRel3.setText(getString(R.string.father));
            rbAnn2liveRel4.setText(getString(R.string.brother));
        }
        rbAnn2liveRel1.setChecked(true);

    }

    /**
     * Rebuilds the spinner from a string array chosen by life count and start type, trimmed by
     * age. One life, immediate: up to 65 gets the first six options, 66 to 70 gets five (the
     * fourth is skipped), older gets two. One life, deferred: two options up to 70, else one. Two
     * lives: two immediate options or one deferred option.
     */
    private void updateAnnuityOption() {

        boolean isOneLifeSelected = rgAnnuityFor.getCheckedRadioButtonId() == R.id.rb_annuity_for_1life;
        boolean isImmediateAnnuity = rgAnnuStart.getCheckedRadioButtonId() == R.id.rb_ann_start_immd;
        ArrayList<String> annOptionArrayList = null;

        // Compares the checked button's label text with the yes string rather than its id.
        boolean npsSubscriber = getCheckedRBText(rgNPSSub).equalsIgnoreCase(getString(R.string.yes));
        if (isOneLifeSelected) {
            if (isImmediateAnnuity) {
                String[] annOption = AppUtils.getStringArray(PensionPlanPreActivity.this, R.array.sp_ann_option_1life);
                // Example: age 68 with one life and immediate start calls annLife(annOption, 6,
                // 4), giving options 1, 2, 3, 5 and 6.
                if (personAge <= 65)
                    annOptionArrayList = annLife(annOption, 6, 0);
                else if (personAge <= 70)
                    annOptionArrayList = annLife(annOption, 6, 4);
                else
                    annOptionArrayList = annLife(annOption, 2, 0);

            } else {
                String[] annOptionDef = AppUtils.getStringArray(PensionPlanPreActivity.this, R.array.sp_ann_option_1life_def);
                if (personAge <= 70)
                    annOptionArrayList = annLife(annOptionDef, 2, 0);
                else
                    annOptionArrayList = annLife(annOptionDef, 1, 0);

            }
        } else {
            if (isImmediateAnnuity) {
                String[] annOption = AppUtils.getStringArray(PensionPlanPreActivity.this, R.array.sp_ann_option_2life);
                annOptionArrayList = annLife(annOption, 2, 0);
            } else {
                String[] annOptionDef = AppUtils.getStringArray(PensionPlanPreActivity.this, R.array.sp_ann_option_2life_def);
                annOptionArrayList = annLife(annOptionDef, 1, 0);

            }
        }

        ArrayAdapter adapter = null;
        if (annOptionArrayList != null) {
            // The NPS option is appended only for immediate start, with a one-life or two-life
            // label.
            if (npsSubscriber && isImmediateAnnuity) {
                annOptionArrayList.add(getString(isOneLifeSelected ? R.string.ann_option_1life_nps : R.string.ann_option_2life_nps));
            }
            adapter = new ArrayAdapter(PensionPlanPreActivity.this, R.layout.spinner_item, annOptionArrayList);

        }

        spAnnOption.setAdapter(adapter);


    }

    // Takes the first itemCount options, skipping the one at position exceptIndex (1-based, 0 for none)
    private ArrayList<String> annLife(String[] annOptionArr, int itemCount, int exceptIndex) {
        ArrayList<String> annOptionArrayList = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            // Example: itemCount 6 and exceptIndex 4 skip i = 3; with exceptIndex 0 the test never
            // matches. The array must hold at least itemCount entries.
            if (i != exceptIndex - 1)
                annOptionArrayList.add(annOptionArr[i]);
        }
        return annOptionArrayList;
    }

    /**
     * Maps each preset button to a rupee amount, e.g. rb_model_amt3 gives 2000000; an unmatched id
     * leaves 0.
     */
    private int getRadioBtnAmt(int checkedId) {
        int amt = 0;
        switch (checkedId) {
            case R.id.rb_model_amt1:
                amt = 1000000;
                break;
            case R.id.rb_model_amt2:
                amt = 1500000;
                break;
            case R.id.rb_model_amt3:
                amt = 2000000;
                break;
            case R.id.rb_model_amt4:
                amt = 2500000;
                break;
            case R.id.rb_model_amt5:
                amt = 5000000;
                break;
        }
        // Unchecks the button that was just read.
        RadioButton button = findViewById(checkedId);
        button.setChecked(false);
        return amt;
    }


    private void setInitialValue() {
        ivLogo.setImageResource(R.drawable.logo_pension_plan);
        tvHeaderTitle.setText(getString(R.string.icici_pension_plan));
        // Same age cut-off as the NPS listener, so deferred start is hidden from the start for
        // those 86 and over.
        if (personAge >= 86)
            findViewById(R.id.rb_ann_start_defe).setVisibility(View.GONE);

        setModelAmt(defaultPurAmt);
        updateAnnuityOption();
    }

    private void setModelAmt(long amt) {
        // The field holds the comma-formatted value, which is why callGPP strips commas before
        // sending it.
        etModel.setText(AppUtils.formatAmt(amt));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_calculate:
                callGPP();
                break;

            case R.id.btn_share_pdf:
                // Sharing a PDF needs an earlier result; it then recalculates with the flag set,
                // and v8Result produces the PDF.
                if (gppOutputDO != null) {
                    isDisplayPDF = true;
                    callGPP();
                } else
                    notifyUser(getResources().getString(R.string.result_error));
                break;
            case R.id.btn_share_snapshot:
                // Snapshot sharing has no such check: it sets its flag and recalculates, and the
                // share happens in v8Result.
                isDisplaySnapshot = true;
                callGPP();
                break;
            case R.id.ed_ann_two_lives_dob:
                AppUtils.showDatePickerDialogDOB(PensionPlanPreActivity.this, this, edAnnuTwoLivesDOB.getText().toString(), secAnnuMinAge, secAnnuMaxAge);
                break;
            case R.id.ivHome:
                openProductScreen();
                break;
            case R.id.iv_back:
            case R.id.iv_edit:
                finish();
                break;
            case R.id.iv_model_minus:
                // Both buttons pass modelAmtMin; minus passes 0 where plus passes modelAmtMax.
                amtIncDec(etModel, modelAmtMin, 0);
                break;
            case R.id.iv_model_plus:
                amtIncDec(etModel, modelAmtMin, modelAmtMax);
                break;

        }
    }

    /**
     * Copies the form into gppInputDO and starts the request. Flags go as the strings "true" or
     * "false", and the spouse choice as "1" or "0".
     */
    private void callGPP() {

        boolean isAnnuityFor2Life = rgAnnuityFor.getCheckedRadioButtonId() == R.id.rb_annuity_for_2life;

        String npsFlag = getCheckedRBText(rgNPSSub);
        npsFlag = npsFlag.equalsIgnoreCase(getString(R.string.yes)) ? "true" : "false";
        gppInputDO.setNPSFlag(npsFlag);

        String loy = getCheckedRBText(rgLoybenefit);
        loy = loy.equalsIgnoreCase(getString(R.string.yes)) ? "true" : "false";
        gppInputDO.setLoyaltyBenefit(loy);
        gppInputDO.setAnnuityOption(spAnnOption.getSelectedItem().toString());

        if (isAnnuityFor2Life) {
            gppInputDO.setSpouseOpted("1");
            // The date text is converted with formatDateMMDD before it is stored.
            String dob = AppUtils.formatDateMMDD(edAnnuTwoLivesDOB.getText().toString());
            gppInputDO.setSpouseDOB(dob);
            gppInputDO.setSpouseName(edAnnuTwoLivesName.getText().toString());
            gppInputDO.setSpouseGender(getCheckedRBText(rgAnnuTwoLivesGender));
            gppInputDO.setNomineeRelation(getCheckedRBText(rgAnnuTwoLivesRelation));
        } else
            gppInputDO.setSpouseOpted("0");


        gppInputDO.setPensionFrequency(getCheckedChipText(rgFrequency));


        // Applies the current mode's bounds to the typed amount before reading it.
        clampTypedAmt(etModel, modelAmtMin, modelAmtMax);
        // The same amount string is stored as modal premium, annual premium and annuity amount;
        // setIsAnnuityCalculation tells which meaning applies.
        String modalPremium = AppUtils.removeComma(etModel.getText().toString());
        gppInputDO.setModalPremium(modalPremium);
        gppInputDO.setAnnualPremium(modalPremium);

        gppInputDO.setAnnuityAmount(modalPremium);
        String annuCal = getCheckedRBText(rgCalculate);
        isAnnuityCal = annuCal.equalsIgnoreCase(getString(R.string.ann_amt));
        if (isAnnuityCal) {
            gppInputDO.setIsAnnuityCalculation("true");
        } else {
            gppInputDO.setIsAnnuityCalculation("false");
        }

        // Deferred start sends product code I14 with the chosen period; immediate start sends I13
        // with a period of "0".
        if (clDefPeriod.getVisibility() == View.VISIBLE) {
            gppInputDO.setDefermentPeriod(spDefSpinner.getSelectedItem().toString());
            gppInputDO.setProductCode("I14");
        } else {
            gppInputDO.setProductCode("I13");
            gppInputDO.setDefermentPeriod("0");
        }

        // With two lives, nothing is sent unless the second life's age is within secAnnuMinAge to
        // secAnnuMaxAge. The field error shows the allowed range instead, and a share asked for is dropped.
        if (isAnnuityFor2Life) {
            if (isValid2LiveData())
                presenter.loadV8(gppInputDO);
            else {
                isDisplaySnapshot = false;
                isDisplayPDF = false;
            }
        } else
            presenter.loadV8(gppInputDO);
    }


    @Override
    public void v8Result(GPPOutputDO gppOutputDO) {
        this.gppOutputDO = gppOutputDO;
        // Annuity amount mode shows the output's annuity amount; otherwise it shows the instalment
        // premium without GST.
        long resultAmt = isAnnuityCal ? gppOutputDO.getAnnuityAmount() : gppOutputDO.getInstalmentPremiumWithoutGSTBasePlan();

        // Annuity results under 12,000 are refused: e.g. 9,500 shows the validation message and
        // leaves the earlier result text and files untouched.
        if (isAnnuityCal && resultAmt < 12000) {
            showMessage(getString(R.string.anui_amt_validation_msg, AppUtils.formatAmt(resultAmt)));

        } else {
            // The "Calculate" event is logged only for plain calculations, not for share requests.
            if (!(isDisplaySnapshot || isDisplayPDF))
                trackProduct("Calculate");
            createPDF();
            // The view update is posted with runOnUiThread so it happens on the main thread
            // whichever thread the presenter calls from.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvResultValue.setText(getString(R.string.rupee_symbol, AppUtils.formatAmt(resultAmt)));

                    // The flag is cleared before sharing, so the next plain calculation does not
                    // share again; the capture is taken after the result text is set in the same
                    // runnable.
                    if (isDisplaySnapshot) {
                        isDisplaySnapshot = false;
                        shareSnapshot(clMainView);
                        trackProduct("Share Snapshot");
                    }
                }
            });
        }
    }

    @Override
    public void setPresenter(GPPContract.Presenter presenter) {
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
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources when the screen goes away.
        presenter.destroy();
    }

    @Override
    public void createPDF() {
        // Clearing the flag first means one share request produces one PDF, built from the result
        // just stored.
        if (isDisplayPDF) {
            isDisplayPDF = false;
            GPPPDFGenerator gppPDFGenerator = new GPPPDFGenerator(PensionPlanPreActivity.this,
                    gppOutputDO);
            gppPDFGenerator.createPdf();
            trackProduct("Generate PDF");
        }
    }

    private void trackProduct(String eventName) {
        // Copies the frequency and modal premium into the profile before it is logged with the
        // event.
        personInputDO.setPreFrequency(gppInputDO.getPaymentFrequency());
        personInputDO.setModelPre(gppInputDO.getModalPremium());
        FirebaseUtil.trackProduct(eventName, personInputDO);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Clears any earlier age error, writes the formatted date, then derives the age from it
        // with AppUtils.callV8forAge and shows it.
        edSecAnnAge.setError(null);
        edAnnuTwoLivesDOB.setText(AppUtils.formatDate(year, month, day));
        int age = AppUtils.callV8forAge(edAnnuTwoLivesDOB.getText().toString(), PensionPlanPreActivity.this);
        edSecAnnAge.setText(String.valueOf(age));
    }

    /**
     * Fills the date only for an accepted age; e.g. while typing "45", "4" marks the field with
     * the range error and "45" sets the date from getDateFromAge(45).
     */
    private void setSecDOBFromAge() {
        String agetxt = edSecAnnAge.getText().toString();

        if (isValid2LiveData())
            edAnnuTwoLivesDOB.setText(AppUtils.getDateFromAge(Integer.parseInt(agetxt)));

    }

    private boolean isValid2LiveData() {
        // Clears the error first so a now-valid age removes an earlier message.
        edSecAnnAge.setError(null);
        if (isInvalidAge()) {
            edSecAnnAge.setError(getString(R.string.spouse_avaliable_age, secAnnuMinAge, secAnnuMaxAge));
            return false;
        }
        return true;
    }


    private boolean isInvalidAge() {
        String agetxt = edSecAnnAge.getText().toString();
        // An empty field counts as invalid; otherwise the range check is inclusive, so 30 and 99
        // are accepted and 29 or 100 are not.
        if (agetxt.isEmpty()) {
            return true;
        } else {
            int age = Integer.parseInt(agetxt);
            return !(age >= secAnnuMinAge && age <= secAnnuMaxAge);
        }
    }

}
