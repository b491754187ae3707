/*
 * Runs the IPS pricing script inside a V8 runtime and checks its validation messages and premium
 * figures. Each test builds an IpsInputDO with input or regular and passes it to run. run
 * serialises the input with JsonBuilder.inputIProtectSmart, calls the script's IPSEBIOutput
 * function and maps the returned JSON onto IpsOutputDO with Gson. errors joins the returned
 * messages so that one expected message, or an empty string, can be compared in a single assert.
 * rs strips the formatting from amount strings so premiums can be added and compared as numbers.
 */
package com.elleria.calc.ips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eclipsesource.v8.V8;
import com.elleria.calc.AppTest;
import com.elleria.calc.ips.model.IpsInputDO;
import com.elleria.calc.ips.model.IpsOutputDO;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

/** IPS.js's rules and branches, called as IPSPresenter.loadV8 calls it (JsonBuilder in, Gson out). */
public class IPSScriptTest extends AppTest {

    /**
     * Runtime holding the loaded script; loadScript assigns it before each test and run calls into
     * it.
     */
    private V8 v8;

    @Before
    public void loadScript() {
        // Reassigned before every test from the Robolectric application, so no test depends on the
        // runtime a previous test used.
        v8 = V8RuntimeInit.ipsV8(RuntimeEnvironment.getApplication());
    }

    /** Age 30, male non-smoker, Regular Pay over 20 years, yearly, Rs 50 lakh with both riders, lump sum. */
    private static IpsInputDO input(int age, String option, int term, int ppt) {
        IpsInputDO in = new IpsInputDO();
        in.setAge(age);
        in.setGender("Male");
        in.setTobacco("Non-Smoker");
        in.setPremiumPaymentOption(option);
        in.setPolicyTerm(String.valueOf(term));
        in.setPpt(String.valueOf(ppt));
        in.setPaymentFrequency("Yearly");
        in.setSumAssured("5000000");
        in.setAccidentalDeathBenefit(1000000L);
        // Options beginning with "Single" get no critical illness rider, because coverRules shows
        // the script rejects one there; every other option gets Rs 5 lakh, so the defaults pass
        // for every option tested.
        in.setCriticalIllnessBenefit(option.startsWith("Single") ? 0L : 500000L);
        in.setDeathBenefitPayoutOption("Lump-sum");
        in.setLumpsumPercentage("50");
        return in;
    }

    /**
     * Tests copy this valid baseline and change one field, so only the rule under test can fail.
     */
    private static IpsInputDO regular() {
        return input(30, "Regular Pay", 20, 20);
    }

    /**
     * The script's return value is turned into a string before Gson parses it, so any field the
     * script leaves out keeps its Java default in IpsOutputDO.
     */
    private IpsOutputDO run(IpsInputDO in) {
        return new Gson().fromJson(v8.executeJSFunction("IPSEBIOutput", JsonBuilder.inputIProtectSmart(in)).toString(),
                IpsOutputDO.class);
    }

    /**
     * Joins every message with commas, so a valid input yields "" and two failures yield "a,b";
     * comparing against one message therefore also proves that no other rule fired.
     */
    private String errors(IpsInputDO in) {
        return run(in).getErrors().stream().map(e -> e.getErrorMessage()).collect(Collectors.joining(","));
    }

    /**
     * Keeps only the digits, so "Rs. 1,23,456" parses as 123456; an amount with no digits at all
     * makes parseLong throw NumberFormatException.
     */
    private static long rs(String amount) {
        return Long.parseLong(amount.replaceAll("[^0-9]", ""));
    }

    @Test
    public void ageFrequencyAndTermRules() {
        // Both ends of the 18 to 65 entry range: 17 and 66 each produce only the age message.
        assertEquals("Age at entry should be between 18 and 65 years", errors(input(17, "Regular Pay", 20, 20)));
        assertEquals("Age at entry should be between 18 and 65 years", errors(input(66, "Regular Pay", 10, 10)));
        // Age 61 is inside the entry range but above the Limited Pay limit of 60.
        assertEquals("Limited Pay is available up to age 60", errors(input(61, "Limited Pay 5 years", 10, 5)));
        IpsInputDO single = input(30, "Single Pay", 10, 1);
        // Monthly frequency is rejected only for Single Pay; Regular Pay accepts it in
        // premiumsFollowTheChoices.
        single.setPaymentFrequency("Monthly");
        assertEquals("Single Pay premium is paid once: the frequency should be yearly", errors(single));
        IpsInputDO weekly = regular();
        weekly.setPaymentFrequency("Weekly");
        assertEquals("Premium frequency should be Yearly, Half Yearly, Quarterly or Monthly", errors(weekly));
        // A 4-year Regular Pay term is one year below the 5-year minimum.
        assertEquals("Policy term should be at least 5 years for Regular Pay", errors(input(30, "Regular Pay", 4, 4)));
        assertEquals("Single Pay policy term should not exceed 20 years", errors(input(30, "Single Pay", 21, 1)));
        // Age 30 plus a 56-year term reaches 86, one year past the maturity limit of 85.
        assertEquals("Age at maturity should not exceed 85 years", errors(input(30, "Regular Pay", 56, 56)));
        // From age 30, 99 - 30 = 69 is the only whole life term accepted, so 60 fails; only the
        // first message is compared because the list may hold others.
        IpsOutputDO wholeLife = run(input(30, "Whole Life Limited Pay 10", 60, 10));
        assertEquals("Whole life cover runs to age 99: the policy term should be 69 years",
                wholeLife.getErrors().get(0).getErrorMessage());
    }

