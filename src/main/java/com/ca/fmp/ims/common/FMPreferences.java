/*
 * Reads plug-in settings from instance-scope Eclipse preferences and builds a new
 * ScopedPreferenceStore on every call. The recently-used item count comes from the
 * com.ca.fmp.ims.common node, and every other value comes from com.ca.filemaster. String getters
 * return an empty string for an unset key, and disabledPreview returns false for one.
 */
package com.ca.fmp.ims.common;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Preferences
 **
 */
public class FMPreferences {
	static final String cacopyright="Copyright \ufffd 2016 CA"; //$NON-NLS-1$

	public static int getMaxRecentlyUsedItems(){

		// Every call builds a new store, so it sees the current instance-scope values.
		ScopedPreferenceStore store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.fmp.ims.common"); //$NON-NLS-1$

		// parseInt throws NumberFormatException when the key is unset or not a number, because
		// getString then returns an empty string or that text. FMHistory uses this value as its
		// limit on stored combo items.
		return Integer.parseInt(store.getString("RECENTLY_USED_ITEMS")); //$NON-NLS-1$
	}

	public static String getDSNListPDS(){

		ScopedPreferenceStore store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$

		return store.getString("DSNLISTSPDS_VALUE"); //$NON-NLS-1$
	}

	public static String getSelCriteria(){

		ScopedPreferenceStore store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$

		return store.getString("Selection_Criteria"); //$NON-NLS-1$
	}

	public static String getReformatControl(){

		ScopedPreferenceStore store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$

		return store.getString("Reformat_Control"); //$NON-NLS-1$
	}

	public static String getCustLayout(){

		ScopedPreferenceStore store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$

		return store.getString("Custom_Record_Layouts"); //$NON-NLS-1$
	}

	public static String getJobCard(){

		ScopedPreferenceStore store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$

		return store.getString("JOB_Stream"); //$NON-NLS-1$
	}

	/**
	 * Returns the stored PREVIEW_VALUE as it is, with no inversion.
	 */
	public static boolean disabledPreview(){
		IPreferenceStore store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$
		return store.getBoolean("PREVIEW_VALUE");
	}
}
