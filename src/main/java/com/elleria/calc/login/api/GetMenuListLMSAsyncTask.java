/*
 * Fetches the logged-in navigation menu on a background thread and builds a MenuData from the JSON
 * reply for MenuListServiceCallback. doInBackground parses only a successful GET_RESPONSE.
 * Customers get a "key" array merged by displayText and sorted by sequenceId, and other roles get
 * a recursive walk over a div/ul/li tree. That walk also picks up an "iRecommend" link that sits
 * under a chain of plain objects rather than in an item array. All items go into the shared
 * loggedInNavigationDataArrayList, which is attached to the MenuData, and onPostExecute forwards
 * the response on the main thread.
 */
package com.elleria.calc.login.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elleria.calc.R;
import com.elleria.calc.api.HttpsClientManager;
import com.elleria.calc.api.model.HttpRequest;
import com.elleria.calc.api.model.HttpResponse;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.login.interfaces.MenuListServiceCallback;
import com.elleria.calc.login.model.MenuData;
import com.elleria.calc.login.model.NavigationData;
import com.elleria.calc.login.model.SubNavigationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AsyncTask instance runs only once, so the list field below starts empty for each request.
 */
public class GetMenuListLMSAsyncTask extends AsyncTask<HttpRequest, Void, HttpResponse> {

    private final String TAG = this.getClass().getSimpleName();
    private String roleType = "";
    private Context mContext;
    /**
     * The single list that the parsers and every level of the recursive walk append to; it is
     * attached to MenuData as the same list object.
     */
    private ArrayList<NavigationData> loggedInNavigationDataArrayList = new ArrayList<>();
    private HttpsClientManager httpsClientManager = null;
    private MenuListServiceCallback menuListServiceCallback = null;

    public GetMenuListLMSAsyncTask(Context context, String roleType, MenuListServiceCallback menuListServiceCallback) {
        mContext = context;
        this.roleType = roleType;
        this.menuListServiceCallback = menuListServiceCallback;
        httpsClientManager = new HttpsClientManager(mContext);
    }


    @Override
    protected HttpResponse doInBackground(HttpRequest... params) {
        // Only params[0] is used. Its response type is copied to the response because the parsing
        // gate below checks it.
        HttpResponse httpResponse = httpsClientManager.execute(params[0]);
        httpResponse.setResponseType(params[0].getResponseType());

        // Any other type or status skips parsing, so the response goes back with no MenuData
        // object.
        if (httpResponse.getResponseType().equals("GET_RESPONSE") && (httpResponse.getHttpStatus().equals("success"))) {
            String responseString = httpResponse.getResponse();
            IpruLogger.Log(TAG, "Response:- " + responseString);
            try {
                // only checks that the response is valid JSON
                new JSONObject(responseString);
                String landingUrl = "";
                IpruLogger.Log(TAG, "LandingUrl:- " + landingUrl);
                // Case-insensitive match. Every non-customer role takes the div-tree parser, which
                // is where iRecommend can be found.
                if (roleType.equalsIgnoreCase("CUSTOMER")) {
                    MenuData menuData = customerNavigationMenuListJsonParsing(responseString);
                    menuData.setSessionUrl(landingUrl);
                    httpResponse.setObject(menuData);
                } else {
                    MenuData menuData = nonCustomerNavigationMenuListJsonParsing(responseString);
                    menuData.setSessionUrl(landingUrl);
                    httpResponse.setObject(menuData);
                }
            } catch (JSONException e1) {
                IpruLogger.e(TAG, "" + e1.getMessage());
            }
        }
        return httpResponse;
    }

