// Stand-in for the JBuilder class library's XYLayout, which no registry serves:
// a layout manager that puts each component at the x, y, width and height of its
// XYConstraints. A width or height of -1 or 0 takes the component's preferred size.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
  private int width;
  private int height;
  private final Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

  public XYLayout() {
  }

  public XYLayout(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void addLayoutComponent(Component comp, Object constraint) {
    constraints.put(comp, constraint instanceof XYConstraints ? (XYConstraints) constraint : new XYConstraints());
  }

  public void addLayoutComponent(String name, Component comp) {
    addLayoutComponent(comp, null);
  }

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
  }

  private XYConstraints constraintsOf(Component comp) {
    XYConstraints c = constraints.get(comp);
    return c == null ? new XYConstraints() : c;
  }

  private Dimension sizeOf(Component comp, XYConstraints c) {
    Dimension pref = comp.getPreferredSize();
    return new Dimension(c.width > 0 ? c.width : pref.width, c.height > 0 ? c.height : pref.height);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component comp = parent.getComponent(i);
      XYConstraints c = constraintsOf(comp);
      Dimension d = sizeOf(comp, c);
      comp.setBounds(in.left + c.x, in.top + c.y, d.width, d.height);
    }
  }

  public Dimension preferredLayoutSize(Container parent) {
    Insets in = parent.getInsets();
    int w = width;
    int h = height;
    if (w <= 0 || h <= 0) {
      int maxX = 0;
      int maxY = 0;
      for (int i = 0; i < parent.getComponentCount(); i++) {
        Component comp = parent.getComponent(i);
        XYConstraints c = constraintsOf(comp);
        Dimension d = sizeOf(comp, c);
        maxX = Math.max(maxX, c.x + d.width);
        maxY = Math.max(maxY, c.y + d.height);
      }
      if (w <= 0) w = maxX;
      if (h <= 0) h = maxY;
    }
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }

  public void invalidateLayout(Container parent) {
  }
}
