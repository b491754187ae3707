/*
 * Fetches the logged-in navigation menu on a background thread and turns the JSON reply into a
 * MenuData that is handed back through a callback. doInBackground runs the first request through
 * HttpsClientManager and parses only a successful GET_RESPONSE, choosing a parser by role.
 * Customers get a list read from a "key" array, merged by name and sorted by sequenceId. Other
 * roles get a list found by recursively walking an HTML-like div/ul/li tree. Every parser appends
 * to the shared loggedInNavigationDataArrayList field, which is then attached to the MenuData, and
 * onPostExecute passes the response, parsed or not, to MenuListServiceCallback.
 */
package com.elleria.calc.login.api;

import android.content.Context;
import android.os.AsyncTask;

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
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AsyncTask instance can be executed only once, so the list field below starts empty for every
 * request.
 */
public class GetMenuListAsyncTask extends AsyncTask<HttpRequest, Void, HttpResponse> {

    private final String TAG = this.getClass().getSimpleName();
    private String roleType = "";
    private Context mContext;
    /**
     * Shared by the parsers and every level of the recursive walk, which all append to this one
     * list; it is handed to MenuData as the same list object.
     */
    private ArrayList<NavigationData> loggedInNavigationDataArrayList = new ArrayList<>();
    private HttpsClientManager httpsClientManager = null;
    private MenuListServiceCallback menuListServiceCallback = null;

    public GetMenuListAsyncTask(Context context, String roleType, MenuListServiceCallback menuListServiceCallback) {
        mContext = context;
        this.roleType = roleType;
        this.menuListServiceCallback = menuListServiceCallback;
        httpsClientManager = new HttpsClientManager(mContext);
    }


    @Override
    protected HttpResponse doInBackground(HttpRequest... params) {
        // Only params[0] is used. The response type is copied over from the request because the
        // parse step below is gated on it.
        HttpResponse httpResponse = httpsClientManager.execute(params[0]);
        httpResponse.setResponseType(params[0].getResponseType());

        // Any other response type or status skips parsing, so the response is returned without a
        // MenuData object attached.
        if (httpResponse.getResponseType().equals("GET_RESPONSE") && (httpResponse.getHttpStatus().equals("success"))) {
            String responseString = httpResponse.getResponse();
            IpruLogger.Log(TAG, "Response:- " + responseString);
            try {
                // only checks that the response is valid JSON
                new JSONObject(responseString);
                String landingUrl = "";
                IpruLogger.Log(TAG, "LandingUrl:- " + landingUrl);
                // The match is case-insensitive, so "customer" and "Customer" both take the
                // customer parser; every other role takes the div-tree parser.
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
     * Expects {"key":[[{"Parent":{...},"Children":[{"Parent":{...}}]}], ...]} and reads only the
     * first object of each inner array. Each Parent gives displayText, actionLink and sequenceId,
     * and each child's Parent gives a sub-item's text and link. Items that share a displayText
     * become one menu item, and "Buy Tax Plans" in any case is dropped.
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
                        // This stored index is still valid because items are only appended during
                        // the loop and the sort runs after it.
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
                            // The value stored is the index the item was just given in the list,
                            // e.g. 0 for the first kept item and 1 for the next.
                            menuRepeatationMap.put(displayText, navigationItemPosition);
                            navigationItemPosition++;
                        }
                    }
                }

                // Collections.sort is stable, so items with equal sequenceId keep their response
                // order. The example above ends as Home (1), then Policies (4).
                Collections.sort(loggedInNavigationDataArrayList, new Comparator<NavigationData>() {
                    @Override
                    public int compare(NavigationData lhs, NavigationData rhs) {
                        return new Long(lhs.getSequenceId()).compareTo(new Long(rhs.getSequenceId()));
                    }
                });

