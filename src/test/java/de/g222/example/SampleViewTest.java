package de.g222.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.g222.example.actions.DesignTest;
import de.g222.example.actions.Graph15_25Action;
import de.g222.example.actions.MinimalGraphInViewAction;
import de.g222.example.actions.RequestedGraph15_25Action;
import de.g222.example.actions.SmallGraphInEditorAction;
import de.g222.plugin.GraphView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;

/**
 * Each job is run as a user runs it: Sample View is opened, the action is taken from its menu and
 * run, and the graph that the editor or the graph view then shows is read as text.
 */
public class SampleViewTest {

    private static IWorkbenchPage page() {
        return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    }

    private static IActionBars bars() throws Exception {
        return page().showView("de.g222.example.views.SampleView").getViewSite().getActionBars();
    }

    private static List<IAction> actions(IContributionItem[] items) {
        List<IAction> actions = new ArrayList<IAction>();
        for (IContributionItem item : items)
            if (item instanceof ActionContributionItem aci)
                actions.add(aci.getAction());
        return actions;
    }

    private static IAction action(Class<?> type) throws Exception {
        for (IAction action : actions(bars().getMenuManager().getItems()))
            if (action.getClass() == type)
                return action;
        throw new AssertionError("Sample View offers no " + type.getSimpleName());
    }

    /** Runs the action and returns the text of the file that the editor opened. */
    private static String runInEditor(Class<?> type) throws Exception {
        page().closeAllEditors(false);
        action(type).run();
        IFile file = page().getActiveEditor().getEditorInput().getAdapter(IFile.class);
        return new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static List<String> lines(String text, String start) {
        return text.lines().filter(line -> line.startsWith(start)).collect(Collectors.toList());
    }

    /** The edges as "source target", in the order they were added. */
    private static List<String> edges(String text) {
        return lines(text, "edge ").stream().map(line -> line.split(" ", 3)[2].replaceAll(" stroke=.*", ""))
                .collect(Collectors.toList());
    }

    private static void assertNoLoops(List<String> edges) {
        for (String edge : edges)
            assertTrue(!edge.split(" ")[0].equals(edge.split(" ")[1]), "loop " + edge);
    }

    @Test
    public void sampleViewOffersItsActionsInMenuAndToolbar() throws Exception {
        List<String> texts = List.of("Show Graph in View", "Show Graph in Editor", "15/25 graph in editor",
                "random 15/25 graph in editor", "Show design test");
        List<IAction> menu = actions(bars().getMenuManager().getItems());
        assertEquals(texts, menu.stream().map(IAction::getText).collect(Collectors.toList()));
        assertEquals(menu, actions(bars().getToolBarManager().getItems()));
    }

    @Test
    public void minimalGraphIsShownInTheGraphView() throws Exception {
        action(MinimalGraphInViewAction.class).run();
        String text = ((GraphView) page().findView(GraphView.ID)).getText();
        assertEquals(2, lines(text, "node ").size());
        assertEquals(List.of("1 2"), edges(text));
    }

    @Test
    public void smallGraphWithScriptsIsShownInAnEditor() throws Exception {
        String text = runInEditor(SmallGraphInEditorAction.class);
        List<String> nodes = lines(text, "node ");
        assertEquals(3, nodes.size());
        assertTrue(nodes.get(0).contains("label=\"jump\"") && nodes.get(0).contains("scripts=[jump to line 20]"));
        assertTrue(nodes.get(1).contains("scripts=[test]"));
        assertTrue(nodes.get(2).contains("scripts=[]"));
        assertEquals(List.of("1 2", "3 2", "1 3"), edges(text));
    }

    @Test
    public void graph15_25JoinsTheFirstNodeToAllAndTheSecondToEleven() throws Exception {
        String text = runInEditor(Graph15_25Action.class);
        assertEquals(15, lines(text, "node ").size());
        List<String> edges = edges(text);
        assertEquals(25, edges.size());
        assertEquals(14, edges.stream().filter(edge -> edge.startsWith("1 ")).count());
        assertEquals(11, edges.stream().filter(edge -> edge.startsWith("2 ")).count());
        assertNoLoops(edges);
    }

    @Test
    public void requestedGraph15_25IsTheSameOnEveryRun() throws Exception {
        String text = runInEditor(RequestedGraph15_25Action.class);
        assertEquals(15, lines(text, "node ").size());
        assertEquals(25, edges(text).size());
        assertNoLoops(edges(text));
        assertEquals(edges(text), edges(runInEditor(RequestedGraph15_25Action.class)));
    }

    @Test
    public void designTestGivesEachNodeItsOwnDesign() throws Exception {
        String text = runInEditor(DesignTest.class);
        List<String> nodes = lines(text, "node ");
        assertEquals(8, nodes.size());
        assertTrue(nodes.get(0).contains("label=\"Huzzah!\" html=\"\" fill=#00ffff stroke=#ff8080 text=#404040 width=1.0 shape=CIRCLE folded=false"));
        assertTrue(nodes.get(1).contains("label=\"Ich bin Knoten 1I\\nFFFFFFFFFFFFFFFFFFFFF\\nAAA\""));
        assertTrue(nodes.get(6).contains("html=\"<html><b>Protokoll</b>"), nodes.get(6));
        assertTrue(nodes.get(7).contains("html=\"<html><b>Fett</b><br>Text in neuer Zeile</html>\" fill=#ffffff stroke=#404040 text=#ff8080 width=4.5 shape=ROUNDRECTANGLE_DOUBLE"));
        assertEquals(List.of("1 2", "1 3", "1 4", "1 5", "1 6", "1 7", "1 8"), edges(text));
        assertEquals(2, lines(text, "edge ").stream().filter(edge -> edge.endsWith("stroke=#ff0000")).count());
    }
}
