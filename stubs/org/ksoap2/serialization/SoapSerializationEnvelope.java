/*
 * Stand-in for ksoap2-android's SoapSerializationEnvelope, which no registry here serves. It writes a
 * SoapObject as the body of a SOAP 1.1 envelope and reads the answer: the response element's first
 * child is the response, as its text when it holds only text, else as a SoapObject (named by its
 * xsi:type, or "anyType"; an empty element is an empty one).
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {

    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    private SoapObject bodyOut;
    private Object response;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        // Any object other than a SoapObject throws ClassCastException here, unlike ksoap2, whose
        // envelope keeps any Object as the outgoing body.
        bodyOut = (SoapObject) soapObject;
    }

    public Object getResponse() {
        return response;
    }

    @Override
    public String write() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                .append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Header/><v:Body>")
                .append("<n0:").append(bodyOut.name).append(" xmlns:n0=\"").append(escape(bodyOut.namespace)).append("\">");
        for (int i = 0; i < bodyOut.keys.size(); i++) {
            String key = bodyOut.keys.get(i);
            Object value = bodyOut.values.get(i);
            xml.append('<').append(key).append('>').append(value == null ? "" : escape(value.toString()))
                    .append("</").append(key).append('>');
        }
        return xml.append("</n0:").append(bodyOut.name).append("></v:Body></v:Envelope>").toString();
    }

    @Override
    public void parse(InputStream in) throws IOException {
        Element envelope;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP answer: " + e.getMessage(), e);
        }
        Element body = firstElement(envelope, "Body");
        Element answer = body == null ? null : firstElement(body, null);
        if (answer == null) {
            throw new IOException("SOAP answer without a body");
        }
        if (ENV.equals(answer.getNamespaceURI()) && "Fault".equals(answer.getLocalName())) {
            Element reason = firstElement(answer, "faultstring");
            throw new IOException("SOAP fault: " + (reason == null ? "" : reason.getTextContent()));
        }
        Element first = firstElement(answer, null);
        // Only the first child element becomes the response in this stub, while ksoap2 gives a
        // Vector of all children when the answer holds more than one.
        response = first == null ? null : read(first);
    }

    private static Object read(Element element) {
        Element child = firstElement(element, null);
        String text = element.getTextContent();
        if (child == null && !text.isEmpty()) {
            // A text-only element comes back as a plain String here, where ksoap2 gives a
            // SoapPrimitive.
            return text;
        }
        String type = element.getAttributeNS(XSI, "type");
        SoapObject object = new SoapObject(element.getNamespaceURI(),
                type.isEmpty() ? "anyType" : type.substring(type.indexOf(':') + 1));
        for (; child != null; child = nextElement(child)) {
            object.addProperty(child.getLocalName(), read(child));
        }
        return object;
    }

    private static Element firstElement(Element parent, String localName) {
        Node node = parent.getFirstChild();
        while (node != null && !(node instanceof Element && (localName == null || localName.equals(node.getLocalName())))) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static Element nextElement(Element element) {
        Node node = element.getNextSibling();
        while (node != null && !(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
