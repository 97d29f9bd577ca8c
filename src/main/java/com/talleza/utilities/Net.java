/*
 * Plain HTTP over HttpURLConnection, plus one GET over OkHttp. Each HttpURLConnection call is
 * built by open, which sets both timeouts and the headers. Text results pass through read, which
 * drains and closes the stream. Failures are logged and end as null or false.
 */
package com.talleza.utilities;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain HTTP calls. None throws: a failed call (no connection, an error status) gives null.
 */
public class Net {
    /**
     * Connect and read timeouts in milliseconds, 30 seconds each.
     */
    private static final int TIMEOUT = 30000;

    public static String Get(String url) {
        return Get(url, null);
    }

    public static String Get(String url, HashMap<String, String> headers) {
        return read(GetAsInputStream(url, headers));
    }

    /**
     * POSTs the params, form encoded, and returns the body of the answer.
     */
    public static String Post(String url, HashMap<String, String> headers, HashMap<String, String> params) {
        try {
            HttpURLConnection connection = open(url, headers);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // Pairs are joined with '&', and each key and value is percent-encoded, e.g.
                    // {q: "a b"} gives "q=a+b"; a null key or value makes encode throw, so the
                    // call returns null.
                    if (body.length() > 0) body.append('&');
                    body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
            }
            // Opening the output stream fixes the method and headers, so all of them are set
            // above.
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            // For a status of 400 or more getInputStream throws, which leads to the catch and a
            // null result.
            return read(connection.getInputStream());
        } catch (Exception e) {
            Logs.logException(e);
            return null;
        }
    }

    public static InputStream GetAsInputStream(String url, HashMap<String, String> headers) {
        try {
            // The caller owns the returned stream and must close it; an error status throws here
            // and gives null.
            return open(url, headers).getInputStream();
        } catch (Exception e) {
            Logs.logException(e);
            return null;
        }
    }

    public static InputStream GetAsInputStreamOkHttp(String url, HashMap<String, String> headers) {
        try {
            Request.Builder request = new Request.Builder().url(url);
            if (headers != null) for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
            okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute();
            // The body stream stays tied to the response, so closing it releases the connection;
            // an unsuccessful status closes the response at once.
            if (response.isSuccessful()) return response.body().byteStream();
            response.close();
        } catch (Exception e) {
            Logs.logException(e);
        }
        return null;
    }

    /**
     * True when the URL answers with a status below 400.
     */
    public static boolean isUrlAlive(String url, HashMap headers) {
        try {
            HttpURLConnection connection = open(url, headers);
            // getResponseCode sends the request; a network error throws and is logged only in
            // debug mode, giving false.
            int code = connection.getResponseCode();
            connection.disconnect();
            return code < 400;
        } catch (Exception e) {
            Logs.verbose("Net", "isUrlAlive " + url + ": " + e);
            return false;
        }
    }

    private static HttpURLConnection open(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        if (headers != null) for (Map.Entry<String, String> header : headers.entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
        return connection;
    }

    private static String read(InputStream in) {
        if (in == null) return null;
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB pieces until read returns -1, then decodes the bytes as UTF-8
            // whatever charset the server names.
            for (int count; (count = in.read(buffer)) != -1; ) body.write(buffer, 0, count);
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            Logs.logException(e);
            return null;
        }
    }
}
