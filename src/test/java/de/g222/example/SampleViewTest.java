/*
 * Opens Sample View in the running workbench, picks each action from its menu by exact class, runs
 * it and checks the graph it produced as text. That text comes from the file the active editor
 * opened, from the GraphView's text widget, or from the new file in the graphs project. The
 * helpers keep only the lines that begin "node ", "edge ", "pre-layout " or "post-layout " and cut
 * them down to counts, "source target" pairs and design strings for the asserts. A log listener,
 * added before and removed after each test, gathers ERROR statuses from de.g222.plugin so that a
 * test can require none, or an exact number. The progress tests capture System.out and count its
 * "a" lines; the job test also swaps the job manager's progress provider and puts the workbench's
 * back in a finally block.
 */
package de.g222.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import de.g222.plugin.G222Plugin;
import de.g222.plugin.GraphView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.core.runtime.jobs.ProgressProvider;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job is run as a user runs it: Sample View is opened, the action is taken from its menu and
 * run, and the graph that the editor or the graph view then shows is read as text.
 */
public class SampleViewTest {

    /** The errors logged under de.g222.plugin while a test runs. */
    private final List<IStatus> errors = new CopyOnWriteArrayList<IStatus>();

    /**
     * Only statuses of ERROR severity whose plugin id is exactly "de.g222.plugin" are kept;
     * warnings and errors of other bundles are ignored.
     */
    private final ILogListener logListener = (status, plugin) -> {
        if (status.getSeverity() == IStatus.ERROR && status.getPlugin().equals("de.g222.plugin"))
            errors.add(status);
    };

    /**
     * JUnit Jupiter makes a new test instance per method by default, so each test starts with an
     * empty error list and its own listener.
     */
    @BeforeEach
    public void listenToTheLog() {
        Platform.addLogListener(logListener);
    }

    /**
     * Without this, the listeners of earlier test instances would stay registered and keep
     * collecting.
     */
    @AfterEach
    public void stopListening() {
        Platform.removeLogListener(logListener);
    }

    private static IWorkbenchPage page() {
        // Both getActiveWorkbenchWindow and getActivePage give a usable result only on the UI
        // thread with a window open, which every test here relies on.
        return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    }

    private static IActionBars bars() throws Exception {
        // showView opens the view or brings the open one to the front, so each call works even
        // when no test has opened Sample View yet.
        return page().showView("de.g222.example.views.SampleView").getViewSite().getActionBars();
    }

    /**
     * Only ActionContributionItem entries count, so separators and other contribution items drop
     * out and the list keeps the actions in the order the manager holds them.
     */
    private static List<IAction> actions(IContributionItem[] items) {
        List<IAction> actions = new ArrayList<IAction>();
        for (IContributionItem item : items)
            if (item instanceof ActionContributionItem aci)
                actions.add(aci.getAction());
        return actions;
    }

    /**
     * The class is compared exactly, not with instanceof, so a subclass of type would not match;
     * the first matching menu action is returned.
     */
    private static IAction action(Class<?> type) throws Exception {
        for (IAction action : actions(bars().getMenuManager().getItems()))
            if (action.getClass() == type)
                return action;
        throw new AssertionError("Sample View offers no " + type.getSimpleName());
    }

    /** Runs the action and returns the text of the file that the editor opened. */
    private static String runInEditor(Class<?> type) throws Exception {
        // Closing every editor first, without saving, makes the active editor afterwards the one
        // this action opened.
        page().closeAllEditors(false);
        action(type).run();
        // If the action opened no editor, getActiveEditor is null and the test fails here with an
        // exception.
        IFile file = page().getActiveEditor().getEditorInput().getAdapter(IFile.class);
        return read(file);
    }

