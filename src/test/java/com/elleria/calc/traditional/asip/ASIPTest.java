/*
 * Checks the ASIP plan in two ways. The first test drives its screen, opened by openPlan with the
 * plan's title string and the date 1990, 5, 15, through a refused amount, clamping, a full
 * calculate, the PDF and sharing, in that order. The other tests skip the screen: asip builds an
 * ASIPInputDO, runs it through the ASIPOutput script in a V8 runtime and reads the reply back as
 * ASIPOutputDO through Gson. Each script case pairs an input with either the expected first error
 * or figures worked out from the plan's rates.
 */
package com.elleria.calc.traditional.asip;

import static com.elleria.calc.TestSupport.born;
import static com.elleria.calc.TestSupport.calculate;
import static com.elleria.calc.TestSupport.calculateWhileTyping;
import static com.elleria.calc.TestSupport.figure;
import static com.elleria.calc.TestSupport.firstError;
import static com.elleria.calc.TestSupport.openPlan;
import static com.elleria.calc.TestSupport.pdf;
import static com.elleria.calc.TestSupport.refused;
import static com.elleria.calc.TestSupport.run;
import static com.elleria.calc.TestSupport.share;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.elleria.calc.AppTest;
import com.elleria.calc.R;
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
        ASIPPreActivity screen = openPlan(R.string.asip, ASIPPreActivity.class, 1990, 5, 15);
        TextView result = screen.findViewById(R.id.tv_ab_value);
        // The refused amount must leave the result view empty, and the next line checks that
        // before the clamping step fills it.
        refused(screen, "1000", "must be at least Rs. 50,000.");
        assertEquals("", figure(result));
        // Calculate tapped while the amount is still being typed: it is clamped to the plan's limits first.
        assertEquals("50,000", calculateWhileTyping(screen, "1000", result));

        // With 100,000 entered, the sum assured shown is 10 times the amount, and the two last
        // figures are 100,000 raised by 4.5% and by 2.25%.
        calculate(screen, "100,000", result);
        assertEquals("1,000,000", figure(screen.findViewById(R.id.tv_sa_value)));
        assertEquals("100,000", figure(screen.findViewById(R.id.tv_c_value)));
        assertEquals("104,500", figure(screen.findViewById(R.id.tv_d_value)));
        assertEquals("102,250", figure(screen.findViewById(R.id.tv_e_value)));
        // The total is read back as shown, so the PDF check holds for whatever value the script
        // produced; the PDF must carry it after the "Rs. " prefix.
        String total = figure(result);
        String pdf = pdf(screen);
        assertTrue(pdf, pdf.contains("Rs. " + total) && pdf.contains("Rs. 1,000,000") && pdf.contains("Rs. 104,500"));

        ((RadioGroup) screen.findViewById(R.id.rg_ppt)).check(R.id.rb_ppt_5);
        // With null as the amount, the inequality tests the effect of the 5 year paying-term radio
        // on the total.
        calculate(screen, null, result);
        assertNotEquals(total, figure(result));
        share(screen);
    }

    /**
     * Created on the first asip call and reused by later calls in the same test; JUnit makes a
     * fresh test object for each test method, so no two tests share it.
     */
    private V8 runtime;

    /**
     * The sum assured multiple is fixed at 10, and the instalment is written as plain digits with
     * no separators.
     */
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
        return new Gson().fromJson(run(runtime, "ASIPOutput", JsonBuilder.inputASIP(input)), ASIPOutputDO.class);
    }

    @Test
    public void scriptKeepsThePlanRules() {
        // Each row is age, paying term, policy term, frequency, instalment and the expected first
        // error, where an empty string means the input is valid. Monthly 4,166 is 49,992 a year,
        // just under 50,000, while 4,167 is 50,004. Half Yearly 50,000,001 is 100,000,002 a year.
        // Age 56 plus 15 years is 71.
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
            assertEquals(c[5], firstError(asip((int) c[0], (String) c[1], (String) c[2], (String) c[3], (int) c[4]).getErrors()));
        }
    }

    @Test
    public void scriptFiguresFollowTheTables() {
        // Age 40, 5 pay, 10 years: maturity 5.78 x 100,000; additions 4% of the premiums paid, each year.
        ASIPOutputDO yearly = asip(40, "5", "10", "Yearly", 100000);
        // Premiums paid grow from 100,000 to 500,000 over years 1 to 5 and stay at 500,000 for
        // years 6 to 10. So 4% of them is 60,000 plus 100,000, which is 160,000. Added to 578,000
        // that gives 738,000, and death cover is 10 times 100,000.
        assertArrayEquals(new String[] {"578000", "160000", "738000", "1000000"},
                new String[] {yearly.getGuaranteedMaturityBenefit(), yearly.getAccruedGuaranteedAdditions(),
                        yearly.getTotalMaturityAmount(), yearly.getSumAssuredOnDeath()});
        // Monthly 10,000 is 120,000 a year; age 20: 8.62 a rupee, additions 5.5%.
        ASIPOutputDO monthly = asip(20, "7", "15", "Monthly", 10000);
        // 8.62 times 120,000 is 1,034,400. Premiums paid add up to 28 years' worth over the 7
        // paying years and 56 more over the next 8, and 84 times 120,000 at 5.5% is 554,400,
        // giving 1,588,800.
        assertEquals("1588800", monthly.getTotalMaturityAmount());
        assertEquals("1200000", monthly.getSumAssuredOnDeath());
    }
}
