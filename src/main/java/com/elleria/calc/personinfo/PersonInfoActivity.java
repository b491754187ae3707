/*
 * Collects the life assured's name, age or date of birth, gender and yes/no options, plus an
 * optional dependent proposer, then validates the ages and starts the premium screen for the
 * chosen product. The product name from the launching intent selects the header, the logo and the
 * age bounds: laMinAge/laMaxAge for the life assured and phMinAge/phMaxAge for the dependent. Age
 * and date fields sync both ways: typing an age derives a date, and picking a date derives an age.
 * One date listener serves both pairs, told apart by isCalOpenForDepndent.
 * AppConstants.personInfoDO prefills the form on creation, is replaced on proceed and is cleared
 * on reset.
 */
package com.elleria.calc.personinfo;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elleria.calc.R;
import com.elleria.calc.common.BaseActivity;
import com.elleria.calc.ips.ui.IPSPremiumActivity;
import com.elleria.calc.personinfo.model.PersonInfoDO;
import com.elleria.calc.personinfo.model.PersonInputDO;
import com.elleria.calc.traditional.asip.ui.ASIPPreActivity;
import com.elleria.calc.traditional.cashadvantage.ui.CAdvantagePreActivity;
import com.elleria.calc.traditional.futureperfect.ui.FPPreActivity;
import com.elleria.calc.traditional.gift.ui.GIFTPreActivity;
import com.elleria.calc.traditional.lakshya.ui.LakshyaPreActivity;
import com.elleria.calc.traditional.pentionplan.ui.PensionPlanPreActivity;
import com.elleria.calc.traditional.suraksha.ui.SurakshaPreActivity;
import com.elleria.calc.ulip.ltc.ui.LTCPreActivity;
import com.elleria.calc.ulip.signature.ui.SignaturePreActivity;
import com.elleria.calc.utils.AppConstants;
import com.elleria.calc.utils.AppUtils;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Chooses which age/date pair the shared onDateSet writes. It is set by the click on the field
     * that opens the picker.
     */
    private boolean isCalOpenForDepndent;

    private EditText edFullName, edDOB, edDepPerson, edDepDOB;
    private String productName;
    private RadioGroup rgEmpGroup, rgNRI, rgKerala, rgPolicyFor, radioGroupGender, rgSmoker, rgDepGender;
    private View dependentView, scrollView;
    private EditText edAge, edDepAge;
    /**
     * Inclusive bounds for the life assured's age, used by isInvalidLAage, by the error text and
     * by the date picker. initViews sets them per product, and the policy-for listener changes the
     * minimum.
     */
    private int laMinAge, laMaxAge;
    /**
     * Carries the product name from onCreate and receives every field on proceed before it is sent
     * to the next screen.
     */
    private PersonInputDO personInfoDO;
    /**
     * Ages last derived from a date or a typed age. These are the values sent on proceed, not a
     * fresh parse of the fields.
     */
    private int personAge = 0, depAge = 0;
    /**
     * Inclusive bounds for the dependent proposer. Only the gift product lowers the maximum, to
     * 60.
     */
    private int phMinAge=18, phMaxAge=99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc_information);

        if (getIntent() != null) {
            // initViews calls productName.equalsIgnoreCase, so the launching intent must supply
            // product_name.
            productName = getIntent().getStringExtra("product_name");
        }
        // Default minimum, set before initViews, which may raise it to 30 for the pension plan.
        laMinAge=18;
        personInfoDO = new PersonInputDO();
        personInfoDO.setProductName(productName);
        // initViews must run first so that the fields, bounds and policy-for listener exist when
        // prefillData checks radio buttons and validates the saved age.
        initViews();
        prefillData();
    }


    private void initViews() {
        ImageView ivBack = findViewById(R.id.iv_back);
        ImageView ivHomeS = findViewById(R.id.ivHome);
        edFullName = findViewById(R.id.ed_person_name);
        edDOB = findViewById(R.id.ed_dob);
        rgSmoker = findViewById(R.id.rg_smoker_group);
        Button btnProceed = findViewById(R.id.btn_proceed);
        Button btnReset = findViewById(R.id.btn_reset_data);

        radioGroupGender = findViewById(R.id.rg_gender);
        rgDepGender = findViewById(R.id.rg_dep_gender);
        edAge = findViewById(R.id.tv_age_count);
        rgPolicyFor = findViewById(R.id.rg_policy_for);
        dependentView = findViewById(R.id.const_view_dependent);

        rgKerala = findViewById(R.id.rg_kerala);
        rgEmpGroup = findViewById(R.id.rg_emp_group);
        rgNRI = findViewById(R.id.rg_nri);

        edDepDOB = findViewById(R.id.ed_dep_dob);
        edDepAge = findViewById(R.id.tv_dep_count);
        edDepPerson = findViewById(R.id.ed_dep_person);

        btnProceed.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        edDepDOB.setOnClickListener(this);
        edDOB.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivHomeS.setOnClickListener(this);

        scrollView = findViewById(R.id.scollView);
        scrollView.performClick();

        ImageView ivLogo= findViewById(R.id.iv_logo);
        TextView tvHeaderTitle= findViewById(R.id.tv_header_title);
        edAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }
            @Override
            public void afterTextChanged(Editable ed) {
                // The focus test limits recalculation to user typing. onDateSet clears focus
                // before writing the age, so the watcher does not overwrite the picked date. Three
                // digits cover the maximum of 100.
                if (edAge.hasFocus()&&ed.length()<=3)
                    setDOBFromAge();
            }
        });

        edDepAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }
            @Override
            public void afterTextChanged(Editable ed) {
                // Two digits are enough because the dependent maximum is 99.
                if (edDepAge.hasFocus()&&ed.length()<=2)
                    setDepDOBFromAge();
            }
        });

        // Setting header, logo and min-max age
        if (productName.equalsIgnoreCase(getString(R.string.ips))) {
            // Example: for IPS the life assured must be 18 to 65 unless the policy-for listener
            // changes the minimum. If the product matches none of these branches, laMaxAge stays 0
            // and no age passes isInvalidLAage.
            laMaxAge = 65;
            tvHeaderTitle.setText(getString(R.string.icici_ips));
            ivLogo.setImageResource(R.drawable.logo_ips);
        } else if (productName.equalsIgnoreCase(getString(R.string.ltc))) {
            laMaxAge = 75;
            tvHeaderTitle.setText(getString(R.string.icici_ltc));
            ivLogo.setImageResource(R.drawable.logo_ltc);
        } else if (productName.equalsIgnoreCase(getString(R.string.icici_signature))) {
            laMaxAge = 70;
            tvHeaderTitle.setText(getString(R.string.icici_signature));
            ivLogo.setImageResource(R.drawable.logo_signature);
        } else if (productName.equalsIgnoreCase(getString(R.string.lakshya_wealth))) {
            laMaxAge = 55;
            tvHeaderTitle.setText(getString(R.string.icici_lakshya_wealth));
            ivLogo.setImageResource(R.drawable.logo_lakshya_wealth);
        } else if (productName.equalsIgnoreCase(getString(R.string.lakshya_lifelong))) {
            laMaxAge = 55;
            tvHeaderTitle.setText(getString(R.string.icici_lakshya_lifelong));
            ivLogo.setImageResource(R.drawable.logo_lakshya_lifelong_income);
        } else if (productName.equalsIgnoreCase(getString(R.string.asip))) {
            laMaxAge = 60;
            tvHeaderTitle.setText(getString(R.string.icici_asip));
            ivLogo.setImageResource(R.drawable.logo_asip);
        } else if (productName.equalsIgnoreCase(getString(R.string.saving_suraksha))) {
            laMaxAge = 60;
            tvHeaderTitle.setText(getString(R.string.icici_saving_suraksha));
            ivLogo.setImageResource(R.drawable.logo_savings_suraksha);
        } else if (productName.equalsIgnoreCase(getString(R.string.pension_plan))) {
            // Disabling both policy-for buttons keeps the pension plan on whichever option is
            // checked, with a minimum age of 30.
            rgPolicyFor.getChildAt(0).setEnabled(false);
            rgPolicyFor.getChildAt(1).setEnabled(false);
            laMaxAge = 100;
            laMinAge = 30;
            tvHeaderTitle.setText(getString(R.string.icici_pension_plan));
            ivLogo.setImageResource(R.drawable.logo_pension_plan);
        } else if (productName.equalsIgnoreCase(getString(R.string.icici_gift))) {
            // Gift caps the life assured and the dependent proposer at 60.
            laMaxAge = 60;
            phMaxAge=60;
            tvHeaderTitle.setText(getString(R.string.icici_gift));
            ivLogo.setImageResource(R.drawable.logo_gift);
        } else if (productName.equalsIgnoreCase(getString(R.string.cash_advantage))) {
            laMaxAge = 60;
            tvHeaderTitle.setText(getString(R.string.cash_advantage));
            ivLogo.setImageResource(R.drawable.logo_ca);
        } else if (productName.equalsIgnoreCase(getString(R.string.future_perfect))) {
            laMaxAge = 58;
            tvHeaderTitle.setText(getString(R.string.future_perfect));
            ivLogo.setImageResource(R.drawable.logo_fp);
        }

        //Smoker:
        if (!productName.equalsIgnoreCase(getString(R.string.ips))) {
            rgSmoker.setVisibility(View.GONE);
            findViewById(R.id.tv_smoker).setVisibility(View.GONE);
        }

        //----Person Belongs To
        rgPolicyFor.setOnCheckedChangeListener((radioGroup, i) -> {

            // Choosing a dependent lets the life assured be younger: 3 for ASIP, 0 for products
            // with no rule here, 18 for IPS and 30 for the pension plan. Choosing self puts the
            // minimum back to 18, or 30 for the pension plan.
            if (i == R.id.rb_dep) {
                edDepPerson.requestFocus();
                dependentView.setVisibility(View.VISIBLE);
                if (productName.equalsIgnoreCase(getString(R.string.asip))) {
                    laMinAge = 3;
                } else if (productName.equalsIgnoreCase(getString(R.string.ips))) {
                    laMinAge = 18;
                } else if (productName.equalsIgnoreCase(getString(R.string.pension_plan))) {
                    laMinAge = 30;
                } else {
                    laMinAge = 0;
                }
            } else {
                dependentView.setVisibility(View.GONE);
                if (productName.equalsIgnoreCase(getString(R.string.pension_plan))) {
                    laMinAge = 30;
                } else {
                    laMinAge = 18;
                }
            }
            // Rechecks the age already entered against the new bounds. An age now out of range
            // clears the DOB; one in range keeps the DOB shown, or gets one from the age.
            if (isInvalidLAage() || edDOB.length() == 0) {
                setDOBFromAge();
            } else {
                edAge.setError(null);
            }
        });
    }

    /**
     * Fills the pair chosen by isCalOpenForDepndent. It writes the formatted date, then derives
     * the age from that text so both fields agree.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
        // This flag is set only when the dependent date field is clicked. It is cleared after use
        // and when the la date field is clicked, so a cancelled dependent picker leaves it unset.
        if (isCalOpenForDepndent) {
            edDepAge.setError(null);
            // Focus is cleared before setText so the age watcher's focus check skips it and the
            // picked date is kept.
            edDepAge.clearFocus();
            edDepDOB.setText(AppUtils.formatDate(selectedYear, selectedMonth, selectedDay));
            depAge = AppUtils.callV8forAge(edDepDOB.getText().toString(), this);
            edDepAge.setText(String.valueOf(depAge));
            isCalOpenForDepndent = false;
        } else {
            edAge.setError(null);
            edAge.clearFocus();
            edDOB.setText(AppUtils.formatDate(selectedYear, selectedMonth, selectedDay));
            personAge = AppUtils.callV8forAge(edDOB.getText().toString(), this);
            edAge.setText(String.valueOf(personAge));
        }
    }

    @Override
    public void onClick(View view) {

        // Dispatches every click registered in initViews by view id.
        switch (view.getId()) {
            case R.id.ivHome:
                openProductScreen();
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_reset_data:
                resetData();
                break;

            case R.id.btn_proceed:
                hideKeyboard(this);
                // Validation covers only the age ranges. The name and other fields pass through as
                // entered.
                if (isValidForm()) {
                    String lAName = edFullName.getText().toString().trim();
                    // Dates are stored after formatDateMMDD, and prefillData turns them back with
                    // formatDateDDMM for display.
                    String lADOB = AppUtils.formatDateMMDD(edDOB.getText().toString());
                    String proName = edDepPerson.getText().toString().trim();
                    // The proposer date is empty unless a dependent is chosen, and proName is used
                    // only in that case as well.
                    String proDOB = rgPolicyFor.getCheckedRadioButtonId() == R.id.rb_dep ? AppUtils.formatDateMMDD(edDepDOB.getText().toString()) : "";

                    // Stays null when the product matches no branch, and then the click does
                    // nothing.
                    Intent intent = null;
                    if (productName.equalsIgnoreCase(getString(R.string.ips)))
                    {
                        intent = new Intent(this, IPSPremiumActivity.class);
                        personInfoDO.setTobacco(getCheckedRadioButton(rgSmoker));
                    }
                    else if (productName.equalsIgnoreCase(getString(R.string.ltc)))
                        intent = new Intent(this, LTCPreActivity.class);
                    else if (productName.equalsIgnoreCase(getString(R.string.icici_signature)))
                        intent = new Intent(this, SignaturePreActivity.class);
                    else if (productName.equalsIgnoreCase(getString(R.string.lakshya_wealth)) || productName.equalsIgnoreCase(getString(R.string.lakshya_lifelong)))
                        intent = new Intent(this, LakshyaPreActivity.class);
                    else if (productName.equalsIgnoreCase(getString(R.string.asip)))
                        intent = new Intent(this, ASIPPreActivity.class);
                    else if (productName.equalsIgnoreCase(getString(R.string.saving_suraksha)))
                        intent = new Intent(this, SurakshaPreActivity.class);
                    else if (productName.equalsIgnoreCase(getString(R.string.pension_plan)))
                        intent = new Intent(this, PensionPlanPreActivity.class);
                    else if (productName.equalsIgnoreCase(getString(R.string.icici_gift)))
                        intent = new Intent(this, GIFTPreActivity.class);
                    else if (productName.equalsIgnoreCase(getString(R.string.cash_advantage)))
                        intent = new Intent(this, CAdvantagePreActivity.class);
                    else if (productName.equalsIgnoreCase(getString(R.string.future_perfect)))
                        intent = new Intent(this, FPPreActivity.class);

                    if (intent != null) {
                        personInfoDO.setLaDOB(lADOB);
                        personInfoDO.setLaGender(getCheckedRadioButton(radioGroupGender));
                        personInfoDO.setLaName(lAName);
                        personInfoDO.setLaAge(personAge);

                        personInfoDO.setIsKerala(getCheckedRadioButton(rgKerala));
                        personInfoDO.setIciciGroup(getCheckedRadioButton(rgEmpGroup));
                        personInfoDO.setIsNRI(getCheckedRadioButton(rgNRI));
                        //Proposer Details
                        boolean isProFilled = rgPolicyFor.getCheckedRadioButtonId() == R.id.rb_dep;
                        personInfoDO.setProName(isProFilled ? proName : lAName);
                        personInfoDO.setProDOB(isProFilled ? proDOB : lADOB);
                        personInfoDO.setProGender(isProFilled ? getCheckedRadioButton(rgDepGender) : personInfoDO.getLaGender());
                        personInfoDO.setProAge(isProFilled ? depAge : personAge);
                        // The stored string is the resource label, which prefillData compares
                        // against R.string._no.
                        personInfoDO.setIsLaSamePro(getString(isProFilled ? R.string._no : R.string._yes));
                        intent.putExtra("analyDO", personInfoDO);
                        // Kept globally so the next opening of this screen can prefill from it,
                        // until resetData clears it.
                        AppConstants.personInfoDO = personInfoDO;
                        startActivity(intent);
                    }
                }
                break;

            case R.id.ed_dep_dob:
                isCalOpenForDepndent = true;
                // The dependent picker is limited by the proposer bounds, and the life assured
                // picker below by the product bounds.
                AppUtils.showDatePickerDialogDOB(this, this, edDepDOB.getText().toString(),phMinAge,phMaxAge);
                break;

            case R.id.ed_dob:
                isCalOpenForDepndent = false;
                AppUtils.showDatePickerDialogDOB(this, this, edDOB.getText().toString(), laMinAge, laMaxAge);
                break;

        }
    }

    /**
     * An empty field counts as invalid. Otherwise both bounds are inclusive. For example, with
     * pension bounds 30 to 100, 29 fails and 30 passes.
     */
    private boolean isInvalidLAage() {
        String ageStr = edAge.getText().toString();
        if(ageStr.isEmpty()){
            return true;
        }
        int age= Integer.parseInt(ageStr);
        return !(age>=laMinAge && age<=laMaxAge);
    }

    private boolean isInvalidDepAge() {
        String ageStr = edDepAge.getText().toString();
        if(ageStr.isEmpty()){
            return true;
        }
        int age= Integer.parseInt(ageStr);
        return !(age>=phMinAge && age<=phMaxAge);
    }

    /**
     * Returns the visible label of the checked button, so stored values are display text, not ids.
     * A button must be checked in the group.
     */
    private String getCheckedRadioButton(RadioGroup radioGroup) {
        RadioButton radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
        return radioButton.getText().toString();
    }

    /**
     * On an invalid or empty age this shows the allowed range and blanks the date. Otherwise it
     * stores the age and writes a date derived from it. For example, "45" under LTC (18 to 75)
     * sets personAge to 45.
     */
    private void setDOBFromAge() {
        String ageStr = edAge.getText().toString();
        edAge.setError(null);
        if(isInvalidLAage()){
            edAge.setError(getString(R.string.option_avaliable_age, laMinAge, laMaxAge));
            edDOB.setText("");
            return;
        }

        personAge = Integer.parseInt(ageStr);
        edDOB.setText(AppUtils.getDateFromAge(personAge));
    }

    /**
     * Works like setDOBFromAge, but for the dependent pair and the proposer bounds.
     */
    private void setDepDOBFromAge() {
        String ageStr = edDepAge.getText().toString();
        edDepAge.setError(null);
        if(isInvalidDepAge()){
            edDepAge.setError(getString(R.string.option_avaliable_age, phMinAge, phMaxAge));
            edDepDOB.setText("");
            return;
        }

        depAge = Integer.parseInt(ageStr);
        edDepDOB.setText(AppUtils.getDateFromAge(depAge));
    }

    //---------------------Validation---------------------
    private boolean isValidForm() {
        edAge.setError(null);
        edDepAge.setError(null);
        if(isInvalidLAage()){
            edAge.setError(getString(R.string.option_avaliable_age, laMinAge, laMaxAge));
            return false;
        }

        if (rgPolicyFor.getCheckedRadioButtonId() == R.id.rb_dep) {
            if (isInvalidDepAge()) {
                edDepAge.setError(getString(R.string.option_avaliable_age, phMinAge, phMaxAge));
                return false;
            }
        }
        return true;
    }

    private void prefillData() {
        // This local shadows the field of the same name and reads the saved object, not the one
        // being built.
        PersonInfoDO personInfoDO = AppConstants.personInfoDO;
        if (personInfoDO != null) {
            edFullName.setText(personInfoDO.getLaName());
            edAge.setText(String.valueOf(personInfoDO.getLaAge()));
            this.personAge = personInfoDO.getLaAge();
            // The pension plan is never switched to dependent, because its policy-for buttons are
            // disabled.
            if (personInfoDO.getIsLaSamePro().equalsIgnoreCase(getString(R.string._no))&&!productName.equalsIgnoreCase(getString(R.string.pension_plan))) {
                // check() can trigger the policy-for listener, which resets laMinAge and rechecks
                // the age set above, so the saved age is checked below against the restored bounds.
                rgPolicyFor.check(R.id.rb_dep);
                edDepPerson.setText(personInfoDO.getProName());
                edDepDOB.setText(AppUtils.formatDateDDMM(personInfoDO.getProDOB()));
                edDepAge.setText(String.valueOf(personInfoDO.getProAge()));
                this.depAge = personInfoDO.getProAge();

            } else {
                // Checking self also runs the listener, which sets the self minimum.
                rgPolicyFor.check(R.id.rb_self);
            }

            // A saved age outside the current bounds, for example one saved under another product,
            // clears both age and date instead of showing stale values.
            if(isInvalidLAage()){
                edAge.setText("");
                edDOB.setText("");
            }else {
                edDOB.setText(AppUtils.formatDateDDMM(personInfoDO.getLaDOB()));
            }

            // Saved options are compared with the yes label, and anything else restores the no
            // button.
            if (personInfoDO.getIciciGroup().equalsIgnoreCase(getString(R.string.yes))) {
                rgEmpGroup.check(R.id.rg_emp_yes);
            } else {
                rgEmpGroup.check(R.id.rg_emp_no);
            }

            if (personInfoDO.getIsKerala().equalsIgnoreCase(getString(R.string.yes))) {
                rgKerala.check(R.id.rg_kerala_yes);
            } else {
                rgKerala.check(R.id.rg_kerala_no);
            }

            if (personInfoDO.getIsNRI().equalsIgnoreCase(getString(R.string.yes))) {
                rgNRI.check(R.id.rg_nri_yes);
            } else {
                rgNRI.check(R.id.rg_nri_no);
            }

            // Tobacco is restored only for IPS. A missing value selects non-smoker.
            if (productName.equalsIgnoreCase(getString(R.string.ips))) {
                if (personInfoDO.getTobacco() != null && personInfoDO.getTobacco().equalsIgnoreCase(getString(R.string.smoker))) {
                    rgSmoker.check(R.id.rb_smoker_yes);
                } else {
                    rgSmoker.check(R.id.rb_smoker_no);
                }
            }
        }
    }

    /**
     * Drops the saved object so the screen no longer prefills. Radio groups, personAge and depAge
     * keep their current values.
     */
    private void resetData() {
        AppConstants.personInfoDO = null;
        edFullName.setText("");

        edAge.setText("");
        edDOB.setText("");
        edDepPerson.setText("");
        edDepDOB.setText("");
        edDepAge.setText("");
    }
}
