/*
 * Provides the platform-independent part of a SAX-driven parser. initialize stores the element
 * stack and the error reporter that the protected helpers later read, so it must run before
 * isTopLevelElement or hasUnexpectedAttributes. startArtifact pushes an entry for each artifact
 * element and returns an IArtifact that carries only the key. processCommonElement handles no
 * element yet.
 */
package com.ibm.cic.common.commonNativeAdapterData;

import com.ibm.cic.common.core.model.IInstallableUnit;
import com.ibm.cic.common.core.model.adapterdata.ArtifactCommonAttributes;
import com.ibm.cic.common.core.model.adapterdata.IArtifact;
import com.ibm.cic.common.core.model.adapterdata.IErrorReporter;

import java.util.Arrays;
import java.util.Stack;

import org.xml.sax.Attributes;

/**
 * The platform-independent part of a native adapter data parser.
 */
public abstract class ICommonNativeAdapterDataParser {

	private ElemStack elemStack;

	private IErrorReporter reporter;

	/**
	 * iu and nativeData are accepted but not kept.
	 */
	public void initialize(IInstallableUnit iu, NativeAdapterData nativeData, ElemStack stack, IErrorReporter errorReporter) {
		elemStack = stack;
		reporter = errorReporter;
	}

	public IArtifact startArtifact(ElemStack stack, IErrorReporter errorReporter, String uri, String name, String qName,
			Attributes attributes, final String key) {
		stack.push(new ElemStackEntry(name));
		return new IArtifact() {
			public String getKey() {
				return key;
			}
		};
	}

	public IArtifact startArtifactNoKey(ElemStack stack, IErrorReporter errorReporter, String uri, String name, String qName,
			Attributes attributes, ArtifactCommonAttributes aca) {
		// The key is the id and version joined by '_': id app and version 1.0 give app_1.0.
		return startArtifact(stack, errorReporter, uri, name, qName, attributes, aca.getKey());
	}

	protected boolean isTopLevelElement() {
		// Exactly one entry means the element is directly under the artifact; an empty stack gives
		// false.
		return elemStack.size() == 1;
	}

	protected boolean hasUnexpectedAttributes(Attributes attributes, String elementName, String[] expected) {
		boolean found = false;
		for (int i = 0; i < attributes.getLength(); i++) {
			// Checking does not stop at the first miss, so every unexpected name is reported:
			// expected {name} with attributes name and size reports size and returns true.
			if (!Arrays.asList(expected).contains(attributes.getQName(i))) {
				reporter.unexpectedAttribute(elementName, attributes.getQName(i));
				found = true;
			}
		}
		return found;
	}

	/**
	 * Handles the elements common to all platforms: none yet.
	 */
	protected boolean processCommonElement(String name, Attributes attributes) {
		return false;
	}

	public static class ElemStack extends Stack<ElemStackEntry> {
	}

	public static class ElemStackEntry {

		public ElemStackEntry(String name) {
		}
	}
}
