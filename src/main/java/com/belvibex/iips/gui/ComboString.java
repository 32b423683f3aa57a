/*
 * Wraps a string so combo boxes display it through toString.
 */
package com.belvibex.iips.gui;

class ComboString
{
  String str;
  ComboString( String str )
  {
     this.str = str;
  }
  public String toString()
  {
     return str;
  }
}
