package com.elleria.calc.traditional.asip;

import static com.elleria.calc.TestSupport.dialogText;
import static com.elleria.calc.traditional.asip.SavingsScreen.amount;
import static com.elleria.calc.traditional.asip.SavingsScreen.born;
import static com.elleria.calc.traditional.asip.SavingsScreen.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.elleria.calc.AppTest;
import com.elleria.calc.R;
import com.elleria.calc.TestSupport;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.traditional.asip.model.ASIPInputDO;
import com.elleria.calc.traditional.asip.model.ASIPOutputDO;
import com.elleria.calc.traditional.asip.ui.ASIPPreActivity;
import com.eclipsesource.v8.V8;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ASIPTest extends AppTest {

    @Test
    public void screenCalculatesWritesThePdfAndSharesTheSnapshot() throws Exception {
        ASIPPreActivity screen = TestSupport.openPlan(R.string.asip, ASIPPreActivity.class, 1990, 5, 15);
        EditText premium = screen.findViewById(R.id.ed_model_amt);
        premium.setText("1000");
        press(screen, R.id.btn_calculate);
        assertTrue(dialogText().contains("must be at least Rs. 50,000."));
        assertEquals("", amount(screen, R.id.tv_ab_value));

        premium.setText("100,000");
        press(screen, R.id.btn_calculate);
        assertEquals("1,000,000", amount(screen, R.id.tv_sa_value));
        assertEquals("100,000", amount(screen, R.id.tv_c_value));
        assertEquals("104,500", amount(screen, R.id.tv_d_value));
        assertEquals("102,250", amount(screen, R.id.tv_e_value));
        String total = amount(screen, R.id.tv_ab_value);
        String pdf = SavingsScreen.pdf(screen);
        assertTrue(pdf, pdf.contains("Rs. " + total) && pdf.contains("Rs. 1,000,000") && pdf.contains("Rs. 104,500"));

        ((RadioGroup) screen.findViewById(R.id.rg_ppt)).check(R.id.rb_ppt_5);
        press(screen, R.id.btn_calculate);
        assertNotEquals(total, amount(screen, R.id.tv_ab_value));
        SavingsScreen.snapshot(screen);
    }

    private V8 runtime;

    private ASIPOutputDO asip(int age, String ppt, String term, String frequency, long instalment) {
        if (runtime == null) {
            runtime = V8RuntimeInit.ASIPv8(RuntimeEnvironment.getApplication());
        }
        ASIPInputDO input = new ASIPInputDO();
        input.setLifeAssuredDOB(born(age));
        input.setPpt(ppt);
        input.setTerm(term);
        input.setPaymentFrequency(frequency);
        input.setModalPremium(String.valueOf(instalment));
        input.setSAMultiple("10");
        String output = runtime.executeJSFunction("ASIPOutput", JsonBuilder.inputASIP(input)).toString();
        return new Gson().fromJson(output, ASIPOutputDO.class);
    }

    private String error(ASIPOutputDO output) {
        return output.getErrors().isEmpty() ? "" : output.getErrors().get(0).getErrorMessage();
    }

    @Test
    public void scriptKeepsThePlanRules() {
        Object[][] cases = {
                {61, "5", "10", "Yearly", 100000, "Age at entry of the life assured must be between 3 and 60 years."},
                {30, "6", "10", "Yearly", 100000, "Premium payment term must be 5 or 7 years."},
                {30, "7", "10", "Yearly", 100000,
                        "With a 7 year premium payment term the policy term must be 15 years."},
                {56, "7", "15", "Yearly", 100000, "Age at maturity must be between 18 and 70 years."},
                {30, "7", "15", "Monthly", 4166,
                        "The annualised premium for a 15 year policy term must be at least Rs. 50,000."},
                {30, "7", "15", "Monthly", 4167, ""},
                {30, "5", "10", "Half Yearly", 50000001, "The annualised premium must not exceed Rs. 100,000,000."},
        };
        for (Object[] c : cases) {
            assertEquals(c[5], error(asip((int) c[0], (String) c[1], (String) c[2], (String) c[3], (int) c[4])));
        }
    }

    @Test
    public void scriptFiguresFollowTheTables() {
        // Age 40, 5 pay, 10 years: maturity 5.78 x 100,000; additions 4% of the premiums paid, each year.
        ASIPOutputDO yearly = asip(40, "5", "10", "Yearly", 100000);
        assertEquals("578000", yearly.getGuaranteedMaturityBenefit());
        assertEquals("160000", yearly.getAccruedGuaranteedAdditions());
        assertEquals("738000", yearly.getTotalMaturityAmount());
        assertEquals("1000000", yearly.getSumAssuredOnDeath());
        // Monthly 10,000 is 120,000 a year; age 20: 8.62 a rupee, additions 5.5%.
        ASIPOutputDO monthly = asip(20, "7", "15", "Monthly", 10000);
        assertEquals("1588800", monthly.getTotalMaturityAmount());
        assertEquals("1200000", monthly.getSumAssuredOnDeath());
    }
}
