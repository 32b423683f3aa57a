// Stand-in for the JBuilder class library's VerticalFlowLayout, which no registry serves:
// stacks the components from top to bottom with the given gaps. The alignment places the
// column at the top (0), middle (1) or bottom (2); horizontal fill stretches each
// component to the container's width, vertical fill gives the last one the rest.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class VerticalFlowLayout implements LayoutManager {
  public static final int TOP = 0;
  public static final int MIDDLE = 1;
  public static final int BOTTOM = 2;

  private int alignment = TOP;
  private int hgap = 5;
  private int vgap = 5;
  private boolean horizontalFill = true;
  private boolean verticalFill = false;

  public VerticalFlowLayout() {
  }

  public void setAlignment(int alignment) {
    this.alignment = alignment;
  }

  public void setHgap(int hgap) {
    this.hgap = hgap;
  }

  public void setVgap(int vgap) {
    this.vgap = vgap;
  }

  public void setHorizontalFill(boolean horizontalFill) {
    this.horizontalFill = horizontalFill;
  }

  public void setVerticalFill(boolean verticalFill) {
    this.verticalFill = verticalFill;
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  public Dimension preferredLayoutSize(Container parent) {
    Insets in = parent.getInsets();
    int w = 0;
    int h = 0;
    int visible = 0;
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component comp = parent.getComponent(i);
      if (!comp.isVisible()) continue;
      Dimension d = comp.getPreferredSize();
      w = Math.max(w, d.width);
      h += d.height;
      visible++;
    }
    h += vgap * (visible + 1);
    return new Dimension(w + 2 * hgap + in.left + in.right, h + in.top + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    int width = parent.getWidth() - in.left - in.right - 2 * hgap;
    int height = parent.getHeight() - in.top - in.bottom;
    int used = preferredLayoutSize(parent).height - in.top - in.bottom;
    int y = in.top + vgap;
    if (!verticalFill && alignment == MIDDLE) y += Math.max(0, (height - used) / 2);
    if (!verticalFill && alignment == BOTTOM) y += Math.max(0, height - used);
    int last = -1;
    for (int i = 0; i < parent.getComponentCount(); i++) {
      if (parent.getComponent(i).isVisible()) last = i;
    }
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component comp = parent.getComponent(i);
      if (!comp.isVisible()) continue;
      Dimension d = comp.getPreferredSize();
      int w = horizontalFill ? width : Math.min(d.width, width);
      int h = d.height;
      if (verticalFill && i == last) h = Math.max(h, in.top + height - vgap - y);
      comp.setBounds(in.left + hgap, y, w, h);
      y += h + vgap;
    }
  }
}
