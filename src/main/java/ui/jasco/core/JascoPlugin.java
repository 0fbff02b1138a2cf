/*
 * Declares the plug-in's activator class, inheriting all its behaviour from AbstractUIPlugin.
 */
package ui.jasco.core;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class JascoPlugin extends AbstractUIPlugin {
}
