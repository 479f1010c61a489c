/*
 * Reports each stage of an OkHttp call to EventLogger, keyed by the request URL. The factory from
 * get creates a fresh listener per call, so the url field belongs to one call. callStart records
 * the URL, and every later callback passes it on. Connection acquire and release and connect
 * failures reach only the superclass and are not logged.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingEventListener extends EventListener {
    /**
     * Null until callStart runs; OkHttp calls callStart first, so the other callbacks see this
     * call's URL.
     */
    private String url;

    /**
     * Meant for an OkHttpClient builder's eventListenerFactory; one instance per call keeps
     * concurrent calls from overwriting each other's url.
     */
    public static Factory get() {
        return new Factory() {
            @Override
            public EventListener create(Call call) {
                return new LoggingEventListener();
            }
        };
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // callEnd and callFailed are the final events of a call, and each reports only the URL,
        // not the response.
        EventLogger.onCallEnd(url);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // The IOException is not passed on, so the logger learns only that the call to this URL
        // failed.
        EventLogger.onCallFailed(url);

    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        // Stored before onCallStart, so this event and every later one carry the full URL string.
        url = call.request().url().toString();
        EventLogger.onCallStart(url);
    }

    @Override
    public void connectEnd(Call call,
            InetSocketAddress inetSocketAddress,
            Proxy proxy,
            Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        EventLogger.onConnectEnd(url);

    }

    @Override
    public void connectFailed(Call call,
            InetSocketAddress inetSocketAddress,
            Proxy proxy,
            Protocol protocol,
            IOException ioe) {
        // No EventLogger event is sent here. OkHttp may retry another route, and a failure that
        // ends the call is still reported through callFailed.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectStart(Call call,
            InetSocketAddress inetSocketAddress,
            Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        EventLogger.onConnectStart(url);

    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        // Connection pool events are forwarded to the superclass only.
        super.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        // Logs the call's URL, not the looked-up domain name or the resolved addresses.
        EventLogger.onDnsEnd(url);

    }

    @Override
    public void dnsStart(Call call, String s) {
        super.dnsStart(call, s);
        EventLogger.onDnsStart(url);

    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        // OkHttp fires the request body events only for requests that carry a body, so GET calls
        // log neither.
        EventLogger.onRequestBodyEnd(url);

    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        EventLogger.onRequestBodyStart(url);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        EventLogger.onRequestHeadersEnd(url);

    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        EventLogger.onRequestHeadersStart(url);

    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        // Byte counts are dropped; only the stage and the URL are logged.
        super.responseBodyEnd(call, byteCount);
        EventLogger.onResponseBodyEnd(url);
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        EventLogger.onResponseBodyStart(url);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        EventLogger.onResponseHeadersEnd(url);
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        EventLogger.onResponseHeadersStart(url);

    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        // Secure connect events occur only for TLS connections, and none fire when a pooled
        // connection is reused.
        EventLogger.onSecureConnectEnd(url);

    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        EventLogger.onSecureConnectStart(url);
    }
}
