/*
 * Holds one Mac OS X desktop icon entry and writes it as a desktopIcon_macosx element. The
 * constructor stores its ten values through the inherited setters. getAttrNameValuePairs then
 * reads them back through the getters and emits them as attributes in a fixed order.
 */
package com.ibm.cic.common.nativeAdapterData.macosx;

import com.ibm.cic.common.commonNativeAdapterData.CommonDesktopEntyNativeData;
import com.ibm.cic.common.core.model.adapterdata.CommonAdapterData;
import com.ibm.cic.common.nativeAdapterData.macosx.internal.IXMLConstants;

/**
 * Desktop icon data for Mac OS X.
 */
public class DesktopIconMacOSXNativeData extends CommonDesktopEntyNativeData implements IXMLConstants {

	/**
	 * The parser passes the current admin-mode flag as installForAllUsers, so the stored context
	 * follows the access rights mode rather than any context attribute in the XML.
	 */
	public DesktopIconMacOSXNativeData(String folder, String name, String workingDirectory, String command, String arguments,
			String iconPath, boolean installForAllUsers, String categories, String description, String desktopFile) {
		setFolder(folder);
		setName(name);
		setWorkingDirectory(workingDirectory);
		setCommand(command);
		setArguments(arguments);
		setIconPath(iconPath);
		setContext(installForAllUsers);
		setCategories(categories);
		setDescription(description);
		setDesktopFile(desktopFile);
	}

	/**
	 * Must match the element name the native parser recognises in startElement, or written icons
	 * could not be read back.
	 */
	public String getElementName() {
		return "desktopIcon_macosx"; //$NON-NLS-1$
	}

	/**
	 * The arguments and desktopFile pairs take an extra empty-string argument, unlike the other
	 * attributes.
	 */
	protected CommonAdapterData.NameValuePairs getAttrNameValuePairs() {

		// The context is always written as all users
		return new CommonAdapterData.NameValuePairs().add("folder", getFolder()).add("name", getName()) //$NON-NLS-1$ //$NON-NLS-2$
				.add("workingDirectory", getWorkingDirectory()).add("command", getCommand()) //$NON-NLS-1$ //$NON-NLS-2$
				.add("arguments", getArguments(), "") //$NON-NLS-1$ //$NON-NLS-2$
				.add("iconPath", getIconPath()).add("context", "ALL_USER") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.add("categories", getCategories()).add("description", getDescription()) //$NON-NLS-1$ //$NON-NLS-2$
				.add("desktopFile", getDesktopFile(), ""); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
