/*
 * Sends form-encoded POST requests. sendRequest starts a new thread running a RequestTask, which
 * calls post and gives the body or any thrown error to the callback on that thread. post encodes
 * every Bundle entry and applies the host override. It then writes the body and reads the answer,
 * throwing an IOException for statuses of 400 and above.
 */
package com.lib.http;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a Bundle as form parameters on a background thread and hands the answer to the callback.
 * When the system property lib.http.host (host:port) is set, it replaces the URL's host and port.
 */
public final class HttpHelper {
    public static final String HOST_PROPERTY = "lib.http.host";

    public interface Callback {
        void onSuccess(String response);

        void onFailure(Throwable error);
    }

    public static void sendRequest(String url, Bundle params, Callback callback) {
        new Thread(new RequestTask(url, params, callback), "HttpHelper").start();
    }

    static String resolveUrl(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Only the authority is replaced, so scheme, path and query stay, and a value such as
        // host:8080 sets both host and port.
        return uri.buildUpon().encodedAuthority(host).build().toString();
    }

    static String post(String url, Bundle params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (String key : params.keySet()) {
            // The value is sent as its String.valueOf text, so a null value goes out as the text
            // null.
            Object value = params.get(key);
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(resolveUrl(url)).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            // Error statuses deliver their body through getErrorStream, which can return null; the
            // check below handles that.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            if (code >= 400) {
                throw new java.io.IOException("HTTP " + code);
            }
            return body.toString("UTF-8");
        } finally {
            // This runs on success and on failure alike, including the thrown HTTP error.
            connection.disconnect();
        }
    }
}
