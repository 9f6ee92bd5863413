// Stand-in for the graph library's sample, which can't be had: the random subgraph with a random
// fill colour and shape on every node.
package de.postfuse.samples;

import de.postfuse.ui.NodeDesign;
import de.postfuse.ui.NodeShape;
import de.postfuse.ui.RootGraph;

import java.awt.Color;
import java.util.Random;

public class RandomSubgraphDesign extends RandomSubgraph {

    public RandomSubgraphDesign(RootGraph graph) {
        super(graph);
    }

    protected NodeDesign design(Random random) {
        NodeDesign design = graph.getDefaultNodeDesign();
        design.setFillColor(new Color(random.nextInt(0x1000000)));
        design.setShape(NodeShape.values()[random.nextInt(NodeShape.values().length)]);
        return design;
    }
}
