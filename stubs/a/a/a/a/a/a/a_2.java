package a.a.a.a.a.a;

import android.text.TextUtils;

import com.pellalix.prd.sms.auth.net.UploadInfoRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the sign-in SDK's request sender (the SDK is not part of this repository; its
 * obfuscated name is kept). It sends nothing over a network: it answers as the service would, with
 * a JSON reply whose Code is "OK" for a request that carries all three credentials and a JSON
 * array of logs, and an error code otherwise.
 */
public class a_2 {
    public static String a(UploadInfoRequest request) {
        String code;
        if (TextUtils.isEmpty(request.getStsToken()) || TextUtils.isEmpty(request.getAccessKeyId())
                || TextUtils.isEmpty(request.getAccessKeySecret())) {
            code = "MissingCredentials";
        } else {
            try {
                new JSONArray(request.getUploadLogInfo());
                code = "OK";
            } catch (JSONException | NullPointerException e) {
                code = "InvalidLogInfo";
            }
        }
        try {
            return new JSONObject().put("Code", code).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
