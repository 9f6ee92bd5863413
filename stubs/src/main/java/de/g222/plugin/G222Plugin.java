// Stand-in for the graph plug-in's activator, which can't be had: a graph is shown as its text.
package de.g222.plugin;

import de.postfuse.ui.RootGraph;
import de.postfuse.ui.ScriptFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class G222Plugin extends AbstractUIPlugin {

    /** The workspace project that saved graphs go to. */
    public static final String PROJECT = "graphs";

    private static G222Plugin plugin;

    private static final ScriptFactory scriptFactory = new ScriptFactory();

    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
    }

    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static G222Plugin getDefault() {
        return plugin;
    }

    public static RootGraph createGraph() {
        return new RootGraph();
    }

    public static ScriptFactory getScriptFactory() {
        return scriptFactory;
    }

    /** The text of a file in the bundle pluginId, or null when the bundle or the file is missing. */
    public static String loadStringFromPluginFile(String pluginId, String path) {
        Bundle bundle = Platform.getBundle(pluginId);
        URL url = bundle == null ? null : bundle.getEntry(path);
        if (url == null)
            return null;
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the graph's text to a new file of the project PROJECT, made and opened when needed. */
    public static IFile saveGraph(RootGraph graph) throws CoreException {
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(PROJECT);
        if (!project.exists())
            project.create(null);
        project.open(null);
        IFile file;
        int i = 1;
        do {
            file = project.getFile("graph" + i++ + ".txt");
        } while (file.exists());
        file.create(new ByteArrayInputStream(graph.toString().getBytes(StandardCharsets.UTF_8)), true, null);
        file.setCharset("UTF-8", null);
        return file;
    }

    public static void showGraphInEditor(IFile file) throws CoreException {
        IDE.openEditor(activePage(), file);
    }

    public static void showGraphInEditor(RootGraph graph) throws CoreException {
        showGraphInEditor(saveGraph(graph));
    }

    public static void showGraph(RootGraph graph) throws CoreException {
        showGraphInEditor(graph);
    }

    public static void showGraphInView(RootGraph graph) throws CoreException {
        ((GraphView) activePage().showView(GraphView.ID)).setGraph(graph);
    }

    private static IWorkbenchPage activePage() {
        return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    }
}
