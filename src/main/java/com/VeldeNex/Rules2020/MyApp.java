/*
 * Fetches ad settings once when the process starts and publishes them through static fields read
 * elsewhere. callAds queues a Volley GET for a JSON object, copies three strings from its "ADS"
 * object into Network, BannerId and BigId, and records success or failure in errorJson. Until the
 * response arrives, the IDs keep their initial values.
 */
package com.VeldeNex.Rules2020;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApp extends Application {
    public static String url = "https://config.example/apps/settings.json";

    /**
     * Stays 0 until the request completes one way or the other.
     */
    public static int errorJson;//1 = ok, 2 = error
    public static String Network = "x";
    public static String BannerId = "";
    public static String BigId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        callAds();


    }

    private void callAds() {

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing key throws JSONException part-way, so fields copied before
                            // it keep their new values while errorJson becomes 2.
                            JSONObject jsonObject = response.getJSONObject("ADS");
                            Network = jsonObject.getString("Network");
                            BannerId = jsonObject.getString("BannerId");
                            BigId = jsonObject.getString("BigId");

                            errorJson = 1;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            errorJson = 2;
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors leave all three settings unchanged.
                errorJson = 2;
            }
        });
        requestQueue.add(jsonObjectRequest);
    }

}
