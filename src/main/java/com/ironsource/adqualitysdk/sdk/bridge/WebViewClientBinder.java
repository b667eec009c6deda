/*
 * Holds a WebView weakly and installs wrapper clients on it. setWebViewClient reads the view's
 * current WebViewClient through ViewUtils, builds a WebViewClientWrapper around it and the new
 * client, keeps a weak reference to the wrapper for getClient, installs it, and records the
 * outcome in attached. setWebChromeClient does the same with a WebChromeClientWrapper, and neither
 * its result nor its wrapper is kept for getClient. A failure in either is caught and passed to
 * ExceptionLogger with labels built by decodeString. Because every reference here is weak, the
 * getters can return null once the view or wrapper has been collected.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;

public final class WebViewClientBinder {
    private static int stateIndex = 1;
    private static long decodeKey = 8732117502650090420L;
    private static int sequence;
    /**
     * True only when the most recent setWebViewClient installed its wrapper; false if the view was
     * gone or the install threw.
     */
    private boolean attached;
    /**
     * Null until the first setWebViewClient reaches setClient.
     */
    private WeakReference<WebViewHooks.ClientWrapper> clientRef;
    /**
     * Weak, so this binder never keeps the WebView alive.
     */
    private WeakReference<WebView> webViewRef;

    public WebViewClientBinder(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
        sequence = ((stateIndex + 63) % 128);
        WebView webView = this.webViewRef.get();
        stateIndex = ((sequence + 31) % 128);
        return webView;
    }

    public final WebViewHooks.ClientWrapper getClient() {
        WeakReference<WebViewHooks.ClientWrapper> weakReference = this.clientRef;
        // Null before any setWebViewClient call; the value from get below is also null once the
        // wrapper has been collected.
        if (weakReference == null) {
            return null;
        }
        stateIndex = ((sequence + 81) % 128);
        WebViewHooks.ClientWrapper clientWrapper = weakReference.get();
        int i = stateIndex + 67;
        sequence = i % 128;
        if (i % 2 != 0) {
            int i2 = 31 / 0;
        }
        return clientWrapper;
    }

    public final void setWebViewClient(WebViewClient webViewClient) {
        WebView webView = getWebView();
        // If the view has been collected, nothing is installed and attached ends up false.
        if (webView != null) {
            try {
                // The view's existing client is read before it is replaced, and the wrapper gets
                // both it and the new client.
                WebViewClient currentClient = ViewUtils.getWebViewClient(webView);
                WebViewClientWrapper webViewClientWrapper = new WebViewClientWrapper(currentClient, webViewClient);
                // The reference is stored before installing, so if setWebViewClient throws,
                // getClient returns a wrapper that is not on the view while attached is false.
                setClient(webViewClientWrapper);
                webView.setWebViewClient(webViewClientWrapper);
                this.attached = true;
                sequence = ((stateIndex + 119) % 128);
                return;
            } catch (Exception e) {
                String intern = decodeString("", 65286 - ExpandableListView.getPackedPositionChild(0L)).intern();
                float complexToFloat = TypedValue.complexToFloat(0);
                ExceptionLogger.report(intern, decodeString("", 11969 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), e, false);
            }
        }
        this.attached = false;
        int i = stateIndex + 3;
        sequence = i % 128;
        if (i % 2 != 0) {
            int i2 = 59 / 0;
        }
    }

    public final boolean isAttached() {
        int i = stateIndex;
        boolean z = this.attached;
        sequence = ((i + 15) % 128);
        return z;
    }

    private void setClient(WebViewHooks.ClientWrapper clientWrapper) {
        // Replaces any earlier wrapper reference; only the latest one is reachable.
        this.clientRef = new WeakReference<>(clientWrapper);
        stateIndex = ((sequence + 103) % 128);
    }

    // Decodes an XOR-obfuscated string.
    private static String decodeString(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // seed and index are static fields of StringCipherState, so the whole loop runs under its
        // lock.
        synchronized (StringCipherState.lock) {
            StringCipherState.seed = i;
            char[] cArr = new char[charArray.length];
            StringCipherState.index = 0;
            while (StringCipherState.index < charArray.length) {
                int index = StringCipherState.index;
                // Each char is XORed with seed times its index and with decodeKey, and the cast
                // keeps the low 16 bits; at index 0 the seed term is 0, so only the key applies.
                cArr[index] = (char) (int) (charArray[index] ^ StringCipherState.seed * index ^ decodeKey);
                StringCipherState.index++;
            }
            return new String(cArr);
        }
    }

    private static void storeClient(WebViewHooks.ClientWrapper clientWrapper) {
        new WeakReference<>(clientWrapper);
        sequence = ((stateIndex + 47) % 128);
    }

    public final void setWebChromeClient(final WebChromeClient webChromeClient) {
        int i = stateIndex + 5;
        sequence = i % 128;
        WebView webView;
        if (i % 2 != 0) {
            webView = getWebView();
            int i1 = 90 / 0;
        } else {
            webView = getWebView();
        }
        // As in setWebViewClient, a collected view means nothing is installed, but no flag records
        // it here.
        if (webView != null) {
            try {
                // The previous chrome client is read first and wrapped together with the new one.
                WebChromeClient currentClient = ViewUtils.getWebChromeClient(webView);
                WebChromeClientWrapper webChromeClientWrapper = new WebChromeClientWrapper(currentClient, webChromeClient);
                storeClient(webChromeClientWrapper);
                webView.setWebChromeClient(webChromeClientWrapper);
                return;
            } catch (Exception e) {
                // The failure is reported and the method returns with the view's chrome client
                // unchanged, unless setWebChromeClient itself was the call that threw.
                ExceptionLogger.report(decodeString("", Color.red(0) + 65287).intern(), decodeString("", Drawable.resolveOpacity(0, 0) + 50069).intern(), e, false);
            }
        }
        int i2 = sequence + 59;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 85 / 0;
        }
    }
}
