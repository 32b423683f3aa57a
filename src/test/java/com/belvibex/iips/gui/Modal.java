package com.belvibex.iips.gui;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;

/** Test helper: runs button handlers that show modal dialogs, and answers those dialogs. */
class Modal {

  /** Runs a handler that shows a modal dialog on the event thread, as a button click does. */
  static CountDownLatch press(final Runnable handler) {
    final CountDownLatch done = new CountDownLatch(1);
    EventQueue.invokeLater(new Runnable() {
      public void run() {
        try {
          handler.run();
        } finally {
          done.countDown();
        }
      }
    });
    return done;
  }

  /** The shown dialog of that class, once the handler has opened it. */
  static <T extends Window> T shown(Class<T> c) throws Exception {
    for (int i = 0; i < 100; i++) {
      for (Window w : Window.getWindows())
        if (c.isInstance(w) && w.isShowing()) {
          // returns once the dialog's own event loop runs, so closing it cannot come too early
          EventQueue.invokeAndWait(new Runnable() {
            public void run() {
            }
          });
          return c.cast(w);
        }
      Thread.sleep(100);
    }
    throw new AssertionError(c.getSimpleName() + " not shown");
  }

  /** Clicks the button of that action command in a message box. */
  static void answer(Container box, String command) {
    for (Component c : box.getComponents()) {
      if (c instanceof AbstractButton && command.equals(((AbstractButton) c).getActionCommand())) {
        ((AbstractButton) c).doClick();
        return;
      }
      if (c instanceof Container) answer((Container) c, command);
    }
  }

  /** Waits for the handler to end. */
  static void done(CountDownLatch handler) throws Exception {
    if (!handler.await(10, TimeUnit.SECONDS)) throw new AssertionError("handler still waits on a dialog");
  }
}
