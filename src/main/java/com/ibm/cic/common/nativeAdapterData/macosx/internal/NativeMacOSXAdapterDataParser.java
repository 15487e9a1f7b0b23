/*
 * Turns Mac OS X native adapter XML into a NativeAdapterData collection, reporting problems
 * through an error reporter. initialize must run first, because it creates the collection and
 * element stack, stores the reporter and hands all three to the base parser. Every other method
 * depends on these fields. Each startElement pushes a stack entry and each endElement pops one, so
 * the stack mirrors the current nesting. Elements the base class handles are left to it.
 * desktopIcon_macosx elements are validated and turned into DesktopIconMacOSXNativeData, and
 * anything else is reported as unexpected.
 */
package com.ibm.cic.common.nativeAdapterData.macosx.internal;

import com.ibm.cic.common.commonNativeAdapterData.ICommonNativeAdapterDataParser;
import com.ibm.cic.common.commonNativeAdapterData.NativeAdapterData;
import com.ibm.cic.common.core.model.IInstallableUnit;
import com.ibm.cic.common.core.model.adapterdata.ArtifactCommonAttributes;
import com.ibm.cic.common.core.model.adapterdata.IAdapterData;
import com.ibm.cic.common.core.model.adapterdata.IArtifact;
import com.ibm.cic.common.core.model.adapterdata.IErrorReporter;
import com.ibm.cic.common.core.preferences.CicCommonSettings;
import com.ibm.cic.common.nativeAdapterData.macosx.DesktopIconMacOSXNativeData;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.xml.sax.Attributes;

public class NativeMacOSXAdapterDataParser extends ICommonNativeAdapterDataParser implements IXMLConstants {

	/**
	 * Collection of Mac OS X native data objects
	 */
	private NativeAdapterData nativeData;

	/**
	 * Receives every validation problem; parsing continues after a report instead of stopping.
	 */
	private IErrorReporter reporter;

	/**
	 * Shared with the base parser, so pushes and pops must stay paired for nesting checks to stay
	 * correct.
	 */
	private ElemStack elemStack;

	public void initialize(IInstallableUnit iu, IErrorReporter errorReporter) {
		nativeData = new NativeAdapterData();
		reporter = errorReporter;
		elemStack = new ElemStack();
		// The base parser gets the same collection and stack, so common elements and desktop icons
		// share one result.
		super.initialize(iu, nativeData, elemStack, errorReporter);
	}

	public IArtifact startArtifact(String uri, String name, String qName, Attributes attributes, String key) {
		return super.startArtifact(elemStack, reporter, uri, name, qName, attributes, key);
	}

	public void endArtifact() {
		// Pops one entry when an artifact ends, in the same way endElement does for ordinary
		// elements.
		elemStack.pop();
	}

	public IArtifact startArtifactNoKey(String uri, String name, String qName,	Attributes attributes, ArtifactCommonAttributes aca) {
		return super.startArtifactNoKey(elemStack, reporter, uri, name, qName, attributes, aca);
	}

	public void startElement(String uri, String name, String qName, Attributes attributes) {
		// Pushed before any handling, so checks made while processing this element see it on the
		// stack.
		elemStack.push(new ElemStackEntry(name));

		// A false result means the base parser did not handle the element, so only then is it
		// checked as a desktop icon.
		if (!processCommonElement(name, attributes)) {
			if (name.equals("desktopIcon_macosx")) { //$NON-NLS-1$
				handleDesktopIconMacOSXAttributes(attributes);
			} else {
				reporter.unexpectedElement(name, attributes);
			}
		}
	}

	public void endElement(String uri, String name, String qName) {
		elemStack.pop();
	}

	public IAdapterData getAdapterData() {
		return nativeData;
	}

	public URL getSchema() {
		Bundle bundle = Platform.getBundle("com.ibm.cic.common.nativeAdapterData.macosx"); //$NON-NLS-1$
		Path path = new Path("schema/nativeAdapterData.xsd"); //$NON-NLS-1$
		// Returns null when the schema file cannot be found in the bundle.
		return FileLocator.find(bundle, path, null);
	}

	/**
	 * Collects every error before deciding, so a single element can produce several reports. For
	 * example, an element missing command and categories yields two required-attribute reports and
	 * adds nothing. Only name, workingDirectory, command and categories are required.
	 */
	private void handleDesktopIconMacOSXAttributes(Attributes attributes) {
		boolean hasErrors = false;
		// A desktop icon is only valid as a top-level element.
		if (!isTopLevelElement()) {
			reporter.unexpectedElement("desktopIcon_macosx", attributes); //$NON-NLS-1$
			hasErrors = true;
		}
		// context is allowed so it is not flagged, but its value is never read here.
		String[] attrs = { "folder", "name", "workingDirectory", "command", "arguments", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"iconPath", "context", "categories", "description", "desktopFile"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		if (hasUnexpectedAttributes(attributes, "desktopIcon_macosx", attrs)) { //$NON-NLS-1$
			hasErrors = true;
		}
		String folder = attributes.getValue("folder"); //$NON-NLS-1$
		String name = attributes.getValue("name"); //$NON-NLS-1$
		if (name == null) {
			reporter.checkRequiredAttribute("desktopIcon_macosx", "name", null); //$NON-NLS-1$ //$NON-NLS-2$
			hasErrors = true;
		}
		String workingDirectory = attributes.getValue("workingDirectory"); //$NON-NLS-1$
		if (workingDirectory == null) {
			reporter.checkRequiredAttribute("desktopIcon_macosx", "workingDirectory", null); //$NON-NLS-1$ //$NON-NLS-2$
			hasErrors = true;
		}
		String command = attributes.getValue("command"); //$NON-NLS-1$
		if (command == null) {
			reporter.checkRequiredAttribute("desktopIcon_macosx", "command", null); //$NON-NLS-1$ //$NON-NLS-2$
			hasErrors = true;
		}
		String arguments = attributes.getValue("arguments"); //$NON-NLS-1$
		String iconPath = attributes.getValue("iconPath"); //$NON-NLS-1$
		String categories = attributes.getValue("categories"); //$NON-NLS-1$
		if (categories == null) {
			reporter.checkRequiredAttribute("desktopIcon_macosx", "categories", null); //$NON-NLS-1$ //$NON-NLS-2$
			hasErrors = true;
		}
		String description = attributes.getValue("description"); //$NON-NLS-1$
		String desktopFile = attributes.getValue("desktopFile"); //$NON-NLS-1$
		
		if (!hasErrors) {
		
			// The admin-mode flag, not the XML context attribute, decides whether the icon is for
			// all users.
			DesktopIconMacOSXNativeData data = new DesktopIconMacOSXNativeData(folder, name, workingDirectory, command, arguments, iconPath, CicCommonSettings.getAccessRightsMode().isAdminMode(), categories, description, desktopFile);

			nativeData.addData(data);
		}
	}
}
