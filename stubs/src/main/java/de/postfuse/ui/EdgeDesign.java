// Stand-in for the graph library's edge design, which can't be had.
package de.postfuse.ui;

import java.awt.Color;

public class EdgeDesign {

    private Color strokeColor = Color.BLACK;

    public void setStrokeColor(Color strokeColor) {
        this.strokeColor = strokeColor;
    }

    public String toString() {
        return "stroke=" + NodeDesign.hex(strokeColor);
    }
}
