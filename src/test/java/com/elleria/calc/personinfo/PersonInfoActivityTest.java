/*
 * Robolectric tests that drive the person-details screen reached from the product list. Each test
 * picks a plan from one shared product list activity. It fills fields through the views, through
 * the activity's onDateSet callback and through radio groups, then clicks proceed. It checks the
 * next started intent and the PersonInfoDO serialized under "analyDO". Expected ages and date
 * bounds are worked out from a today value captured when the test instance is built. Dates are
 * compared in two formats: as shown on screen and as carried in the extra.
 */
package com.elleria.calc.personinfo;

import static com.elleria.calc.TestSupport.openProductList;
import static com.elleria.calc.TestSupport.pickProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elleria.calc.AppTest;
import com.elleria.calc.R;
import com.elleria.calc.ips.ui.IPSPremiumActivity;
import com.elleria.calc.personinfo.model.PersonInfoDO;
import com.elleria.calc.product.ui.CalcProductActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/** The person-details screen, from the product list to the plan's own screen. */
public class PersonInfoActivityTest extends AppTest {

    /**
     * Format used by the date fields on screen: a birth date of 15 June 1990 shows as 15/06/1990.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * Format of the dates carried in PersonInfoDO: the same date is carried as 06/15/1990, as the
     * first test asserts.
     */
    private static final DateTimeFormatter CARRIED = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    /**
     * Captured once per test instance, so every expected age, date and picker bound in one test is
     * measured against the same day.
     */
    private final LocalDate today = LocalDate.now();
    /**
     * Opened on first use and then reused, so every open within a test picks from the same list
     * activity; the last test relies on this to see details kept between visits.
     */
    private CalcProductActivity products;

    /**
     * Takes a product-name string resource id, resolves it through the list's resources, and
     * returns the person-details screen opened by picking that name.
     */
    private PersonInfoActivity open(int product) throws Exception {
        if (products == null) {
            products = openProductList();
        }
        return pickProduct(products, products.getString(product));
    }

    private static String text(PersonInfoActivity person, int id) {
        return ((TextView) person.findViewById(id)).getText().toString();
    }

    private static CharSequence error(PersonInfoActivity person, int id) {
        return ((EditText) person.findViewById(id)).getError();
    }

    /**
     * Focus is requested first and asserted so the text lands in a focused field as a typed entry
     * would; the assertion fails fast if the field cannot take focus.
     */
    private static void type(PersonInfoActivity person, int id, String value) {
        EditText field = person.findViewById(id);
        assertTrue(field.requestFocus());
        field.setText(value);
    }

    /**
     * Calls the activity's date listener directly instead of using the dialog; DatePicker months
     * are zero-based, so June (6) is passed as 5. The activity decides which field receives the
     * date, as the dependent cases show.
     */
    private static void pick(PersonInfoActivity person, LocalDate dob) {
        person.onDateSet(null, dob.getYear(), dob.getMonthValue() - 1, dob.getDayOfMonth());
    }

    /**
     * Returns the intent started by the click, or null when validation keeps the screen open;
     * getNextStartedActivity consumes the intent, so each call sees only its own start.
     */
    private static Intent proceed(PersonInfoActivity person) {
        person.findViewById(R.id.btn_proceed).performClick();
        return shadowOf(person).getNextStartedActivity();
    }

    private static void check(PersonInfoActivity person, int group, int button) {
        ((RadioGroup) person.findViewById(group)).check(button);
    }

    /**
     * Formats the shared age-limit message, e.g. min 18 and max 75; it reads products, so open
     * must have run first.
     */
    private String ageMessage(int min, int max) {
        return products.getString(R.string.option_avaliable_age, min, max);
    }

