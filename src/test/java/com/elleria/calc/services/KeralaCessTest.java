/*
 * Runs three plan scripts in V8, a term plan, a unit-linked plan and a traditional plan, with the
 * Kerala resident answer set to "No" and then "Yes". The input is built by JsonBuilder, as the
 * presenters do. Each test builds one runtime and one input object, and noAndYes runs both answers
 * in that runtime. The tests then compare the taxes, rates or fund values between the two outputs,
 * checking that a resident pays nineteen instead of eighteen on the same premium.
 */
package com.elleria.calc.services;

import static com.elleria.calc.TestSupport.born;
import static com.elleria.calc.TestSupport.ltcInput;
import static com.elleria.calc.TestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.eclipsesource.v8.V8;
import com.elleria.calc.AppTest;
import com.elleria.calc.common.BaseInput;
import com.elleria.calc.ips.model.IpsInputDO;
import com.elleria.calc.traditional.asip.model.ASIPInputDO;
import com.elleria.calc.ulip.ltc.model.LTCInputDO;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

/** The person's "Resident of Kerala" answer (isKeralaCess) through the plan scripts, as the presenters call them. */
public class KeralaCessTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The answers for "No" and "Yes", asked in one runtime with "Yes" first, as a second plan screen would. */
    private static JsonObject[] noAndYes(Function<BaseInput, String> call, BaseInput in) {
        JsonObject[] out = new JsonObject[2];
        // i runs 1 then 0, so "Yes" runs first and lands in out[1], and "No" lands in out[0].
        for (int i = 1; i >= 0; i--) {
            in.setIsKeralaCess(i == 0 ? "No" : "Yes");
            out[i] = JsonParser.parseString(call.apply(in)).getAsJsonObject();
            // Each run must report an empty Errors array before its values are compared.
            assertEquals(0, out[i].getAsJsonArray("Errors").size());
        }
        return out;
    }

    /**
     * Keeps only the digits, so a formatted amount such as 12,345 reads as 12345.
     */
    private static long rs(JsonObject out, String key) {
        return Long.parseLong(out.get(key).getAsString().replaceAll("[^0-9]", ""));
    }

    @Test
    public void termPlanTaxesTheInstalmentAtNineteenPercentForAResident() {
        IpsInputDO in = new IpsInputDO();
        in.setAge(30);
        in.setGender("Male");
        in.setTobacco("Non-Smoker");
        in.setPremiumPaymentOption("Regular Pay");
        in.setPolicyTerm("20");
        in.setPpt("20");
        in.setPaymentFrequency("Yearly");
        in.setSumAssured("5000000");
        in.setDeathBenefitPayoutOption("Lump-sum");
        // One runtime serves both answers.
        V8 plan = V8RuntimeInit.ipsV8(app);
        JsonObject[] out = noAndYes(i -> run(plan, "IPSEBIOutput",
                JsonBuilder.inputIProtectSmart((IpsInputDO) i)), in);
        String key = "DeathTerminalWaiverPremiumOnPD";
        long instalment = rs(out[0], "InstalmentPremium_" + key);
        // The instalment is the same for both answers; only the tax on it differs.
        assertEquals(instalment, rs(out[1], "InstalmentPremium_" + key));
        assertEquals(Math.round(instalment * 0.18), rs(out[0], "ApplicableTaxes_" + key));
        // For an instalment of 10000, the tax is 1800 at 18% and 1900 at 19%, each rounded to a
        // whole amount.
        assertEquals(Math.round(instalment * 0.19), rs(out[1], "ApplicableTaxes_" + key));
    }

    @Test
    public void unitLinkedPlanChargesAndPrintsNineteenPercentForAResident() {
        LTCInputDO in = ltcInput();
        V8 plan = V8RuntimeInit.ltcV8(app);
        JsonObject[] out = noAndYes(i -> run(plan, "EBIOutput", JsonBuilder.inputLTC((LTCInputDO) i)), in);
        assertEquals("18%", out[0].get("ApplicableTaxRate").getAsString());
        assertEquals("19%", out[1].get("ApplicableTaxRate").getAsString());
        // The premium is unchanged; only the printed rate and what it charges differ.
        assertEquals(out[0].get("AmountOfInstalmentPremium"), out[1].get("AmountOfInstalmentPremium"));
        JsonArray plain = out[0].getAsJsonArray("FV8per"), resident = out[1].getAsJsonArray("FV8per");
        // Tenth entry of the FV8per projection; the resident's fund ends lower because the higher
        // rate is charged.
        long fundPlain = plain.get(9).getAsJsonObject().get("FundAtEnd").getAsLong();
        long fundResident = resident.get(9).getAsJsonObject().get("FundAtEnd").getAsLong();
        assertTrue(fundPlain + " > " + fundResident, fundResident < fundPlain);
    }

    @Test
    public void traditionalPlanTaxesAndPrintsNineteenEighteenthsOfItsRates() {
        ASIPInputDO in = new ASIPInputDO();
        in.setLifeAssuredDOB(born(40));
        in.setPpt("5");
        in.setTerm("10");
        in.setPaymentFrequency("Yearly");
        in.setModalPremium("100000");
        in.setSAMultiple("10");
        V8 plan = V8RuntimeInit.ASIPv8(app);
        JsonObject[] out = noAndYes(i -> run(plan, "ASIPOutput", JsonBuilder.inputASIP((ASIPInputDO) i)), in);
        String[] keys = {"ApplicableTaxRate1", "ApplicableTaxRate2", "InstalmentPremiumWithoutApplicableTaxes",
                "InstalmentPremiumWithFirstYearApplicableTaxes", "InstalmentPremiumWithApplicableTaxes2ndYearOnwards"};
        // The first-year rate of 4.5% and later rate of 2.25% become 4.75% and 2.375%, each times
        // 19/18; on 100000, that is 104500 versus 104750 and 102250 versus 102375.
        String[][] expected = {{"4.5%", "2.25%", "100000", "104500", "102250"},
                {"4.75%", "2.375%", "100000", "104750", "102375"}};
        for (int i = 0; i < 2; i++) {
            for (int k = 0; k < keys.length; k++) {
                assertEquals(keys[k], expected[i][k], out[i].get(keys[k]).getAsString());
            }
        }
    }
}
