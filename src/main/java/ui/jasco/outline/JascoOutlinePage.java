/*
 * Shared base for the Jasco outline pages, replacing JDT's Java outline with a tree of parsed
 * elements. A subclass creates treeViewer and fills it in setInput, and refresh re-runs setInput
 * on the editor's current input. parse runs a parser with System.exit turned off, so a syntax
 * error throws JAsCoStopException instead of ending the workbench. Once the tree exists,
 * createSelectionChangedListener makes it the site's selection provider and maps a selected
 * element to its source line.
 */
package ui.jasco.outline;

import jasco.options.JAsCoStopException;
import jasco.options.Options;
import jasco.tools.jascoparser.JascoParser;
import jasco.tools.jascoparser.PElement;

import org.eclipse.jdt.internal.ui.actions.SimpleSelectionProvider;
import org.eclipse.jdt.internal.ui.javaeditor.JavaEditor;
import org.eclipse.jdt.internal.ui.javaeditor.JavaOutlinePage;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorInput;

public abstract class JascoOutlinePage extends JavaOutlinePage {

	/**
	 * Null until a subclass's createControl builds it, hence the null check in getControl.
	 */
	protected TreeViewer treeViewer;

	private JavaEditor editor;

	public JascoOutlinePage(String contextMenuID, JavaEditor editor) {
		super(contextMenuID, editor);
		this.editor = editor;
	}

	public abstract void setInput(IEditorInput input);

	public void refresh() {
		setInput(editor.getEditorInput());
	}

	public Control getControl() {
		if (treeViewer != null)
			return treeViewer.getControl();
		return null;
	}

	// parse without allowing a system exit, then restore the previous setting
	protected static void parse(JascoParser parser) throws JAsCoStopException {
		boolean systemExitAllowed = Options.systemExitAllowed();
		Options.setSystemExitAllowed(false);
		try {
			parser.start();
		} finally {
			Options.setSystemExitAllowed(systemExitAllowed);
		}
	}

	// Selecting an element selects its line in the editor.
	protected void createSelectionChangedListener() {
		// Makes the tree the site's selection provider, which dispose later replaces.
		getSite().setSelectionProvider(treeViewer);
		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				Object element = ((IStructuredSelection) event.getSelection()).getFirstElement();
				if (element instanceof PElement) {
					IDocument document =
						editor.getDocumentProvider().getDocument(editor.getEditorInput());
					try {
						IRegion line = document.getLineInformation(((PElement) element).getLine() - 1);
						editor.selectAndReveal(line.getOffset(), line.getLength());
					} catch (BadLocationException e) {
					}
				}
			}
		});
	}

	// JDT's dispose removes a listener that only its createControl adds.
	public void dispose() {
		// The replacement provider accepts that removal and does nothing, so super.dispose can
		// finish its cleanup.
		getSite().setSelectionProvider(new SimpleSelectionProvider() {
			public void removeSelectionChangedListener(ISelectionChangedListener listener) {
			}
		});
		super.dispose();
	}
}
