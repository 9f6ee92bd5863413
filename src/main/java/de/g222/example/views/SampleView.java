package de.g222.example.views;

import de.g222.example.actions.DesignTest;
import de.g222.example.actions.Graph15_25Action;
import de.g222.example.actions.MinimalGraphInViewAction;
import de.g222.example.actions.RequestedGraph15_25Action;
import de.g222.example.actions.SmallGraphInEditorAction;

import java.util.LinkedList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.ViewPart;

/**
 * The view has no controls of its own. It only offers the example actions in its menu and toolbar.
 */
public class SampleView extends ViewPart {

	private LinkedList<Action> actions = new LinkedList<Action>();

	/**
	 * The constructor.
	 */
	public SampleView() {

	}

	/**
	 * Creates the sample actions and adds them to the view's
	 * menu and tool bar.
	 */
	public void createPartControl(Composite parent) {


		// makeActions must run first, because both contribute methods walk the list and add
		// nothing while it is empty.
		makeActions();
		contributeToActionBars();
	}

	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	/**
	 * The pull-down and the toolbar hold the same action instances. The separator goes after all
	 * of them.
	 */
	private void fillLocalPullDown(IMenuManager manager) {
		for (Action a: actions) {
			manager.add(a);
		}
		manager.add(new Separator());
	}


	private void fillLocalToolBar(IToolBarManager manager) {
		for (Action a: actions) {
			manager.add(a);
		}
	}

	/**
	 * Insertion order here is the order shown in menu and toolbar.
	 */
	private void makeActions() {
		actions.add( new MinimalGraphInViewAction() );
		actions.add( new SmallGraphInEditorAction() );
		actions.add( new Graph15_25Action() );
		actions.add( new RequestedGraph15_25Action() );
		actions.add( new DesignTest() );
	}

	/**
	 * Left empty because createPartControl builds no control that could take focus.
	 */
	public void setFocus() {
		
	}
}
