package com.elleria.calc.traditional.lakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.eclipsesource.v8.V8;
import com.elleria.calc.AppTest;
import com.elleria.calc.R;
import com.elleria.calc.TestSupport;
import com.elleria.calc.personinfo.model.PersonInfoDO;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** What the income and pension plan tests share: pressing the plan screens' buttons and calling their scripts. */
public abstract class PlanScreenTest extends AppTest {

    /** Types the amount and presses Calculate; returns once the view shows other text than before. */
    protected static String calculate(Activity plan, String amount, TextView result) {
        String before = result.getText().toString();
        if (amount != null) {
            ((EditText) plan.findViewById(R.id.ed_model_amt)).setText(amount);
        }
        plan.findViewById(R.id.btn_calculate).performClick();
        TestSupport.waitFor("a result", () -> !result.getText().toString().equals(before));
        return result.getText().toString();
    }

    /** Types the amount and presses Calculate: the message shows. */
    protected static void refused(Activity plan, String amount, String message) {
        ((EditText) plan.findViewById(R.id.ed_model_amt)).setText(amount);
        plan.findViewById(R.id.btn_calculate).performClick();
        TestSupport.waitFor(message, () -> TestSupport.dialogText().contains(message));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Presses the PDF button: the viewer is started on the PDF; returns the PDF's text. */
    protected static String pdf(Activity plan) throws Exception {
        File file = new File(plan.getCacheDir(), "iPruCalc/iPru_calc_quote.pdf");
        file.delete();
        plan.findViewById(R.id.btn_share_pdf).performClick();
        TestSupport.waitFor("the PDF viewer", () -> shadowOf(plan).peekNextStartedActivity() != null);
        Intent view = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith("iPru_calc_quote.pdf"));
        PdfReader reader = new PdfReader(file.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    /** Presses the share button: the snapshot PNG is written and the chooser started. */
    protected static void sharesSnapshot(Activity plan) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "com.example.share";
        app.activityInfo.name = "Share";
        shadowOf(plan.getPackageManager()).addResolveInfoForIntent(send, app);
        File png = new File(plan.getCacheDir(), "iPruCalc/iPru_calc_quote.png");
        png.delete();
        plan.findViewById(R.id.btn_share_snapshot).performClick();
        TestSupport.waitFor("the chooser", () -> shadowOf(plan).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(plan).getNextStartedActivity().getAction());
        assertTrue(png.length() > 0);
    }

    /** A screen figure ("₹ 1,234") as the PDF prints it ("1,234"). */
    protected static String amount(TextView view) {
        return view.getText().toString().replace("₹ ", "");
    }

    /** A life assured (male) of this age today, as the person-details screen gives it. */
    protected static PersonInfoDO person(int age) {
        PersonInfoDO person = new PersonInfoDO();
        person.setLaName("Asha Rao");
        person.setProName("Asha Rao");
        String dob = LocalDate.now().minusYears(age).minusDays(30).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        person.setLaDOB(dob);
        person.setProDOB(dob);
        person.setLaGender("Male");
        person.setProGender("Male");
        return person;
    }

    /** Calls a script function as the presenters do. */
    protected static String run(V8 v8, String function, String json) {
        return v8.executeJSFunction(function, json).toString();
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
