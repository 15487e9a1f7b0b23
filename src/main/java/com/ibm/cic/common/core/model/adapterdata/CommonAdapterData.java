package com.ibm.cic.common.core.model.adapterdata;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter data that is written as one XML element.
 */
public abstract class CommonAdapterData {

	public abstract String getElementName();

	protected abstract NameValuePairs getAttrNameValuePairs();

	public String toString() {
		StringBuilder xml = new StringBuilder("<").append(getElementName()); //$NON-NLS-1$
		for (String[] pair : getAttrNameValuePairs().pairs) {
			// Escapes & first so the entities added after it are not escaped twice. '>' and
			// apostrophes stay as they are, which XML allows inside a double-quoted value.
			String value = pair[1].replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			xml.append(' ').append(pair[0]).append("=\"").append(value).append('"'); //$NON-NLS-1$
		}
		return xml.append("/>").toString(); //$NON-NLS-1$
	}

	/**
	 * Attributes in the order added; a null value is left out.
	 */
	public static class NameValuePairs {

		private final List<String[]> pairs = new ArrayList<String[]>();

		public NameValuePairs add(String name, String value) {
			if (value != null) {
				pairs.add(new String[] { name, value });
			}
			return this;
		}

		public NameValuePairs add(String name, String value, String defaultValue) {
			// Also leaves out a value equal to the default; a null defaultValue never matches.
			return value == null || value.equals(defaultValue) ? this : add(name, value);
		}
	}
}
