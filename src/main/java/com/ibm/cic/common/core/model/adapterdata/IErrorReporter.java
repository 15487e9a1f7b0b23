package com.ibm.cic.common.core.model.adapterdata;

import org.xml.sax.Attributes;

/**
 * Reports what is wrong in adapter data; checkRequiredAttribute reports a null value as missing.
 */
public interface IErrorReporter {

	void unexpectedElement(String name, Attributes attributes);

	/**
	 * Takes the value as read, possibly null; only null counts as missing.
	 */
	void checkRequiredAttribute(String elementName, String attributeName, String value);

	void unexpectedAttribute(String elementName, String attributeName);
}
