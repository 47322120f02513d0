package com.ca.fmp.ims.common;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.swt.widgets.Combo;
import org.osgi.service.prefs.BackingStoreException;

/**
 *         This class provides the Set and get methods for the Combo boxes
 *         selected item
 */

public class FMHistory {
	static final String cacopyright = "Copyright \ufffd 2016 CA"; //$NON-NLS-1$
	/**
	 * Each history is one string under its key: entries joined by commas, with a trailing comma.
	 */
	static IEclipsePreferences prefs = new InstanceScope().getNode("com.ca.filemaster.combohistory"); //$NON-NLS-1$
	/**
	 * Read once when the class loads. intializeComboBoxes reads it again, but getBoolean and
	 * getString use whatever value was read last.
	 */
	private static int maxItems = FMPreferences.getMaxRecentlyUsedItems();

	/**
	 * Loads the history into the combo, cuts it to maxItems items, and rewrites the key from the
	 * kept non-empty items. Example: "a,b,c," with maxItems 2 keeps a and b and stores "a,b,".
	 * Nothing is flushed here.
	 */
	public static void intializeComboBoxes(Combo comboBox,
			String comboBoxHistory) { // Configure with preference options
		// Max recently used items
		maxItems = FMPreferences.getMaxRecentlyUsedItems();
		if (!prefs.get(comboBoxHistory, "").isEmpty()) { //$NON-NLS-1$
			// split drops the empty string after the final comma, so no blank item is added.
			comboBox.setItems(prefs.get(comboBoxHistory, "").split("[,]")); //$NON-NLS-1$ //$NON-NLS-2$ 
		}
		while (comboBox.getItemCount() > maxItems)
			comboBox.remove(maxItems);

		prefs.put(comboBoxHistory, ""); //$NON-NLS-1$
		for (int i = 0; i < comboBox.getItemCount(); i++) {
			if (!comboBox.getItem(i).isEmpty())
				prefs.put(
						comboBoxHistory,
						prefs.get(comboBoxHistory, "") + comboBox.getItem(i) + "," );  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Puts the trimmed combo text first and removes stored entries equal to it, ignoring case.
	 * Example: text "b" with "a,B,c," stores "b,a,c,". The list is not cut to maxItems here.
	 * Preferences are flushed even when the text is empty.
	 */
	public static void insertHistory(Combo comboBox, String comboBoxHistory) {
		if (!comboBox.getText().isEmpty()) { // insert that as first entry
			
			String[] prefArray =prefs.get(comboBoxHistory, "")  //$NON-NLS-1$
					.split("[,]"); //$NON-NLS-1$
			String temHistory = "" ; //$NON-NLS-1$
			for(int i=0;i<prefArray.length;i++)
			{
				if(!prefArray[i].equalsIgnoreCase(comboBox.getText().trim()))
				{
					temHistory = temHistory +prefArray[i]+","; //$NON-NLS-1$
				}
			}
			prefs.put(
					comboBoxHistory,
					comboBox.getText().trim() + "," + temHistory); //$NON-NLS-1$	
				
		}
		try {
			prefs.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * "".split gives one empty element, so index 0 exists and "" is returned when no history is
	 * stored.
	 */
	public static String getServer(String comboBoxHistory) {
		return prefs.get(comboBoxHistory, "") //$NON-NLS-1$
				.split("[,]")[0]; //$NON-NLS-1$
	}
	
	public static void clearList(String comboBoxHistory) {
		prefs.put(comboBoxHistory, ""); //$NON-NLS-1$
	}
	
	public static void insertBoolean(String key, boolean value) {
		prefs.putBoolean(key, value);
		try {
			prefs.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns false whenever maxItems is 0 or less, whatever value is stored.
	 */
	public static boolean getBoolean(String key) {
		if (maxItems > 0)
			return prefs.getBoolean(key, false);
		else
			return false;
	}
	
	public static void insertString(String key, String value) {
		prefs.put(key, value);
		try {
			prefs.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}
	
	public static String getString(String key) {
		if (maxItems > 0)
			return prefs.get(key, ""); //$NON-NLS-1$
		else
			return ""; //$NON-NLS-1$
	}
}