    private static String read(IFile file) throws Exception {
        // The file is decoded as UTF-8, the charset saveGraph writes and sets, which is what the
        // unicode test depends on.
        return new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static List<String> lines(String text, String start) {
        // The trailing space in the prefix matters: "node " does not match the filter lines, which
        // begin "pre-layout " or "post-layout ".
        return text.lines().filter(line -> line.startsWith(start)).collect(Collectors.toList());
    }

    /** The edges as "source target", in the order they were added. */
    private static List<String> edges(String text) {
        // Example: "edge 3 1 3 stroke=#000000" splits into "edge", "3" and "1 3 stroke=#000000",
        // and removing the stroke part leaves "1 3". The numbers are 1-based positions in the
        // graph's node list.
        return lines(text, "edge ").stream().map(line -> line.split(" ", 3)[2].replaceAll(" stroke=.*", ""))
                .collect(Collectors.toList());
    }

    private static void assertNoLoops(List<String> edges) {
        // The first and second parts of each "source target" pair must differ.
        for (String edge : edges)
            assertTrue(!edge.split(" ")[0].equals(edge.split(" ")[1]), "loop " + edge);
    }

    /** No loops, and no two edges between one pair of nodes, either way round. */
    private static void assertSimple(List<String> edges) {
        // Loops are checked first, because a loop such as "2 2" would otherwise fail the pair
        // check below with the message "double".
        assertNoLoops(edges);
        Set<String> pairs = new HashSet<String>();
        for (String edge : edges) {
            String[] ends = edge.split(" ");
            // Both orientations are stored. After "1 2" both "1 2" and "2 1" are taken, so a later
            // "2 1" fails its first add.
            assertTrue(pairs.add(ends[0] + " " + ends[1]) && pairs.add(ends[1] + " " + ends[0]), "double " + edge);
        }
    }

    private static List<String> nested(String text) {
        // A node that has a parent carries " in=" and the parent's number, so these are the nested
        // nodes.
        return lines(text, "node ").stream().filter(node -> node.contains(" in=")).collect(Collectors.toList());
    }

    /** Runs the work with System.out caught, and counts the lines "a" it printed. */
    private static long linesPrinted(Runnable work) {
        // The original stream is kept so that the finally block can restore it even when the work
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            work.run();
        } finally {
            System.setOut(out);
        }
        // Only lines that are exactly "a" are counted, so other output is ignored; lines() splits
        // on \n, \r and \r\n alike.
        return printed.toString().lines().filter("a"::equals).count();
    }

    @Test
    public void sampleViewOffersItsActionsInMenuAndToolbar() throws Exception {
        // List equality checks size and order, so a missing, extra or moved action fails the test.
        List<Class<?>> types = List.of(MinimalGraphInViewAction.class, SmallGraphInEditorAction.class,
                Graph15_25Action.class, RequestedGraph15_25Action.class, DesignTest.class,
                CompleteGraphInEditorAction.class, DFAAction.class, FilterTest.class, RandomSimpleGraphAction.class,
                RandomSubgraphAction.class, RandomSubgraphDesignAction.class, SaveGraphToFileAction.class,
                SmallGraphSaveInEditorAction.class, SubgraphTestInEditorAction.class, UnicodeAction.class,
                ProgressTestAction.class, ProgressJobTestAction.class, ProgressJob2TestAction.class);
        List<IAction> menu = actions(bars().getMenuManager().getItems());
        assertEquals(types, menu.stream().map(Object::getClass).collect(Collectors.toList()));
        // The toolbar must hold the same actions as the menu, in the same order.
        assertEquals(menu, actions(bars().getToolBarManager().getItems()));
    }

    @Test
    public void minimalGraphIsShownInTheGraphView() throws Exception {
        // The graph goes to the view, not to an editor, so it is read back from GraphView's text
        // widget.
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
        // Edges come out in the order they were added: 1 to 2, 3 to 2, then 1 to 3.
        assertEquals(List.of("1 2", "3 2", "1 3"), edges(text));
    }

    @Test
    public void graph15_25JoinsTheFirstNodeToAllAndTheSecondToEleven() throws Exception {
        String text = runInEditor(Graph15_25Action.class);
        assertEquals(15, lines(text, "node ").size());
        List<String> edges = edges(text);
        assertEquals(25, edges.size());
        // Node 1 is the source of 14 edges, one to each of the other 14 nodes, and node 2 of 11;
        // 14 + 11 = 25, so every edge starts at node 1 or node 2. The space in "1 " keeps sources
        // such as 10 or 11 from matching.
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
        // The second run closes the editors and opens its own editor, so equal edge lists mean the
        // action built the same edges both times.
        assertEquals(edges(text), edges(runInEditor(RequestedGraph15_25Action.class)));
    }

