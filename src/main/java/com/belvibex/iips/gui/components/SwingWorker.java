package com.belvibex.iips.gui.components;

/**
 * Runs construct() on its own thread, so long database and sensor jobs do not block the event
 * thread. Subclasses put the work in construct() and call start().
 */
public abstract class SwingWorker {

  /**
   * The work to do; runs on the worker thread.
   */
  public abstract Object construct();

  public void start() {
    new Thread(new Runnable() {
      public void run() {
        construct();
      }
    }).start();
  }
}
