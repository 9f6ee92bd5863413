/*
 * Provides an Eclipse view whose only content is a set of sample actions placed in both the view's
 * pull-down menu and its toolbar. When the part control is created, makeActions fills one shared
 * list. contributeToActionBars then adds every entry of that list to both managers, so list order
 * is the order shown. The same Action objects appear in both places, and no widgets are created in
 * the parent composite.
 */
package de.g222.example.views;

import de.g222.example.actions.CompleteGraphInEditorAction;
import de.g222.example.actions.DFAAction;
import de.g222.example.actions.DesignTest;
import de.g222.example.actions.FilterTest;
import de.g222.example.actions.Graph15_25Action;
import de.g222.example.actions.MinimalGraphInViewAction;
import de.g222.example.actions.ProgressJob2TestAction;
import de.g222.example.actions.ProgressJobTestAction;
import de.g222.example.actions.ProgressTestAction;
import de.g222.example.actions.RandomSimpleGraphAction;
import de.g222.example.actions.RandomSubgraphAction;
import de.g222.example.actions.RandomSubgraphDesignAction;
import de.g222.example.actions.RequestedGraph15_25Action;
import de.g222.example.actions.SaveGraphToFileAction;
import de.g222.example.actions.SmallGraphInEditorAction;
import de.g222.example.actions.SmallGraphSaveInEditorAction;
import de.g222.example.actions.SubgraphTestInEditorAction;
import de.g222.example.actions.UnicodeAction;

import java.util.LinkedList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.ViewPart;

public class SampleView extends ViewPart {

	/**
	 * Filled by makeActions, then iterated in insertion order by both fill methods.
	 */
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


		// makeActions must run first, or both bars would receive an empty list.
		makeActions();
		contributeToActionBars();
	}

	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	private void fillLocalPullDown(IMenuManager manager) {
		for (Action a: actions) {
			manager.add(a);
		}
		// The separator goes after all actions, so it trails the menu entries; the toolbar gets
		// none.
		manager.add(new Separator());
	}


	private void fillLocalToolBar(IToolBarManager manager) {
		for (Action a: actions) {
			manager.add(a);
		}
	}

	/**
	 * Eighteen actions; adding one here puts it in both the menu and the toolbar.
	 */
	private void makeActions() {
		actions.add( new MinimalGraphInViewAction() );
		actions.add( new SmallGraphInEditorAction() );
		actions.add( new Graph15_25Action() );
		actions.add( new RequestedGraph15_25Action() );
		actions.add( new DesignTest() );
		actions.add( new CompleteGraphInEditorAction() );
		actions.add( new DFAAction() );
		actions.add( new FilterTest() );
		actions.add( new RandomSimpleGraphAction() );
		actions.add( new RandomSubgraphAction() );
		actions.add( new RandomSubgraphDesignAction() );
		actions.add( new SaveGraphToFileAction() );
		actions.add( new SmallGraphSaveInEditorAction() );
		actions.add( new SubgraphTestInEditorAction() );
		actions.add( new UnicodeAction() );
		actions.add( new ProgressTestAction() );
		actions.add( new ProgressJobTestAction() );
		actions.add( new ProgressJob2TestAction() );
	}

	/**
	 * Left empty, since the view creates no widget to give focus to.
	 */
	public void setFocus() {
		
	}
}
