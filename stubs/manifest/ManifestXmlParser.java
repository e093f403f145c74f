// Stand-in for the media library's XML manifest parser (package manifest): the root's child elements become the manifest's streams, each as its attributes.
package manifest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import streaming.Manifest;

public class ManifestXmlParser {
    public final String uri;

    public ManifestXmlParser(String uri) {
        this.uri = uri;
    }

    public Manifest parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<Object> streams = new ArrayList<>();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                Map<String, String> stream = new LinkedHashMap<>();
                stream.put("element", parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    stream.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                streams.add(stream);
            }
        }
        return new Manifest(uri, streams);
    }
}
