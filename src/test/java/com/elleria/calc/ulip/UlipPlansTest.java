/*
 * Tests the two unit-linked plans both through their screens and by calling their scripts in V8.
 * Screen tests open a plan through TestSupport, enter values or click choices, press Calculate and
 * read the two fund values. They then check the PDF, sharing, the info dialog, the term buttons,
 * the payouts sheet and fund allocation, idling the main looper with layout between steps. Script
 * tests start from a default input, apply one change through a Consumer and call EBIOutput or
 * SignatureOutput. They read the first error code or the final FV8per fund from the JSON.
 * closeAfterFailedStart checks that destroying a presenter whose runtime never loaded stops its
 * worker thread cleanly.
 */
package com.elleria.calc.ulip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eclipsesource.v8.V8;
import com.elleria.calc.AppTest;
import com.elleria.calc.R;
import com.elleria.calc.TestSupport;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.ulip.ltc.model.LTCInputDO;
import com.elleria.calc.ulip.ltc.ui.LTCPreActivity;
import com.elleria.calc.ulip.ltc.ui.LTCPresenter;
import com.elleria.calc.ulip.signature.model.SignatureInputDO;
import com.elleria.calc.ulip.signature.ui.BottomSheetFregment;
import com.elleria.calc.ulip.signature.ui.SignaturePreActivity;
import com.elleria.calc.ulip.signature.ui.SignaturePresenter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** The unit-linked plans, Wealth Builder (LTC) and Wealth Payout Plan (Signature), from the app's start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UlipPlansTest extends AppTest {

    /**
     * The id must name a TextView, or the cast fails.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void layout() {
        // Runs main-looper tasks due within the next 100 ms, so layout passes, adapter binding and
        // posted dialog work finish before views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The message the screen shows (not the progress dialog), or "". */
    private static String message() {
        // instanceof is false for null, so with no dialog shown this gives "".
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? TestSupport.dialogText() : "";
    }

    /** Presses Calculate; gives the two fund values once they show new figures. */
    private static String[] calculate(Activity screen) {
        // null leaves the inputs as they are; both fund values are read only after the helper
        // returns.
        TestSupport.calculate(screen, null, screen.findViewById(R.id.tv_fundAmt1));
        return new String[] {text(screen, R.id.tv_fundAmt1), text(screen, R.id.tv_fundAmt2)};
    }

    private static String figure(String shown) {
        // Keeps only digits and commas, so "₹ 12,345" becomes "12,345" and can be found in the PDF
        // whatever sign or spacing the PDF uses.
        return shown.replaceAll("[^0-9,]", "");
    }

    /** The PDF (see TestSupport.pdf) holds the figures shown; gives its text on one line. */
    private static String pdf(Activity screen, String[] shown) throws Exception {
        // Every run of whitespace, line breaks included, becomes one space, so phrases split
        // across PDF lines still match.
        String body = TestSupport.pdf(screen).replaceAll("\\s+", " ");
        assertTrue(body, body.contains(figure(shown[0])) && body.contains(figure(shown[1])));
        return body;
    }

    @Test
    public void wealthBuilderFromTheAppsStart() throws Exception {
        LTCPreActivity screen = TestSupport.openPlan(R.string.ltc, LTCPreActivity.class, 1990, 5, 15);
        // The default sum assured is kept so it can be restored after the out-of-range attempt.
        EditText sa = screen.findViewById(R.id.ed_sa_amt);
        String defaultSa = sa.getText().toString();
        // This cover must be refused with the range message, and no fund value may be written.
        sa.setText("1,00,00,000");
        TestSupport.refused(screen, null, "Sum assured should be between");
        assertEquals("", text(screen, R.id.tv_fundAmt1));

        sa.setText(defaultSa);
        // The result at the initially selected term, compared below with the second term button's
        // result.
        String[] tenYears = calculate(screen);
        // Each value must be the rupee sign, a space and grouped digits, and the two values must
        // differ.
        assertTrue(tenYears[0].matches("₹ [0-9,]+") && tenYears[1].matches("₹ [0-9,]+"));
        assertTrue(figure(tenYears[0]).length() > 0 && !tenYears[0].equals(tenYears[1]));
        // Picking the second term button must change both fund values.
        screen.findViewById(R.id.rb_pre_tenure2).performClick();
        String[] longer = calculate(screen);
        assertNotEquals(tenYears[0], longer[0]);
        assertNotEquals(tenYears[1], longer[1]);

        String body = pdf(screen, longer);
        // The PDF must also carry a fund line and the portfolio strategy's name.
        assertTrue(body, body.contains("Multi Cap Growth - ") && body.contains("LifeCycle Portfolio Strategy"));
        TestSupport.share(screen);

        // The info icon opens a dialog whose expandable list holds pages; groups 0 and 3 are
        // checked.
        screen.findViewById(R.id.iv_info).performClick();
        layout();
        assertTrue(TestSupport.dialogText().contains("Age based strategy"));
        ExpandableListView groups = ShadowDialog.getLatestDialog().findViewById(R.id.expandableListView);
        for (int group : new int[] {0, 3}) {
            // getChildView builds each group's first child, inflating its WebView, whose shadow
            // records the URL it loaded.
            WebView page = groups.getExpandableListAdapter().getChildView(group, 0, true, null, groups)
                    .findViewById(R.id.web_view);
            String url = shadowOf(page).getLastLoadedUrl();
            assertNotNull(screen.getAssets().open(url.substring("file:///android_asset/".length())));
        }
    }

    @Test
    public void wealthPayoutPlanFromTheAppsStart() throws Exception {
        SignaturePreActivity screen = TestSupport.openPlan(R.string.icici_signature, SignaturePreActivity.class,
                1990, 5, 15);
        EditText sa = screen.findViewById(R.id.ed_sa_amt);
        String defaultSa = sa.getText().toString();
        // 50,00,000 must fall outside this plan's cover range.
        sa.setText("50,00,000");
        TestSupport.refused(screen, null, "Sum assured should be between");
        assertEquals("", text(screen, R.id.tv_fundAmt1));

        sa.setText(defaultSa);
        String[] shown = calculate(screen);
        assertTrue(shown[0].matches("₹ [0-9,]+") && !shown[0].equals(shown[1]));
        // Clicking rb_model_amt1 must change the first fund value.
        screen.findViewById(R.id.rb_model_amt1).performClick();
        String[] larger = calculate(screen);
        assertNotEquals(shown[0], larger[0]);

        pdf(screen, larger);
        TestSupport.share(screen);
    }

    /**
     * Types each share into the matching fund row in adapter order. layout runs first because
     * findViewHolderForAdapterPosition gives null for rows not yet laid out. The list must have at
     * least as many rows as shares.
     */
    private static void allocate(Activity screen, int... shares) {
        layout();
        RecyclerView funds = screen.findViewById(R.id.rv_fund_allocation);
        for (int i = 0; i < shares.length; i++) {
            ((EditText) funds.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ed_fundallocation))
                    .setText(String.valueOf(shares[i]));
        }
    }

    /** Opens the plan for a person of this age today. */
    private static <T extends Activity> T open(int plan, Class<T> screen, int age) throws Exception {
        // Born age years and 30 days ago, so the age is complete on any run date; the month is
        // passed zero-based.
        LocalDate born = LocalDate.now().minusYears(age).minusDays(30);
        return TestSupport.openPlan(plan, screen, born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
    }

    /** The texts of the term buttons shown. */
    private static List<String> terms(Activity screen) {
        // Only visible term buttons count, in button order, so choices the screen hides are not
        // reported.
        List<String> shown = new ArrayList<>();
        for (int id : new int[] {R.id.rb_pre_tenure1, R.id.rb_pre_tenure2, R.id.rb_pre_tenure3, R.id.rb_pre_tenure4,
                R.id.rb_pre_tenure5}) {
            if (screen.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(text(screen, id));
            }
        }
        return shown;
    }

    @Test
    public void wealthBuilderSinglePayTermsFollowThePremium() throws Exception {
        // At 72 only single pay is offered: 1,00,000 or more allows terms 5 to 8, less allows 10 only.
        LTCPreActivity screen = open(R.string.ltc, LTCPreActivity.class, 72);
        assertEquals(Arrays.asList("5", "6", "7", "8"), terms(screen));
        // One press of the minus button must leave only the 10-year term; the calculation then has
        // to pass with no message.
        screen.findViewById(R.id.iv_model_minus).performClick();
        assertEquals(Collections.singletonList("10"), terms(screen));
        calculate(screen);
        assertEquals("", message());
    }

    @Test
    public void wealthPayoutPlanOffersOnlyAllowedChoices() throws Exception {
        // At 55, 7-pay limited pay allows terms 12 to 15.
        SignaturePreActivity older = open(R.string.icici_signature, SignaturePreActivity.class, 55);
        // Only these four term buttons may be visible for this person.
        assertEquals(Arrays.asList("12", "13", "14", "15"), terms(older));

        SignaturePreActivity screen = TestSupport.openPlan(R.string.icici_signature, SignaturePreActivity.class,
                1990, 5, 15);
        // Whole life has no 5-pay, so a 5-pay chosen under limited pay does not stay chosen.
        screen.findViewById(R.id.rb_ppt_5).performClick();
        // After 5-pay then whole life, the checked premium term button must be one that is still
        // visible.
        screen.findViewById(R.id.rb_whole_life).performClick();
        RadioGroup ppt = screen.findViewById(R.id.rg_ppt);
        assertEquals(View.VISIBLE, screen.findViewById(ppt.getCheckedRadioButtonId()).getVisibility());
        // Monthly premiums make the cover limits no multiples of the 10,000 step; the plus button stops at the
        // largest cover, which the plan takes.
        screen.findViewById(R.id.rb_fre_monthly).performClick();
        // The loop relies on 200 presses being enough to reach the largest cover; the calculation
        // must then raise no message.
        for (int i = 0; i < 200; i++) {
            screen.findViewById(R.id.iv_sa_plus).performClick();
        }
        calculate(screen);
        assertEquals("", message());
    }

    /** Starts a presenter whose script runtime fails to load (it gives its destroy), then destroys it. */
    private static void closeAfterFailedStart(Supplier<Runnable> start) throws Exception {
        // Threads alive before the start are remembered, so the presenter's new worker named
        // "MyHandlerThread" can be told apart; findFirst().get() throws if no such thread started.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        Runnable destroy = start.get();
        Thread worker = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().equals("MyHandlerThread")).findFirst().get();
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        // The handler collects any exception the worker dies with; the list is synchronized
        // because the worker writes it while this thread reads it.
        worker.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // The failed start shows the generic error message, which is closed before destroy runs.
        TestSupport.closeMessage(RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong));
        destroy.run();
        // Waits at most 10 seconds; after that the worker must have ended and thrown nothing.
        worker.join(10_000);
        assertEquals(Collections.emptyList(), crashes);
        assertFalse(worker.isAlive());
    }

    @Test
    public void closingAPlanWhoseScriptsFailedToLoad() throws Exception {
        // An application not yet set up has no assets to read, so the script runtime is never made.
        LTCPreActivity ltc = TestSupport.openPlan(R.string.ltc, LTCPreActivity.class, 1990, 5, 15);
        // The opened screen serves as the presenter's view, while the bare Application makes the
        // script load fail.
        closeAfterFailedStart(() -> new LTCPresenter(ltc, new Application())::destroy);
        SignaturePreActivity signature = TestSupport.openPlan(R.string.icici_signature, SignaturePreActivity.class,
                1990, 5, 15);
        closeAfterFailedStart(() -> new SignaturePresenter(signature, new Application())::destroy);
    }

    @Test
    public void wealthPayoutPlanPayoutsAndFunds() throws Exception {
        SignaturePreActivity screen = TestSupport.openPlan(R.string.icici_signature, SignaturePreActivity.class,
                1990, 5, 15);
        // The fund with no payouts: the second shown value with commas removed, so "₹ 1,23,456"
        // gives 123456.
        long none = Long.parseLong(figure(calculate(screen)[1]).replace(",", ""));

        // Turning payouts on must offer a payout percentage and lower the fund.
        screen.findViewById(R.id.rb_wp_yes).performClick();
        Spinner percent = screen.findViewById(R.id.sp_payout_per);
        assertNotNull(percent.getSelectedItem());
        long regular = Long.parseLong(figure(calculate(screen)[1]).replace(",", ""));
        assertTrue(regular < none);

        // rb_self and then the do-it-yourself button open a bottom sheet, found by its tag.
        screen.findViewById(R.id.rb_self).performClick();
        screen.findViewById(R.id.btn_do_it_yrself).performClick();
        layout();
        BottomSheetFregment sheet = (BottomSheetFregment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("bottomsheet_signature");
        // layout lets the sheet's list create its first row before it is read.
        RecyclerView rows = sheet.getView().findViewById(R.id.rv_payout);
        layout();
        // A year alone is submitted first and must bring up payout_msg, which is closed. A
        // percentage is then chosen, and the second submit must be taken, renaming the button.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((Spinner) row.findViewById(R.id.sp_payout_year)).setSelection(1);
        layout();
        sheet.getView().findViewById(R.id.btn_Submit).performClick();
        TestSupport.closeMessage(screen.getString(R.string.payout_msg));
        ((Spinner) row.findViewById(R.id.sp_payout_per)).setSelection(10);
        layout();
        sheet.getView().findViewById(R.id.btn_Submit).performClick();
        layout();
        assertEquals(screen.getString(R.string.do_it_yrself_chosen), text(screen, R.id.btn_do_it_yrself));
        long yourself = Long.parseLong(figure(calculate(screen)[1]).replace(",", ""));
        // Do-it-yourself payouts must also lower the fund and differ from the regular payouts.
        assertTrue(yourself < none && yourself != regular);

        // Fixed portfolio: every fund is the user's to fill; the shares must total 100.
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(1).select();
        // Tab 1 is the fixed portfolio. Thirteen shares whose last two are 60 and 30 total 90 and
        // are refused with per_alloc_100, while 60 and 40 total 100 and pass.
        allocate(screen, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 60, 30);
        TestSupport.refused(screen, null, screen.getString(R.string.per_alloc_100));
        allocate(screen, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 60, 40);
        String[] shown = calculate(screen);
        assertEquals("", message());
        String body = pdf(screen, shown);
        // The PDF must name both funds given shares, each with its percentage.
        assertTrue(body, body.contains("Focus - 60%") && body.contains("IndiaGrowth - 40%"));
    }

    private static JsonObject run(V8 plan, String function, String input) {
        // Calls the script function and parses its reply as one JSON object.
        return JsonParser.parseString(TestSupport.run(plan, function, input)).getAsJsonObject();
    }

    private static String firstError(JsonObject output) {
        JsonArray errors = output.getAsJsonArray("Errors");
        // The first error's ErrorCode, or "" when the Errors array is empty; the reply must carry
        // an Errors array.
        return errors.size() == 0 ? "" : errors.get(0).getAsJsonObject().get("ErrorCode").getAsString();
    }

    private static long fundAt8(JsonObject output) {
        JsonArray rows = output.getAsJsonArray("FV8per");
        // The last FV8per row is the final year of the projection, so this is the fund at the end
        // of the term; an empty array would throw.
        return rows.get(rows.size() - 1).getAsJsonObject().get("FundAtEnd").getAsLong();
    }

    /**
     * Only two funds get shares, so funds(75, 20) totals 95 while funds(75, 25) totals 100.
     */
    private static FundAllocation funds(int growth, int income) {
        FundAllocation funds = new FundAllocation();
        funds.setMultiCapGrowth(growth);
        funds.setIncome(income);
        return funds;
    }

    private static JsonObject ltc(V8 plan, Consumer<LTCInputDO> change) {
        // Starts from the shared default input and lets the caller change it before it is
        // serialised.
        LTCInputDO in = TestSupport.ltcInput();
        change.accept(in);
        return run(plan, "EBIOutput", JsonBuilder.inputLTC(in));
    }

    private static void singlePay(LTCInputDO in) {
        // Turns the input into a single premium: single pay, "SP" frequency, a one-year premium
        // term and a 125000 death benefit; callers override the benefit to probe its limits.
        in.setPremiumPaymentOption("Single Pay");
        in.setPaymentFrequency("SP");
        in.setPpt("1");
        in.setDeathBenefit("125000");
    }

    @Test
    public void wealthBuilderScriptRules() {
        V8 plan = V8RuntimeInit.ltcV8(RuntimeEnvironment.getApplication());
        // Each row pairs the error code expected first with the one change meant to trigger it;
        // the cast lets a lambda sit in an Object array.
        Object[][] rules = {
                {"LTC01", (Consumer<LTCInputDO>) in -> in.setAge(66)},
                {"LTC02", (Consumer<LTCInputDO>) in -> in.setPaymentFrequency("Weekly")},
                {"LTC03", (Consumer<LTCInputDO>) in -> { in.setTerm("26"); in.setPpt("26"); }},
                {"LTC04", (Consumer<LTCInputDO>) in -> { in.setPremiumPaymentOption("Limited Pay 8"); in.setPpt("8"); }},
                {"LTC05", (Consumer<LTCInputDO>) in -> in.setPpt("5")},
                {"LTC06", (Consumer<LTCInputDO>) in -> { in.setModalPremium("2000"); in.setPaymentFrequency("Monthly"); }},
                {"LTC07", (Consumer<LTCInputDO>) in -> { singlePay(in); in.setDeathBenefit("200000"); }},
                {"LTC08", (Consumer<LTCInputDO>) in -> { singlePay(in); in.setAge(40); in.setDeathBenefit("1000000"); }},
                {"LTC09", (Consumer<LTCInputDO>) in -> in.setDeathBenefit("2100000")},
                {"LTC10", (Consumer<LTCInputDO>) in -> { in.setAge(60); in.setRider("1"); }},
                {"LTC11", (Consumer<LTCInputDO>) in -> in.setFundAllocations(Collections.singletonList(funds(75, 20)))},
        };
        for (Object[] rule : rules) {
            // The cast from Object to Consumer<LTCInputDO> is unchecked, hence the suppression.
            @SuppressWarnings("unchecked") JsonObject out = ltc(plan, (Consumer<LTCInputDO>) rule[1]);
            assertEquals(rule[0], firstError(out));
            // A refused input gives no FV4per series at all.
            assertTrue(out.get("FV4per") == null);
        }

        JsonObject base = ltc(plan, in -> { });
        assertEquals("", firstError(base));
        // The accepted default gives ten rows in each series, and its final FV8per fund must
        // exceed the tenth FV4per row's.
        assertEquals(10, base.getAsJsonArray("FV4per").size());
        assertEquals(10, base.getAsJsonArray("FV8per").size());
        long fund = fundAt8(base);
        assertTrue(fund > base.getAsJsonArray("FV4per").get(9).getAsJsonObject().get("FundAtEnd").getAsLong());
        // Each choice the screen sends changes the projection.
        assertTrue(fundAt8(ltc(plan, in -> in.setGender("Female"))) > fund);
        assertTrue(fundAt8(ltc(plan, in -> in.setRider("1"))) < fund);
        assertNotEquals(fund, fundAt8(ltc(plan, in -> in.setPortfolioStrategy("LifeCycle Portfolio Strategy"))));
        assertTrue(fundAt8(ltc(plan, in -> { in.setPremiumPaymentOption("Limited Pay 5"); in.setPpt("5"); })) < fund);
        assertNotEquals(fund, fundAt8(ltc(plan, in -> { in.setModalPremium("8333"); in.setPaymentFrequency("Monthly"); })));
        // Single pay over 15 years must give 15 rows and report the mode "Single".
        JsonObject single = ltc(plan, in -> { singlePay(in); in.setTerm("15"); });
        assertEquals("", firstError(single));
        assertEquals(15, single.getAsJsonArray("FV8per").size());
        assertEquals("Single", single.get("PremiumPaymentMode").getAsString());
        // The single-pay cover refused at 40 as LTC08 must be accepted at 21, so the limit depends
        // on age.
        assertEquals("", firstError(ltc(plan, in -> { singlePay(in); in.setAge(21); in.setDeathBenefit("1000000"); })));
    }

    private static JsonObject signature(V8 plan, Consumer<SignatureInputDO> change) {
        SignatureInputDO in = new SignatureInputDO();
        // Defaults: 30-year-old male, limited pay 7 over 12 years, 125,000 yearly with an 875,000
        // death benefit, no rider, no payouts, and a fixed portfolio of 75 and 25.
        in.setAge(30);
        in.setGender("Male");
        in.setPremiumPaymentOption("Limited Pay");
        in.setPaymentFrequency("Yearly");
        in.setModalPremium("125000");
        in.setDeathBenefit("875000");
        in.setTerm("12");
        in.setPpt("7");
        in.setRider("0");
        in.setSWP("No");
        in.setPortfolioStrategy("Fixed Portfolio Strategy");
        in.setFundAllocations(Collections.singletonList(funds(75, 25)));
        change.accept(in);
        return run(plan, "SignatureOutput", JsonBuilder.inputSignature(in));
    }

    private static void payouts(SignatureInputDO in, String goal) {
        // Monthly payouts on day 1, retirement at 40 and a yearly increase of 10; the SIG12 to
        // SIG15 rows each change one of these.
        in.setSWP("Yes");
        in.setPayoutMode("Monthly");
        in.setPayoutDate("1");
        in.setGoal(goal);
        in.setRetirementAge("40");
        in.setRetireYearlyINC("10");
    }

    private static void yourself(SignatureInputDO in, long year, long percent) {
        // One do-it-yourself payout: year 6 at 10 is accepted, while year 5 at 10 gives SIG16 and
        // year 6 at 20 gives SIG15.
        payouts(in, "Do-it-Yourself");
        in.setDoItYourSelfYear1(year);
        in.setDoItYourSelfPayOut1(percent);
    }

    @Test
    public void wealthPayoutPlanScriptRules() {
        V8 plan = V8RuntimeInit.signatureV8(RuntimeEnvironment.getApplication());
        // Same layout as the other plan's rules; SIG15 is expected for two different changes.
        Object[][] rules = {
                {"SIG01", (Consumer<SignatureInputDO>) in -> in.setAge(66)},
                {"SIG02", (Consumer<SignatureInputDO>) in -> in.setPaymentFrequency("Weekly")},
                {"SIG03", (Consumer<SignatureInputDO>) in -> in.setPpt("15")},
                {"SIG04", (Consumer<SignatureInputDO>) in -> in.setPremiumPaymentOption("Regular Pay")},
                {"SIG05", (Consumer<SignatureInputDO>) in -> in.setTerm("11")},
                {"SIG06", (Consumer<SignatureInputDO>) in -> { in.setModalPremium("10000"); in.setPaymentFrequency("Monthly"); }},
                {"SIG07", (Consumer<SignatureInputDO>) in -> { in.setPremiumPaymentOption("Single Pay");
                    in.setPaymentFrequency("SP"); in.setPpt("1"); in.setModalPremium("200000"); }},
                {"SIG09", (Consumer<SignatureInputDO>) in -> in.setDeathBenefit("5000000")},
                {"SIG10", (Consumer<SignatureInputDO>) in -> { in.setAge(60); in.setTerm("10"); in.setRider("1"); }},
                {"SIG11", (Consumer<SignatureInputDO>) in -> in.setFundAllocations(Collections.singletonList(funds(60, 30)))},
                {"SIG12", (Consumer<SignatureInputDO>) in -> { payouts(in, "Retirement"); in.setPayoutDate("10"); }},
                {"SIG13", (Consumer<SignatureInputDO>) in -> { payouts(in, "Retirement"); in.setPayoutMode("Weekly"); }},
                {"SIG14", (Consumer<SignatureInputDO>) in -> { payouts(in, "Retirement"); in.setRetirementAge("39"); }},
                {"SIG15", (Consumer<SignatureInputDO>) in -> { payouts(in, "Retirement"); in.setRetireYearlyINC("16"); }},
                {"SIG16", (Consumer<SignatureInputDO>) in -> yourself(in, 5, 10)},
                {"SIG15", (Consumer<SignatureInputDO>) in -> yourself(in, 6, 20)},
                {"SIG17", (Consumer<SignatureInputDO>) in -> { yourself(in, 6, 10); in.setDoItYourSelfYear2(6L);
                    in.setDoItYourSelfPayOut2(5L); }},
                {"SIG18", (Consumer<SignatureInputDO>) in -> payouts(in, "Do-it-Yourself")},
        };
        // Among the rows, a second payout in the same year 6 gives SIG17, and Do-it-Yourself with
        // no year or percent gives SIG18.
        for (Object[] rule : rules) {
            @SuppressWarnings("unchecked") JsonObject out = signature(plan, (Consumer<SignatureInputDO>) rule[1]);
            assertEquals(rule[0], firstError(out));
            assertTrue(out.get("FV8per") == null);
        }

        JsonObject base = signature(plan, in -> { });
        assertEquals("", firstError(base));
        // The 12-year default term gives twelve rows.
        assertEquals(12, base.getAsJsonArray("FV8per").size());
        long fund = fundAt8(base);
        long retirement = fundAt8(signature(plan, in -> payouts(in, "Retirement")));
        long yourself = fundAt8(signature(plan, in -> yourself(in, 6, 10)));
        // Both payout goals must lower the fund and differ from each other; the payout date and
        // mode must each change it as well.
        assertTrue(retirement < fund && yourself < fund && retirement != yourself);
        assertNotEquals(retirement, fundAt8(signature(plan, in -> { payouts(in, "Retirement"); in.setPayoutDate("15"); })));
        assertNotEquals(retirement, fundAt8(signature(plan, in -> { payouts(in, "Retirement"); in.setPayoutMode("Yearly"); })));
        // Whole life with term 69 gives 69 rows; 2,500,000 is accepted there, and one rupee more
        // gives SIG09.
        JsonObject wholeLife = signature(plan, in -> { in.setPremiumPaymentOption("Limited Pay - Whole Life");
            in.setTerm("69"); in.setDeathBenefit("2500000"); });
        assertEquals("", firstError(wholeLife));
        assertEquals(69, wholeLife.getAsJsonArray("FV8per").size());
        assertEquals("SIG09", firstError(signature(plan, in -> { in.setPremiumPaymentOption("Limited Pay - Whole Life");
            in.setTerm("69"); in.setDeathBenefit("2500001"); })));
        assertTrue(fundAt8(signature(plan, in -> in.setPortfolioStrategy("LifeCycle Portfolio Strategy"))) != fund);
    }
}
