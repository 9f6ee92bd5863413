// Stand-in for the graph library's sample, which can't be had: a random simple graph (no loops,
// no two edges between one pair of nodes); the same seed gives the same graph.
package de.postfuse.samples;

import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class RandomSimpleGraph {

    protected final RootGraph graph;

    public RandomSimpleGraph(RootGraph graph) {
        this.graph = graph;
    }

    public RootGraph getGraph(long seed) {
        Random random = new Random(seed);
        int count = 5 + random.nextInt(11);
        List<TextNode> nodes = new ArrayList<TextNode>();
        for (int i = 1; i <= count; i++) {
            TextNode node = addNode(random, nodes);
            node.setLabel(String.valueOf(i));
            nodes.add(node);
        }
        // Each pair is kept as "smaller-larger", so an edge is not added again either way round.
        Set<String> joined = new HashSet<String>();
        for (int tries = 2 * count; tries > 0; tries--) {
            int a = random.nextInt(count);
            int b = random.nextInt(count);
            if (a != b && joined.add(Math.min(a, b) + "-" + Math.max(a, b)))
                graph.addEdge(nodes.get(a), nodes.get(b));
        }
        return graph;
    }

    /** Adds the next node; the nodes added so far are given. */
    protected TextNode addNode(Random random, List<TextNode> nodes) {
        return graph.addNode();
    }
}