    @Test
    public void theDetailsGoToThePlanScreen() throws Exception {
        PersonInfoActivity person = open(R.string.ips);
        // The header shows a different string resource from the name picked in the list.
        assertEquals(person.getString(R.string.icici_ips), text(person, R.id.tv_header_title));
        ((EditText) person.findViewById(R.id.ed_person_name)).setText("Asha Rao");
        // A fixed birth date keeps the carried date string constant, while the expected age still
        // moves with today.
        LocalDate dob = LocalDate.of(1990, 6, 15);
        pick(person, dob);
        check(person, R.id.rg_gender, R.id.rb_female);
        check(person, R.id.rg_smoker_group, R.id.rb_smoker_yes);
        check(person, R.id.rg_emp_group, R.id.rg_emp_yes);
        check(person, R.id.rg_nri, R.id.rg_nri_yes);
        check(person, R.id.rg_kerala, R.id.rg_kerala_yes);
        Intent intent = proceed(person);
        assertEquals(IPSPremiumActivity.class.getName(), intent.getComponent().getClassName());
        PersonInfoDO details = (PersonInfoDO) intent.getSerializableExtra("analyDO");
        // Whole years only: a birth date one day short of its 35th anniversary gives 34.
        int age = Period.between(dob, today).getYears();
        assertEquals(person.getString(R.string.ips), details.getProductName());
        assertEquals("Asha Rao", details.getLaName());
        assertEquals("06/15/1990", details.getLaDOB());
        assertEquals(age, details.getLaAge());
        assertEquals("Female", details.getLaGender());
        assertEquals("Smoker", details.getTobacco());
        // The three "yes" answers are joined so one assertion covers employee group, NRI and
        // Kerala together.
        assertEquals("Yes|Yes|Yes", details.getIciciGroup() + "|" + details.getIsNRI() + "|" + details.getIsKerala());
        // For self the proposer is the life assured.
        assertEquals("Yes", details.getIsLaSamePro());
        assertEquals("Asha Rao|06/15/1990|Female|" + age,
                details.getProName() + "|" + details.getProDOB() + "|" + details.getProGender() + "|" + details.getProAge());
    }

    @Test
    public void ageIsTheWholeYearsToTodayAndATypedAgeFillsTheDateOfBirth() throws Exception {
        // This plan's age limits are 18 to 75, as the later message check shows.
        PersonInfoActivity person = open(R.string.ltc);
        // Birthday today, tomorrow (not yet reached this year), a month on and a month ago.
        LocalDate[] births = {today.minusYears(40), today.minusYears(40).plusDays(1),
                today.minusYears(30).plusMonths(1), today.minusYears(30).minusMonths(1)};
        // The second entry turns 40 tomorrow, so its expected age is 39, not 40.
        for (LocalDate dob : births) {
            pick(person, dob);
            assertEquals(dob.format(SHOWN), text(person, R.id.ed_dob));
            // The birth date is the failure message, so a failing case names itself.
            assertEquals(dob.toString(), String.valueOf(Period.between(dob, today).getYears()), text(person, R.id.tv_age_count));
        }

        type(person, R.id.tv_age_count, "45");
        // A typed age produces a birth date exactly that many years before today.
        assertEquals(today.minusYears(45).format(SHOWN), text(person, R.id.ed_dob));
        assertNull(error(person, R.id.tv_age_count));
        type(person, R.id.tv_age_count, "76");
        // 76 is one over the maximum of 75, so the field shows the limit error and the birth date
        // is emptied instead of filled.
        assertEquals(ageMessage(18, 75), error(person, R.id.tv_age_count).toString());
        assertEquals("", text(person, R.id.ed_dob));
        // A date picked after typing an age stays as picked.
        pick(person, births[3]);
        assertEquals(births[3].format(SHOWN), text(person, R.id.ed_dob));
    }

