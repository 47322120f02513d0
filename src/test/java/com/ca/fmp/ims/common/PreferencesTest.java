/*
 * Checks the plug-in's preferences inside the OSGi framework that TestFramework.start brings up,
 * so the extension registry and preference scopes exist. The first test covers the initializer
 * registered in the registry. The second covers the FMPreferences getters that read the
 * com.ca.filemaster instance node. The third covers FMHistory, which keeps combo entries in the
 * com.ca.filemaster.combohistory node and trims them to the configured maximum.
 */
package com.ca.fmp.ims.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.ui.IWorkbenchPreferenceConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.service.prefs.Preferences;

public class PreferencesTest
{
	@BeforeAll
	static void framework() throws Exception
	{
		TestFramework.start();
	}

	/** The registered initializer loads preferences.ini; an instance value wins over it. */
	@Test
	void defaultsComeFromPreferencesIniAndInstanceValuesWin() throws Exception
	{
		// Picks the initializer element whose class attribute names InitializePreferences;
		// orElseThrow fails the test when plugin.xml does not register it.
		IConfigurationElement initializer = Arrays.stream(Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.core.runtime.preferences"))
				.filter(element -> element.getName().equals("initializer") && InitializePreferences.class.getName().equals(element.getAttribute("class"))).findFirst().orElseThrow();
		Preferences defaults = DefaultScope.INSTANCE.getNode(Activator.PLUGIN_ID);
		// Removing the default and turning detached views on first means the values asserted below
		// can only come from running the initializer.
		defaults.remove("RECENTLY_USED_ITEMS");
		PlatformUI.getPreferenceStore().setValue(IWorkbenchPreferenceConstants.ENABLE_DETACHED_VIEWS, true);
		((AbstractPreferenceInitializer) initializer.createExecutableExtension("class")).initializeDefaultPreferences();
		assertEquals("10", defaults.get("RECENTLY_USED_ITEMS", null));
		assertEquals("false", defaults.get("CLOSING_VALUE", null));
		// The initializer is expected to turn off detached views in the workbench preference store
		// as well.
		assertFalse(PlatformUI.getPreferenceStore().getBoolean(IWorkbenchPreferenceConstants.ENABLE_DETACHED_VIEWS));
		assertEquals(10, FMPreferences.getMaxRecentlyUsedItems());

		Preferences instance = InstanceScope.INSTANCE.getNode(Activator.PLUGIN_ID);
		// An instance-scope value of 3 overrides the default of 10; the finally block removes it
		// so later tests read the default again.
		instance.put("RECENTLY_USED_ITEMS", "3");
		try
		{
			assertEquals(3, FMPreferences.getMaxRecentlyUsedItems());
		} finally
		{
			instance.remove("RECENTLY_USED_ITEMS");
		}
	}

	/** The getters read the com.ca.filemaster node, "" and false when unset. */
	@Test
	void gettersReadTheFileMasterNode() throws Exception
	{
		assertEquals("", FMPreferences.getJobCard());
		assertFalse(FMPreferences.disabledPreview());
		Preferences node = InstanceScope.INSTANCE.getNode("com.ca.filemaster");
		node.put("DSNLISTSPDS_VALUE", "A.DSN");
		node.put("Selection_Criteria", "A.SEL");
		node.put("Reformat_Control", "A.REF");
		node.put("Custom_Record_Layouts", "A.LAY");
		node.put("JOB_Stream", "//JOB");
		node.putBoolean("PREVIEW_VALUE", true);
		assertEquals("A.DSN", FMPreferences.getDSNListPDS());
		assertEquals("A.SEL", FMPreferences.getSelCriteria());
		assertEquals("A.REF", FMPreferences.getReformatControl());
		assertEquals("A.LAY", FMPreferences.getCustLayout());
		assertEquals("//JOB", FMPreferences.getJobCard());
		assertTrue(FMPreferences.disabledPreview());
		node.removeNode();
	}

	/** Recently used entries per key, cut to the maximum of recently used items. */
	@Test
	void historyKeepsRecentEntries() throws Exception
	{
		Shell shell = new Shell(Display.getDefault());
		Combo combo = new Combo(shell, SWT.NONE);
		FMHistory.clearList("servers");
		// The expected value A,b, lists the newest entry first, with a comma after each. " a " is
		// gone once "A" comes in, so entries are matched after trimming and ignoring case.
		for (String text : new String[] { " a ", "b", "A" })
		{
			combo.setText(text);
			FMHistory.insertHistory(combo, "servers");
		}
		Preferences history = InstanceScope.INSTANCE.getNode("com.ca.filemaster.combohistory");
		assertEquals("A,b,", history.get("servers", null));
		assertEquals("A", FMHistory.getServer("servers"));
		FMHistory.insertBoolean("flag", true);
		FMHistory.insertString("text", "value");
		assertTrue(FMHistory.getBoolean("flag"));
		assertEquals("value", FMHistory.getString("text"));

		Preferences instance = InstanceScope.INSTANCE.getNode(Activator.PLUGIN_ID);
		// With a maximum of 1, initializing a fresh combo fills it with the newest entry only and
		// also cuts the stored list to A,.
		instance.put("RECENTLY_USED_ITEMS", "1");
		Combo fresh = new Combo(shell, SWT.NONE);
		FMHistory.intializeComboBoxes(fresh, "servers");
		assertEquals(1, fresh.getItemCount());
		assertEquals("A", fresh.getItem(0));
		assertEquals("A,", history.get("servers", null));

		// A maximum of 0 is expected to clear the flag and text entries too, which then read back
		// as false and "".
		instance.put("RECENTLY_USED_ITEMS", "0");
		FMHistory.intializeComboBoxes(fresh, "servers");
		assertFalse(FMHistory.getBoolean("flag"));
		assertEquals("", FMHistory.getString("text"));
		instance.remove("RECENTLY_USED_ITEMS");
		FMHistory.clearList("servers");
		assertEquals("", FMHistory.getServer("servers"));
		shell.dispose();
	}
}
