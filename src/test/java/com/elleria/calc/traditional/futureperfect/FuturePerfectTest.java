/*
 * Checks the future perfect plan through its screen and through its FuturePerfectOutput script.
 * The screen test clamps a typed amount, compares the 8% and 4% totals without recalculating,
 * checks that both appear in the PDF, and then recalculates after a paying-term switch. perfect
 * sets no sum assured multiple, so the death cover in the figure test comes from the script's own
 * rule. The rule cases pair each input with the script's first error. The figure cases trace
 * maturity, additions and compound bonus from the plan's rates.
 */
package com.elleria.calc.traditional.futureperfect;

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
import com.elleria.calc.traditional.futureperfect.model.FPInputDO;
import com.elleria.calc.traditional.futureperfect.model.FPOutputDO;
import com.elleria.calc.traditional.futureperfect.ui.FPPreActivity;
import com.eclipsesource.v8.V8;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FuturePerfectTest extends AppTest {

    @Test
    public void screenCalculatesWritesThePdfAndSharesTheSnapshot() throws Exception {
        FPPreActivity screen = openPlan(R.string.future_perfect, FPPreActivity.class, 1990, 5, 15);
        TextView total = screen.findViewById(R.id.tv_mat_benefit_value);
        // The refused amount must leave the total empty until the clamped calculate fills it with
        // the 40,000 minimum.
        refused(screen, "1000", "must be at least Rs. 40,000.");
        assertEquals("", figure(total));
        // Calculate tapped while the amount is still being typed: it is clamped to the plan's limits first.
        assertEquals("40,000", calculateWhileTyping(screen, "1000", total));

        calculate(screen, "100,000", total);
        String at8 = figure(total);
        ((RadioGroup) screen.findViewById(R.id.rg_apr_per)).check(R.id.rb_apr_4);
        // The 4% total is read right after the radio changes, with no calculate call, so the
        // screen must update it from the radio alone.
        String at4 = figure(total);
        assertNotEquals(at8, at4);
        String pdf = pdf(screen);
        // 104,500 follows from the 100,000 entered above and must appear in the PDF with its "Rs.
        // " prefix.
        assertTrue(pdf, pdf.contains(at8) && pdf.contains(at4) && pdf.contains("Rs. 104,500"));

        ((RadioGroup) screen.findViewById(R.id.rg_ppt)).check(R.id.rb_ppt_7);
        // Null enters no new amount, so the inequality tests the 7 year paying-term radio.
        calculate(screen, null, total);
        assertNotEquals(at4, figure(total));
        share(screen);
    }

    /**
     * Created on the first perfect call and kept for the rest of that test method.
     */
    private V8 runtime;

    private FPOutputDO perfect(int age, String ppt, String term, String frequency, long instalment) {
        if (runtime == null) {
            runtime = V8RuntimeInit.FuturePerfectv8(RuntimeEnvironment.getApplication());
        }
        FPInputDO input = new FPInputDO();
        input.setLifeAssuredDOB(born(age));
        input.setPpt(ppt);
        input.setTerm(term);
        input.setPaymentFrequency(frequency);
        input.setModalPremium(String.valueOf(instalment));
        String output = run(runtime, "FuturePerfectOutput", JsonBuilder.inputFuturePerfect(input));
        return new Gson().fromJson(output, FPOutputDO.class);
    }

    @Test
    public void scriptKeepsThePlanRules() {
        // Index 5 holds the expected first error, and an empty string means valid. Age 5 plus 10
        // years is 15, below the 18 to 60 band for 5 pay, while age 58 plus 13 years is 71, above
        // the 18 to 70 band for 7 pay. Monthly 799 is 9,588 a year, under 9,600, and 800 is
        // exactly 9,600.
        Object[][] cases = {
                {59, "7", "12", "Yearly", 100000, "Age at entry of the life assured must be between 0 and 58 years."},
                {30, "6", "12", "Yearly", 100000, "Premium payment term must be 5, 7, 10, 15 or 20 years."},
                {30, "5", "16", "Yearly", 100000,
                        "With a 5 year premium payment term the policy term must be between 10 and 15 years."},
                {46, "5", "10", "Yearly", 100000, "A 5 year premium payment term is available up to age 45."},
                {5, "5", "10", "Yearly", 100000, "Age at maturity must be between 18 and 60 years."},
                {58, "7", "13", "Yearly", 100000, "Age at maturity must be between 18 and 70 years."},
                {30, "15", "20", "Monthly", 799,
                        "The annualised premium for a 15 year premium payment term must be at least Rs. 9,600."},
                {30, "15", "20", "Monthly", 800, ""},
                {30, "7", "12", "Yearly", 100000001, "The annualised premium must not exceed Rs. 100,000,000."},
        };
        for (Object[] c : cases) {
            assertEquals(c[5], firstError(perfect((int) c[0], (String) c[1], (String) c[2], (String) c[3], (int) c[4])
                    .getErrors()));
        }
    }

    @Test
    public void scriptFiguresFollowTheTables() {
        // Age 30, 5 pay over 10 years: maturity 1.08 x the premiums; additions 4% of a year's premium a
        // paying year; compound bonus 3% (8%) or 1.1% (4%) a year, terminal 30% or 8% of the bonus.
        FPOutputDO young = perfect(30, "5", "10", "Yearly", 100000);
        // Premiums of 500,000 times 1.08 give 540,000, and 4,000 for each of 5 paying years gives
        // 20,000. At 8%, 1.03 to the power 10 gives a bonus of 185,715, and 30% of that, 55,714.5,
        // gives 55,715, for a total of 801,430. At 4%, 1.011 to the power 10 gives 62,428 plus 8%,
        // 4,994, for a total of 627,422.
        assertArrayEquals(new Long[] {540000L, 20000L, 801430L, 627422L, 1000000L},
                new Long[] {young.getSumAssuredOnMaturity(), young.getGuaranteedAdditions8(),
                        young.getEstimatedTotalMaturityAmount8(), young.getEstimatedTotalMaturityAmount4(),
                        young.getSumAssuredOnDeath()});
        // At 55 the death cover is 7 times the premium, but at least 105% of the premiums payable.
        FPOutputDO older = perfect(55, "7", "12", "Yearly", 100000);
        // 7 paying years times 100,000 times 1.02 is 714,000.
        assertEquals(714000L, (long) older.getSumAssuredOnMaturity());
        // 7 times 100,000 is 700,000, but 105% of the 700,000 payable is 735,000, and the higher
        // value wins.
        assertEquals(735000L, (long) older.getSumAssuredOnDeath());
    }
}
