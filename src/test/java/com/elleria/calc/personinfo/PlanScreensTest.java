/*
 * Opens each listed product's plan screen through the person-details screen and checks that the
 * plan screen is the expected activity class. It also checks that the class shows a calculate
 * button and a non-empty header title. endProcess runs after each plan, so every plan starts from
 * a fresh state.
 */
package com.elleria.calc.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.elleria.calc.AppTest;
import com.elleria.calc.R;
import com.elleria.calc.TestSupport;
import com.elleria.calc.ips.ui.IPSPremiumActivity;
import com.elleria.calc.traditional.asip.ui.ASIPPreActivity;
import com.elleria.calc.traditional.cashadvantage.ui.CAdvantagePreActivity;
import com.elleria.calc.traditional.futureperfect.ui.FPPreActivity;
import com.elleria.calc.traditional.gift.ui.GIFTPreActivity;
import com.elleria.calc.traditional.lakshya.ui.LakshyaPreActivity;
import com.elleria.calc.traditional.pentionplan.ui.PensionPlanPreActivity;
import com.elleria.calc.traditional.suraksha.ui.SurakshaPreActivity;
import com.elleria.calc.ulip.ltc.ui.LTCPreActivity;
import com.elleria.calc.ulip.signature.ui.SignaturePreActivity;

import org.junit.Test;

/** Every product in the list opens its own plan screen, with its form, from the person-details screen. */
public class PlanScreensTest extends AppTest {

    private void opens(int product, Class<? extends Activity> screen, int year) throws Exception {
        // The last three arguments are the birth year, month and day that TestSupport enters on
        // the person-details screen before proceeding.
        Activity plan = TestSupport.openPlan(product, screen, year, 5, 15);
        assertEquals(screen, plan.getClass());
        assertTrue(plan.findViewById(R.id.btn_calculate).isShown());
        assertTrue(((TextView) plan.findViewById(R.id.tv_header_title)).getText().length() > 0);
        // Reset between plans, so one plan's kept details or started screens do not carry into the
        // next.
        endProcess();
    }

    @Test
    public void everyPlanScreenOpensWithItsForm() throws Exception {
        opens(R.string.ips, IPSPremiumActivity.class, 1990);
        opens(R.string.ltc, LTCPreActivity.class, 1990);
        opens(R.string.icici_signature, SignaturePreActivity.class, 1990);
        // The two product names below lead to one shared screen class.
        opens(R.string.lakshya_wealth, LakshyaPreActivity.class, 1990);
        opens(R.string.lakshya_lifelong, LakshyaPreActivity.class, 1990);
        opens(R.string.asip, ASIPPreActivity.class, 1990);
        opens(R.string.saving_suraksha, SurakshaPreActivity.class, 1990);
        // Unlike the others, this product is opened with an earlier birth year.
        opens(R.string.pension_plan, PensionPlanPreActivity.class, 1960);
        opens(R.string.gift, GIFTPreActivity.class, 1990);
        opens(R.string.cash_advantage, CAdvantagePreActivity.class, 1990);
        opens(R.string.future_perfect, FPPreActivity.class, 1990);
    }
}
