/*
 * Collects the inputs for a unit-linked plan illustration (premium, payment mode, frequency,
 * policy term, sum assured, rider and fund split) and sends them to a presenter for calculation.
 * onCreate reads the person from the intent, builds the input object, wires the widgets, applies
 * defaults and then creates the presenter. The range fields ptMin/ptMax and the premium and
 * sum-assured bounds are shared state. Payment-type, frequency and premium handlers recompute
 * them, refreshTenure redraws the term buttons from ptMin..ptMax, and the saAmt methods rebuild
 * sum assured from the current premium. Calculate and share copy the widget state into ltcInputDO
 * and call presenter.loadV8. v8Result stores the output, may build a PDF and shows two end-of-term
 * fund values, sharing a snapshot when asked.
 */
package com.elleria.calc.ulip.ltc.ui;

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
import com.elleria.calc.ulip.ltc.LTCPDFGenerator;
import com.elleria.calc.ulip.ltc.model.FundNameTitleDO;
import com.elleria.calc.ulip.ltc.model.LTCInputDO;
import com.elleria.calc.ulip.ltc.model.LTCOutputDO;
import com.elleria.calc.ulip.popup.InfoDialog;
import com.elleria.calc.ulip.signature.model.FV4per;
import com.elleria.calc.ulip.signature.model.FV8per;
import com.elleria.calc.utils.AppUtils;
import com.elleria.calc.utils.FirebaseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of LTCContract: the presenter field is filled only through setPresenter,
 * and results come back through v8Result, showMessage and the progress callbacks.
 */
public class LTCPreActivity extends BaseActivity implements View.OnClickListener, LTCContract.View {

  /**
   * Holds the activity itself, so string arrays and the PDF generator can be given a Context from
   * inside callbacks.
   */
  private Context context;
  private View mainView;
  private ImageView ivBack, ivEdit, ivInfo, ivGender, ivPolicyTenure, ivModelMinus, ivModelPlus, ivSAMinus, ivSAPlus,
      ivCloseAllocation;
  private TextView tvAge, tvInfo, tvSelectedYr, tvFundAmt1, tvFundAmt2, tvPortfolio;
  private View clPPT, clFrequency, clMainView, viewFundAllocation;
  private RadioGroup rgModelAmt, rgPPT, rgFrequency, rgPaymentType, rgPolicyTerm, rgSASingle;
  private RadioButton rbPolicyTenure1, rbPolicyTenure2, rbPolicyTenure3, rbPolicyTenure4, rbPolicyTenure5, rbSASingle1,
      rbSASingle2;
  private EditText etModel, etSA;
  private RecyclerView rvFundAllocation;
  private TabLayout tabLayout;
  private Switch accSwitch;
  private Button btnCalculate;

  private PersonInputDO personInputDO;
  private LTCInputDO ltcInputDO;
  private LTCOutputDO ltcOutputDO;
  private LTCContract.Presenter presenter;

