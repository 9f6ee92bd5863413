// Stand-in for the graph library's sample, which can't be had: a subgraph holding two nodes, and a
// node outside it carrying a script made by the factory that was set.
package de.postfuse.samples;

import de.postfuse.ui.RootGraph;
import de.postfuse.ui.ScriptFactory;
import de.postfuse.ui.TextNode;

public class FirstGraph {

    private final RootGraph graph;

    private ScriptFactory scriptFactory;

    public FirstGraph(RootGraph graph) {
        this.graph = graph;
    }

    public void setScriptFactory(ScriptFactory scriptFactory) {
        this.scriptFactory = scriptFactory;
    }

    public RootGraph getGraph() {
        TextNode subgraph = graph.addNode();
        subgraph.setLabel("Subgraph");
        TextNode a = graph.addNode(subgraph, graph.getDefaultNodeDesign());
        a.setLabel("A");
        TextNode b = graph.addNode(subgraph, graph.getDefaultNodeDesign());
        b.setLabel("B");
        TextNode c = graph.addNode();
        c.setLabel("C");
        c.addScript(scriptFactory.getScript("de.g222.scripts.beanshell.BeanShellScript", "say hello",
                "print(\"hello\"); return \"done\" "));
        graph.addEdge(a, b);
        graph.addEdge(b, c);
        graph.addEdge(c, subgraph);
        return graph;
    }
}
