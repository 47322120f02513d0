package com.ca.fmp.ims.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.CodeSource;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.ui.internal.util.PrefUtil;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.connect.FrameworkUtilHelper;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * Runs the plug-in in an Equinox framework inside the test JVM: every class-path entry that is a
 * bundle (the plug-in's target/classes with its MANIFEST.MF and plugin.xml among them) is
 * installed by reference; its classes still load from the class path, so tests and bundles share
 * them. Also maps classes to those bundles for FrameworkUtil.
 */
public class TestFramework implements FrameworkUtilHelper
{
	private static final Map<String, Bundle> bundles = new HashMap<String, Bundle>();
	private static boolean started;

	public static synchronized void start() throws Exception
	{
		if (started)
			return;
		started = true;
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("osgi.instance.area", new File("target/workspace").toURI().toString());
		// a new configuration area each run: no bundle states or registry cache of an earlier run
		properties.put("osgi.configuration.area", Files.createTempDirectory(Path.of("target"), "configuration").toUri().toString());
		properties.put("org.osgi.framework.bootdelegation", "*");
		properties.put("osgi.parentClassloader", "app");
		// imported by commons-jxpath, which the workbench closure brings
		properties.put("org.osgi.framework.system.packages.extra",
				"javax.servlet,javax.servlet.http,javax.servlet.jsp,org.apache.commons.beanutils,org.jdom,org.jdom.input");
		EclipseStarter.setInitialProperties(properties);
		BundleContext context = EclipseStarter.startup(new String[0], null);
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
		{
			File file = new File(entry).getAbsoluteFile();
			Manifest manifest = manifest(file);
			String name = manifest == null ? null : manifest.getMainAttributes().getValue("Bundle-SymbolicName");
			if (name != null && !name.startsWith("org.eclipse.osgi;") && !name.equals("org.eclipse.osgi"))
				bundles.put(file.toURI().toString(), context.installBundle("reference:" + file.toURI()));
		}
		// org.eclipse.e4.ui.css.core requires a bundle of this name; its classes come from the class path
		Manifest batik = new Manifest();
		batik.getMainAttributes().putValue("Manifest-Version", "1.0");
		batik.getMainAttributes().putValue("Bundle-ManifestVersion", "2");
		batik.getMainAttributes().putValue("Bundle-SymbolicName", "org.apache.batik.css");
		batik.getMainAttributes().putValue("Bundle-Version", "1.16.0");
		ByteArrayOutputStream jar = new ByteArrayOutputStream();
		new JarOutputStream(jar, batik).close();
		context.installBundle("org.apache.batik.css", new ByteArrayInputStream(jar.toByteArray()));

		context.getBundle(0).adapt(FrameworkWiring.class).resolveBundles(null);
		for (Bundle bundle : context.getBundles())
			if (bundle.getState() == Bundle.INSTALLED)
				System.err.println("Unresolved: " + bundle.getSymbolicName());
		for (String name : new String[] { "org.eclipse.equinox.common", "org.eclipse.equinox.registry",
				"org.eclipse.equinox.preferences", "org.eclipse.core.jobs", "org.eclipse.core.contenttype",
				"org.eclipse.equinox.app", "org.eclipse.core.runtime" })
			for (Bundle bundle : context.getBundles())
				if (name.equals(bundle.getSymbolicName()))
					bundle.start();
		// What the workbench does when it is created: the API preference store of org.eclipse.ui
		PrefUtil.setUICallback(new PrefUtil.ICallback()
		{
			public ScopedPreferenceStore getPreferenceStore()
			{
				return new ScopedPreferenceStore(InstanceScope.INSTANCE, "org.eclipse.ui");
			}

			public void savePreferences()
			{
			}
		});
	}

	private static Manifest manifest(File file) throws Exception
	{
		if (file.isDirectory())
		{
			File manifest = new File(file, "META-INF/MANIFEST.MF");
			if (!manifest.exists())
				return null;
			try (InputStream in = new FileInputStream(manifest))
			{
				return new Manifest(in);
			}
		}
		try (JarFile jar = new JarFile(file))
		{
			return jar.getManifest();
		}
	}

	public Optional<Bundle> getBundle(Class<?> classFromBundle)
	{
		CodeSource source = classFromBundle.getProtectionDomain().getCodeSource();
		if (source == null)
			return Optional.empty();
		return Optional.ofNullable(bundles.get(new File(source.getLocation().getPath()).getAbsoluteFile().toURI().toString()));
	}
}