    @Test
    public void agesOutsideThePlansLimitsAreRejectedAndThePlanScreenStaysClosed() throws Exception {
        // Each row holds a product name resource, then the minimum and maximum entry age.
        int[][] plans = {{R.string.ips, 18, 65}, {R.string.pension_plan, 30, 100}, {R.string.future_perfect, 18, 58}};
        for (int[] plan : plans) {
            PersonInfoActivity person = open(plan[0]);
            int min = plan[1], max = plan[2];
            String name = person.getString(plan[0]);
            // One year under the minimum and one over the maximum; a birth date exactly age years
            // ago makes the age exactly that.
            for (int age : new int[]{min - 1, max + 1}) {
                pick(person, today.minusYears(age));
                // A null intent means proceed started no screen; the plan name is the failure
                // message.
                assertNull(name, proceed(person));
                assertEquals(name, ageMessage(min, max), error(person, R.id.tv_age_count).toString());
            }
            // The limits themselves are accepted, so both ends are inclusive.
            for (int age : new int[]{min, max}) {
                pick(person, today.minusYears(age));
                assertNotNull(name, proceed(person));
            }
            // The date picker offers only birth dates within the limits.
            person.findViewById(R.id.ed_dob).performClick();
            DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
            // The youngest allowed birth date is exactly min years ago.
            assertEquals(name, today.minusYears(min), day(picker.getMaxDate()));
            // The earliest allowed birth date is one day after max + 1 years ago: with max 65,
            // someone born 66 years ago today is already 66, so the next day is the first still
            // aged 65.
            assertEquals(name, today.minusYears(max + 1).plusDays(1), day(picker.getMinDate()));
            // Smoker is asked for the protection plan only; the pension plan is for self only.
            assertEquals(name, plan[0] == R.string.ips, person.findViewById(R.id.rg_smoker_group).isShown());
            assertEquals(name, plan[0] != R.string.pension_plan, person.findViewById(R.id.rb_dep).isEnabled());
        }
    }

    /**
     * Converts the picker's epoch milliseconds to a date in the system default zone, the zone
     * LocalDate.now uses.
     */
    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Test
    public void aPolicyForADependentAsksForTheDependentWithinItsLimits() throws Exception {
        // For self this plan accepts 18 to 60, as the message below asserts.
        PersonInfoActivity person = open(R.string.asip);
        ((EditText) person.findViewById(R.id.ed_person_name)).setText("Meera Rao");
        // A five-year-old as life assured, valid only in a dependent policy.
        pick(person, today.minusYears(5));
        assertFalse(person.findViewById(R.id.const_view_dependent).isShown());
        assertNull(proceed(person));
        assertEquals(ageMessage(18, 60), error(person, R.id.tv_age_count).toString());

        // A dependent policy lets a child be the life assured, and asks for the dependent's details.
        check(person, R.id.rg_policy_for, R.id.rb_dep);
        assertTrue(person.findViewById(R.id.const_view_dependent).isShown());
        // Switching to a dependent policy clears the age error left by the self check.
        assertNull(error(person, R.id.tv_age_count));
        assertNull(proceed(person));
        // Nothing is entered for the dependent yet, so proceed stops on the dependent's age, whose
        // limits here are 18 to 99.
        assertEquals(ageMessage(18, 99), error(person, R.id.tv_dep_count).toString());
        ((EditText) person.findViewById(R.id.ed_dep_person)).setText("Ravi Rao");
        // Typing the dependent's age fills the dependent's birth date the same way as for the
        // person.
        type(person, R.id.tv_dep_count, "42");
        assertEquals(today.minusYears(42).format(SHOWN), text(person, R.id.ed_dep_dob));
        check(person, R.id.rg_dep_gender, R.id.rb_dep_female);
        PersonInfoDO details = (PersonInfoDO) proceed(person).getSerializableExtra("analyDO");
        // "No" because the proposer is now the dependent, not the life assured.
        assertEquals("No", details.getIsLaSamePro());
        assertEquals("Meera Rao|5", details.getLaName() + "|" + details.getLaAge());
        // The proposer fields carry the dependent, with the birth date in the carried format.
        assertEquals("Ravi Rao|" + today.minusYears(42).format(CARRIED) + "|Female|42",
                details.getProName() + "|" + details.getProDOB() + "|" + details.getProGender() + "|" + details.getProAge());

        // Back to self: the dependent's fields hide and the child's age is rejected again.
        check(person, R.id.rg_policy_for, R.id.rb_self);
        assertFalse(person.findViewById(R.id.const_view_dependent).isShown());
        assertEquals(ageMessage(18, 60), error(person, R.id.tv_age_count).toString());
        // Besides showing the error, returning to self empties the rejected birth date.
        assertEquals("", text(person, R.id.ed_dob));

        // The gift plan's dependent is at most 60; a picked date fills the dependent's age only.
        PersonInfoActivity gift = open(R.string.gift);
        // Dependent mode is set first, and no date field has been clicked yet, so the next pick
        // goes to the person.
        check(gift, R.id.rg_policy_for, R.id.rb_dep);
        pick(gift, today.minusYears(30));
        // Clicking the dependent's date field routes the following pick to the dependent.
        gift.findViewById(R.id.ed_dep_dob).performClick();
        pick(gift, today.minusYears(61));
        // Both ages are shown even though 61 is over this plan's dependent limit; the rejection
        // comes only at proceed.
        assertEquals("30|61", text(gift, R.id.tv_age_count) + "|" + text(gift, R.id.tv_dep_count));
        assertNull(proceed(gift));
        assertEquals(ageMessage(18, 60), error(gift, R.id.tv_dep_count).toString());
    }

