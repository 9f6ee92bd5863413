// Stand-in for the graph library's sample, which can't be had: every pair of NODES nodes joined once.
package de.postfuse.samples;

import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

public class CompleteGraph {

    public static final int NODES = 6;

    private final RootGraph graph;

    public CompleteGraph(RootGraph graph) {
        this.graph = graph;
    }

    public RootGraph getGraph() {
        TextNode[] nodes = new TextNode[NODES];
        for (int i = 0; i < NODES; i++) {
            nodes[i] = graph.addNode();
            nodes[i].setLabel(String.valueOf(i + 1));
            for (int j = 0; j < i; j++)
                graph.addEdge(nodes[j], nodes[i]);
        }
        return graph;
    }
}
