// Stand-in for the graph library's edge, which can't be had.
package de.postfuse.ui;

public class Edge {

    final TextNode source;
    final TextNode target;
    final EdgeDesign design;

    Edge(TextNode source, TextNode target, EdgeDesign design) {
        this.source = source;
        this.target = target;
        this.design = design;
    }
}
