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

	/**
	 * Reads this plug-in's own node, which equals PLUGIN_ID. The other getters read the
	 * com.ca.filemaster node.
	 */
	public static int getMaxRecentlyUsedItems(){

		// store is always null when the check is reached, so every call builds a new store and
		// sees the current instance-scope values.
		ScopedPreferenceStore store=null;
		if(store==null)
			store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.fmp.ims.common"); //$NON-NLS-1$

		// An unset string preference reads as "", and parseInt then throws NumberFormatException.
		// The key must hold an integer.
		int RecentlyUsedItems = Integer.parseInt(store.getString("RECENTLY_USED_ITEMS")); //$NON-NLS-1$

		return RecentlyUsedItems;
	}

	/**
	 * Unset keys read as "" here and in the getters below.
	 */
	public static String getDSNListPDS(){

		ScopedPreferenceStore store=null;
		if(store==null)
			store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$

		String DSNListPDS = store.getString("DSNLISTSPDS_VALUE"); //$NON-NLS-1$

		return DSNListPDS;
	}

	public static String getSelCriteria(){

		ScopedPreferenceStore store=null;
		if(store==null)
			store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$

		String SelCreiteria = store.getString("Selection_Criteria"); //$NON-NLS-1$

		return SelCreiteria;
	}

	public static String getReformatControl(){

		ScopedPreferenceStore store=null;
		if(store==null)
			store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$

		String ReformatControl = store.getString("Reformat_Control"); //$NON-NLS-1$

		return ReformatControl;
	}

	public static String getCustLayout(){

		ScopedPreferenceStore store=null;
		if(store==null)
			store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$

		String CustomRecordLayouts = store.getString("Custom_Record_Layouts"); //$NON-NLS-1$

		return CustomRecordLayouts;
	}

	public static String getJobCard(){

		ScopedPreferenceStore store=null;
		if(store==null)
			store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$

		String JOBCARDStream = store.getString("JOB_Stream"); //$NON-NLS-1$

		return JOBCARDStream;
	}

	/**
	 * Returns false when PREVIEW_VALUE is unset.
	 */
	public static boolean disabledPreview(){
		IPreferenceStore store = new ScopedPreferenceStore(new InstanceScope(), "com.ca.filemaster"); //$NON-NLS-1$
		return store.getBoolean("PREVIEW_VALUE");
	}
}
