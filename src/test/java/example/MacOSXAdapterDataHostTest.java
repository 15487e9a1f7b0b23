/*
 * Captures standard output while the host runs on icons.xml, then compares the whole printed text
 * at once. Errors, artifact keys and the rendered element must therefore appear in exactly this
 * order.
 */
package example;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MacOSXAdapterDataHostTest {

	@Test
	public void parsesIconsArtifactsAndErrors() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		MacOSXAdapterDataHost.main(new String[] { "src/test/resources/icons.xml" });
		System.setOut(stdout);
		// The arguments value shows the escaping in CommonAdapterData.toString: quotes become
		// &quot; and & becomes &amp;.
		assertEquals("missing desktopIcon_macosx.command\nunexpected desktopIcon_macosx.size\nartifact k1\n"
				+ "unexpected desktopIcon_macosx\nartifact app_1.0\nunexpected unknown\n<desktopIcon_macosx name=\"E\""
				+ " workingDirectory=\"W\" command=\"C\" arguments=\"-t &quot;a&amp;b&quot;\" iconPath=\"I\" context=\"ALL_USER\""
				+ " categories=\"G\" description=\"D\"/>\n", out.toString());
	}
}