    @Test
    public void designTestGivesEachNodeItsOwnDesign() throws Exception {
        String text = runInEditor(DesignTest.class);
        List<String> nodes = lines(text, "node ");
        assertEquals(8, nodes.size());
        // Node lines are matched with contains, so only the quoted design text must appear in
        // them; an empty html is written as html="".
        assertTrue(nodes.get(0).contains("label=\"Huzzah!\" html=\"\" fill=#00ffff stroke=#ff8080 text=#404040 width=1.0 shape=CIRCLE folded=false"));
        assertTrue(nodes.get(1).contains("label=\"Ich bin Knoten 1I\\nFFFFFFFFFFFFFFFFFFFFF\\nAAA\""));
        assertTrue(nodes.get(6).contains("html=\"<html><b>Protokoll</b>"), nodes.get(6));
        assertTrue(nodes.get(7).contains("html=\"<html><b>Fett</b><br>Text in neuer Zeile</html>\" fill=#ffffff stroke=#404040 text=#ff8080 width=4.5 shape=ROUNDRECTANGLE_DOUBLE"));
        assertEquals(List.of("1 2", "1 3", "1 4", "1 5", "1 6", "1 7", "1 8"), edges(text));
        // edges() strips the design, so the colour is checked on the raw edge lines: exactly two
        // edges must have a red stroke.
        assertEquals(2, lines(text, "edge ").stream().filter(edge -> edge.endsWith("stroke=#ff0000")).count());
    }

    @Test
    public void completeGraphJoinsEveryPairOnce() throws Exception {
        String text = runInEditor(CompleteGraphInEditorAction.class);
        int nodes = lines(text, "node ").size();
        // n nodes have n(n-1)/2 pairs, so 6 nodes need 15 edges. Together with assertSimple this
        // count means every pair is joined exactly once.
        assertEquals(nodes * (nodes - 1) / 2, edges(text).size());
        assertSimple(edges(text));
    }

    @Test
    public void dfaHasOneTransitionPerStateAndBit() throws Exception {
        String text = runInEditor(DFAAction.class);
        List<String> states = lines(text, "node ");
        // "shape=CIRCLE" is also contained in "shape=CIRCLE_DOUBLE", so accepting states pass this
        // check; the next line requires at least one of them.
        assertTrue(states.stream().allMatch(state -> state.contains("shape=CIRCLE")));
        assertTrue(states.stream().anyMatch(state -> state.contains("shape=CIRCLE_DOUBLE")));
        // State numbers run from 1 to the node count. Two outgoing edges per state means one per
        // input bit, and the space in the prefix keeps 1 from matching 10.
        for (int q = 1; q <= states.size(); q++) {
            String from = q + " ";
            assertEquals(2, edges(text).stream().filter(edge -> edge.startsWith(from)).count());
        }
    }

    @Test
    public void filterTestListsWhatEachFilterAccepts() throws Exception {
        String text = runInEditor(FilterTest.class);
        assertEquals(6, lines(text, "node ").size());
        // Items are listed nodes first, then edges, each in the order it was added.
        String all = "node 1, node 2, node 3, node 4, node 5, node 6, edge 1, edge 2, edge 3";
        List<String> post = List.of("HasFillColorFilter: node 1", "ConstFilter: " + all, "HasFillColorFilter: node 2",
                "IsGraphMember: " + all, "IsNodeFilter: node 1, node 2, node 3, node 4, node 5, node 6",
                "IsEdgeFilter: edge 1, edge 2, edge 3", "IsSubgraphFilter: ",
                "OrFilter: node 1, node 2, edge 1, edge 2, edge 3", "EqFilter: " + all,
                "HasShapeFilter: node 3, node 4, node 5");
        // substring(12) drops "post-layout " (11 characters and a space) and substring(11) drops
        // "pre-layout ". Comparing both lists with post requires the same filters, in the same
        // order, in both filter lists.
        assertEquals(post, lines(text, "post-layout ").stream().map(line -> line.substring(12)).collect(Collectors.toList()));
        assertEquals(post, lines(text, "pre-layout ").stream().map(line -> line.substring(11)).collect(Collectors.toList()));
    }

