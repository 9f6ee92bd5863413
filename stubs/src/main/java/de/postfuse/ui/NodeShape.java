// Stand-in for the graph library's node shapes, which can't be had.
package de.postfuse.ui;

public enum NodeShape {
    CIRCLE, CIRCLE_DOUBLE, ELLIPSE, ELLIPSE_DOUBLE, RECTANGLE, RECTANGLE_DOUBLE, ROUNDRECTANGLE, ROUNDRECTANGLE_DOUBLE
}
