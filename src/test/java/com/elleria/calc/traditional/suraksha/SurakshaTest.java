/*
 * Tests the savings plan both through its screen and by calling its script directly. The screen
 * test enters amounts, reads the figures shown, switches the bonus rate and payment type, then
 * checks the PDF and sharing. destroyedAfterAFailedStart hands a presenter factory to a shared
 * helper. suraksha fills an ASIPInputDO, sends it to the script's SavingSurakshaOutPut function
 * and parses the reply into SurakshaOutputDO. The runtime it uses is made on first use and then
 * kept in the runtime field. The rule and figure tests read those parsed replies.
 */
package com.elleria.calc.traditional.suraksha;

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
import com.elleria.calc.traditional.asip.model.ASIPInputDO;
import com.elleria.calc.traditional.suraksha.model.SurakshaOutputDO;
import com.elleria.calc.traditional.suraksha.ui.SurakshaContract;
import com.elleria.calc.traditional.suraksha.ui.SurakshaPreActivity;
import com.elleria.calc.traditional.suraksha.ui.SurakshaPresenter;
import com.eclipsesource.v8.V8;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurakshaTest extends AppTest {

    @Test
    public void screenCalculatesWritesThePdfAndSharesTheSnapshot() throws Exception {
        SurakshaPreActivity screen = openPlan(R.string.saving_suraksha, SurakshaPreActivity.class, 1990, 5, 15);
        TextView total = screen.findViewById(R.id.tv_muturity_total_value);
        // 1,000 is below the 12,000 minimum, so it is refused and the total stays empty.
        refused(screen, "1000", "must be at least Rs. 12,000.");
        assertEquals("", figure(total));
        // Calculate tapped while the amount is still being typed: it is clamped to the plan's limits first.
        assertEquals("12,000", calculateWhileTyping(screen, "1000", total));

        // With 100,000 entered, the first three figures must read as asserted; at8 and bonus8 keep
        // the default-rate figures for the PDF check.
        calculate(screen, "100,000", total);
        assertEquals("100,000", figure(screen.findViewById(R.id.tv_ipwt_value)));
        assertEquals("104,500", figure(screen.findViewById(R.id.tv_ipwt1yr_value)));
        assertEquals("102,250", figure(screen.findViewById(R.id.tv_ipwt2yr_value)));
        String at8 = figure(total), bonus8 = figure(screen.findViewById(R.id.tv_muturity_d_value));
        ((RadioGroup) screen.findViewById(R.id.rg_apr_per)).check(R.id.rb_apr_4);
        // Switching to the 4% rate must change the total without another press of Calculate.
        String at4 = figure(total);
        assertNotEquals(at8, at4);
        String pdf = pdf(screen);
        // Every listed figure, from both rates, must appear in the PDF; "Rs. 104,500" checks the
        // PDF's own currency form.
        for (String figure : new String[]{at8, at4, bonus8, figure(screen.findViewById(R.id.tv_muturity_ab_value)),
                figure(screen.findViewById(R.id.tv_muturity_a_value)),
                figure(screen.findViewById(R.id.tv_muturity_e_value)), "Rs. 104,500"}) {
            assertTrue(figure + " in " + pdf, pdf.contains(figure));
        }

        ((RadioGroup) screen.findViewById(R.id.rg_payment_type)).check(R.id.rb_pay_limited);
        // null presses Calculate without retyping the amount; limited pay must change the total.
        calculate(screen, null, total);
        assertNotEquals(at4, figure(total));
        share(screen);
    }

    @Test
    public void destroyedAfterAFailedStart() throws Exception {
        // The factory gets the view and application from the helper and returns the presenter's
        // destroy for it to run.
        destroyAfterAFailedStart(SurakshaContract.View.class, (view, app) -> new SurakshaPresenter(view, app)::destroy);
    }

    /**
     * Made on the first suraksha call and reused by later calls in the same test instance.
     */
    private V8 runtime;

    /**
     * age becomes a birth date through born; instalment is the premium per payment, so a quarterly
     * 7,500 annualises to 30,000.
     */
    private SurakshaOutputDO suraksha(int age, String ppt, String term, String frequency, long instalment,
            String multiple) {
        // Building the runtime loads the plan's script, so it is done once rather than per call.
        if (runtime == null) {
            runtime = V8RuntimeInit.SavingSurakshav8(RuntimeEnvironment.getApplication());
        }
        ASIPInputDO input = new ASIPInputDO();
        input.setLifeAssuredDOB(born(age));
        input.setPpt(ppt);
        input.setTerm(term);
        input.setPaymentFrequency(frequency);
        input.setModalPremium(String.valueOf(instalment));
        input.setSAMultiple(multiple);
        // Gson fills SurakshaOutputDO from the output JSON by field name.
        String output = run(runtime, "SavingSurakshaOutPut", JsonBuilder.inputSavingSuraksha(input));
        return new Gson().fromJson(output, SurakshaOutputDO.class);
    }

    @Test
    public void scriptKeepsThePlanRules() {
        // Each row holds age, premium payment term, policy term, frequency, instalment,
        // sum-assured multiple, and the first error expected, where "" means the input is
        // accepted.
        Object[][] cases = {
                {61, "10", "10", "Yearly", 100000, "7",
                        "Age at entry of the life assured must be between 0 and 60 years."},
                {30, "31", "31", "Yearly", 100000, "10", "Policy term must be between 10 and 30 years."},
                {50, "5", "25", "Yearly", 100000, "7", "Age at maturity must be between 18 and 70 years."},
                {30, "6", "15", "Yearly", 100000, "10",
                        "Premium payment term must be 5, 7, 10 or 12 years, or the whole policy term."},
                {30, "10", "14", "Yearly", 100000, "10",
                        "With a 10 year premium payment term the policy term must be at least 15 years."},
                {30, "5", "10", "Quarterly", 7499, "10",
                        "The annualised premium for this premium payment term must be at least Rs. 30,000."},
                {30, "5", "10", "Quarterly", 7500, "10", ""},
                {30, "10", "10", "Yearly", 100000001, "10", "The annualised premium must not exceed Rs. 100,000,000."},
                {30, "10", "10", "Yearly", 100000, "8",
                        "Sum assured on death must be 7 or 10 times the annualised premium."},
                {55, "10", "10", "Yearly", 100000, "10",
                        "A sum assured of 10 times the annualised premium is available from age 0 to 54."},
        };
        // The two quarterly rows sit on the boundary: 7,499 x 4 = 29,996 is under 30,000 and
        // refused, while 7,500 x 4 = 30,000 passes.
        for (Object[] c : cases) {
            // c[4] is cast to int because the literals box to Integer; the value then widens to
            // the long parameter, and the largest, 100,000,001, still fits in int.
            assertEquals(c[6], firstError(suraksha((int) c[0], (String) c[1],
                    (String) c[2], (String) c[3], (int) c[4], (String) c[5]).getErrors()));
        }
    }

    @Test
    public void scriptFiguresFollowTheTables() {
        // Regular pay, age 30, 10 years: 1.05 x the premiums payable; additions 1% of it a paying year;
        // simple bonus 3.2% (8%) or 1.2% (4%) of it a year, terminal 35% or 10% of the bonus.
        SurakshaOutputDO regular = suraksha(30, "10", "10", "Yearly", 100000, "10");
        // A premium payment term equal to the policy term is reported as Regular Pay.
        assertEquals("Regular Pay", regular.getPolicyOption());
        // Worked: 10 x 100,000 x 1.05 = 1,050,000; additions add 10 x 10,500 = 105,000. At 8%,
        // bonus 336,000 plus 35% terminal 117,600 totals 1,608,600. At 4%, 126,000 plus 12,600
        // totals 1,293,600.
        assertArrayEquals(new Long[] {1050000L, 1608600L, 1293600L, 1050000L},
                new Long[] {regular.getGuaranteedMaturityBenefit8(), regular.getEstimatedTotalMaturityAmount8(),
                        regular.getEstimatedTotalMaturityAmount4(), regular.getSumAssuredOnDeathAtInceptionOfThePolicy()});
        // Limited pay 5 over 15 years: 1.09 plus 3% for each of the 10 years after paying.
        SurakshaOutputDO limited = suraksha(30, "5", "15", "Yearly", 100000, "10");
        // A premium payment term shorter than the policy term is reported as Limited Pay.
        assertEquals("Limited Pay", limited.getPolicyOption());
        // 5 x 100,000 x (1.09 + 10 x 0.03) = 5 x 100,000 x 1.39 = 695,000.
        assertEquals(695000L, (long) limited.getSumAssuredAtMaturityGuaranteedMaturityBenefit());
        // The death cover is the chosen 10 times the 100,000 annualised premium.
        assertEquals(1000000L, (long) limited.getSumAssuredOnDeathAtInceptionOfThePolicy());
    }
}
