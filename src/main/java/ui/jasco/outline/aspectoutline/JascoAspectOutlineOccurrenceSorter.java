/*
 * Orders outline elements by ascending source line instead of ViewerSorter's category and label
 * comparison.
 */
package ui.jasco.outline.aspectoutline;

import jasco.tools.jascoparser.PElement;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

// the order of the file
public class JascoAspectOutlineOccurrenceSorter extends ViewerSorter {

    public int compare(Viewer viewer, Object e1, Object e2) {
        return ((PElement) e1).getLine() - ((PElement) e2).getLine();
    }
}
