package com.ca.fmp.ims.common;

import com.ca.testingtools.ui.verifyDigit;

import java.util.logging.Logger;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * This class represents the preference page on which users edit the
 * maximum number of recently used items and whether items are removed
 * without prompting.
 *
 * @see org.eclipse.jface.preference.FieldEditorPreferencePage
 * @see org.eclipse.ui.IWorkbenchPreferencePage
 */
public class PreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{
	final static String cacopyright = "Copyright \ufffd 2016 Example Corp";

	// Add context sensitive help reference
	private final String CONTEXT_HELP_ID = "com.ca.fmp.ims.help.preferencePage"; //$NON-NLS-1$

	// Declare widgets for this page
	private IntegerFieldEditor recentlyuseditems;
	/**
	 * Five characters allow values up to 99999, matching the valid range below.
	 */
	private int textLimit = 5;

	Logger log = Logger.getLogger(this.getClass().getName());

	/**
	 * Method to load the preference for preference pages.
	 */
	public PreferencePage()
	{
		super(GRID);
		// Set the preference store
		ScopedPreferenceStore store = new ScopedPreferenceStore(
				new InstanceScope(), "com.ca.fmp.ims.common");
		setPreferenceStore(store);
		setDescription("Example Corp File Master Plus for IMS Preferences");
	}

	/**
	 * Creates a field editor preference page with the given part<code>PreferencePage</code>.
	 * <p>
	 * The style should usually FieldEditorPreferencePage.FLAT but you may use
	 * FieldEditorPreferencePage.GRID.
	 * 
	 * @param style either <code>FieldEditorPreferencePage.GRID</code> or
	 * <code>FieldEditorPreferencePage.FLAT</code>
	 * 
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage
	 */
	public PreferencePage(int style)
	{
		// Unlike the no-argument constructor, this one sets neither a preference store nor a
		// description.
		super(style);
	}

	/**
	 * Creates a field editor preference page with the given part<code>PreferencePage</code>.
	 * <p>
	 * The style should usually FieldEditorPreferencePage.FLAT but you may use
	 * FieldEditorPreferencePage.GRID.
	 * 
	 * @param title the title of this preference page
	 * @param style either <code>FieldEditorPreferencePage.GRID</code> or
	 * <code>FieldEditorPreferencePage.FLAT</code>
	 * 
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage
	 */
	public PreferencePage(String title, int style)
	{
		super(title, style);
	}

	/**
	 * Creates a field editor preference page with the given part<code>PreferencePage</code>.
	 * <p>
	 * The style should usually FieldEditorPreferencePage.FLAT but you may use
	 * FieldEditorPreferencePage.GRID.
	 * 
	 * @param title the title of this preference page
	 * @param image the image descriptor
	 * @param style either <code>FieldEditorPreferencePage.GRID</code> or
	 * <code>FieldEditorPreferencePage.FLAT</code>
	 * 
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage
	 */
	public PreferencePage(String title, ImageDescriptor image, int style)
	{
		super(title, image, style);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench)
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors
	 */
	@SuppressWarnings("deprecation")
	protected void createFieldEditors()
	{
		Composite parent = getFieldEditorParent();
		// Setup RECENTLY_USED_ITEMS label and text field. format to 5 numbers
		// Max is 99999
		recentlyuseditems = new IntegerFieldEditor(
				"RECENTLY_USED_ITEMS",
				"&Maximum number of recently used items:", parent,
				textLimit);
		// The range and the five-character limit agree. 99999 is the largest value that fits.
		recentlyuseditems.setValidRange(0, 99999);
		recentlyuseditems.setTextLimit(textLimit);
		// Get a reference to the update text control
		Text text = recentlyuseditems.getTextControl(parent);
		// The verifyDigit listener is added on top of the editor's own range check.
		text.addVerifyListener(new verifyDigit(false));
		text.setToolTipText("Default Recently Used Items");
		// Get the layout data object associated with the control
		GridData data = (GridData) text.getLayoutData();
		// Use a GC object to measure how wide the text box should
		// be based on the current font.
		GC gc = new GC(text);
		try
		{
			// "8" is measured as a sample digit. If it is 7 pixels wide, the hint below becomes 35
			// pixels.
			Point extent = gc.textExtent("8"); //$NON-NLS-1$
			// Make the control wide enough for five characters.
			data.widthHint = textLimit * extent.x;
		} finally
		{
			// The GC holds a native resource and is disposed even if measuring fails.
			gc.dispose();
		}
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.BEGINNING;

		addField(recentlyuseditems);
		// The empty label takes one grid cell as a spacer between the two editors.
		new Label(parent, SWT.NONE);

		// Always remove items without prompting
		BooleanFieldEditor removeWithoutPrompting = new BooleanFieldEditor(
				"CLOSING_VALUE",
				"Always remove items without prompting", BooleanFieldEditor.DEFAULT, parent);
		// Set the default value
		removeWithoutPrompting.loadDefault();

		addField(removeWithoutPrompting);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.preference.FieldEditorPreferencePage#createContents(
	 * org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent)
	{
		Control control = super.createContents(parent);
		// The help ID is attached to the page's top control, so context help for this page
		// resolves to that ID.
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(control, CONTEXT_HELP_ID);
		return control;
	}
}
