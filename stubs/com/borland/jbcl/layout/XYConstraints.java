// Stand-in for the JBuilder class library's XYConstraints, which no registry serves:
// the position and size that XYLayout gives one component.
package com.borland.jbcl.layout;

public class XYConstraints {
  int x;
  int y;
  int width;
  int height;

  public XYConstraints() {
    this(0, 0, 0, 0);
  }

  public XYConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
