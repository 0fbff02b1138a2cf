/*
 * Outline page for connector files. createControl builds the tree with the aspect outline's
 * content and label providers, adds a Refresh toolbar action, loads the tree and hooks up
 * selection. setInput reads the saved .con file from disk, parses it and shows the connector with
 * its hook instances. Any other input, or a failed read or parse, empties the tree.
 */
package ui.jasco.outline.connectoroutline;

import jasco.options.JAsCoStopException;
import jasco.tools.connectorparser.ConnectorParser;
import jasco.tools.jascoparser.JascoParserTokenManager;
import jasco.tools.jascoparser.JavaCharStream;

import java.io.FileInputStream;
import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.jdt.internal.ui.javaeditor.JavaEditor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;

import ui.jasco.outline.JascoOutlinePage;
import ui.jasco.outline.aspectoutline.JascoAspectOutlineContentProvider;
import ui.jasco.outline.aspectoutline.JascoAspectOutlineLabelProvider;
import ui.jasco.outline.aspectoutline.domainmodel.JascoAspectOutlineRoot;

public class JascoConnectorOutlinePage extends JascoOutlinePage {

	public JascoConnectorOutlinePage(String contextMenuID, JavaEditor editor) {
		super(contextMenuID, editor);
	}

	public void createControl(Composite parent) {
		treeViewer = new TreeViewer(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		treeViewer.setContentProvider(new JascoAspectOutlineContentProvider());
		treeViewer.setLabelProvider(new JascoAspectOutlineLabelProvider());
		getSite().getActionBars().getToolBarManager().add(new Action("Refresh") {
			public void run() {
				refresh();
			}
		});
		// Must follow the viewer's creation, since setInput does nothing while treeViewer is null.
		refresh();
		createSelectionChangedListener();
	}

	// Parses a .con file as the aspect page does a .asp, once the control exists.
	public void setInput(IEditorInput input) {
		if (treeViewer == null)
			return;
		JascoAspectOutlineRoot root = null;
		// Inputs that are not workspace files, such as a file opened by URI, leave root null.
		IFile file = input instanceof IFileEditorInput ? ((IFileEditorInput) input).getFile() : null;
		if (file != null && "con".equals(file.getFileExtension())) {
			String fileName = file.getLocation().toOSString();
			// Reads the file on disk, not the editor's buffer, so unsaved edits show only after a
			// save; try-with-resources closes the stream even when parsing fails.
			try (FileInputStream inputStream = new FileInputStream(fileName)) {
				JavaCharStream charStream = new JavaCharStream(inputStream, 1, 1);
				ConnectorParser parser = new ConnectorParser(new JascoParserTokenManager(charStream), fileName);
				parse(parser);
				root = new JascoAspectOutlineRoot(parser.getParsedConnector());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JAsCoStopException e) {
				e.printStackTrace();
			}
		}
		// A null root, from a skipped input or a read or parse failure, leaves the tree empty.
		treeViewer.setInput(root);
		treeViewer.expandAll();
	}
}
