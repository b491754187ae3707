/*
 * Checks the two Lakshya plans that share LakshyaPreActivity: assured wealth, opened through its
 * lakshya_wealth title and run on the "E25" script, and lifelong income, opened through
 * lakshya_lifelong and run on "E26". The screen tests calculate, flip the bonus rate to 4% and
 * back while polling for the figures to change, switch to monthly payments, and check that the PDF
 * repeats the figures shown. The rule tests search the raw JSON text the scripts return for error
 * phrases or for an empty Errors array, so they depend on the exact JSON spelling. The presenter
 * test builds an "E25" presenter for the failed-start destroy check.
 */
package com.elleria.calc.traditional.lakshya;

import static com.elleria.calc.TestSupport.calculate;
import static com.elleria.calc.TestSupport.calculateWhileTyping;
import static com.elleria.calc.TestSupport.destroyAfterAFailedStart;
import static com.elleria.calc.TestSupport.figure;
import static com.elleria.calc.TestSupport.pdf;
import static com.elleria.calc.TestSupport.person;
import static com.elleria.calc.TestSupport.refused;
import static com.elleria.calc.TestSupport.run;
import static com.elleria.calc.TestSupport.share;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.eclipsesource.v8.V8;
import com.elleria.calc.AppTest;
import com.elleria.calc.R;
import com.elleria.calc.TestSupport;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.traditional.lakshya.model.LakshyaInputDO;
import com.elleria.calc.traditional.lakshya.ui.LakshyaContract;
import com.elleria.calc.traditional.lakshya.ui.LakshyaPreActivity;
import com.elleria.calc.traditional.lakshya.ui.LakshyaPresenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Both plans of the Lakshya screen from the app's start, then their scripts' rules. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LakshyaPlanTest extends AppTest {

    @Test
    public void assuredWealthScreen() throws Exception {
        LakshyaPreActivity plan = TestSupport.openPlan(R.string.lakshya_wealth, LakshyaPreActivity.class, 1990, 5, 15);
        // a, ab and abc are later looked up in the PDF; c only tracks whether the bonus rate has
        // taken effect.
        TextView a = plan.findViewById(R.id.tv_a_value), ab = plan.findViewById(R.id.tv_ab_value);
        TextView c = plan.findViewById(R.id.tv_c_value), abc = plan.findViewById(R.id.tv_abc_value);

        refused(plan, "20,000", "at least Rs. 50,000");
        assertEquals("", a.getText().toString());
        // Calculate tapped while the amount is still being typed: it is clamped to the plan's limits first.
        assertEquals("50,000", calculateWhileTyping(plan, "20,000", a));

        String yearly = calculate(plan, "100,000", a);
        String bonus8 = c.getText().toString();
        ((RadioGroup) plan.findViewById(R.id.rg_apr_per)).check(R.id.rb_apr_4);
        // The test polls rather than reading at once, so the screen may update the bonus after the
        // radio changes. The switch back to 8% must restore exactly the earlier text.
        TestSupport.waitFor("the 4% figures", () -> !c.getText().toString().equals(bonus8));
        ((RadioGroup) plan.findViewById(R.id.rg_apr_per)).check(R.id.rb_apr_8);
        TestSupport.waitFor("the 8% figures", () -> c.getText().toString().equals(bonus8));

        ((RadioGroup) plan.findViewById(R.id.rg_frequency)).check(R.id.rb_fre_monthly);
        // With monthly frequency, 5,000 a month must give a different figure from the 100,000
        // yearly result.
        assertNotEquals(yearly, calculate(plan, "5,000", a));

        String pdf = pdf(plan);
        for (TextView view : new TextView[] {a, ab, abc}) {
            assertTrue(figure(view), pdf.contains(figure(view)));
        }
        share(plan);
    }

    @Test
    public void lifelongIncomeScreen() throws Exception {
        LakshyaPreActivity plan = TestSupport.openPlan(R.string.lakshya_lifelong, LakshyaPreActivity.class, 1990, 5, 15);
        TextView regular = plan.findViewById(R.id.tv_regular_value), b = plan.findViewById(R.id.tv_lifelong_b_value);

        // Null enters no amount, so the first result comes from whatever amount the screen opened
        // with.
        String yearly = calculate(plan, null, regular);
        String cash8 = b.getText().toString();
        RadioGroup rates = plan.findViewById(R.id.rg_apr_per1);
        rates.check(R.id.rb_apr_4);
        TestSupport.waitFor("the 4% income", () -> !b.getText().toString().equals(cash8));
        rates.check(R.id.rb_apr_8);
        TestSupport.waitFor("the 8% income", () -> b.getText().toString().equals(cash8));

        ((RadioGroup) plan.findViewById(R.id.rg_frequency)).check(R.id.rb_fre_monthly);
        // At monthly frequency, 2,000 is 24,000 a year, under 30,000, while 5,000 is 60,000 and is
        // accepted.
        refused(plan, "2,000", "at least Rs. 30,000.");
        assertNotEquals(yearly, calculate(plan, "5,000", regular));

        String pdf = pdf(plan);
        // Each income and maturity figure shown must appear verbatim in the PDF.
        for (int id : new int[] {R.id.tv_regular_value, R.id.tv_lifelong_a_value, R.id.tv_lifelong_b_value,
                R.id.tv_lifelong_ab_value, R.id.tv_muturity_a_value, R.id.tv_muturity_b_value, R.id.tv_muturity_ab_value}) {
            String figure = figure(plan.findViewById(id));
            assertTrue(figure, pdf.contains(figure));
        }
        share(plan);
    }

    /**
     * Returns the script's raw JSON text, so callers match substrings instead of reading fields.
     */
    private static String wealth(V8 v8, int age, String ppt, String term, String frequency, long instalment) {
        LakshyaInputDO input = new LakshyaInputDO(person(age));
        input.setPpt(ppt);
        input.setTerm(term);
        input.setPaymentFrequency(frequency);
        input.setModalPremium(String.valueOf(instalment));
        return run(v8, "LakshyaWealthEBIOutput", JsonBuilder.inputLakshya(input));
    }

    @Test
    public void destroyedAfterAFailedStart() throws Exception {
        // The lambda builds an "E25" presenter from the view and app the helper gives it and
        // returns its bound destroy method for the helper to call.
        destroyAfterAFailedStart(LakshyaContract.View.class, (view, app) -> new LakshyaPresenter(view, app, "E25")::destroy);
    }

    @Test
    public void assuredWealthRules() {
        V8 v8 = V8RuntimeInit.lakshyaV8(RuntimeEnvironment.getApplication(), "E25");
        assertTrue(wealth(v8, 56, "7", "15", "Yearly", 100000).contains("between 0 and 55"));
        assertTrue(wealth(v8, 52, "5", "15", "Yearly", 100000).contains("term must be 7 or 10"));
        assertTrue(wealth(v8, 42, "10", "12", "Yearly", 100000).contains("term must be 15, 20 or 25"));
        // 20,000 a year is refused on a 15 year term but accepted on a 20 year term with the same
        // 10 year paying term, so the minimum premium depends on the policy term.
        assertTrue(wealth(v8, 30, "10", "15", "Yearly", 20000).contains("at least Rs. 24,000"));
        assertTrue(wealth(v8, 30, "10", "20", "Yearly", 20000).contains("\"Errors\":[]"));
        // Monthly 2,400 is 28,800 a year, under 30,000.
        assertTrue(wealth(v8, 30, "7", "12", "Monthly", 2400).contains("at least Rs. 30,000"));
        // A longer term, a larger premium and a younger life each raise the guaranteed benefit.
        String base = wealth(v8, 35, "5", "15", "Yearly", 100000);
        // Only a difference in the whole JSON reply is checked, not which way each figure moved.
        assertNotEquals(base, wealth(v8, 35, "5", "20", "Yearly", 100000));
        assertNotEquals(base, wealth(v8, 35, "5", "15", "Yearly", 40000));
        assertNotEquals(base, wealth(v8, 28, "5", "15", "Yearly", 100000));
        v8.close();
    }

    @Test
    public void lifelongIncomeRules() {
        // One input object is changed step by step, so each check depends on the setters run
        // before it.
        V8 v8 = V8RuntimeInit.lakshyaV8(RuntimeEnvironment.getApplication(), "E26");
        LakshyaInputDO input = new LakshyaInputDO(person(52));
        input.setPaymentFrequency("Yearly");
        input.setModalPremium("100000");
        input.setPpt("15");
        input.setTerm("47");
        assertTrue(run(v8, "LakshyaLifeLongEBIOutput", JsonBuilder.inputLakshya(input)).contains("at most 50 years"));
        input.setPpt("12");
        assertTrue(run(v8, "LakshyaLifeLongEBIOutput", JsonBuilder.inputLakshya(input)).contains("\"Errors\":[]"));
        // Age 52 plus the 47 year term reaches 99, but 52 plus 40 only reaches 92, which the
        // script refuses.
        input.setTerm("40");
        assertTrue(run(v8, "LakshyaLifeLongEBIOutput", JsonBuilder.inputLakshya(input)).contains("run to age 99"));
        input.setTerm("47");
        input.setPpt("7");
        // With the term back at 47, a 7 year paying term is outside the allowed set.
        assertTrue(run(v8, "LakshyaLifeLongEBIOutput", JsonBuilder.inputLakshya(input)).contains("must be 10, 12 or 15"));
        v8.close();
    }
}
