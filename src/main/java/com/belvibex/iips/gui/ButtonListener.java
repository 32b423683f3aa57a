/*
 * Handles the OK and Cancel buttons of a DialogCalendar. OK reads the month and year from the
 * dialog's combo boxes, finds the marked day among its 35 day buttons, writes the date into the
 * dialog's text field and closes the dialog. Cancel just closes it.
 */
package com.belvibex.iips.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Date;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

class ButtonListener implements ActionListener
{
   DialogCalendar cal =null;
   public ButtonListener( DialogCalendar cal )
   {
      this.cal = cal;
   }

   public void actionPerformed ( ActionEvent event )
   {
      String action = event.getActionCommand( );

      if ( action.equalsIgnoreCase ( "ok" ) ) 
      {
         Color c= null;
         boolean flag=false;
         int month = cal.cbmonth.getSelectedIndex();
         int year = Integer.parseInt(cal.cbyear.getSelectedItem().toString());
         int day =0;
         // the selected day button is the one drawn in white
         for ( int j = 0; j < 35; j++)
         {
            c=cal.b[j].getForeground();
            int rgb;
            rgb= c.getRGB();
            // getRGB() is -1 only for opaque white. A blank or non-numeric button makes parseInt
            // throw, which clears flag and lets the search go on.
            if(rgb== -1)
            {
              try
              {
                 day = Integer.parseInt(cal.b[j].getText());
                 flag=true;
                 break;
              }catch(Exception ee){flag = false;}
            }
         }
         if(flag)
         {
           // The combo index is zero-based, like GregorianCalendar months, so index 0 with day 15
           // gives January 15.
           cal.date = new GregorianCalendar(year, month, day);

           // java.sql.Date prints as yyyy-mm-dd.
           Date x = new Date(cal.date.getTimeInMillis());
           cal.tf.setText(x.toString());
           cal.dispose();
         }
         else JOptionPane.showMessageDialog(null,"Please Select Date Properly");
      }else if ( action.equalsIgnoreCase ( "cancel" ) ) 
      {
         cal.dispose();
      }
   }
}