    @Test
    public void randomGraphIsSimple() throws Exception {
        String text = runInEditor(RandomSimpleGraphAction.class);
        // Only a lower bound on the node count is checked, and simplicity; the random layout
        // itself is not fixed.
        assertTrue(lines(text, "node ").size() >= 5);
        assertSimple(edges(text));
    }

    @Test
    public void randomSubgraphNestsNodes() throws Exception {
        String text = runInEditor(RandomSubgraphAction.class);
        // At least one node must be nested into another.
        assertTrue(!nested(text).isEmpty());
        assertSimple(edges(text));
    }

    @Test
    public void randomSubgraphDesignNestsNodesWithTheirOwnDesigns() throws Exception {
        String text = runInEditor(RandomSubgraphDesignAction.class);
        assertTrue(!nested(text).isEmpty());
        // The trailing space after RECTANGLE keeps a RECTANGLE_DOUBLE or ROUNDRECTANGLE node from
        // passing as the default design, so at least one node must differ from the defaults.
        assertTrue(lines(text, "node ").stream().anyMatch(node -> !node.contains("fill=#ffffff stroke=#000000 text=#000000 width=1.0 shape=RECTANGLE ")));
    }

    @Test
    public void saveGraphToFileLeavesANewFileInTheWorkspace() throws Exception {
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(G222Plugin.PROJECT);
        // The members are recorded before the run, or an empty set if the project does not exist
        // yet, so the set difference below holds only what the action created.
        Set<IResource> files = new HashSet<IResource>(project.exists() ? List.of(project.members()) : List.of());
        action(SaveGraphToFileAction.class).run();
        Set<IResource> added = new HashSet<IResource>(List.of(project.members()));
        added.removeAll(files);
        assertEquals(1, added.size());
        // The one new resource is cast to IFile, so it must be a file.
        String text = read((IFile) added.iterator().next());
        assertEquals(3, lines(text, "node ").size());
        assertEquals(List.of("1 2", "3 2", "1 3"), edges(text));
    }

    @Test
    public void smallGraphIsSavedThenOpened() throws Exception {
        String text = runInEditor(SmallGraphSaveInEditorAction.class);
        // Two of the three nodes must carry the script.
        assertEquals(2, lines(text, "node ").stream().filter(node -> node.contains("scripts=[jump to line 20 in test.java in project test]")).count());
        assertEquals(List.of("1 2", "3 2", "1 3"), edges(text));
    }

    @Test
    public void firstGraphIsShownWithItsSubgraphAndScript() throws Exception {
        String text = runInEditor(SubgraphTestInEditorAction.class);
        assertTrue(!nested(text).isEmpty());
        assertTrue(lines(text, "node ").stream().anyMatch(node -> !node.contains("scripts=[]")));
    }

    @Test
    public void unicodeSurvivesIntoTheEditor() throws Exception {
        String text = runInEditor(UnicodeAction.class);
        List<String> nodes = lines(text, "node ");
        // The doubled backslash in the literal means the graph text holds a backslash and n inside
        // the quotes, not a line break.
        assertTrue(nodes.get(0).contains("label=\"Nur eine Box\" html=\"┌──────────┐\\n│      Box in der Box      │"));
        assertTrue(nodes.get(1).contains("label=\"Guten Tag\" html=\"こんにちは\""));
        assertTrue(nodes.get(2).contains("label=\"Gefährlicher Knoten\" html=\"Achtung Achtung ☠☢\""));
        assertEquals(List.of("1 2", "2 3", "3 1"), edges(text));
    }

    @Test
    public void progressOperationRunsItsLoopToTheEnd() throws Exception {
        IAction action = action(ProgressTestAction.class);
        // run returns only after all 99999 lines are printed, since nothing waits here.
        assertEquals(99999, linesPrinted(action::run));
        assertEquals(List.of(), errors);
    }

