/*
 * Parses the XML file named by the first argument with SAX and forwards each element below the
 * root to NativeMacOSXAdapterDataParser, then prints each collected adapter data object. The host
 * is also the parser's error reporter, so problems print to standard output in document order.
 * Artifact elements go to startArtifact or startArtifactNoKey and end with endArtifact; all other
 * elements go to startElement and endElement.
 */
package example;

import com.ibm.cic.common.commonNativeAdapterData.NativeAdapterData;
import com.ibm.cic.common.core.model.adapterdata.ArtifactCommonAttributes;
import com.ibm.cic.common.core.model.adapterdata.IErrorReporter;
import com.ibm.cic.common.nativeAdapterData.macosx.internal.NativeMacOSXAdapterDataParser;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stands in for the installer: hands an adapter data file to the plug-in's parser.
 */
public class MacOSXAdapterDataHost extends DefaultHandler implements IErrorReporter {

	private final NativeMacOSXAdapterDataParser parser = new NativeMacOSXAdapterDataParser();

	private int depth;

	public static void main(String[] args) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// With namespace awareness, the name argument of startElement is the local name, which the
		// dispatch below compares against artifact.
		factory.setNamespaceAware(true);
		MacOSXAdapterDataHost host = new MacOSXAdapterDataHost();
		host.parser.initialize(null, host);
		factory.newSAXParser().parse(args[0], host);
		for (Object data : ((NativeAdapterData) host.parser.getAdapterData()).getData()) {
			System.out.println(data);
		}
	}

	public void startElement(String uri, String name, String qName, Attributes attributes) {
		// Post-increment lets the root see depth 0 and be skipped, while each deeper element
		// raises depth for endElement to undo.
		if (depth++ == 0) {
			return;
		}
		if (!name.equals("artifact")) {
			parser.startElement(uri, name, qName, attributes);
			return;
		}
		// Without a key attribute, the key is built from id and version, so id app and version 1.0
		// print artifact app_1.0.
		String key = attributes.getValue("key");
		System.out.println("artifact " + (key != null ? parser.startArtifact(uri, name, qName, attributes, key)
				: parser.startArtifactNoKey(uri, name, qName, attributes,
						new ArtifactCommonAttributes(attributes.getValue("id"), attributes.getValue("version")))).getKey());
	}

	public void endElement(String uri, String name, String qName) {
		// Pre-decrement mirrors startElement: the root's end brings depth back to 0 and is not
		// forwarded.
		if (--depth == 0) {
			return;
		}
		if (name.equals("artifact")) {
			parser.endArtifact();
		} else {
			parser.endElement(uri, name, qName);
		}
	}

	public void unexpectedElement(String name, Attributes attributes) {
		System.out.println("unexpected " + name);
	}

	public void checkRequiredAttribute(String elementName, String attributeName, String value) {
		// Only null counts as missing; an empty string passes.
		if (value == null) {
			System.out.println("missing " + elementName + "." + attributeName);
		}
	}

	public void unexpectedAttribute(String elementName, String attributeName) {
		System.out.println("unexpected " + elementName + "." + attributeName);
	}
}
