/*
 * Drives two dialogs without blocking. VPATSortDialog has OK pressed with or without a list
 * selection, and the table's sort column and direction are checked after each press.
 * ModelessWizardDialog is checked for the application-modal style bit. Both tests create their own
 * shell on the default Display and dispose it.
 */
package com.ca.fmp.ims.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.junit.jupiter.api.Test;

public class DialogsTest
{
	/** OK on the same column toggles the direction, another column gets DOWN. */
	@Test
	void sortDialogSetsTheSortColumn()
	{
		Shell shell = new Shell(Display.getDefault());
		TableViewer viewer = new TableViewer(shell);
		Table table = viewer.getTable();
		for (String name : new String[] { "A", "B", "C" })
			new TableColumn(table, SWT.NONE).setText(name);
		table.setSortColumn(table.getColumn(1));
		table.setSortDirection(SWT.UP);

		// With nothing selected, the sort stays on column 1 and UP flips to DOWN; the second press
		// flips it back to UP. Selecting column 2 then moves the sort to it, starting at DOWN.
		okOnColumn(shell, viewer, -1);
		assertEquals(SWT.DOWN, table.getSortDirection());
		assertEquals(table.getColumn(1), table.getSortColumn());
		okOnColumn(shell, viewer, -1);
		assertEquals(SWT.UP, table.getSortDirection());
		okOnColumn(shell, viewer, 2);
		assertEquals(SWT.DOWN, table.getSortDirection());
		assertEquals(table.getColumn(2), table.getSortColumn());
		shell.dispose();
	}

	private static void okOnColumn(Shell shell, TableViewer viewer, int column)
	{
		VPATSortDialog dialog = new VPATSortDialog(shell, viewer);
		// Otherwise open would run the event loop until the dialog closes, and the test could
		// never reach the list or press OK.
		dialog.setBlockOnOpen(false);
		dialog.open();
		List list = find(dialog.getShell());
		if (column >= 0)
			list.select(column);
		dialog.okPressed();
	}

	/**
	 * Depth-first search of the widget tree for the first List; returns null when no descendant is
	 * one.
	 */
	private static List find(Composite composite)
	{
		for (Control control : composite.getChildren())
		{
			if (control instanceof List)
				return (List) control;
			List list = control instanceof Composite ? find((Composite) control) : null;
			if (list != null)
				return list;
		}
		return null;
	}

	/** The wizard dialog does not block other windows. */
	@Test
	void wizardDialogIsModeless()
	{
		Shell shell = new Shell(Display.getDefault());
		Wizard wizard = new Wizard()
		{
			public void addPages()
			{
				addPage(new WizardPage("page")
				{
					public void createControl(Composite parent)
					{
						setControl(new Composite(parent, SWT.NONE));
					}
				});
			}

			public boolean performFinish()
			{
				return true;
			}
		};
		ModelessWizardDialog dialog = new ModelessWizardDialog(shell, wizard);
		dialog.setBlockOnOpen(false);
		dialog.open();
		assertEquals(0, dialog.getShell().getStyle() & SWT.APPLICATION_MODAL);
		dialog.close();
		shell.dispose();
	}
}
