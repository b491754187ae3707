/*
 * Checks the guaranteed income plan first on its screen and then straight through its GIFTOutput
 * script in one V8 runtime. input fills every GIFTInputDo field the script reads with a yearly,
 * forward-calculated, rider-free default, and tests then change single fields on that object. run
 * parses the reply into a JsonObject, and error pulls the first error message from it. The rule
 * test reuses the same input objects: it first triggers errors, then changes them so they succeed,
 * so the order of setter calls matters.
 */
package com.elleria.calc.traditional.gift;

import static com.elleria.calc.TestSupport.calculate;
import static com.elleria.calc.TestSupport.calculateWhileTyping;
import static com.elleria.calc.TestSupport.figure;
import static com.elleria.calc.TestSupport.pdf;
import static com.elleria.calc.TestSupport.person;
import static com.elleria.calc.TestSupport.refused;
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
import com.elleria.calc.traditional.gift.model.GIFTInputDo;
import com.elleria.calc.traditional.gift.ui.GIFTPreActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The guaranteed income plan's screen from the app's start, then its script's rules. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GIFTPlanTest extends AppTest {

    @Test
    public void incomeScreen() throws Exception {
        GIFTPreActivity plan = TestSupport.openPlan(R.string.gift, GIFTPreActivity.class, 1990, 5, 15);
        TextView income = plan.findViewById(R.id.tv_result_value);
        // The first paying-term and policy-term radios must be labelled 5 and 6 when the screen
        // opens.
        assertEquals("5", ((TextView) plan.findViewById(R.id.rb_ppt1)).getText().toString());
        assertEquals("6", ((TextView) plan.findViewById(R.id.rb_term1)).getText().toString());

        refused(plan, "20,000", "at least Rs. 30,000.");
        assertEquals("", income.getText().toString());

        // The income at 30,000 is kept so that both the income-period switch and the later 50,000
        // amount can be shown to change it.
        String five = calculate(plan, "30,000", income);
        ((RadioGroup) plan.findViewById(R.id.rg_income_period)).check(R.id.rb_income_period2);
        assertNotEquals(five, calculate(plan, null, income));
        assertNotEquals(five, calculate(plan, "50,000", income));
        // Calculate tapped while the amount is still being typed: it is clamped to the plan's limits first.
        assertEquals("30,000", calculateWhileTyping(plan, "20,000", income));

        String pdf = pdf(plan);
        // The PDF must carry the income shown on screen after the "Rs. " prefix, together with the
        // "10 years" text.
        assertTrue(pdf, pdf.contains("Rs. " + figure(income)) && pdf.contains("10 years"));
        share(plan);

        // Early income pays over the paying term only, whichever period was picked under income.
        ((RadioGroup) plan.findViewById(R.id.rg_plan_option)).check(R.id.rb_plan_option3);
        // Only the calculate helper's own checks apply here, since its returned figure is not
        // compared with anything.
        calculate(plan, null, income);
    }

    private static GIFTInputDo input(int age, String option, String ppt, String term, String premium) {
        GIFTInputDo input = new GIFTInputDo(person(age));
        input.setOptions(option);
        input.setPpt(ppt);
        input.setTerm(term);
        input.setPaymentFrequency("Yearly");
        input.setReverseCalculation("N");
        input.setModalPremium(premium);
        input.setMaturityAmount("0");
        input.setSAMultiple("10");
        input.setPensionFrequency("Yearly");
        // Early Income pays over the paying term, so its payout term copies ppt, while the other
        // options get 5.
        input.setPayoutTerm(option.equals("Early Income") ? ppt : "5");
        input.setSelectedOption("false");
        input.setCoronaOpted("false");
        return input;
    }

    private static JsonObject run(V8 v8, GIFTInputDo input) {
        // Shadows the statically imported TestSupport.run, so the script call is qualified and its
        // JSON text is parsed into an object.
        return JsonParser.parseString(TestSupport.run(v8, "GIFTOutput", JsonBuilder.inputGIFT(input))).getAsJsonObject();
    }

    private static String error(V8 v8, GIFTInputDo input) {
        // JsonArray.get(0) throws IndexOutOfBoundsException when Errors is empty, so this helper
        // is only called on inputs that are expected to fail.
        return run(v8, input).getAsJsonArray("Errors").get(0).getAsJsonObject().get("ErrorMessage").getAsString();
    }

    @Test
    public void incomeRules() {
        V8 v8 = V8RuntimeInit.GIFTv8(RuntimeEnvironment.getApplication());
        // Age 60 plus 20 years is 80, which breaks the maturity-age rule, while age 61 breaks the
        // entry-age rule itself.
        assertTrue(error(v8, input(60, "Lump Sum", "10", "20", "100000")).contains("Age at maturity"));
        assertTrue(error(v8, input(61, "Lump Sum", "10", "15", "100000")).contains("between 0 and 60"));
        assertTrue(error(v8, input(5, "Income", "10", "11", "100000")).contains("aged 7 or more"));
        assertTrue(error(v8, input(30, "Early Income", "5", "6", "100000")).contains("must be 7 or 10 years."));
        assertTrue(error(v8, input(30, "Lump Sum", "7", "20", "100000")).contains("must be 12 or 15"));
        GIFTInputDo longIncome = input(30, "Income", "5", "6", "100000");
        longIncome.setPayoutTerm("35");
        assertTrue(error(v8, longIncome).contains("between 5 and 30"));
        // A single-premium case (ppt 1) with the default multiple of 10 is refused. The multiple
        // is then set to 1.25 on the same object, which runs as lump further down. The next check
        // uses a fresh 40,000 input, not single.
        GIFTInputDo single = input(50, "Lump Sum", "1", "10", "100000");
        assertTrue(error(v8, single).contains("1.25 times the single premium"));
        single.setSAMultiple("1.25");
        assertTrue(error(v8, input(30, "Lump Sum", "1", "10", "40000")).contains("single premium must be at least Rs. 50,000"));
        // A rider sum assured of 2,000,000 is above the 1,000,000 death cover from a 10 times
        // multiple, so it is refused; lowered to 200,000 below, it must produce a rider premium.
        GIFTInputDo rider = input(30, "Income", "5", "6", "100000");
        rider.setCoronaOpted("true");
        rider.setCoronaSumAssured("2000000");
        assertTrue(error(v8, rider).contains("must not exceed the sum assured on death"));

        // Lump sum pays at maturity, income options a yearly income (more from a later special date); early
        // income also pays from year 2.
        JsonObject lump = run(v8, single);
        assertTrue(lump.get("SumAssuredOnMaturity_LumpSum").getAsLong() > 100000);
        assertEquals(0, lump.get("GuaranteedIncome").getAsLong());
        JsonObject early = run(v8, input(30, "Early Income", "7", "8", "100000"));
        // Early income must pay 10,000 on the 100,000 premium, and its regular income must be
        // below the plain Income option's.
        assertEquals(10000, early.get("GuaranteedEarlyIncome").getAsLong());
        long income = run(v8, input(30, "Income", "7", "8", "100000")).get("GuaranteedIncome").getAsLong();
        assertTrue(early.get("GuaranteedIncome").getAsLong() < income);
        GIFTInputDo later = input(30, "Income", "7", "8", "100000");
        later.setSelectedOption("Special Date");
        // The special dates are built from today's date and written as MM/dd/yyyy text. Today plus
        // 9 years and 90 days is accepted and must raise the income. Today plus 10 years and one
        // day is refused.
        later.setSpecialDate(LocalDate.now().plusYears(9).plusDays(90).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        assertTrue(run(v8, later).get("GuaranteedIncome").getAsLong() > income);
        later.setSpecialDate(LocalDate.now().plusYears(10).plusDays(1).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        assertTrue(error(v8, later).contains("special date must fall within a year"));
        rider.setCoronaSumAssured("200000");
        assertTrue(run(v8, rider).get("InstalmentPremiumWithoutGST_Rider").getAsLong() > 0);

        // Working back from a target income gives the premium that pays it.
        GIFTInputDo reverse = input(30, "Income", "7", "8", "0");
        reverse.setReverseCalculation("Y");
        reverse.setMaturityAmount(String.valueOf(income));
        // Given the income from a 100,000 premium as the target, the reverse calculation must
        // return that premium to within 2; the long widens to double for the delta form of
        // assertEquals.
        assertEquals(100000, run(v8, reverse).get("InstalmentPremiumWithoutGST_BasePlan").getAsLong(), 2);
        reverse.setMaturityAmount("50000");
        // A 50,000 target is below the minimum income the script accepts, so it is refused.
        assertTrue(error(v8, reverse).contains("at least Rs. 60,000 a year"));
        v8.close();
    }
}
