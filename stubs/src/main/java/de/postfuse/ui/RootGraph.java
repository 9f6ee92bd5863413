// Stand-in for the graph library's graph, which can't be had: it holds nodes, edges and filter
// lists, and its text (one line per node, edge and filter) is how the stand-in shows it.
package de.postfuse.ui;

import de.postfuse.ui.filter.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

public class RootGraph {

    private final List<TextNode> nodes = new ArrayList<TextNode>();
    private final List<Edge> edges = new ArrayList<Edge>();
    private final List<Filter> preLayoutFilters = new ArrayList<Filter>();
    private final List<Filter> postLayoutFilters = new ArrayList<Filter>();

    /** A new design holding the defaults, on every call. */
    public NodeDesign getDefaultNodeDesign() {
        return new NodeDesign();
    }

    /** A new design holding the defaults, on every call. */
    public EdgeDesign getDefaultEdgeDesign() {
        return new EdgeDesign();
    }

    public TextNode addNode() {
        return addNode(getDefaultNodeDesign());
    }

    public TextNode addNode(NodeDesign design) {
        return addNode(null, design);
    }

    /** Adds a node inside parent, which makes parent a subgraph; null adds it at the top. */
    public TextNode addNode(TextNode parent, NodeDesign design) {
        TextNode node = new TextNode(parent, design);
        nodes.add(node);
        return node;
    }

    public void addEdge(TextNode source, TextNode target) {
        addEdge(source, target, getDefaultEdgeDesign());
    }

    public void addEdge(TextNode source, TextNode target, EdgeDesign design) {
        edges.add(new Edge(source, target, design));
    }

    public List<TextNode> getNodes() {
        return Collections.unmodifiableList(nodes);
    }

    public List<Edge> getEdges() {
        return Collections.unmodifiableList(edges);
    }

    public List<Filter> getPreLayoutFilterList() {
        return preLayoutFilters;
    }

    public List<Filter> getPostLayoutFilterList() {
        return postLayoutFilters;
    }

    private int id(Object item) {
        return (item instanceof TextNode ? nodes.indexOf(item) : edges.indexOf(item)) + 1;
    }

    private String name(Object item) {
        return (item instanceof TextNode ? "node " : "edge ") + id(item);
    }

    private void appendFilters(StringBuilder text, String list, List<Filter> filters) {
        List<Object> items = new ArrayList<Object>(nodes);
        items.addAll(edges);
        for (Filter filter : filters) {
            StringJoiner accepted = new StringJoiner(", ");
            for (Object item : items)
                if (filter.accepts(this, item))
                    accepted.add(name(item));
            text.append(list + " " + filter.getClass().getSimpleName() + ": " + accepted + "\n");
        }
    }

    public String toString() {
        StringBuilder text = new StringBuilder();
        for (TextNode node : nodes)
            text.append(name(node) + " " + node + (node.getParent() == null ? "" : " in=" + id(node.getParent())) + "\n");
        for (Edge edge : edges)
            text.append(name(edge) + " " + id(edge.source) + " " + id(edge.target) + " " + edge.design + "\n");
        appendFilters(text, "pre-layout", preLayoutFilters);
        appendFilters(text, "post-layout", postLayoutFilters);
        return text.toString();
    }
}
