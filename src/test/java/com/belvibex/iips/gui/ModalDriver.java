package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogOk;

import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs a button handler that opens modal dialogs on the event thread, as the program
 * does, and answers each dialog it shows, so a test never blocks. A DialogOk (an error or a
 * notice) is closed and its text kept in {@link #messages}.
 */
class ModalDriver {

  interface Answer {
    void answer(Window w) throws Exception;
  }

  static final StringBuffer messages = new StringBuffer();

  /** Runs the handler, answering each modal dialog with answer; fails after 60 s. Clears messages. */
  static void run(final Runnable handler, final Answer answer) throws Exception {
    messages.setLength(0);
    final AtomicBoolean finished = new AtomicBoolean();
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        try {
          handler.run();
        } finally {
          finished.set(true);
        }
      }
    });
    Set done = new HashSet();
    long end = System.currentTimeMillis() + 60000;
    while (!finished.get() && System.currentTimeMillis() < end) {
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
    if (!finished.get())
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
