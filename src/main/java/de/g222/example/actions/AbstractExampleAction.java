package de.g222.example.actions;

import org.eclipse.jface.action.Action;

/**
 * The base of every example action that Sample View offers in its menu and toolbar.
 */
public abstract class AbstractExampleAction extends Action {

}
