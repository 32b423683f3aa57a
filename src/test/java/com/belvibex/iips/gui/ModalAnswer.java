package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogMsgBox;

import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Test support: runs a button handler that opens a modal dialog on a thread of its own, and
 * answers that dialog the way a user would, on the event thread.
 */
class ModalAnswer {

  interface Answer<D> {
    void with(D dialog) throws Exception;
  }

  /** Starts the handler; the returned thread ends when its modal dialogs have closed. */
  static Thread start(final Runnable handler) {
    Thread t = new Thread(handler);
    t.setDaemon(true);
    t.start();
    return t;
  }

  /** Waits for a shown dialog of the type, then answers it later on the event thread. */
  static <D extends Window> D answer(Class<D> type, final Answer<D> answer) throws Exception {
    for (int i = 0; i < 200; i++) {
      Window[] windows = Window.getWindows();
      for (int j = windows.length - 1; j >= 0; j--) {
        if (type.isInstance(windows[j]) && windows[j].isShowing()) {
          final D dialog = type.cast(windows[j]);
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              try {
                answer.with(dialog);
              } catch (Exception ex) {
                throw new RuntimeException(ex);
              }
            }
          });
          for (int k = 0; k < 200 && dialog.isShowing(); k++) Thread.sleep(50);
          return dialog;
        }
      }
      Thread.sleep(50);
    }
    String shown = "";
    for (Window w : Window.getWindows())
      if (w.isShowing()) shown += " " + w.getClass().getSimpleName();
    throw new AssertionError("no " + type.getSimpleName() + " was shown, but:" + shown);
  }

  /** Answers the next confirmation box with Yes. */
  static void yes() throws Exception {
    answer(DialogMsgBox.class, new Answer<DialogMsgBox>() {
      public void with(DialogMsgBox box) throws Exception {
        Field yes = DialogMsgBox.class.getDeclaredField("jButtonYes");
        yes.setAccessible(true);
        ((AbstractButton) yes.get(box)).doClick();
      }
    });
  }
}
