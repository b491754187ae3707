package com.elleria.calc.login;

import static com.elleria.calc.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.elleria.calc.AppTest;
import com.elleria.calc.api.model.HttpResponse;
import com.elleria.calc.database.IpruSQLiteOpenHelper;
import com.elleria.calc.login.model.LoginMapping;
import com.elleria.calc.login.model.MenuData;
import com.elleria.calc.login.model.NavigationData;
import com.elleria.calc.login.model.SubNavigationData;
import com.elleria.calc.login.utils.LoginUtil;
import com.elleria.standin.StandInServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Jobs 22 and 23: the role-based menu from the sign-in stand-in, and the stored login's time helpers. */
public class LoginUtilTest extends AppTest {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();

    private HttpResponse menu(String role) {
        AtomicReference<HttpResponse> answer = new AtomicReference<>();
        LoginUtil.getMenuJsonForRoleBased(app, role, answer::set);
        waitFor("the " + role + " menu", () -> answer.get() != null);
        return answer.get();
    }

    private static String items(HttpResponse response) {
        List<String> items = new ArrayList<>();
        for (NavigationData item : ((MenuData) response.getObject()).getLoggedInNavigationDataArrayList()) {
            StringBuilder text = new StringBuilder(item.getHeaderName() + "=" + item.getLink());
            for (SubNavigationData sub : item.getSubNavigationDataArrayList()) {
                text.append(" [").append(sub.getSubHeaderName()).append("=").append(sub.getLink()).append("]");
            }
            items.add(text.toString());
        }
        return String.join("\n", items);
    }

    private static StandInServer startStandIn() throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                return StandInServer.start(8443);
            } catch (java.net.BindException e) {
                if (attempt == 60) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    @Test
    public void menusForACustomerAnotherRoleAndLmsAndNoneWithTheServerDown() throws Exception {
        StandInServer standIn = startStandIn();
        try {
            HttpResponse customer = menu("customer");
            assertEquals("success", customer.getHttpStatus());
            assertEquals("Home=/home\nMy Policies=/buy/policies.htm"
                    + " [Policy Details=/buy/policyDetails.htm] [Pay Premium=/buy/payPremium.htm]", items(customer));

            assertEquals("My Dashboard=openDashboard()\neDoc=null\nTrack Policy=null\n"
                    + "Calculators=/buy/calculators.htm [Premium Calculator=/buy/premium.htm]"
                    + " [Benefit Illustration=/buy/illustration.htm]\nLogout=/buy/logout.htm", items(menu("EMPLOYEE")));
            assertEquals("My Dashboard=openDashboard()\neDoc=null\nTrack Policy=null\n"
                    + "My Customers=/buy/customers.htm [Renewals Due=/buy/renewals.htm]\nLogout=/buy/logout.htm",
                    items(menu("ADVISOR")));
            assertEquals("Leads=/buy/leads.htm\nLogout=/buy/logout.htm\niRecommend=/buy/irecommend.htm", items(menu("LMS")));

            HttpResponse none = menu("GUEST");
            assertEquals(404, none.getResponseCode());
            assertEquals("failed", none.getHttpStatus());
            assertNull(none.getObject());
        } finally {
            standIn.stop();
        }
        HttpResponse unreachable = menu("customer");
        assertEquals("failed", unreachable.getHttpStatus());
        assertNull(unreachable.getObject());
    }

    private static String storedTime(IpruSQLiteOpenHelper database) {
        try (Cursor row = database.getReadableDatabase()
                .rawQuery("SELECT LST_SCCSFL_LGN_TM FROM IPRUUSERDETAILS WHERE USERID = ?", new String[]{"EMP1001"})) {
            row.moveToFirst();
            return row.getString(0);
        }
    }

    @Test
    public void lastLoginTimeIsUpdatedAndSixtyDaysCountFromIt() {
        LoginMapping login = new LoginMapping();
        login.userid = "EMP1001";
        login.login_roleType = "EMPLOYEE";
        login.lst_sccsfl_lgn_tm = String.valueOf(System.currentTimeMillis() - 61 * DAY);
        IpruSQLiteOpenHelper database = IpruSQLiteOpenHelper.getInstance(app);
        database.insertloginInfoDB(login);
        assertTrue(LoginUtil.sixtyDaysValidation(storedTime(database)));

        LoginUtil.updateLastLoginTimeInDB(app, "EMP1001");
        assertFalse(LoginUtil.sixtyDaysValidation(storedTime(database)));
        assertFalse(LoginUtil.sixtyDaysValidation(String.valueOf(System.currentTimeMillis() - 59 * DAY)));
    }
}
