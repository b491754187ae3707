/*
 * Checks LoginUtil's role-based menu fetching, its parser for the sign-in answer, and the
 * stored-login helpers of IpruSQLiteOpenHelper. menu calls getMenuJsonForRoleBased with a callback
 * that stores the HttpResponse in an AtomicReference, then polls until it is set. items flattens
 * the parsed MenuData into one line per header, "name=link", with sub-items appended in brackets,
 * so a whole menu compares as one string. The role menu test uses the StandInServer on port 8443
 * and retries while that port is still bound. The entry filtering test serves its own JSON from a
 * JDK HttpServer on a free loopback port.
 */
package com.elleria.calc.login;

import static com.elleria.calc.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.elleria.calc.AppTest;
import com.elleria.calc.api.model.HttpRequest;
import com.elleria.calc.api.model.HttpResponse;
import com.elleria.calc.database.IpruSQLiteOpenHelper;
import com.elleria.calc.login.api.GetMenuListAsyncTask;
import com.elleria.calc.login.api.GetMenuListLMSAsyncTask;
import com.elleria.calc.login.model.LoginMapping;
import com.elleria.calc.login.model.MenuData;
import com.elleria.calc.login.model.NavigationData;
import com.elleria.calc.login.model.SubNavigationData;
import com.elleria.calc.login.utils.LoginUtil;
import com.elleria.standin.StandInServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The role-based menu from the sign-in stand-in, the sign-in answer's parser and the stored login's helpers. */
public class LoginUtilTest extends AppTest {

    /**
     * Milliseconds in a day, used to place stored login times 61 and 59 days back.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();

    private HttpResponse menu(String role) {
        // The callback may run on another thread; the AtomicReference makes the value it sets
        // visible to the polling thread.
        AtomicReference<HttpResponse> answer = new AtomicReference<>();
        LoginUtil.getMenuJsonForRoleBased(app, role, answer::set);
        waitFor("the " + role + " menu", () -> answer.get() != null);
        return answer.get();
    }

    /**
     * Casts the answer to MenuData, so it suits only successful responses; for failures the tests
     * check getObject for null instead.
     */
    private static String items(HttpResponse response) {
        List<String> items = new ArrayList<>();
        for (NavigationData item : ((MenuData) response.getObject()).getLoggedInNavigationDataArrayList()) {
            // A header with one sub-item gives "Header=link [Sub=link]"; a null link is
            // concatenated as the word null, as eDoc shows.
            StringBuilder text = new StringBuilder(item.getHeaderName() + "=" + item.getLink());
            for (SubNavigationData sub : item.getSubNavigationDataArrayList()) {
                text.append(" [").append(sub.getSubHeaderName()).append("=").append(sub.getLink()).append("]");
            }
            items.add(text.toString());
        }
        // Lines are joined with newlines and no trailing separator.
        return String.join("\n", items);
    }

    /**
     * Tries up to 61 times, one second apart, while binding raises BindException; the 61st failure
     * is rethrown, and any other exception escapes at once.
     */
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
            // A customer gets two headers, the second with two sub-items.
            HttpResponse customer = menu("customer");
            assertEquals("success", customer.getHttpStatus());
            assertEquals("Home=/home\nMy Policies=/buy/policies.htm"
                    + " [Policy Details=/buy/policyDetails.htm] [Pay Premium=/buy/payPremium.htm]", items(customer));

            // Employee and advisor menus share the dashboard, eDoc, Track Policy and Logout
            // entries; eDoc and Track Policy have no link, and the dashboard link is a script call
            // rather than a path.
            assertEquals("My Dashboard=openDashboard()\neDoc=null\nTrack Policy=null\n"
                    + "Calculators=/buy/calculators.htm [Premium Calculator=/buy/premium.htm]"
                    + " [Benefit Illustration=/buy/illustration.htm]\nLogout=/buy/logout.htm", items(menu("EMPLOYEE")));
            assertEquals("My Dashboard=openDashboard()\neDoc=null\nTrack Policy=null\n"
                    + "My Customers=/buy/customers.htm [Renewals Due=/buy/renewals.htm]\nLogout=/buy/logout.htm",
                    items(menu("ADVISOR")));
            // In the LMS menu iRecommend comes after Logout.
            assertEquals("Leads=/buy/leads.htm\nLogout=/buy/logout.htm\niRecommend=/buy/irecommend.htm", items(menu("LMS")));