    @Test
    public void progressJobRunsInTheBackgroundAndEndsOk() throws Exception {
        IAction action = action(ProgressJobTestAction.class);
        List<IStatus> results = new CopyOnWriteArrayList<IStatus>();
        IJobChangeListener listener = new JobChangeAdapter() {
            public void done(IJobChangeEvent event) {
                // Only the job named "Trivial Job" is recorded; other jobs that finish meanwhile
                // are ignored.
                if (event.getJob().getName().equals("Trivial Job"))
                    results.add(event.getResult());
            }
        };
        Job.getJobManager().addJobChangeListener(listener);
        // The action's progress group is recorded: it must be begun, then done when the job is.
        List<String> group = new CopyOnWriteArrayList<String>();
        // The workbench's provider is kept so that the finally block can restore it; the cast
        // requires the progress service to be a ProgressProvider.
        ProgressProvider workbench = (ProgressProvider) PlatformUI.getWorkbench().getProgressService();
        Job.getJobManager().setProgressProvider(new ProgressProvider() {
            public IProgressMonitor createMonitor(Job job) {
                // The job monitors do nothing, so only the progress group is recorded.
                return new NullProgressMonitor();
            }
            public IProgressMonitor createMonitor(Job job, IProgressMonitor parent, int ticks) {
                // parent and ticks are ignored, so grouped jobs also get a plain monitor.
                return createMonitor(job);
            }
            public IProgressMonitor createProgressGroup() {
                return new NullProgressMonitor() {
                    public void beginTask(String name, int totalWork) {
                        group.add(name + " " + totalWork);
                    }
                    public void done() {
                        group.add("done");
                    }
                };
            }
        });
        // Caps the wait at 60 seconds, so a job that never ends does not hang the run.
        long deadline = System.currentTimeMillis() + 60000;
        try {
            // The wait runs inside linesPrinted because System.out is global: the background job's
            // lines are caught only while the capture stream is in place.
            assertEquals(99999, linesPrinted(() -> {
                action.run();
                // The UI event loop is pumped until the job's result has arrived and the group
                // holds both its begin and done entries. On a timeout results stays empty and
                // results.get(0) below throws, which fails the test.
                while ((results.isEmpty() || group.size() < 2) && System.currentTimeMillis() < deadline)
                    Display.getCurrent().readAndDispatch();
            }));
        } finally {
            Job.getJobManager().removeJobChangeListener(listener);
            Job.getJobManager().setProgressProvider(workbench);
        }
        assertEquals(IStatus.OK, results.get(0).getSeverity());
        // beginTask records the name and the total work, so the action must begin group "test"
        // with 600 units and then call done.
        assertEquals(List.of("test 600", "done"), group);
        assertEquals(List.of(), errors);
    }

    @Test
    public void progressGroupLoopRunsOnTheCallingThread() throws Exception {
        IAction action = action(ProgressJob2TestAction.class);
        // All 99999 lines are printed before run returns, which shows the loop ran on the calling
        // thread.
        assertEquals(99999, linesPrinted(action::run));
        assertEquals(List.of(), errors);
    }

    @Test
    public void aFailedSaveIsLoggedNotThrownAndOpensNoEditor() throws Exception {
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(G222Plugin.PROJECT);
        // The project is deleted with its contents and forced, so both actions below must try to
        // create it again.
        if (project.exists())
            project.delete(true, true, null);
        // A plain file where the project's folder goes makes creating the project fail.
        File blocker = ResourcesPlugin.getWorkspace().getRoot().getLocation().append(G222Plugin.PROJECT).toFile();
        // Writing fails if something else already holds this name in the workspace folder.
        Files.writeString(blocker.toPath(), "not a folder");
        try {
            page().closeAllEditors(false);
            action(SaveGraphToFileAction.class).run();
            action(SmallGraphSaveInEditorAction.class).run();
            // Each of the two actions must log one error instead of throwing, which gives exactly
            // two.
            assertEquals(2, errors.size());
            assertNull(page().getActiveEditor());
        } finally {
            // Removing the file lets later tests create the project again.
            blocker.delete();
        }
    }
}
