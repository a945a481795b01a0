/** Stand-in for Play Billing's Purchase: the purchase JSON, its signature and product ids. */
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    /** The product ids: "productIds", or the single "productId". */
    public ArrayList<String> a() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }
}
