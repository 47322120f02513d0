/*
 * Plug-in activator that keeps its running instance in the static plugin field and calls
 * FileMasterSession.cancelSession twice: once on a background thread named CancelSessions during
 * start, and once directly on the calling thread during stop.
 */
package com.ca.fmp.ims.common;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */

public class Activator extends AbstractUIPlugin   implements Runnable
{

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ca.fmp.ims.common"; //$NON-NLS-1$

	private Thread cancelSessions;

	// The shared instance
	public static Activator plugin;

	/**
	 * The constructor
	 */
	public Activator() {
	
	}

	public void start(BundleContext context) throws Exception {

		if(cancelSessions==null)
		{
			cancelSessions=new Thread(this,"CancelSessions");
		}
		super.start(context);
		plugin = this;
		TrayDialog.setDialogHelpAvailable(true);

		// A Thread can be started only once, so a thread that is not alive is replaced by a new
		// one before start is called.
		if(!cancelSessions.isAlive())
		{
			cancelSessions=new Thread(this,"CancelSessions");
		}
		cancelSessions.start();
	}

	public void stop(BundleContext context) throws Exception {
		// Clearing plugin first makes getDefault return null while the session is cancelled and
		// the bundle stops.
		plugin = null;
		FileMasterSession.cancelSession();
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public void run() {
			FileMasterSession.cancelSession();
	}
}
