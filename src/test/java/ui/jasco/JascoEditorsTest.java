/*
 * Workbench tests that open files by extension, then check the editor class, the keyword colouring
 * and the outline tree. open creates each file in a project located outside the workspace folder
 * and shows the Outline view. outline flattens the tree into a string of labels, and
 * assertColouredLike compares a word's style with that of a real Java keyword. Each test uses its
 * own file name because all the files go into one shared project.
 */
package ui.jasco;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.eclipse.core.resources.*;
import org.eclipse.jface.action.*;
import org.eclipse.jface.text.*;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.*;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.*;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.junit.Test;

import ui.jasco.editors.aspecteditor.JascoAspectEditor;
import ui.jasco.editors.connectoreditor.JascoConnectorEditor;
import ui.jasco.editors.refiningclasseditor.JascoRefiningClassEditor;
import ui.jasco.outline.JascoOutlinePage;

public class JascoEditorsTest {

	static final String ASPECT = """
		class Logger {
			String prefix;
			void log(String msg) { }
			hook Trace {
				Trace(m(..args)) { execution(m); }
				before() { log("in"); }
			}
			int count;
			hook Count {
				after() { count++; }
			}
		}
		""";

	// a new file, in a folder outside the workspace's, in the editor that the workbench picks,
	// beside the Outline view
	static ITextEditor open(String name, String text) throws Exception {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject project = root.getProject("test");
		IProjectDescription description = project.getWorkspace().newProjectDescription("test");
		description.setLocation(root.getLocation().removeLastSegments(1).append("elsewhere"));
		// The project outlives a test, so later tests reuse it, and file.create below fails for a
		// name already used.
		if (!project.exists())
			project.create(description, null);
		project.open(null);
		IFile file = project.getFile(name);
		file.create(new ByteArrayInputStream(text.getBytes()), true, null);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		page.showView(IPageLayout.ID_OUTLINE);
		return (ITextEditor) IDE.openEditor(page, file);
	}

	static JascoOutlinePage outlinePage(ITextEditor editor) {
		return (JascoOutlinePage) editor.getAdapter(IContentOutlinePage.class);
	}

	static String outline(ITextEditor editor) {
		return labels(((Tree) outlinePage(editor).getControl()).getItems());
	}

	static String labels(TreeItem[] items) {
		// Each item adds a space and its label, with its children inside braces, as in Trace {
		// before() Trace(m(..args)) }.
		String text = "";
		for (TreeItem item : items)
			text += " " + item.getText()
				+ (item.getItemCount() > 0 ? " {" + labels(item.getItems()) + " }" : "");
		return text;
	}

	static void assertColouredLike(ITextEditor editor, String word, String keyword) {
		StyledText text = (StyledText) editor.getAdapter(Control.class);
		// Compares the style at the first occurrence of word with that at the first occurrence of
		// keyword; similarTo ignores the ranges' positions.
		StyleRange style = text.getStyleRangeAtOffset(text.getText().indexOf(word));
		assertTrue(style.similarTo(text.getStyleRangeAtOffset(text.getText().indexOf(keyword))));
	}

	@Test
	public void aspectEditorColoursHooksAndOutlinesTheAspectInEitherOrder() throws Exception {
		ITextEditor editor = open("Logger.asp", ASPECT);
		assertTrue(editor instanceof JascoAspectEditor);
		assertColouredLike(editor, "hook", "class");
		String normalOrder = outline(editor);
		// Normal order puts fields, then methods, then hooks, each alphabetical: count before
		// prefix, and before() before Trace(m(..args)).
		assertEquals(" Logger { count prefix log(String msg) Count { after() }"
			+ " Trace { before() Trace(m(..args)) } }", normalOrder);
		IMenuManager menu = outlinePage(editor).getSite().getActionBars().getMenuManager();
		// The test takes the view menu's first item as a sort submenu whose entry 1 is file order
		// and entry 0 normal order.
		IContributionItem[] sortBy = ((IMenuManager) menu.getItems()[0]).getItems();
		((ActionContributionItem) sortBy[1]).getAction().run();
		assertEquals(" Logger { prefix log(String msg) Trace { Trace(m(..args)) before() }"
			+ " count Count { after() } }", outline(editor));
		((ActionContributionItem) sortBy[0]).getAction().run();
		assertEquals(normalOrder, outline(editor));
	}

	@Test
	public void savingAnEditShowsTheNewMember() throws Exception {
		ITextEditor editor = open("Saved.asp", ASPECT);
		IDocument document = editor.getDocumentProvider().getDocument(editor.getEditorInput());
		// Inserts a field just before the class's closing brace, the last brace in the text.
		document.replace(document.get().lastIndexOf('}'), 0, "int added;");
		editor.doSave(null);
		// Linux-only check that parsing left no open descriptor on the saved file.
		for (File fd : new File("/proc/self/fd").listFiles())
			assertFalse(fd.getCanonicalPath().endsWith("Saved.asp"));
		// The new field sorts first among the fields, since added comes before count.
		assertTrue(outline(editor).startsWith(" Logger { added count"));
	}

	@Test
	public void selectingAHookMemberRevealsItsLine() throws Exception {
		ITextEditor editor = open("Selected.asp", ASPECT);
		Tree tree = (Tree) outlinePage(editor).getControl();
		tree.setSelection(tree.getItem(0).getItem(4).getItem(0));
		tree.notifyListeners(SWT.Selection, new Event());
		assertEquals(5, ((ITextSelection) editor.getSelectionProvider().getSelection()).getStartLine());
	}

	@Test
	public void brokenOrOutsideFilesLeaveTheOutlineEmpty() throws Exception {
		// Both files end before their brackets close, so each parser reaches end of file and stops
		// with an error.
		ITextEditor aspect = open("Broken.asp", "class A { void f() { }");
		ITextEditor connector = open("Broken.con", "static connector C { A.B b = new A.B(");
		for (ITextEditor editor : new ITextEditor[] { aspect, connector }) {
			assertEquals("", outline(editor));
			// Opened by URI with the same editor id, this file is not a workspace file, so refresh
			// must leave its outline empty.
			ITextEditor outside = (ITextEditor) IDE.openEditor(editor.getSite().getPage(),
				File.createTempFile("Outside", "").toURI(), editor.getSite().getId(), true);
			outlinePage(outside).refresh();
			assertEquals("", outline(outside));
		}
	}

	@Test
	public void connectorEditorColoursAndOutlinesHookInstances() throws Exception {
		ITextEditor editor = open("Init.con", """
			static connector Init {
				Logger.Trace trace = new Logger.Trace(* *.*(*));
				Logger.Count count = new Logger.Count(* *.*(*));
				trace.before();
			}
			""");
		assertTrue(editor instanceof JascoConnectorEditor);
		assertColouredLike(editor, "connector", "static");
		// Only the two declarations with a dotted type and new become hook instances;
		// trace.before(); is skipped.
		assertEquals(" Init { trace : Logger.Trace count : Logger.Count }", outline(editor));
	}

	@Test
	public void refiningClassEditorColoursAndHasNoOutline() throws Exception {
		ITextEditor editor = open("Trace.ref", "refining class Trace { }");
		assertTrue(editor instanceof JascoRefiningClassEditor);
		assertColouredLike(editor, "refining", "class");
		assertNull(outlinePage(editor));
	}
}
