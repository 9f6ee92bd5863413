// Stand-in for the graph library's sample, which can't be had: the random simple graph with each
// node after the first nested, mostly, into a random earlier node, which becomes a subgraph.
package de.postfuse.samples;

import de.postfuse.ui.NodeDesign;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

import java.util.List;
import java.util.Random;

public class RandomSubgraph extends RandomSimpleGraph {

    public RandomSubgraph(RootGraph graph) {
        super(graph);
    }

    /** The second node always goes into the first, so every graph has a subgraph. */
    protected TextNode addNode(Random random, List<TextNode> nodes) {
        boolean nested = nodes.size() == 1 || nodes.size() > 1 && random.nextInt(3) > 0;
        return graph.addNode(nested ? nodes.get(random.nextInt(nodes.size())) : null, design(random));
    }

    protected NodeDesign design(Random random) {
        return graph.getDefaultNodeDesign();
    }
}
