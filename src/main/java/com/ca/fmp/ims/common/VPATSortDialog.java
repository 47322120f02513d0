package com.ca.fmp.ims.common;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This class displays the dialog for selecting the sort column of a table
 * 
 *
 */
public class VPATSortDialog extends TitleAreaDialog 
{
	/**
	 * Variable for the Title of the dialog
	 */
	private static String TITLE = "Select sort column";
	/**
	 * Variable to store inital selection of Sort column
	 */
	private int initSortColumn;
	/**
	 * Variable of the table which needs to be shown with the Sort column
	 */
	private TableViewer tableViewer;
	/**
	 * Variable of the list that shows the list of column 
	 */
	private List listCols;

	/**
	 * Constructor of the dialog class
	 * @param parentShell
	 * Parent shell of dialog
	 * @param tabViewer
	 * Table viewer object
	 */
	public VPATSortDialog(Shell parentShell, TableViewer tabViewer)	
	{
	    super(parentShell);
        tableViewer = tabViewer;
	    setHelpAvailable(false);
		setDialogHelpAvailable(false);
		// The dialog is application modal, unlike ModelessWizardDialog.
		int style = SWT.TITLE | SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.RESIZE;
		setShellStyle(style);
	  }

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent)	
	{
	    getShell().setText(TITLE);
		Composite area = (Composite) super.createDialogArea(parent);
		
		final Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout(1, false);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(layout);
			     
		setTitle(TITLE);
		Label lblColList = new Label(container, SWT.NONE);
		lblColList.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblColList.setText("Sort column:");
		
		listCols = new List(container, SWT.BORDER | SWT.SINGLE);
		listCols.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// The list keeps the table's column order, so a list index is also a column index for
		// setSortColumn below.
		for (TableColumn col : tableViewer.getTable().getColumns()) 
		{
			listCols.add(col.getText());
		}
		
		// without a sort direction the first column is preselected
		if(tableViewer.getTable().getSortDirection() == SWT.NONE)
			listCols.select(0);
		else
			listCols.select(listCols.indexOf(tableViewer.getTable().getSortColumn().getText()));
		
		// Remembered so okPressed can tell whether the same column was chosen again.
		initSortColumn = listCols.getSelectionIndex();
			
		return area;
	}	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed()	
	{
		
		// reselecting the same column toggles the sort direction
		if(initSortColumn==listCols.getSelectionIndex())
		{
			// Only DOWN flips to UP. UP or NONE become DOWN.
			if(tableViewer.getTable().getSortDirection() == SWT.DOWN)
				tableViewer.getTable().setSortDirection(SWT.UP);
			else
				tableViewer.getTable().setSortDirection(SWT.DOWN);
		}
		else
			tableViewer.getTable().setSortDirection(SWT.DOWN);
		
		// This only sets the table's sort column and direction. No viewer refresh happens here.
		tableViewer.getTable().setSortColumn(tableViewer.getTable().getColumn(
				listCols.getSelectionIndex()));
		super.okPressed();
	}
}