    @Test
    public void payingTermRules() {
        // A 15-year paying term under a 20-year Regular Pay term is rejected, because Regular Pay
        // must cover the whole term.
        assertEquals("Premium payment term should be the whole policy term for Regular Pay",
                errors(input(30, "Regular Pay", 20, 15)));
        // For Single Pay, 1 is the only valid paying term, so 2 fails.
        assertEquals("Premium payment term should be 1 year for Single Pay", errors(input(30, "Single Pay", 10, 2)));
        assertEquals("Premium payment term should be at least 5 years",
                errors(input(30, "Limited Pay 5 years", 10, 4)));
        // A 12-year term with a 10-year paying term leaves a 2-year gap, short of the required 5.
        assertEquals("Policy term should be at least 5 years longer than the premium payment term",
                errors(input(30, "Limited Pay 10 years", 12, 10)));
        // Limited Pay 7 years with the rider set to zero fails, because that option requires
        // critical illness cover.
        IpsInputDO limited7 = input(30, "Limited Pay 7 years", 20, 7);
        limited7.setCriticalIllnessBenefit(0L);
        assertEquals("Critical illness benefit is mandatory with Limited Pay 7 years", errors(limited7));
        // Whole Life Regular Pay from age 30 pays for all 69 years and reports the term as text.
        IpsOutputDO wholeLife = run(input(30, "Whole Life Regular Pay", 69, 69));
        assertEquals("69 years", wholeLife.getPremiumPaymentTerm());
        // Paying only until age 60, that is 30 years from age 30, makes each instalment dearer
        // than spreading payments over 69 years.
        IpsOutputDO tillSixty = run(input(30, "Whole Life Limited Pay 60 - age", 69, 30));
        assertTrue(rs(tillSixty.getTotalPremiumTotal()) > rs(wholeLife.getTotalPremiumTotal()));
    }

    @Test
    public void coverRules() {
        // One rupee under the Rs 50 lakh minimum.
        IpsInputDO low = regular();
        low.setSumAssured("4999999");
        assertEquals("Sum assured should be between Rs. 50,00,000 and Rs. 1,00,00,00,000", errors(low));
        // The rider is checked just below (Rs 50,000) and above (Rs 60 lakh) its Rs 1 lakh to Rs
        // 50 lakh range, with the same message both times.
        IpsInputDO adb = regular();
        adb.setAccidentalDeathBenefit(50000L);
        assertEquals("Accidental death benefit should be between Rs. 1,00,000 and Rs. 50,00,000", errors(adb));
        adb.setAccidentalDeathBenefit(6000000L);
        assertEquals("Accidental death benefit should be between Rs. 1,00,000 and Rs. 50,00,000", errors(adb));
        // The input helper leaves Single Pay without the rider; adding one back triggers the
        // rejection.
        IpsInputDO single = input(30, "Single Pay", 10, 1);
        single.setCriticalIllnessBenefit(500000L);
        assertEquals("Critical illness benefit is not available with Single Pay", errors(single));
        // The sum assured is raised to Rs 5 crore so that only the Rs 1.5 crore rider breaks its
        // Rs 1 crore cap.
        IpsInputDO ci = regular();
        ci.setSumAssured("50000000");
        ci.setCriticalIllnessBenefit(15000000L);
        assertEquals("Critical illness benefit should be between Rs. 1,00,000 and Rs. 1,00,00,000", errors(ci));
        // Rs 20 lakh lump sum plus 120 x Rs 5,000 = Rs 6 lakh totals Rs 26 lakh, short of Rs 50
        // lakh; with Rs 25,000 a month, 20 lakh + 30 lakh = Rs 50 lakh and the error list is
        // empty.
        IpsInputDO mixed = regular();
        mixed.setDeathBenefitPayoutOption("LumpSum and Income");
        mixed.setLumpSumPayout(2000000L);
        mixed.setMonthlyIncome(5000L);
        assertEquals("Lump sum and 120 monthly incomes should add up to the sum assured", errors(mixed));
        mixed.setMonthlyIncome(25000L);
        assertEquals("", errors(mixed));
    }

