/*
 * Checks that GTableModel sorts its rows and reports column classes. Each test builds a two-column
 * model from rows made by row(). It sorts either through a header click on an FTable, which
 * reaches the model through the listener it adds, or by calling sortByColumn directly. column()
 * then reads back one column as a string for comparison.
 */
package com.belvibex.gui;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.table.JTableHeader;

import org.junit.Test;

public class GTableModelTest {

  private static Vector row(Object a, Object b) {
    return new Vector(Arrays.asList(new Object[] {a, b}));
  }

  private static void clickHeader(FTable table, int column) {
    JTableHeader header = table.getTableHeader();
    Rectangle r = header.getHeaderRect(column);
    // The click lands 5 pixels inside the column's header cell, so the header maps it to that
    // column.
    header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
        0, r.x + 5, 5, 1, false));
  }

  private static String column(GTableModel model, int column) {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < model.getRowCount(); i++) {
      // Each value is followed by a comma, so expected strings end in ',' and an empty model gives
      // "".
      s.append(model.getValueAt(i, column)).append(',');
    }
    return s.toString();
  }

  @Test
  public void headerClickSortsModelRowsByValueAndSecondClickReverses() {
    GTableModel model = new GTableModel();
    FTable table = new FTable(model);
    model.addMouseListenerToHeaderInTable(table);
    model.addColumn("Name");
    model.addColumn("Id");
    model.addRow(row("b", "10"));
    model.addRow(row("a", "9"));
    model.addRow(row("c", "100"));

    clickHeader(table, 1);
    // The order is numeric: sorted as text, the same values would read "10,100,9,".
    assertEquals("9,10,100,", column(model, 1));
    // Whole rows move with the sorted column, so the names follow their ids.
    assertEquals("a,b,c,", column(model, 0));
    assertEquals("a", table.getValueAt(0, 0));

    clickHeader(table, 1);
    assertEquals("100,10,9,", column(model, 1));
    assertEquals("c,b,a,", column(model, 0));
  }

  @Test
  public void sortByColumnPutsNumbersBeforeTextWhateverTheirType() {
    GTableModel model = new GTableModel();
    model.addColumn("Id");
    model.addColumn("Srno");
    model.addRow(row("x", "1"));
    model.addRow(row(new Integer(12), "2"));
    model.addRow(row("  7", "3"));
    model.addRow(row(new Integer(3), "4"));

    model.sortByColumn(0);
    // Integers and padded digit strings are ordered together by value (3, "  7", 12), and the text
    // "x" comes last.
    assertEquals("3,  7,12,x,", column(model, 0));
    // The second column records where each row started, so the result 4,3,2,1 is the original row
    // order reversed.
    assertEquals("4,3,2,1,", column(model, 1));
  }

  @Test
  public void iconColumnIsDrawnAsIconOnlyInIconForm() {
    ImageIcon icon = new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));
    GTableModel icons = new GTableModel(true);
    GTableModel plain = new GTableModel();
    for (GTableModel model : new GTableModel[] {icons, plain}) {
      model.addColumn("ID");
      model.addColumn("Status");
      model.addRow(row("1", icon));
    }
    assertEquals(ImageIcon.class, icons.getColumnClass(1));
    assertEquals(Object.class, plain.getColumnClass(1));
  }
}
