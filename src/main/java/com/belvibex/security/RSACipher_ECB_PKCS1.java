package com.belvibex.security;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * RSA of one block with PKCS#1 v1.5 padding. Encrypting pads with random non-zero bytes (block
 * type 2) and raises to the key's exponent; decrypting raises to the key's exponent and strips a
 * block of type 1 or 2. The exponent is the public one of an RSAPublicKey, the private one of an
 * RSAPrivateKey.
 */
public class RSACipher_ECB_PKCS1 {
	private int mode;
	private BigInteger modulus;
	private BigInteger exponent;
	private SecureRandom random;

	public void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
		if (key instanceof RSAPublicKey) {
			exponent = ((RSAPublicKey) key).getPublicExponent();
		} else if (key instanceof RSAPrivateKey) {
			exponent = ((RSAPrivateKey) key).getPrivateExponent();
		} else {
			throw new InvalidKeyException("Not an RSA key");
		}
		this.modulus = ((RSAKey) key).getModulus();
		this.mode = opmode;
		this.random = (random != null) ? random : new SecureRandom();
	}

	public byte[] engineDoFinal(byte[] input, int offset, int len) throws IllegalBlockSizeException, BadPaddingException {
		int k = (modulus.bitLength() + 7) / 8;
		if (mode == Cipher.ENCRYPT_MODE) {
			if (len > k - 11) {
				throw new IllegalBlockSizeException("Data longer than " + (k - 11) + " bytes");
			}
			byte[] block = new byte[k];
			block[1] = 2;
			for (int i = 2; i < k - len - 1; i++) {
				do {
					block[i] = (byte) random.nextInt(256);
				} while (block[i] == 0);
			}
			System.arraycopy(input, offset, block, k - len, len);
			return toBlock(new BigInteger(1, block).modPow(exponent, modulus), k);
		}
		byte[] c = new byte[len];
		System.arraycopy(input, offset, c, 0, len);
		byte[] block = toBlock(new BigInteger(1, c).modPow(exponent, modulus), k);
		if (block[0] != 0 || (block[1] != 1 && block[1] != 2)) {
			throw new BadPaddingException("Not a PKCS#1 block");
		}
		int sep = 2;
		while (sep < k && block[sep] != 0) {
			sep++;
		}
		if (sep == k || sep < 10) {
			throw new BadPaddingException("Bad PKCS#1 padding");
		}
		byte[] out = new byte[k - sep - 1];
		System.arraycopy(block, sep + 1, out, 0, out.length);
		return out;
	}

	/**
	 * The number as exactly k big-endian bytes.
	 */
	private static byte[] toBlock(BigInteger value, int k) {
		byte[] raw = value.toByteArray();
		byte[] out = new byte[k];
		int n = Math.min(raw.length, k);
		System.arraycopy(raw, raw.length - n, out, k - n, n);
		return out;
	}

}
