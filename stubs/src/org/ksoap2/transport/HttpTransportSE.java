// Stand-in for org.ksoap2.transport.HttpTransportSE (ksoap2-android): POSTs a SOAP 1.1 envelope over HTTP.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
    private final String url;
    /**
     * Never read here; in ksoap2, setting it keeps the request and response text in requestDump
     * and responseDump.
     */
    public boolean debug;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
        byte[] request = env.createRequestData();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(20000);
        c.setReadTimeout(20000);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        c.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = c.getOutputStream()) {
            out.write(request);
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        if (in == null) {
            throw new IOException("HTTP " + c.getResponseCode());
        }
        byte[] response;
        try {
            response = in.readAllBytes();
        } finally {
            in.close();
        }
        env.parse(response);
    }
}
