// Stand-in for org.ksoap2.serialization.SoapSerializationEnvelope (ksoap2-android): writes the SOAP 1.1 request
// from bodyOut and reads the response body into SoapObject/SoapPrimitive values.
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;
    private String fault;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first property of the response element: the result text, or a SoapObject for a list. */
    public Object getResponse() throws IOException {
        // A fault is thrown as a plain IOException holding only the faultstring, where ksoap2
        // throws its SoapFault with code and detail.
        if (fault != null) {
            throw new IOException(fault);
        }
        SoapObject result = (SoapObject) bodyIn;
        // Always the first property, even when the response element has several; ksoap2's
        // getResponse then returns a Vector of all of them.
        return result.getPropertyCount() == 0 ? null : result.getProperty(0);
    }

    public byte[] createRequestData() {
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:d=\"http://www.w3.org/2001/XMLSchema\""
                + " xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\""
                + " xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Header /><v:Body>");
        writeObject(s, (SoapObject) bodyOut);
        return s.append("</v:Body></v:Envelope>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private void writeObject(StringBuilder s, SoapObject o) {
        String tag = dotNet ? o.name : "n0:" + o.name;
        s.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(o.namespace).append("\">");
        for (int i = 0; i < o.values.size(); i++) {
            Object v = o.values.get(i);
            s.append('<').append(o.names.get(i)).append('>');
            if (v instanceof SoapObject) {
                writeObject(s, (SoapObject) v);
            } else if (v != null) {
                s.append(v.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
            }
            s.append("</").append(o.names.get(i)).append('>');
        }
        s.append("</").append(tag).append('>');
    }

    public void parse(byte[] response) throws IOException {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(response)).getDocumentElement();
            Element body = firstChild(env.getElementsByTagNameNS(env.getNamespaceURI(), "Body").item(0));
            if (body.getLocalName().equals("Fault")) {
                fault = body.getElementsByTagName("faultstring").item(0).getTextContent();
            } else {
                bodyIn = read(body);
            }
        } catch (Exception e) {
            throw new IOException("bad SOAP response", e);
        }
    }

    private static Object read(Element e) {
        if (firstChild(e) == null) {
            return new SoapPrimitive(e.getNamespaceURI(), e.getLocalName(), e.getTextContent());
        }
        SoapObject o = new SoapObject(e.getNamespaceURI(), e.getLocalName());
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                o.addProperty(n.getLocalName(), read((Element) n));
            }
        }
        return o;
    }

    private static Element firstChild(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }
}
