/*
 * Seeds the default-scope preferences of the com.ca.fmp.ims.common node from the preferences.ini
 * file bundled with that plug-in, copying each key and value as a string. Before reading the file,
 * it turns off detached views in the workbench preference store.
 */
package com.ca.fmp.ims.common;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbenchPreferenceConstants;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;

public class InitializePreferences extends AbstractPreferenceInitializer {

	final static String cacopyright = "Copyright \ufffd 2016 Example Corp";
	Logger log = Logger.getLogger(this.getClass().getName());

	@Override
	public void initializeDefaultPreferences() {
		
		DefaultScope scope = new DefaultScope() ;
		IEclipsePreferences preferences = scope.getNode( "com.ca.fmp.ims.common" ) ;
		
		IPreferenceStore store = PlatformUI.getPreferenceStore();
		// This is set before the file is read, so it still applies if loading the file fails.
		store.setValue(IWorkbenchPreferenceConstants.ENABLE_DETACHED_VIEWS, false);
		
		// load the default preferences from the bundled properties file
		Properties properties = new Properties();
		@SuppressWarnings("deprecation")
		Bundle bundle = Platform.getBundle("com.ca.fmp.ims.common");
		URL resource = bundle.getResource("preferences.ini");
		
		// A read failure is logged as a warning and no defaults are added, because entries are
		// copied only after the whole file has loaded.
		try (InputStream stream = resource.openStream()) {
			properties.load(stream);
			Set<Map.Entry<Object, Object>> set = properties.entrySet();
			
			for (Map.Entry<Object, Object> entry : set) {
				// Each entry overwrites any default already set under that key.
				preferences.put(entry.getKey().toString(), entry.getValue().toString());
			}
			return;
		} catch (IOException e) {
			log.log(Level.WARNING, e.getClass().getSimpleName(), e);
		}
	}
}
