/*
 * Posts a JSON object to a url with HttpURLConnection and wraps the outcome in a Response2. create
 * writes the payload, reads the status, then reads the body through read, and disconnects in
 * finally once a connection was opened. An Exception thrown along the way becomes a Response2 with
 * status -1 and the message as body, so callers get a response rather than an exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// Sends one request of the SDK: the JSON posted to the url, and what came back.
final class ResponseFactory {
    /**
     * The connect wait and the read wait are each capped at 15000 ms, so a stalled server ends in
     * the -1 response instead of blocking the calling thread.
     */
    private static final int TIMEOUT_MS = 15000;

    private ResponseFactory() {
    }

    static Response2 create(JSONObject data, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // A null data posts an empty JSON object, "{}"; the text is sent as UTF-8 bytes.
            byte[] payload = (data != null ? data.toString() : "{}").getBytes(StandardCharsets.UTF_8);
            // Closing the stream ends the request body before getResponseCode sends the request
            // and waits for the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload);
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and up carry their body on the error stream, which can be null; a
            // null stream gives an empty body.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new Response2(status, in != null ? read(in) : "", data);
        } catch (Exception e) {
            // getMessage may be null, and String.valueOf then makes the body the text "null".
            return new Response2(-1, String.valueOf(e.getMessage()), data);
        } finally {
            if (connection != null) {
                // Runs after the body was read into a string, so the returned Response2 no longer
                // needs the connection.
                connection.disconnect();
            }
        }
    }

    /**
     * Reads the stream to its end in 4096-byte chunks, closes it, and decodes the bytes as UTF-8.
     */
    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