    /**
     * Reads {"key":[[{"Parent":{...},"Children":[...]}], ...]}, using only the first object of
     * each inner array. "Buy Tax Plans" in any letter case is skipped entirely.
     */
    private MenuData customerNavigationMenuListJsonParsing(String responseString) {

        MenuData menuData = new MenuData();
        try {
            JSONObject jsonObjParser = new JSONObject(responseString);
            JSONArray jsonArray = jsonObjParser.getJSONArray("key");
            if (jsonArray != null) {
                int navigationItemPosition = 0;
                //map from the navigation menu name to its position in the arraylist
                Map<String, Integer> menuRepeatationMap = new HashMap<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsonArrayItem = jsonArray.getJSONArray(i);
                    JSONObject parentJsonObject = jsonArrayItem.getJSONObject(0).getJSONObject("Parent");
                    JSONArray childrenJsonArray = jsonArrayItem.getJSONObject(0).getJSONArray("Children");
                    String displayText = parentJsonObject.getString("displayText");
                    int sequenceId = parentJsonObject.getInt("sequenceId");

                    //to check if any item is reappearing in response
                    if (menuRepeatationMap.containsKey(displayText) && !displayText.equalsIgnoreCase("Buy Tax Plans")) {
                        // This index matches the item's list position because the list only grows
                        // during the loop; the sort happens afterwards.
                        int navigationItemPos = menuRepeatationMap.get(displayText);

                        NavigationData navigationData = loggedInNavigationDataArrayList.get(navigationItemPos);

                        if (childrenJsonArray.length() != 0) {
                            navigationData.setHasChild(true);
                            for (int j = 0; j < childrenJsonArray.length(); j++) {
                                JSONObject subParentJsonObject = childrenJsonArray.getJSONObject(j).getJSONObject("Parent");
                                SubNavigationData subNavigationData = new SubNavigationData();
                                subNavigationData.setSubHeaderName(subParentJsonObject.getString("displayText"));
                                subNavigationData.setLink(subParentJsonObject.getString("actionLink"));
                                navigationData.getSubNavigationDataArrayList().add(subNavigationData);
                            }
                        }
                        loggedInNavigationDataArrayList.set(navigationItemPos, navigationData);
                    } else {
                        if (!displayText.equalsIgnoreCase("Buy Tax Plans")) { //no need to add buy tax plan menu
                            NavigationData navigationData = new NavigationData();
                            navigationData.setHeaderName(displayText);
                            navigationData.setLink(parentJsonObject.getString("actionLink"));
                            navigationData.setSequenceId(sequenceId);

                            if (childrenJsonArray.length() != 0) {
                                navigationData.setHasChild(true);
                                for (int j = 0; j < childrenJsonArray.length(); j++) {
                                    JSONObject subParentJsonObject = childrenJsonArray.getJSONObject(j).getJSONObject("Parent");
                                    SubNavigationData subNavigationData = new SubNavigationData();
                                    subNavigationData.setSubHeaderName(subParentJsonObject.getString("displayText"));
                                    subNavigationData.setLink(subParentJsonObject.getString("actionLink"));
                                    navigationData.getSubNavigationDataArrayList().add(subNavigationData);
                                }
                            }

                            loggedInNavigationDataArrayList.add(navigationData);
                            // Example: kept items "Home" then "Claims" are stored as 0 and 1, and
                            // a later "Claims" finds index 1.
                            menuRepeatationMap.put(displayText, navigationItemPosition);
                            navigationItemPosition++;
                        }
                    }
                }

                // Stable ascending sort on sequenceId: items with seq 3, 1, 3 come out as 1, 3, 3,
                // and the two 3s keep their response order.
                Collections.sort(loggedInNavigationDataArrayList, new Comparator<NavigationData>() {
                    @Override
                    public int compare(NavigationData lhs, NavigationData rhs) {
                        return new Long(lhs.getSequenceId()).compareTo(new Long(rhs.getSequenceId()));
                    }
                });

                // Reached only when nothing above threw. Otherwise the MenuData is returned
                // without a menu list.
                menuData.setLoggedInNavigationDataArrayList(loggedInNavigationDataArrayList);
            }

        } catch (JSONException e) {
            IpruLogger.e(TAG, "customerNavigationMenuListJsonParsing:- " + e.getMessage());
        } catch (Exception e) {
            IpruLogger.e(TAG, "customerNavigationMenuListJsonParsing:- " + e.getMessage());
        }

