package com.elleria.calc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.eclipsesource.v8.V8;
import com.elleria.calc.common.Error;
import com.elleria.calc.database.IpruSQLiteOpenHelper;
import com.elleria.calc.login.activity.LoginActivity;
import com.elleria.calc.login.model.LoginMapping;
import com.elleria.calc.personinfo.PersonInfoActivity;
import com.elleria.calc.personinfo.model.PersonInfoDO;
import com.elleria.calc.product.ui.CalcProductActivity;
import com.elleria.calc.ulip.FundAllocation;
import com.elleria.calc.ulip.ltc.model.LTCInputDO;

import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: waiting for background work, starting screens, reading dialogs, the plan screens'
 * buttons and their PDF and snapshot, and calling the plan scripts.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; background threads (AsyncTask, V8 worker) go on meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the screen that the activity asked for with startActivity, as the phone would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * From the app's start to the product list: a signed-in Employee's stored login row makes the launcher
     * activity sign in directly, as on the next start after a sign-in.
     */
    public static CalcProductActivity openProductList() throws Exception {
        LoginMapping login = new LoginMapping();
        login.userid = "EMP1001";
        login.login_roleType = "EMPLOYEE";
        IpruSQLiteOpenHelper.getInstance(RuntimeEnvironment.getApplication()).insertloginInfoDB(login);
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return next(start, CalcProductActivity.class);
    }

    /** Taps the product with this name in the product list, opening its group first. */
    public static PersonInfoActivity pickProduct(CalcProductActivity products, String name) throws Exception {
        ExpandableListView list = products.findViewById(R.id.exp_lv_product);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                View row = adapter.getChildView(group, child, false, null, list);
                if (name.equals(((TextView) row.findViewById(R.id.exp_child_tv_desc)).getText().toString())) {
                    list.expandGroup(group);
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
                    list.performItemClick(row, flat, adapter.getChildId(group, child));
                    return next(products, PersonInfoActivity.class);
                }
            }
        }
        throw new AssertionError("no product " + name);
    }

    /**
     * From the app's start to a plan's screen: the product list, the product, then the person's details
     * (name, a date of birth picked in the date picker, the form's defaults), then Proceed.
     */
    public static <T extends Activity> T openPlan(int productName, Class<T> plan, int year, int month, int day)
            throws Exception {
        PersonInfoActivity person = pickProduct(openProductList(), RuntimeEnvironment.getApplication().getString(productName));
        ((EditText) person.findViewById(R.id.ed_person_name)).setText("Asha Rao");
        person.onDateSet(null, year, month, day);
        person.findViewById(R.id.btn_proceed).performClick();
        T screen = next(person, plan);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The text of the latest dialog, whichever TextViews it shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    /** Waits for the message dialog to show this text, then closes it. */
    public static void closeMessage(String message) {
        waitFor(message, () -> dialogText().contains(message));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Types the premium (unless null) and presses Calculate; returns once the result shows other text than before. */
    public static String calculate(Activity plan, String premium, TextView result) {
        String before = result.getText().toString();
        pressCalculate(plan, premium);
        waitFor("a result", () -> !result.getText().toString().equals(before));
        return result.getText().toString();
    }

    /**
     * Types the premium into the amount field, which has the focus as while typing, and presses Calculate at once;
     * returns the field's figure once the result shows.
     */
    public static String calculateWhileTyping(Activity plan, String premium, TextView result) {
        plan.findViewById(R.id.ed_model_amt).requestFocus();
        calculate(plan, premium, result);
        return figure(plan.findViewById(R.id.ed_model_amt));
    }

    /** Types the premium (unless null) and presses Calculate: the message shows, and is closed. */
    public static void refused(Activity plan, String premium, String message) {
        pressCalculate(plan, premium);
        closeMessage(message);
    }

    private static void pressCalculate(Activity plan, String premium) {
        if (premium != null) {
            ((EditText) plan.findViewById(R.id.ed_model_amt)).setText(premium);
        }
        plan.findViewById(R.id.btn_calculate).performClick();
    }

    /** A figure as a screen shows it ("₹ 1,234") without the currency sign: "1,234". */
    public static String figure(TextView view) {
        return view.getText().toString().replaceAll("[^0-9,]", "");
    }

    /** Presses the PDF button: the viewer is started on the written PDF; returns the PDF's text. */
    public static String pdf(Activity plan) throws Exception {
        File file = new File(plan.getCacheDir(), "iPruCalc/iPru_calc_quote.pdf");
        Intent viewer = started(plan, R.id.btn_share_pdf, file);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getData().toString().endsWith("iPru_calc_quote.pdf"));
        PdfReader reader = new PdfReader(file.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    /** Deletes the file the button writes, presses the button and gives the activity it starts. */
    private static Intent started(Activity plan, int button, File file) {
        file.delete();
        plan.findViewById(button).performClick();
        waitFor("the started activity", () -> shadowOf(plan).peekNextStartedActivity() != null);
        return shadowOf(plan).getNextStartedActivity();
    }

    /** Presses the share button with an app that takes images: the snapshot PNG is written and the chooser started. */
    public static void share(Activity plan) throws Exception {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.share";
        app.activityInfo.name = "Share";
        shadowOf(plan.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/png"), app);
        File file = new File(plan.getCacheDir(), "iPruCalc/iPru_calc_quote.png");
        Intent chooser = started(plan, R.id.btn_share_snapshot, file);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getData().getPath().endsWith("iPru_calc_quote.png"));
        byte[] head = new byte[4];
        try (FileInputStream png = new FileInputStream(file)) {
            assertEquals(4, png.read(head));
        }
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
    }

    /** A date of birth (as the screens send it, MM/dd/yyyy) that makes the person this old today. */
    public static String born(int age) {
        return LocalDate.now().minusYears(age).minusDays(30).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
    }

    /** An LTC proposal the plan accepts: a man of 30, Regular Pay, 1,00,000 a year for 10 years, cover 7,00,000. */
    public static LTCInputDO ltcInput() {
        LTCInputDO in = new LTCInputDO();
        in.setAge(30);
        in.setGender("Male");
        in.setPremiumPaymentOption("Regular Pay");
        in.setPaymentFrequency("Yearly");
        in.setModalPremium("100000");
        in.setDeathBenefit("700000");
        in.setTerm("10");
        in.setPpt("10");
        in.setRider("0");
        in.setPortfolioStrategy("Fixed Portfolio Strategy");
        FundAllocation funds = new FundAllocation();
        funds.setMultiCapGrowth(75);
        funds.setIncome(25);
        in.setFundAllocations(Collections.singletonList(funds));
        return in;
    }

    /** A life assured (male) of this age today, as the person-details screen gives it. */
    public static PersonInfoDO person(int age) {
        PersonInfoDO person = new PersonInfoDO();
        person.setLaName("Asha Rao");
        person.setProName("Asha Rao");
        String dob = born(age);
        person.setLaDOB(dob);
        person.setProDOB(dob);
        person.setLaGender("Male");
        person.setProGender("Male");
        return person;
    }

    /** Calls a plan script's function (from V8RuntimeInit) as the presenters do; returns its JSON answer. */
    public static String run(V8 v8, String function, String json) {
        return v8.executeJSFunction(function, json).toString();
    }

    /**
     * Makes a plan's presenter whose script runtime cannot start (its application, attached to nothing, has no
     * assets to read the scripts from) for a view of this type that does nothing, and destroys it: the presenter's
     * worker thread must end without throwing. The function makes the presenter and gives its destroy.
     */
    public static <V> void destroyAfterAFailedStart(Class<V> view, BiFunction<V, Application, Runnable> presenter)
            throws InterruptedException {
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            Set<Thread> running = Thread.getAllStackTraces().keySet();
            presenter.apply(view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[] {view},
                    (proxy, method, args) -> null)), new Application()).run();
            for (Thread worker : Thread.getAllStackTraces().keySet()) {
                if (worker instanceof HandlerThread && !running.contains(worker)) {
                    worker.join(10_000);
                    assertTrue(worker + " ended", !worker.isAlive());
                }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("thrown on the worker thread", Collections.emptyList(), thrown);
    }

    /** The first error message of a script's answer, or "". */
    public static String firstError(List<Error> errors) {
        return errors.isEmpty() ? "" : errors.get(0).getErrorMessage();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
