/*
 * Links a WebView's JavaScript to the app's event bus in both directions. Native events go into
 * the page through a javascript: URL that calls window.onAndroidEvent, and JSON the page sends is
 * mapped to events and posted on the bus. connect must come before send.
 */
package de.prinorel.android.transport;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.transport.bus.MainBus;
import de.prinorel.android.transport.event.bridge.BridgeEvent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Bridge class to handle communication to WebView via javascript
 */
@SuppressFBWarnings( "NP_NULL_ON_SOME_PATH" )
public class WebAppBridge
{
    private static final String JS_INTERFACE = "NATIVE_BRIDGE";

    /** Used to map and parse the web app events */
    private final WebAppEventMapper mapper = new WebAppEventMapper();

    /** Bus to subscribe and send events */
    private final Bus bus = MainBus.getInstance();

    private WebView webView;

    public WebAppBridge()
    {
        bus.register( this );
    }


    /**
     * Backslashes are escaped before quotes so that the backslashes added for quotes are not
     * doubled; for example, it's becomes it\'s.
     */
    public void send( final BridgeEvent event )
    {
        // escape the JSON so it stays inside the single-quoted javascript string literal
        final String json = String.valueOf( event.toJSON() ).replace( "\\", "\\\\" ).replace( "'", "\\'" );

        webView.loadUrl( "javascript:window.onAndroidEvent('" + json + "')" );
    }

    public void connect( final WebView webView )
    {
        if ( webView != null ) {
            disconnect();
        }

        this.webView = webView;

        // Scripts in the page reach this object as NATIVE_BRIDGE.send(json).
        webView.addJavascriptInterface( new WebAppInterface(), JS_INTERFACE );
    }

    public void disconnect()
    {
        if ( webView != null ) {
            webView.removeJavascriptInterface( JS_INTERFACE );

            webView = null;
        }
    }

    /**
     * Logs every BridgeEvent on the bus, including those this bridge posts from the page.
     */
    @Subscribe
    public void subscribe( final BridgeEvent event )
    {
        Log.i( this.getClass().getName(), event.toString() );
    }


    private class WebAppInterface
    {
        /**
         * The WebView calls this from JavaScript, not on the main thread. JSON that cannot be
         * mapped is dropped.
         */
        @JavascriptInterface
        public void send( final String event )
        {
            final BridgeEvent bridgeEvent = mapper.map( event );

            if ( bridgeEvent != null ) {
                bus.post( bridgeEvent );
            }
        }
    }
}
