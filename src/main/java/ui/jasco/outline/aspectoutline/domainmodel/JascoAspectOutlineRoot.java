/*
 * Outline input wrapping the parsed top-level element, which the content provider shows as the
 * single root node.
 */
package ui.jasco.outline.aspectoutline.domainmodel;

import jasco.tools.jascoparser.PElement;

public class JascoAspectOutlineRoot {

    private PElement element;

    public JascoAspectOutlineRoot(PElement element) {
        this.element = element;
    }

    public PElement getElement() {
        return element;
    }
}
