/*
 * Stand-in for JSON-java's org.json.XML (org.json:json; Android ships org.json without this class,
 * and the served jar would clash with Android's copy): turns an XML text into a JSONObject the way
 * JSON-java does. Each element becomes a key (prefix kept, e.g. "soap:Envelope") of its parent;
 * repeated elements become a JSONArray; attributes become keys; text of an element with no
 * attributes or children becomes its value, otherwise the "content" key; an empty element is "".
 * Text is trimmed and "true"/"false"/"null" and plain numbers (no leading zeros) become those
 * values. Comments, processing instructions and the XML declaration are skipped.
 */
package org.json;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

public class XML {

    private XML() {
    }

    public static JSONObject toJSONObject(String string) throws JSONException {
        JSONObject result = new JSONObject();
        if (string == null) {
            return result;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(string));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    result.accumulate(name, readElement(parser));
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            throw new JSONException("Malformed XML: " + e.getMessage());
        }
        return result;
    }

    /** Reads the element the parser stands on (START_TAG) up to its END_TAG. */
    private static Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.accumulate(parser.getAttributeName(i), stringToValue(parser.getAttributeValue(i)));
        }
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                hasChildren = true;
                flushContent(object, text);
                String name = parser.getName();
                object.accumulate(name, readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                break;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unclosed element");
            }
        }
        String content = text.toString().trim();
        if (!hasChildren && object.length() == 0) {
            return content.length() == 0 ? "" : stringToValue(content);
        }
        if (content.length() > 0) {
            object.accumulate("content", stringToValue(content));
        }
        return object;
    }

    private static void flushContent(JSONObject object, StringBuilder text) throws JSONException {
        String content = text.toString().trim();
        if (content.length() > 0) {
            object.accumulate("content", stringToValue(content));
        }
        text.setLength(0);
    }

    private static Object stringToValue(String s) {
        if (s.length() == 0) {
            return s;
        }
        if (s.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (s.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        if (s.equalsIgnoreCase("null")) {
            return JSONObject.NULL;
        }
        char first = s.charAt(0);
        if ((first >= '0' && first <= '9') || first == '-') {
            String digits = first == '-' ? s.substring(1) : s;
            if (digits.length() > 1 && digits.charAt(0) == '0' && Character.isDigit(digits.charAt(1))) {
                return s;
            }
            try {
                if (s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) {
                    double d = Double.parseDouble(s);
                    return Double.isInfinite(d) || Double.isNaN(d) ? s : (Object) d;
                }
                long l = Long.parseLong(s);
                return l == (int) l ? (Object) (int) l : (Object) l;
            } catch (NumberFormatException e) {
                return s;
            }
        }
        return s;
    }
}
