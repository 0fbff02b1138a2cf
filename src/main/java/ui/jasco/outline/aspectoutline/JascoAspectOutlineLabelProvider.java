/*
 * Outline labels: a method shows its parameter text in brackets, as in log(String msg), and a hook
 * instance shows trace : Logger.Trace; every other kind shows only its name.
 */
package ui.jasco.outline.aspectoutline;

import jasco.tools.jascoparser.PElement;

import org.eclipse.jface.viewers.LabelProvider;

public class JascoAspectOutlineLabelProvider extends LabelProvider {

    public String getText(Object element) {
        PElement e = (PElement) element;
        if (e.getKind() == PElement.METHOD)
            return e.getName() + "(" + e.getDetail() + ")";
        if (e.getKind() == PElement.HOOK_INSTANCE)
            return e.getName() + " : " + e.getDetail();
        return e.getName();
    }
}
