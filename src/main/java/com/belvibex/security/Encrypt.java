/*
 * Wraps the JCE for single-key DES in ECB mode without padding and for HMAC-MD5 digests. getKey
 * turns raw key bytes into a DES SecretKey through the SunJCE factory. Encrypt and Decrypt both
 * build their key through getKey and then run one doFinal, returning null rather than throwing
 * when anything fails. main encrypts and decrypts a 16-byte sample and logs a digest.
 */
package com.belvibex.security;

import com.belvibex.utility.GlobalOptions;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Encrypt
{
	/**
	 * Type code for DES; getKey accepts only the value 1, so passing this field selects DES.
	 */
	static public int DES = 1;

	public static SecretKey getKey(byte[] keyByte,int type)throws Exception
	{
		if(type!=1)
			throw new Exception("Unsupported Encryption");

		// DESKeySpec takes the first 8 bytes of keyByte and throws if fewer are given; the 8-byte
		// key in main fits exactly.
		DESKeySpec deskeyspec = new DESKeySpec(keyByte);
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DES", "SunJCE");
		SecretKey deskey = skf.generateSecret(deskeyspec);
		return deskey;
	}

	public static byte[] Decrypt(byte[] msgByte,byte[] keyByte,int type)
	{
		try 
		{
			// NoPadding means msgByte must be a whole number of 8-byte blocks; otherwise doFinal
			// throws and the catch below turns that into null.
			Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
			SecretKey key = getKey(keyByte,type);
			cipher.init(cipher.DECRYPT_MODE, key);
			byte decrypt[] = cipher.doFinal(msgByte);
			return decrypt;
		}
        catch (Exception ex) 
      	{
            ex.printStackTrace();
            return null;
        }
	}
	public static byte[] Encrypt(byte[] msgByte,byte[] keyByte,int type)
	{
		try 
		{
			// Same mode as Decrypt, so the two methods invert each other block for block; the
			// 16-byte sample in main is two blocks.
			Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding", "SunJCE");
			SecretKey key = getKey(keyByte,type);
			cipher.init(cipher.ENCRYPT_MODE, key);

			byte[] b = cipher.doFinal(msgByte);
			return b;
		}
        catch (Exception ex) 
      	{
            ex.printStackTrace();
            return null;
        }
	}
	
	
	/**
	 * Returns the 16-byte HMAC-MD5 of msgByte keyed by the whole key array; an unavailable
	 * algorithm yields null, while a rejected key logs and ends the process through System.exit.
	 */
	public static byte[] HMACMD5(byte[] msgByte,byte[] key)
	{
		try 
		{

		    Mac mac = Mac.getInstance("HmacMD5");
		    KeyGenerator.getInstance("HmacMD5");
		    SecretKey sk = new SecretKeySpec(key, 0, key.length, "HmacMD5");
		    mac.init(sk);
		    byte[] digest = mac.doFinal(msgByte);
		    return digest;
		    
		}
        catch (IllegalStateException ex) 
      	{
            ex.printStackTrace();
            return null;
        }
		catch (InvalidKeyException ex) 
        {
			GlobalOptions.GlobalLog.severe("Critical error... security classes not found, used for encryption."+ex.getMessage());
			System.exit(0);
        	ex.printStackTrace();
        	return null;
		}
        catch (NoSuchAlgorithmException ex) 
      	{
			GlobalOptions.GlobalLog.severe("Critical error... security classes not found, used for encryption."+ex.getMessage());
            ex.printStackTrace();
            return null;
        }
	}
	
	
	
	public static void main(String[] args) throws Exception
	{
		String srcString = "1234567812345678";
		byte srcByte[] = srcString.getBytes();
		String keyString = "23456781";
		byte keyByte[] = keyString.getBytes();
		byte encrypt[] = Encrypt(srcByte,keyByte,1);
		GlobalOptions.GlobalLog.info("encrypt="+(new String(encrypt)));
		
		byte decrypt[] = Decrypt(encrypt,keyByte,1);
		GlobalOptions.GlobalLog.info("decrypt="+(new String(decrypt)));
		
		byte[] result = HMACMD5("Hi There".getBytes(),"key".getBytes());
		for(int loop = 0 ; loop < result.length ; loop++)
			GlobalOptions.GlobalLog.info(loop + " - Next Byte - "+result[loop]);
	}

}
