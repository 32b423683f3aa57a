package com.belvibex.iips.gui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvibex.iips.db.ExportImportDatabase;
import com.belvibex.utility.GlobalOptions;

import java.io.File;
import java.util.logging.Logger;

import org.junit.Test;

/** Configuration import from a .cfg file. */
public class PanelExportTest {

  @Test
  public void importKeepsAFolderNamedLikeTheFile() throws Exception {
    if (GlobalOptions.GlobalLog == null)
      GlobalOptions.GlobalLog = Logger.getLogger("test");
    File dir = new File(System.getProperty("java.io.tmpdir"), "panel_export_" + System.nanoTime());
    File notes = new File(dir, "notes.txt");
    File cfg = new File(dir.getPath() + ".cfg");
    dir.mkdir();
    notes.createNewFile();
    cfg.createNewFile();
    try {
      PanelExport panel = new PanelExport();
      panel.jFileChooser.setSelectedFile(cfg);
      // the file is not unpacked into the existing folder, and the folder stays as it was
      assertFalse(panel.importAll());
      assertTrue(notes.exists());
    } finally {
      ExportImportDatabase.deleteDir(dir);
      cfg.delete();
    }
  }
}
