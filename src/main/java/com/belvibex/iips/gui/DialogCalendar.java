package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Modal date picker showing one month as 35 buttons in 7 columns, Sunday first.
 */
public class DialogCalendar extends javax.swing.JDialog implements
		ActionListener, ItemListener
{
	/**
	 * Constructs a DialogCalendar
	 * @param tf The JTextField
	 */
	public DialogCalendar(JTextField tf)
	{
		try
		{
			// This look and feel is global, so it applies to every component created afterwards,
			// not only this dialog.
			UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
			this.tf = tf;
			drawCalendar();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Main Method
	 * @param args String[]
	 */
	public static void main(String[] args)
	{
		// The dialog is modal, so this returns only after it is closed.
		new DialogCalendar(new JTextField());
	}

	/**
	 * Initialize and draw Calendar
	 */
	private void drawCalendar()
	{
		setModal(true);
		ok.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
		cancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
		// Icon paths are resolved relative to DialogPortmapAddEdit's package.
		ok.setIcon(new ImageIcon(DialogPortmapAddEdit.class
				.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
		cancel.setIcon(new ImageIcon(DialogPortmapAddEdit.class
				.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));

		pdate.setLayout(gl1); // for maintaining 7 columns
		pday.setLayout(gl2); // for keeping day labels
		gl2.setColumns(7);
		// Zero rows lets GridLayout add rows as needed while keeping exactly 7 columns.
		gl2.setRows(0);
		gl2.setHgap(3);
		gl2.setVgap(3);
		cbmonth.setFont(new Font("Verdana", Font.PLAIN, 12));
		cbyear.setFont(new Font("Verdana", Font.PLAIN, 12));

		gl1.setColumns(7);
		gl1.setRows(0);
		gl1.setHgap(3);
		gl1.setVgap(3);
		l1.setForeground(Color.RED);
		l2.setForeground(Color.WHITE);
		l3.setForeground(Color.WHITE);
		l4.setForeground(Color.WHITE);
		l5.setForeground(Color.WHITE);
		l6.setForeground(Color.WHITE);
		l7.setForeground(Color.WHITE);

		l1.setBackground(Color.DARK_GRAY);
		l2.setBackground(Color.DARK_GRAY);
		l3.setBackground(Color.DARK_GRAY);
		l4.setBackground(Color.DARK_GRAY);
		l5.setBackground(Color.DARK_GRAY);
		l6.setBackground(Color.DARK_GRAY);
		l7.setBackground(Color.DARK_GRAY);

		l1.setFont(new Font("Verdana", Font.PLAIN, 10));
		l2.setFont(new Font("Verdana", Font.PLAIN, 10));
		l3.setFont(new Font("Verdana", Font.PLAIN, 10));
		l4.setFont(new Font("Verdana", Font.PLAIN, 10));
		l5.setFont(new Font("Verdana", Font.PLAIN, 10));
		l6.setFont(new Font("Verdana", Font.PLAIN, 10));
		l7.setFont(new Font("Verdana", Font.PLAIN, 10));

		pday.add(l1);
		pday.add(l2);
		pday.add(l3);
		pday.add(l4);
		pday.add(l5);
		pday.add(l6);
		pday.add(l7);
		// 35 buttons give 5 weeks of 7 days; each button's action command is its index, which
		// actionPerformed parses back.
		for (int i = 0; i < 35; i++)
		{
			b[i] = new JButton();
			b[i].setActionCommand(Integer.toString(i));
			b[i].addActionListener(this);
			b[i].setFont(new Font("Verdana", Font.PLAIN, 9));
			b[i].setBackground(new Color(255, 255, 255));
			b[i].setBorder(null);
			pdate.add(b[i]);
		}

		cbmonth.setForeground(Color.black);
		cbyear.setForeground(Color.black);
		cbmonth.setActionCommand("mon");
		cbyear.setActionCommand("year");
		// The buttons above must exist before these listeners fire, because itemStateChanged
		// clears and fills them.
		cbmonth.addItemListener(this);
		cbyear.addItemListener(this);
		tdate = new GregorianCalendar();

		// set the current month and current year here
		y = tdate.get(GregorianCalendar.YEAR);
		m = tdate.get(GregorianCalendar.MONTH);
		d = tdate.get(GregorianCalendar.DATE);

		// The first item added becomes the selected year, and that selection fires
		// itemStateChanged to draw the grid.
		cbyear.addItem(Integer.toString(y));
		// Any month change fires itemStateChanged again, which reads the year item already
		// selected above.
		cbmonth.setSelectedIndex(m);

		// creating range of years
		for (int i = 1900; i <= 2050; i++)
		{
			cbyear.addItem(new Integer(i));
		}

		// month combo and year combo kept on a panel with grid layout
		pyear.setLayout(new GridLayout(1, 2));
		pyear.add(cbmonth);
		pyear.add(cbyear);
		pyear.setBorder(null);
		JPanel bottom = new JPanel();
		bottom.setLayout(new BorderLayout());
		bottom.setBorder(BorderFactory.createLoweredBevelBorder());
		cbmonth.setBorder(BorderFactory.createLoweredBevelBorder());
		cbyear.setBorder(BorderFactory.createLoweredBevelBorder());
		bottom.add(pdate, BorderLayout.CENTER);
		bottom.add(pday, BorderLayout.NORTH);
		JPanel bottom1 = new JPanel();
		GridLayout g = new GridLayout(1, 2);
		g.setHgap(20);
		bottom1.setLayout(g);
		bottom1.add(ok);
		bottom1.add(cancel);
		ok.setActionCommand("ok");
		cancel.setActionCommand("cancel");
		ok.setFont(new Font("Verdana", Font.PLAIN, 12));
		cancel.setFont(new Font("Verdana", Font.PLAIN, 12));
		ok.addActionListener(new ButtonListener(this));
		cancel.addActionListener(new ButtonListener(this));
		pdate.setBackground(Color.WHITE);
		getContentPane().setLayout(new BorderLayout(5, 5));
		getContentPane().add(pyear, BorderLayout.NORTH);
		getContentPane().add(bottom, BorderLayout.CENTER);
		getContentPane().add(bottom1, BorderLayout.SOUTH);
		setResizable(false);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(220, 200);
		int w = this.getSize().width;
		int h = this.getSize().height;
		this.setLocation((dim.width - w) / 2, (dim.height - h) / 2);
		setTitle (RuntimeVars.getNativeLangString("DialogCalendarTitle"));
		setVisible(true);
	}

	/**
	 * Empty calendar buttons
	 */
	void clearAll()
	{
		for (int i = 0; i < 35; i++)
		{
			b[i].setText("");
		}
	}

	/**
	 * ItemListener for ComboBox
	 * @param e ItemEvent
	 */
	/* If user changes preference then it refresh the date for selected month */
	public void itemStateChanged(ItemEvent e)
	{
		month = cbmonth.getSelectedIndex();
		// toString reads both the String current-year entry and the Integer range entries.
		year = Integer.parseInt(cbyear.getSelectedItem().toString());
		clearAll(); // clearing all the previous values
		setCalendar(year, month, 1);
	}

	/**
	 * Put numbers on respective days buttons
	 * @param y Year
	 * @param m Month
	 * @param d Day
	 */
	void setCalendar(int y, int m, int d)
	{
		// setting up the first day as per start
		temp = new GregorianCalendar(y, m, 1);
		// The table is refilled on every call, so only February's value changes between calls.
		ht.put("January", "31");
		ht.put("March", "31");
		ht.put("April", "30");
		ht.put("May", "31");
		ht.put("June", "30");
		ht.put("July", "31");
		ht.put("August", "31");
		ht.put("September", "30");
		ht.put("October", "31");
		ht.put("November", "30");
		ht.put("December", "31");

		// February's length follows the year field, which itemStateChanged sets before calling
		// here.
		if (temp.isLeapYear(year))
			ht.put("February", "29");
		else
			ht.put("February", "28");
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the column
		// 0 to 6 under the S M T W T F S labels. A month starting on Wednesday (4) puts day 1 on
		// button 3.
		int index = temp.get(GregorianCalendar.DAY_OF_WEEK);
		index--; // index minus by 1 because array are zero based
		
		// retrieving month no of days
		Object no = ht.get(cbmonth.getSelectedItem());
		int n = Integer.parseInt(no.toString());
		
		// for all days of the month
		for (int i = 1; i <= n; i++)
		{
			// now adding the dates, wrapping to the first row when full
			if (index < 35)
			{
				b[index].setText(Integer.toString(i));
				index = index + 1;
			}
			else
			{
				index = 0;
				b[index].setText(Integer.toString(i));
				index = index + 1;
			}
		}
		
		// Sundays in red, other days in black
		for (int i = 0; i < 35; i++)
		{
			// Column 0 of each row is Sunday.
			if (i % 7 == 0)
			{
				b[i].setForeground(Color.RED);
				b[i].setBackground(Color.WHITE);
			}
			else
			{
				b[i].setForeground(Color.BLACK);
				b[i].setBackground(Color.WHITE);
			}
		}
			
		// setting current day to BLUE
		int d1 = tdate.get(GregorianCalendar.DATE);
		for (int i = 0; i < 35; i++)
		{
			if (b[i].getText().equals(Integer.toString(d1)))
			{
				b[i].setBackground(Color.BLUE);
				b[i].setForeground(Color.WHITE);
			}
		}
	}

	/**
	 * Actionlistner for day button press
	 * @param e ActionEvent
	 */
	/* Invoked when user presses any day button */
	public void actionPerformed(ActionEvent e)
	{
		String d = e.getActionCommand();
		try
		{
			// Only the day buttons use this listener, so the command is always a button index from
			// 0 to 34.
			int day = Integer.parseInt(d);
			for (int i = 0; i < 35; i++)
			{
				if (i == day)
				{
					b[day].setBackground(Color.BLUE);
					b[day].setForeground(Color.WHITE);
				}
				else
				{
					// Every other button gets back its normal Sunday or weekday colours, so only
					// one button stays highlighted.
					if (i % 7 == 0)
					{
						b[i].setForeground(Color.RED);
						b[i].setBackground(Color.WHITE);
					}
					else
					{
						b[i].setForeground(Color.BLACK);
						b[i].setBackground(Color.WHITE);
					}
				}
			}
		}
		catch (Exception e1)
		{
		}

	}

	JPanel pdate = new JPanel(); // main panel for holding nos
	JPanel pday = new JPanel(); // panel for holding day labels
	JPanel pyear = new JPanel(); // panel for month and year
	GridLayout gl1 = new GridLayout(); // main panel layout
	GridLayout gl2 = new GridLayout(); // day panel layout
	JButton[] b = new JButton[35]; // 35 day buttons
	public String[] mon =
	{
		"January", "February", "March", "April", "May", "June", "July",
		"August", "September", "October", "November", "December"};
	JComboBox cbmonth = new JComboBox(mon); // combo for month
	JComboBox cbyear = new JComboBox(); // combo for year
	JLabel l1 = new JLabel(" S");
	JLabel l2 = new JLabel(" M");
	JLabel l3 = new JLabel(" T");
	JLabel l4 = new JLabel(" W");
	JLabel l5 = new JLabel(" T");
	JLabel l6 = new JLabel(" F");
	JLabel l7 = new JLabel(" S");
	JTextField tf = null;

	public int day = 50; // initial values so that if no day is selected on
													// calendar it may not turn up any value
	public int month = 0;
	public int year = 0; // these are public bcoz can be accessed from outside
											 // to retrieve selected date
	int y = 0; // today's year, month and day
	int m = 0;
	int d = 0;
	GregorianCalendar date = null;
	GregorianCalendar tdate = null;
	GregorianCalendar temp = null;
	Hashtable ht = new Hashtable(); // for checking the no of days of a
													 // month
	JButton ok = new JButton(); // ok button
	JButton cancel = new JButton(); // cancel button
}
