package com.belvibex.iips.gui.components;

import java.awt.Cursor;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.event.MouseInputAdapter;

/**
 * Glass pane that shows a wait cursor and swallows mouse and key input while it is visible, so
 * the window cannot be used during a long job.
 */
public class GlassPane extends JComponent {

  public GlassPane() {
    MouseInputAdapter mouseBlocker = new MouseInputAdapter() {
    };
    addMouseListener(mouseBlocker);
    addMouseMotionListener(mouseBlocker);
    addMouseWheelListener(mouseBlocker);
    addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        e.consume();
      }
      public void keyReleased(KeyEvent e) {
        e.consume();
      }
      public void keyTyped(KeyEvent e) {
        e.consume();
      }
    });
    setFocusTraversalKeysEnabled(false);
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  }

  /**
   * Takes the focus while shown, so key strokes reach this pane and stop here.
   */
  public void setVisible(boolean visible) {
    super.setVisible(visible);
    if (visible) {
      requestFocusInWindow();
    }
  }
}
