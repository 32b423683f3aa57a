/*
 * Lets a user export report data as an HTML file through Swing save dialogs. getFileName asks for
 * an .htm or .html target. write2HTMLFileUsingJTable then builds the whole page as one string from
 * a JTable's header and cells, while write2HTMLFileUsingString takes a finished string. Both pass
 * the result to write2File. Errors in the dialogs and writes are printed and shown in a modal
 * DialogOk over RuntimeVars.frameMain rather than thrown, so callers see them only through that
 * dialog.
 */
package com.belvibex.report;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.Calendar;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ReportGenerator {
	
	
	public ReportGenerator() {}
	
	
	/**
	 * Shows a directories-only save dialog that opens in ./Logs under the working directory. It
	 * returns the chosen folder's path, "cancel" when the dialog is dismissed, or "" when an
	 * exception occurs, so callers must check for both values.
	 */
	public static String getDirectoryName() {
		
		String fileName = "";
		try {
			JFileChooser fileChooser = new JFileChooser();
			
			
			
			fileChooser.setAcceptAllFileFilterUsed(false);
			fileChooser.setMultiSelectionEnabled(false);
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			fileChooser.setDialogTitle(RuntimeVars.getNativeLangString("Save_in_selected_directory"));
			
			File fpLogs = new File("./Logs");
			fileChooser.setCurrentDirectory(fpLogs);	
			
			int option = fileChooser.showSaveDialog(null);
			if (option == JFileChooser.APPROVE_OPTION) 
				fileName = fileChooser.getSelectedFile().getPath();
			else
				fileName = "cancel";
		
		} catch(Exception exe) {
    		exe.printStackTrace();
    		new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("ReportGenerator_DialogOK_Title"), (RuntimeVars.getNativeLangString("ReportGenerator_DialogOK_Msg") + exe.getMessage()),true).setVisible(true);
    	}
	return fileName;	
	}

	/**
	 * Returns a name ending in .htm or .html: a dismissed dialog yields "cancel.html", and
	 * a failure yields "".
	 */
	public static String getFileName() {
		
		String fileName = "";
		try {
			JFileChooser fileChooser = new JFileChooser();
			
			HTMLFileFilter filter = new HTMLFileFilter();
			
			fileChooser.setAcceptAllFileFilterUsed(false);
			fileChooser.setMultiSelectionEnabled(false);
			fileChooser.setFileFilter(filter);
			fileChooser.setDialogTitle(RuntimeVars.getNativeLangString("Select_HTML_file"));
			
			File fpLogs = new File("./Logs");
			fileChooser.setCurrentDirectory(fpLogs);
			

			int option = fileChooser.showSaveDialog(null);
			if (option == JFileChooser.APPROVE_OPTION) 
				fileName = fileChooser.getSelectedFile().getPath();
			else
				fileName = "cancel";
		
		} catch(Exception exe) {
    		exe.printStackTrace();
    		new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("ReportGenerator_DialogOK_Title"), (RuntimeVars.getNativeLangString("ReportGenerator_DialogOK_Msg") + exe.getMessage()),true).setVisible(true);
    	}
				
		// An empty result is passed through so callers can detect failure. Any other name lacking
		// the extension gets .html appended, so report.txt becomes report.txt.html.
		if (fileName.equals("") || (fileName.endsWith(".htm")) || (fileName.endsWith(".html")))
			return fileName;
		else
			return fileName + ".html";	
	}

	/**
	 * Builds a heading from header plus the current time, formatted with the intoto.dateFormat
	 * property. Below it goes a bordered table whose first column is a serial number counting from
	 * 1, then a bold line with the row count. With ignoreFirstCol true, column 0 is dropped from
	 * the header row and from every data row, so the two stay aligned. Nothing is written when
	 * data is null or no file is chosen.
	 */
	public static void write2HTMLFileUsingJTable(String title, String header, JTable data, boolean ignoreFirstCol) {
		
		try {
			
			if (data == null)
				return;
	
			
			String fileName = getFileName();
			// a cancelled dialog comes back as "cancel" with the extension appended
			if (fileName.equals("") || fileName.equals("cancel.html"))
				return;
			
			String strReport = "";		
			
			strReport += RuntimeVars.startHtmlTag + RuntimeVars.startH2Tag + header + "  " +
			RuntimeVars.getNativeLangString("saved_at") + " (" + 
			GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","yyyy.MM.dd G 'at' hh:mm:ss z"),
					new Timestamp(Calendar.getInstance().getTimeInMillis())) +") " +
			 RuntimeVars.endH2Tag + RuntimeVars.startParagraphTag;
			strReport += "<table border='1' cellpadding='0' cellspacing='0'>" +RuntimeVars.startTableRowTag;
			strReport += RuntimeVars.startTableCellTag + "<b>" +
			RuntimeVars.getNativeLangString("ReportGenerator_SlNo") + "</b>" + RuntimeVars.endTableCellTag;
			
			// The header row and the cells both use view column indices, so they follow the
			// columns' current on-screen order.
			for (int colIdx = 0; colIdx < data.getTableHeader().getColumnModel().getColumnCount(); colIdx ++) {
				if ((colIdx == 0) && (ignoreFirstCol == true)) {
					
				} else {
					strReport += RuntimeVars.startTableCellTag + "<b>" +
					data.getTableHeader().getColumnModel().getColumn(colIdx).getHeaderValue() + "</b>" +
					RuntimeVars.endTableCellTag;
				}
			}
			
			strReport += RuntimeVars.endTableRowTag;
			
			int serialNo = 1;
			for (int row = 0; row < data.getRowCount(); row++) {
				strReport += RuntimeVars.startTableRowTag + RuntimeVars.startTableCellTag + serialNo + RuntimeVars.endTableCellTag;
				for (int col = 0; col < data.getTableHeader().getColumnModel().getColumnCount() ; col++) {
					if ((col == 0) && (ignoreFirstCol == true)) {

					} else {
						// Values are joined by string concatenation, so a null cell shows as
						// "null".
						strReport += RuntimeVars.startTableCellTag + data.getValueAt(row,col) + RuntimeVars.endTableCellTag;
					}
				}
				strReport += RuntimeVars.endTableRowTag;
				serialNo++;
			}
			
			// An empty table still gets a single No_Data row as a visible placeholder, and the
			// summary below then reports 0.
			if (data.getRowCount() == 0) {
				strReport += RuntimeVars.startTableRowTag + " " + RuntimeVars.startTableCellTag + " " +
				RuntimeVars.getNativeLangString("No_Data") + " " + RuntimeVars.endTableCellTag + " " +
				RuntimeVars.endTableRowTag;
			}
			
			strReport += RuntimeVars.endTableTag;
			
			strReport += RuntimeVars.breakTag + RuntimeVars.startBoldTag+ " "+ data.getRowCount() +" " +
			RuntimeVars.getNativeLangString("ReportGenerator_Summary") + RuntimeVars.endBoldTag +
			RuntimeVars.endHtmlTag;
			
			write2File(fileName,strReport);
		
		} catch(Exception exe) {
    		exe.printStackTrace();
    		new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("ReportGenerator_DialogOK_Title"), (RuntimeVars.getNativeLangString("ReportGenerator_DialogOK_Msg") + exe.getMessage()),true).setVisible(true);
    	}
	}
	
	
	public static void write2HTMLFileUsingString(String data) {
		
	
			String fileName = getFileName();
			// a cancelled dialog comes back as "cancel" with the extension appended
			if (fileName.equals("") || fileName.equals("cancel.html"))
				return;
			
			write2File(fileName,data);
	
	}
	
	
	/**
	 * Overwrites any existing file at fileName, encoding the text in the platform default charset.
	 */
	private static void write2File(String fileName, String data) {
		try {
				File file = new File(fileName);
				OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
				PrintWriter 	writer	   	  = new PrintWriter(out);
				writer.write(data);
				// Closing the PrintWriter flushes it and the BufferedOutputStream beneath it.
				// Without the close, the content could stay in the buffers.
				writer.close();
				
		} catch(Exception exe) {
    		exe.printStackTrace();
    		new DialogOk(RuntimeVars.frameMain,RuntimeVars.getNativeLangString("ReportGenerator_DialogOK_Title"), (RuntimeVars.getNativeLangString("ReportGenerator_DialogOK_Msg") + exe.getMessage()),true).setVisible(true);
    	} 
	}
	
	/**
	 * Exports an empty table with ID and Destination_IP columns. The page has only the header row,
	 * the No_Data row and a count of 0.
	 */
	public static void testReport() {
		DefaultTableModel model = new DefaultTableModel();
		JTable table = new JTable(model);
		model.addColumn(RuntimeVars.getNativeLangString("ID"));
		model.addColumn(RuntimeVars.getNativeLangString("Destination_IP"));
		write2HTMLFileUsingJTable("testTile", "testHeader", table,false);
	}
	
	/**
	 * Runs the same empty-table export as testReport as a standalone entry point.
	 */
	public static void main(String[] args) {
		
		DefaultTableModel model = new DefaultTableModel();
		JTable table = new JTable(model);
		model.addColumn(RuntimeVars.getNativeLangString("ID"));
		model.addColumn(RuntimeVars.getNativeLangString("Destination_IP"));
		write2HTMLFileUsingJTable("testTile", "testHeader", table,false);
	}

}