    @Test
    public void aPickedDateOfBirthStaysOnItsPersonAndItsDay() throws Exception {
        PersonInfoActivity person = open(R.string.ltc);
        // The dependent's picker is cancelled; the next pick is the person's own.
        check(person, R.id.rg_policy_for, R.id.rb_dep);
        person.findViewById(R.id.ed_dep_dob).performClick();
        // Cancelling the dependent's dialog must not leave later picks aimed at the dependent.
        ShadowDialog.getLatestDialog().cancel();
        person.findViewById(R.id.ed_dob).performClick();
        // Thirty years, two months and nine days back: the age is 30, but the day differs from one
        // rebuilt from age 30.
        LocalDate dob = today.minusYears(30).minusMonths(2).minusDays(9);
        pick(person, dob);
        // The dependent's date and age stay empty, proving the pick went to the person.
        assertEquals(dob.format(SHOWN) + "|30||", text(person, R.id.ed_dob) + "|" + text(person, R.id.tv_age_count)
                + "|" + text(person, R.id.ed_dep_dob) + "|" + text(person, R.id.tv_dep_count));
        // Changing whom the policy is for keeps the picked day, not one made from the age.
        check(person, R.id.rg_policy_for, R.id.rb_self);
        assertEquals(dob.format(SHOWN), text(person, R.id.ed_dob));
        // The carried date is the picked day in the carried format.
        assertEquals(dob.format(CARRIED), ((PersonInfoDO) proceed(person).getSerializableExtra("analyDO")).getLaDOB());
    }

    @Test
    public void theNextVisitKeepsTheDetailsUntilResetAndBackAndHomeLeave() throws Exception {
        PersonInfoActivity person = open(R.string.ips);
        ((EditText) person.findViewById(R.id.ed_person_name)).setText("Asha Rao");
        // Age 62 is inside this plan's limits of 18 to 65.
        pick(person, today.minusYears(62));
        check(person, R.id.rg_emp_group, R.id.rg_emp_yes);
        // The details are entered and proceed succeeds before the screen is opened again.
        assertNotNull(proceed(person));

        // Picks again from the same list activity, so the kept details must come back into the new
        // screen.
        PersonInfoActivity again = open(R.string.ips);
        assertEquals("Asha Rao|62|" + today.minusYears(62).format(SHOWN),
                text(again, R.id.ed_person_name) + "|" + text(again, R.id.tv_age_count) + "|" + text(again, R.id.ed_dob));
        assertEquals(R.id.rg_emp_yes, ((RadioGroup) again.findViewById(R.id.rg_emp_group)).getCheckedRadioButtonId());
        // A kept age outside another plan's limits is cleared there.
        PersonInfoActivity other = open(R.string.future_perfect);
        // The maximum for this plan is 58, so the kept 62 and its date are emptied while the name
        // stays.
        assertEquals("Asha Rao||", text(other, R.id.ed_person_name) + "|" + text(other, R.id.tv_age_count) + "|" + text(other, R.id.ed_dob));

        again.findViewById(R.id.btn_reset_data).performClick();
        // Reset empties the fields, and the assertion below shows a fresh visit to the same plan
        // no longer brings back the name.
        assertEquals("||", text(again, R.id.ed_person_name) + "|" + text(again, R.id.tv_age_count) + "|" + text(again, R.id.ed_dob));
        assertEquals("", text(open(R.string.ips), R.id.ed_person_name));

        again.findViewById(R.id.ivHome).performClick();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(CalcProductActivity.class.getName(), home.getComponent().getClassName());
        // Home starts the product list with exactly these two flags, which clear the task under
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        again.findViewById(R.id.iv_back).performClick();
        assertTrue(again.isFinishing());
    }
}