  /**
   * personAge stays 0 when no person arrives in the intent. ptMin..ptMax is the inclusive range of
   * offered policy terms in years, and refreshTenure shows no term button while ptMin is 0.
   */
  private int personAge = 0, ptMin = 0, ptMax = 0;
  /**
   * The model premium bounds apply to one instalment, and the sum-assured bounds are recalculated
   * by saAmtLimitedEntire. Rider cover is the sum assured capped at accDeathBenfitMaxAmt: a sum
   * assured of 70,00,000 gives 50,00,000.
   */
  private long modelAmtMin = 30000, modelAmtMax = 100000000, modelAmtDefault = 100000, saAmtMin = 0, saAmtMax = 0,
      accDeathBenfitAmt = 0, accDeathBenfitMaxAmt = 5000000;
  /**
   * The same list instance is handed to the adapter, and addFund clears and refills it in place
   * before refreshing.
   */
  private ArrayList<FundNameTitleDO> arrFundAlco = new ArrayList<>();
  private FundAllocationAdapter fundAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ltcpre);
    context = this;
    // The person object is read from the "analyDO" extra, and the age used by every range rule is
    // taken from it.
    if (getIntent() != null) {
      personInputDO = (PersonInputDO) getIntent().getSerializableExtra("analyDO");
      if (personInputDO != null) personAge = personInputDO.getLaAge();
      ltcInputDO = new LTCInputDO(personInputDO);
    }
    // Views must be bound before setInitialValue checks radio buttons, because those checks fire
    // listeners that read and write the bound views. The presenter is created last, after the
    // defaults are in place.
    initView();
    setInitialValue();
    new LTCPresenter(this, this.getApplication());
  }

  private void initView() {
    findViewById(R.id.ivHome).setOnClickListener(this);
    clMainView = findViewById(R.id.cl_main_view);
    tvAge = findViewById(R.id.tv_age);
    tvAge.setText(getString(R.string.age_year, personAge));
    ivEdit = findViewById(R.id.iv_edit);
    ivGender = findViewById(R.id.iv_gender);
    TextView tvHeaderTitle = findViewById(R.id.tv_header_title);
    ImageView ivLogo = findViewById(R.id.iv_logo);
    tvHeaderTitle.setText(getString(R.string.icici_ltc));
    ivLogo.setImageResource(R.drawable.logo_ltc);
    Button btnSharePdf = findViewById(R.id.btn_share_pdf);
    Button btnShareSnapshot = findViewById(R.id.btn_share_snapshot);
    btnSharePdf.setOnClickListener(this);
    btnShareSnapshot.setOnClickListener(this);

    // The gender match ignores case against the male string resource, and any other value shows
    // the female icon.
    if (ltcInputDO.getGender().equalsIgnoreCase(getString(R.string.male))) {
      ivGender.setImageResource(R.drawable.ic_male);
    } else {
      ivGender.setImageResource(R.drawable.ic_female);
    }
    mainView = findViewById(R.id.scroll_view_main);
    tvPortfolio = findViewById(R.id.tv_portfolio);
    ivBack = findViewById(R.id.iv_back);
    ivInfo = findViewById(R.id.iv_info);
    tvInfo = findViewById(R.id.tv_info);
    clPPT = findViewById(R.id.cl_ppt);
    rgPPT = findViewById(R.id.rg_ppt);
    clFrequency = findViewById(R.id.cl_premium_frequency);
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
    ivEdit.setOnClickListener(this);

    fundAdapter = new FundAllocationAdapter(this, arrFundAlco);
    rvFundAllocation.setLayoutManager(new LinearLayoutManager(this));
    rvFundAllocation.setAdapter(fundAdapter);
    rvFundAllocation.setHasFixedSize(true);
    rvFundAllocation.setNestedScrollingEnabled(false);

    // Each payment mode switches the PPT and frequency panels, re-runs the rider rule (which reads
    // the mode just checked), and then recomputes the term range and the premium and sum-assured
    // bounds for that mode.
    rgPaymentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() == R.id.rb_pay_entire) {
          clPPT.setVisibility(View.GONE);
          clFrequency.setVisibility(View.VISIBLE);
          checkRiderOption();
          updateMinMaxPTEntireLimited();
          minMaxAmtModelLimitedEntire();
        } else if (group.getCheckedRadioButtonId() == R.id.rb_pay_limited) {
          clPPT.setVisibility(View.VISIBLE);
          clFrequency.setVisibility(View.VISIBLE);
          checkRiderOption();
          // Limited pay for ages 56 to 65 hides the 5 and 6 year payment terms and selects 7.
          // Younger ages get 5 selected.
          if (personAge > 55 && personAge <= 65) {
            findViewById(R.id.rb_ppt_5).setVisibility(View.GONE);
            findViewById(R.id.rb_ppt_6).setVisibility(View.GONE);
            rgPPT.check(R.id.rb_ppt_7);
          } else {
            rgPPT.check(R.id.rb_ppt_5);
          }
          updateMinMaxPTEntireLimited();
          minMaxAmtModelLimitedEntire();
        } else if (group.getCheckedRadioButtonId() == R.id.rb_pay_year) {
          clPPT.setVisibility(View.GONE);
          clFrequency.setVisibility(View.GONE);
          // Single pay always turns the rider off, and checkRiderOption then hides the switch for
          // ages 18 to 55; outside that age range the switch is already hidden.
          accSwitch.setChecked(false);
          checkRiderOption();
          minMaxAmtModelSingle();
          // Resetting to 10 before updateMinMaxPTSingle makes its narrow-state test pass. A
          // premium of 1,00,000 or more then widens the range, and a smaller one keeps the single
          // term 10.
          ptMin = ptMax = 10;
          refreshTenure();
          updateMinMaxPTSingle();
        }
      }
    });

    // A frequency change rescales the per-instalment premium bounds, clamps the current premium
    // and resets the sum assured.
    rgFrequency.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        minMaxAmtModelLimitedEntire();
      }
    });

    // The term buttons carry the year number as text, so that text becomes the term. clearCheck
    // fires this with no checked id, findViewById then gives null, and nothing changes.
    rgPolicyTerm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = findViewById(checkedId);
        if (rb != null) {
          tvSelectedYr.setVisibility(View.GONE);
          ltcInputDO.setTerm(rb.getText().toString());
          // Under single pay, the 10x sum-assured option depends on the term, so both options are
          // rebuilt.
          if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) saAmtSingle();
        }
      }
    });

    // A touch outside a focused amount field commits it: the keyboard hides, the value is clamped
    // to its bounds and reformatted, and dependent values are recalculated. Returning false leaves
    // the touch to the scroll view.
    mainView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          if (etSA.isFocused()) {
            Rect outRect = new Rect();
            etSA.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
              etSA.clearFocus();
              InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
              // Clamping example: with bounds 7,00,000..20,00,000, a typed 5,00,000 becomes
              // 7,00,000 and a typed 30,00,000 becomes 20,00,000. The rider amount then follows
              // the clamped value.
              long amt = AppUtils.getLong(etSA.getText().toString());
              if (amt < saAmtMin) amt = saAmtMin;
              else if (amt > saAmtMax) amt = saAmtMax;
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
              long amt = AppUtils.getLong(etModel.getText().toString());
              if (amt < modelAmtMin) amt = modelAmtMin;
              else if (amt > modelAmtMax) amt = modelAmtMax;
              etModel.setText(AppUtils.formatAmt(amt));
              // Under single pay, the premium decides whether the wider term range applies, so the
              // range is checked before the sum-assured options are rebuilt. The other modes only
              // reset the sum assured.
              if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) {
                updateMinMaxPTSingle();
                saAmtSingle();
              } else saAmtLimitedEntire();
            }
          }
        }
        return false;
      }
    });

    // A preset button writes its amount into the premium field and then goes through the same
    // recalculation as a typed premium.
    rgModelAmt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        etModel.setText(AppUtils.formatAmt(getRadioBtnAmt(checkedId)));
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) {
          updateMinMaxPTSingle();
          saAmtSingle();
        } else saAmtLimitedEntire();
      }
    });

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Each tab switch rebuilds the fund list for that portfolio position.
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
   * Opens the allocation panel and fills it by tab. Tab 0 splits by age: age 30 gives 75/25, age
   * 50 gives 55/45, and over 80 falls to 0, which lists every fund at 0. Tabs 1 and 2 always list
   * every fund at 0 for manual entry. Tab 3 keeps the default 75/25 whatever the age.
   */
  private void manangePortfolio(int position) {
    viewFundAllocation.setVisibility(View.VISIBLE);
    ivCloseAllocation.setVisibility(View.VISIBLE);
    int per = 75;
    switch (position) {
      case 0:
        if (personAge <= 25) per = 80;
        else if (personAge <= 35) per = 75;
        else if (personAge <= 45) per = 65;
        else if (personAge <= 55) per = 55;
        else if (personAge <= 65) per = 45;
        else if (personAge <= 80) per = 35;
        else per = 0;
        addFund(per);
        break;
      case 1:
        addFund(0);
        break;
      case 2:
        addFund(0);
        break;
      case 3:
        addFund(per);
        break;
    }
  }

  /**
   * A non-zero share makes two entries from the first two fund names, so they always total 100: 65
   * gives 65 and 35. Zero makes one entry per fund name, each at 0 with the third constructor
   * argument true.
   */
  private void addFund(int per) {
    String[] fund = AppUtils.getStringArray(this, R.array.ltc_fundName);
    arrFundAlco.clear();
    if (per != 0) {
      arrFundAlco.add(new FundNameTitleDO(fund[0], per, false));
      arrFundAlco.add(new FundNameTitleDO(fund[1], 100 - per, false));
    } else {
      for (String s : fund) arrFundAlco.add(new FundNameTitleDO(s, 0, true));
    }
    fundAdapter.refreshAdapter(arrFundAlco);
  }

  /**
   * Inflates one custom tab view per title and takes the icon by the same index, with -1 when the
   * array has no resource there. The TypedArray is recycled after the loop, and tab 0's allocation
   * is then applied explicitly.
   */
  private void setupCustomTab() {
    String[] title = AppUtils.getStringArray(this, R.array.ltc_portfolio_title);
    TypedArray resource = AppUtils.getTypedArray(this, R.array.ltc_portfolio_icon);
    for (int i = 0; i < title.length; i++) {
      View view = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
      TextView textView = view.findViewById(R.id.tv_title);
      ImageView imageView = view.findViewById(R.id.iv_icon);
      textView.setText(title[i]);
      imageView.setImageResource(resource.getResourceId(i, -1));
      tabLayout.addTab(tabLayout.newTab());
      tabLayout.getTabAt(i).setCustomView(view);
    }
    resource.recycle();
    manangePortfolio(0);
  }

  /**
   * Maps a preset button to its premium, or 0 for an id not listed. The button is unchecked after
   * it is read.
   */
  private int getRadioBtnAmt(int checkedId) {
    int amt = 0;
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
    }
    ((RadioButton) findViewById(checkedId)).setChecked(false);
    return amt;
  }

  private void setInitialValue() {
    // Checking entire pay fires the payment listener (rider, term range, premium bounds), and
    // checking yearly frequency fires the bounds recalculation again. Only then is the default
    // premium written and the sum assured derived from it.
    rgPaymentType.check(R.id.rb_pay_entire);
    rgFrequency.check(R.id.rb_fre_yearly);
    etModel.setText(AppUtils.formatAmt(modelAmtDefault));
    saAmtLimitedEntire();
    setupCustomTab();
    // Ages 66 to 75 see only single pay: the other two modes are hidden, and switching to single
    // pay runs its listener before the sum-assured options are rebuilt.
    if (personAge > 65 && personAge <= 75) {
      findViewById(R.id.rb_pay_entire).setVisibility(View.GONE);
      findViewById(R.id.rb_pay_limited).setVisibility(View.GONE);
      rgPaymentType.check(R.id.rb_pay_year);
      saAmtSingle();
    }
  }

  /**
   * For minors the maximum term is 25 and the minimum depends on the years left to 18. Age 10
   * leaves 8, giving 10; age 5 leaves 13, giving 15; age 1 leaves 17, giving 17. Adults start at
   * 10, with a maximum of 25 up to 41, 20 up to 44, 15 up to 46 and 10 up to 75. Above 75, ptMax
   * keeps its previous value.
   */
  private void updateMinMaxPTEntireLimited() {
    if (personAge < 18) {
      ptMax = 25;
      int diff = 18 - personAge;
      if (diff <= 10) ptMin = 10;
      else if (diff <= 15) ptMin = 15;
      else ptMin = diff;
    } else {
      ptMin = 10;
      if (personAge <= 41) ptMax = 25;
      else if (personAge <= 44) ptMax = 20;
      else if (personAge <= 46) ptMax = 15;
      else if (personAge <= 75) ptMax = ptMin;
    }
    refreshTenure();
  }

  private void updateMinMaxPTSingle() {
    // The formatted premium text is parsed back into a number each time, so the field is the
    // single source of the premium.
    long amt = AppUtils.getLong(etModel.getText().toString());
    // ptMin == ptMax == 10 marks the narrow single-pay state. At 1,00,000 or more the range
    // becomes max(5, 18 - age)..min(30, 80 - age): age 30 gives 5..30, age 3 gives 15..30, age 72
    // gives 5..8. Dropping below 1,00,000 collapses any other range back to 10.
    if (amt >= 100000 && ptMin == 10 && ptMax == 10) {
      ptMin = Math.max(5, (18 - personAge));
      ptMax = Math.min(30, (80 - personAge));
      refreshTenure();
    } else if (amt < 100000 && (ptMin != 10 || ptMax != 10)) {
      ptMax = ptMin = 10;
      refreshTenure();
    }
  }

  /**
   * Switches back to the editable sum-assured field and turns the annual bounds of
   * 30,000..10,00,00,000 into per-instalment bounds. With a frequency factor of 12, the minimum is
   * ceil(2,500) = 2,500 and the maximum is floor(83,33,333.33) = 83,33,333. The current premium is
   * then clamped and the sum assured reset.
   */
  private void minMaxAmtModelLimitedEntire() {
    rgSASingle.setVisibility(View.GONE);
    etSA.setVisibility(View.VISIBLE);
    ivSAMinus.setVisibility(View.VISIBLE);
    ivSAPlus.setVisibility(View.VISIBLE);
    modelAmtMin = 30000;
    modelAmtMax = 100000000;
    long freq = getFrequency(rgFrequency);
    modelAmtMin = (long) Math.ceil((double) modelAmtMin / (double) freq);
    modelAmtMax = (long) Math.floor((double) modelAmtMax / (double) freq);
    updateModelAmt();
    saAmtLimitedEntire();
  }

  /**
   * Single pay chooses the sum assured from radio options instead of typing. The minimum premium
   * is 1,00,000 up to age 7 and 50,000 above, and the maximum is 10,00,00,000.
   */
  private void minMaxAmtModelSingle() {
    rgSASingle.setVisibility(View.VISIBLE);
    etSA.setVisibility(View.INVISIBLE);
    ivSAMinus.setVisibility(View.GONE);
    ivSAPlus.setVisibility(View.GONE);
    if (personAge <= 7) modelAmtMin = 100000;
    else modelAmtMin = 50000;
    modelAmtMax = 100000000;
    updateModelAmt();
    updateMinMaxPTSingle();
    saAmtSingle();
  }

  /**
   * Pulls the premium field back inside modelAmtMin..modelAmtMax and rewrites it formatted.
   */
  private void updateModelAmt() {
    long amt = AppUtils.getLong(etModel.getText().toString());
    if (amt < modelAmtMin) amt = modelAmtMin;
    else if (amt > modelAmtMax) amt = modelAmtMax;
    etModel.setText(AppUtils.formatAmt(amt));
  }

  /**
   * The first option is the premium times 1.25, rounded up and always checked: 1,00,000 gives
   * 1,25,000. The term must already hold a number, since it is parsed here; refreshTenure sets it
   * before calling.
   */
  private void saAmtSingle() {
    long amt = (long) Math.ceil(Double.parseDouble(AppUtils.removeComma(etModel.getText().toString())) * 1.25);
    rbSASingle1.setText(AppUtils.formatAmt(amt));
    rbSASingle1.setChecked(true);
    int policyTerm = Integer.parseInt(ltcInputDO.getTerm());
    // The 10x sum assured option is offered only for these age / policy term combinations
    boolean hide = true;
    // Example: age 25 with term 15 shows the 10x option, age 32 with term 15 hides it, and age 40
    // always hides it. Ages up to 21 reach the last branch and always show it.
    if (personAge > 21 && personAge <= 29) {
      if (policyTerm <= 20) hide = false;
    } else if (personAge > 29 && personAge <= 35) {
      if (policyTerm <= 10) hide = false;
    } else if (personAge > 35 && personAge <= 38) {
      if (policyTerm <= 5) hide = false;
    } else if (personAge <= 38) hide = false;

    if (hide) rbSASingle2.setVisibility(View.GONE);
    else {
      rbSASingle2.setVisibility(View.VISIBLE);
      rbSASingle2.setText(AppUtils.formatAmt(AppUtils.getLong(etModel.getText().toString()) * 10));
    }
  }

  /**
   * Runs only for entire or limited pay. The instalment is annualised by the frequency factor. The
   * minimum sum assured is 7 times that, and the maximum uses an age multiplier. With 1,00,000 a
   * year at age 30 (multiplier 20), the range is 7,00,000..20,00,000. Minors use 15. The field and
   * the rider amount are reset to the minimum.
   */
  private void saAmtLimitedEntire() {
    if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_entire || rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_limited) {
      double mul = 1;
      long amt = AppUtils.getLong(etModel.getText().toString());
      amt = amt * getFrequency(rgFrequency);

      saAmtMin = amt * 7;
      if (personAge > 17) {
        if (personAge <= 25) mul = 30;
        else if (personAge <= 28) mul = 25;
        else if (personAge <= 32) mul = 20;
        else if (personAge <= 36) mul = 15;
        else if (personAge <= 39) mul = 12.5;
        else if (personAge <= 60) mul = 10;
        else if (personAge <= 65) mul = 7;
      } else mul = 15;
      saAmtMax = (long) Math.floor(amt * mul);
      etSA.setText(AppUtils.formatAmt(saAmtMin));
      accDeathBenfitAmt = Math.min(saAmtMin, accDeathBenfitMaxAmt);
      accSwitch.setText(getString(R.string.acc_death_benfit, AppUtils.formatAmt(accDeathBenfitAmt)));
    }
  }

  /**
   * Hides all five term buttons, then shows one per year from ptMin for at most five years, checks
   * the first and stores it as the term. For regular or limited pay with ptMin 10, the second
   * button jumps 4 years and the loop carries on from there. With ptMax 25 the buttons read 10,
   * 15, 16, 17, 18, and with ptMax 15 they read 10 and 15.
   */
  private void refreshTenure() {
    rbPolicyTenure1.setVisibility(View.GONE);
    rbPolicyTenure2.setVisibility(View.GONE);
    rbPolicyTenure3.setVisibility(View.GONE);
    rbPolicyTenure4.setVisibility(View.GONE);
    rbPolicyTenure5.setVisibility(View.GONE);
    if (ptMin > 0) {
      for (int i = 0, j = ptMin; j <= ptMax; i++, j++) {
        switch (i) {
          case 0:
            rbPolicyTenure1.setVisibility(View.VISIBLE);
            rbPolicyTenure1.setText(String.valueOf(j));
            ltcInputDO.setTerm(String.valueOf(j));
            rbPolicyTenure1.setChecked(true);
            break;
          case 1:
            rbPolicyTenure2.setVisibility(View.VISIBLE);
            if (ptMin == 10 && rgPaymentType.getCheckedRadioButtonId() != R.id.rb_pay_year) j = j + 4;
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
      }
    }
    tvSelectedYr.setVisibility(View.GONE);

    // The more-years icon appears when terms remain beyond the buttons. For regular or limited pay
    // with ptMin 10 that needs ptMax of at least 20; otherwise it needs ptMax at least 5 above
    // ptMin, so single pay 5..30 shows it and 5..8 does not.
    if (ptMin == 10 && rgPaymentType.getCheckedRadioButtonId() != R.id.rb_pay_year) {
      if (ptMin + 10 <= ptMax) {
        ivPolicyTenure.setVisibility(View.VISIBLE);
      } else ivPolicyTenure.setVisibility(View.GONE);
    } else {
      if (ptMin + 5 <= ptMax) {
        ivPolicyTenure.setVisibility(View.VISIBLE);
      } else ivPolicyTenure.setVisibility(View.GONE);
    }
    // A new term can change the single-pay 10x option, so the options are rebuilt whenever the
    // term buttons change under single pay.
    if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) saAmtSingle();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_calculate:
        callLTC();
        break;
      case R.id.btn_share_pdf:
        // Sharing a PDF needs a previous result. It then sets a flag and recalculates, and
        // v8Result consumes the flag through createPDF.
        if (ltcOutputDO != null) {
          isDisplayPDF = true;
          callLTC();
        } else notifyUser(getString(R.string.result_error));
        break;
      case R.id.btn_share_snapshot:
        // The snapshot flag is consumed in updateResult once the new fund values are displayed.
        isDisplaySnapshot = true;
        callLTC();
        break;
      case R.id.ivHome:
        openProductScreen();
        break;
      case R.id.iv_back:
      case R.id.iv_edit:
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
      case R.id.iv_model_minus:
        // The minus and plus buttons pass the field with its lower and upper bounds to amtIncDec,
        // and the values that depend on the premium are then recalculated as for a typed premium.
        amtIncDec(etModel, modelAmtMin, 0);
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) {
          updateMinMaxPTSingle();
          saAmtSingle();
        } else saAmtLimitedEntire();
        break;
      case R.id.iv_model_plus:
        amtIncDec(etModel, modelAmtMin, modelAmtMax);
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) {
          updateMinMaxPTSingle();
          saAmtSingle();
        } else saAmtLimitedEntire();
        break;
      case R.id.iv_sa_minus:
        amtIncDec(etSA, saAmtMin, 0);
        // The rider amount tracks the stepped sum assured, capped at accDeathBenfitMaxAmt.
        accDeathBenfitAmt = Math.min(AppUtils.getLong(etSA.getText().toString()), accDeathBenfitMaxAmt);
        accSwitch.setText(getString(R.string.acc_death_benfit, AppUtils.formatAmt(accDeathBenfitAmt)));
        break;
      case R.id.iv_sa_plus:
        amtIncDec(etSA, saAmtMin, saAmtMax);
        accDeathBenfitAmt = Math.min(AppUtils.getLong(etSA.getText().toString()), accDeathBenfitMaxAmt);
        accSwitch.setText(getString(R.string.acc_death_benfit, AppUtils.formatAmt(accDeathBenfitAmt)));
        break;
      case R.id.iv_tenure:
        showAlertDialog();
        break;
    }
  }

  private void callLTC() {

    // Fills the payment term, frequency and option label from the chosen mode. Single pay uses 1
    // and "SP", and entire pay reuses the policy term as the payment term. Limited pay takes the
    // first space-separated word of the checked PPT text.
    if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) {
      ltcInputDO.setPpt("1");
      ltcInputDO.setPaymentFrequency("SP");
      ltcInputDO.setPremiumPaymentOption("Single Pay");
    } else if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_entire) {
      ltcInputDO.setPpt(ltcInputDO.getTerm());
      ltcInputDO.setPaymentFrequency(getCheckedRBText(rgFrequency));
      ltcInputDO.setPremiumPaymentOption("Regular Pay");
    } else if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_limited) {
      ltcInputDO.setPaymentFrequency(getCheckedRBText(rgFrequency));
      String ppt = getCheckedRBText(rgPPT);
      if (!ppt.isEmpty()) {
        String pptStr[] = ppt.split(" ");
        ltcInputDO.setPpt(pptStr[0]);
        ltcInputDO.setPremiumPaymentOption("Limited Pay " + pptStr[0]);
      }
    }
    // Only entire and limited pay annualise the instalment. The sum-assured multiple is SA /
    // annual premium, rounded to two decimals through the ×100 and /100 steps. 7,00,000 on
    // 1,00,000 gives 700, then 7.0, stored as "7". 1,25,000 on 1,00,000 gives "1.25".
    long amt = AppUtils.getLong(etModel.getText().toString());
    long sa;
    if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_entire || rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_limited) {
      amt = amt * getFrequency(rgFrequency);
      ltcInputDO.setDeathBenefit(AppUtils.removeComma(etSA.getText().toString()));
      sa = Math.round((AppUtils.getDouble(etSA.getText().toString()) / amt) * 100);
    } else {
      ltcInputDO.setDeathBenefit(AppUtils.removeComma(getCheckedRBText(rgSASingle)));
      sa = Math.round((AppUtils.getDouble(getCheckedRBText(rgSASingle)) / amt) * 100);
    }
    double saMul = sa / 100d;
    if (saMul % 1 == 0) ltcInputDO.setSAMultiple(String.valueOf((int) saMul));
    else ltcInputDO.setSAMultiple(String.valueOf(saMul));

    ltcInputDO.setAnnualPremium(String.valueOf(amt));
    ltcInputDO.setModalPremium(AppUtils.removeComma(etModel.getText().toString()));
    String[] portfolio = AppUtils.getStringArray(context, R.array.ltc_portfolio);
    // The portfolio label is picked by the selected tab's index, so the label array must follow
    // the tab order.
    ltcInputDO.setPortfolioStrategy(portfolio[tabLayout.getSelectedTabPosition()]);
    if (accSwitch.isChecked()) {
      ltcInputDO.setRider("1");
      ltcInputDO.setRiderName("Unit Linked Accidental Death Rider");
    } else {
      ltcInputDO.setRider("0");
      ltcInputDO.setRiderName("");
    }
    FundAllocation fundAllocation = new FundAllocation();
    if (fundAdapter.fundlist != null && fundAdapter.fundlist.size() > 0) {

      // The fund shares must total exactly 100. Otherwise the user is told, and both share flags
      // are cleared so that a later plain calculation does not trigger a share.
      int checkPer = 0;
      for (FundNameTitleDO fundNameTitleDO : fundAdapter.fundlist) {
        checkPer = checkPer + fundNameTitleDO.getFundValue();
      }
      if (checkPer != 100) {
        notifyUser("Percentage Allocation towards funds sould be 100%");
        isDisplayPDF = isDisplaySnapshot = false;
        return;
      }

      // Funds are assigned by list position, not by name. Positions 0 to 12 map to the setters,
      // and any later entry is ignored.
      for (int i = 0; i < fundAdapter.fundlist.size(); i++) {
        int val = fundAdapter.fundlist.get(i).getFundValue();
        switch (i) {
          case 0:
            fundAllocation.setMultiCapGrowth(val);
            break;
          case 1:
            fundAllocation.setIncome(val);
            break;
          case 2:
            fundAllocation.setOpportunities(val);
            break;
          case 3:
            fundAllocation.setBluechip(val);
            break;
          case 4:
            fundAllocation.setMaximiser(val);
            break;
          case 5:
            fundAllocation.setMultiCapBalanced(val);
            break;
          case 6:
            fundAllocation.setMoneyMarket(val);
            break;
          case 7:
            fundAllocation.setMaximiseIndia(val);
            break;
          case 8:
            fundAllocation.setActiveAssetAllocationBalanced(val);
            break;
          case 9:
            fundAllocation.setValueEnhancerFund(val);
            break;
          case 10:
            fundAllocation.setSecureOpportunitiesFund(val);
            break;
          case 11:
            fundAllocation.setFocus(val);
            break;
          case 12:
            fundAllocation.setIndiaGrowth(val);
            break;
        }
      }
      List<FundAllocation> fundAllocationList = new ArrayList<>();
      fundAllocationList.add(fundAllocation);
      ltcInputDO.setFundAllocations(fundAllocationList);
      // loadV8 is reached only with a non-empty list totalling 100, and its result returns through
      // v8Result.
      presenter.loadV8(ltcInputDO);
    } else notifyUser("Percentage Allocation towards funds sould be 100%");
  }

  /**
   * Offers the terms beyond the buttons in a five-column grid. Regular or limited pay with ptMin
   * 10 lists ptMin+9..ptMax (19..25 for ptMax 25). Otherwise the list is ptMin+5..ptMax (10..30
   * for single pay 5..30).
   */
  private void showAlertDialog() {
    final AlertDialog dialog = new AlertDialog.Builder(this).create();
    GridView gridView = new GridView(this);

    final List<Integer> mList = new ArrayList<>();
    if (ptMin == 10 && rgPaymentType.getCheckedRadioButtonId() != R.id.rb_pay_year) {
      if (ptMin + 9 <= ptMax) {
        for (int i = ptMin + 9; i <= ptMax; i++) {
          mList.add(i);
        }
      }
    } else {
      if (ptMin + 5 <= ptMax) {
        for (int i = ptMin + 5; i <= ptMax; i++) {
          mList.add(i);
        }
      }
    }

    ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_list_item_1, mList);
    gridView.setAdapter(adapter);
    gridView.setNumColumns(5);
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // The radio check is cleared first, so no button stays selected while the dialog's year is
        // shown in tvSelectedYr and stored as the term.
        rgPolicyTerm.clearCheck();
        tvSelectedYr.setVisibility(View.VISIBLE);
        tvSelectedYr.setText(String.valueOf(mList.get(position)));
        ltcInputDO.setTerm(String.valueOf(mList.get(position)));
        if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) saAmtSingle();
      }
    });
    dialog.setView(gridView);
    dialog.setCancelable(true);
    dialog.setTitle(getResources().getString(R.string.policy_term));
    dialog.show();
  }

  @Override
  public void setPresenter(LTCContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showMessage(String message) {
    notifyUser(message);
  }

  @Override
  public void showProgress(int res) {
    showProgressDialog(getString(res));
  }

  @Override
  public void dismissProgress() {
    dismissProgressDialog();
  }

  /**
   * A plain calculation is tracked as "Calculate", while share requests are tracked by their own
   * events. The end value of each growth scenario comes from the last row of its list, and a zero
   * in either one shows both values blank.
   */
  @Override
  public void v8Result(LTCOutputDO outputDO) {
    ltcOutputDO = outputDO;
    if (!isDisplaySnapshot && !isDisplayPDF) {
      trackProduct("Calculate");
    }
    createPDF();
    List<FV4per> fv4per = outputDO.getFV4per();
    List<FV8per> fv8per = outputDO.getFV8per();

    if (!fv4per.isEmpty() && !fv8per.isEmpty()) {
      long amt2 = 0, amt1 = 0;
      amt2 = AppUtils.getLong(fv8per.get(fv4per.size() - 1).getFundAtEnd());
      amt1 = AppUtils.getLong(fv4per.get(fv4per.size() - 1).getFundAtEnd());

      if (amt1 == 0 || amt2 == 0) updateResult("", "");
      else {
        String amt1Str = AppUtils.formatAmt(amt1);
        String amt2Str = AppUtils.formatAmt(amt2);
        updateResult(amt1Str, amt2Str);
      }
    } else notifyUser(getString(R.string.something_went_wrong));
  }

  /**
   * The text updates are posted with runOnUiThread, so this method may be called from a non-UI
   * thread. A pending snapshot is shared right after the new values are set, so the image shows
   * this result.
   */
  private void updateResult(final String amt1, final String amt2) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        tvFundAmt1.setText(getString(R.string.rupee_symbol, amt1));
        tvFundAmt2.setText(getString(R.string.rupee_symbol, amt2));
        if (isDisplaySnapshot) {
          isDisplaySnapshot = false;
          shareSnapshot(clMainView);
          trackProduct("Share Snapshot");
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the presenter when the activity is destroyed.
    presenter.destroy();
  }

  /**
   * The rider switch is shown only for ages 18 to 55 with entire or limited pay. Single pay also
   * unchecks it, so a hidden switch cannot leave the rider on.
   */
  private void checkRiderOption() {
    if (personAge >= 18 && personAge <= 55) {
      if (rgPaymentType.getCheckedRadioButtonId() == R.id.rb_pay_year) {
        accSwitch.setChecked(false);
        accSwitch.setVisibility(View.GONE);
      } else accSwitch.setVisibility(View.VISIBLE);

    } else accSwitch.setVisibility(View.GONE);
  }

  @Override
  public void createPDF() {
    // Runs on every result but builds a PDF only when a share was requested, and clears the flag
    // first so later results do not build another.
    if (isDisplayPDF) {
      isDisplayPDF = false;
      LTCPDFGenerator pdfFile = new LTCPDFGenerator(context, ltcOutputDO);
      pdfFile.createPdf();
      trackProduct("Generate PDF");
    }
  }

  /**
   * Copies the submitted inputs onto the person object before sending the event. A rider value of
   * "1", set in callLTC, is reported as "ADB" and anything else as "None".
   */
  private void trackProduct(String eventName) {
    personInputDO.setPolicyType(ltcInputDO.getPremiumPaymentOption());
    personInputDO.setPpt(ltcInputDO.getPpt());
    personInputDO.setPreFrequency(ltcInputDO.getPaymentFrequency());
    personInputDO.setPolicyTerm(ltcInputDO.getTerm());
    personInputDO.setModelPre(ltcInputDO.getModalPremium());
    personInputDO.setSumAssu(ltcInputDO.getDeathBenefit());
    if (Integer.parseInt(ltcInputDO.getRider()) == 1) personInputDO.setRiderSelected("ADB");
    else personInputDO.setRiderSelected("None");
    FirebaseUtil.trackProduct(eventName, personInputDO);
  }
}
