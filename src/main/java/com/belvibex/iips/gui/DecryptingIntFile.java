/*
 * Command-line tool that reads one serialized byte array from a fixed file path, decrypts it under
 * a fixed key with SecurityUtils.doCryptixDecrypt, and prints the result as text.
 */
package com.belvibex.iips.gui;

import com.belvibex.security.SecurityUtils;

import cryptix.provider.Cryptix;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.security.Security;

public class DecryptingIntFile 
{
	public static void main (String[] args) {

		String propFileName = "C:\\unzipped\\manager.int";
		byte[] encryptionKey = "<ENCRYPTION_KEY>".getBytes();

		try
		{
			FileInputStream inProp = new FileInputStream(propFileName);
	        ObjectInputStream ois = new ObjectInputStream ( inProp );
	        // The Cryptix provider is registered before the decrypt call that relies on it.
	        Security.addProvider(new Cryptix());
	         		
	        byte decrypt[] = (byte[])null;
	        decrypt = (byte[])ois.readObject();
	        decrypt = SecurityUtils.doCryptixDecrypt(decrypt,encryptionKey,1);	         
	        // Decodes the bytes with the platform default charset.
	        System.out.println(new String(decrypt));
		}catch(Exception exe)
		{
			// Any failure, including a missing file, is only printed.
			exe.printStackTrace();
		}
	}
}