                // Set only once the loop and the sort finish. If anything throws earlier, the
                // MenuData goes back without this list.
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
     * Expects {"div":{"div":[...]}} and walks only the first element of the inner array. That
     * element is re-serialised with toString and parsed by Gson so the recursive walk can use
     * Gson's tree types. Items keep walk order, with no sorting. Only JSONException is caught
     * here, because the walk catches its own exceptions.
     */
    private MenuData nonCustomerNavigationMenuListJsonParsing(String responseString) {

        MenuData menuData = new MenuData();
        try {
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
     * Recursive walk. Objects are descended entry by entry, and each array reached is read as a
     * list of menu items. Each item is an object whose "a" child holds content, href and onclick,
     * with an optional div.ul.li holding sub-items. Primitives match neither branch and add
     * nothing. Arrays are not descended further, so anything below an array item is read only
     * through its div.ul.li.
     */
    private void findMenuItemFromKeyValue(JsonElement jsonElement, String key) {
        try {
            if (jsonElement.isJsonObject()) {
                Set<Map.Entry<String, JsonElement>> ens = jsonElement.getAsJsonObject().entrySet();
                // Iterate JSON Elements with Key values
                for (Map.Entry<String, JsonElement> en : ens) {
                    findMenuItemFromKeyValue(en.getValue(), en.getKey());
                }
            } else if (jsonElement.isJsonArray()) {
                JsonArray jsonArray = jsonElement.getAsJsonArray();
                JsonObject jsonObject;
                for (JsonElement itemElement : jsonArray) {
                    // A non-object element throws here, and a missing "a" leaves jsonObjA null so
                    // the next line throws. Either way the catch below ends this array's loop.
                    jsonObject = itemElement.getAsJsonObject();
                    JsonObject jsonObjA = jsonObject.getAsJsonObject("a");
                    IpruLogger.Log(TAG, "Content:- " + jsonObjA.get("content") + ", href:- " + jsonObjA.get("href") + " onClick:- " + jsonObjA.get("onclick"));
                    // Gson's toString keeps the JSON quotes, so every quote is stripped: the value
                    // "Home" becomes Home.
                    String headerName = jsonObjA.get("content").toString().replace("\"", "");
                    String url = jsonObjA.get("href").toString().replace("\"", "");

                    boolean isDashboardAdded = false;

                    NavigationData navigationData = new NavigationData();
                    navigationData.setHeaderName(headerName);

                    // The dashboard takes its link from onclick instead of href, with quotes and
                    // semicolons removed, so "openDash();" becomes openDash(). It is added at
                    // once, followed by two fixed items built from a label and a drawable rather
                    // than from the response.
                    if (headerName.equalsIgnoreCase("My Dashboard")) {
                        navigationData.setLink(jsonObjA.get("onclick").toString().replace("\"", "").replace(";", ""));
                        loggedInNavigationDataArrayList.add(navigationData);

                        // After My Dashboard we will add eDoc Link.
                        loggedInNavigationDataArrayList.add(new NavigationData("eDoc", R.drawable.edoc_menu_img));

                        // add IpruLife Application Tracker menu item
                        loggedInNavigationDataArrayList.add(new NavigationData("Track Policy", R.drawable.app_tracker_menu_img));

                        // Prevents a second add of the dashboard below. Sub-items are still
                        // attached afterwards and show up, because the list already holds this
                        // same object.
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
                            // "li" may be a single object or an array of objects, and both shapes
                            // give the same SubNavigationData entries. Any other shape, or no "li"
                            // at all, leaves hasChild true with no sub-items.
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
                        if (!isDashboardAdded)
                            loggedInNavigationDataArrayList.add(navigationData);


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
        // Runs on the main thread after doInBackground, so a fetch that failed or was not parsed
        // also reaches the callback, with no MenuData attached.
        super.onPostExecute(httpResponse);
        if (menuListServiceCallback != null) {
            menuListServiceCallback.onMenuServiceResult(httpResponse);
        }
    }
}
