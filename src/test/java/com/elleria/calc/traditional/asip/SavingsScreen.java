package com.elleria.calc.traditional.asip;

import static com.elleria.calc.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;


import com.elleria.calc.R;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

/** What the savings plan tests share. */
public final class SavingsScreen {

    private SavingsScreen() {
    }

    /** Presses the button once the plan's runtime is ready, then waits until the presenter has answered. */
    public static void press(Activity screen, int button) {
        waitFor("the plan's runtime", () -> !busy());
        screen.findViewById(button).performClick();
        waitFor("the plan's answer", () -> !busy());
    }

    private static boolean busy() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The amount a result view shows, without the currency sign: "1,000,000". */
    public static String amount(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString().replaceAll("[^0-9,]", "");
    }

    /** Presses the PDF button: the viewer intent starts on the written PDF, whose text is returned. */
    public static String pdf(Activity screen) throws Exception {
        press(screen, R.id.btn_share_pdf);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getData().getPath().endsWith("iPru_calc_quote.pdf"));
        PdfReader reader = new PdfReader(new File(screen.getCacheDir(), "iPruCalc/iPru_calc_quote.pdf").getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    /** Presses the share button with an app that takes images: the PNG snapshot is written and the chooser starts. */
    public static void snapshot(Activity screen) throws Exception {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.share";
        app.activityInfo.name = "Share";
        shadowOf(screen.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/png"), app);
        press(screen, R.id.btn_share_snapshot);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getData().getPath().endsWith("iPru_calc_quote.png"));
        byte[] head = new byte[4];
        File file = new File(screen.getCacheDir(), "iPruCalc/iPru_calc_quote.png");
        try (FileInputStream png = new FileInputStream(file)) {
            assertEquals(4, png.read(head));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(head, 4));
    }

    /** A date of birth (as the screens send it) that makes the person this old today. */
    public static String born(int age) {
        return LocalDate.now().minusYears(age).minusDays(1).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
    }
}
