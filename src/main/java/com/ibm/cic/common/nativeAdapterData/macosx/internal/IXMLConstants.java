/*
 * Constants interface for the macOS adapter data package, currently empty.
 */
package com.ibm.cic.common.nativeAdapterData.macosx.internal;

public interface IXMLConstants {
}
