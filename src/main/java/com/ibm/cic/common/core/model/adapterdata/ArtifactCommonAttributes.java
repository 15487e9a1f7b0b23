package com.ibm.cic.common.core.model.adapterdata;

/**
 * Common artifact attributes, for an artifact element without a key.
 */
public class ArtifactCommonAttributes {

	private final String key;

	public ArtifactCommonAttributes(String id, String version) {
		// A null id or version becomes the text "null", e.g. "app_null".
		key = id + '_' + version;
	}

	public String getKey() {
		return key;
	}
}