        return menuData;
    }

    /**
     * Expects {"div":{"div":[...]}} and hands only the first inner element to Gson, via its string
     * form, for the recursive walk. Items stay in walk order, with no sort.
     */
    private MenuData nonCustomerNavigationMenuListJsonParsing(String responseString) {

        MenuData menuData = new MenuData();
        try {
            // Writes the whole raw response to the platform log at error level, in addition to the
            // logger line in doInBackground.
            Log.e("responseString", responseString);
            JSONObject jsonObject_parser = new JSONObject(responseString);
            JSONObject jsonObjectDiv = jsonObject_parser.getJSONObject("div");
            JSONArray jsonArrayDiv = jsonObjectDiv.getJSONArray("div");

            if (jsonArrayDiv != null) {
                JSONObject jsonObjArr = jsonArrayDiv.getJSONObject(0);
                JsonParser gsonParser = new JsonParser();
                JsonElement menuJsonElement = gsonParser.parse(jsonObjArr.toString());
                findMenuItemFromKeyValue(menuJsonElement, "");

                menuData.setLoggedInNavigationDataArrayList(loggedInNavigationDataArrayList);
            }
        } catch (JSONException e) {
            IpruLogger.e(TAG, "nonCustomerNavigationMenuListJsonParsing:- " + e.getMessage());
        }

        return menuData;
    }

    /**
     * Recursive walk with two branches. An object has each entry walked first, and then an "a"
     * entry is checked for an iRecommend link. An array is read as menu items, each with an "a"
     * holding content, href and onclick, plus an optional div.ul.li of sub-items. Arrays are not
     * descended further, so the object branch only ever sees objects reached through other
     * objects, such as a single-object "li". Primitives add nothing.
     */
    private void findMenuItemFromKeyValue(JsonElement jsonElement, String key) {
        try {
            // A new object on each call, and the add below is followed by return, so each object
            // level adds at most one iRecommend item.
            NavigationData iRecommendData = new NavigationData();

            if (jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                Log.e("jsonObject", "" + jsonObject);

                for (Map.Entry<String, JsonElement> en : jsonObject.entrySet()) {
                    JsonElement entryValue = en.getValue();

                    // Each value is walked before its key is checked, so anything found under an
                    // earlier entry is appended first. If "a" comes earlier and is iRecommend, the
                    // return skips the remaining entries, which are then never walked.
                    findMenuItemFromKeyValue(entryValue, en.getKey());

                    // Only "a" objects reached through plain objects come here, because "a" inside
                    // array items is handled by the array branch. A link found here with any other
                    // header is not added.
                    if (en.getKey().equals("a")) {
                        JsonObject jsonObjA = entryValue.getAsJsonObject();
                        // A missing "content" or "href" makes get return null and throw, and the
                        // catch below then ends this object level.
                        String headerName = jsonObjA.get("content").toString().replace("\"", "");
                        String url = jsonObjA.get("href").toString().replace("\"", "");

                        // Exact, case-sensitive match after the quotes are stripped: "iRecommend"
                        // is added, but "IRecommend" is not.
                        if (headerName.equals("iRecommend")) {
                            iRecommendData.setHeaderName(headerName);
                            iRecommendData.setLink(url);

                            loggedInNavigationDataArrayList.add(iRecommendData);
                            return;
                        }
                    }
                }

            } else if (jsonElement.isJsonArray()) {

                JsonArray jsonArray = jsonElement.getAsJsonArray();
                Log.e("jsonArray:-", "" + jsonArray);

                JsonObject jsonObject;
                for (JsonElement itemElement : jsonArray) {
                    // A non-object element throws here, and an item without "a" makes the get
                    // calls below throw. Either way the catch below drops the rest of this array.
                    jsonObject = itemElement.getAsJsonObject();
                    JsonObject jsonObjA = jsonObject.getAsJsonObject("a");
                    IpruLogger.Log(TAG, "Content:- " + jsonObjA.get("content") + ", href:- " + jsonObjA.get("href") + " onClick:- " + jsonObjA.get("onclick"));
                    // JsonElement.toString keeps the JSON quotes, so all quotes are stripped:
                    // "Claims" becomes Claims.
                    String headerName = jsonObjA.get("content").toString().replace("\"", "");
                    String url = jsonObjA.get("href").toString().replace("\"", "");

                    boolean isDashboardAdded = false;

                    NavigationData navigationData = new NavigationData();
                    navigationData.setHeaderName(headerName);

                    // The dashboard's link comes from onclick with quotes and semicolons stripped,
                    // so "goHome();" becomes goHome(). The two items added right after it are
                    // fixed, each built from a label and a drawable, and are not read from the
                    // response.
                    if (headerName.equalsIgnoreCase("My Dashboard")) {
                        navigationData.setLink(jsonObjA.get("onclick").toString().replace("\"", "").replace(";", ""));
                        loggedInNavigationDataArrayList.add(navigationData);

                        // After My Dashboard we will add eDoc Link.
                        loggedInNavigationDataArrayList.add(new NavigationData("eDoc", R.drawable.edoc_menu_img));
                        // add IpruLife Application Tracker menu item
                        loggedInNavigationDataArrayList.add(new NavigationData("Track Policy", R.drawable.app_tracker_menu_img));

                        // Keeps the dashboard from being added again below. Sub-items attached
                        // later still show, because the list holds this same object.
                        isDashboardAdded = true;
                    } else {
                        navigationData.setLink(url);
                    }

                    if (jsonObject.has("div")) {
                        navigationData.setHasChild(true);

                        JsonObject jsonObjDiv = jsonObject.getAsJsonObject("div");
                        JsonObject jsonObjDivUl = jsonObjDiv.getAsJsonObject("ul");

                        if (jsonObjDivUl.has("li")) {
                            JsonElement element = jsonObjDivUl.get("li");
                            // "li" may be an array of link objects or a single one, and both give
                            // the same sub-items. Any other shape, or no "li" at all, leaves
                            // hasChild true with an empty sub-list.
                            if (element.isJsonArray()) {
                                JsonArray arrayChildren = element.getAsJsonArray();

                                for (JsonElement objLi : arrayChildren) {
                                    JsonObject objMem = objLi.getAsJsonObject();
                                    JsonObject objMemA = objMem.getAsJsonObject("a");
                                    String contentStr = objMemA.get("content").toString().replace("\"", "");
                                    String urlStr = objMemA.get("href").toString().replace("\"", "");

                                    SubNavigationData subNavigationData = new SubNavigationData();
                                    subNavigationData.setSubHeaderName(contentStr);
                                    subNavigationData.setLink(urlStr);
                                    navigationData.getSubNavigationDataArrayList().add(subNavigationData);

                                    IpruLogger.Log(TAG, jsonObjA.get("content") + " has member, Content:- " + objMemA.get("content") + ", href:- " + objMemA.get("href") + "\n");
                                }

                            } else if (element.isJsonObject()) {
                                JsonObject objMem = element.getAsJsonObject();
                                JsonObject objMemA = objMem.getAsJsonObject("a");
                                String contentStr = objMemA.get("content").toString().replace("\"", "");
                                String urlStr = objMemA.get("href").toString().replace("\"", "");

                                SubNavigationData subNavigationData = new SubNavigationData();
                                subNavigationData.setSubHeaderName(contentStr);
                                subNavigationData.setLink(urlStr);

                                navigationData.getSubNavigationDataArrayList().add(subNavigationData);
                                IpruLogger.Log(TAG, jsonObjA.get("content") + " has member, Content:- " + objMemA.get("content") + ", href:- " + objMemA.get("href") + "\n");
                            }
                        }
                        if (!isDashboardAdded) {
                            loggedInNavigationDataArrayList.add(navigationData);
                        }


                    } else {
                        if (!isDashboardAdded)
                            loggedInNavigationDataArrayList.add(navigationData);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the walk at this level only: what was added so far stays, and
            // the caller goes on with its remaining entries.
            IpruLogger.Log(TAG, "Json exception: " + e.getMessage());
        }
    }

    @Override
    protected void onPostExecute(HttpResponse httpResponse) {
        // Runs on the main thread once doInBackground returns. The callback receives every
        // response, including those with no MenuData attached.
        super.onPostExecute(httpResponse);
        if (menuListServiceCallback != null) {
            menuListServiceCallback.onMenuServiceResult(httpResponse);
        }
    }
}
