// Stand-in for org.ksoap2.SoapEnvelope (ksoap2-android, not served by Maven Central): SOAP version and message bodies.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;

    public Object bodyIn;
    public Object bodyOut;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
