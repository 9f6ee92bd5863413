// Stand-in for the graph library's sample, which can't be had: the automaton that accepts the
// binary numbers divisible by 3. State q is the remainder so far; reading bit a leads to (2q + a) % 3.
package de.postfuse.samples;

import de.postfuse.ui.NodeDesign;
import de.postfuse.ui.NodeShape;
import de.postfuse.ui.RootGraph;
import de.postfuse.ui.TextNode;

public class DFAExample {

    public static final int STATES = 3;

    private final RootGraph graph;

    public DFAExample(RootGraph graph) {
        this.graph = graph;
    }

    public RootGraph getGraph() {
        TextNode[] states = new TextNode[STATES];
        for (int q = 0; q < STATES; q++) {
            NodeDesign design = graph.getDefaultNodeDesign();
            design.setShape(q == 0 ? NodeShape.CIRCLE_DOUBLE : NodeShape.CIRCLE);
            states[q] = graph.addNode(design);
            states[q].setLabel("q" + q);
        }
        for (int q = 0; q < STATES; q++)
            for (int a = 0; a <= 1; a++)
                graph.addEdge(states[q], states[(2 * q + a) % STATES]);
        return graph;
    }
}
