/*
 * Checks the cash advantage plan first through its screen and then straight through its
 * CashAdvantageOutput script. The screen test confirms three things: switching the bonus rate
 * radio alone changes the total, the PDF holds both rate totals, and switching the cash-benefit
 * mode changes the result again. cash fills a CAdvantageInput whose multiple and cash-benefit mode
 * are chosen by the caller, runs the script in a lazily made V8 runtime and maps the JSON onto
 * CAOutputDO. The figure test traces how payout and accumulate differ in what reaches maturity.
 */
package com.elleria.calc.traditional.cashadvantage;

import static com.elleria.calc.TestSupport.born;
import static com.elleria.calc.TestSupport.calculate;
import static com.elleria.calc.TestSupport.calculateWhileTyping;
import static com.elleria.calc.TestSupport.destroyAfterAFailedStart;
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
import com.elleria.calc.traditional.cashadvantage.model.CAOutputDO;
import com.elleria.calc.traditional.cashadvantage.model.CAdvantageInput;
import com.elleria.calc.traditional.cashadvantage.ui.CAdvantageContract;
import com.elleria.calc.traditional.cashadvantage.ui.CAdvantagePreActivity;
import com.elleria.calc.traditional.cashadvantage.ui.CAdvantagePresenter;
import com.eclipsesource.v8.V8;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashAdvantageTest extends AppTest {

    @Test
    public void screenCalculatesWritesThePdfAndSharesTheSnapshot() throws Exception {
        CAdvantagePreActivity screen = openPlan(R.string.cash_advantage, CAdvantagePreActivity.class, 1990, 5, 15);
        TextView total = screen.findViewById(R.id.tv_muturity_abc_value);
        // The refused amount must leave the total empty, and the next line checks that before
        // clamping raises 1000 to the 30,000 minimum.
        refused(screen, "1000", "must be at least Rs. 30,000.");
        assertEquals("", figure(total));
        // Calculate tapped while the amount is still being typed: it is clamped to the plan's limits first.
        assertEquals("30,000", calculateWhileTyping(screen, "1000", total));

        calculate(screen, "100,000", total);
        // The 8% total is read first; then only the rate radio changes before the 4% read, with no
        // calculate call in between.
        String at8 = figure(total);
        ((RadioGroup) screen.findViewById(R.id.rg_apr_per)).check(R.id.rb_apr_4);
        String at4 = figure(total);
        assertNotEquals(at8, at4);
        String pdf = pdf(screen);
        // ":Payout" must appear because the cash-benefit mode is still at its starting choice; it
        // is switched to accumulate only below.
        assertTrue(pdf, pdf.contains(at8) && pdf.contains(at4) && pdf.contains(":Payout"));

        ((RadioGroup) screen.findViewById(R.id.rg_cash_mode)).check(R.id.rb_cash_mode_accumulate);
        calculate(screen, null, total);
        assertNotEquals(at4, figure(total));
        share(screen);
    }

    @Test
    public void destroyedAfterAFailedStart() throws Exception {
        // The lambda builds a presenter from the view and app the helper supplies and returns its
        // bound destroy method, so the helper controls when the presenter is built and when
        // destroy runs.
        destroyAfterAFailedStart(CAdvantageContract.View.class, (view, app) -> new CAdvantagePresenter(view, app)::destroy);
    }

    /**
     * Made on the first cash call and reused within one test; each test method gets a new test
     * object and so a new runtime.
     */
    private V8 runtime;

    /**
     * Unlike the plan's other inputs, the sum assured multiple and the cash-benefit mode are taken
     * from the caller, because the rules below test both.
     */
    private CAOutputDO cash(int age, String ppt, String term, String frequency, long instalment, String multiple,
            String mode) {
        if (runtime == null) {
            runtime = V8RuntimeInit.CAdvantagev8(RuntimeEnvironment.getApplication());
        }
        CAdvantageInput input = new CAdvantageInput();
        input.setLifeAssuredDOB(born(age));
        input.setPpt(ppt);
        input.setTerm(term);
        input.setPaymentFrequency(frequency);
        input.setModalPremium(String.valueOf(instalment));
        input.setSAMultiple(multiple);
        input.setCashBenefitMode(mode);
        return new Gson().fromJson(run(runtime, "CashAdvantageOutput", JsonBuilder.inputCAdvantage(input)), CAOutputDO.class);
    }

    @Test
    public void scriptKeepsThePlanRules() {
        // Index 7 holds the expected first error, and an empty string means valid. Monthly 1,499
        // is 17,988 a year, under 18,000, while 1,500 is exactly 18,000. Age 2 plus 15 years is
        // 17, below 18. Multiple 5 is refused outright, multiple 7 is refused at age 44, and
        // "Monthly" is not a cash-benefit mode.
        Object[][] cases = {
                {61, "5", "15", "Yearly", 100000, "7", "Payout",
                        "Age at entry of the life assured must be between 0 and 60 years."},
                {30, "6", "16", "Yearly", 100000, "10", "Payout", "Premium payment term must be 5, 7 or 10 years."},
                {30, "7", "15", "Yearly", 100000, "10", "Payout",
                        "With a 7 year premium payment term the policy term must be 17 years."},
                {2, "5", "15", "Yearly", 100000, "10", "Payout", "Age at maturity must be between 18 and 80 years."},
                {30, "7", "17", "Monthly", 1499, "10", "Payout",
                        "The annualised premium for a 7 year premium payment term must be at least Rs. 18,000."},
                {30, "7", "17", "Monthly", 1500, "10", "Payout", ""},
                {30, "10", "20", "Yearly", 100000001, "10", "Payout",
                        "The annualised premium must not exceed Rs. 100,000,000."},
                {30, "5", "15", "Yearly", 100000, "5", "Payout",
                        "Sum assured on death must be 7 or 10 times the annualised premium."},
                {44, "5", "15", "Yearly", 100000, "7", "Payout",
                        "A sum assured of 7 times the annualised premium is available from age 45 to 60."},
                {30, "5", "15", "Yearly", 100000, "10", "Monthly",
                        "Please choose whether the cash benefits are paid out or accumulated."},
        };
        for (Object[] c : cases) {
            // The instalments are int literals, so they are cast to int and widen to long in the
            // call.
            assertEquals(c[7], firstError(cash((int) c[0], (String) c[1],
                    (String) c[2], (String) c[3], (int) c[4], (String) c[5], (String) c[6]).getErrors()));
        }
    }

    @Test
    public void scriptFiguresFollowTheTables() {
        // Age 30, 5 pay: maturity 5.30 x 100,000; ten cash benefits of 5.5% of it; simple bonus 2.5% (8%) or
        // 1% (4%) of it a year over 15 years, terminal 20% or 5% of the bonus.
        CAOutputDO payout = cash(30, "5", "15", "Yearly", 100000, "10", "Payout");
        // 5.30 times 100,000 is 530,000. Ten benefits of 5.5% of it, 29,150 each, make 291,500. At
        // 8%, 2.5% a year for 15 years is 198,750 with a 20% terminal of 39,750, so 530,000 plus
        // 238,500 is 768,500. At 4%, 1% a year is 79,500 with a 5% terminal of 3,975, giving
        // 613,475.
        assertArrayEquals(new Long[] {530000L, 291500L, 768500L, 613475L},
                new Long[] {payout.getGuaranteedMaturityBenefit8(), payout.getTotalGuaranteedMaturityBenefit8(),
                        payout.getEstimatedTotalMaturityAmount8(), payout.getEstimatedTotalMaturityAmount4()});
        // Left to accumulate, the cash benefits earn 3% a year and are paid at maturity with it.
        CAOutputDO accumulate = cash(30, "5", "15", "Yearly", 100000, "10", "Accumulate");
        long kept = accumulate.getTotalGuaranteedMaturityBenefit8();
        // Ten benefits of 29,150 grown at 3% come to 29,150 times the sum of 1.03 to the powers 0
        // through 9, about 11.4639, which is 334,173.
        assertEquals(334173L, kept);
        // The interest earned, 42,673, is reported as the additions, and the accumulated benefits
        // join the maturity total instead of being paid out during the term.
        assertEquals(kept - 291500L, (long) accumulate.getGuaranteedAdditions8());
        assertEquals(768500L + kept, (long) accumulate.getEstimatedTotalMaturityAmount8());
    }
}
