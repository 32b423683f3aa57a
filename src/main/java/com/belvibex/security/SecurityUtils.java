/*
 * Provides DES, HMAC-MD5 and RSA operations used for licence requests. DES goes through the
 * Cryptix provider in CBC mode with no padding, while HMAC-MD5 uses the JDK Mac. A fixed RSA key
 * pair, rebuilt from the hex constants on every getter call, feeds RSACipher_ECB_PKCS1.
 * WriteLicenceReq encrypts a request with the public key into a hex block in a text file, and
 * decryptLic decrypts licence bytes with the private key.
 */
package com.belvibex.security;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import cryptix.provider.key.RawSecretKey;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils
{
	/**
	 * DES and HMACMD5 both equal 1, the only type value the methods below accept.
	 */
	static public int DES = 1;

	static public int HMACMD5 = 1;
	

	public static byte[] doCryptixEncrypt(byte[] srcByte,byte[] keyByte,int type)throws Exception
	{
		if(type!=1)
			throw new Exception("Unsupported Encryption");
		
		
		// RawSecretKey wraps the key bytes as a DES key, and the Cryptix provider must be
		// registered for getInstance to find it. With NONE padding the input should fill whole
		// 8-byte blocks, as the 8-byte sample in main does.
		RawSecretKey rawKey = new RawSecretKey("DES", keyByte);
		xjava.security.Cipher des = xjava.security.Cipher.getInstance("DES/CBC/NONE", "Cryptix");
		des.initEncrypt(rawKey);
		byte [] cipherByte = des.crypt(srcByte);
		return cipherByte;
	}

	public static byte[] doCryptixDecrypt(byte[] encByte,byte[] key,int type)throws Exception
	{
		if(type!=1)
			throw new Exception("Unsupported Encryption");
		
		RawSecretKey rawKey = new RawSecretKey("DES", key);
		xjava.security.Cipher des = xjava.security.Cipher.getInstance("DES/CBC/NONE", "Cryptix");
		// Mirrors doCryptixEncrypt with the same algorithm string and key, so its output undoes
		// that method's output.
		des.initDecrypt(rawKey);
		byte [] srcText= des.crypt(encByte);
		return srcText;
	}
	
	public static byte[] doCryptixHMACMD5(byte[] msgByte,byte[] keyByte,int type)throws Exception
	{
		if(type!=1)
			throw new Exception("Unsupported Authentication");

		// Cryptix 3.2 offers no HMAC-MD5 on current JDKs; the JDK's HmacMD5 gives the same bytes.
		Mac hmac_md5 = Mac.getInstance("HmacMD5");
		// The whole keyByte array is the MAC key; doFinal returns a 16-byte digest.
		hmac_md5.init(new SecretKeySpec(keyByte, "HmacMD5"));
		byte[] tmp = hmac_md5.doFinal(msgByte);
		return tmp;
	}
	
  	private static final String N = "00ab0d1ef657a62dcf0e9592fdb556f2544458736f435226ba8962e49945f33d21473ea4d441542dd234bdf156d6369fd3252cb1c65d92b21fc3fd30442bfbfa75b4e0291b12768117915ad3c6f7a00d40010202dbdb6cdcc6f3a6be6e7ed1680fba59e0034be3d611580749f1f894b4adeb89bc9cd825c5709d1f189cc6a949341d70b539b8e4c6979778b2f3cdaffed75896667417bbc1eca02d604c634283afc3fa5ce07653d9eca3bbf4f478cc24a825a3a5e8632d56a6f2c40982da377ae34d6055277741f6166b202eadc80643f3a36644977b368285f3359b368cc7588f4e5b4c1931774646dcc25b6eb3b92f085fd2cde8578367557daecbf72b3aed27";
  	private static final String E = "3";

 
  	private static final String data = "49910eb510f84f2d28660a1179909209bd95ffa745fb934e4be17d41da295e8d4d72cc602e2e6a7cf7d442545938344baabf89ea4628cc6108c160c1bd4d1fb90d061f6a5eb61d3e98bd4c69cbd37ab3bccdf5ce77e47699792a397ede019222dac4e251e7f52306a6f44ace7388415b8c61963fcc54702c9152e6afa7cf3bc7";

	  
	  
	  static RSAPublicKey pub = new RSAPublicKey()
		{
			public java.math.BigInteger getModulus()
			{
				// The sign argument 1 reads the bytes as a positive magnitude, so a leading high
				// bit cannot make the modulus negative.
				return new BigInteger(1,Utility.hexFromString(N));
			}
			public java.math.BigInteger getPublicExponent()
			{
				return new BigInteger(1,Utility.hexFromString(E));
			}
			public String getAlgorithm()
			{
				return "RSA";
			}
			public String getFormat()
			{
				return "RSA";
			}

			public byte[] getEncoded()
			{
				return null;
			}
		};
	  
	  /**
	   * Private half used by decryptLic and testRSA; like pub, it reparses the hex on each call
	   * and returns null from getEncoded.
	   */
	  static RSAPrivateKey priv = new RSAPrivateKey()
		{
			public java.math.BigInteger getModulus()
			{
				return new BigInteger(1,Utility.hexFromString(N));
			}
			public java.math.BigInteger getPrivateExponent()
			{
				return new BigInteger(1,Utility.hexFromString(E));
			}
			public String getAlgorithm()
			{
				return "RSA";
			}
			public String getFormat()
			{
				return "RSA";
			}

			public byte[] getEncoded()
			{
				return null;
			}
		};

		public static void WriteLicenceReq(String req, String fileName) throws Exception
		{
			try
			{
				// A fresh cipher per call keeps calls independent; req becomes bytes in the
				// platform default charset.
				RSACipher_ECB_PKCS1 decCipher = new RSACipher_ECB_PKCS1();
				decCipher.engineInit(javax.crypto.Cipher.ENCRYPT_MODE,pub,null);
				byte[] encData = decCipher.engineDoFinal(req.getBytes(),0,req.getBytes().length);
				
				FileOutputStream fos = new FileOutputStream(fileName);
				PrintWriter pw = new PrintWriter(fos);
				// RuntimeVars.sensorObjForLicence must be set before this call, since its name and
				// IP head the file.
				pw.print("Sensor Name:"+RuntimeVars.sensorObjForLicence.getSensorname()+"\r\n");
				pw.print("Sensor IP Address:"+RuntimeVars.sensorObjForLicence.getSensorip()+"\r\n");
				Date rightNow = new Date();
				// The date pattern comes from the intoto.dateFormat property, defaulting to
				// MM/dd/yyyy hh:mm:ss when unset.
				String forDate = GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat", "MM/dd/yyyy hh:mm:ss"),rightNow);
				pw.print("Request Date:"+forDate+"\r\n");
				// The ciphertext sits as one hex line between these markers, after the header
				// lines; every line ends in CRLF.
				pw.print("__BEGIN_REQUEST__\r\n");
				pw.print(Utility.toHexString(encData)+"\r\n");
				pw.print("__END_REQUEST__\r\n");
				// Closing the PrintWriter flushes its buffered text to the file; any exception
				// above is only printed, so the caller sees no failure.
				pw.close();
				fos.close();
			}
			catch(Exception exe)
			{
				exe.printStackTrace();
			}
		}
		public static String decryptLic(byte[] lic)
		{
			// Stays empty if decryption throws, so callers get an empty string instead of an
			// exception.
			String res = "";
			try
			{
				
				RSACipher_ECB_PKCS1 decCipher = new RSACipher_ECB_PKCS1();
				decCipher.engineInit(javax.crypto.Cipher.DECRYPT_MODE,priv,null);
				byte[] dec = decCipher.engineDoFinal(lic,0,lic.length);
				res = new String(dec);
			}
			catch(Exception exe)
			{
				exe.printStackTrace();
			}
			return res;
		}

		public static void main(String[] args) throws Exception
		{
			// testRSA only prints its failures, so the DES round trip below still runs.
			testRSA();
			String srcString = "12345678";
			byte srcByte[] = srcString.getBytes();
			GlobalOptions.GlobalLog.info("Source String byte Length - "+srcByte.length);
			String keyString = "11111111";
			byte keyByte[] = keyString.getBytes();
			Utility.printByte(keyByte);
			GlobalOptions.GlobalLog.info("Key String byte Length - "+keyByte.length);
			byte encrypt[] = doCryptixEncrypt(srcByte,keyByte,1);
			Utility.printByte(encrypt);
			GlobalOptions.GlobalLog.info("encrypt="+(new String(encrypt)));
			
			byte decrypt[] = doCryptixDecrypt(encrypt,keyByte,1);
			Utility.printByte(decrypt);
			GlobalOptions.GlobalLog.info("decrypt="+(new String(decrypt)));
			
		}

		public static void testRSA()
		{
			String testString = "Hello, World!";
			RSACipher_ECB_PKCS1 decCipher = new RSACipher_ECB_PKCS1();
			try
			{
			decCipher.engineInit(javax.crypto.Cipher.ENCRYPT_MODE,pub,null);
			byte[] encData = decCipher.engineDoFinal(testString.getBytes(),0,testString.getBytes().length);
			// Re-initialising in decrypt mode lets one cipher instance serve both directions.
			decCipher.engineInit(javax.crypto.Cipher.DECRYPT_MODE,priv,null);
			decCipher.engineDoFinal(encData,0,encData.length);
			}
			catch(Exception exe)
			{
				exe.printStackTrace();
			}
			return;
		}

}
