package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogOk;

import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs a button handler that opens modal dialogs on a worker thread and answers each
 * dialog it shows, so a test never blocks. A DialogOk (an error or a notice) is closed and its
 * text kept in {@link #messages}.
 */
class ModalDriver {

  interface Answer {
    void answer(Window w) throws Exception;
  }

  static final StringBuffer messages = new StringBuffer();

  /** Runs the handler, answering each modal dialog with answer; fails after 60 s. Clears messages. */
  static void run(Runnable handler, final Answer answer) throws Exception {
    messages.setLength(0);
    Thread t = new Thread(handler);
    t.start();
    Set done = new HashSet();
    long end = System.currentTimeMillis() + 60000;
    while (t.isAlive() && System.currentTimeMillis() < end) {
      Window[] ws = Window.getWindows();
      for (int i = 0; i < ws.length; i++) {
        final Window w = ws[i];
        if (!w.isShowing() || !(w instanceof Dialog) || !((Dialog) w).isModal() || done.contains(w))
          continue;
        done.add(w);
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            try {
              if (w instanceof DialogOk) {
                messages.append(((javax.swing.JTextPane) get(w, "JTextPaneMsg")).getText());
                w.setVisible(false);
              } else
                answer.answer(w);
            } catch (Exception ex) {
              messages.append(ex);
            }
          }
        });
      }
      Thread.sleep(50);
    }
    if (t.isAlive())
      throw new AssertionError("handler still blocked on a dialog");
  }

  /** Presses the button held in the named field of a dialog. */
  static void press(Window w, String field) throws Exception {
    ((AbstractButton) get(w, field)).doClick();
  }

  static Object get(Object o, String field) throws Exception {
    Field f = o.getClass().getDeclaredField(field);
    f.setAccessible(true);
    return f.get(o);
  }
}
