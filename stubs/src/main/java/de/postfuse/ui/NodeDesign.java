// Stand-in for the graph library's node design, which can't be had; it may be shared by nodes.
package de.postfuse.ui;

import java.awt.Color;

public class NodeDesign {

    private Color fillColor = Color.WHITE;
    private Color strokeColor = Color.BLACK;
    private Color textColor = Color.BLACK;
    private float strokeWidth = 1.0f;
    private NodeShape shape = NodeShape.RECTANGLE;

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public void setStrokeColor(Color strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setShape(NodeShape shape) {
        this.shape = shape;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public NodeShape getShape() {
        return shape;
    }

    static String hex(Color color) {
        return String.format("#%06x", color.getRGB() & 0xffffff);
    }

    public String toString() {
        return "fill=" + hex(fillColor) + " stroke=" + hex(strokeColor) + " text=" + hex(textColor)
                + " width=" + strokeWidth + " shape=" + shape;
    }
}
