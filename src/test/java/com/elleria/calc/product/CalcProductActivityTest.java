/*
 * Robolectric tests of the product list screen. They check its categories and products against the
 * string arrays, each product opening person details. Tapping group headers opens only one group
 * at a time and recolours the headers. Logout clears the stored login and the preferences and
 * hands over to the login screen. Group headers are read from freshly built adapter views, so they
 * reflect the adapter's current state.
 */
package com.elleria.calc.product;

import static com.elleria.calc.TestSupport.next;
import static com.elleria.calc.TestSupport.openProductList;
import static com.elleria.calc.TestSupport.pickProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elleria.calc.AppTest;
import com.elleria.calc.R;
import com.elleria.calc.database.IpruSQLiteOpenHelper;
import com.elleria.calc.login.activity.LoginActivity;
import com.elleria.calc.personinfo.PersonInfoActivity;
import com.elleria.calc.product.ui.CalcProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The product list built from the arrays, one group open at a time, products, Logout. */
public class CalcProductActivityTest extends AppTest {

    private static TextView header(ExpandableListView list, int group) {
        // Builds a fresh group view with no convert view, so its text and colour reflect the
        // adapter's state at the time of the call.
        return list.getExpandableListAdapter().getGroupView(group, false, null, list).findViewById(R.id.exp_header_title);
    }

    private static void tapGroup(ExpandableListView list, int group) {
        // The flat position is derived from the packed group position, so the tap hits the right
        // row even when an earlier group is expanded with its children shown.
        list.performItemClick(header(list, group),
                list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
    }

    @Test
    public void everyProductOfTheArraysOpensPersonDetailsWithItsName() throws Exception {
        CalcProductActivity products = openProductList();
        ExpandableListView list = products.findViewById(R.id.exp_lv_product);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        Resources res = products.getResources();
        String[] categories = res.getStringArray(R.array.product_category);
        // product_name is an array of array resources, one per category and in the same order.
        TypedArray productArrays = res.obtainTypedArray(R.array.product_name);
        assertEquals(categories.length, adapter.getGroupCount());
        int opened = 0;
        for (int group = 0; group < categories.length; group++) {
            assertEquals(categories[group], header(list, group).getText().toString());
            // Resource id of the category's own name array; 0 is returned only if the entry is
            // missing.
            String[] names = res.getStringArray(productArrays.getResourceId(group, 0));
            assertEquals(names.length, adapter.getChildrenCount(group));
            for (String name : names) {
                // Picks from the same list activity each time, so the list must still answer after
                // every earlier pick.
                PersonInfoActivity person = pickProduct(products, name);
                // The gift product is carried and titled by its plan name, which starts with the listed name.
                assertTrue(name, person.getIntent().getStringExtra("product_name").startsWith(name));
                assertTrue(name, ((TextView) person.findViewById(R.id.tv_header_title)).getText().toString().startsWith(name));
                assertTrue(name, person.findViewById(R.id.btn_proceed).isShown());
                opened++;
            }
        }
        // Eleven products in all across the categories, the same eleven that PlanScreensTest
        // opens.
        assertEquals(11, opened);
    }

    @Test
    public void openingAGroupClosesTheOpenOneAndHighlightsItsHeader() throws Exception {
        CalcProductActivity products = openProductList();
        ExpandableListView list = products.findViewById(R.id.exp_lv_product);
        tapGroup(list, 0);
        assertTrue(list.isGroupExpanded(0));
        tapGroup(list, 2);
        assertTrue(list.isGroupExpanded(2));
        assertFalse(list.isGroupExpanded(0));
        // The open group's header is white and a closed one uses the accent colour.
        assertEquals(products.getColor(R.color.white), header(list, 2).getCurrentTextColor());
        assertEquals(products.getColor(R.color.colorAccent), header(list, 0).getCurrentTextColor());
        // Closing the open group leaves none open; the next group opens alone.
        tapGroup(list, 2);
        assertFalse(list.isGroupExpanded(2));
        // Collapsing a group restores its header to the closed colour.
        assertEquals(products.getColor(R.color.colorAccent), header(list, 2).getCurrentTextColor());
        tapGroup(list, 1);
        assertTrue(list.isGroupExpanded(1));
        // Only the newly tapped group is open; groups 0 to 3 are all checked.
        assertFalse(list.isGroupExpanded(0) || list.isGroupExpanded(2) || list.isGroupExpanded(3));
    }

    @Test
    public void logoutClearsTheStoredLoginAndPreferencesAndTheNextStartShowsTheLoginForm() throws Exception {
        CalcProductActivity products = openProductList();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(products);
        // Seeds the preferences so that their clearing by logout can be observed.
        prefs.edit().putBoolean(LoginActivity.AU_LOGIN, true).putString(LoginActivity.ROLE, "AU Employee").commit();
        products.findViewById(R.id.tv_logout).performClick();
        assertEquals("Logout Successful", ShadowToast.getTextOfLatestToast());
        // After logout the stored login row has no username.
        assertNull(IpruSQLiteOpenHelper.getInstance(products).getLoginDataFromDB().getUsername());
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(products.isFinishing());
        // Returns the LoginActivity started by logout, whose form must be visible.
        LoginActivity login = next(products, LoginActivity.class);
        assertTrue(login.findViewById(R.id.login_submit_button).isShown());

        endProcess();
        // A cold start of the login screen starts no other activity, because no stored login is
        // left.
        LoginActivity restart = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(restart).getNextStartedActivity());
        assertTrue(restart.findViewById(R.id.login_submit_button).isShown());
    }
}
