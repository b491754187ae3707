package com.elleria.calc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elleria.calc.database.IpruSQLiteOpenHelper;
import com.elleria.calc.login.activity.LoginActivity;
import com.elleria.calc.login.model.LoginMapping;
import com.elleria.calc.personinfo.PersonInfoActivity;
import com.elleria.calc.product.ui.CalcProductActivity;

import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** What the tests share: waiting for background work, starting screens, reading dialogs. */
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
