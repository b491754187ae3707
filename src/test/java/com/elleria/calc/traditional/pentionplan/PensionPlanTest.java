/*
 * Tests the pension plan two ways. pensionScreen drives the screen from the app's start through
 * the amount limits, single and joint-life annuities, the PDF and sharing. annuityRules skips the
 * screen and calls the plan's script in a V8 runtime. It checks the validation messages and how
 * the annuity moves with each input. input builds a default request that tests change one field at
 * a time, run sends it to the script's GPAOutput function as JSON, and annuity reads AnnuityAmount
 * from the reply.
 */
package com.elleria.calc.traditional.pentionplan;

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

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.eclipsesource.v8.V8;
import com.elleria.calc.AppTest;
import com.elleria.calc.R;
import com.elleria.calc.TestSupport;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.traditional.pentionplan.model.GPPInputDO;
import com.elleria.calc.traditional.pentionplan.ui.PensionPlanPreActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.Period;

/** The pension plan screen from the app's start, then its script's rules. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PensionPlanTest extends AppTest {

    @Test
    public void pensionScreen() throws Exception {
        // Born 66 years and 20 days ago, so the person has just turned 66 on any run date;
        // getMonthValue() - 1 passes the month zero-based.
        LocalDate born = LocalDate.now().minusYears(66).minusDays(20);
        PensionPlanPreActivity plan = TestSupport.openPlan(R.string.pension_plan, PensionPlanPreActivity.class,
                born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        TextView annuity = plan.findViewById(R.id.tv_result_value);
        Spinner options = plan.findViewById(R.id.sp_ann_option);
        assertEquals(5, options.getCount()); // at 66 to 70: all but the one guaranteed for 20 years
        assertEquals("Life Annuity", options.getSelectedItem());

        ((RadioGroup) plan.findViewById(R.id.rg_calculate)).check(R.id.rb_calculate_price);
        // When the price is calculated, the figure entered is the annuity wanted, so 6,000 is
        // refused against the annuity minimum and no result is written.
        refused(plan, "6,000", "The annuity must be at least Rs. 12,000 a year.");
        assertEquals("", annuity.getText().toString());
        ((RadioGroup) plan.findViewById(R.id.rg_calculate)).check(R.id.rb_calculate_annuity);
        // When the annuity is calculated, the figure entered is the purchase price; 100,000 is
        // refused with its own message and the result stays empty.
        refused(plan, "100,000", "is below the minimum of ₹ 12,000");
        assertEquals("", annuity.getText().toString());

        // Two purchase prices must give two annuities; oneLife keeps the single-life figure for
        // the joint-life comparison below.
        String oneLife = calculate(plan, "500,000", annuity);
        assertNotEquals(oneLife, calculate(plan, "1,000,000", annuity));

        ((RadioGroup) plan.findViewById(R.id.rg_annuity_for)).check(R.id.rb_annuity_for_2life);
        // Choosing two lives must switch the selected option to the joint-life one.
        assertEquals("Joint Life Annuity with 100% to Survivor", options.getSelectedItem());
        ((EditText) plan.findViewById(R.id.ed_ann_two_lives_person)).setText("Meera Rao");
        // onDateSet takes a zero-based month, so 2 here matches month 3 in LocalDate.of(1963, 3,
        // 10); the second life's age field must show the full years from then to today.
        plan.onDateSet(null, 1963, 2, 10);
        assertEquals(String.valueOf(Period.between(LocalDate.of(1963, 3, 10), LocalDate.now()).getYears()),
                ((EditText) plan.findViewById(R.id.ed_sec_ann_age_count)).getText().toString());
        // The same 500,000 price must give a different annuity once a second life is added.
        assertNotEquals(oneLife, calculate(plan, "500,000", annuity));
        ((RadioGroup) plan.findViewById(R.id.rg_calculate)).check(R.id.rb_calculate_price);
        // Back under price calculation, a valid 30,000 annuity is calculated first so the typing
        // case below starts from a shown result.
        calculate(plan, "30,000", annuity);
        // Calculate tapped while the amount is still being typed: it is clamped to the plan's limits first.
        assertEquals("12,000", calculateWhileTyping(plan, "6,000", annuity));

        // The PDF must carry the shown result, the second life's name and the joint option's name;
        // sharing then runs on the same screen.
        String pdf = pdf(plan);
        assertTrue(pdf, pdf.contains(figure(annuity)) && pdf.contains("Meera Rao") && pdf.contains("Joint Life Annuity"));
        share(plan);
    }

    /**
     * Builds a single-life, non-NPS, yearly-payout request with deferment 0 and no spouse that
     * asks for the annuity a given purchase price buys; each rule case changes only what it tests.
     */
    private static GPPInputDO input(int age, String option, String amount) {
        GPPInputDO input = new GPPInputDO(person(age));
        input.setAnnuityOption(option);
        input.setProductCode("I13");
        input.setDefermentPeriod("0");
        input.setSpouseOpted("0");
        input.setNPSFlag("false");
        input.setLoyaltyBenefit("false");
        input.setPensionFrequency("Yearly");
        input.setIsAnnuityCalculation("true");
        input.setModalPremium(amount);
        return input;
    }

    /**
     * Serialises the request with JsonBuilder.inputGPP and returns the script's raw JSON text, so
     * error messages can be found as substrings.
     */
    private static String run(V8 v8, GPPInputDO input) {
        return TestSupport.run(v8, "GPAOutput", JsonBuilder.inputGPP(input));
    }

    /**
     * Reads AnnuityAmount as a long, which only works for inputs the script accepts.
     */
    private static long annuity(V8 v8, GPPInputDO input) {
        return JsonParser.parseString(run(v8, input)).getAsJsonObject().get("AnnuityAmount").getAsLong();
    }

    @Test
    public void annuityRules() {
        // One runtime serves every call in this test and is closed at the end.
        V8 v8 = V8RuntimeInit.GPPv8(RuntimeEnvironment.getApplication());
        // Each request breaks one rule, and the reply must contain that rule's message fragment.
        assertTrue(run(v8, input(29, "Life Annuity", "500000")).contains("aged 30 to 100"));
        assertTrue(run(v8, input(66, "Life Annuity Guaranteed for 20 Years", "500000")).contains("aged 30 to 65"));
        assertTrue(run(v8, input(60, "Life Annuity with Return of Purchase Price (NPS)", "500000")).contains("only for NPS"));
        assertTrue(run(v8, input(60, "Deferred Life Annuity", "500000")).contains("needs a deferred start"));
        assertTrue(run(v8, input(60, "Joint Life Annuity with 100% to Survivor", "500000")).contains("needs a second life"));
        // A deferred annuity takes its own product code and a deferment period: 11 falls outside 1
        // to 10, and 5 is in range but is then refused because NPS is set.
        GPPInputDO deferred = input(60, "Deferred Life Annuity", "500000");
        deferred.setProductCode("I14");
        deferred.setDefermentPeriod("11");
        assertTrue(run(v8, deferred).contains("between 1 and 10"));
        deferred.setNPSFlag("true");
        deferred.setDefermentPeriod("5");
        assertTrue(run(v8, deferred).contains("not available to NPS"));
        GPPInputDO joint = input(60, "Joint Life Annuity with 100% to Survivor", "500000");
        // With the spouse opted in, a 25-year-old second life falls below the 30 to 99 age band.
        joint.setSpouseOpted("1");
        joint.setSpouseDOB(person(25).getLaDOB());
        assertTrue(run(v8, joint).contains("aged 30 to 99"));

        // The annuity rises with age and deferment and the loyalty benefit, falls for a younger second life,
        // a woman and monthly payouts; the purchase price for an annuity gives back that annuity.
        long base = annuity(v8, input(60, "Life Annuity", "500000"));
        assertTrue(annuity(v8, input(70, "Life Annuity", "500000")) > base);
        // The deferred request, still at 5 years, becomes valid once NPS is off, so it can be
        // compared with base.
        deferred.setNPSFlag("false");
        assertTrue(annuity(v8, deferred) > base);
        GPPInputDO loyal = input(60, "Life Annuity", "500000");
        loyal.setLoyaltyBenefit("true");
        assertTrue(annuity(v8, loyal) > base);
        // A second life of 58 must give a higher joint annuity than one of 50.
        joint.setSpouseDOB(person(50).getLaDOB());
        long jointYounger = annuity(v8, joint);
        joint.setSpouseDOB(person(58).getLaDOB());
        assertTrue(jointYounger < annuity(v8, joint));
        GPPInputDO monthly = input(60, "Life Annuity", "500000");
        monthly.setGender("Female");
        assertTrue(annuity(v8, monthly) < base);
        // Gender goes back to Male, so the monthly case differs from base only in frequency.
        monthly.setGender("Male");
        monthly.setPensionFrequency("Monthly");
        assertTrue(annuity(v8, monthly) < base);
        // Round trip: base is fed back as the annuity wanted with isAnnuityCalculation false, and
        // the price in SumAssured must return to 500,000 within 20 to allow for rounding.
        GPPInputDO price = input(60, "Life Annuity", String.valueOf(base));
        price.setIsAnnuityCalculation("false");
        long priceFor = JsonParser.parseString(run(v8, price)).getAsJsonObject().get("SumAssured").getAsLong();
        assertEquals(500000, priceFor, 20);
        v8.close();
    }
}
