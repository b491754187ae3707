/*
 * Drives the term plan's screen from the real app start through TestSupport, sets its chips, radio
 * groups and fields, and reads the figures back as parsed longs. open either calls
 * TestSupport.openPlan, or walks the person screen itself when one extra button must be pressed
 * there, and it always waits for the plan's defaults before returning. checkPdf ties the PDF's
 * premium and tax rows to the total and to the two rider cards currently shown. The four-person
 * comparison calls endProcess between opens, so each open starts from an empty database as a new
 * process would.
 */
package com.elleria.calc.ips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.elleria.calc.AppTest;
import com.elleria.calc.R;
import com.elleria.calc.TestSupport;
import com.elleria.calc.ips.ui.IPSPremiumActivity;
import com.elleria.calc.personinfo.PersonInfoActivity;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The term plan's screen from the app's start: premiums, a broken rule, the PDF per benefit option, the snapshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IPSPremiumActivityTest extends AppTest {

    /** Opens the plan for a person born in that year; choice is a button to press on the person's screen, or 0. */
    private IPSPremiumActivity open(int year, int choice) throws Exception {
        IPSPremiumActivity plan;
        // openPlan cannot press an extra button before Proceed, so with a choice the product,
        // name, date and Proceed steps are repeated here with the same month 5 and day 15.
        if (choice != 0) {
            PersonInfoActivity person = TestSupport.pickProduct(TestSupport.openProductList(),
                    RuntimeEnvironment.getApplication().getString(R.string.ips));
            ((EditText) person.findViewById(R.id.ed_person_name)).setText("Asha Rao");
            person.findViewById(choice).performClick();
            person.onDateSet(null, year, 5, 15);
            person.findViewById(R.id.btn_proceed).performClick();
            plan = TestSupport.next(person, IPSPremiumActivity.class);
        } else {
            plan = TestSupport.openPlan(R.string.ips, IPSPremiumActivity.class, year, 5, 15);
        }
        // The screen fills its defaults after it opens, so nothing is read or pressed until the
        // ed_sa_amt field has text.
        TestSupport.waitFor("the plan's defaults", () -> text(plan, R.id.ed_sa_amt).length() > 0);
        return plan;
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private static String text(IPSPremiumActivity plan, int id) {
        return text(plan.getWindow().getDecorView(), id);
    }

    private static long amount(View in, int id) {
        // Drops every non-digit, so "₹ 1,23,456" reads as 123456; a text with no digits makes
        // parseLong throw.
        return Long.parseLong(text(in, id).replaceAll("[^0-9]", ""));
    }

    /** Presses Calculate and gives the premium the screen shows. */
    private static long calculate(IPSPremiumActivity plan) {
        // null leaves the premium field as it is; TestSupport.calculate returns only once
        // tv_pre_amount's text changes, so a recalculation that shows the same text as before
        // times out.
        TestSupport.calculate(plan, null, plan.findViewById(R.id.tv_pre_amount));
        return amount(plan.getWindow().getDecorView(), R.id.tv_pre_amount);
    }

    private static long rider(IPSPremiumActivity plan, int card) {
        View rider = plan.findViewById(card);
        // A rider card counts only while its cl_details part is visible; a hidden card contributes
        // 0, and checkPdf then expects zero in that rider's column.
        return rider.findViewById(R.id.cl_details).getVisibility() == View.VISIBLE
                ? amount(rider, R.id.tv_payOption_amt) : 0;
    }

    private static String rs(long amount) {
        // %,d groups digits in threes by the default locale, e.g. 1234567 gives "Rs. 1,234,567".
        return String.format("Rs. %,d", amount);
    }

    /** The PDF for the riders the screen shows: its option, its premiums as on the screen, its tax benefits. */
    private static void checkPdf(IPSPremiumActivity plan, String option) throws Exception {
        String pdf = TestSupport.pdf(plan);
        long total = amount(plan.getWindow().getDecorView(), R.id.tv_pre_amount);
        long adb = rider(plan, R.id.llChildFirst), ci = rider(plan, R.id.llChildSecond);
        assertTrue(pdf, pdf.contains("Benefit Option :" + option));
        // The base premium is the total less both riders: with a total of 12000, adb 1500 and ci
        // 2500, the row must read "Total Premium Rs. 8,000 Rs. 1,500 Rs. 2,500 Rs. 12,000".
        assertTrue(pdf, pdf.contains("Total Premium " + rs(total - adb - ci) + " " + rs(adb) + " " + rs(ci) + " " + rs(total)));
        assertTrue(pdf, pdf.contains("\nTotal " + rs(total) + "\n"));
        // Takes the first line starting at "Tax Benefit " and splits it on "Rs. ", so element 0 is
        // the label and elements 1 to 3 are the three amounts.
        String[] tax = pdf.substring(pdf.indexOf("Tax Benefit ")).split("\n")[0].split("Rs\\. ");
        // Death, accidental death and critical illness, each non-zero where its premium is; the fifth cell is empty.
        assertEquals(pdf, 4, tax.length);
        long[] premiums = {total - adb - ci, adb, ci};
        for (int i = 1; i < 4; i++) {
            assertEquals(pdf, premiums[i - 1] > 0, Long.parseLong(tax[i].replaceAll("[^0-9]", "")) > 0);
        }
    }

    @Test
    public void computesShowsRefusesAndSharesTheQuote() throws Exception {
        IPSPremiumActivity plan = open(1990, 0);
        ChipGroup payout = plan.findViewById(R.id.rg_pay_option);
        payout.check(R.id.rb_pay_lump_income);
        // A step down from just above the lump sum's minimum stops at the minimum.
        ((EditText) plan.findViewById(R.id.ed_lumpsum)).setText("130,000");
        // 130,000 is typed with the same grouping the screen uses, so the result can be compared
        // as the formatted text.
        plan.findViewById(R.id.iv_lump_minus).performClick();
        assertEquals("125,000", text(plan, R.id.ed_lumpsum));
        ((RadioGroup) plan.findViewById(R.id.rg_lump_amt)).check(R.id.rb_lump_amt5);
        ((EditText) plan.findViewById(R.id.ed_lumpsum)).setText("20,00,000");
        // With rb_lump_amt5 checked and a lump sum of 20,00,000, Calculate must show the message;
        // after it is closed, cl_sum_paid is required not to be shown.
        TestSupport.refused(plan, null, "add up to the sum assured");
        assertFalse(plan.findViewById(R.id.cl_sum_paid).isShown());
        payout.check(R.id.rb_pay_lump);

        ((RadioGroup) plan.findViewById(R.id.rg_sa_amt)).check(R.id.rb_sa_amt1);
        long oneCrore = calculate(plan);
        long adb = rider(plan, R.id.llChildFirst), ci = rider(plan, R.id.llChildSecond);
        // Both riders must be on by default, and the total must exceed their sum, which leaves a
        // positive base premium.
        assertTrue(adb > 0 && ci > 0 && oneCrore > adb + ci);
        assertEquals(adb + ci, amount(plan.getWindow().getDecorView(), R.id.tv_pre_amt_incr));
        ((RadioGroup) plan.findViewById(R.id.rg_sa_amt)).check(R.id.rb_sa_amt2);
        // The larger sum assured must cost more; an equal premium would not change the text, so
        // the wait times out instead.
        assertTrue(calculate(plan) > oneCrore);

        // Each iv_child_plus press changes the benefit option. checkPdf reads each card's
        // visibility rather than assuming which riders are on, so every combination that results
        // is checked against its own premiums.
        checkPdf(plan, "All in One");
        plan.findViewById(R.id.llChildSecond).findViewById(R.id.iv_child_plus).performClick();
        checkPdf(plan, "Life Plus");
        plan.findViewById(R.id.llChildFirst).findViewById(R.id.iv_child_plus).performClick();
        checkPdf(plan, "Life");
        plan.findViewById(R.id.llChildSecond).findViewById(R.id.iv_child_plus).performClick();
        checkPdf(plan, "Life & Health");
        TestSupport.share(plan);
    }

    @Test
    public void withNoPdfViewerThePdfButtonSaysSo() throws Exception {
        IPSPremiumActivity plan = open(1990, 0);
        calculate(plan);
        // As on a phone, starting an activity that no app takes fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        plan.findViewById(R.id.btn_share_pdf).performClick();
        String message = plan.getString(R.string.share_app_not_found);
        // waitFor polls because the toast may come only after the click has returned.
        TestSupport.waitFor(message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSmokerAndAnOlderPersonPayMoreAndStaffLess() throws Exception {
        long young = calculate(open(1990, 0));
        // openProductList inserts a login row and the plan keeps the person's details, so without
        // this reset the next open would find the previous open's database helper and details.
        endProcess();
        long smoker = calculate(open(1990, R.id.rb_smoker_yes));
        endProcess();
        long staff = calculate(open(1990, R.id.rg_emp_yes));
        endProcess();
        long older = calculate(open(1970, 0));
        assertTrue(young + " < " + smoker, young < smoker);
        assertTrue(staff + " < " + young, staff < young);
        assertTrue(young + " < " + older, young < older);
    }

    @Test
    public void wholeLifeOverTheEntireTermPaysEveryYearOfIt() throws Exception {
        IPSPremiumActivity plan = open(1990, 0);
        ((RadioGroup) plan.findViewById(R.id.rg_payment_type)).check(R.id.rb_pay_life);
        ((RadioGroup) plan.findViewById(R.id.rg_pre_payment_term)).check(R.id.rb_ppt_less5);
        // Under rb_pay_life, the rb_ppt_less5 button must carry the entire_policy_term label
        // before calculating.
        assertEquals(plan.getString(R.string.entire_policy_term), text(plan, R.id.rb_ppt_less5));
        calculate(plan);
        String pdf = TestSupport.pdf(plan);
        // "Policy Term :" is 13 characters long, so this takes the rest of that line; the payment
        // term line must carry the same text.
        String term = pdf.substring(pdf.indexOf("Policy Term :") + 13).split("\n")[0];
        assertTrue(pdf, pdf.contains("Premium Payment Term :" + term));
    }
}