    @Test
    public void premiumsFollowTheChoices() {
        IpsOutputDO all = run(regular());
        // Base and rider components of the baseline, reused below to check the reduced benefit
        // options.
        long base = rs(all.getTotalPremiumDeathTerminalWaiverPremiumOnPD());
        long adb = rs(all.getTotalPremiumAccidentalDeathBenefit()), ci = rs(all.getTotalPremiumCriticalIllnessBenefit());
        assertEquals("All in One", all.getBenefitOption());
        assertEquals(base + adb + ci, rs(all.getTotalPremiumTotal()));
        // Taxes are 18 percent of the instalment premium, allowed to differ by up to 2 rupees for
        // rounding; an instalment of Rs 10,000 gives Rs 1,800.
        assertEquals(Math.round(rs(all.getInstalmentPremiumTotal()) * 0.18), rs(all.getApplicableTaxesTotal()), 2);
        assertEquals(rs(all.getTaxBenefitDeathTerminalWaiverPremiumOnPD()) + rs(all.getTaxBenefitAccidentalDeathBenefit())
                + rs(all.getTaxBenefitCriticalIllnessBenefit()), rs(all.getTaxBenefitTotal()));

        // The benefit options loadPDFV8 asks for: the riders left out cost nothing, the base stays.
        IpsInputDO lifePlus = regular();
        lifePlus.setCriticalIllnessBenefit(0L);
        IpsInputDO lifeHealth = regular();
        lifeHealth.setAccidentalDeathBenefit(0L);
        IpsInputDO life = regular();
        life.setAccidentalDeathBenefit(0L);
        life.setCriticalIllnessBenefit(0L);
        // The option name follows which riders are non-zero: accidental death alone gives Life
        // Plus, critical illness alone gives Life & Health, and neither gives Life.
        assertEquals("Life Plus", run(lifePlus).getBenefitOption());
        assertEquals(base + adb, rs(run(lifePlus).getTotalInstallmentPremiumPayable()));
        assertEquals("Life & Health", run(lifeHealth).getBenefitOption());
        assertEquals(base + ci, rs(run(lifeHealth).getTotalInstallmentPremiumPayable()));
        assertEquals("Life", run(life).getBenefitOption());
        assertEquals(base, rs(run(life).getTotalInstallmentPremiumPayable()));

        // The same cover for a woman costs less per instalment.
        IpsInputDO female = regular();
        female.setGender("Female");
        assertTrue(rs(run(female).getTotalPremiumTotal()) < rs(all.getTotalPremiumTotal()));
        // Plain Income costs less than both Lump-sum and Increasing Income in the base component.
        IpsInputDO income = regular();
        income.setDeathBenefitPayoutOption("Income");
        IpsInputDO rising = regular();
        rising.setDeathBenefitPayoutOption("Increasing Income");
        long incomeBase = rs(run(income).getTotalPremiumDeathTerminalWaiverPremiumOnPD());
        assertTrue(incomeBase < base && incomeBase < rs(run(rising).getTotalPremiumDeathTerminalWaiverPremiumOnPD()));
        // Doubling the sum assured to Rs 1 crore raises the base premium by less than double, so
        // the rate per rupee of cover falls.
        IpsInputDO twice = regular();
        twice.setSumAssured("10000000");
        assertTrue(rs(run(twice).getTotalPremiumDeathTerminalWaiverPremiumOnPD()) < 2 * base);

        // The monthly plan's annual total is exactly 12 instalments, and that total is higher than
        // the annual total when paying yearly.
        IpsInputDO monthly = regular();
        monthly.setPaymentFrequency("Monthly");
        IpsOutputDO perMonth = run(monthly);
        assertEquals(12 * rs(perMonth.getTotalPremiumTotal()), rs(perMonth.getTotalAnnualPremiumTotal()));
        assertTrue(rs(perMonth.getTotalAnnualPremiumTotal()) > rs(all.getTotalAnnualPremiumTotal()));

        // Single Pay reports frequency "Single" and a 1-year paying term, has no waiver ("-"), and
        // its one payment exceeds five regular yearly base premiums.
        IpsOutputDO single = run(input(30, "Single Pay", 20, 1));
        assertEquals("Single", single.getPaymentFrequency());
        assertEquals("1 year", single.getPremiumPaymentTerm());
        assertEquals("-", single.getWaiverOfPremiumOnPermanentDisabilityDueToAccident());
        assertTrue(rs(single.getTotalPremiumDeathTerminalWaiverPremiumOnPD()) > 5 * base);

        // Tax benefit: death and accidental death share the 80C limit, critical illness has its own.
        IpsInputDO large = input(60, "Regular Pay", 25, 25);
        // Age 60 + 25 = 85 sits exactly on the maturity limit; the covers are large enough that
        // the asserted benefits are the capped amounts rather than shares of the premium.
        large.setSumAssured("100000000");
        large.setAccidentalDeathBenefit(20000000L);
        large.setCriticalIllnessBenefit(10000000L);
        IpsOutputDO capped = run(large);
        assertEquals(46800, rs(capped.getTaxBenefitDeathTerminalWaiverPremiumOnPD())
                + rs(capped.getTaxBenefitAccidentalDeathBenefit()));
        assertEquals(7800, rs(capped.getTaxBenefitCriticalIllnessBenefit()));
    }
}
