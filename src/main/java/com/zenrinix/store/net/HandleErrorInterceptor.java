/*
 * Rewrites response bodies from NetConfig.BaseUrl whose JSON "status" is the string "1": an array
 * "data" becomes an object holding only a "message" entry, and the body is rebuilt with the
 * original content type. Other URLs, statuses or unparsable bodies pass through unchanged.
 */
package com.zenrinix.store.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * 功能：拦截status为1且data为数组的返回值，将data改为{"message":"数据为空"}
 */
public class HandleErrorInterceptor extends ResponseBodyInterceptor{


    @Override
    Response intercept(@NonNull Response response, String url, String result) {
        try {
            JSONObject jsonObjectStatus = new JSONObject(result);
            if (url.startsWith(NetConfig.BaseUrl) && TextUtils.equals("1", jsonObjectStatus.optString("status"))) {
                if (response.body() != null) {
                    JSONObject jsonObject=new JSONObject(result);
                    // get throws JSONException when "data" is missing, so such responses reach the
                    // catch and are returned as they came.
                    if(jsonObject.get("data")instanceof JSONArray){
                        jsonObject.put("data",new JSONObject().put("message","数据为空"));
                    }
                    ResponseBody body = ResponseBody.create(response.body().contentType(), jsonObject.toString());
                    return response.newBuilder().body(body).build();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }


}
