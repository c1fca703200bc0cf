/*
 * Process-wide singleton that recognises certain URLs, launches PaypalxoActivity for them and
 * routes the result back. A host app sets the deeplink and integration, then passes URLs to
 * handleIfPaypalXO, which initializes RiskComponent and starts the activity. The activity later
 * passes the return URI to handlePPXOEnd. State kept from earlier calls decides whether the result
 * arrives as an intent extra, a popupBridge call or a WebView page load.
 */
package com.paypal.paypal_xo_android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.webkit.WebView;

import com.paypal.android.lib.riskcomponent.RiskComponent;
import com.paypal.android.lib.riskcomponent.SourceApp;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class paypalxo {
    private static paypalxo ppcheckout;
    private String deeplink;
    private boolean hasCheckoutjs = false;
    private AppCompatActivity rootView;
    private WebView webview = null;

    public static paypalxo getInstance() {
        if (ppcheckout == null) {
            ppcheckout = new paypalxo();
        }
        return ppcheckout;
    }

    /**
     * WEBVIEW enables JavaScript and DOM storage for the injected script. Any other type drops the
     * view, so results come back as an intent extra.
     */
    public paypalxo setIntegration(IntegrationType type, WebView viewWeb, AppCompatActivity parentView) {
        this.rootView = parentView;
        if (type == IntegrationType.WEBVIEW) {
            this.webview = viewWeb;
            this.webview.getSettings().setJavaScriptEnabled(true);
            this.webview.getSettings().setDomStorageEnabled(true);
        } else {
            this.webview = null;
        }

        return this;
    }

    public WebView getWebView() {
        return this.webview;
    }

    private boolean checkValidPPUrls(String url, AppCompatActivity context) {
        Uri pUri = Uri.parse(url);
        String host = pUri.getHost();
        String scheme = pUri.getScheme();
        String query = pUri.getQuery();

        String ppHost = context.getString(R.string.hermes_host);
        // && binds tighter than ||, so this reads A || B. A needs the configured scheme and a
        // token string in the query. Its host must equal the configured one or end in "." plus it,
        // so a host merely ending in the same letters fails. B needs the deeplink prefix and
        // "ppcheckoutURL" in the query. Both sides require a non-null query.
        return (scheme.equals(context.getString(R.string.hermes_scheme)) && host != null && (host.equals(ppHost) || host.endsWith("." + ppHost)) && query != null && (query.contains(context.getString(R.string.hermes_token1)) || pUri.getQuery().contains(context.getString(R.string.hermes_token2)))) || url.startsWith(this.getDeeplink()) && query != null && query.contains("ppcheckoutURL");
    }

    public boolean handleIfPaypalXO(String url, AppCompatActivity context) {
        boolean isPaypalXO = true;
        Uri pUri = Uri.parse(url);
        String query = pUri.getQuery();

        // With a WebView the script is injected on every call; without one, the passed activity
        // becomes the return target.
        if (this.webview != null) {
            this.setupxojs();
        } else {
            this.rootView = context;
        }
        if (this.checkValidPPUrls(url, context) == true) {
            String rememberToken = pUri.getQueryParameter("token");
            Map<String, Object> additionalData = new HashMap<>();
            additionalData.put("RISK_MANAGER_PAIRING_ID", rememberToken);
            RiskComponent.getInstance().init(context.getApplicationContext(), SourceApp.UNKNOWN, "0.1", additionalData);
            Intent i = new Intent(context, PaypalxoActivity.class);
            Bundle extras = new Bundle();
            // A ppcheckoutURL parameter is unwrapped, and the flag makes handlePPXOEnd answer
            // through popupBridge.
            if (query.contains("ppcheckoutURL")) {
                extras.putString("url", pUri.getQueryParameter("ppcheckoutURL"));
                this.hasCheckoutjs = true;
            } else {
                extras.putString("url", url);
            }

            i.putExtras(extras);
            context.startActivity(i);
        } else {
            isPaypalXO = false;
        }
        return isPaypalXO;
    }

    /**
     * Acts only for opType "payment" or "cancel", relaunching rootView's class, so rootView must
     * already be set.
     */
    public void handlePPXOEnd(Uri pUri, AppCompatActivity context) {
        if (pUri != null) {
            String redirect_uri = pUri.getQueryParameter("return_uri");
            String opType = pUri.getQueryParameter("opType");
            if (opType != null && (opType.contentEquals("payment") || opType.contentEquals("cancel"))) {
                Intent intent = new Intent(context, this.rootView.getClass());
                if (this.webview == null) {
                    intent.putExtra("PYPLCheckoutFinishUrl", redirect_uri);
                } else {
                    if (this.hasCheckoutjs) {
                        // Quote the value as a JavaScript string literal
                        this.webview.loadUrl("javascript: window.popupBridge.end(" + JSONObject.quote(redirect_uri) + ");");
                        // Reset so a later flow without ppcheckoutURL loads its return URL
                        // instead.
                        this.hasCheckoutjs = false;
                    } else if (this.isTrustedReturnUrl(redirect_uri)) {
                        this.webview.loadUrl(redirect_uri);
                    }
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        }
    }

    /**
     * True only for http or https with the same host as the WebView's current page; a null URL or
     * page gives false.
     */
    private boolean isTrustedReturnUrl(String url) {
        String current = this.webview.getUrl();
        if (url == null || current == null) {
            return false;
        }
        Uri r = Uri.parse(url);
        String s = r.getScheme();
        String h = r.getHost();
        return ("https".equals(s) || "http".equals(s)) && h != null && h.equals(Uri.parse(current).getHost());
    }

    public paypalxo setDeepLink(String deepLink) {
        this.deeplink = deepLink;
        return this;
    }

    public String getDeeplink() {
        return this.deeplink;
    }

    public void setupxojs() {
        this.injectScriptFile(this.webview, "paypalxo.js");
    }

    /**
     * Replaces each "<%s>" with the quoted deeplink, then Base64-encodes the script so it fits
     * inside the single-quoted atob argument.
     */
    private void injectScriptFile(WebView view, String scriptFile) {
        try {
            String javascriptUrl;
            InputStream input = this.rootView.getAssets().open(scriptFile);
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            String dlLink = this.getDeeplink();
            String encoded = new String(buffer);
            dlLink = "\"" + dlLink + "\"";
            encoded = encoded.replace("<%s>", dlLink);
            encoded = Base64.encodeToString(encoded.getBytes(), Base64.NO_WRAP);
            javascriptUrl = "javascript:(function() {"
                    + "var parent = document.getElementsByTagName('head').item(0);"
                    + "var script = document.createElement('script');"
                    + "script.type = 'text/javascript';"
                    + "script.innerHTML = window.atob('" + encoded + "');"
                    + "parent.appendChild(script)"
                    + "})()";
            view.loadUrl(javascriptUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public enum IntegrationType {
        WEBVIEW,
        DIRECT
    }
}