            // An unknown role gets response code 404, status failed and no MenuData.
            HttpResponse none = menu("GUEST");
            assertEquals(404, none.getResponseCode());
            assertEquals("failed", none.getHttpStatus());
            assertNull(none.getObject());
        } finally {
            standIn.stop();
        }
        // Even with the server stopped, the callback still runs with status failed and a null
        // object, so the wait ends.
        HttpResponse unreachable = menu("customer");
        assertEquals("failed", unreachable.getHttpStatus());
        assertNull(unreachable.getObject());
    }

    @Test
    public void menuEntriesThatAreNoMenuItemsLeaveTheOthersInTheMenu() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reports back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The /lms path gets a list item plus a nested div holding iRecommend; any other path
            // gets Calculators and a span entry with no link.
            byte[] menu = (exchange.getRequestURI().getPath().equals("/lms")
                    ? "{\"div\":{\"div\":[{\"ul\":{\"li\":[{\"a\":{\"content\":\"Leads\",\"href\":\"/buy/leads.htm\"}}]},"
                    + "\"class\":[\"nav\"],\"div\":{\"a\":{\"content\":\"iRecommend\",\"href\":\"/buy/irecommend.htm\"}}}]}}"
                    : "{\"div\":{\"div\":[{\"ul\":{\"li\":[{\"a\":{\"content\":\"Calculators\",\"href\":\"/buy/calculators.htm\"}},"
                    + "{\"span\":\"Version 2\"}]}}]}}").getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body.
            exchange.sendResponseHeaders(200, menu.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(menu);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            AtomicReference<HttpResponse> employee = new AtomicReference<>();
            AtomicReference<HttpResponse> lms = new AtomicReference<>();
            // Both tasks run at once and are awaited together; the span entry is dropped from the
            // employee menu, while the div entry is kept in the LMS one.
            new GetMenuListAsyncTask(app, "EMPLOYEE", employee::set).execute(get(base + "/employee"));
            new GetMenuListLMSAsyncTask(app, "LMS", lms::set).execute(get(base + "/lms"));
            waitFor("both menus", () -> employee.get() != null && lms.get() != null);
            assertEquals("Calculators=/buy/calculators.htm", items(employee.get()));
            assertEquals("Leads=/buy/leads.htm\niRecommend=/buy/irecommend.htm", items(lms.get()));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Only the URL and the method are set on the request.
     */
    private static HttpRequest get(String url) {
        HttpRequest request = new HttpRequest();
        request.setURL(url);
        request.setRequestMethod("GET");
        return request;
    }

    @Test
    public void signInAnswerValuesKeepTheirEqualsSignsAndMayBeEmpty() {
        // The answer is a brace-wrapped list of key=value pairs, each ended by a semicolon; the
        // token keeps its trailing equals sign, and an empty errorCode maps to "" rather than
        // being left out.
        HashMap<String, String> answer = LoginUtil.parseLoginResponse(
                "anyType{status=Login Successful; token=dG9rZW4=; errorCode=; }");
        assertEquals("Login Successful", answer.get("status"));
        assertEquals("dG9rZW4=", answer.get("token"));
        assertEquals("", answer.get("errorCode"));
    }

    /**
     * A new cursor sits before the first row, so moveToFirst is needed before reading the stored
     * time.
     */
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
        // The time is stored as epoch milliseconds in a string; 61 days back makes the check
        // return true.
        login.lst_sccsfl_lgn_tm = String.valueOf(System.currentTimeMillis() - 61 * DAY);
        IpruSQLiteOpenHelper database = IpruSQLiteOpenHelper.getInstance(app);
        database.insertloginInfoDB(login);
        assertTrue(LoginUtil.sixtyDaysValidation(storedTime(database)));

        // Updating writes a recent time, and the check turns false; 59 days back is also false, so
        // only the 61-day case returns true.
        LoginUtil.updateLastLoginTimeInDB(app, "EMP1001");
        assertFalse(LoginUtil.sixtyDaysValidation(storedTime(database)));
        assertFalse(LoginUtil.sixtyDaysValidation(String.valueOf(System.currentTimeMillis() - 59 * DAY)));
    }

    @Test
    public void freshTablesHaveEveryColumnAndTheLoginRowKeepsItsLockFlag() {
        // LIMIT 0 returns no rows but still exposes the column names, which is all getColumnIndex
        // needs.
        IpruSQLiteOpenHelper database = IpruSQLiteOpenHelper.getInstance(app);
        try (Cursor fsc = database.getReadableDatabase().rawQuery("SELECT * FROM FSC_DETAILS LIMIT 0", null);
             Cursor person = database.getReadableDatabase().rawQuery("SELECT * FROM USER_PRSN_INFO LIMIT 0", null)) {
            // getColumnIndex returns -1 for an absent column.
            assertTrue(fsc.getColumnIndex("FSC_DEPT_NAME") >= 0 && fsc.getColumnIndex("FSC_UM_CODE") >= 0);
            assertTrue(person.getColumnIndex("PRI_PRMNT_CNTRY") >= 0 && person.getColumnIndex("PRI_CURR_CNTRY") >= 0);
        }

        LoginMapping login = new LoginMapping();
        login.userid = "EMP1001";
        login.login_roleType = "EMPLOYEE";
        // The lock flag is set to N before the insert and read back unchanged.
        login.isuserlocked = "N";
        database.insertloginInfoDB(login);
        try (Cursor row = database.getReadableDatabase()
                .rawQuery("SELECT ISUSERLOCKED FROM IPRUUSERDETAILS WHERE USERID = ?", new String[]{"EMP1001"})) {
            row.moveToFirst();
            assertEquals("N", row.getString(0));
        }
    }
}
